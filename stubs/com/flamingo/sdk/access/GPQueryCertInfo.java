// Stand-in for the Guopan channel SDK (com.flamingo.sdk.access), which no registry serves: only
// what GuopanUtility calls. GPApiStandIn does the work.
package com.flamingo.sdk.access;

public class GPQueryCertInfo {
    public boolean mHasCertified;
    public int mAge;

    public GPQueryCertInfo(boolean hasCertified, int age) {
        mHasCertified = hasCertified;
        mAge = age;
    }
}

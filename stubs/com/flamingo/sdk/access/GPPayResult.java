// Stand-in for the Guopan channel SDK (com.flamingo.sdk.access), which no registry serves: only
// what GuopanUtility calls. GPApiStandIn does the work.
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;

    public GPPayResult(int errCode) {
        mErrCode = errCode;
    }

    @Override
    public String toString() {
        return "GPPayResult{mErrCode=" + mErrCode + "}";
    }
}

package com.bellefen.fcsdk.sdk.common.domain.callback;

public interface FunctionalCallback2<T1, T2> {
    void onComplete(T1 first, T2 second);
}

package com.bellefen.fcsdk.sdk.common.domain.callback;

public interface FunctionalCallback<T> {
    void onComplete(T result);
}

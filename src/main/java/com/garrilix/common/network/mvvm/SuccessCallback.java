package com.garrilix.common.network.mvvm;

/** A request callback that hears only of success; failures are dropped. */
public interface SuccessCallback<T> extends BaseRepository.RequestCallback<T> {
    void onResult(T data);

    @Override
    default void onSuccess(T data, int code, String msg) {
        onResult(data);
    }

    @Override
    default void onError(boolean isNetError, int code, String msg) {
    }
}

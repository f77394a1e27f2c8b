package com.zalderen.data.remote.api;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reusable Rx transformers.
 */
public class RxTransformers {

    private RxTransformers() {
    }

    /**
     * Subscribes upstream on the io scheduler and delivers the results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

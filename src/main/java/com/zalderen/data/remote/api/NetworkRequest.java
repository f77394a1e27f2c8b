package com.zalderen.data.remote.api;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Runs a request on the io scheduler and delivers its result on the main thread. The returned
 * Disposable is what presenters add to their CompositeDisposable.
 */
public class NetworkRequest {

    private NetworkRequest() {
    }

    /**
     * For requests whose results are handled inside the stream (doOnNext/doOnError); errors are
     * only logged here.
     */
    public static <T> Disposable perform(Observable<T> observable) {
        return perform(observable, response -> {
        });
    }

    public static <T> Disposable perform(Observable<T> observable, Consumer<? super T> onSuccess) {
        return perform(observable, onSuccess, throwable -> Timber.e("#perform(): %s", throwable.getMessage()));
    }

    public static <T> Disposable perform(Observable<T> observable, Consumer<? super T> onSuccess,
                                         Consumer<? super Throwable> onError) {
        return observable
                .compose(RxTransformers.applySchedulers())
                .subscribe(onSuccess, onError);
    }

    public static <T> Disposable perform(Observable<T> observable, Consumer<? super T> onSuccess,
                                         Consumer<? super Throwable> onError, Action onComplete) {
        return observable
                .compose(RxTransformers.applySchedulers())
                .subscribe(onSuccess, onError, onComplete);
    }

    public static <T> Disposable perform(Single<T> single, Consumer<? super T> onSuccess,
                                         Consumer<? super Throwable> onError) {
        return single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}

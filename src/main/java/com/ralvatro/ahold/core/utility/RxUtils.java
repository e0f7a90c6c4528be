package com.ralvatro.ahold.core.utility;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

    /**
     * Does the work off the main thread and delivers the results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyUISchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does the work and delivers the results off the main thread.
     */
    public static <T> Observable.Transformer<T, T> applyBackgroundSchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}

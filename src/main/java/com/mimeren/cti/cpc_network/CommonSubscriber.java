/*
 * Gives subscribers an error handler that only logs the message and an empty completion, so a
 * subclass has to supply only onNext.
 */
package com.mimeren.cti.cpc_network;

import io.reactivex.subscribers.DisposableSubscriber;

import unnamed.LogUtil;

/**
 * Subscriber the screens extend: they override onNext and, where they clean up, onError.
 */
public abstract class CommonSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        LogUtil.log("CommonSubscriber", String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Turns a stream of BaseResponse envelopes into a stream of their payloads, and fails the stream
 * at the first envelope it cannot use.
 */
package com.mimeren.cti.cpc_network;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Unwraps a BaseResponse: data on code 200, otherwise an error carrying the backend's message.
 */
public class CommonHandleResult {

    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        // A 200 answer with null data also fails, because Flowable.just does not accept null; the
        // exception's message is msg, which may itself be null.
        return upstream -> upstream.flatMap(response -> response.code == 200 && response.data != null
                ? Flowable.just(response.data)
                : Flowable.<T>error(new Exception(response.msg)));
    }
}

/*
 * Supplies one transformer that moves a Flowable's work to the io pool and delivers its results on
 * the main thread.
 */
package unnamed;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /** Requests run on the io threads, answers arrive on the main thread. */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where the source runs wherever it sits in the chain, while observeOn
        // affects only the steps after it.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Runs at most one timer at a time: starting a new one cancels the old one, and each action runs
 * on the main thread with its tick number.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One delayed or repeating action on the main thread; cancel stops it.
 */
public class RxTimer {
    /**
     * Holds the one running timer; each start replaces it instead of adding another.
     */
    public Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    public void timer(long milliseconds, RxAction action) {
        // Cancelling first keeps a repeated call from leaving an earlier timer running with no way
        // to stop it.
        cancel();
        // timer emits once, the value 0, after the delay; it fires on the computation scheduler
        // until observeOn moves it.
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> action.action(number));
    }

    public void interval(long milliseconds, RxAction action) {
        cancel();
        // interval first ticks after one full period, counts 0, 1, 2 and so on, and runs until
        // cancel.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> action.action(number));
    }

    public void cancel() {
        // A missing or finished timer is skipped, so cancel may be called at any time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}

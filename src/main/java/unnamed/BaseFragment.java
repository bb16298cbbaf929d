/*
 * Runs each tab's setup in a fixed order inside onCreateView: inflate, bind views, initView, then
 * initData. onDestroyView tears this down in reverse. A tab that makes requests creates model in
 * initView, so initData can use it, and loading indicators go through the hosting BaseActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mimeren.cti.cpc_base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the home tabs: binds the layout, then runs initView and initData; requests added with
 * addDisposable end with the view.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView; onDestroyView releases the view bindings through it.
     */
    public Unbinder unbinder;
    /**
     * onDestroyView clears this container instead of disposing it, so it accepts new requests when
     * the view is created again.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /** The tab's requests; a tab that makes them creates it in initView. */
    public ApiModel model;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after binding so it can use the bound views, and before initData so the
        // data loading finds them ready.
        initView();
        initData();
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The host must be a BaseActivity and the fragment must be attached at this point, unlike in
     * hideLoading, which skips a detached fragment.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        // Covers an answer that arrives after the fragment has left its activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the views are unbound, so no answer reaches released
        // views.
        disposables.clear();
        unbinder.unbind();
        super.onDestroyView();
    }
}

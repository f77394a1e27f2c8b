/*
 * Base fragment whose root layout is a swipe-to-refresh container that wraps a content layout
 * chosen by the subclass. onCreateView inflates getRefreshContent into the container returned by
 * getLayoutView, wires the pull gesture to onRefreshListener and sets the spinner colour. Refresh
 * state lives only in the layout's refreshing flag, which isRefreshing reads and which guards the
 * start, finish and pull handlers. A pull ends itself after two seconds, and onStop ends any
 * spinner still showing.
 */
package com.zalderen.ui.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.ui.navigation.RefreshView;
import com.zalderen.util.custom_views.FixedSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class RefreshFragment extends BaseFragment<FixedSwipeRefreshLayout> implements RefreshView {
    /**
     * Bundle key under which onRestoreState looks for the saved list state.
     */
    public static final String EXTRA_LIST_STATE = "extra_list_state";

    /**
     * List scroll state read back on restore; null when the bundle has no entry under
     * EXTRA_LIST_STATE.
     */
    protected Parcelable stateList;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View content = inflater.inflate(getRefreshContent(), container, false);
        getLayoutView().addView(content);
        getLayoutView().setOnRefreshListener(this::onRefreshListener);
        getLayoutView().setColorSchemeResources(R.color.Highlight_main_100);

        return getLayoutView();
    }

    @CallSuper
    @Override
    protected void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // The class loader is set before getParcelable so the stored Parcelable's class can be
        // resolved when the bundle is unmarshalled.
        bundle.setClassLoader(getClass().getClassLoader());
        stateList = bundle.getParcelable(EXTRA_LIST_STATE);
    }

    @Override
    public void enableRefresh(boolean enabled) {
        // Disabling also stops a running spinner, which would otherwise stay visible on a layout
        // that no longer accepts pulls.
        if (!enabled) {
            getLayoutView().setRefreshing(false);
        }
        getLayoutView().setEnabled(enabled);
    }

    @Override
    public void startRefresh() {
        if (!isRefreshing() && getLayoutView() != null) {
            getLayoutView().setRefreshing(true);
        }
    }

    @Override
    public void onRefreshListener() {
        if (isRefreshing()) {
            // After two seconds finishRefresh runs on the main thread; its own isRefreshing check
            // makes the tick do nothing if the spinner has already stopped.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> finishRefresh());

        }
    }

    @Override
    public boolean isRefreshing() {
        // A null layout view counts as not refreshing, so callers need no separate null check.
        return getLayoutView() != null && getLayoutView().isRefreshing();
    }

    @Override
    public void finishRefresh() {
        if (isRefreshing()) {
            getLayoutView().setRefreshing(false);
            getLayoutView().destroyDrawingCache();
            getLayoutView().clearAnimation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh;
    }

    /**
     * Layout resource id that onCreateView inflates into the refresh container.
     */
    protected abstract int getRefreshContent();

    protected abstract RecyclerView getRecyclerView();
}

/*
 * Base fragment that places subclass content inside a swipe-to-refresh layout and wires its pull
 * gesture. A pull starts a two-second timer whose end stops the spinner; enableRefresh,
 * startRefresh and finishRefresh drive the same spinner, and onStop always ends it. Subclasses
 * supply their RecyclerView so getStateList can save its scroll state under the key that
 * onRestoreState reads back.
 */
package com.zalderen.filters;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.ui.base.BasePresenter;
import com.zalderen.ui.navigation.RefreshView;
import com.zalderen.util.custom_views.FixedSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public abstract class RefreshFilterFragment<P extends BasePresenter> extends BaseFilterFragment<P, FixedSwipeRefreshLayout> implements RefreshView {

    /**
     * Scroll state of the list, restored from a saved bundle; null when nothing was saved under
     * EXTRA_LIST_STATE.
     */
    protected Parcelable stateList;
    public static final String EXTRA_LIST_STATE = "extra_list_state";

    private boolean isEnable = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The content is inflated against container without being attached to it, and is then
        // added to the refresh layout as a child.
        getLayoutView().addView(inflater.inflate(getRefreshContent(), container, false));
        getLayoutView().setOnRefreshListener(this::onRefreshListener);
        getLayoutView().setColorSchemeResources(R.color.Highlight_main_100);

        return getLayoutView();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Reads the key that getStateList writes, so a bundle built there restores the list
        // position here.
        stateList = savedInstanceState.getParcelable(EXTRA_LIST_STATE);
    }

    protected abstract int getRefreshContent();

    protected abstract RecyclerView getRecyclerView();

    @Override
    public void enableRefresh(boolean enable) {
        isEnable = enable;

        // Stopping the spinner first keeps it from staying visible on a layout that can no longer
        // be pulled.
        if (!enable) {
            getLayoutView().setRefreshing(false);
        }
        getLayoutView().setEnabled(enable);

    }

    @Override
    public void startRefresh() {
        if (getLayoutView() != null && !isRefreshing()) {
            getLayoutView().setRefreshing(true);
        }
    }

    @Override
    public void onRefreshListener() {
        // Runs only when no refresh is showing; the timer emits once after two seconds, and
        // finishRefresh then runs on the main thread.
        if (!isRefreshing())
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> finishRefresh());
    }

    @Override
    public boolean isRefreshing() {
        return getLayoutView().isRefreshing();
    }

    @Override
    public void finishRefresh() {
        // The guard makes repeat calls do nothing, such as onStop after the timer has already
        // ended the refresh.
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

    protected Bundle getStateList() {
        Bundle state = null;
        RecyclerView recyclerView = getRecyclerView();
        // Returns null, not an empty bundle, when there is no list or no layout manager to save.
        if (recyclerView == null || recyclerView.getLayoutManager() == null)
            return null;

        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();

        state = new Bundle();
        state.putParcelable(EXTRA_LIST_STATE, listState);
        return state;
    }

    public boolean isEnable() {
        return isEnable;
    }
}

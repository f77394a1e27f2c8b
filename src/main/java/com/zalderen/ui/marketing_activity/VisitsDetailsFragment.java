/*
 * Shows a titled list of MostItem entries through a MostItemsListAdapter, with an optional divider
 * and a view-all link. The display flags are read only in onViewCreated and initList, so callers
 * must set them first. hideDivider goes before the view is created, and setShowIcons,
 * setShowViewAll and setAd go before setList. setList stores the data and builds the adapter, so
 * the views must already be bound. After that, toggleViewMore switches the adapter between its two
 * modes.
 */
package com.zalderen.ui.marketing_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.MostItem;
import com.zalderen.ui.base.BaseFragment;

import java.util.List;

public class VisitsDetailsFragment extends BaseFragment {

    MostItemsListAdapter adapter;
    Context context;
    boolean showIcons = false;
    boolean showViewAll = true;
    boolean isAd = false;
    boolean isDividerShown = true;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.most_items_view_all) TextView viewAll;
    @BindView(R.id.most_items_title) TextView titleView;
    @BindView(R.id.most_items_list_list) ListView mostItemsList;
    String title;
    View.OnClickListener viewAllListener;
    List<MostItem> items;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketing_most_items_list;
    }

    public void hideDivider() {
        isDividerShown = false;
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_marketing_most_items_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (!isDividerShown)
            divider.setVisibility(View.GONE);
    }

    public void setList(List<MostItem> items, Context context, String title, View.OnClickListener viewAllListener) {
        this.items = items;
        this.context = context;
        this.title = title;
        // A null listener keeps whichever listener was set earlier.
        if (viewAllListener != null)
            this.viewAllListener = viewAllListener;
        initList();
    }

    public void toggleViewMore() {
        // Both lines read the mode before it changes. From MODE_5 the label becomes view_less and
        // the mode becomes MODE_10; otherwise the label becomes view_more and the mode becomes
        // MODE_5. initList must have run first so that the adapter exists.
        viewAll.setText(getString(adapter.getMode() == MostItemsListAdapter.MODE_5 ? R.string.view_less : R.string.view_more));
        adapter.setMode(adapter.getMode() == MostItemsListAdapter.MODE_5 ? MostItemsListAdapter.MODE_10 : MostItemsListAdapter.MODE_5);
    }

    public void initList() {
        // Each call builds a fresh adapter from the stored items, which replaces the previous
        // adapter and its mode.
        adapter = new MostItemsListAdapter(context, R.layout.icon_title_percentage_item, items);
        mostItemsList.setAdapter(adapter);
        titleView.setText(title);
        viewAll.setOnClickListener(viewAllListener);
        adapter.setShowIcons(showIcons);
        if (!showViewAll)
            viewAll.setVisibility(View.GONE);

        if (isAd)
            adapter.setAd(true);
    }

    public MostItemsListAdapter getAdapter() {
        return adapter;
    }

    public void setShowViewAll(boolean showViewAll) {
        this.showViewAll = showViewAll;
    }

    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }
}

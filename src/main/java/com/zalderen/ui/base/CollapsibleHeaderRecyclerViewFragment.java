/*
 * Collapsing-header fragment whose content is a RecyclerView, made visible after the base setup
 * runs. Subclasses provide initAdapter, which this class never calls itself.
 */
package com.zalderen.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalderen.R;

public abstract class CollapsibleHeaderRecyclerViewFragment extends CollapsibleHeaderFragment {

    @BindView(R.id.collapsible_recyclerview)
    protected RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setVisibility(View.VISIBLE);
    }

    protected abstract void initAdapter();
}

/*
 * Holds the views of one list row. These are the name, description, location, revenue and employee
 * count texts, a CountryFlagView, and two labels for the add and already-added states. There are
 * also background and inactive overlay views. ButterKnife fills them all in the constructor.
 */
package com.zalderen.ui.create.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;

public class BisnodeItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.bisnode_container)
    public View container;
    @BindView(R.id.tv_add_to_zalderen)
    public TextView addToZalderen;
    @BindView(R.id.tv_already_added)
    public TextView alreadyAdded;
    @BindView(R.id.bisnode_name)
    public TextView name;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.location_value)
    public TextView location;
    @BindView(R.id.revenue_value)
    public TextView revenue;
    @BindView(R.id.num_employees_value)
    public TextView numEmployees;
    @BindView(R.id.country_flag_view)
    public CountryFlagView flagView;
    @BindView(R.id.background_view)
    public View backgroundView;
    @BindView(R.id.inactive_holder)
    public View inactiveHolder;

    public BisnodeItemViewHolder(View view) {
        super(view);
        // ButterKnife.bind delegates to BisnodeItemViewHolder_ViewBinding, which assigns every
        // field above.
        ButterKnife.bind(this, view);
    }
}

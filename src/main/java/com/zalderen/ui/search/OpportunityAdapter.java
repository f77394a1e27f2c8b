/*
 * Lists opportunity search results in a RecyclerView, inflating search_opportunity_item into
 * OpportunityViewHolder. addOpportunities appends to the adapter's own list and then refreshes the
 * whole view. Each bind fills the avatar, the description and a one-line summary from the item at
 * that position. A row tap posts a QuickSearchItemClickEvent on the default EventBus carrying code
 * 4, the opportunity and the adapter's opportunities list.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.event.QuickSearchItemClickEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpportunityAdapter extends RecyclerView.Adapter<OpportunityViewHolder> {

    private Context context;
    private ArrayList<Opportunity.Out.Data> opportunities;

    public OpportunityAdapter(Context context) {
        this.context = context;
        opportunities = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so paged results accumulate; notifyDataSetChanged redraws
     * every row because the inserted range is not reported separately.
     */
    public void addOpportunities(List<Opportunity.Out.Data> opportunities) {
        this.opportunities.addAll(opportunities);
        notifyDataSetChanged();
    }

    @Override
    public OpportunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OpportunityViewHolder(LayoutInflater.from(context).inflate(R.layout.search_opportunity_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OpportunityViewHolder holder, int position) {
        Opportunity.Out.Data opportunity = opportunities.get(position);
        // The user is optional; the avatar is set up when one exists and hidden otherwise.
        if (opportunity.getUser() != null) {
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setupGravatar(opportunity.getUser().getEmail(), opportunity.getUser().getName(), 40);
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout, so rows line up
            // whether or not a user is attached.
            holder.avatar.setVisibility(View.INVISIBLE);
        }
        holder.desc.setText(opportunity.getDescription());
        // Summary is shaped as client name, a bar, the value formatted for the default locale, a
        // space and the currency text, another bar, then the stage name; both client and stage
        // must be non-null here.
        holder.info.setText(opportunity.getClient().getName()
                .concat(" | ")
                .concat(NumberFormatUtils.formatValue(opportunity.getCorrectValue(), AppUtils.getDefaultLocaleString(), false))
                .concat(" ")
                .concat(AppUtils.getCurrencyForOrder(opportunity.getCurrency()))
                .concat(" | ")
                .concat(opportunity.getStage().getName())
        );
        // The event gets the tapped opportunity plus the adapter's whole list in its fifth
        // argument, so a subscriber can work with the surrounding results as well.
        holder.layout.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(opportunity, 4, null, null, opportunities, null)));
    }

    @Override
    public int getItemCount() {
        return opportunities.size();
    }
}

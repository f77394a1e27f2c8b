/*
 * Builds one row per opportunity in a shared list: description, a stage and probability line, a
 * date and owner line, and an amount with its currency. Which amount is shown is decided on every
 * bind from the FeaturesHelper sales model and the two display flags, so flipping a flag and
 * notifying redraws every row with the new figure. Row taps go to one optional listener, read at
 * tap time.
 */
package com.zalderen.ui.company.opportunity.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Opportunity;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.List;

/**
 * The opportunities of one company or contact. The list is held by reference; the fragment fills
 * it and notifies. In the recurring revenue model a row shows its one-off or its recurring value;
 * otherwise its value or, with the CM toggle, its contribution margin.
 */
public class OpportunityCompanyAdapter extends RecyclerView.Adapter<OpportunityCompanyAdapter.ViewHolder> {

    private Context context;
    private List<Opportunity.Out.Data> opportunityList;
    private boolean shouldShowOneOffs;
    /**
     * False until setShouldShowCM is called, so margins start hidden.
     */
    private boolean shouldShowCM;
    /**
     * Queried on every bind, so a change in its answers shows on the next redraw.
     */
    private FeaturesHelper featuresHelper;
    private OnOpportunityClickListener listener;

    OpportunityCompanyAdapter(Context context, List<Opportunity.Out.Data> opportunityList, boolean shouldShowOneOffs, FeaturesHelper featuresHelper) {
        this.context = context;
        this.opportunityList = opportunityList;
        this.shouldShowOneOffs = shouldShowOneOffs;
        this.featuresHelper = featuresHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sales_child_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Opportunity.Out.Data opportunity = opportunityList.get(position);

        holder.title.setText(!TextUtils.isEmpty(opportunity.getDescription()) ? opportunity.getDescription() : context.getString(R.string.no_name));

        // "<stage> · <probability>%"; the stage is left out when missing.
        String stage = opportunity.getStage() != null && !TextUtils.isEmpty(opportunity.getStage().getName())
                ? opportunity.getStage().getName().concat(context.getString(R.string.middle_dot_with_spacing)) : "";
        // Example: stage "Proposal" and probability 40 give "Proposal" + separator + "40%"; with
        // no stage name the text is just "40%".
        holder.stage.setText(stage.concat(String.valueOf(opportunity.getProbability())).concat("%"));

        String date = opportunity.getDate() != null ? DateUtils.dateToString(opportunity.getDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()) : "";
        // Joins date and owner name with the separator; with only one of them that one is shown
        // alone, and with neither the text is empty.
        if (opportunity.getUser() != null && !TextUtils.isEmpty(opportunity.getUser().getName()))
            date = date.isEmpty() ? opportunity.getUser().getName() : date.concat(context.getString(R.string.middle_dot_with_spacing)).concat(opportunity.getUser().getName());
        holder.date.setText(date);

        double value;
        // The recurring revenue model takes precedence, so the CM toggle has no effect there.
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            // One-off value when that flag is set, otherwise the annual or monthly value depending
            // on the annual recurring revenue setting.
            value = shouldShowOneOffs ? opportunity.getOneOffValue()
                    : featuresHelper.isAnnualRecurringRevenue() ? opportunity.getAnnualValue() : opportunity.getMonthlyValue();
        } else if (shouldShowCM && featuresHelper.isContributionMarginEnabled()) {
            // As in the pipeline rows, the margin is converted with the currency rate.
            value = opportunity.getContributionMargin() * opportunity.getCurrencyRate();
        } else {
            // Used when the model isn't recurring and either the CM toggle or the contribution
            // margin feature is off; unlike the margin it is not multiplied by the currency rate.
            value = opportunity.getValue();
        }
        // Example: a margin of 100 at rate 1.2 is shown as the formatted 120, a space, then the
        // currency text for the opportunity's currency.
        holder.value.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false)
                .concat(" ").concat(AppUtils.getCurrencyForOrder(opportunity.getCurrency())));

        // Reads the listener at tap time, so adding or removing it applies to rows already on
        // screen.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onOpportunityClick(opportunity);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the caller must notify after changing it.
        return opportunityList.size();
    }

    /**
     * These affect rows bound after the change; call notifyDataSetChanged to redraw.
     */
    public void setShouldShowCM(boolean shouldShowCM) {
        this.shouldShowCM = shouldShowCM;
    }

    public void setShouldShowOneOffs(boolean shouldShowOneOffs) {
        this.shouldShowOneOffs = shouldShowOneOffs;
    }

    /**
     * Only one listener is kept; adding one replaces the previous.
     */
    void addOnOpportunityClickListener(OnOpportunityClickListener listener) {
        this.listener = listener;
    }

    void removeOnOpportunityClickListener() {
        this.listener = null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names describe what each view shows in this row, not the ids they are bound to in
         * sales_child_item.
         */
        @BindView(R.id.companyTxt) TextView title;
        @BindView(R.id.usernameTxt) TextView stage;
        @BindView(R.id.header_text) TextView date;
        @BindView(R.id.salesTxt) TextView value;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnOpportunityClickListener {
        void onOpportunityClick(Opportunity.Out.Data opportunity);
    }
}

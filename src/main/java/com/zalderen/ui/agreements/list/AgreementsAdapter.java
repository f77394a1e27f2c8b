/*
 * Shows agreements as RecyclerView rows, one per list element; whether the list holds active or
 * inactive agreements decides both the layout and the text. Binding fills the title from the
 * description and builds a line from the interval period, with the start date added for active
 * rows. It also shows a value picked by feature settings and the contribution-margin switch, plus
 * the currency. The list is held by reference, so the owner adds to it and calls
 * notifyDataSetChanged. A row click goes to the one registered listener, together with the
 * agreement and the active flag.
 */
package com.zalderen.ui.agreements.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Agreement;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;

import java.util.Date;
import java.util.List;

public class AgreementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Fixed at construction; it selects the row layout and whether the start date is shown.
     */
    private boolean isActive;
    /**
     * Not copied. getItemCount and binding read it directly, so rows change only when the owner
     * edits this same list and notifies.
     */
    private List<Agreement> agreements;
    private OnSubscriptionClickListener listener;
    /**
     * When the sales model is not recurring revenue, true shows the yearly contribution margin
     * instead of the yearly value.
     */
    private boolean shouldShowCM;
    private FeaturesHelper featuresHelper;

    public AgreementsAdapter(Context context, List<Agreement> agreements, boolean isActive, FeaturesHelper featuresHelper) {
        this.context = context;
        this.agreements = agreements;
        this.isActive = isActive;
        this.featuresHelper = featuresHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row of one adapter uses the same layout, so the view type argument is ignored.
        int layoutResId = isActive ? R.layout.item_subscription_active : R.layout.item_subscription_inactive;
        View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        return new AgreementsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindAgreement((AgreementsAdapter.ViewHolder) viewHolder, agreements.get(position));
    }

    private void bindAgreement(@NonNull ViewHolder viewHolder, Agreement agreement) {
        // With an empty description the title is cleared.
        if (!TextUtils.isEmpty(agreement.getDescription()))
            viewHolder.tvTitle.setText(agreement.getDescription());
        else
            viewHolder.tvTitle.setText("");

        // The interval is counted in months. Any value other than 1, 3, 12, 24 or 36 leaves the
        // period empty, so no period text is shown.
        String intervalPeriod = "";
        switch (agreement.getMetadata().getAgreementIntervalPeriod()) {
            case 1:
                intervalPeriod = context.getString(R.string.monthly);
                break;
            case 3:
                intervalPeriod = context.getString(R.string.quarterly);
                break;
            case 12:
                intervalPeriod = context.getString(R.string.every_twelve_months);
                break;
            case 24:
                intervalPeriod = context.getString(R.string.every_two_years);
                break;
            case 36:
                intervalPeriod = context.getString(R.string.every_third_year);
                break;
        }

        if (isActive) {
            String startDate = agreement.getMetadata().getAgreementStartDate();
            // The stored timestamp, with milliseconds and a literal Z suffix, is reduced to its
            // year-month-day part for display.
            Date date = DateUtils.parseDate(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            String formatStartDate = DateUtils.dateToString(date, "yyyy-MM-dd", AppUtils.getDefaultLocaleString());

            // The line is the start label, a colon, the date, a middle dot padded by spaces, and
            // then the period; an empty period still leaves the trailing dot and space.
            viewHolder.tvDescription.setText(context.getString(R.string.start)
                    .concat(": ")
                    .concat(formatStartDate)
                    .concat(" ")
                    .concat(context.getString(R.string.middle_dot))
                    .concat(" ")
                    .concat(intervalPeriod));
        } else {
            viewHolder.tvDescription.setText(intervalPeriod);
        }

        // Under the recurring-revenue model, rows show the yearly value, or a twelfth of it when
        // annual recurring revenue is off; for example, 1200 shows as 100. Otherwise the margin
        // switch chooses between the yearly margin and the yearly value.
        float value = 0f;
        if (featuresHelper.isRecurringRevenueSalesModel()) {
            value = featuresHelper.isAnnualRecurringRevenue() ? agreement.getYearlyValue() : agreement.getYearlyValue() / 12.0F;
        } else {
            value = shouldShowCM ? agreement.getYearlyContributionMargin() : agreement.getYearlyValue();
        }

        String formattedValue = NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false);
        viewHolder.tvValue.setText(formattedValue);
        viewHolder.tvCurrency.setText(AppUtils.getCurrencyForOrder(agreement.getCurrency()));

        // A new click listener is set on every bind, so a recycled row reports the agreement it
        // now shows. The listener field is read at click time, not at bind time.
        viewHolder.subscriptionsHolder.setOnClickListener(v -> listener.onSubscriptionClick(agreement, isActive));
    }

    public boolean isShouldShowCM() {
        return shouldShowCM;
    }

    /**
     * Changes only rows bound afterwards; the owner must call notifyDataSetChanged to redraw rows
     * already shown.
     */
    public void setShouldShowCM(boolean shouldShowCM) {
        this.shouldShowCM = shouldShowCM;
    }

    @Override
    public int getItemCount() {
        return agreements.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title) TextView tvTitle;
        @BindView(R.id.item_description) TextView tvDescription;
        @BindView(R.id.item_value) TextView tvValue;
        @BindView(R.id.currency) TextView tvCurrency;
        @BindView(R.id.subscriptions_holder) ConstraintLayout subscriptionsHolder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubscriptionClickListener {
        void onSubscriptionClick(Agreement agreement, boolean isActive);
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void addOnSubscriptionClickListener(OnSubscriptionClickListener listener) {
        this.listener = listener;
    }

    public void removeOnSubscriptionClickListener() {
        listener = null;
    }
}

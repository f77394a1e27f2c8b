/*
 * Inflates the sales chart layout and fills it with a bar chart of report rows plus total and
 * quota figures. Each figure is formatted in the default locale, with the currency taken from
 * AppUtils. The remaining and total quota labels get a suffix chosen from valueSuffix first, then
 * showCM, then none. This is read when each setter runs, so both must be set beforehand.
 * setRemainingQuota and setTotalQuota both write the total quota view, so the later call decides
 * what it shows. Getters hand out the chart, empty view, group-by row and radio groups for the
 * caller to drive.
 */
package com.zalderen.control.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.ui.charts.SalesBarChart;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.reportcenter.model.Row;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.font.FontUtil;

import java.util.List;

public class SalesChartView extends LinearLayout {

    private SalesBarChart chart;

    private TextView total;
    private TextView totalQuota;
    private TextView totalQuotaCurrency;
    private TextView remainingQuota;
    private TextView remainingQuotaLabel;
    private TextView sek;
    private TextView salesTotalLabel;
    private TextView salesTotalCurrency;
    private TextView salesModelLabel;
    private TextView totalQuotaLabel;
    private TextView salesPerLabel;
    /**
     * Only stored and returned; the setters here take the currency from AppUtils.getCurrency
     * instead.
     */
    private String currency;
    private boolean showCM;
    private String valueSuffix;
    private RadioGroup radioGroupCM;
    private RadioGroup radioGroupSubscription;
    private RadioButton rbSubscription;

    private View groupBy;
    private TextView groupByValue;

    private EmptyView emptyView;

    public SalesChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Each view is looked up once so the setters and getters need no lookups.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.sales_chart, this);

        chart = (SalesBarChart) findViewById(R.id.sales_chart);
        salesTotalLabel = (TextView) findViewById(R.id.totalLabel);
        salesTotalCurrency = (TextView) findViewById(R.id.totalCurrency);
        totalQuota = (TextView) findViewById(R.id.total_quota);
        remainingQuota = (TextView) findViewById(R.id.remaining_quota);
        salesModelLabel = (TextView) findViewById(R.id.tv_sales_model_label);
        totalQuotaLabel = (TextView) findViewById(R.id.totalQuotaLabel);
        remainingQuotaLabel = (TextView) findViewById(R.id.remainingQuotaLabel);
        salesPerLabel = (TextView) findViewById(R.id.tv_sales_per_label);

        FontUtil.setTextSpacing(findViewById(R.id.totalLabel), 0.12f);
        sek = (TextView) findViewById(R.id.sek);
        totalQuotaCurrency = (TextView) findViewById(R.id.total_quota_currency);
        total = (TextView) findViewById(R.id.salesTotal);

        radioGroupCM = (RadioGroup) findViewById(R.id.radio_group_contribution_margin);
        radioGroupSubscription = (RadioGroup) findViewById(R.id.radio_group_subscription);
        rbSubscription = (RadioButton) findViewById(R.id.rb_subscription);

        groupBy = findViewById(R.id.row_group_by);
        groupByValue = (TextView) findViewById(R.id.tv_group_by_value);

        // Both empty-view texts are made white and its icon removed, so only the messages show
        // when there is no data.
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        emptyView.getTxtPrimary().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        emptyView.getTxtSecondary().setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        emptyView.getImgIcon().setVisibility(View.GONE);
    }

    public void setData(List<Row> data) {
        chart.bindData(data);
    }

    public void setRemainingQuota(float sum, boolean isQuotaInPlus, boolean isFilteredWeek) {
        // Set before the early return, so the currency appears even for a filtered week.
        totalQuotaCurrency.setText(AppUtils.getCurrency());
        // For a filtered week both quota figures read "0". The method returns before the colour
        // and label are touched, so these keep whatever an earlier call set.
        if(isFilteredWeek) {
            remainingQuota.setText("0");
            totalQuota.setText("0");
            return;
        }

        String quota = NumberFormatUtils.formatValue(sum, AppUtils.getDefaultLocaleString(), false);
        // A quota in plus gets the success colour and a leading "+": if the formatter returns "1
        // 200", the text is "+1 200". The else branch resets the colour to white, undoing an
        // earlier plus state.
        if(isQuotaInPlus) {
            remainingQuota.setTextColor(ContextCompat.getColor(getContext(), R.color.Success_main_100));
            remainingQuota.setText("+".concat(quota));
        }else {
            remainingQuota.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            remainingQuota.setText(quota);
        }
        // Precedence: a non-empty suffix upper-cased in parentheses, then the cm string, then the
        // plain label.
        if(!TextUtils.isEmpty(valueSuffix)) {
            remainingQuotaLabel.setText(getContext().getString(R.string.remaining_quota).concat(" (").concat(valueSuffix.toUpperCase()).concat(")"));
        }else if(showCM) {
            remainingQuotaLabel.setText(getContext().getString(R.string.remaining_quota).concat(" (").concat(getContext().getString(R.string.cm).concat(")")));
        }else {
            remainingQuotaLabel.setText(getContext().getString(R.string.remaining_quota));
        }
    }

    /**
     * Replaces a "0" that a filtered-week setRemainingQuota left in totalQuota.
     */
    public void setTotalQuota(float sum) {
        totalQuota.setText(NumberFormatUtils.formatValue(sum, AppUtils.getDefaultLocaleString(), false));
        // Writes to whatever view sek holds, so after setSek the currency goes to the replacement
        // view.
        sek.setText(AppUtils.getCurrency());
        // Here the suffix is upper-cased as well, so "x" yields "(X)".
        if(!TextUtils.isEmpty(valueSuffix)) {
            totalQuotaLabel.setText(getContext().getString(R.string.total_quota).concat(" (").concat(valueSuffix.toUpperCase().concat(")")));
        }else if(showCM) {
            totalQuotaLabel.setText(getContext().getString(R.string.total_quota).concat(" (").concat(getContext().getString(R.string.cm).concat(")")));
        }else {
            totalQuotaLabel.setText(getContext().getString(R.string.total_quota));
        }
    }

    public TextView getTotal() {
        return total;
    }


    /**
     * Takes the currency from AppUtils, not from the currency field.
     */
    public void setTotal(float value) {
        total.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false));
        salesTotalCurrency.setText(AppUtils.getCurrency());
    }

    public TextView getSek() {
        return sek;
    }

    /**
     * Only the field reference changes; the view inside the layout stays where it is and
     * setTotalQuota no longer writes to it.
     */
    public void setSek(TextView sek) {
        this.sek = sek;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public TextView getSalesModelLabel() {
        return salesModelLabel;
    }

    public TextView getSalesTotalLabel() {
        return salesTotalLabel;
    }

    public void setShowCM(boolean showCM) {
        this.showCM = showCM;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }


    public RadioGroup getRadioGroupCM() {
        return radioGroupCM;
    }

    public RadioGroup getRadioGroupSubscription() {
        return radioGroupSubscription;
    }

    public void setSubscriptionLabel(String text) {
        rbSubscription.setText(text);
    }

    /**
     * Sets the group-by caption; its value text is reached through getGroupByValue.
     */
    public void setGroupByLabel(String text) {
        salesPerLabel.setText(text);
    }

    /**
     * Reads the subscription button's checked state at call time.
     */
    public boolean isSubscriptionsChecked() {
        return rbSubscription.isChecked();
    }

    public SalesBarChart getChart() {
        return chart;
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public View getGroupBy() {
        return groupBy;
    }

    public TextView getGroupByValue() {
        return groupByValue;
    }
}

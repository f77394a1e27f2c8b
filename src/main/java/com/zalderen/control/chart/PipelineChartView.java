/*
 * Inflates the pipeline chart layout, caches its child views and exposes setters that write
 * locale-formatted numbers and labels into them. It also offers getters for the radio groups and
 * labels that callers set up directly. Chart data goes straight to the bar chart. Currency, showCM
 * and valueSuffix are only stored by their setters and are read when setTotal, setWeightedValue or
 * setNumOfOpportunities runs. They must therefore be set first, and changing them later leaves
 * text already written unchanged.
 */
package com.zalderen.control.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderen.R;
import com.zalderen.ui.charts.PipelineBarChart;
import com.zalderen.ui.pipeline.PipelineItem;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.font.FontUtil;

import java.util.List;

public class PipelineChartView extends LinearLayout {

    private TextView salesTotal;
    private TextView salesTotalLabel;
    private TextView salesTotalCurrency;
    private TextView salesModelLabel;
    private PipelineBarChart chart;
    /**
     * Written beside the total and the weighted value; null until setCurrency is called.
     */
    private String currency;
    private boolean showCM;
    /**
     * When non-empty it takes precedence over showCM in every label.
     */
    private String valueSuffix;
    private RadioGroup radioGroupCM;
    private RadioGroup radioGroupSubscription;
    private RadioButton rbSubscription;

    private TextView weightedValue;
    private TextView numOfOpportunities;

    private TextView sek1;
    private TextView weightedValueLabel;
    private TextView opportunitiesLabel;

    public PipelineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Each view is looked up once here, so the setters need no lookups.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.pipeline_chart, this);

        chart = (PipelineBarChart) findViewById(R.id.pipeline_chart);
        salesTotalLabel = (TextView) findViewById(R.id.totalLabel);
        salesTotalCurrency = (TextView) findViewById(R.id.totalCurrency);
        weightedValue = (TextView) findViewById(R.id.weightedValue);
        numOfOpportunities = (TextView) findViewById(R.id.num_of_opportunities);
        salesTotal = (TextView) findViewById(R.id.salesTotal);
        salesModelLabel = (TextView) findViewById(R.id.tv_sales_model_label);
        weightedValueLabel = (TextView) findViewById(R.id.weightedValueLabel);
        opportunitiesLabel = (TextView) findViewById(R.id.opportunitiesLabel);

        // Adds letter spacing of 0.12 to the total label.
        FontUtil.setTextSpacing(findViewById(R.id.totalLabel), 0.12f);
        sek1 = (TextView) findViewById(R.id.sek1);

        radioGroupCM = (RadioGroup) findViewById(R.id.radio_group_contribution_margin);
        radioGroupSubscription = (RadioGroup) findViewById(R.id.radio_group_subscription);
        rbSubscription = (RadioButton) findViewById(R.id.rb_subscription);
    }

    public void setData(List<PipelineItem> data) {
        chart.bindData(data);
    }

    public void setTotal(float sum) {
        salesTotal.setText(NumberFormatUtils.formatValue(sum, AppUtils.getDefaultLocaleString(), false));
        salesTotalCurrency.setText(currency);
    }

    /**
     * Shows the given text in place of the currency and, unlike the one-argument form, leaves the
     * label untouched.
     */
    public void setWeightedValue(float value, String text) {
        weightedValue.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false));
        sek1.setText(text);
    }

    public void setWeightedValue(float value) {
        weightedValue.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false));
        sek1.setText(currency);

        // Label rule: a non-empty suffix is upper-cased and added in parentheses, so suffix "net"
        // gives "(NET)". Otherwise showCM adds the cm string in parentheses, and otherwise the
        // plain string is used.
        if(!TextUtils.isEmpty(valueSuffix)) {
            weightedValueLabel.setText(getContext().getString(R.string.wheighted_value).concat(" (").concat(valueSuffix.toUpperCase()).concat(")"));
        }else if(showCM) {
            weightedValueLabel.setText(getContext().getString(R.string.wheighted_value).concat(" (").concat(getContext().getString(R.string.cm).concat(")")));
        }else {
            weightedValueLabel.setText(getContext().getString(R.string.wheighted_value));
        }
    }

    /**
     * The count goes through the same formatter as money values, in the default locale.
     */
    public void setNumOfOpportunities(float value) {
        numOfOpportunities.setText(NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false));

        // Same suffix precedence as the weighted value label.
        if(!TextUtils.isEmpty(valueSuffix)) {
            opportunitiesLabel.setText(getContext().getString(R.string.opportunities).concat(" (").concat(valueSuffix.toUpperCase()).concat(")"));
        }else if(showCM) {
            opportunitiesLabel.setText(getContext().getString(R.string.opportunities).concat(" (").concat(getContext().getString(R.string.cm).concat(")")));
        }else {
            opportunitiesLabel.setText(getContext().getString(R.string.opportunities));
        }
    }

    public TextView getSalesTotal() {
        return salesTotal;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Takes effect on the next setTotal or one-argument setWeightedValue call.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public TextView getSalesModelLabel() {
        return salesModelLabel;
    }

    public void setSubscriptionLabel(String text) {
        rbSubscription.setText(text);
    }

    public TextView getSalesTotalLabel() {
        return salesTotalLabel;
    }

    /**
     * Read only when a label is next built.
     */
    public void setShowCM(boolean showCM) {
        this.showCM = showCM;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }

    /**
     * Returned so the caller can attach listeners and read the selection.
     */
    public RadioGroup getRadioGroupCM() {
        return radioGroupCM;
    }

    public RadioGroup getRadioGroupSubscription() {
        return radioGroupSubscription;
    }
}

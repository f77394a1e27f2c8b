/*
 * Container that inflates a layout holding a BarChartView and feeds it three mail counts, sent,
 * read and clicked, with a formatter that labels each bar.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.SentData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

public class GroupMailBarChart extends LinearLayout {
    public GroupMailBarChart(Context context) {
        super(context);
        init();
    }

    public GroupMailBarChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMailBarChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.groupmail_barchart, this);
        ButterKnife.bind(this);
    }

    private void showBarChart(SentData data) {
        BarChartView barChart = findViewById(R.id.bar_chart_test);
        float[] amount = {data.getMailSent(), data.getMailRead(), data.getMailClicked()};
        // Bar 0 shows the sent count as a number; bars 1 and 2 show their share of sent, floored:
        // 50 read of 200 sent gives floor(25.0) = 25.0, and zero sent gives 0.0.
        barChart.setValueFormatter((value, index) -> {
            String percentData;
            if (index == 0) {
                percentData = NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false);
            } else {
                percentData = String.format(getResources().getString(R.string.group_mail_value_format), data.getMailSent() == 0 ? 0.0 : Math.floor((value/data.getMailSent())*100.0F));
            }
            // The value text and the type name at the same index fill the chart label format;
            // BarChartView splits the result on newlines into label lines.
            return String.format(getResources().getString(R.string.group_mail_bar_chart_format_data),percentData,getResources().getStringArray(R.array.group_mail_bar_chart_type)[index]);
        });
        barChart.setData(amount);
    }

    public void bindData(SentData data) {
        showBarChart(data);
    }
}

/*
 * Dashboard widget holding two item views, one for this week and one for this month. Each shows a
 * visit count and its percentage change from the previous period. init inflates the layout and
 * binds both children. bind(data) works out the two percentages from a WebsiteWidgetData and
 * passes each one, with its formatted count, to the matching item view.
 */
package com.zalderen.ui.website;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

public class WebsiteWidgetView extends LinearLayout {

    @BindView(R.id.this_week_widget)
    WebsiteWidgetItemView thisWeekWidgetView;

    @BindView(R.id.this_month_widget)
    WebsiteWidgetItemView thisMonthWidgetView;


    public WebsiteWidgetView(Context context) {
        super(context);
        init();
    }

    public WebsiteWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WebsiteWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WebsiteWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.website_widget_main, this);
        ButterKnife.bind(this);
    }

    public void bind(WebsiteWidgetData data) {
        // Integer percent change, truncated toward zero, with 0 when the previous period is zero
        // to avoid dividing by zero. For example, current 150 and last 120 give 30*100/120 = 25;
        // current 50 and last 120 give -7000/120 = -58.
        int currentMonth = data.getLastMonthVisits() == 0 ? 0 : (data.getCurrentMonthVisits() - data.getLastMonthVisits()) * 100 / data.getLastMonthVisits();
        int currentWeek = data.getLastWeekVisits() == 0 ? 0 : (data.getCurrentWeekVisits() - data.getLastWeekVisits()) * 100 / data.getLastWeekVisits();

        thisWeekWidgetView.bind(currentWeek, NumberFormatUtils.formatValue(data.getCurrentWeekVisits(), AppUtils.getDefaultLocaleString(), false));
        thisMonthWidgetView.bind(currentMonth, NumberFormatUtils.formatValue(data.getCurrentMonthVisits(), AppUtils.getDefaultLocaleString(), false));
    }
}

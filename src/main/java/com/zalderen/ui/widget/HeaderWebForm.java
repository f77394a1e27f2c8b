/*
 * Header for web-form statistics with two layouts: three count boxes for week, month and year, or
 * a single forms box with a percentage. hideShowHeaderTabs chooses which layout is visible, bind
 * fills the counts from a HeaderCountData, and populateForms fills the forms label. Every
 * constructor inflates and binds the views, so they exist before any of these calls.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.HeaderCountData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;

public class HeaderWebForm extends RelativeLayout {

    @BindView(R.id.month_holder)
    LinearLayout monthHolder;
    @BindView(R.id.year_holder)
    LinearLayout yearHolder;
    @BindView(R.id.week_holder)
    LinearLayout weekHolder;
    @BindView(R.id.forms_holder)
    LinearLayout formsHolder;
    @BindView(R.id.count_week)
    TextView countWeek;
    @BindView(R.id.count_month)
    TextView countMonth;
    @BindView(R.id.count_year)
    TextView countYear;
    @BindView(R.id.forms_percentage)
    TextView formsPercentage;

    public HeaderWebForm(Context context) {
        super(context);
        init();
    }

    public HeaderWebForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderWebForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HeaderWebForm(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflating into this view before binding lets ButterKnife find the holders and labels by id.
     */
    private void init() {
        inflate(getContext(), R.layout.view_header_root_web_forms, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Week and month come from the model as plain integers with no locale formatting; the year
     * label is set to 0.
     */
    public void bind(HeaderCountData model) {
        countWeek.setText(String.valueOf(model.getWeekCount()));
        countMonth.setText(String.valueOf(model.getMonthCount()));
        countYear.setText(String.valueOf(0));
    }

    /**
     * The final text depends only on percent: exactly 1E08F clears the label, and any other value,
     * negative ones included, is formatted for the default locale and followed by a percent sign.
     */
    public void populateForms(int submitsCount, float percent) {
        formsPercentage.setText(NumberFormatUtils.formatValue(submitsCount, AppUtils.getDefaultLocaleString(), false));
        if (percent == 1E08F) {
            formsPercentage.setText("");
        } else if (percent >= 0) {
            formsPercentage.setText(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%"));
        } else {
            formsPercentage.setText(NumberFormatUtils.formatValue(percent, AppUtils.getDefaultLocaleString(), false).concat("%"));
        }
    }

    /**
     * Submits shows the three count boxes and hides the forms box, and forms does the reverse. If
     * both are true, submits wins; if both are false, visibility is left unchanged.
     */
    public void hideShowHeaderTabs(boolean isSubmits, boolean isForms, boolean isLandingPages) {
        if(isSubmits) {
            weekHolder.setVisibility(VISIBLE);
            monthHolder.setVisibility(VISIBLE);
            yearHolder.setVisibility(VISIBLE);
            formsHolder.setVisibility(GONE);
        } else if(isForms) {
            weekHolder.setVisibility(GONE);
            monthHolder.setVisibility(GONE);
            yearHolder.setVisibility(GONE);
            formsHolder.setVisibility(VISIBLE);
        }
    }
}

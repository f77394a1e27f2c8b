/*
 * Shows three chart pages in a ViewPager and keeps them in step with three radio buttons labelled
 * with the current month, quarter and year. Checking a button sets that page's fragment period,
 * hides the fragment, moves the pager to that page and reports the period to the listener. Swiping
 * checks the matching button, which runs the same path. Buttons, fragments and pages share indices
 * 0 to 2, named by MONTH, QUARTER and YEAR. The context must be an AppCompatActivity.
 */
package com.zalderen.control.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalderen.R;
import com.zalderen.data.model.filter.Period;
import com.zalderen.ui.dashboard.DashboardChartFragment;
import com.zalderen.ui.dashboard.OnChangedDashboardListener;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

public class DashboardChartView extends FrameLayout implements RadioButton.OnCheckedChangeListener {

    private ViewPager chartView;
    private RadioButton period[];
    /**
     * One fragment per page, created once and returned by the adapter every time it asks.
     */
    private DashboardChartFragment chartFragment[];
    private OnChangedDashboardListener onChangedDashboardListener;

    /**
     * These values are pager positions and also indices into period and chartFragment, so page
     * order must match button order.
     */
    private static final int MONTH = 0;
    private static final int QUARTER = 1;
    private static final int YEAR = 2;

    public DashboardChartView(Context context) {
        super(context);
        init();
    }

    public DashboardChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating comes first because both helpers use findViewById. initPeriod runs before
     * initViewPager because the page listener reads period. That listener field is already
     * assigned here, since field initializers run right after the super constructor.
     */
    protected void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dashboard_chart, this, true);
        initPeriod();
        initViewPager();
    }

    public void setOnChangedDashboardListener(OnChangedDashboardListener onChangedDashboardListener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if(onChangedDashboardListener == null) {
            return;
        }
        this.onChangedDashboardListener = onChangedDashboardListener;
    }

    private void initPeriod() {
        period = new RadioButton[3];

        period[0] = (RadioButton)findViewById(R.id.month);
        // Full month name of the current date in the default locale, upper-cased.
        period[0].setText(DateUtils.getDateFormat("MMMM", AppUtils.getDefaultLocaleString()).format(DateUtils.getDate()).toUpperCase());
        period[0].setOnCheckedChangeListener(this);

        period[1] = (RadioButton)findViewById(R.id.quarter);
        // The upper-cased q string followed by the current quarter number.
        period[1].setText(getContext().getString(R.string.q).toUpperCase()
                .concat(String.valueOf(DateUtils.getQuarter(DateUtils.getDate()))));
        period[1].setOnCheckedChangeListener(this);

        period[2] = (RadioButton)findViewById(R.id.year);
        period[2].setText(String.valueOf(DateUtils.getYear(DateUtils.getDate())));
        period[2].setOnCheckedChangeListener(this);
    }

    private void initViewPager() {
        chartView = (ViewPager)findViewById(R.id.chartView);
        // No page has more than two neighbours, so a limit of 3 keeps all three fragments alive
        // while swiping.
        chartView.setOffscreenPageLimit(3);
        chartFragment = new DashboardChartFragment[]{
                DashboardChartFragment.newInstance(),
                DashboardChartFragment.newInstance(),
                DashboardChartFragment.newInstance(),
        };
        // Casting requires an AppCompatActivity context; any other context throws
        // ClassCastException.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(((AppCompatActivity)getContext()).getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Only the fragment for the page currently shown has its period reset to
                // CURRENT_MONTH.
                if(chartView.getCurrentItem() == position) {
                    chartFragment[position].setPeriod(Period.CURRENT_MONTH);
                }

                return chartFragment[position];
            }

            @Override
            public int getCount() {
                return chartFragment.length;
            }
        };
        chartView.setAdapter(adapter);
        chartView.setCurrentItem(0);
        chartFragment[0].setPeriod(Period.CURRENT_MONTH);

        chartView.addOnPageChangeListener(simplePageChangeListener);
    }

    /**
     * Checking period[position] fires onCheckedChanged for that page. When a button started the
     * change it is already checked, so setChecked(true) fires no callback and the listeners do not
     * loop.
     */
    private ViewPager.SimpleOnPageChangeListener simplePageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            period[position].setChecked(true);
        }
    };

    public DashboardChartFragment getChartView() {
        return chartFragment[chartView.getCurrentItem()];
    }

    public void changePeriod(int position) {
        chartView.setCurrentItem(position, true);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are skipped, so each switch is handled once.
        if(!isChecked) {
            return;
        }

        // position is the pager page, periodId an index into Period.values()
        int position;
        int periodId;
        int id = buttonView.getId();
        // Period.values() is indexed by position in the enum, so reordering Period changes what
        // each button selects.
        if (id == R.id.month) {
            position = MONTH;
            periodId = 2;
        } else if (id == R.id.quarter) {
            position = QUARTER;
            periodId = 4;
        } else if (id == R.id.year) {
            position = YEAR;
            periodId = 6;
        } else {
            // Any other button using this listener throws.
            throw new RuntimeException("Undefined button " + buttonView.getText());
        }

        chartFragment[position].setPeriod(Period.values()[periodId]);
        chartFragment[position].hide();
        // When reached from a swipe the pager is already on this page.
        chartView.setCurrentItem(position, true);

        if(onChangedDashboardListener != null) {
            onChangedDashboardListener.onChangedPeriod(Period.values()[periodId]);
        }
    }

    /**
     * Returns the internal array, so callers share it with this view.
     */
    public DashboardChartFragment[] getCharts() {
        return chartFragment;
    }
}

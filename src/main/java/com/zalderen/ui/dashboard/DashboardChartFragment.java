/*
 * Shows a sales ring chart with the sales amount, and a separate pipeline amount, both labelled
 * with the app currency. onViewCreated binds the views and configures the chart before the base
 * class runs. After that, update() fills the chart and labels, and hide() makes both panels
 * invisible until the next update() shows them again. A single tap on the chart or a click on the
 * pipeline panel is sent to the hosting activity as an action string through
 * fragmentInteractionCallback. The period field is only stored and returned for callers of the
 * DashboardChart interface.
 */
package com.zalderen.ui.dashboard;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.zalderen.R;
import com.zalderen.data.model.filter.Period;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DashboardChartFragment extends BaseFragment implements DashboardChart {

    /**
     * Action keys sent to the activity. Their class-name prefix keeps them apart from the
     * similarly named keys in DashboardFragment.
     */
    public final static String ACTION_SALES = "DashboardChartFragment.action_sales";
    public final static String ACTION_PIPELINE = "DashboardChartFragment.action_pipeline";

    private PieChart salesPercent;
    private CustomTextView salesTitle;
    private CustomTextView salesValue;
    private CustomTextView salesCurrency;
    private RelativeLayout salesView;

    private LinearLayout pipelineView;
    private CustomTextView pipelineTitle;
    private CustomTextView pipelineValue;
    private CustomTextView pipelineCurrency;

    /**
     * Only held here through getPeriod/setPeriod; nothing in this class reads it.
     */
    private Period period;

    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle rather than null.
     */
    public static DashboardChartFragment newInstance() {
        Bundle args = new Bundle();
        DashboardChartFragment fragment = new DashboardChartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_chart_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated, so they are already set while the base
        // class's onViewCreated runs.
        initChart(view);
        initPipeline(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Period getPeriod() {
        return period;
    }

    @Override
    public void setPeriod(Period period) {
        this.period = period;
    }

    @Override
    public void update(float sales, float quota, float pipeline) {

        // Undoes hide(). The check compares against INVISIBLE only, so a GONE panel stays as it
        // is.
        if(salesView != null && salesView.getVisibility() == View.INVISIBLE) {
            salesView.setVisibility(View.VISIBLE);
        }
        if(sales == 0 && quota == 0) {
            quota = 1;
        }
        List<Float> list = new ArrayList<>(Arrays.asList(sales, quota));
        addData(list);

        // Sales and pipeline go through the same formatter with the default locale, and both share
        // one currency string.
        salesTitle.setText(getString(R.string.sales).toUpperCase());
        salesValue.setText(NumberFormatUtils.formatValue(sales, AppUtils.getDefaultLocaleString(), false, true, true));
        String currency = AppUtils.getCurrency();
        salesCurrency.setText(currency.toUpperCase());

        if(pipelineView.getVisibility() == View.INVISIBLE) {
            pipelineView.setVisibility(View.VISIBLE);
        }
        pipelineTitle.setText(getString(R.string.pipeline).toUpperCase());
        pipelineValue.setText(NumberFormatUtils.formatValue(pipeline, AppUtils.getDefaultLocaleString(), false, true, true));
        pipelineCurrency.setText(currency.toUpperCase());
    }

    private void initChart(View view) {
        salesPercent = view.findViewById(R.id.sales_percent);
        // Only a single tap does anything; the other gesture callbacks are left empty on purpose.
        salesPercent.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {
                // The sender is reported as the fragment's simple class name. It uses
                // DashboardChartFragment.this because plain getClass() here would name the
                // anonymous listener.
                TransactionUtils.sendActionToActivity(ACTION_SALES, DashboardChartFragment.this.getClass().getSimpleName(), fragmentInteractionCallback);
            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
        // Empty description and no-data text keep the chart blank until the first update().
        salesPercent.getDescription().setText("");
        salesPercent.setNoDataText("");
        salesPercent.setDrawHoleEnabled(true);
        salesPercent.setHoleColor(ContextCompat.getColor(getContext(), R.color.Primary_main_100));
        // The hole radius is a percentage of the chart radius, so 90 leaves a thin ring.
        salesPercent.setHoleRadius(90);
        // Starts the first entry, the sales slice, at the top. The chart can't be spun.
        salesPercent.setRotationAngle(270);
        salesPercent.setRotationEnabled(false);
        // Taps don't highlight slices. Together with the zero selection shift in addData, the
        // slices never move.
        salesPercent.setHighlightPerTapEnabled(false);
        salesPercent.getLegend().setEnabled(false);

        salesView = view.findViewById(R.id.sales_view);
        salesTitle = view.findViewById(R.id.sales_title);
        salesValue = view.findViewById(R.id.sales_value);
        salesCurrency = view.findViewById(R.id.sales_currency);
    }

    private void initPipeline(View view) {
        pipelineView = view.findViewById(R.id.pipeline_view);
        pipelineTitle = view.findViewById(R.id.pipeline_title);
        pipelineValue = view.findViewById(R.id.pipeline_value);
        pipelineCurrency = view.findViewById(R.id.pipeline_currency);
        // Inside the lambda, getClass() refers to the fragment, so the sender name matches the one
        // used for chart taps.
        pipelineView.setOnClickListener(v -> TransactionUtils.sendActionToActivity(ACTION_PIPELINE, getClass().getSimpleName(), fragmentInteractionCallback));

    }

    /**
     * Each value becomes a PieEntry whose data object is its index, so entry 0 is sales and entry
     * 1 is quota. Colors are only looked up while a context is available. The first color goes to
     * the sales slice and the second to the quota slice.
     */
    private void addData(List<Float> yValues) {
        ArrayList<PieEntry> yVals = new ArrayList<>();
        int i = 0;
        for (Float y : yValues) {
            yVals.add(new PieEntry(y, i++));
        }

        PieDataSet set1 = new PieDataSet(yVals, "");
        set1.setSelectionShift(0f);

        ArrayList<Integer> colors = new ArrayList<>();
        if (getContext() != null) {
            colors.add(ContextCompat.getColor(getContext(), R.color.Background_A_100));
            colors.add(ContextCompat.getColor(getContext(), R.color.Background_A_20));
        }

        set1.setColors(colors);

        PieData data = new PieData(set1);
        // Slice values are not drawn; the amounts appear in the text views instead.
        data.setDrawValues(false);

        if(salesPercent != null) {
            salesPercent.setData(data);
            // Clears any highlight before invalidate() redraws the chart with the new data.
            salesPercent.highlightValues(null);
            salesPercent.invalidate();
        }
    }

    /**
     * Acts only when both panels are visible, and hides both together. INVISIBLE keeps their
     * layout space so the screen doesn't jump.
     */
    public void hide() {
        if(salesView != null && pipelineView != null) {
            if(salesView.getVisibility() == View.VISIBLE && pipelineView.getVisibility() == View.VISIBLE) {
                salesView.setVisibility(View.INVISIBLE);
                pipelineView.setVisibility(View.INVISIBLE);
            }
        }
    }
}

/*
 * Lays out three StatusBarItemView segments in a row: activities at START, opportunities at MIDDLE
 * and sales at END. bindData reads all three from a StatusBarInterface, while the public boolean
 * overloads update a single segment. For each segment, a current flag gives HAS, otherwise a past
 * flag gives HAD, and otherwise the result is NO.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.StatusBarInterface;

public class StatusBarView extends LinearLayout {

    @BindView(R.id.activities) StatusBarItemView activitiesView;
    @BindView(R.id.opportunities) StatusBarItemView opportunitiesView;
    @BindView(R.id.sales) StatusBarItemView salesView;

    public StatusBarView(Context context) {
        super(context);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Orientation is set after inflation and after the super constructor, so it ends up horizontal
     * whatever orientation the XML attributes asked for.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_status_bar, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
    }

    /**
     * Null hides the bar and returns, leaving the segments as last bound.
     */
    public void bindData(@Nullable StatusBarInterface data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        bindActivities(data);
        bindOpportunities(data);
        bindSales(data);
    }

    /**
     * The current flag is checked first, so an order that both exists now and existed before shows
     * HAS, not HAD.
     */
    private void bindSales(StatusBarInterface data) {
        if (data.isHasOrder()) {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.HAS, StatusBarItemView.Position.END);
        } else if (data.isHadOrder()) {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.HAD, StatusBarItemView.Position.END);
        } else {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.NO, StatusBarItemView.Position.END);
        }
    }

    private void bindOpportunities(StatusBarInterface data) {
        if (data.isHasOpportunity()) {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.HAS, StatusBarItemView.Position.MIDDLE);
        } else if (data.isHadOpportunity()) {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.HAD, StatusBarItemView.Position.MIDDLE);
        } else {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.NO, StatusBarItemView.Position.MIDDLE);
        }
    }

    private void bindActivities(StatusBarInterface data) {
        if (data.isHasActivity()) {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.HAS, StatusBarItemView.Position.START);
        } else if (data.isHadActivity()) {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.HAD, StatusBarItemView.Position.START);
        } else {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.NO, StatusBarItemView.Position.START);
        }
    }


    /**
     * Applies the same HAS, HAD, NO precedence from plain flags. It does not change the bar's
     * visibility, so after bindData(null) the bar stays GONE.
     */
    public void bindSales(boolean hasSale, boolean hadSale) {
        if (hasSale) {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.HAS, StatusBarItemView.Position.END);
        } else if (hadSale) {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.HAD, StatusBarItemView.Position.END);
        } else {
            salesView.bind(StatusBarItemView.Type.SALES, StatusBarItemView.State.NO, StatusBarItemView.Position.END);
        }
    }

    /**
     * Same precedence as the interface-based version: hasOp wins over hadOp.
     */
    public void bindOpportunities(boolean hasOp, boolean hadOp) {
        if (hasOp) {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.HAS, StatusBarItemView.Position.MIDDLE);
        } else if (hadOp) {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.HAD, StatusBarItemView.Position.MIDDLE);
        } else {
            opportunitiesView.bind(StatusBarItemView.Type.OPPORTUNITIES, StatusBarItemView.State.NO, StatusBarItemView.Position.MIDDLE);
        }
    }

    /**
     * Same precedence: hasActivity wins over hadActivity.
     */
    public void bindActivities(boolean hasActivity, boolean hadActivity) {
        if (hasActivity) {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.HAS, StatusBarItemView.Position.START);
        } else if (hadActivity) {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.HAD, StatusBarItemView.Position.START);
        } else {
            activitiesView.bind(StatusBarItemView.Type.ACTIVITIES, StatusBarItemView.State.NO, StatusBarItemView.Position.START);
        }
    }
}

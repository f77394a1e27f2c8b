/*
 * Shows a lead's market history as up to four MarketHistoryItemView cells (points, visits, mails,
 * documents), inflated from widget_market_history into this LinearLayout. Every constructor calls
 * init, so the cell fields are filled before any bind method runs. bindLead takes its numbers from
 * a LeadModel.Data, reading either counts or scores depending on ExtraFilterSource. The two bind
 * overloads take plain flags instead: one hides the points cell, and the other shows it with a
 * formatted points value. Each path re-sets visibility and position on the cells it touches,
 * because the same view may be rebound through different methods.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.util.AppUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;

public class MarketHistoryView extends LinearLayout {

    @BindView(R.id.points) MarketHistoryItemView pointsView;
    @BindView(R.id.visits) MarketHistoryItemView visitsView;
    @BindView(R.id.mails) MarketHistoryItemView mailsView;
    @BindView(R.id.documents) MarketHistoryItemView documentsView;

    public MarketHistoryView(Context context) {
        super(context);
        init();
    }

    public MarketHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarketHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MarketHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind runs, since binding looks
     * the ids up among the inflated children; reversing the two steps would leave the required
     * views unfound.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_market_history, this);
        ButterKnife.bind(this);
    }

    /**
     * A null lead hides the whole view and returns without touching the cells, so they keep
     * whatever they showed last. The points cell is made visible again inside bindPoints, because
     * the three-flag bind may have set it to GONE.
     */
    public void bindLead(@Nullable LeadModel.Data lead, ExtraFilterSource type) {
        if (lead == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        bindPoints(lead, type);
        bindVisits(lead, type);
        bindMails(lead, type);
        bindDocuments(lead, type);
    }

    /**
     * EVENTS reads the count getter and any other value reads the score getter, including a null
     * type, since null == EVENTS is false. A value of 0 gives DOES_NOT_HAVE and 7 gives
     * HAS_POINTS; the number is also passed on as counter text.
     */
    private void bindPoints(LeadModel.Data lead, ExtraFilterSource type) {
        int pointsNumber = type == ExtraFilterSource.EVENTS ? lead.getCountTotal() : lead.getScoreTotal();
        MarketHistoryItemView.State pointsState = pointsNumber == 0 ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS_POINTS;
        pointsView.setVisibility(VISIBLE);
        pointsView.bind(MarketHistoryItemView.Type.POINTS, pointsState, MarketHistoryItemView.Position.START, provideCounterText(pointsNumber, type));
    }

    /**
     * Documents, mails and visits map non-zero to HAS rather than HAS_POINTS and pass null text,
     * so these cells show only whether a value exists, not the value.
     */
    private void bindDocuments(LeadModel.Data lead, ExtraFilterSource type) {
        int docsNumber = (type == ExtraFilterSource.EVENTS) ? lead.getCountForm() : lead.getScoreForm();
        MarketHistoryItemView.State state = docsNumber == 0 ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;
        documentsView.bind(MarketHistoryItemView.Type.DOCUMENTS, state, MarketHistoryItemView.Position.END, null);
    }

    private void bindMails(LeadModel.Data lead, ExtraFilterSource type) {
        int mailsNumber = (type == ExtraFilterSource.EVENTS) ? lead.getCountMail() : lead.getScoreMail();
        MarketHistoryItemView.State state = mailsNumber == 0 ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;
        mailsView.bind(MarketHistoryItemView.Type.MAILS, state, MarketHistoryItemView.Position.MIDDLE, null);
    }

    /**
     * Visits sits at MIDDLE here because points occupies START; the three-flag bind moves visits
     * to START when points is hidden.
     */
    private void bindVisits(LeadModel.Data lead, ExtraFilterSource type) {
        int visitsNumber = (type == ExtraFilterSource.EVENTS) ? lead.getCountVisits() : lead.getScoreVisits();
        MarketHistoryItemView.State state = visitsNumber == 0 ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;
        visitsView.bind(MarketHistoryItemView.Type.VISITS, state, MarketHistoryItemView.Position.MIDDLE, null);
    }

    /**
     * The resource is chosen by source and formatted with the number as its argument, so EVENTS
     * and SCORE can word the same number differently.
     */
    private String provideCounterText(int number, ExtraFilterSource from) {
        return getContext().getString(from == ExtraFilterSource.EVENTS ?  R.string.market_history_counter_events :  R.string.market_history_counter_score, number);
    }


    /**
     * Chooses which getter family bindLead reads: EVENTS uses the getCount* getters and SCORE uses
     * the getScore* getters.
     */
    public enum ExtraFilterSource {
        EVENTS,
        SCORE
    }

    /**
     * Hides the points cell and moves visits to START, so the first visible cell gets the start
     * shape.
     */
    public void bind(boolean hasVisit, boolean hasMail, boolean hasForm) {
        pointsView.setVisibility(GONE);

        MarketHistoryItemView.State visitState = !hasVisit ? MarketHistoryItemView.State.DOES_NOT_HAVE :  MarketHistoryItemView.State.HAS;
        MarketHistoryItemView.State mailState = !hasMail ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;
        MarketHistoryItemView.State formState = !hasForm ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;

        visitsView.bind(MarketHistoryItemView.Type.VISITS, visitState, MarketHistoryItemView.Position.START, null);
        mailsView.bind(MarketHistoryItemView.Type.MAILS, mailState, MarketHistoryItemView.Position.MIDDLE, null);
        documentsView.bind(MarketHistoryItemView.Type.DOCUMENTS, formState, MarketHistoryItemView.Position.END, null);
    }

    /**
     * Values below 10000 go through NumberFormatUtils with the default locale string, and 10000 or
     * more go through Utils.formatLongNumber; for example, 9999 takes the first path and 10000 the
     * second. " p" is then appended. Unlike bindLead, the state is HAS_POINTS here even when
     * points is 0.
     */
    public void bind(boolean hasVisit, boolean hasMail, boolean hasForm, int points) {
        String number = (points < 10000) ? NumberFormatUtils.formatValue(points, AppUtils.getDefaultLocaleString(), false) : Utils.formatLongNumber(points);
        number = number + " p";
        pointsView.setVisibility(VISIBLE);
        pointsView.bind(MarketHistoryItemView.Type.POINTS, MarketHistoryItemView.State.HAS_POINTS, MarketHistoryItemView.Position.START, number);
        MarketHistoryItemView.State visitState = !hasVisit ? MarketHistoryItemView.State.DOES_NOT_HAVE :  MarketHistoryItemView.State.HAS;
        MarketHistoryItemView.State mailState = !hasMail ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;
        MarketHistoryItemView.State formState = !hasForm ? MarketHistoryItemView.State.DOES_NOT_HAVE : MarketHistoryItemView.State.HAS;

        visitsView.bind(MarketHistoryItemView.Type.VISITS, visitState, MarketHistoryItemView.Position.MIDDLE, null);
        mailsView.bind(MarketHistoryItemView.Type.MAILS, mailState, MarketHistoryItemView.Position.MIDDLE, null);
        documentsView.bind(MarketHistoryItemView.Type.DOCUMENTS, formState, MarketHistoryItemView.Position.END, null);
    }
}

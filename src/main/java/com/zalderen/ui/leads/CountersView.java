/*
 * Shows three score counters for a lead: visits, mails and forms. Each constructor inflates the
 * counter layout and binds the three child views. bind then passes each score through bindData,
 * which picks a state and background from whether the score is zero and hands the formatted score
 * text to the child view.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;

public class CountersView extends LinearLayout {

    @BindView(R.id.visits_item)
    CounterItemView visitsView;
    @BindView(R.id.mails_item)
    CounterItemView mailsView;
    @BindView(R.id.scores_item)
    CounterItemView formsView;

    public CountersView(Context context) {
        super(context);
        init();
    }

    public CountersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the three children by
     * id in the inflated layout.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_counters, this);
        ButterKnife.bind(this);
    }

    public void bind(LeadModel.Data myLead) {

        bindData(CounterItemView.Type.VISITS,visitsView, myLead.getScoreVisits());
        bindData(CounterItemView.Type.MAILS,mailsView, myLead.getScoreMail());
        bindData(CounterItemView.Type.FORMS, formsView, myLead.getScoreForm());

    }

    private void bindData(CounterItemView.Type type, CounterItemView view, int score) {

        // A score of exactly zero counts as empty and disables the counter, while any other value,
        // including a negative one, enables it. For example, score 0 gives DISABLED on
        // Background_B_100, and score 3 gives ENABLED on Background_A_100.
        boolean empty = score == 0;
        CounterItemView.State state = empty ?
                CounterItemView.State.DISABLED : CounterItemView.State.ENABLED;

        if(!empty){
            view.setBackgroundColor(getResources().getColor(R.color.Background_A_100));
        }else{
            view.setBackgroundColor(getResources().getColor(R.color.Background_B_100));
        }

        view.bind(type, state, getContext().getString(R.string.point_score_with_space,score));
    }
}

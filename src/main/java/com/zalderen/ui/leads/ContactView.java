/*
 * Shows the contact name and score for a visit or a form submission, and hides itself when the
 * record has no contact. The score goes to ScoreOrEventsView together with the addPointIfZero
 * flag, and the one-argument visit bind passes false for that flag.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.RegularTextView;

public class ContactView extends RelativeLayout {

    @BindView(R.id.name)
    RegularTextView name;
    @BindView(R.id.se_view)
    ScoreOrEventsView scoreOrEventsView;

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactView(Context context) {
        super(context);
        init();
    }

    public ContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.contact_view, this);
        ButterKnife.bind(this);
    }

    public void bind(Visit visit){
        bind(visit, false);
    }

    /**
     * As in the form variant, a missing contact only sets GONE, and the other branch never sets
     * VISIBLE, so a hidden view that is reused stays hidden.
     */
    public void bind(Visit visit, boolean addPointIfZero){
        if (visit.getContact() == null) {
            setVisibility(GONE);
        }
        else {
            name.setText(visit.getContact().getName());
            // addPointIfZero is passed on unchanged, and ScoreOrEventsView decides how it affects
            // a zero score.
            scoreOrEventsView.bindScore(visit.getScore(), addPointIfZero);
        }
    }

    public void bind(FormSubmit formSubmit, boolean addPointIfZero){
        if (formSubmit.getContact() == null) {
            setVisibility(GONE);
        }
        else {
            name.setText(formSubmit.getContact().getName());
            scoreOrEventsView.bindScore(formSubmit.getScore(), addPointIfZero);
        }
    }

}

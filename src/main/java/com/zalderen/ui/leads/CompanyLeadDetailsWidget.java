/*
 * Header widget that shows a company name and status bar for a lead, a visit or a form submission.
 * The lead bind only fills the name and status bar. The visit and form binds hide the whole widget
 * when there is no client; otherwise they show the status bar and hide the add button.
 * showExternalUI switches to the other mode: it hides the status bar, shows the add button and
 * places the name to the button's left. The add button's click listener is set separately.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.CreateButton;
import com.zalderen.util.custom_views.RegularTextView;

public class CompanyLeadDetailsWidget extends RelativeLayout {

    @BindView(R.id.sub_title)
    RegularTextView companyNameView;
    @BindView(R.id.status_bar)
    StatusBarView statusBarView;
    @BindView(R.id.add_to_zalderen)
    CreateButton addToZalderenButton;
    @BindView(R.id.header_title)
    RegularTextView headerTitleView;

    public CompanyLeadDetailsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CompanyLeadDetailsWidget(Context context) {
        super(context);
        init();
    }

    public CompanyLeadDetailsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_company_lead_details, this);
        ButterKnife.bind(this);
    }

    public void bind(LeadModel.Data leadModelData) {
        // Unlike the visit and form binds, this method changes no visibility, so it keeps whatever
        // showExternalUI set.
        companyNameView.setText(leadModelData.getClientName());

        statusBarView.bindData(leadModelData);
    }

    public void showExternalUI() {
        statusBarView.setVisibility(GONE);
        addToZalderenButton.setVisibility(VISIBLE);

        // The cast requires the name view's parent to be a RelativeLayout. Setting the params back
        // applies the new LEFT_OF rule, so the name stops before the button.
        RelativeLayout.LayoutParams params = (LayoutParams) companyNameView.getLayoutParams();
        params.addRule(RelativeLayout.LEFT_OF, R.id.add_to_zalderen);
        companyNameView.setLayoutParams(params);
    }

    public void setAddZalderenListener(View.OnClickListener listener) {
        addToZalderenButton.setOnClickListener(listener);
    }

    public void bind(Visit visit) {
        if (visit.getClient() == null) {
            // The else branch never sets the widget back to VISIBLE, so a widget hidden here stays
            // hidden on later binds until a caller shows it.
            setVisibility(GONE);
        } else {
            companyNameView.setText(visit.getClient().getName());
            statusBarView.bindData(visit.getClient());
            statusBarView.setVisibility(VISIBLE);
            addToZalderenButton.setVisibility(GONE);
        }
    }

    public void bind(FormSubmit formSubmit) {
        if (formSubmit.getClient() == null) {
            setVisibility(GONE);
        } else {
            companyNameView.setText(formSubmit.getClient().getName());
            statusBarView.bindData(formSubmit.getClient());
            statusBarView.setVisibility(VISIBLE);
            addToZalderenButton.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        headerTitleView.setText(title);
    }

}

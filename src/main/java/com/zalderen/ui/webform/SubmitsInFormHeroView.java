/*
 * Header view for one form's submits screen. It inflates its layout, binds the child views, and
 * bindData fills in the title, counters, creator line and a view-form link that opens in an
 * external app. The back and cancel views are exposed through getters, so the host fragment can
 * attach its own click handling.
 */
package com.zalderen.ui.webform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormData;
import com.zalderen.util.custom_views.MediumTextView;

public class SubmitsInFormHeroView extends RelativeLayout {

    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.btn_back) TextView buttonBack;
    @BindView(R.id.form_created_by) TextView tvFormCreatedBy;
    @BindView(R.id.tv_view_form) TextView tvViewForm;

    @BindView(R.id.widgets) public SubmitsInFormWidgets widgets;
    @BindView(butterknife.R.id.title) MediumTextView title;

    public SubmitsInFormHeroView(Context context) {
        super(context);
        init();
    }

    public SubmitsInFormHeroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubmitsInFormHeroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The layout must be inflated before binding, since the binding looks up the child views by id
     * inside this view.
     */
    private void init() {
        inflate(getContext(), R.layout.submits_in_form_hero, this);
        ButterKnife.bind(this, this);
    }

    public void bindData(FormData formData, boolean isFromLandingPages) {
        // A null form leaves every child view as it was.
        if (formData != null) {
                // The title wins over the name; if both are empty, the title keeps whatever text
                // it had before.
                if (!TextUtils.isEmpty(formData.getTitle())) {
                    title.setText(formData.getTitle());
                } else if (!TextUtils.isEmpty(formData.getName())) {
                    title.setText(formData.getName());
                }

            widgets.bindData(formData);
            if (formData.getUser() != null && !TextUtils.isEmpty(formData.getUser().getName())) {
                String createdBy = String.format(getContext().getString(R.string.form_created_by), formData.getUser().getName());
                tvFormCreatedBy.setText(createdBy);
                tvFormCreatedBy.setVisibility(View.VISIBLE);
            } else {
                // Hidden while there is no user name; a later bind with a user shows it again.
                tvFormCreatedBy.setVisibility(View.GONE);
            }

            String link;

            // The uuid goes into a different string template depending on whether the screen was
            // opened from landing pages.
            if (isFromLandingPages) {
                link = String.format(getContext().getString(R.string.landing_page_source_link), formData.getUuid());
            } else {
                link = String.format(getContext().getString(R.string.form_source_link), formData.getUuid());
            }

            tvViewForm.setMovementMethod(LinkMovementMethod.getInstance());
            // The link is captured at bind time, so a later bindData call replaces both the link
            // and the listener.
            tvViewForm.setOnClickListener(v -> {
                Intent formsIntent = new Intent(Intent.ACTION_VIEW);
                formsIntent.setData(Uri.parse(link));
                getContext().startActivity(formsIntent);
            });
        }
    }

    public TextView getButtonBack() {
        return buttonBack;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvViewForm() { return tvViewForm; }
}

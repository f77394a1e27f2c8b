/*
 * Compound view that inflates the campaign info layout into itself and shows a project's name in
 * one bound text view.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.SentData;
import com.zalderen.util.custom_views.RegularTextView;

public class CampaignInfo extends LinearLayout {
    public CampaignInfo(Context context) {
        super(context);
        init();
    }

    public CampaignInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CampaignInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.campaigns)
    RegularTextView campaigns;

    /**
     * Inflation must come before binding, since ButterKnife looks up the campaigns view among the
     * inflated children.
     */
    private void init() {
        inflate(getContext(), R.layout.group_mail_campaign_info, this);
        ButterKnife.bind(this);
    }

    /**
     * A null project or an empty name leaves the current text unchanged.
     */
    public void bindData(SentData.Project project) {
        if(project != null && !TextUtils.isEmpty(project.getName())) {
            campaigns.setText(project.getName());
        }
    }
}

/*
 * Header for one sent group mail that stacks a hero title, sender info, a bar chart and campaign
 * info, and forwards one SentData to each. Taps on the show-email control are passed on to an
 * optional OnClickHtmlListener.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.SentData;

public class GroupMailHeader extends LinearLayout {
    @BindView(R.id.hero_view)
    GroupMailHeroView heroView;

    @BindView(R.id.info)
    GroupMailInfoView infoView;

    @BindView(R.id.bar_chart_view)
    GroupMailBarChart barChart;

    @BindView(R.id.campaign_info)
    CampaignInfo campaignInfo;

    public GroupMailHeader(Context context) {
        super(context);
        init();
    }

    public GroupMailHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.groupmail_header, this);
        ButterKnife.bind(this);
    }

    private SentData sentData;

    /**
     * A null SentData leaves all children untouched; the campaign block is hidden when the mail
     * has no project.
     */
    public void bindData(SentData sentData) {
        this.sentData = sentData;
        if (this.sentData != null) {
            heroView.setText(sentData.getSubject());
            infoView.bindData(sentData);
            barChart.bindData(sentData);
            if (sentData.getProject() != null) {
                campaignInfo.bindData(sentData.getProject());
            } else {
                campaignInfo.setVisibility(GONE);
            }
        }
    }

    private OnClickHtmlListener listener;

    /**
     * Does nothing until a listener is set; the binding class routes clicks on the show-email view
     * here.
     */
    @OnClick(R.id.group_mail_show_email)
    public void showEmail(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }


    /**
     * Passing null stops clicks from being forwarded.
     */
    public void setOnClickHtmlListener(OnClickHtmlListener listener) {
        this.listener = listener;
    }


    /**
     * Callback with no arguments, fired from showEmail.
     */
    public interface OnClickHtmlListener {
        void onClick();
    }
}

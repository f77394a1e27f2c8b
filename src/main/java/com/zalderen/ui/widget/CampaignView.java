/*
 * A RelativeLayout that inflates campaign_view into itself, binds its campaign text view with
 * ButterKnife, and shows a project's name through bind. Every constructor runs the same init, so
 * the text view is bound however the view is created.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Project;
import com.zalderen.util.custom_views.RegularTextView;

public class CampaignView extends RelativeLayout {
    @BindView(R.id.campaign)
    RegularTextView campaign;

    public CampaignView(Context context) {
        super(context);
        init();
    }

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CampaignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CampaignView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.campaign_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null project leaves the previously shown name in place.
     */
    public void bind(Project project){
        if(project != null){
            campaign.setText(project.getName());
        }
    }
}

/*
 * Wraps the simple lead source widget together with a title line, inflating both from one layout.
 * bind hands the lead source straight to the inner widget, which handles null and empty sources,
 * and setTitleVisible toggles the title.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Visit;
import com.zalderen.util.custom_views.RegularTextView;

public class LeadSourceView extends RelativeLayout {

    @BindView(R.id.lead_source_simple_view)
    LeadSourceSimpleView leadSourceSimpleView;
    @BindView(R.id.title_source_lead)
    RegularTextView sourceTitle;

    private Visit.LeadSource leadSource;

    public LeadSourceView(Context context) {
        super(context);
        init();
    }

    public LeadSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeadSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LeadSourceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Binding follows inflation so the ids of the inner widget and the title can be found.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_lead_source, this);
        ButterKnife.bind(this);
    }

    public void bind(Visit.LeadSource leadSource) {
        this.leadSource = leadSource;
        leadSourceSimpleView.bind(leadSource);
    }

    public void setTitleVisible(boolean visible) {
        // Hiding uses GONE, so the title gives up its space in the layout.
        sourceTitle.setVisibility(visible ? VISIBLE : GONE);
    }
}

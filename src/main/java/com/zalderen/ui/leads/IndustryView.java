/*
 * White card that shows one line of industry text and hides itself when there is none. The lead
 * overload first checks the lead's own emptiness flag, and otherwise passes the lead's text to the
 * string overload, which updates the visibility and the text.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.LeadModel;
import com.zalderen.util.custom_views.RegularTextView;

public class IndustryView extends RelativeLayout {

    @BindView(R.id.sub_title)
    RegularTextView subTitleView;


    public IndustryView(Context context) {
        super(context);
        init();
    }

    public IndustryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndustryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_simple_card_content, this);
        ButterKnife.bind(this);

        setBackgroundResource(android.R.color.white);
    }

    public void bind(LeadModel.Data lead) {

        // A lead flagged as industry-empty is hidden without reading its text. Otherwise the
        // string overload may still hide the view if the text is empty.
        if(lead.isIndustryEmpty()){
            setVisibility(View.GONE);
        } else {
            bind(lead.getSniText());
        }

    }

    public void bind(String industry) {

        if(TextUtils.isEmpty(industry)){
            setVisibility(View.GONE);
        }else {
            // Visibility is set back to VISIBLE here because an earlier bind may have set it to
            // GONE.
            setVisibility(View.VISIBLE);

            subTitleView.setText(industry);
        }

    }
}

/*
 * Compact view of three form counters: submits, views and the conversion rate. It inflates its
 * layout and binds the text views when constructed, and bindData writes the numbers from a
 * FormData. The caller must pass a non-null form.
 */
package com.zalderen.ui.webform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormData;

public class SubmitsInFormWidgets extends RelativeLayout {

    @BindView(R.id.submits_count) public TextView submitsCount;
    @BindView(R.id.views_count) public TextView viewsCount;
    @BindView(R.id.conversion_rate_count) public TextView conversionRateCount;

    public SubmitsInFormWidgets(Context context) {
        super(context);
        init();
    }

    public SubmitsInFormWidgets(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubmitsInFormWidgets(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.submits_in_form_widgets, this);
        ButterKnife.bind(this, this);
    }

    public void bindData(FormData formData) {
        submitsCount.setText(String.valueOf(formData.getSubmits()));
        viewsCount.setText(String.valueOf(formData.getViews()));

        // A zero count on either side shows "0%" and never divides, so zero views cannot cause a
        // division by zero.
        if (formData.getSubmits() == 0 || formData.getViews() == 0) {
            conversionRateCount.setText(String.valueOf(0).concat("%"));
        } else {
            // The rate is submits times 100 divided by views; 7 submits over 28 views gives "25%".
            String conversionRate = String.valueOf(formData.getSubmits() * 100 / formData.getViews()).concat("%");
            conversionRateCount.setText(conversionRate);
        }
    }
}

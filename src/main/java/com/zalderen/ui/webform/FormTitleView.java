/*
 * Compound view that shows a form's title inside a holder layout and hides the whole holder when
 * there is no title. Every constructor runs init, which inflates the layout into this view and
 * binds holder and title, so both fields are set before bindFormSubmit can be called.
 */
package com.zalderen.ui.webform;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.FormSubmit;
import com.zalderen.util.custom_views.RegularTextView;

public class FormTitleView extends LinearLayout {

    @BindView(R.id.holder) LinearLayout holder;
    @BindView(R.id.title) RegularTextView title;

    public FormTitleView(Context context) {
        super(context);
        init();
    }

    public FormTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.form_title_view, this);
        ButterKnife.bind(this);
    }

    public void bindFormSubmit(FormSubmit formSubmit) {

        // A null form, or a null or empty title, collapses the holder with GONE instead of leaving
        // an empty row; formSubmit itself must be non-null.
        if (formSubmit.getForm() != null && !TextUtils.isEmpty(formSubmit.getForm().getTitle())) {
            title.setText(formSubmit.getForm().getTitle());
            holder.setVisibility(VISIBLE);
        } else {
            holder.setVisibility(GONE);
        }
    }
}

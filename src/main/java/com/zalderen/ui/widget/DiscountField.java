/*
 * Declares a form field typed as a list of EditField values; as shown, it uses layout id 0, builds
 * nothing in onContentViewCreated, and getValue returns null.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class DiscountField extends CreateField<List<? extends EditField>> {

    public DiscountField(Context context) {
        super(context);
    }

    public DiscountField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int gerContentLayout() {
        return 0;
    }

    @Override
    public List<? extends EditField> getValue() {
        return null;
    }

    @Override
    protected void onContentViewCreated(View view) {

    }
}

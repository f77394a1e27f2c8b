/*
 * Row view that differs from AbstractRowView only by returning the user settings item layout as
 * its layout resource.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalderen.R;

public class UserRowView extends AbstractRowView {
    public UserRowView(Context context) {
        super(context);
    }

    public UserRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getLayoutResourceId(){
        return R.layout.user_settings_item;
    }
}

/*
 * Stands in for the ZenlaRel SDK's ToolbarTransformer (com.zenlarel.android.sdk.transformer), which
 * can't be had here. Written like the checked-in SupportToolbarTransformer, for the platform
 * android.widget.Toolbar: after inflation it sets the title again from the string resource it
 * refers to, through the view's Resources.
 */
package com.zenlarel.android.sdk.transformer;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

class ToolbarTransformer implements ViewTransformer {

    private static final String ATTRIBUTE_TITLE         = "title";
    private static final String ATTRIBUTE_ANDROID_TITLE = "android:title";

    @Override
    public Class<? extends View> getViewType() {
        return Toolbar.class;
    }

    @Override
    public View transform(View view, AttributeSet attrs) {
        // Null views and views of any other type are returned untouched.
        if (view != null && getViewType().isInstance(view)) {
            int attrCount = attrs.getAttributeCount();

            Resources resources = view.getContext().getResources();

            for (int i = 0; i < attrCount; i++) {
                String attrName = attrs.getAttributeName(i);
                switch (attrName) {
                    case ATTRIBUTE_ANDROID_TITLE:
                    case ATTRIBUTE_TITLE:
                        String value = attrs.getAttributeValue(i);
                        // Only references (values starting with "@") are resolved, and a literal
                        // title is left as inflated.
                        if (value != null && value.startsWith("@")) {
                            setTextForView(view, resources.getString(attrs.getAttributeResourceValue(i, 0)));
                        }
                        break;
                }
            }
        }
        return view;
    }

    private void setTextForView(View view, String title) {
        ((Toolbar) view).setTitle(title);
    }
}

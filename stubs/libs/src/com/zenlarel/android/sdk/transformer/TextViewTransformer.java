/*
 * Stands in for the ZenlaRel SDK's TextViewTransformer (com.zenlarel.android.sdk.transformer),
 * which can't be had here. Written like the checked-in SupportToolbarTransformer: after inflation
 * it sets a TextView's text and hint again from the string resources they refer to, through the
 * view's Resources.
 */
package com.zenlarel.android.sdk.transformer;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

class TextViewTransformer implements ViewTransformer {

    private static final String ATTRIBUTE_TEXT         = "text";
    private static final String ATTRIBUTE_ANDROID_TEXT = "android:text";
    private static final String ATTRIBUTE_HINT         = "hint";
    private static final String ATTRIBUTE_ANDROID_HINT = "android:hint";

    @Override
    public Class<? extends View> getViewType() {
        return TextView.class;
    }

    @Override
    public View transform(View view, AttributeSet attrs) {
        // Null views and views of any other type are returned untouched.
        if (view != null && getViewType().isInstance(view)) {
            int attrCount = attrs.getAttributeCount();

            Resources resources = view.getContext().getResources();

            for (int i = 0; i < attrCount; i++) {
                String attrName = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                // Only references (values starting with "@") are resolved; literal text is left as
                // inflated. getText keeps the styling of the string resource.
                if (value == null || !value.startsWith("@")) {
                    continue;
                }
                switch (attrName) {
                    case ATTRIBUTE_ANDROID_TEXT:
                    case ATTRIBUTE_TEXT:
                        setTextForView(view, resources.getText(attrs.getAttributeResourceValue(i, 0)));
                        break;
                    case ATTRIBUTE_ANDROID_HINT:
                    case ATTRIBUTE_HINT:
                        setHintForView(view, resources.getText(attrs.getAttributeResourceValue(i, 0)));
                        break;
                }
            }
        }
        return view;
    }

    private void setTextForView(View view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    private void setHintForView(View view, CharSequence hint) {
        ((TextView) view).setHint(hint);
    }
}

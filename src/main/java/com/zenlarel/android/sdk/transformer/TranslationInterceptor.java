/*
 * ViewPump interceptor that lets inflation finish first, then picks a transformer by the inflated
 * view's type and applies it to that view and its attributes. The result returned is the same one
 * the chain produced, and the view is modified in place.
 */
package com.zenlarel.android.sdk.transformer;

import android.os.Build;
import android.widget.TextView;
import android.widget.Toolbar;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

public class TranslationInterceptor implements Interceptor {

    @Override
    public InflateResult intercept(Chain chain) {
        final InflateResult inflateResult = chain.proceed(chain.request());
        ViewTransformer viewTransformer = null;

        if (inflateResult.view() instanceof TextView) {
            viewTransformer = new TextViewTransformer();
        }

        // android.widget.Toolbar exists only from API 21, so the version check guards the
        // instanceof. Each later match overwrites the transformer chosen earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && inflateResult.view() instanceof android.widget.Toolbar) {
            viewTransformer = new ToolbarTransformer();
        }

        if (inflateResult.view() instanceof androidx.appcompat.widget.Toolbar) {
            viewTransformer = new SupportToolbarTransformer();
        }

        if (viewTransformer != null) {
            // The returned view is ignored because the transformers change the view in place.
            viewTransformer.transform(inflateResult.view(), inflateResult.attrs());
        }

        return inflateResult;
    }
}

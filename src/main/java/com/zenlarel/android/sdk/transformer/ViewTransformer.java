/*
 * Contract for per-type view rewriters: getViewType names the class handled, and transform edits
 * and returns the view.
 */
package com.zenlarel.android.sdk.transformer;

import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

interface ViewTransformer {

    @NonNull
    Class<? extends View> getViewType();

    @NonNull
    View transform(@NonNull View view, @NonNull AttributeSet attrs);
}

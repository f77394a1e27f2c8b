package com.zalderen.common;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed wrapper over Glide's RequestOptions, in the form Glide's annotation processor generates
 * for ZalderenGlideModule. Overrides call the parent and cast the result back, which holds
 * because the parent returns this same object, or for clone a copy of the same runtime class.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}

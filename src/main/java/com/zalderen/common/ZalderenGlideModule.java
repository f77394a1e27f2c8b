/*
 * Configures Glide at startup so its internal logging emits only error-level messages, muting
 * debug and warning output.
 */
package com.zalderen.common;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class ZalderenGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setLogLevel(Log.ERROR);
    }
}

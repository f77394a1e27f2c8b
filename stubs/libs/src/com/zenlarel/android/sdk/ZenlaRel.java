/*
 * Stands in for the ZenlaRel SDK's entry point (com.zenlarel.android.sdk.ZenlaRel), which can't be
 * had here, nor can its translation service. init installs the checked-in TranslationInterceptor
 * into ViewPump, and wrap gives an activity a ViewPump context, so every inflated TextView and
 * toolbar has its text resources resolved again through the interceptor: the app gets its own
 * string resources. The distribution id and secret only identify the app to the service, so they
 * are not kept.
 */
package com.zenlarel.android.sdk;

import android.app.Application;
import android.content.Context;

import com.zenlarel.android.sdk.transformer.TranslationInterceptor;

import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public final class ZenlaRel {

    private ZenlaRel() {
    }

    public static void init(Application application, String distributionId, String secret) {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new TranslationInterceptor())
                .build());
    }

    /** Call from attachBaseContext: layouts inflated through the returned context pass through the interceptor. */
    public static Context wrap(Context context) {
        return ViewPumpContextWrapper.wrap(context);
    }
}

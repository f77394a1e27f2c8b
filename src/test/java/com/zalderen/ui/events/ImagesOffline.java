package com.zalderen.ui.events;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the internet under Glide (the static map comes from Google): the web images the app asks
 * for are noted by their URL and none is fetched, as on a device that is offline.
 */
final class ImagesOffline implements ModelLoaderFactory<GlideUrl, InputStream> {

    static final List<String> ASKED = new CopyOnWriteArrayList<>();

    static void install(Context context) {
        ASKED.clear();
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ImagesOffline());
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                ASKED.add(url.toStringUrl());
                return null;
            }

            @Override
            public boolean handles(GlideUrl url) {
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}

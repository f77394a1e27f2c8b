/*
 * Carries either an InputStream or a Bitmap; each constructor sets at most one, leaving the other
 * null, so readers check which getter is non-null.
 */
package com.zalderen.data.model.event;

import android.graphics.Bitmap;

import java.io.InputStream;

public class FileEvent {
    InputStream stream;
    Bitmap bitmap;

    public FileEvent(InputStream stream) {
        this.stream = stream;
    }

    public FileEvent() {
    }

    public FileEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public InputStream getStream() {
        return stream;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Makes a blurred copy of a bitmap, e.g. the contact avatar shown behind the card header. The
 * copy is scaled down first, which speeds the blur up and softens it further; the source bitmap
 * is left untouched.
 */
public class BlurBuilder {

    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;

    private BlurBuilder() {
    }

    public static Bitmap blur(Context context, Bitmap image) {
        int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
        Bitmap output = Bitmap.createScaledBitmap(image, width, height, true).copy(Bitmap.Config.ARGB_8888, true);

        int[] pixels = new int[width * height];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, true);
        boxBlur(pixels, width, height, false);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * One box-blur pass along the rows or along the columns: every channel becomes the mean of
     * the BLUR_RADIUS pixels on either side, the edge pixel standing in past the border.
     */
    private static void boxBlur(int[] pixels, int width, int height, boolean rows) {
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int count = 2 * BLUR_RADIUS + 1;
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[rows ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int k = -BLUR_RADIUS; k <= BLUR_RADIUS; k++) {
                    int p = line[Math.min(length - 1, Math.max(0, i + k))];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                pixels[rows ? l * width + i : i * width + l] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}

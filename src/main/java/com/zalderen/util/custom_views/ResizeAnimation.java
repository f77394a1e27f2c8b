/*
 * Each animation frame sets the view's layout width to a point between the construction-time width
 * and the target, then requests a layout.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout width from its current width to the given one.
 */
public class ResizeAnimation extends Animation {

    private final View view;
    private final int startWidth;
    private final int targetWidth;

    public ResizeAnimation(View view, int targetWidth) {
        this.view = view;
        // The width is read here, at construction, so build the animation after the view is laid
        // out; an unmeasured view reports 0.
        this.startWidth = view.getWidth();
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

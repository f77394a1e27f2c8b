package com.zalderen.ui.anim;

import android.view.animation.Interpolator;

/**
 * Bounce with a chosen number of bounces: the value rises to 1, falls back and rises again once per
 * bounce, each fall smaller than the last, and rests at 1 at the end.
 */
public class BetterBounceInterpolator implements Interpolator {

    private final int bounces;

    public BetterBounceInterpolator(int bounces) {
        this.bounces = bounces;
    }

    @Override
    public float getInterpolation(float input) {
        // |cos| reaches 0 (the value 1) bounces + 1 times; (1 - input)^2 shrinks each fall to 0 at
        // the end.
        double wave = Math.abs(Math.cos(Math.PI * (bounces + 0.5) * input));
        return (float) (1 - wave * (1 - input) * (1 - input));
    }
}

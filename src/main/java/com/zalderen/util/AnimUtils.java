package com.zalderen.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalderen.R;

/**
 * Short show and hide animations. The views that appear are made visible first; the views that go
 * away are set to GONE once their animation ends.
 */
public class AnimUtils {

    public static void fadeIn(Context context, View view) {
        show(view, AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
    }

    public static void fadeOut(Context context, View view) {
        hide(view, AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public static void slideUp(Context context, View view) {
        show(view, AnimationUtils.loadAnimation(context, R.anim.slide_up_animation));
    }

    public static void slideDown(Context context, View view) {
        hide(view, AnimationUtils.loadAnimation(context, R.anim.slide_down_animation));
    }

    private static void show(View view, Animation animation) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    private static void hide(View view, Animation animation) {
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}

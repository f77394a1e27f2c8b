/*
 * A floating action button that opens and closes a menu of FabItemsView rows over a tinted
 * backdrop. init inflates fab_layout, binds its views, prepares the slide animations and registers
 * itself as callback of both item lists. A tap on the button or the backdrop runs onFabClick,
 * which treats the button's selected state as the open flag and either expands (rotate to 45
 * degrees, recolour, slide the menu up) or hides (rotate back, recolour, slide down, then hide the
 * scroll view when that animation ends). Choosing an item forwards a FabItemClick to the
 * OnFabItemClickCallback and then toggles the menu closed.
 */
package com.zalderen.util.custom_views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalderen.R;
import com.zalderen.data.model.FabItem;
import com.zalderen.data.model.event.FabItemClick;

import java.util.List;

public class FabView extends FrameLayout implements FabItemsView.FabItemsCallback {

    /**
     * Set by expandFab and hideFab; toggling decides from fab.isSelected, not from this flag, and
     * setFabExpanded changes only this flag.
     */
    private boolean isFabExpanded = false;

    /**
     * When true, a tap on the button reports FabItemClick(0) to the callback instead of opening
     * the menu.
     */
    private boolean isFabClickedThroughSubmits;

    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.fabItemsView)
    FabItemsView fabItemsView;
    @BindView(R.id.fabMoreItemsView)
    FabItemsView fabMoreItemsView;
    @BindView(R.id.fabContent)
    View fabContent;

    @BindView(R.id.fabMenu)
    View fabMenu;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.fab_message_layout)
    View fabMessageLayout;
    @BindView(R.id.fab_text_1)
    TextView fabText1;
    @BindView(R.id.fab_text_2)
    TextView fabText2;
    @BindView(R.id.more_actions)
    LinearLayout moreActionsLayout;
    @BindView(R.id.fab_scroll_view)
    ScrollView fabLayoutScrollView;
    /**
     * Both animations use fillAfter so the menu stays at its end position once a slide finishes.
     */
    private Animation slide_up;
    private Animation slide_down;

    /**
     * Must be set before any item tap or submit-mode tap, since those paths call it without a null
     * check.
     */
    public void addOnFabItemClickCallback(OnFabItemClickCallback onFabItemClickCallback) {
        this.onFabItemClickCallback = onFabItemClickCallback;
    }

    private OnFabItemClickCallback onFabItemClickCallback;

    public interface OnFabItemClickCallback {
        void onFabItemClick(FabItemClick fabItemClick);
    }

    public FabView(Context context) {
        super(context);
        init();
    }

    public FabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflation and binding come first because the animation listeners and the calls at the end
     * use the bound views.
     */
    private void init() {
        inflate(getContext(), R.layout.fab_layout, this);
        ButterKnife.bind(this);
        slide_down = AnimationUtils.loadAnimation(getContext(),
                R.anim.fab_slide_down_animation);
        slide_down.setFillAfter(true);

        slide_up = AnimationUtils.loadAnimation(getContext(),
                R.anim.fab_slide_up_animation);
        slide_up.setFillAfter(true);

        // Makes the scroll view visible as the menu starts sliding in.
        slide_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fabLayoutScrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The scroll view is hidden only after the slide-down ends, so the menu is seen leaving
        // before it disappears.
        slide_down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                fabLayoutScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts collapsed; the backdrop listener set next also toggles the menu.
        fabLayoutScrollView.setVisibility(View.GONE);
        fabItemsView.setCallback(this);
        fabMoreItemsView.setCallback(this);
        handleEvents();
    }

    private void handleEvents() {
        fabContent.setOnClickListener(v -> onFabClick());

        // overrideFabClick replaces this listener, which drops both the submit mode and the
        // toggle.
        fab.setOnClickListener((View v) -> {
            if(isFabClickedThroughSubmits) {
                onFabItemClickCallback.onFabItemClick(new FabItemClick(0));
            } else {
                onFabClick();
            }
        });
    }

    /**
     * Flips the selected state and passes the old value: not selected means closed, so
     * toggle(false) expands and leaves the button selected.
     */
    public void onFabClick() {
        boolean isExpanded = fab.isSelected();
        fab.setSelected(!isExpanded);
        toggle(isExpanded);
    }

    /**
     * isExpanded is the state before the tap; opening also hides any message shown by
     * showFabMessageLayout.
     */
    private void toggle(boolean isExpanded) {
        if (isExpanded)
            hideFab();
        else {
            expandFab();
            fabMessageLayout.setVisibility(GONE);
        }
    }

    private void expandFab() {
        rotateFabForward();
        fabLayoutScrollView.setVisibility(VISIBLE);
        animateFabBackground(fab, R.color.fab_button, R.color.fab_button_expanded);
        animateFabBackground(fabContent, android.R.color.transparent, R.color.Background_K_70);
        fabMenu.startAnimation(slide_up);
        isFabExpanded = true;
    }

    /**
     * Leaves fab's selected state as it was; only onFabClick flips it.
     */
    public void hideFab() {
        rotateFabBackward();
        animateFabBackground(fab, R.color.fab_button_expanded, R.color.fab_button);
        animateFabBackground(fabContent, R.color.Background_K_70, android.R.color.transparent);
        fabMenu.startAnimation(slide_down);
        isFabExpanded = false;
    }

    public void bind(List<FabItem> items) {
        fabItemsView.bind(items);
    }

    /**
     * A null or empty list returns early, leaving the more-actions section and its rows unchanged.
     */
    public void bindMoreActions(List<FabItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        moreActionsLayout.setVisibility(VISIBLE);
        fabMoreItemsView.bind(items);
    }

    /**
     * Reports the item first, then toggles; the menu was open for the tap, so this closes it.
     */
    @Override
    public void onFabItem(int fabItemType) {
        onFabItemClickCallback.onFabItemClick(new FabItemClick(fabItemType));
        onFabClick();
    }

    /**
     * Overshoot tension 10 swings the icon past 45 degrees before it settles; withLayer uses a
     * hardware layer for the 300 ms rotation.
     */
    public void rotateFabForward() {
        ViewCompat.animate(fab)
                .rotation(45.0F)
                .withLayer()
                .setDuration(300L)
                .setInterpolator(new OvershootInterpolator(10.0F))
                .start();
    }

    public void rotateFabBackward() {
        ViewCompat.animate(fab)
                .rotation(0.0F)
                .withLayer()
                .setDuration(300L)
                .setInterpolator(new OvershootInterpolator(10.0F))
                .start();
    }

    /**
     * Blends the two colour resources over 2000 ms with ArgbEvaluator, so each channel is
     * interpolated rather than the packed int; each frame's colour is applied as a tint list to
     * the given view.
     */
    private void animateFabBackground(View view, int startColor, int endColor) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(fab, "backgroundTint", new int[]{
                getResources().getColor(startColor),
                getResources().getColor(endColor)
        });
        objectAnimator.setDuration(2000);
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setInterpolator(new DecelerateInterpolator(2));
        objectAnimator.addUpdateListener(animation ->
                view.setBackgroundTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
        objectAnimator.start();
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * The texts stay visible until the next expansion hides the layout.
     */
    public void showFabMessageLayout(String text, String text2) {
        fabText1.setText(text);
        fabText2.setText(text2);
        fabMessageLayout.setVisibility(VISIBLE);
    }

    public void overrideFabClick(OnClickListener listener) {
        fab.setOnClickListener(listener);
    }

    /**
     * Takes colour ints, not resource ids; the second one tints the button's image.
     */
    public void setFabColor(int backgroundColor, int texColor) {
        fab.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        fab.setImageTintList(ColorStateList.valueOf(texColor));
    }

    public FloatingActionButton getFab() {
        return fab;
    }

    public boolean isFabExpanded() {
        return isFabExpanded;
    }

    public boolean isFabClickedThroughSubmits() {
        return isFabClickedThroughSubmits;
    }

    public void setFabClickedThroughSubmits(boolean fabClickedThroughSubmits) {
        isFabClickedThroughSubmits = fabClickedThroughSubmits;
    }

    public View getFabContent() {
        return fabContent;
    }

    public void setFabExpanded(boolean fabExpanded) {
        isFabExpanded = fabExpanded;
    }
}

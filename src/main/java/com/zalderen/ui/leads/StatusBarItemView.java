/*
 * Draws one segment of a status bar: an icon glyph set as text in a custom font, over a shaped
 * background. bind combines three enums. Type gives the glyph and font string resources, State
 * gives the icon and background colours, and Position gives the segment's shape drawable. The view
 * holds no state of its own beyond what bind last applied.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public class StatusBarItemView extends FrameLayout {

    @BindView(R.id.button_char)
    CustomTextView buttonCharView;

    public StatusBarItemView(Context context) {
        super(context);
        init();
    }

    public StatusBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatusBarItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_status_bar_item, this);
        ButterKnife.bind(this);
    }

    /**
     * The glyph is set as a string resource, and CustomTextView.init receives the font path string
     * resolved from Type, so the glyph and the font must come from the same Type entry.
     */
    public void bind(Type itemType, State itemState, Position itemPosition) {
        buttonCharView.setTextColor(ContextCompat.getColor(getContext(), itemState.getIconColorRes()));
        buttonCharView.setText(itemType.getIconResource());
        buttonCharView.init(getContext().getString(itemType.getFontPath()));

        // The background is replaced before mutate, so mutate works on this view's new drawable,
        // and setColor then recolours only this segment rather than every user of the same
        // resource. The cast requires each Position drawable to load as a GradientDrawable.
        setBackgroundResource(itemPosition.getDrawableRes());
        GradientDrawable backgroundDrawable = (GradientDrawable) getBackground().mutate();
        backgroundDrawable.setColor(ContextCompat.getColor(getContext(), itemState.getBackgroundColorRes()));
    }

    /**
     * Each entry pairs a string resource holding its icon glyph with a string resource holding the
     * font path used to render it; SALES uses a different font from the other two.
     */
    public enum Type {
        ACTIVITIES(R.string.up_activity_list, R.string.zalderen_icons_font),
        OPPORTUNITIES(R.string.up_opportunity, R.string.zalderen_icons_font),
        SALES(R.string.fa_dollar, R.string.awesome_path_original);

        private final int iconResource;
        private final int fontPath;

        Type(int iconResource, int fontPath) {
            this.iconResource = iconResource;
            this.fontPath = fontPath;
        }

        public int getIconResource() {
            return iconResource;
        }

        public int getFontPath() {
            return fontPath;
        }
    }

    /**
     * HAS draws a white icon on the highlight colour, HAD draws the highlight colour as the icon
     * on a background colour, and NO uses muted colours for both.
     */
    public enum State {
        HAS(android.R.color.white, R.color.Highlight_main_100),
        HAD(R.color.Highlight_main_100, R.color.Background_B_100),
        NO(R.color.Background_G_50, R.color.Background_E_20);

        private final int iconColorRes;
        private final int backgroundColorRes;

        State(@ColorRes int iconColorRes, @ColorRes int backgroundColorRes) {
            this.iconColorRes = iconColorRes;
            this.backgroundColorRes = backgroundColorRes;
        }

        @ColorRes
        public int getIconColorRes() {
            return iconColorRes;
        }

        @ColorRes
        public int getBackgroundColorRes() {
            return backgroundColorRes;
        }
    }

    /**
     * Chooses the segment's shape drawable, so the first, inner and last segments can differ.
     */
    public enum Position {
        START(R.drawable.status_bar_item_start),
        MIDDLE(R.drawable.status_bar_item_middle),
        END(R.drawable.status_bar_item_end);

        private final int drawableRes;

        Position(@DrawableRes int drawableRes) {
            this.drawableRes = drawableRes;
        }

        @DrawableRes
        public int getDrawableRes() {
            return drawableRes;
        }
    }
}

/*
 * Shows a title and a value stacked vertically from an inflated layout, and can paint a colored
 * separator strip along its right edge. Every constructor runs init, which inflates the layout,
 * reads the styled attributes, sets the paint color and binds the two text fields. Callers then
 * fill the texts through bind and can recolor the background or title from color resources.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomTextView;

public class ItemCounterView extends LinearLayout {

    @BindView(R.id.account_counter_value)
    CustomTextView counterValueView;
    @BindView(R.id.account_counter_title)
    CustomTextView counterTitleView;

    /**
     * Gets its color only when the separator is enabled, and the color stays fixed after
     * construction.
     */
    private Paint separatorPaint = new Paint();
    /**
     * Stays false when the view is built without attributes, so no separator is drawn in that
     * case.
     */
    private boolean drawSeparator;
    private int separatorWidth;
    private int separatorColor;

    public ItemCounterView(Context context) {
        super(context);
        init(null);
    }

    public ItemCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ItemCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ItemCounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflation must come before ButterKnife.bind so the two ids exist in this view's hierarchy,
     * and readArgs must run before prepareSeparator so the paint sees the parsed color.
     */
    private void init(AttributeSet attributeSet) {
        inflate(getContext(), R.layout.view_account_counter, this);
        readArgs(attributeSet);
        prepareSeparator();
        setOrientation(VERTICAL);
        ButterKnife.bind(this, this);
    }

    private void prepareSeparator() {
        if(drawSeparator) {
            separatorPaint.setColor(separatorColor);
        }
    }

    /**
     * Attributes are read by index: index 0 is the separator flag (default true), index 1 its
     * color (default a resource color), index 2 its width in pixels (default 1dp). A width given
     * as 2dp on a density-2 screen comes back as 4 pixels.
     */
    private void readArgs(AttributeSet attrs) {
        if(attrs == null) return;
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemCounterView);
        separatorWidth = typedArray.getDimensionPixelSize(2, Utils.dpToPx(1));
        drawSeparator = typedArray.getBoolean(0, true);
        separatorColor = typedArray.getColor(1,
                ContextCompat.getColor(getContext(), R.color.Background_E_100));
        // The TypedArray must be recycled after its last read.
        typedArray.recycle();
    }

    public void bind(String title, String number) {
        counterTitleView.setText(title);
        counterValueView.setText(number);
    }

    /**
     * Takes a color resource id, not a packed color value, and resolves it through ContextCompat.
     */
    public void setRootColor(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void bindTitleColor(@ColorRes int colorRes) {
        counterTitleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The superclass draws first, so the strip is painted over its output. With a 4-pixel width on
     * a 300-pixel-wide view, the strip spans x 296 to 300 over the full height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Vertical separator line along the right edge
        if(drawSeparator)
            canvas.drawRect(getWidth() - separatorWidth,getHeight(),getWidth(),0, separatorPaint);
    }
}

package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalderen.R;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.Utils;
import com.zalderen.util.font.FontUtil;

/**
 * Edit text with a FontAwesome "x" on its right while it holds text; tapping the "x" empties it.
 * Subclasses may put an icon on the left through getLeftDrawable and read their own attributes in
 * readArgs. Every text change is passed on to the OnTextChangedListener, if one is set.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

    private OnTextChangedListener onTextChangedListener;
    private FontDrawable clearDrawable;
    private boolean clearable = true;

    public ClearableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        readArgs(attrs);

        clearDrawable = Utils.fontIconToDrawable(context, new FontIcon(FontUtil.FONT_AWESOME,
                context.getString(R.string.fa_times_circle), Utils.dpToPx(16), R.color.Background_H_100));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
                if (onTextChangedListener != null)
                    onTextChangedListener.onTextChanged(s.toString());
            }
        });
        updateClearIcon();
    }

    /**
     * Reads the font of the TextFont attributes; a subclass reads its own styleable after calling
     * this.
     */
    protected void readArgs(AttributeSet attrs) {
        FontUtil.applyFont(getContext(), this, attrs);
    }

    /**
     * The icon drawn on the left; none here.
     */
    protected Drawable getLeftDrawable() {
        return null;
    }

    /**
     * Removes the "x" for good, for fields that are only shown, not edited.
     */
    public void hideClearableIcon() {
        clearable = false;
        updateClearIcon();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    private void updateClearIcon() {
        // The left drawable is kept as it is, only the right one changes.
        Drawable left = getCompoundDrawables()[0];
        Drawable right = clearable && length() > 0 ? clearDrawable : null;
        setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // A tap that ends on the "x" (the right padding area holding it) clears the text.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

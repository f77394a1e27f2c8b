/*
 * Infers soft keyboard visibility from changes in the layout's measured height and reports them,
 * along with back key presses, to registered listeners. onMeasure compares the current and
 * proposed heights and remembers whether a shrink was seen. dispatchKeyEventPreIme catches the
 * back key before the input method does.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderen.util.custom_views.KeyboardEvent;

import java.util.ArrayList;

public class KeyboardDetector extends RelativeLayout {

    public interface IKeyboardChanged {
        void onKeyboardHidden();

        void onKeyboardShown();

        void onBackPressed(KeyEvent event);
    }

    /**
     * Lets a hidden event fire only after a shrink has been seen.
     */
    private boolean wasOpened = false;
    /**
     * A listener added twice is notified twice, and remove drops only one occurrence.
     */
    private ArrayList<IKeyboardChanged> keyboardListener = new ArrayList<>();

    public KeyboardDetector(Context context) {
        super(context);
    }

    public KeyboardDetector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addKeyboardStateChangedListener(IKeyboardChanged listener) {
        keyboardListener.add(listener);
    }

    public void removeKeyboardStateChangedListener(IKeyboardChanged listener) {
        keyboardListener.remove(listener);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Listeners receive both the down and the up back event, since the action is not checked.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            notifyBackPressed(event);
            // Returns true, consuming the key, while the keyboard is visible. The cast requires
            // this view to sit in an AppCompatActivity context.
            return KeyboardEvent.isKeyboardVisible((AppCompatActivity) getContext());
        }

        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int proposedheight = MeasureSpec.getSize(heightMeasureSpec);

        final int actualHeight = getHeight();

        // Shrinking height means the soft keyboard opened, growing means it closed
        if (actualHeight > proposedheight) {
            // A 1000-pixel height proposed as 600 fires shown, and any further shrink fires it
            // again. A later 600 proposed as 1000 then fires hidden.
            wasOpened = true;
            notifyKeyboardShown();
        } else if (actualHeight < proposedheight) {
            if (wasOpened) {
                notifyKeyboardHidden();
            }

            wasOpened = false;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        for (IKeyboardChanged listener : keyboardListener) {
            listener.onKeyboardHidden();
        }
    }

    private void notifyBackPressed(KeyEvent event) {
        for (IKeyboardChanged listener : keyboardListener) {
            listener.onBackPressed(event);
        }
    }

    private void notifyKeyboardShown() {
        for (IKeyboardChanged listener : keyboardListener) {
            listener.onKeyboardShown();
        }
    }
}

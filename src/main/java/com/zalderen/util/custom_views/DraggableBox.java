/*
 * Lets the user drag this frame with a finger. A touch-down records where the view and the pointer
 * start. Each later move places the view at that start plus how far the pointer has travelled.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DraggableBox extends FrameLayout {
    private float startingViewX;
    private float startingViewY;
    private float startingPointerX;
    private float startingPointerY;

    public DraggableBox(Context context) {
        this(context, null);
    }

    public DraggableBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DraggableBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DraggableBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger and would skew
        // view-relative ones. For example, with the view at x 100 and the finger down at 300 then
        // moved to 350, newX is 150.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startingViewX = getX();
                startingViewY = getY();
                startingPointerX = event.getRawX();
                startingPointerY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                float dX = x - startingPointerX;
                float dY = y - startingPointerY;
                float newX = startingViewX + dX;
                float newY = startingViewY + dY;
                this.setX(newX);
                this.setY(newY);
                break;
        }
        // Claiming the down event here is what lets the move events reach this view.
        return true;
    }
}

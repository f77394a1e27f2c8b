package com.zalderen.ui.leads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout whose content can be pulled down from the top edge to leave the screen. The pull starts
 * only while the scrolling view inside the content is at its top. Released past half the height (or
 * flung down) the content slides out; otherwise it springs back. While it moves, the
 * OnPullToBackListener gets the distance as a fraction of the release point (capped at 1) and as a
 * fraction of the height, so the owner can go back once the content is nearly gone.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        TOP
    }

    public interface OnPullToBackListener {
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private static final float BACK_FACTOR = 0.5f;
    private static final float FLING_VELOCITY = 2000;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.TOP;
    private boolean enablePullToBack = true;
    private OnPullToBackListener onPullToBackListener;
    private View scrollChild;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragHelperCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setEnablePullToBack(boolean enablePullToBack) {
        this.enablePullToBack = enablePullToBack;
    }

    public void setOnPullToBackListener(OnPullToBackListener onPullToBackListener) {
        this.onPullToBackListener = onPullToBackListener;
    }

    private View getTarget() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScrollUp() {
        if (scrollChild == null)
            scrollChild = findScrollChild(getTarget());
        return scrollChild != null && scrollChild.canScrollVertically(-1);
    }

    private View findScrollChild(View view) {
        if (view == null)
            return null;
        if (view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView)
            return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollChild(group.getChildAt(i));
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enablePullToBack)
            return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enablePullToBack)
            return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getTarget() && enablePullToBack;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Pulled down from the top edge only, and only while the content is scrolled to its top.
            if (dragEdge == DragEdge.TOP && !canChildScrollUp() && top > 0) {
                return Math.min(Math.max(top, getPaddingTop()), getHeight());
            }
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (onPullToBackListener == null || getHeight() == 0)
                return;
            float finishAnchor = getHeight() * BACK_FACTOR;
            float fractionAnchor = Math.min(1f, top / finishAnchor);
            float fractionScreen = Math.min(1f, (float) top / getHeight());
            onPullToBackListener.onViewPositionChanged(fractionAnchor, fractionScreen);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean back = releasedChild.getTop() >= getHeight() * BACK_FACTOR || yvel > FLING_VELOCITY;
            if (dragHelper.settleCapturedViewAt(0, back ? getHeight() : 0)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }
    }
}

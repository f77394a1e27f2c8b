/*
 * Inflates a search field and a cancel label into one compound view. The field starts at its
 * natural width and widens to its parent's width when tapped. It shrinks back when the keyboard
 * callback reports false while the field is empty. Both resizes share one 600 ms animation path,
 * and the animated flag blocks a second resize while one is running.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.Utils;

public class SearchView extends RelativeLayout {
  private OnCancelListener onCancelListener;
  private SearchEditText search;
  private RegularTextView cancel;
  private LinearLayout content;

  private boolean animated = true;
  private int defaultSearchWidth;
  private int mColor;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public SearchView(Context context) {
    super(context);
    init();
  }

  public SearchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.search_view, this);

    content = view.findViewById(R.id.content);
    search = view.findViewById(R.id.edit);
    cancel = view.findViewById(R.id.cancel);

    cancel.setOnClickListener((context) -> {
      if (onCancelListener != null) onCancelListener.onCancel();
    });

    // Unspecified measure specs give the field its natural width before layout; initSearch records
    // it as the collapsed width.
    search.measure(0, 0);

    initSearch();
  }

  public void setColorBackgraund(int color) {
    mColor = color;
    content.setBackgroundColor(color);
  }

  public int getColorBackgraund() {
    // Zero means no color was set, so the Primary_main_100 color is returned instead.
    return mColor == 0 ? getResources().getColor(R.color.Primary_main_100) : mColor;
  }

  public void setCanselVisible(boolean b) {
    // Only hides the label; passing true leaves it as it is.
    if (!b) cancel.setVisibility(View.GONE);
  }

  private void initSearch() {
    defaultSearchWidth = search.getMeasuredWidth();

    ((View)search.getParent()).setOnClickListener(this::onSearchClick);
    search.setOnClickListener(this::onSearchClick);

    // The context must be a BaseActivity, or this cast throws.
    KeyboardEvent.setEventListener((BaseActivity)getContext(), (b) -> {
      // The flag being true, or the field already at its collapsed width, means there is nothing
      // to shrink.
      if(b || search.getMeasuredWidth() == defaultSearchWidth)
        return;

      if(search.length() == 0)
        resizeSearch(false);
    });
  }

  public void onSearchClick(View v) {
    // Expands only from the collapsed width, so taps on an already widened field do nothing.
    if (search.getMeasuredWidth() == defaultSearchWidth)
      resizeSearch(true);
  }

  private void resizeSearch(boolean expand) {
    if (animated) {
      // While false, further resize requests are dropped until onAnimationEnd sets it back.
      animated = false;
      // Expanding targets the parent's measured width; shrinking returns to the width recorded in
      // initSearch.
      int width = !expand ? defaultSearchWidth : ((View) search.getParent()).getMeasuredWidth();
      ResizeAnimation resizeAnimation = new ResizeAnimation(search, width);
      resizeAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          // The cursor is hidden as the shrink starts, and after an expand it is shown again once
          // the keyboard opens.
          if (!expand) {
            search.setCursorVisible(false);
          }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          if (expand) {
            search.setCursorVisible(true);
            Utils.showKeyboard(getContext(), search);
          }

          animated = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
      });

      resizeAnimation.setDuration(600);
      search.startAnimation(resizeAnimation);
    }
  }

  //Setter
  public void setOnCancelListener(OnCancelListener onCancelListener) {
    this.onCancelListener = onCancelListener;
  }

  //Setter
  public void setOnTextChangedListener(ClearableEditText.OnTextChangedListener onTextChangedListener) {
    search.setOnTextChangedListener(onTextChangedListener);
  }

  public interface OnCancelListener {
    void onCancel();
  }
}

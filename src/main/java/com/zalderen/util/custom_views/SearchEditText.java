/*
 * A ClearableEditText that shows a search glyph at its left. The glyph's color resource and size
 * come from the SearchEditText XML attributes, with defaults.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalderen.R;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.Utils;

public class SearchEditText extends ClearableEditText {

  private int searchIconColor;
  private int searchIconSize;

  public SearchEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SearchEditText(Context context) {
    super(context);
  }

  public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);

    // Replaces all compound drawables with the search icon on the left only.
    setCompoundDrawablesWithIntrinsicBounds(getLeftDrawable(), null, null, null);
  }

  @Override
  protected void readArgs(AttributeSet attrs) {
    super.readArgs(attrs);

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchEditText);

    // Positions 0 and 1 of the SearchEditText styleable; the color is kept as a resource id, not a
    // resolved color, and the size defaults to 16 dp in pixels.
    searchIconColor = a.getResourceId(0, R.color.Background_A_50);
    searchIconSize = a.getDimensionPixelSize(1, Utils.dpToPx(16));

    // Returns the TypedArray to the system; it must not be read after this.
    a.recycle();
  }


  @Override
  protected FontDrawable getLeftDrawable() {
    // Builds the icon each time it is called from the current color and size fields.
    return Utils.fontIconToDrawable(getContext(), new FontIcon("fonts/FontAwesome.otf", getContext().getString(R.string.fa_search), searchIconSize, searchIconColor));
  }
}

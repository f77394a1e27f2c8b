/*
 * Button that shows a FontAwesome plus glyph, 12dp in the Background_A_100 color, to the left of
 * its text. Every constructor adds the glyph after the parent's setup has run.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.zalderen.R;
import com.zalderen.data.model.font.FontIcon;
import com.zalderen.util.Utils;

public class OrderButton extends CustomButton {

	public OrderButton(Context context) {
		super(context);
		init(context);
	}

	public OrderButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OrderButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The padding between glyph and text is 10 pixels and is not scaled for screen density.
		setCompoundDrawablePadding(10);
		setCompoundDrawablesWithIntrinsicBounds(getLeftDrawable(), null, null, null);
	}

	private FontDrawable getLeftDrawable() {
		return Utils.fontIconToDrawable(getContext(), new FontIcon("fonts/FontAwesome.otf", getContext().getString(R.string.fa_plus), Utils.dpToPx(12), R.color.Background_A_100));
	}
}

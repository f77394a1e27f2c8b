/*
 * Pill-shaped segment of a marketing history bar that shows an icon glyph and a counter. Type
 * picks the glyph and font, State picks the icon, text and fill colours, and Position picks the
 * shape drawable for the start, middle or end of the bar. bind applies all three to the view at
 * once.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.MediumTextView;

public class MarketHistoryItemView extends LinearLayout {

	public MarketHistoryItemView(Context context) {
		super(context);
		init();
	}

	public MarketHistoryItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MarketHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public MarketHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		// Inflation must come before ButterKnife.bind, which finds buttonCharView and textView
		// among the inflated children.
		inflate(getContext(), R.layout.widget_market_history_item, this);
		ButterKnife.bind(this);
	}

	public enum Type {
		VISITS(R.string.fa_globe, R.string.awesome_path_original),
		MAILS(R.string.fa_envelope, R.string.awesome_path_original),
		DOCUMENTS(R.string.fa_file, R.string.awesome_path_original),
		/**
		 * POINTS has no glyph (0); bind hides the icon for this type, so the 0 is never passed to
		 * setText.
		 */
		POINTS(0, R.string.awesome_path_original);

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

	public enum State {
		HAS_POINTS(R.color.zalderen_marketing, R.color.Background_A_0),
		HAS(android.R.color.white, R.color.zalderen_marketing),
		DOES_NOT_HAVE(R.color.Primary_main_30, R.color.Background_B_100);

		private final int iconColorRes;
		private final int backgroundColorRes;

		State(int iconColorRes, int backgroundColorRes) {
			this.iconColorRes = iconColorRes;
			this.backgroundColorRes = backgroundColorRes;

		}

		public int getIconColorRes() {
			return iconColorRes;
		}

		public int getBackgroundColorRes() {
			return backgroundColorRes;
		}
	}

	public enum Position {
		START(R.drawable.status_bar_item_start),
		MIDDLE(R.drawable.status_bar_item_middle),
		END(R.drawable.status_bar_item_end);

		private final int drawableRes;

		Position(int drawableRes) {
			this.drawableRes = drawableRes;
		}

		public int getDrawableRes() {
			return drawableRes;
		}
	}

	@BindView(R.id.button_char)
	CustomTextView buttonCharView;
	@BindView(R.id.text)
	MediumTextView textView;

	public void bind(Type type, State state, Position position, String counterText) {
		// Example: bind(MAILS, HAS, START, "3") shows the envelope glyph in white on the start
		// shape filled with the marketing colour, with the text "3" also in white.
		if (type != Type.POINTS) {
			buttonCharView.setVisibility(View.VISIBLE);
			buttonCharView.setTextColor(ContextCompat.getColor(getContext(), state.getIconColorRes()));
			buttonCharView.setText(type.getIconResource());
		} else {
			buttonCharView.setVisibility(View.GONE);
			// Gravity is only set in this branch; the other branch leaves whatever gravity the
			// text view already had.
			textView.setGravity(Gravity.LEFT);
		}
		// The font is applied on every bind, including when the icon is hidden.
		buttonCharView.init(getContext().getString(type.getFontPath()));
		setBackgroundResource(position.getDrawableRes());
		// The cast needs each Position drawable to be a GradientDrawable. mutate() gives this view
		// its own copy of the drawable state, so changing the fill colour does not recolour other
		// views that use the same drawable resource.
		GradientDrawable backgroundDrawable = (GradientDrawable) getBackground().mutate();
		backgroundDrawable.setColor(ContextCompat.getColor(getContext(), state.getBackgroundColorRes()));
		textView.setTextColor(ContextCompat.getColor(getContext(), state.getIconColorRes()));
		textView.setText(counterText);
		// An empty or null counter hides the text view, leaving just the icon.
		if (TextUtils.isEmpty(counterText)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
		}
	}
}

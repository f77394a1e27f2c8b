/*
 * Shows a place name in a tappable row, with an arrow and a map launch when that name resolves to
 * an address. Every constructor reaches init, which inflates the layout and binds the views,
 * before setLocation or a click can use them.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.location.Address;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationField extends RelativeLayout {
	@BindView(R.id.name)
	RegularTextView nameText;

	@BindView(R.id.arrow)
	AwesomeTextView arrow;

	/**
	 * Set only by setLocation. Null means the last name did not resolve or none was given yet, and
	 * then clicks do nothing.
	 */
	private Address address;

	public LocationField(Context context) {
		super(context);
		init();
	}

	public LocationField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LocationField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public LocationField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}


	private void init() {
		inflate(getContext(), R.layout.location_field, this);
		ButterKnife.bind(this, this);
	}

	public void setLocation(String location) {
		address = AppUtils.getLocationByName(getContext(), location, null);
		nameText.setText(address == null ? getResources().getString(R.string.cant_find_address) : location);
		arrow.setVisibility(address != null ? VISIBLE : GONE);
	}

	@OnClick(R.id.location_root)
	public void locationClick() {
		// The map label is the shown text, which on this path is always the original name, because
		// a null address never gets here.
		if(address != null)
			AppUtils.startGoogleMap(getContext(), address, nameText.getText().toString(), R.string.no_map_no_browser);
	}
}

/*
 * Turns a place name into an address and shows either that name or a fallback message in a single
 * text view. A tap on the holder opens a map only when the lookup succeeded. Unlike LocationField,
 * there is no arrow to show or hide.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.location.Address;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.RegularTextView;

public class LocationImageField extends ConstraintLayout {
	@BindView(R.id.tv_location_content)
	RegularTextView tvLocationContent;
	/**
	 * Null until setLocation runs, and null again after a name that does not resolve.
	 * locationClick checks it before opening a map.
	 */
	private Address address;

	public LocationImageField(Context context) {
		super(context);
		init();
	}

	public LocationImageField(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LocationImageField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.field_location_image, this);
		ButterKnife.bind(this, this);
	}

	public void setLocation(String location) {
		this.address = AppUtils.getLocationByName(getContext(), location, null);
		tvLocationContent.setText(address == null ? getResources().getString(R.string.cant_find_address) : location);
	}

	@OnClick(R.id.location_holder)
	public void locationClick() {
		if (address != null)
			AppUtils.startGoogleMap(getContext(), address, tvLocationContent.getText().toString(), R.string.no_map_no_browser);
	}
}

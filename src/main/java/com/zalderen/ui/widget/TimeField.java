/*
 * Form field that lets the user pick a time of day and stores it in a CustomField.
 * onContentViewCreated finds the views and puts the picker's click handler on the right-hand
 * block. Picking a time, calling setTime and a default value in the field all end in the same
 * steps: store hour and minute, redraw the label, write a Date into the CustomField and notify the
 * listener. mHour and mMinute stay -1 until a time is set, so the picker starts from the current
 * time rounded up to a quarter hour.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalderen.R;
import com.zalderen.data.model.CustomField;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.RegularTextView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDateTime;

import timber.log.Timber;

public class TimeField extends CreateField<CustomField> {

	private RelativeLayout field;
	private AwesomeTextView icon;
	private RegularTextView name;
	private RegularTextView select;
	private AwesomeTextView arrow;
	private LinearLayout right;
	private CustomField mCustomField;
	/**
	 * A value of -1 means no time has been chosen yet; getHour and getMinute then fall back to the
	 * current time.
	 */
	private int mHour = -1;
	private int mMinute = -1;
	private OnTimeSelectedListener onTimeSelectedListener;

	public TimeField(Context context) {
		super(context);
	}

	public TimeField(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeField(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TimeField(CustomField customField, Type mode, Context context) {
		super(context);
		// A null argument keeps whatever mCustomField already holds; init creates an empty one
		// when it is still null.
		if (customField != null)
			mCustomField = customField;
		this.mode = mode;

		if (isViewMode()) {
			// In view mode, the row is disabled and the click handler opens no picker.
			field.setEnabled(false);
		}
		if (customField != null) {
			setRequired(mCustomField.isObligatoryField());
			resetAlignParentRight();
		}
		if (mCustomField != null &&
				this.mCustomField.getDefaultVal() != null &&
				this.mCustomField.getDefaultVal() instanceof String) {
			String time = (String) this.mCustomField.getDefaultVal();
			if (!TextUtils.isEmpty(time)) {

				try {
					// A default such as "09:30" is parsed as HH:mm and applied through setTime; an
					// unparsable string is only logged.
					Date timeObj = DateUtils.getDateFormat("HH:mm", AppUtils.getDefaultLocaleString()).parse(time);
					if (timeObj != null) {
						setTime(timeObj);
					}
				} catch (ParseException ex) {
					Timber.e("#TimeField(): %s", ex.getMessage());
				}
			}
		}
	}

	private void resetAlignParentRight() {
		if (right != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right.getLayoutParams();
			// A rule value of 0 removes ALIGN_PARENT_RIGHT, so the right block is no longer pinned
			// to the parent's right edge.
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			right.setLayoutParams(layoutParams);
		}
	}

	@Override
	public boolean isValid() {
		Object value = mCustomField.getDefaultVal();
		if (value != null) {
			// A Date counts as a value, and a String only when it is non-empty; anything else,
			// including null, is invalid.
			if (value instanceof Date)
				return true;
			else if (value instanceof String)
				return !TextUtils.isEmpty((String) mCustomField.getDefaultVal());
		}
		return false;
	}

	@Override
	protected void init(Context context) {
		if (mCustomField == null)
			mCustomField = new CustomField();
		super.init(context);
	}

	@Override
	public CustomField getValue() {
		// Writes only when the held time is not 00:00, so midnight (0 and 0) and the unset -1
		// state leave the stored value as it is. The picker and setTime already store midnight
		// themselves.
		if (mHour > 0 || mMinute > 0)
			mCustomField.setDefaultVal(prepareValue());
		return mCustomField;
	}

	@Override
	public String getWarning() {
		return getContext().getString(R.string.warning_format,
				getContext().getResources().getString(R.string.time));
	}

	@Override
	protected int gerContentLayout() {
		return R.layout.time_field;
	}

	@Override
	protected void onContentViewCreated(View view) {
		// right is found first because initField attaches the click handler to it.
		right = (LinearLayout) view.findViewById(R.id.right);
		initField(view);
		initIcon(view);
		initName(view);
		initSelect(view);
		initArrow(view);
	}

	private void updateTime() {
		// Passes hour and minute as format arguments to the time_format resource.
		select.setText(getContext().getString(R.string.time_format, mHour, mMinute));
	}

	public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
		this.onTimeSelectedListener = onTimeSelectedListener;
	}

	/**
	 * Each of these setters stores the value through the base class and then applies it to its
	 * view, so it must run after onContentViewCreated.
	 */
	@Override
	public void setIconColor(int iconColor) {
		super.setIconColor(iconColor);
		icon.setTextColor(mIconColor);
	}

	@Override
	public void setSelectGravity(int selectGravity) {
		super.setSelectGravity(selectGravity);
		select.setGravity(mSelectGravity);
	}

	@Override
	public void setSelectColor(int selectColor) {
		super.setSelectColor(selectColor);
		select.setTextColor(mSelectColor);
	}

	@Override
	public void setArrowColor(int arrowColor) {
		super.setArrowColor(arrowColor);
		arrow.setTextColor(mArrowColor);
	}

	@Override
	public void setArrowVisible(int arrowVisible) {
		super.setArrowVisible(arrowVisible);
		arrow.setVisibility(mArrowVisible);
	}

	public void show() {
		// Runs right's click handler, so the picker opens only outside view mode.
		right.callOnClick();
	}

	private void initField(View view) {
		field = (RelativeLayout) view.findViewById(R.id.field);
		// Both -1 and 0 count as unset and give the default background.
		if (mBackground == -1 || mBackground == 0) {
			field.setBackgroundColor(getResources().getColor(R.color.Background_A_100));
		} else {
			field.setBackgroundColor(mBackground);
		}

		right.setOnClickListener(v -> {
			if (!isViewMode()) {
				TimePickerDialog tpd = TimePickerDialog.newInstance(
						(view1, hourOfDay, minute, second) -> {
							mHour = hourOfDay;
							mMinute = minute;
							updateTime();
							if (mCustomField != null)
								mCustomField.setDefaultVal(prepareValue());
							if (onTimeSelectedListener != null)
								onTimeSelectedListener.onTimeSelect(prepareValue());
						}
						, getHour(), getMinute(), true);
				// With an hour step of 1 and a minute step of 15, only quarter hours can be
				// chosen; the last argument above opens the picker in 24-hour mode.
				tpd.setTimeInterval(1, 15);
				tpd.setAccentColor(getResources().getColor(R.color.Primary_main_100));
				// The context must be a BaseActivity, since the dialog is shown through its
				// fragment manager.
				tpd.show(((BaseActivity) getContext()).getFragmentManager(), "timePicker");
			}

		});

	}

	private int getHour() {
		int hours = mHour;
		// With no hour set, starts from the current hour and moves to the next one when getMinute
		// has rounded down to 0. At 10:50 getMinute gives 0 and 50 > 0, so 11 is used; at 10:20 it
		// gives 30 and the hour stays 10. At 23:50 the next hour wraps to 0.
		if (hours == -1) {
			LocalDateTime dt = LocalDateTime.now();
			hours = dt.getHourOfDay();
			if (dt.getMinuteOfHour() > getMinute())
				hours = dt.plusHours(1).getHourOfDay();
		}
		return hours;
	}

	private int getMinute() {
		int minutes = mMinute;
		if (minutes == -1) {
			int minutes2 = LocalDateTime.now().getMinuteOfHour();
			// Rounds the current minute up to the next quarter: 1 to 15 gives 15, 16 to 30 gives
			// 30, 31 to 45 gives 45, and 0 or 46 to 59 gives 0.
			if (minutes2 > 0 && minutes2 <= 15) {
				minutes = 15;
			} else if (minutes2 > 15 && minutes2 <= 30) {
				minutes = 30;
			} else if (minutes2 > 30 && minutes2 <= 45) {
				minutes = 45;
			} else {
				minutes = 0;
			}
		}
		return minutes;
	}

	private void initIcon(View view) {
		icon = (AwesomeTextView) view.findViewById(R.id.icon);
		// For visibility, only -1 means unset, since 0 is a valid visibility (VISIBLE).
		if (mIconVisible != -1)
			icon.setVisibility(mIconVisible);
		if (mIconText != null && !TextUtils.isEmpty(mIconText))
			icon.setText(mIconText);
		if (mIconColor == -1 || mIconColor == 0) {
			icon.setTextColor(getResources().getColor(R.color.Background_K_100));
		} else {
			icon.setTextColor(mIconColor);
		}
		if (mIconSize != -1)
			icon.setTextSize(mIconSize);
	}

	private void initName(View view) {
		name = (RegularTextView) view.findViewById(R.id.name);
		if (mNameVisible != -1)
			name.setVisibility(mNameVisible);

		if (mNameColor == -1 || mNameColor == 0) {
			name.setTextColor(getResources().getColor(R.color.Background_K_100));
		} else {
			name.setTextColor(mNameColor);
		}

		// Name and select sizes also treat 0 as unset, unlike the icon size.
		if (mNameSize != -1 && mNameSize != 0)
			name.setTextSize(mNameSize);
		if (mNameText != null && !TextUtils.isEmpty(mNameText))
			name.setText(mNameText);
	}

	private void initSelect(View view) {
		select = (RegularTextView) view.findViewById(R.id.select);
		if (mSelectGravity != -1)
			select.setGravity(mSelectGravity);
		if (mSelectVisible != -1)
			select.setVisibility(mSelectVisible);

		if (mSelectColor == -1 || mSelectColor == 0) {
			select.setTextColor(getResources().getColor(R.color.Background_K_100));
		} else {
			select.setTextColor(mSelectColor);
		}

		if (mSelectSize != -1 && mSelectSize != 0)
			select.setTextSize(mSelectSize);
		if (mSelectText != null && !TextUtils.isEmpty(mSelectText))
			select.setText(mSelectText);
	}

	private void initArrow(View view) {
		arrow = (AwesomeTextView) view.findViewById(R.id.arrow);
		if (mArrowVisible != -1)
			arrow.setVisibility(mArrowVisible);

		if (mArrowColor == -1 || mArrowColor == 0) {
			arrow.setTextColor(getResources().getColor(R.color.Background_K_100));
		} else {
			arrow.setTextColor(mArrowColor);
		}

	}

	private Date prepareValue() {
		Calendar calendar = Calendar.getInstance();
		// Starts from epoch millisecond 0 in the default time zone and then sets only minute and
		// hour. Seconds and milliseconds are therefore zero, and the date part is the local date
		// of the epoch; 14:45 gives that date at 14:45:00.000.
		calendar.setTimeInMillis(0);
		calendar.set(Calendar.MINUTE, mMinute);
		calendar.set(Calendar.HOUR_OF_DAY, mHour);
		return calendar.getTime();
	}

	public void setTime(String time) {
		if (!TextUtils.isEmpty(time)) {
			try {
				// Parses the string as HH:mm with the app's default locale; empty strings are
				// ignored, and a parse failure is only logged.
				setTime(DateUtils.getDateFormat("HH:mm", AppUtils.getDefaultLocaleString()).parse(time));
			} catch (ParseException ex) {
				Timber.e("#setTime(): %s", ex.getMessage());
			}
		}
	}

	public void setTime(Date time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		// Hour and minute are read in the default time zone, so a Date built by prepareValue
		// yields the same values back.
		mHour = calendar.get(Calendar.HOUR_OF_DAY);
		mMinute = calendar.get(Calendar.MINUTE);
		updateTime();
		if (mCustomField != null)
			mCustomField.setDefaultVal(prepareValue());
		if (onTimeSelectedListener != null)
			onTimeSelectedListener.onTimeSelect(prepareValue());
	}

	public interface OnTimeSelectedListener {
		/**
		 * Receives the Date built by prepareValue, not the raw hour and minute.
		 */
		void onTimeSelect(Date time);
	}
}

/*
 * Lets the user choose a new date for an item from preset offsets (today, tomorrow or Monday on a
 * Friday, 7, 30, 60 and 90 days) or from a separate custom date-and-time screen, then sends the
 * choice to the host activity. A preset click goes through onPostponeSuggestionClicked, which
 * fills suggestionDate and clears customDate; a custom result comes back through onActivityResult,
 * which does the reverse, so at most one of the two is set. While Today is selected, a time row is
 * shown, and the time picker fills pickedHour, pickedMinute and hasPickedTime, which
 * getTodayDateWithPickedTime reads. onSave formats whichever choice is active and returns it with
 * the fragment's own arguments.
 */
package com.zalderen.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.ui.appointment.CustomTimePickerDialog;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public class PostponeDateFragment extends BaseFragment {

	/**
	 * Action name sent to the host activity to open the custom date-and-time screen; its answer
	 * arrives in onActivityResult.
	 */
	public static final String ACTION_CUSTOM_DATE = "PostponeDateFragment.action_custom_date";

	/**
	 * Read from the "extra_is_from_todo" argument; when true, the title and the Save label use the
	 * due-date wording instead of the postpone wording.
	 */
	private boolean isFromTodo;

	/**
	 * Set when the fragment is created and when Today is tapped. After a time is picked it holds
	 * the displayed time for Today.
	 */
	private Date todayDate = DateUtils.getDate();
	private String customDate;                 //Date after picking from custom date depending on the user
	private Date suggestionDate;               //Date after pressing a suggestion button (btn_today - btn_90_days)
	private View selectedSuggestionButton;     //Button after pressing that shows what date user has picked
	/**
	 * pickedHour and pickedMinute are only read while hasPickedTime is true; Today clears that
	 * flag, so an old pick is not reused.
	 */
	private int pickedHour;
	private int pickedMinute = 0;

	/**
	 * True only while Today is the chosen preset; it decides whether the time row is shown and
	 * makes onSave send a full timestamp instead of a date alone.
	 */
	private boolean isToday;
	private boolean hasPickedTime = false;

	@BindView(R.id.btn_today)        TextView btnToday;
	@BindView(R.id.btn_tomorrow)     TextView btnTomorrow;
	@BindView(R.id.btn_7_days)       TextView btn7Days;
	@BindView(R.id.btn_30_days)      TextView btn30Days;
	@BindView(R.id.btn_60_days)      TextView btn60Days;
	@BindView(R.id.btn_90_days)      TextView btn90Days;
	@BindView(R.id.btn_custom_date)  TextView btnCustomDate;
	@BindView(R.id.btn_save)         TextView btnSave;
	@BindView(R.id.btn_cancel)       TextView btnCancel;
	@BindView(butterknife.R.id.title) TextView title;
	@BindView(R.id.change_time_holder)      RelativeLayout changeTimeHolder;
	@BindView(R.id.tv_time)          TextView tvTime;

	private String stringTime;

	public static PostponeDateFragment newInstance(Bundle arguments) {
		PostponeDateFragment postponeDateFragment = new PostponeDateFragment();
		postponeDateFragment.setArguments(arguments);
		return postponeDateFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extractArguments(getArguments());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When the fragment comes back with Today still highlighted, this restores isToday and the
		// time row so that Save keeps sending the Today time.
		if(btnToday.isSelected()) {
			isToday = true;
			changeTimeHolder.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reacts only to request code 440 with RESULT_OK and an "extra_date" extra; an empty date
		// string leaves the current choice as it was.
		if (requestCode == 440 && resultCode == Activity.RESULT_OK && data.hasExtra("extra_date")) {
			String dateString = data.getExtras().getString("extra_date");
			if (!TextUtils.isEmpty(dateString)) {
				// Switching to the custom date clears the preset, removes its highlight and hides
				// the time row, so onSave sends customDate unchanged.
				suggestionDate = null;
				customDate = dateString;
				btnSave.setText(getCustomDateLabel(dateString));
				if (selectedSuggestionButton != null) {
					selectedSuggestionButton.setSelected(false);
				}
				btnCustomDate.setSelected(true);
				changeTimeHolder.setVisibility(View.GONE);
				isToday = false;
			}
		}
	}

	private void extractArguments(Bundle bundle) {
		// Calls getBoolean on the bundle directly, so the fragment needs arguments, as set by
		// newInstance.
		isFromTodo = bundle.getBoolean("extra_is_from_todo", false);
	}

	private void init() {
		handleTodayButton();

		// On a Friday the second button reads Monday, which matches the 3-day offset used for it
		// in onPostponeSuggestionClicked.
		btnTomorrow.setText(DateUtils.isCurrentDayFriday() ? R.string.monday : R.string.tomorrow);

		btn7Days.setText(String.format(getString(R.string.n_days), 7));
		btn30Days.setText(String.format(getString(R.string.n_days), 30));
		btn60Days.setText(String.format(getString(R.string.n_days), 60));
		btn90Days.setText(String.format(getString(R.string.n_days), 90));

		btnToday.setOnClickListener(this::onPostponeSuggestionClicked);
		btnTomorrow.setOnClickListener(this::onPostponeSuggestionClicked);
		btn7Days.setOnClickListener(this::onPostponeSuggestionClicked);
		btn30Days.setOnClickListener(this::onPostponeSuggestionClicked);
		btn60Days.setOnClickListener(this::onPostponeSuggestionClicked);
		btn90Days.setOnClickListener(this::onPostponeSuggestionClicked);
		btnCustomDate.setOnClickListener(this::onPostponeSuggestionClicked);

		// Tomorrow is selected before the user touches anything, so Save has a date from the
		// start; the call also sets the highlight and the Save label.
		onPostponeSuggestionClicked(btnTomorrow);

		if(isFromTodo) {
			title.setText(getString(com.zalderen.R.string.set_due_date));
			btnToday.setText(getString(com.zalderen.R.string.today));
		}
	}

	private void handleTodayButton() {
		if (isLastHourOfTheDay()) {
			btnToday.setVisibility(View.GONE);
		} else {
			btnToday.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps the clicked button to a date and makes it the current choice. Custom date only asks the
	 * host to open its screen, and the selection is left unchanged until onActivityResult runs.
	 */
	private void onPostponeSuggestionClicked(View view) {
		TextView textView = (TextView)view;
		boolean isErrorOccurred = false;
		Date selectedDate = null;
		isToday = false;

		switch (view.getId()) {
			case R.id.btn_today:
				selectedDate = DateUtils.getDate();
				isToday = true;
				break;
			case R.id.btn_tomorrow:
				// On a Friday, 3 days lands on Monday; every other day adds 1.
				selectedDate = DateUtils.addDaysToCurrentDate(DateUtils.isCurrentDayFriday() ? 3 : 1);
				break;
			case R.id.btn_7_days:
				selectedDate = DateUtils.addDaysToCurrentDate(7);
				break;
			case R.id.btn_30_days:
				selectedDate = DateUtils.addDaysToCurrentDate(30);
				break;
			case R.id.btn_60_days:
				selectedDate = DateUtils.addDaysToCurrentDate(60);
				break;
			case R.id.btn_90_days:
				selectedDate = DateUtils.addDaysToCurrentDate(90);
				break;
			case R.id.btn_custom_date:
				onCustomDate();
				// The flag stops the selection update below for this branch, because the date is
				// only known later.
				isErrorOccurred = true;
				break;
		}

		// Any click other than Today hides the time row, and that includes Custom date before its
		// result arrives.
		changeTimeHolder.setVisibility(isToday ? View.VISIBLE : View.GONE);

		if (isToday) {
			// The field todayDate is reset to now and any earlier picked time is dropped, so Save
			// sends the time shown here.
			todayDate = new Date();
			hasPickedTime = false;
			tvTime.setText(DateUtils.formatTimePerLocale(DateUtils.getDateWithNextTimeInterval(todayDate), AppUtils.getDefaultLocaleString()));
		}

		if (!isErrorOccurred && selectedDate != null) {
			customDate = null;
			suggestionDate = selectedDate;

			if (selectedSuggestionButton != null) {
				selectedSuggestionButton.setSelected(false);
			}
			// onActivityResult highlights btnCustomDate without recording it in
			// selectedSuggestionButton, so it is cleared here separately.
			if (view != btnCustomDate) {
				btnCustomDate.setSelected(false);
			}

			selectedSuggestionButton = view;
			selectedSuggestionButton.setSelected(true);

			String label = isFromTodo ? getString(R.string.save) : getString(R.string.postpone_for).concat("\n").concat(textView.getText().toString().toLowerCase());
			btnSave.setText(label);
		}
	}

	/**
	 * Uses the device's local hour, so from 23:00 to 23:59 the result is true and init hides
	 * Today.
	 */
	private boolean isLastHourOfTheDay() {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		return hour >= 23;
	}

	/**
	 * Parses the timestamp with offset from the custom screen and builds the label, a colon, then
	 * a yyyy-MM-dd line and a 24-hour HH:mm line.
	 */
	private String getCustomDateLabel(String dateString) {
		Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
		String dateText = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(date);
		String timeText = DateUtils.getDateFormat("HH:mm", AppUtils.getDefaultLocaleString()).format(date);

		String label = getString(isFromTodo ? R.string.save : R.string.postpone_for);
		return label.concat(":").concat("\n").concat(dateText).concat("\n").concat(timeText);
	}

	private void onCustomDate() {
		Bundle extras = new Bundle();
		extras.putBoolean("extra_should_show_both_date_and_time", true);
		TransactionUtils.sendActionToActivity(ACTION_CUSTOM_DATE, "PostponeDateFragment", extras, fragmentInteractionCallback);
	}

	/**
	 * After a pick, returns today at pickedHour:pickedMinute with seconds set to 0; milliseconds
	 * keep their current value. Without a pick, it returns the same next-interval value of
	 * todayDate that tvTime shows.
	 */
	private Date getTodayDateWithPickedTime() {
		if (hasPickedTime) {
			int hour = pickedHour;
			int minute = pickedMinute;
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, hour);
			calendar.set(Calendar.MINUTE, minute);
			calendar.set(Calendar.SECOND, 0);
			return calendar.getTime();
		} else {
			return DateUtils.getDateWithNextTimeInterval(todayDate);
		}
	}

	/**
	 * Runs after each pick, stores the resulting time in todayDate and shows it in tvTime.
	 */
	private void updateDateTimeLabel() {
		Date selectedDate = getTodayDateWithPickedTime();
		if (hasPickedTime) {
			todayDate = DateUtils.changeTime(selectedDate, pickedHour, pickedMinute, 0);
		} else {
			todayDate = DateUtils.getDateWithNextTimeInterval(selectedDate);
		}

		stringTime = DateUtils.formatTimePerLocale(new DateTime(todayDate).toDate(), AppUtils.getDefaultLocaleString());
		tvTime.setText(stringTime);
	}

	@OnClick(R.id.btn_save)
	public void onSave() {
		// Returns without doing anything until a preset or custom date exists; init normally
		// preselects Tomorrow.
		if (suggestionDate == null && customDate == null) {
			return;
		}

		Bundle extras = new Bundle();
		String date;

		// Today sends a full timestamp that uses the picked time, a custom date is sent as
		// received, and any other preset sends only the date.
		if (isToday) {
			date = DateUtils.getDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", AppUtils.getDefaultLocaleString()).format(getTodayDateWithPickedTime());
		} else if (customDate != null) {
			date = customDate;
		} else {
			date = DateUtils.getDateFormat("yyyy-MM-dd", AppUtils.getDefaultLocaleString()).format(suggestionDate);
		}

		if (getArguments() != null) {
			// The arguments are copied first so that the host gets its own extras back; the keys
			// written below replace any with the same name.
			extras.putAll(getArguments());
		}

		extras.putString("extra_date", date);
		// True for both Today and a custom date, the two cases whose value includes a time.
		extras.putBoolean("extra_is_today", isToday || customDate != null);
		TransactionUtils.sendActionToActivity("action_postpone_date", extras, fragmentInteractionCallback);
	}

	@OnClick({R.id.btn_back, R.id.tv_cancel, R.id.btn_cancel})
	public void onCancel() {
		TransactionUtils.sendActionToActivity("action_back_pressed", "PostponeDateFragment", fragmentInteractionCallback);
	}

	@OnClick(R.id.change_time_holder)
	public void onTimePickerClicked() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		Pair<Integer, Integer> hourMinute = DateUtils.getHourAndMinuteWithNextInterval();

		CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(getContext(), (timePicker, hourOfDay, minuteOfHour) -> {
			pickedHour = hourOfDay;
			pickedMinute = minuteOfHour;
			hasPickedTime = true;
			updateDateTimeLabel();
		}, hourMinute.first, hourMinute.second, DateUtils.is24HourFormat);
		timePickerDialog.show();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_postpone_date;
	}
}

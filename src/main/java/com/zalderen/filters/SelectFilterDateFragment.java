/*
 * Lets the user filter by either one preset value from a single-select list or a custom from/to
 * date range, and returns the choice as the hosting activity's result. extractArguments reads the
 * key, the list values and any earlier selection, and splits that selection into dates or one
 * preset. Tapping a date label asks the activity for a date picker; the answer arrives in
 * onActivityResult, and isDateTo, set at tap time, decides which end of the range it fills.
 * Picking a date clears the preset and picking a preset clears the dates, so onSaveClicked sends
 * only one kind.
 */
package com.zalderen.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcels;

public class SelectFilterDateFragment extends BaseFragment implements OnFilterValueCallback {
    /**
     * Options shown in the list, unwrapped from the "values" argument; when null, the adapter is
     * given an empty list instead.
     */
    private List<FilterValue> values;
    private FilterSingleSelectAdapter adapter;
    private Date date;
    private String key;
    @BindView(R.id.date_label) TextView dateLabel;
    @BindView(R.id.time_label) TextView dateToLabel;
    @BindView(R.id.date_from_label_holder) LinearLayout dateFromHolder;
    @BindView(R.id.date_to_label_holder) LinearLayout dateToHolder;
    @BindView(R.id.btn_save) TextView btnSave;
    @BindView(R.id.rvDates) RecyclerView rvDates;
    @BindView(R.id.tv_edit_label) TextView tvEditLabel;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_clear) TextView tvClear;

    public static final String ACTION_CUSTOM_DATE = "SelectFilterDateFragment.action_custom_date";

    /**
     * Set once the user picks a date or a preset; showSaveButton reveals the save button only
     * after that.
     */
    private boolean shouldShowSave;
    /**
     * The chosen preset; set to null whenever a date is picked, so a saved result holds either
     * this value or dates, not both.
     */
    private FilterValue selectedValue;
    private Date dateFrom = null;
    private Date dateTo = null;
    /**
     * Which end the next picker result fills; set by the label tap that launched the picker and
     * read in onActivityResult.
     */
    private boolean isDateTo = false;

    public static SelectFilterDateFragment newInstance(Bundle bundle) {
        SelectFilterDateFragment f = new SelectFilterDateFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs an arguments bundle, as built by newInstance, because extractArguments reads it
        // without a null check; it runs before onViewCreated builds the adapter from those values.
        getFragmentComponent().inject(this);
        extractArguments(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListeners();
        // The preset from the earlier selection, if there is one, is passed to the adapter as its
        // initial selection.
        adapter = new FilterSingleSelectAdapter(getContext(), key, (values == null) ? new ArrayList<>() : values, selectedValue);
        adapter.addOnFilterValueClickListener(this);

        rvDates.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        rvDates.setLayoutManager(new LinearLayoutManager(getContext()));

        rvDates.setAdapter(adapter);

        // Runs after the views are bound, so any restored dates replace the labels' layout text.
        prepopulateDatePicker();
    }

    private void prepopulateDatePicker() {
        String locale = AppUtils.getDefaultLocaleString();
        // With no date set, both labels keep the text from the layout.
        if (hasPickedDate()) {

            if (dateFrom != null) {
                String stringDate = DateUtils.dateToString(dateFrom, "d MMM yyyy", locale);
                dateLabel.setText(stringDate);
                setHasDateTextStyle(dateLabel);
            }

            if (dateTo != null) {
                String stringDate = DateUtils.dateToString(dateTo, "d MMM yyyy", locale);
                dateToLabel.setText(stringDate);
                setHasDateTextStyle(dateToLabel);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_date;
    }

    @OnClick(R.id.date_from_label_holder)
    public void onDateFromLabelClicked() {
        isDateTo = false;
        pickDate(dateFrom);
    }

    @OnClick(R.id.date_to_label_holder)
    public void onDateToLabelClicked() {
        isDateTo = true;
        pickDate(dateTo);
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        TransactionUtils.sendActionToActivity("action_back_pressed", "SelectFilterDateFragment",
                fragmentInteractionCallback);
    }

    @OnClick(R.id.btn_save)
    public void onSaveClicked() {
        // The order of priority is dates, then the preset, then FilterUtills.getValueAll(); for
        // example, a from date alone yields one value keyed "from", and no choice at all yields
        // the all-values list.
        List<FilterValue> values = new ArrayList<>();

        if (hasPickedDate()) {
            values.addAll(getPickedDates());

        } else if (selectedValue != null) {
            values.add(selectedValue);

        } else
            values.addAll(FilterUtills.getValueAll());

        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.putExtra("values", Parcels.wrap(values));

        // The result is set on the hosting activity, so this fragment finishes the whole activity
        // rather than popping itself.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the current dates and labels unchanged.
        if (requestCode == 440 &&
                resultCode == Activity.RESULT_OK) {
            onDateResult(data, isDateTo);
        }
    }

    private void onDateResult(Intent data, boolean isDateTo) {
        // A picked date replaces any preset, both in this field and in the adapter's selection.
        selectedValue = null;
        adapter.clearSelectedValue();

        // The result must carry extras holding "extra_date" in the same UTC-offset pattern that
        // the parse below expects.
        String result = data.getExtras().getString("extra_date");

        if (isDateTo) {
            dateTo = DateUtils.parseDate(result, "yyyy-MM-dd'T'HH:mm:ss+00:00");
            String stringDate = DateUtils.dateToString(dateTo, "d MMM yyyy", AppUtils.getDefaultLocaleString());
            dateToLabel.setText(stringDate);
            setHasDateTextStyle(dateToLabel);

        } else {
            dateFrom = DateUtils.parseDate(result, "yyyy-MM-dd'T'HH:mm:ss+00:00");
            String stringDate = DateUtils.dateToString(dateFrom, "d MMM yyyy", AppUtils.getDefaultLocaleString());
            dateLabel.setText(stringDate);
            setHasDateTextStyle(dateLabel);
        }

        // Only a successfully parsed picker result reaches this point, so the save button appears
        // only after a real choice.
        shouldShowSave = true;
        showSaveButton();
    }

    private void pickDate(Date dateToPick) {
        // With no earlier date for this end, the picker opens on DateUtils.getDate().
        if (dateToPick == null)
            dateToPick = DateUtils.getDate();

        // The picker is given only the calendar day, formatted in the default locale; the time of
        // day is dropped.
        String stringDate = new DateTime(dateToPick).toString("yyyy-MM-dd", AppUtils.getDefaultLocale());

        Bundle arguments = new Bundle();
        arguments.putString("extra_date", stringDate);
        arguments.putBoolean("extra_is_date_only", true);
        arguments.putBoolean("extra_should_show_both_date_and_time", false);
        arguments.putBoolean("extra_is_date_for_appointment_as_task", false);
        arguments.putBoolean("extra_is_time_optional", true);

        // The action goes to the hosting activity through fragmentInteractionCallback; the chosen
        // date is read back in onActivityResult.
        TransactionUtils.sendActionToActivity(ACTION_CUSTOM_DATE, arguments,
                fragmentInteractionCallback);
    }

    private void extractArguments(Bundle arguments) {
        key = arguments.getString("key", null);
        values = Parcels.unwrap(arguments.getParcelable("values"));

        // selected_values must unwrap to a list, which may be empty, because the else branch below
        // calls isEmpty on it.
        List<FilterValue> selectedValues = Parcels.unwrap(arguments.getParcelable("selected_values"));
        // When the first entry is keyed from or to, every entry is read as a date end whose label
        // holds the timestamp; entries with any other key are skipped.
        if (isPickedDate(selectedValues)) {

            for (FilterValue selectedValue : selectedValues) {

                if (selectedValue.getKey().equalsIgnoreCase("from"))
                    dateFrom = DateUtils.parseDate(selectedValue.getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00");

                else if (selectedValue.getKey().equalsIgnoreCase("to"))
                    dateTo = DateUtils.parseDate(selectedValue.getLabel(), "yyyy-MM-dd'T'HH:mm:ss+00:00");
            }
        } else if (!selectedValues.isEmpty())
            selectedValue = selectedValues.get(0);
    }

    private boolean isPickedDate(List<FilterValue> values) {
        if (values != null && !values.isEmpty()) {

            // Only the first entry's key decides, compared case-insensitively; a null or empty
            // list counts as holding no dates.
            String value = values.get(0).getKey();
            return value.equalsIgnoreCase("from") || value.equalsIgnoreCase("to");
        }

        return false;
    }

    private void resolveDate(String dateString) {
        // Parses only once: a date that is already set, or a null string, leaves the field as it
        // is.
        if (date == null && dateString != null)
            date = DateTime.parse(dateString).toDate();
    }

    private void setListeners() {
        tvCancel.setOnClickListener((v) -> onBackClicked());
    }

    private void showSaveButton() {
        // Only ever shows the button; nothing in this class hides it again.
        if (shouldShowSave)
            btnSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFilterValueAdded(FilterValue value) {

    }

    @Override
    public void onFilterValueRemoved(FilterValue value) {

    }

    @Override
    public void onFilterValuesAdded(List<FilterValue> values) {

    }

    @Override
    public void onFilterValuesRemoved(List<FilterValue> values) {

    }

    @Override
    public void onFilterValueClicked(FilterValue value) {
        // Choosing a preset discards both dates and resets their labels, which keeps the two kinds
        // of choice exclusive.
        clearPickedDates();
        // Reads the selection back from the adapter, which holds it, rather than using the clicked
        // value directly.
        selectedValue = adapter.getSelectedValue();

        shouldShowSave = true;
        showSaveButton();
    }

    @Override
    public void onFilterValuesStateChange(boolean hasSelectedValues) {
        // Enabled and selected both follow whether the adapter reports any selection.
        tvClear.setEnabled(hasSelectedValues);
        tvClear.setSelected(hasSelectedValues);
    }

    @Override
    public void onShowEmptyView(boolean show) {

    }

    @OnClick(R.id.tv_clear)
    void onClearClicked() {

    }

    private void clearPickedDates() {
        dateFrom = null;
        dateTo = null;
        dateLabel.setText(R.string.any_date);
        dateToLabel.setText(R.string.any_date);
        setMissingDateTextStyle(dateLabel);
        setMissingDateTextStyle(dateToLabel);
    }

    private void setHasDateTextStyle(TextView txtView) {
        // Skipped when the fragment is detached, because the font path and color lookups need a
        // context; the label text is still changed by the caller.
        if (getContext() != null) {
            txtView.setTypeface(FontCache.getTypeface(getContext().getString(R.string.bold_font_path), getContext()));
            txtView.setTextColor(ContextCompat.getColor(getContext(), R.color.Side_Menu_Background_100));
        }
    }

    private void setMissingDateTextStyle(TextView txtView) {
        if (getContext() != null) {
            txtView.setTypeface(FontCache.getTypeface(getContext().getString(R.string.medium_italic_font_path), getContext()));
            txtView.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_G_100));
        }
    }

    private boolean hasPickedDate() {
        return dateFrom != null || dateTo != null;
    }

    /**
     * The from end is moved to the start of its day and the to end to 23:59:59, so the range
     * covers both whole days; DateUtils then formats each end in UTC with a literal +00:00 suffix.
     */
    private List<FilterValue> getPickedDates() {
        List<FilterValue> values = new ArrayList<>();
        String locale = AppUtils.getDefaultLocaleString();

        if (dateFrom != null) {
            DateTime fromTime = new DateTime(dateFrom).withTimeAtStartOfDay();
            values.add(new FilterValue("from",
                    DateUtils.dateToStringWithUtcTimezone(
                            fromTime.toDate(),
                            "yyyy-MM-dd'T'HH:mm:ss+00:00", locale)
            ));
        }

        if (dateTo != null) {
            // Milliseconds are left unchanged here; the output pattern does not include them.
            DateTime toTime = new DateTime(dateTo).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59);
            values.add(new FilterValue("to",
                    DateUtils.dateToStringWithUtcTimezone(
                            toTime.toDate(),
                            "yyyy-MM-dd'T'HH:mm:ss+00:00", locale)));
        }

        return values;
    }

}

/*
 * Displays a Caldroid month calendar with the app's own day adapter, a restyled month title and
 * one-letter weekday headers. Caldroid asks for an adapter per month and refreshes the title
 * through the overridden hooks. The two text sizes used to style the title are read in onAttach,
 * so styling depends on the fragment having been attached first. onDetach puts the child fragment
 * manager back after the superclass clears it.
 */
package com.zalderen.util.custom_views;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.zalderen.R;
import com.zalderen.ui.calendar.CalendarDateAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RawCalendarFragment extends CaldroidFragment {
  private int defaultTextSize;
  private int mediumTextSize;

  @Override
  public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
    // Each month grid gets a CalendarDateAdapter built from the same caldroid data and extraData
    // that the fragment holds, so every page shares one source.
    return new CalendarDateAdapter(getActivity(), month, year, getCaldroidData(), extraData);
  }

  @Override
  protected void refreshMonthTitleTextView() {
    super.refreshMonthTitleTextView();

    // The superclass text is read back and restyled on every refresh, after super has set the new
    // month.
    getMonthTitleTextView().setText(generateCenterSpannableText(getMonthTitleTextView().getText().toString()));
    // Hidden again on each refresh, so the left arrow stays hidden however the title changes.
    getLeftArrowButton().setVisibility(View.GONE);
  }

  private SpannableString generateCenterSpannableText(String rawMonth) {
    SpannableString s = new SpannableString(Character.toString(rawMonth.charAt(0)).toUpperCase() + rawMonth.substring(1).toLowerCase());

    // The color lookup below needs a context, so without one the capitalized title is returned
    // without spans.
    if (rawMonth == null || rawMonth.length() == 0 || getContext() == null)
      return s;

    // Example: a title "ABC 12" gives month "ABC" (digits removed), year "12", monthIndex 0 and
    // yearIndex 4.
    String month = rawMonth.replaceAll("[0-9]", "").trim();
    String year = rawMonth.replaceAll(month, "").trim();
    int monthIndex = rawMonth.indexOf(month);
    int yearIndex = rawMonth.indexOf(year);

    try {
      // The month text gets the medium size, and the year gets the default size and the lighter
      // color; the indices from rawMonth line up with s because only the letter case differs.
      s.setSpan(new AbsoluteSizeSpan(mediumTextSize), monthIndex, monthIndex + month.length(), 0);
      s.setSpan(new AbsoluteSizeSpan(defaultTextSize), yearIndex, yearIndex + year.length(), 0);
      s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.Background_A_40)), yearIndex, yearIndex + year.length(), 0);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }

    return s;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // getResources needs an attached fragment, so both sizes are zero until this runs.
    mediumTextSize = getResources().getDimensionPixelOffset(R.dimen.navigation_search_text_size);
    defaultTextSize = getResources().getDimensionPixelOffset(R.dimen.main_menu_subheader_size);
  }

  @Override
  public void onDetach() {
    // CaldroidFragment.onDetach sets mChildFragmentManager to null by reflection; androidx's Fragment reads it
    // right after onDetach, so the same manager is put back.
    FragmentManager childFragmentManager = getChildFragmentManager();
    super.onDetach();
    try {
      Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
      field.setAccessible(true);
      field.set(this, childFragmentManager);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected ArrayList<String> getDaysOfWeek() {
    ArrayList<String> fullWeekNamesList = super.getDaysOfWeek();
    ArrayList<String> firstTwoLetterWeekNamesList = new ArrayList<>(fullWeekNamesList.size());
    for (int i = 0; i < fullWeekNamesList.size(); i++) {
      // Keeps only the first character of each name from the superclass, so "Sunday" becomes "S";
      // order and count are unchanged.
      firstTwoLetterWeekNamesList.add(String.valueOf(fullWeekNamesList.get(i).charAt(0)));
    }
    return firstTwoLetterWeekNamesList;
  }
}

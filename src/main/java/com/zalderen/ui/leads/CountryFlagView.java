/*
 * Shows a flag image for a country code, or hides itself. bindCountry checks the code, turns it
 * into a lower-case drawable resource name and looks that drawable up by name in the app package.
 * bindVisit takes the code from the mail address of a visit's client.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import com.zalderen.data.model.Visit;

public class CountryFlagView extends ImageView{

  private static final int MAX_COUNTRY_CODE_LENGTH = 3;

  public CountryFlagView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CountryFlagView(Context context) {
    super(context);
  }

  public CountryFlagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CountryFlagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  public void bindCountry(String countryCode) {

    // A null or empty code, or one longer than three characters, has no flag, so the view is set
    // to GONE and takes no layout space.
    if (countryCode == null || TextUtils.isEmpty(countryCode) || countryCode.length() > MAX_COUNTRY_CODE_LENGTH) {
      hideView();
      return;
    }

    // Flag drawables are named after the lower-case country code
    String fileSource = countryCode.toLowerCase(Locale.ROOT);
    int drawableId = getContext().getResources().getIdentifier(fileSource, "drawable", getContext().getPackageName());

    // getIdentifier returns 0 when no drawable of that name exists. So a code such as "SE" shows
    // drawable "se" only if the app has one, and otherwise the view is hidden.
    if (drawableId > 0) {
      setBackground(ContextCompat.getDrawable(getContext(), drawableId));
      setVisibility(View.VISIBLE);
    } else {
      hideView();
    }
  }

  public void bindVisit(Visit visit) {
    // With no client or no mail address, the view keeps whatever it showed before and is not
    // hidden.
    if (visit.getClient() != null && visit.getClient().getMailAddress() != null) {
      bindCountry(visit.getClient().getMailAddress().getCountry());
    }
  }

  private void hideView() {
    setVisibility(GONE);
  }
}

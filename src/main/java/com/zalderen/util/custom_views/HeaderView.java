/*
 * Shows a section header combining the first item's start date with the section's item count. init
 * inflates header_view into this layout and binds its single text view. bindSection formats the
 * header_view string with either the uppercased today string, when that date compares equal to the
 * current date, or the date in d MMM form for the default locale, uppercased and with dots
 * removed.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.website.WebsiteAdapter;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

public class HeaderView extends LinearLayout {

    @BindView(R.id.dateAndcount)
    CustomTextView dateAndCount;

    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.header_view, this);
        ButterKnife.bind(this);
    }

    public void bindSection(WebsiteAdapter.Section section) {
        dateAndCount.setText(buildName(section));
    }

    /**
     * The section must hold at least one item, or get throws. Only the first item's start date is
     * used, together with the full item count.
     */
    private String buildName(WebsiteAdapter.Section section) {
        String dateAsString = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString())
                .format(section.getItems().get(0).getStartDate());
        String dateAndCountFormatted;

        // A compareDate result of 0 selects the today label instead of the formatted date.
        if(DateUtils.compareDate(DateUtils.getDate(), section.getItems().get(0).getStartDate()) == 0) {
            dateAndCountFormatted = String.format(getResources().getString(R.string.header_view),
                    getResources().getString(R.string.today).toUpperCase(), section.getItems().size());
        }else {
            dateAndCountFormatted = String.format(getResources().getString(R.string.header_view),
                    prepareDateText(dateAsString.toUpperCase()), section.getItems().size());
        }
        return dateAndCountFormatted;
    }

    /**
     * Strips every dot, since replaceAll uses an escaped regex dot; for example "5 JANV." becomes
     * "5 JANV". Null or empty input is returned unchanged.
     */
    private String prepareDateText(String date) {
        if(!TextUtils.isEmpty(date) && date.contains(".")) {
            date = date.replaceAll("\\.", "");
        }
        return date;
    }
}

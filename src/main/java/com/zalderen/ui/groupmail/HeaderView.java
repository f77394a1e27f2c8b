/*
 * Section header for the sent list, showing the date of the section's first item and the number of
 * items in the section. The date reads "today" or "yesterday" for those days. Each constructor
 * inflates the layout into this LinearLayout and binds it.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

public class HeaderView extends LinearLayout {

    @BindView(R.id.dateAndCount)
    TextView dateAndCount;

    public HeaderView(Context context) {
        super(context);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The section needs at least one item, since the date comes from items.get(0).
     */
    public void bindSection(SentListAdapter.Section sec) {
        dateAndCount.setText(buildName(sec));
    }

    private String buildName(SentListAdapter.Section sec) {
        String date = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(sec.items.get(0).getSendDate());
        String header;
        // A zero result from compareDate against the current date selects the upper-cased today
        // label.
        if (DateUtils.compareDate(DateUtils.getDate(), sec.items.get(0).getSendDate()) == 0) {
            header = String.format(getResources().getString(R.string.header_view), getResources().getString(R.string.today).toUpperCase(), sec.items.size());
        } else if (DateUtils.isDateYesterday(sec.items.get(0).getSendDate())) {
            header = String.format(getResources().getString(R.string.header_view), getResources().getString(R.string.yesterday).toUpperCase(), sec.items.size());
        } else {
            // Other days use the "d MMM" pattern in the default locale, upper-cased and with dots
            // removed, e.g. "5 sept." becomes "5 SEPT".
            date = prepareDateText(date.toUpperCase());
            header = String.format(getResources().getString(R.string.header_view), date, sec.items.size());
        }
        return header;
    }

    private String prepareDateText(String date) {
        // Removes every dot; an empty or null date is returned unchanged.
        return !TextUtils.isEmpty(date) && date.contains(".") ? date.replaceAll("\\.", "") : date;
    }
}

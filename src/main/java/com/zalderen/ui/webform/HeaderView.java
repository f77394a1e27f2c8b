/*
 * Section header for the webform list that shows one line with a date and the number of items in
 * the section. The date comes only from the first item's registration date. If that date is today,
 * the localized today string is used. Otherwise the date is formatted as day and short month in
 * the default locale, upper-cased and stripped of dots. The result and the item count then fill
 * the header_view format string.
 */
package com.zalderen.ui.webform;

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

public class HeaderView extends LinearLayout{

    @BindView(R.id.date_count) TextView dateAndCount;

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

    public void bindSection(WebformAdapter.Section section) {
        dateAndCount.setText(buildName(section));
    }

    private String buildName(WebformAdapter.Section section) {
        // The section must hold at least one item, because only items.get(0) is read, and the
        // header reflects that item's date alone.
        String dateText = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(section.items.get(0).getRegDate());
        // A result of 0 when comparing the current date with the item's date selects the today
        // label.
        if (DateUtils.compareDate(DateUtils.getDate(), section.items.get(0).getRegDate()) == 0)
            dateText = getResources().getString(R.string.today).toUpperCase();
        else
            dateText = prepareDateText(dateText.toUpperCase());
        return String.format(getResources().getString(R.string.header_view), dateText, section.items.size());

    }

    /**
     * For example, "3 OCT." becomes "3 OCT". replaceAll takes a regex, so the dot is escaped;
     * unescaped, it would match every character and blank the text.
     */
    private String prepareDateText(String dateText){

        // Remove dots from the abbreviated date if present
        if (!TextUtils.isEmpty(dateText) && dateText.contains("."))
            return dateText.replaceAll("\\.","");

        else return dateText;

    }
}

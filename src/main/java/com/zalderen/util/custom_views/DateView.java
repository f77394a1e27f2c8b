/*
 * Shows a date and an optional time as two text views inside a container. bindDate formats a Date
 * in the default locale, treating null as now. The setText overloads take preformatted text, and
 * the one-argument version hides the time view. Colour and background changes are passed on to the
 * children and the container.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;

import java.util.Date;

public class DateView extends LinearLayout {
    @BindView(R.id.date)
    RegularTextView date;

    @BindView(R.id.time)
    RegularTextView time;

    @BindView(R.id.date_view_container)
    View container;


    public DateView(Context context) {
        super(context);
        init();
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        inflate(getContext(), R.layout.date_view, this);
        // Binding must come after inflate, since the bound ids live in the inflated layout.
        ButterKnife.bind(this);
    }

    public void bindDate(Date dateObj){
        if(dateObj == null){
            // A null date falls back to the current moment instead of leaving the fields empty.
            dateObj = new Date();
        }
        String timeString = DateUtils.formatTimePerLocale(dateObj, AppUtils.getDefaultLocaleString());
        // The pattern "d MMM" gives the day and a short month name. Where the short month carries
        // a period, prepareDateText strips it, so "3 sep." becomes "3 sep".
        String dateString = DateUtils.getDateFormat("d MMM", AppUtils.getDefaultLocaleString()).format(dateObj);
        dateString = prepareDateText(dateString);

        // Both branches set the date, but the time text is set only when it is non-empty. An empty
        // time leaves whatever the time view showed before, and visibility is not changed here.
        if(!TextUtils.isEmpty(timeString)){
            time.setText(timeString);
            date.setText(dateString);
        }else{
            date.setText(dateString);
        }
    }

    private String prepareDateText(String text){
        if (!TextUtils.isEmpty(text) && text.contains(".")) {
            // replaceAll takes a regex, so the dot is escaped. Every period is removed, not just
            // the last one.
            text = text.replaceAll("\\.", "");
        }
        return text;
    }

    public void setTextColor(int color){
        time.setTextColor(color);
        date.setTextColor(color);
    }

    public void setText(String timeText, String dateText){
        time.setText(timeText);
        date.setText(dateText);
        time.setVisibility(VISIBLE);
        date.setVisibility(VISIBLE);
    }

    /**
     * Hides the time view, which the two-argument overload shows again.
     */
    public void setText(String dateText){
        date.setText(dateText);
        time.setVisibility(GONE);
        date.setVisibility(VISIBLE);
    }

    /**
     * Overridden to colour only the inner container, not this LinearLayout itself.
     */
    @Override
    public void setBackgroundColor(int color){
        container.setBackgroundColor(color);
    }

    public View getContainer(){
        return container;
    }
}

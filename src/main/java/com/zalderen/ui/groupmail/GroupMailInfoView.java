/*
 * Compound view showing who sent a group mail and when. bindData takes the user name and send date
 * from SentData, and the date gets a today or yesterday wording when it applies.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.SentData;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.Date;

public class GroupMailInfoView extends RelativeLayout {
    public GroupMailInfoView(Context context) {
        super(context);
        init();
    }

    public GroupMailInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GroupMailInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @BindView(R.id.user)
    RegularTextView user;
    @BindView(R.id.sent_date)
    RegularTextView sentDate;

    private void init() {
        inflate(getContext(), R.layout.group_mail_info, this);
        ButterKnife.bind(this,this);

    }

    /**
     * Nothing is set when SentData or its user is null, so the date also depends on a user being
     * present; an empty name keeps the old name text.
     */
    public void bindData(SentData sentData) {
        if(sentData != null && sentData.getUser() != null) {
            SentData.User tempUser = sentData.getUser();
            if(!TextUtils.isEmpty(tempUser.getName())) {
               user.setText(tempUser.getName());
            }
            sentDate.setText(buildTextDate(sentData.getSendDate()));
        }

    }

    /**
     * Each branch formats the date as day, month name, year, a bullet, then 24-hour hour and
     * minute in the app's default locale; the first two wrap it in a string resource.
     */
    private String buildTextDate(Date sendDate) {

        // A compareDate result of 0 against the current date selects the today wording; the
        // yesterday check runs only otherwise.
        if (DateUtils.compareDate(DateUtils.getDate(), sendDate) == 0) {
            return String.format(getResources().getString(R.string.group_mail_info_today), DateUtils.dateToString(sendDate, "dd MMMM yyyy • HH:mm", AppUtils.getDefaultLocaleString()));
        } else if(DateUtils.isDateYesterday(sendDate)) {
            return String.format(getResources().getString(R.string.group_mail_info_yesterday), DateUtils.dateToString(sendDate, "dd MMMM yyyy • HH:mm", AppUtils.getDefaultLocaleString()));
        } else {
            return DateUtils.dateToString(sendDate, "dd MMMM yyyy • HH:mm", AppUtils.getDefaultLocaleString());
        }
    }
}

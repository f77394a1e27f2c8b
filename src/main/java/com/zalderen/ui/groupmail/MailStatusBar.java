/*
 * Row status strip with three icon views: an unsubscribed marker shown only on the unsubscribed
 * tab, and viewed and clicked icons coloured by whether the recipient has a last read or last
 * click date. The adapter calls showStatusBar for every bound row. Each property is set in both
 * branches, so a recycled row keeps nothing from its last recipient.
 */
package com.zalderen.ui.groupmail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Recipient;
import com.zalderen.ui.groupmail.recipient.RecipientTabTypeEnum;
import com.zalderen.util.custom_views.AwesomeTextView;

public class MailStatusBar extends LinearLayout {

    @BindView(R.id.unsubscribed)
    AwesomeTextView unsubscribed;
    @BindView(R.id.viewed)
    AwesomeTextView viewed;
    @BindView(R.id.clicked)
    AwesomeTextView clicked;

    public MailStatusBar(Context context) {
        super(context);
        init();
    }

    public MailStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MailStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.mail_status_bar, this);
        ButterKnife.bind(this);
    }

    public void showStatusBar(Recipient data, RecipientTabTypeEnum typeEnum) {
        // INVISIBLE, not GONE, keeps the marker's space, so the other icons stay in place across
        // tabs.
        if (typeEnum == RecipientTabTypeEnum.UNSUB) {
            unsubscribed.setVisibility(VISIBLE);
        } else {
            unsubscribed.setVisibility(INVISIBLE);
        }
        // A non-null last read date gives Background_A_100, otherwise Background_F_100; the
        // clicked icon follows the same rule using the click date.
        if (data.getLastReadDate() != null) {
            viewed.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_100));
        } else {
            viewed.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
        }
        if (data.getLastClickDate() != null) {
            clicked.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_A_100));
        } else {
            clicked.setTextColor(ContextCompat.getColor(getContext(), R.color.Background_F_100));
        }
    }
}

/*
 * Shows a list of notifications, giving each row a sentence, a date, a read marker and either an
 * avatar or a coloured type icon. Callers feed entries through add, which appends, or addNew,
 * which replaces, and both drop entries that have no type. The backing list is the only state, and
 * every bind reads it by position. onBindViewHolder fills the text first, then the read state,
 * then chooses between avatar and icon, and only the icon branch recolours the left strip. The
 * unread id list is derived from the same entries, where a null read value means unread.
 */
package com.zalderen.ui.notifications;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.User;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.managers.helper.NotificationHelper;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.custom_views.NotificationAvatar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationsRecyclerAdapter extends CustomRecyclerViewAdapter<NotificationsRecyclerAdapter.NotificationViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds only entries with a non-null type, which the type switches in binding depend on, and
     * its indexes are the adapter positions.
     */
    private ArrayList<Notification.Data> notificationsList = new ArrayList<>();
    private FeaturesHelper featuresHelper;

    /**
     * Position must lie in 0..getItemCount()-1, since it indexes the backing list directly.
     */
    public Notification.Data getNotificationAt(int position) {
        return notificationsList.get(position);
    }

    public NotificationsRecyclerAdapter(Context context, FeaturesHelper featuresHelper) {
        this.context = context;
        this.featuresHelper = featuresHelper;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach lets RecyclerView add the row itself, while the parent still
        // supplies the layout params.
        return new NotificationViewHolder(inflater.inflate(R.layout.notification_item, parent, false));
    }

    /**
     * Appends to the existing entries; for example, a list of three with one null-type entry adds
     * two rows.
     */
    public void add(List<Notification.Data> list) {
        for (Notification.Data n : list)
            if (n.getType() != null)
                notificationsList.add(n);

        // Every row is redrawn, because the change is not reported per position.
        notifyDataSetChanged();
    }

    /**
     * Only empties the backing list; the rows on screen follow once a later call such as add or
     * addNew notifies.
     */
    public void clear() {
        notificationsList.clear();
    }

    /**
     * Clears first, so no separate clear call is needed before replacing the contents.
     */
    public void addNew(List<Notification.Data> list) {
        notificationsList.clear();
        for (Notification.Data n : list)
            if (n.getType() != null)
                notificationsList.add(n);

        notifyDataSetChanged();
    }

    /**
     * Collects, in list order, the ids of entries whose read value is null; an empty list gives an
     * empty result.
     */
    public ArrayList<Integer> getUnreadNotificationsIds(){
        ArrayList<Integer> ids = new ArrayList<>();
        for (Notification.Data data : notificationsList) {
            if (data.getRead() == null) {
                ids.add(data.getId());
            }
        }

        return ids;
    }


    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification.Data notification = notificationsList.get(position);
        setNotificationText(notification, holder);
        manageRead(notification, holder);

        // An avatar is shown for any entry with e-sign data, or for one with a registering user
        // unless it is an assignment; for example, an ASSIGNED entry with a user still gets the
        // coloured icon.
        if (notification.getEsign() != null || (notification.getRegisteredBy() != null && !notification.getType().equals(Notification.NotificationType.ASSIGNED))) {
            holder.avatarContainer.setupGravatar(notification);
            holder.avatarContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the icon's space reserved in the row layout.
            holder.notificationIcon.setVisibility(View.INVISIBLE);
            holder.notificationIconBg.setVisibility(View.INVISIBLE);
        } else {
            // Holders are recycled and may carry the other branch's visibility, so each branch
            // sets all three views.
            holder.avatarContainer.setVisibility(View.INVISIBLE);
            changeColorOnNotificationType(notification, holder);
            holder.notificationIcon.setVisibility(View.VISIBLE);
            holder.notificationIconBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the row sentence from the entry type, leaves it empty when a needed name is missing,
     * and always writes the date.
     */
    private void setNotificationText(Notification.Data notification, NotificationViewHolder holder) {
        String text = "";

        Notification.NotificationType type = notification.getType();
        User user = notification.getRegisteredBy();
        String user_name = user != null ? notification.getRegisteredBy().getName() : "";

        // Hidden first because holders are reused; only an AGREEMENT entry that has agreement data
        // shows it again.
        holder.notificationItemAmount.setVisibility(View.GONE);

        switch (type) {
            case VISIT:
                if (notification.getClient() != null && !TextUtils.isEmpty(notification.getClient().getName())) {
                    text = context.getString(R.string.client_visited_website, notification.getClient().getName());
                }
                break;
            case SUBMIT:
                if (notification.getContact() != null && !TextUtils.isEmpty(notification.getContact().getName())) {
                    text = context.getString(R.string.submitted_form, notification.getContact().getName(), notification.getForm().getTitle());
                }
                break;
            case ASSIGNED:
                if (notification.getClient() != null && !TextUtils.isEmpty(notification.getClient().getName())) {
                    text = context.getString(R.string.you_were_assigned_lead, notification.getClient().getName());
                }
                break;
            case ORDER:
                // A null met while building the order message is logged and leaves the text empty
                // instead of ending the bind.
                try {
                    text = NotificationHelper.getOrderNotificationMessage(context, featuresHelper, notification);
                } catch (NullPointerException e){
                    Timber.e("#setNotificationText(): %s",e.getMessage());
                }
                break;
            case ESIGN:
                // Any action other than seen, signed or declined leaves the text empty.
                switch (notification.getAction()) {
                    case "seen":
                        text = NotificationHelper.getEsignText(context, R.string.user_viewed_esign, notification);
                        break;
                    case "signed":
                        text = NotificationHelper.getEsignText(context, R.string.user_signed_esign, notification);
                        break;
                    case "declined":
                        text = NotificationHelper.getEsignText(context, R.string.user_rejected_esign, notification);
                        break;
                }
                break;
            case AGREEMENT:
                // The client name, or an empty string when it is missing, goes into the
                // subscription sentence along with the registering user's name, which is also
                // empty when no user is set.
                if (notification.getClient() != null && !TextUtils.isEmpty(notification.getClient().getName())) {
                    text = notification.getClient().getName();
                }
                text = context.getString(R.string.user_created_subscription_with_company, user_name, text);
                if (notification.getAgreement() != null) {
                    // The yearly value is cast to int before formatting, so 1200.75 is formatted
                    // as 1200, then a space, the currency and "/" plus the year label are
                    // appended.
                    holder.notificationItemAmount.setText(
                            NumberFormatUtils.formatValue((int)notification.getAgreement().getYearlyValue(), AppUtils.getDefaultLocaleString(), false)
                            .concat(" " + AppUtils.getCurrencyForOrder(notification.getAgreement().getCurrency()) + "/" + context.getResources().getString(R.string.year))
                    );

                    holder.notificationItemAmount.setVisibility(View.VISIBLE);
                }
                break;
            case EASYBOOKING:
                text = NotificationHelper.getEasyBookingNotificationText(context, notification);
                break;
        }

        holder.notificationItemText.setText(text);

        // The date is parsed with a pattern that has a fixed +00:00 offset, then formatted for the
        // default locale.
        holder.notificationItemDate.setText(
                DateUtils.formatEventDate(DateUtils.parseDate(notification.getDate(), "yyyy-MM-dd'T'HH:mm:ss+00:00"), AppUtils.getDefaultLocaleString())
        );
    }

    /**
     * A non-null read value marks the entry as read; unread rows show both the left strip and the
     * blur overlay.
     */
    private void manageRead(Notification.Data notification, NotificationViewHolder holder) {
        if (notification.getRead() != null) {
            holder.notificationItemColorLeft.setVisibility(View.INVISIBLE);
            holder.unreadBlur.setVisibility(View.INVISIBLE);
        } else {
            holder.notificationItemColorLeft.setVisibility(View.VISIBLE);
            holder.unreadBlur.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only in the icon branch and colours the strip by type, or by action for e-sign entries,
     * so an unlisted action keeps whatever colour the reused strip already had.
     */
    private void changeColorOnNotificationType(Notification.Data notification, NotificationViewHolder holder) {
        View colorView = holder.notificationItemColorLeft;

        switch (notification.getType()) {
            case ASSIGNED:
            case EASYBOOKING:
                colorView.setBackgroundColor(context.getResources().getColor(R.color.Highlight_main_100));
                break;
            case ORDER:
            case AGREEMENT:
                colorView.setBackgroundColor(context.getResources().getColor(R.color.Success_main_100));
                break;
            case VISIT:
            case SUBMIT:
                colorView.setBackgroundColor(context.getResources().getColor(R.color.Warning_main_100));
                break;
            case ESIGN:
                switch (notification.getAction()) {
                    case "seen":
                        colorView.setBackgroundColor(context.getResources().getColor(R.color.Highlight_main_100));
                        break;
                    case "signed":
                        colorView.setBackgroundColor(context.getResources().getColor(R.color.Success_main_100));
                        break;
                    case "declined":
                        colorView.setBackgroundColor(context.getResources().getColor(R.color.Alert_main_100));
                        break;
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return notificationsList.size();
    }

    /**
     * The annotated fields are filled by the matching binding class when the constructor calls
     * bind, so they are usable only after construction.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notification_avatar)
        NotificationAvatar avatarContainer;
        @BindView(R.id.notification_item_unread_blur)
        View unreadBlur;
        @BindView(R.id.notification_item_color_left)
        View notificationItemColorLeft;
        @BindView(R.id.notification_item_icon)
        TextView notificationIcon;
        @BindView(R.id.notification_item_icon_bg)
        CircleImageView notificationIconBg;
        @BindView(R.id.notification_item_text)
        TextView notificationItemText;
        @BindView(R.id.notification_item_date)
        TextView notificationItemDate;
        @BindView(R.id.notification_item_amount)
        TextView notificationItemAmount;

        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

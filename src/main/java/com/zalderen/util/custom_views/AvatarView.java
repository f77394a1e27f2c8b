/*
 * Avatar widget that loads a Gravatar image into a circular image view through Glide, showing an
 * initials drawable when that request fails. The notification variant also sets a font-icon text
 * and a background color chosen from the notification's type and, for e-signatures, its action
 * string. The other two variants only load the picture at a caller-given size. Every constructor
 * stores context and then calls init to inflate notification_avatar and bind the views, and each
 * setupGravatar call relies on both.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Self;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarView extends RelativeLayout {
    @BindView(R.id.notification_item_icon_layout) RelativeLayout iconLayout;
    @BindView(R.id.notification_avatar_gravatar) CircleImageView gravatar;
    @BindView(R.id.notification_avatar_icon_bg) CircleImageView iconBg;
    @BindView(R.id.notification_avatar_icon) TextView notificationIcon;
    @BindView(R.id.notification_avatar_icon_nb) TextView notificationIconNb;
    /**
     * Kept separately because init and every setupGravatar variant read it; each constructor sets
     * it before init.
     */
    private Context context;

    /**
     * ESIGN colors depend on the action: seen, signed or declined; any other action, and any type
     * not listed, leaves iconBg as it was.
     */
    private void changeColorOnNotificationType(Notification.Data notification) {
        switch (notification.getType()) {
            case SUBMIT:
                iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Note_main_100)));
                break;
            case ASSIGNED:
                iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Highlight_main_100)));
                break;
            case VISIT:
                iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Note_main_100)));
                break;
            case ORDER:
                iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Success_main_100)));
                break;
            case AGREEMENT:
                iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Success_main_100)));
                break;
            case ESIGN:
                switch (notification.getAction()) {
                    case "seen":
                        iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Highlight_main_100)));
                        break;
                    case "signed":
                        iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Success_main_100)));
                        break;
                    case "declined":
                        iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Alert_main_100)));
                        break;
                }
                break;
        }
    }


    /**
     * Sets gravatar/initials and correct icon + color depending on type of notification
     */
    public void setupGravatar(Notification.Data notification) {
        // The hashed value and the display name both depend on whether getEsign() is null: when it
        // is, the registering user's name is used for both; otherwise the contact's email is
        // hashed and the contact's name shown.
        String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(notification.getEsign() == null ? notification.getRegisteredBy().getName() : notification.getContact().getEmail());
        gravatarUrl += "?size=50x50";
        // d=404 makes Gravatar answer with a 404 when no image exists, so the request fails and
        // Glide shows the initials drawable set as its error image.
        gravatarUrl += "&d=404";

        String userName = notification.getEsign() == null ? notification.getRegisteredBy().getName() : notification.getContact().getName();
        // The initials fallback uses the name's first letter at 35 dp converted to pixels, while
        // the URL asks for a 50x50 image.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(userName), Utils.dpToPx(35)));

        Glide.with(context)
                .load(gravatarUrl)
                .apply(options)
                .into(gravatar);

        // Each known type sets its icon, then changeColorOnNotificationType repeats the type
        // switch to pick the color. ESIGN with an unknown action and any other type reach only the
        // color step, which matches nothing, so both the icon text and background keep their
        // previous values.
        switch (notification.getType()) {
            case SUBMIT:
                notificationIcon.setText(context.getString(R.string.fa_form));
                changeColorOnNotificationType(notification);
                break;

            case ASSIGNED:
                notificationIcon.setText(context.getString(R.string.fa_star));
                changeColorOnNotificationType(notification);
                break;
            case VISIT:
                notificationIcon.setText(context.getString(R.string.fa_globe));
                changeColorOnNotificationType(notification);
                break;

            case ORDER:
                notificationIcon.setText(context.getString(R.string.fa_dollar));
                changeColorOnNotificationType(notification);
                break;
            case AGREEMENT:
                notificationIcon.setText(context.getString(R.string.fa_dollar));
                changeColorOnNotificationType(notification);
                break;
            case ESIGN:
                switch (notification.getAction()) {
                    case "seen":
                        notificationIcon.setText(context.getString(R.string.fa_eye));
                        changeColorOnNotificationType(notification);
                        break;
                    case "signed":
                        notificationIcon.setText(context.getString(R.string.fa_edit));
                        changeColorOnNotificationType(notification);
                        break;
                    case "declined":
                        notificationIcon.setText(context.getString(R.string.fa_close));
                        changeColorOnNotificationType(notification);
                        break;
                    default:
                        changeColorOnNotificationType(notification);
                        break;
                }
                break;
            default:
                changeColorOnNotificationType(notification);
        }
    }

    /**
     * Setup gravatar using given email, name and size
     */
    public void setupGravatar(String email, String name, int size) {

        String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(email);
        // Example: size 50 gives "?size=50x50"; the same size is passed to the initials fallback
        // drawable.
        gravatarUrl += String.format("?size=%dx%d", size, size);
        gravatarUrl += "&d=404";

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(name), size));

        Glide.with(context)
                .load(gravatarUrl)
                .apply(options)
                .into(gravatar);
    }

    /**
     * Setup gravatar using given contact and size
     */
    public void setupGravatar(Self.Out.Data contact, int size) {

        // Same request as the email variant, using the contact's email for the hash and the
        // contact's name for the initials.
        String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(contact.getEmail());
        gravatarUrl += String.format("?size=%dx%d", size, size);
        gravatarUrl += "&d=404";

        String userName = contact.getName();
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .error(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(userName), size));

        Glide.with(context)
                .load(gravatarUrl)
                .apply(options)
                .into(gravatar);
    }

    private void init() {
        // Reads the stored context, so each constructor assigns it before calling init.
        inflate(context, R.layout.notification_avatar, this);
        ButterKnife.bind(this, this);
    }


    public AvatarView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }
}

/*
 * Fills a circular avatar with a notification badge from one of several sources: a bitmap, a
 * Gravatar image looked up by email hash, a URL, initials, or a bundled logo. The avatar's layout
 * is inflated into itself at construction. Each constructor stores the context before init,
 * because init and every loader read that field. The notification path picks an email and a name,
 * loads the Gravatar with an initials placeholder, sets a font glyph on the badge by notification
 * type, and finally colors the badge background through changeColorOnNotificationType.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderen.R;
import com.zalderen.data.model.Notification;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationAvatar extends RelativeLayout {


	@BindView(R.id.notification_item_icon_layout) RelativeLayout iconLayout;
	@BindView(R.id.notification_avatar_icon) TextView notificationIcon;
	@BindView(R.id.notification_avatar_icon_nb) TextView notificationIconNb;
	@BindView(R.id.notification_avatar_icon_bg) CircleImageView iconBg;
	@BindView(R.id.notification_avatar_gravatar) CircleImageView gravatar;

	private Context context;


	/**
	 * Sets the badge background color by type. For ESIGN the color depends on the action string,
	 * and any action other than declined, seen or signed leaves the background as it was.
	 */
	private void changeColorOnNotificationType(Notification.Data notification) {
		switch (notification.getType()) {
			case ORDER:
			case AGREEMENT:
				iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Success_main_100)));
				break;
			case EASYBOOKING:
				iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Highlight_main_100)));
				break;
			case ASSIGNED:
				iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Highlight_main_100)));
				break;
			case ESIGN:
				switch(notification.getAction()) {
					case "declined":
						iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Alert_main_100)));
						break;
					case "seen":
						iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Highlight_main_100)));
						break;
					case "signed":
						iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Success_main_100)));
						break;
				}
				break;
			case VISIT:
			case SUBMIT:
				iconBg.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.Note_main_100)));
		}
	}


	/**
	 * A bitmap takes priority. Otherwise a 24dp Gravatar is requested, which does nothing when the
	 * email is empty, so the previous image stays in place.
	 */
	public void setupAvatar(Bitmap profilePic, String name, String email) {
		if (profilePic != null) {
			gravatar.setImageBitmap(profilePic);
		} else {
			setupGravatar(email, name, Utils.dpToPx(24));
		}
	}


	public void setupGravatar(Notification.Data notification) {
		String email = "";
		// The contact's email is used only when both an e-sign and a contact are present;
		// otherwise the registrant's email is used. The name lookup below follows the same rule,
		// so the placeholder initial matches the person whose image is requested.
		if (notification.getEsign() == null)
			email = notification.getRegisteredBy().getEmail();
		else if (notification.getContact() == null)
			email = notification.getRegisteredBy().getEmail();
		else
			email = notification.getContact().getEmail();

		// A missing email hashes as empty text, which Gravatar answers with 404.
		String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(email != null ? email : "");
		// This path always asks for a 50x50 image, unlike the size-parameterised overload below.
		gravatarUrl += "?size=50x50";
		// d=404 tells Gravatar to answer with 404 instead of a default image when no picture
		// exists for the hash.
		gravatarUrl += "&d=404";
		String placeHolderName;

		if (notification.getEsign() == null)
			placeHolderName = notification.getRegisteredBy().getName();
		else if (notification.getContact() == null)
			placeHolderName = notification.getRegisteredBy().getName();
		else
			placeHolderName = notification.getContact().getName();

		// The placeholder shows the first letter of the chosen name at 35dp while the image loads.
		RequestOptions options = new RequestOptions()
				.fitCenter()
				.placeholder(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(placeHolderName), Utils.dpToPx(35)))
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(context)
				.load(gravatarUrl)
				.apply(options)
				.into(gravatar);

		//add icon
		switch (notification.getType()) {
			case ORDER:
				notificationIcon.setText(context.getString(R.string.fa_dollar));
				break;
			case AGREEMENT:
				notificationIcon.setText(context.getString(R.string.fa_dollar));
				break;
			case EASYBOOKING:
				notificationIcon.setText(context.getString(R.string.fa_calendar));
				break;
			case ASSIGNED:
				notificationIcon.setText(context.getString(R.string.fa_star));
				break;
			// Every ESIGN branch returns after coloring, so control never falls into the VISIT
			// case and the final coloring call is not repeated. An unknown action keeps the
			// previous glyph.
			case ESIGN:
				switch(notification.getAction()) {
					case "declined":
						notificationIcon.setText(context.getString(R.string.fa_close));
						changeColorOnNotificationType(notification);
						return;
					case "seen":
						notificationIcon.setText(context.getString(R.string.fa_eye));
						changeColorOnNotificationType(notification);
						return;
					case "signed":
						notificationIcon.setText(context.getString(R.string.fa_edit));
						changeColorOnNotificationType(notification);
						return;
					default:
						changeColorOnNotificationType(notification);
						return;
				}
			case VISIT:
				notificationIcon.setText(context.getString(R.string.fa_globe));
				break;
			case SUBMIT:
				notificationIcon.setText(context.getString(R.string.fa_form));
		}
		changeColorOnNotificationType(notification);
	}


	public void setupZalderenIcon(int avatarSize){
		// Resizes the avatar view to avatarSize pixels in both dimensions before loading the
		// bundled logo.
		RelativeLayout.LayoutParams params = (LayoutParams) gravatar.getLayoutParams();
		params.height = avatarSize;
		params.width = avatarSize;
		gravatar.setLayoutParams(params);

		RequestOptions options = new RequestOptions()
				.fitCenter();

		Glide.with(context).load(R.drawable.zalderen_logo_new).apply(options).into(gravatar);
	}


	/**
	 * avatarSize sizes only the initials placeholder; the request itself sets no image size.
	 */
	public void setupWithUrl(String url, String placeHolderText, int avatarSize) {
		Glide.with(context).load(url).apply(getRequestOptions(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(placeHolderText), avatarSize))).into(gravatar);
	}


	public void setupWithInitials(String text, int avatarSize) {
		gravatar.setImageDrawable(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(text), avatarSize));
	}


	public void setupGravatar(String email, String placeHolderName, int avatarSize) {
		// A null or empty email returns before any load, so the view keeps whatever it showed.
		if (TextUtils.isEmpty(email))
			return;

		String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.getEmailHash(email);
		// Example: avatarSize 72 appends ?size=72x72. The default locale is used for the number
		// format.
		gravatarUrl += String.format(AppUtils.getDefaultLocale(), "?size=%dx%d", avatarSize, avatarSize);
		gravatarUrl += "&d=404";

		// Unlike the other placeholders, this one also gets a border width from the
		// user_avatar_border_activities_timeline dimension.
		Glide.with(context)
				.load(gravatarUrl)
				.apply(getRequestOptions(AppUtils.getInitialsDrawable(context, Utils.getFirstLetter(placeHolderName), avatarSize, context.getResources().getDimensionPixelSize(R.dimen.user_avatar_border_activities_timeline))))
				.into(gravatar);
	}


	/**
	 * Shared options for the URL and email loaders: fit-center scaling, the given initials
	 * placeholder, and disk caching of both source and transformed images.
	 */
	private RequestOptions getRequestOptions(TextDrawable drawable) {
		return new RequestOptions()
				.fitCenter()
				.placeholder(drawable)
				.diskCacheStrategy(DiskCacheStrategy.ALL);
	}


	private void init() {
		// Inflating with this as root attaches the layout and returns this view, so binding uses
		// the avatar itself as the source.
		View view = inflate(context, R.layout.notification_avatar, this);

		ButterKnife.bind(this, view);
	}


	public NotificationAvatar(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public NotificationAvatar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public NotificationAvatar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}


}

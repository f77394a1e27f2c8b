/*
 * Implements a contact row that shows an initials avatar, a name and a title, and opens an action
 * chooser on tap. bind shows the passed contact at once, then replaces it with the result of a
 * contactOut network request. A tap builds a title list from the current contact's phone, mobile
 * and email plus two fixed entries, and handleResult maps the chosen text back to an action by
 * formatting the same strings again. While attached the view is registered with EventBus, so a
 * HideDialogEvent from anywhere closes the shared single-choice dialog.
 */
package com.zalderen.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.User;
import com.zalderen.data.model.event.HideDialogEvent;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.create.contact.CreateContactFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class ContactView extends RelativeLayout {
    /**
     * Action keys passed to TransactionUtils.sendActionToActivity from handleResult, for the
     * contact details and edit entries.
     */
    public static final String ACTION_CONTACT_DETAILS = "ContactView.action_contact_details";
    public static final String ACTION_EDIT_CONTACT = "ContactView.action_edit_contact";
    @BindView(R.id.userphoto)
    ImageView userPhoto;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    /**
     * Last loaded contact; it may be null, and bindDialogTitles then returns no titles, so taps do
     * nothing.
     */
    private Contact.Out.Data contact;
    public ContactView(Context context) {
        super(context);
        init();
    }

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ContactView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_contact_container, this);
       // Views must be bound after inflation, because the @BindView ids live in the inflated
       // layout.
       ButterKnife.bind(this, ContactView.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleHideDialogEvent(HideDialogEvent event) {
        DialogHelper.hideSingleChoiceDialog();
    }

    @OnClick(R.id.container)
    public void click() {
        ArrayList<String> dialogTitles = bindDialogTitles();
        if (dialogTitles.isEmpty()) return;
        // Posted from the main thread, so this view's own MAIN-mode handler runs before the post
        // returns and closes any dialog already open, before the new one is shown.
        EventBus.getDefault().post(new HideDialogEvent());
        DialogHelper.showCustomSingleChoiceDialog((BaseActivity) getContext(), "", dialogTitles, (which, text) -> handleResult(text));
    }

    public void bind(Contact.Out.Data contact) {
        // A null contact leaves the current state as it is and skips the network request.
        if (contact == null) return;
        handleLoadContact(contact);
        // Local data is shown first; when the request returns, the server copy replaces it, and a
        // null getData() clears the stored contact.
        NetworkRequest.perform(App.getInstance().getAppComponent().apiService().contactOut(contact.getId()), result -> {
            handleLoadContact(result.getData());
        });
    }

    private void handleLoadContact(Contact.Out.Data contact) {
        this.contact = contact;
        // The contact is stored before this check, so a nameless contact still drives the tap menu
        // while the old text and avatar stay on screen.
        if (contact == null || TextUtils.isEmpty(contact.getName())) return;
        User user = new User();
        user.setName(contact.getName());
        userPhoto.setImageDrawable(AppUtils.getUserInitialsDrawable(getContext(), user));
        title.setVisibility(TextUtils.isEmpty(contact.getName()) ? GONE : VISIBLE);
        subTitle.setVisibility(TextUtils.isEmpty(contact.getTitle()) ? GONE : VISIBLE);
        title.setText(contact.getName());
        subTitle.setText(contact.getTitle());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each register is paired with the unregister in onDetachedFromWindow, so a detached view
        // never receives HideDialogEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void handleResult(String item) {
        if (TextUtils.isEmpty(item)) return;
        // Matches by comparing display text, so each string must be formatted exactly as in
        // bindDialogTitles; if two entries format the same, the earlier branch wins.
        if (TextUtils.equals(getResources().getString(R.string.phone_formatted, contact.getPhone()), item)) {
            AppUtils.dialPhone(getContext(), contact.getPhone());
        } else if (TextUtils.equals(getResources().getString(R.string.mobile_formatted, contact.getCellPhone()), item)) {
            AppUtils.dialPhone(getContext(), contact.getCellPhone());
        } else if (TextUtils.equals(getResources().getString(R.string.email_formatted, contact.getEmail()), item)) {
            AppUtils.sendMail(getContext(), contact.getEmail(), getResources().getString(R.string.zalderen_subject));
        } else if (TextUtils.equals(getResources().getString(R.string.go_to_contact), item)) {
            Bundle args =  new Bundle();
            // The whole contact is wrapped with Parceler under "fragment_args"; the edit branch
            // instead builds its arguments with CreateContactFragment.newArgs.
            args.putParcelable("fragment_args", Parcels.wrap(contact));
            TransactionUtils.sendActionToActivity(ACTION_CONTACT_DETAILS, args, ((BaseActivity) getContext()).getCurrentFragment().getFragmentInteractionCallback());
        } else if (TextUtils.equals(getResources().getString(R.string.edit), item)) {
            TransactionUtils.sendActionToActivity(ACTION_EDIT_CONTACT, CreateContactFragment.newArgs(contact), ((BaseActivity) getContext()).getCurrentFragment().getFragmentInteractionCallback());
        }
    }

    private ArrayList<String> bindDialogTitles() {
        ArrayList<String> titles = new ArrayList<>();
        // Checked before any getter call, since handleLoadContact can leave contact null.
        if (contact == null) return titles;
        if (!TextUtils.isEmpty(contact.getPhone())) {
            titles.add(getResources().getString(R.string.phone_formatted, contact.getPhone()));
        }
        if (!TextUtils.isEmpty(contact.getCellPhone())) {
            titles.add(getResources().getString(R.string.mobile_formatted, contact.getCellPhone()));
        }
        if (!TextUtils.isEmpty(contact.getEmail())) {
            titles.add(getResources().getString(R.string.email_formatted, contact.getEmail()));
        }
        // The two fixed entries always come last, after whichever contact entries are non-empty;
        // for example, a contact with only an email gives three titles.
        addDefaultTitles(titles);
        return titles;
    }

    private void addDefaultTitles(List<String> titles) {
        titles.add(getResources().getString(R.string.go_to_contact));
        titles.add(getResources().getString(R.string.edit));
    }
}

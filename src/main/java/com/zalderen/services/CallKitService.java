/*
 * Shows a caller-ID overlay for an incoming call. Work is enqueued with the caller's number under
 * "phone". Each work item registers on EventBus, inflates a fresh overlay (detaching the previous
 * one) and wires its close button. It then searches contacts using the number's last seven digits.
 * When a returned contact's phone or cell phone ends in those digits, the overlay shows the
 * contact and client name and is added to the window, and identifiedNumber is set. onDestroy and
 * the "cancel" event use that flag to remove the overlay. Tapping the overlay removes it and opens
 * the contact's details in a new task.
 */
package com.zalderen.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.filter.BuilderFilter;
import com.zalderen.data.model.filter.Template;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.ui.contact_card.ContactDetailsFragment;
import com.zalderen.ui.details.DetailsActivity;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class CallKitService extends JobIntentService {

    /**
     * Set only after the overlay has been added. onDestroy and cancelService remove the view only
     * when it is true, because removing a view that was never added throws
     * IllegalArgumentException.
     */
    private boolean identifiedNumber = false;

    /**
     * Shared by onHandleWork, the search callback, the click listeners and teardown. Each new work
     * item replaces view.
     */
    private WindowManager wm;
    private View view;

    /**
     * Every enqueue for this service uses job id 1; JobIntentService expects one fixed id per
     * service class.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, CallKitService.class, 1, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Locks on the service instance while the shared wm and view fields are replaced and
        // wired.
        synchronized(CallKitService.this){
            try {
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
                wm = ((WindowManager) getSystemService(WINDOW_SERVICE));
                inflateCallkitView();
                handleCallkitEvents();
                // If the extras bundle is missing, getExtras() returns null and throws here. If
                // "phone" is missing, phone.length() in searchContactRequest throws. Either
                // NullPointerException is caught below, so the view is inflated but never added.
                searchContactRequest(intent.getExtras().getString("phone"));

            } catch (NullPointerException e) {
                Timber.e("#onHandleWork(): %s", e.getMessage());
            }
        }
    }

    private void inflateCallkitView() {
        // The old overlay must be detached before view is overwritten, since afterwards nothing
        // else references it.
        if (view != null)
            removeView(wm, view);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it is attached to the WindowManager rather than to a
        // view hierarchy.
        view = layoutInflater.inflate(R.layout.callkit, null);

    }

    private void handleCallkitEvents() {
        TextView tv = view.findViewById(R.id.close);
        // Closing detaches the overlay but leaves identifiedNumber set.
        tv.setOnClickListener(v -> removeView(wm, view));
    }

    private void searchContactRequest(final String phone) {
        // Only the last 7 digits are used for the lookup
        String p = phone;
        // Numbers of seven characters or fewer are used whole. Longer ones keep their tail:
        // "+15551234567" becomes "1234567". The incoming number is not stripped of non-digits,
        // while contact numbers are.
        if (p.length() > 7) {
            p = p.substring(p.length() - 7);
        }
        final String callingPhone = p;

        NetworkRequest.perform(App.getInstance().getAppComponent().apiService().accounts2(getSearchParams(callingPhone)),
            search -> {
                // Results are scanned only when the server reports at least one contact. The
                // server's "q" match is then narrowed locally by number suffix.
                if (search.getData().getContact().getMetadata().getTotal() > 0) {
                    Contact.Out.Data matchingContact = getMatchingContact(callingPhone, search.getData().getContact().getData());
                    if (matchingContact != null) {
                        showContactView(wm, matchingContact);
                        identifiedNumber = true;
                    }
                }
                },
            (error) -> Timber.e("#searchContactRequest(): %s", error.toString()));
    }

    private Map<String, Object> getSearchParams(String callingPhone) {
        BuilderFilter paramsBuilder = BuilderFilter.from();
        paramsBuilder.put("q", Template.acv("searchValue", "eq", callingPhone));
        return paramsBuilder.to();
    }

    /**
     * The first contact in list order whose phone or cell phone matches wins. Returning null
     * leaves the overlay unshown and identifiedNumber false.
     */
    private Contact.Out.Data getMatchingContact(String callingPhone, List<Contact.Out.Data> contacts) {
        for (int i = 0; i < contacts.size(); i++) {
            if (isMatchingPhone(callingPhone, contacts.get(i).getPhone()) || isMatchingPhone(callingPhone, contacts.get(i).getCellPhone())) {
                return contacts.get(i);
            }
        }
        return null;
    }

    private boolean isMatchingPhone(String phone, String contactPhone) {
        // Non-digits are removed before comparing, so "(555) 123-4567" becomes "5551234567", which
        // ends with "1234567" and matches. Null or empty contact numbers never match.
        return !TextUtils.isEmpty(contactPhone) && contactPhone.replaceAll("\\D", "").endsWith(phone);
    }

    private void showContactView(WindowManager wm, final Contact.Out.Data contact) {
        TextView name = view.findViewById(R.id.callkit_name);
        TextView account = view.findViewById(R.id.callkit_company);
        View layout = view.findViewById(R.id.callkit_layout);

        // The company text is set only when the contact has a client; otherwise the layout's own
        // text stays.
        if (contact.getClient() != null) {
            account.setText(contact.getClient().getName());
        }
        name.setText(contact.getName());

        layout.setOnClickListener(v -> {
            removeView(wm, view);
            Intent intent = new Intent(CallKitService.this, DetailsActivity.class);
            // NEW_TASK is required because the activity is started from a service context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fragment_name", ContactDetailsFragment.class.getName());
            intent.putExtra("fragment_args", ContactDetailsFragment.newArgs(contact, false));
            // The view was already detached just above, so this second removal can throw
            // IllegalArgumentException. It is caught so that the details screen still starts.
            try {
                wm.removeViewImmediate(view);
            } catch (IllegalArgumentException e) {
                Timber.e("#onHandleWork(): %s", e.getMessage());
            }
            startActivity(intent);
        });

        wm.addView(view, getLayoutParams());
    }

    private WindowManager.LayoutParams getLayoutParams() {
        int overlayParam;
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            overlayParam = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            overlayParam = WindowManager.LayoutParams.TYPE_PHONE;

        // The overlay is full width and as tall as its content, at no offset. SHOW_WHEN_LOCKED
        // lets it appear over the lock screen, and NOT_TOUCH_MODAL passes touches outside it to
        // the windows behind.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                0, 0,
                overlayParam,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    @Override
    public void onDestroy() {
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (identifiedNumber) {
            try {
                wm.removeViewImmediate(view);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    private void removeView(WindowManager wm, View view) {
        try {
            // A view has a parent only while attached, so an overlay that was never shown or was
            // already closed is skipped.
            if (view.getParent() != null)
                wm.removeViewImmediate(view);

        } catch (IllegalArgumentException e) {
            Timber.e("#removeView(): %s", e.getMessage());
        }
    }

    /**
     * Receives every String posted on EventBus, but acts only on "cancel", which CallStateListener
     * posts when the phone goes idle.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void cancelService(String event) {

        if (event.equals("cancel")) {
            final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            if (identifiedNumber) {
                try {
                    wm.removeViewImmediate(view);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Unregistering lets the next onHandleWork register afresh.
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

}

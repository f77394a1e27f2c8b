/*
 * Turns push message data into system notifications or in-app events. onMessageReceived drops a
 * message when no user is logged in or its data is empty. It then routes the message: a
 * notificationId goes to handleNotification, the test marker to a test notification, and the
 * "makePhoneCall" and "other" loc-keys parse loc-args. Any other message uses "entity" to choose a
 * reminder or a meeting-outcome notification. handleNotification builds text from loc-key and
 * loc-args tokens. In the background it fetches details by id and shows a notification with a
 * matching screen intent; in the foreground it posts a NotificationEvent instead. Every exception
 * along the message path is caught and logged.
 */
package com.zalderen.services;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.pusher.pushnotifications.fcm.MessagingService;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.NotificationEvent;
import com.zalderen.data.remote.api.NetworkRequest;
import com.zalderen.managers.helper.NotificationHelper;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.util.DateUtils;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PushNotificationsPusherService extends MessagingService {
    /**
     * A static counter starting at 1, shared by all paths. Only the test path and activity or
     * appointment reminders increment it; the other paths reuse its current value.
     */
    private static int NOTIFY_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // A user counts as logged in only when a stored self record has a non-empty password.
            if (!isUserLoggedIn()) {
                return;
            }
            Timber.v("PNS onMessageReceived");
            if (remoteMessage.getData().isEmpty()) return;

            Map<String, String> data = remoteMessage.getData();
            String notificationKey = data.get("loc-key");
            String id = data.get("notificationId");

            // The id check comes first, so a message carrying notificationId never reaches the
            // loc-key branches.
            if (!TextUtils.isEmpty(id)) {
                handleNotification(id, data);
            } else if (isTestNotification(data)) {
                // The post-increment passes the current value and then advances it: with the
                // counter at 1, the notification uses 1 and the counter becomes 2.
                handleTestNotification(NOTIFY_ID++);

            } else if(!TextUtils.isEmpty(notificationKey) && notificationKey.equalsIgnoreCase("makePhoneCall")) {
                // Call phone

                String args = data.get("loc-args");
                if (TextUtils.isEmpty(args)) return;

                // The first and last characters are dropped and only the first comma-separated
                // part is kept: "[5551234,5559876]" gives "5551234". Quotes are not removed here.
                String phoneNumber = args.substring(1, args.length()-1);
                if (phoneNumber.contains(",")) {
                    phoneNumber = phoneNumber.split(",")[0];
                }
                if (!TextUtils.isEmpty(phoneNumber)) {
                    NotificationHelper.resolvePhoneCallNotification(getApplicationContext(), NOTIFY_ID, phoneNumber);
                }
            } else if (!TextUtils.isEmpty(notificationKey) && notificationKey.equalsIgnoreCase("other")) {
                String args = data.get("loc-args");
                if (TextUtils.isEmpty(args)) return;
                // Given ["Hi","Body"], the brackets and quotes are removed and the split gives
                // "Hi" and "Body". With fewer than two parts, argsSplit[1] throws
                // ArrayIndexOutOfBoundsException, which the outer catch logs, and no notification
                // is shown.
                String[] argsSplit = args.substring(1, args.length()-1).replace("\"", "").split(",");
                String title = argsSplit[0];
                String message = argsSplit[1];

                title = title != null ? title : "";
                message = message != null ? message : "";
                NotificationHelper.showSystemNotification(getApplicationContext(), NOTIFY_ID, title, message, null,
                    NotificationHelper.OPEN_OTHER_NOTIFICATION_REQUEST_CODE);
            } else {
                String entity = data.get("entity");
                if (!TextUtils.isEmpty(entity)) {
                    // A missing or unknown entity shows nothing. appointmentOutcome does not
                    // advance the counter.
                    switch (entity) {
                        case "activity":
                        case "appointment":
                            NotificationHelper.handleReminder(getApplicationContext(), NOTIFY_ID, data);
                            NOTIFY_ID++;
                            break;
                        case "appointmentOutcome":
                            NotificationHelper.resolveMeetingOutcomeNotification(getApplicationContext(), NOTIFY_ID, data);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("onMessageReceived %s", e.toString());
        }
    }

    private void handleNotification(String id, Map<String, String> data) {


        Timber.v("PNS %s", "notification");
        String args = data.get("loc-args");
        String key = data.get("loc-key");
        // Both loc-args and loc-key are required; otherwise the message is dropped silently.
        if (args == null || key == null) return;
        String text = "";
        // Drops the first character and the last two before splitting: ["Ann","Acme"] becomes
        // "Ann","Acme with tokens "Ann" and "Acme. Each case then strips the remaining quotes.
        String[] tokens = args.substring(1, args.length()-2).split(",");
        // An unmatched key leaves text empty. The foreground and background handling below still
        // runs.
        switch (key) {

            case "VISIT_ACCOUNT":
            case "VISIT_CONTACT":
                text = getString(R.string.client_visited_website, tokens[0].replace("\"", ""));
                break;

            // Expects at least three tokens; fewer throw ArrayIndexOutOfBoundsException, which the
            // outer catch logs.
            case "AGREEMENT":
                String agreementName = tokens[0].replace("\"", "");
                String business = tokens[1].replace("\"", "");
                String agreementStatus = tokens[2].replace("\"", "");
                text = NotificationHelper.getAgreementMessage(getApplicationContext(), agreementName, business, agreementStatus);
                break;

            case "EASY_BOOKING":
                String clientName = tokens[1].replace("\"", "");
                String userName = tokens[0].replace("\"", "");
                String dateString = tokens[2].replace("\"", "");
                Date easyBookingDate = DateUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                text = getString(R.string.easyBooking_notification_message, userName, clientName);
                // The parsed date is appended after " @ " in "yyyy-MM-dd HH:mm" form.
                text = text.concat(" @ ").concat(DateFormatUtils.format(easyBookingDate, "yyyy-MM-dd HH:mm"));
                break;
            case "ASSIGNED":
                userName = tokens[0].replace("\"", "");
                String path = tokens[1].replace("\"", "");
                // trim removes the spacing left in the formatted string when path is empty.
                text = getString(R.string.user_has_assigned_you_lead, userName, TextUtils.isEmpty(path) ? "" : path).trim();
                break;

            case "ESIGN_DECLINED":
                String user = tokens[0].replaceAll("\"", "");
                String document = tokens[1].replaceAll("\"", "");
                text = getString(R.string.user_rejected_esign, user, document);
                break;

            case "ESIGN_SIGNED":
                user = tokens[0].replaceAll("\"", "");
                document = tokens[1].replaceAll("\"", "");
                text = getString(R.string.user_signed_esign, user, document);
                break;

            case "SUBMIT":
                String firstName = tokens[0].replace("\"", "");
                String lastName = tokens[1].replace("\"", "");
                text = getString(R.string.submitted_form, firstName, lastName);
                break;

            // Token order is company, amount, order type, then an optional flag at index 3, an
            // extra type at index 4 and an extra amount at index 5.
            case "ORDER":
                String companyName = tokens[0].replace("\"", "");
                String orderType = tokens[2].replace("\"", "");
                String arrMoney = tokens[1].replace("\"", "");

                String cmType = null;
                String cmMoney = null;

                text = getString(R.string.user_closed_deal_with_client_worth, companyName, orderType, arrMoney);

                // The extra type and amount are read only when index 3 exists and is non-empty;
                // each is read only if its own index exists.
                if (!TextUtils.isEmpty((tokens.length > 3 ? tokens[3].replace("\"", "") : null))) {
                    cmType = tokens.length > 4 ? tokens[4].replace("\"", "") : null;
                    cmMoney = tokens.length > 5 ? tokens[5].replace("\"", "") : null;
                }

                if (!TextUtils.isEmpty(cmType)) {

                    String cm = null;
                    // The label is chosen from "arr", "mrr" or "cm", ignoring case. Any other type
                    // leaves cm null, so nothing is appended.
                    if (cmType.equalsIgnoreCase("arr")) {
                        cm = getApplicationContext().getString(R.string.arr).toUpperCase();
                    } else if (cmType.equalsIgnoreCase("mrr")) {
                        cm = getApplicationContext().getString(R.string.mrr).toUpperCase();
                    } else if (cmType.equalsIgnoreCase("cm")) {
                        cm = getApplicationContext().getString(R.string.cm).toUpperCase();
                    }

                    if (!TextUtils.isEmpty(cmMoney) && !TextUtils.isEmpty(cm)) {
                        String oneOff = getApplicationContext().getString(R.string.one_off);
                        // When the extra amount equals the main amount, only the one-off label is
                        // appended. Otherwise the text gains " (label) & amount (one-off label)":
                        // type "mrr" with amount "50" against "100" gives " (MRR label) & 50
                        // (one-off label)".
                        if (cmMoney.equalsIgnoreCase(arrMoney)) {
                            text = text.concat(" (").concat(oneOff).concat(")");
                        } else {
                            text = text.concat(" (").concat(cm).concat(")").concat(" & ").concat(cmMoney).concat(" (").concat(oneOff).concat(")");
                        }
                    } else if (!TextUtils.isEmpty(cm)) {
                        text = text.concat(" (").concat(cm).concat(")");
                    }

                }

                break;
        }

        // In the background a system notification is shown; in the foreground only an in-app event
        // is posted.
        if (!((App) getApplication()).isForeground()) {
            if (key.equalsIgnoreCase("ASSIGNED")) {
                showAssignedLeadNotification(id, text);
            } else if (key.equalsIgnoreCase("AGREEMENT")) {
                showAgreementNotification(id, text);
            } else if (key.equalsIgnoreCase("EASY_BOOKING")) {
                getEasyBookingNotification(id, text);
            } else if (key.equalsIgnoreCase("ORDER")) {
                showOrderNotification(id, text);
            } else if (!TextUtils.isEmpty(text)) {
                // Keys without their own handler get a notification opening the notifications
                // screen, but only when text is non-empty; otherwise nothing is shown.
                showSystemNotification("Zalderen", text, NotificationHelper.getNotificationsScreenIntent(getApplicationContext()), NotificationHelper.OPEN_EMPTY_TEXT_REQUEST_CODE);
            }
        } else {
            // Integer.parseInt runs before the request, so a non-numeric id throws
            // NumberFormatException, which the outer catch logs.
            NetworkRequest.perform(((App) getApplication()).getAppComponent().apiService().notificationInfos(Integer.parseInt(id)), this::sendNotificationEvent);
        }
    }

    private void handleTestNotification(int notificationId) {
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationHelper.showSystemNotification(getApplicationContext(), notificationId, "Zalderen", getString(R.string.test_notification_message), notificationIntent,
            NotificationHelper.OPEN_TEST_NOTIFICATION_REQUEST_CODE);
    }


    /**
     * Each show method fetches the notification's details by id and builds its destination intent
     * from the response. The text was already built by handleNotification.
     */
    private void showAssignedLeadNotification(String id, final String text) {
        NetworkRequest.perform(((App) getApplication()).getAppComponent().apiService().notificationInfos(Integer.parseInt(id)),
            (notification) -> {
                Timber.d("notification %s", notification.getData().getType().toString());
                showSystemNotification("Zalderen", text,
                    NotificationHelper.getActivityScreenIntent(getApplicationContext(), notification.getData().getEntityId()), NotificationHelper.OPEN_ASSIGNED_LEAD_REQUEST_CODE);
            });
    }

    /**
     * The agreement screen is opened with the client's id and name from the fetched details.
     */
    private void showAgreementNotification(String id, final String text) {
        NetworkRequest.perform(((App) getApplication()).getAppComponent().apiService().notificationInfos(Integer.parseInt(id)), (notification) -> {
            Timber.d("notification %s", notification.getData().getType().toString());
            showSystemNotification("Zalderen", text,
                NotificationHelper.getAgreementScreenIntent(getApplicationContext(), notification.getData().getClient().getId(), notification.getData().getClient().getName()),
                NotificationHelper.OPEN_AGREEMENT_REQUEST_CODE);
        });
    }

    private void getEasyBookingNotification(String id, final String message) {
        NetworkRequest.perform(((App) getApplication()).getAppComponent().apiService().notificationInfos(Integer.parseInt(id)), (notification) -> {
                showSystemNotification("Zalderen", message, NotificationHelper.getAppointmentScreenIntent(getApplicationContext(), notification.getData().getEntityId()), NotificationHelper.OPEN_EASY_BOOKING_REQUEST_CODE);
            },
            (error) -> Timber.e("getEasyBookingNotification %s", error.getLocalizedMessage()));
    }

    /**
     * Needs both client and order from the details: the order id sets the tap target, and client
     * plus order ids build the action buttons.
     */
    private void showOrderNotification(String id, final String message) {
        NetworkRequest.perform(((App) getApplication()).getAppComponent().apiService().notificationInfos(Integer.parseInt(id)), (notification) -> {
                int clientId = notification.getData().getClient().getId();
                int orderId = notification.getData().getOrder().getId();
                NotificationHelper.showSystemNotification(getApplicationContext(), NOTIFY_ID, getString(R.string.app_name), message,
                    NotificationHelper.getOrderScreenIntent(getApplicationContext(), orderId),
                    NotificationHelper.getOrderActions(getApplicationContext(), NOTIFY_ID, clientId, orderId), NotificationHelper.OPEN_ORDER_REQUEST_CODE);
            },
            (error) -> Timber.e("showOrderNotification %s", error.getLocalizedMessage()));
    }

    /**
     * Passes a null client id, so no company action is attached.
     */
    private void showSystemNotification(String title, String message, Intent intent, int requestCode) {
        showSystemNotification(title, message, null, intent, requestCode);
    }

    /**
     * In this class the only caller passes null, so only the else branch runs. A non-empty
     * clientId must be numeric, or Integer.parseInt throws.
     */
    private void showSystemNotification(String title, String message, String clientId, Intent intent, int requestCode) {
        if (!TextUtils.isEmpty(clientId)) {
            intent.getExtras().putInt("client.id", Integer.parseInt(clientId));
            NotificationHelper.showSystemNotification(getApplicationContext(), NOTIFY_ID, title, message, intent,
                NotificationHelper.getCompanyAction(getApplicationContext(), NOTIFY_ID, Integer.parseInt(clientId)), requestCode);
        } else {
            NotificationHelper.showSystemNotification(getApplicationContext(), NOTIFY_ID, title, message, intent, null, requestCode);
        }
    }

    /**
     * Lets foreground screens subscribed to NotificationEvent receive the fetched notification
     * instead of a system notification.
     */
    private void sendNotificationEvent(Notification notification) {
        NotificationEvent event = new NotificationEvent();
        event.setNotification(notification);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Announces removal of the app's task with the "com.android.ServiceStopped" broadcast
        // action.
        sendBroadcast(new Intent("com.android.ServiceStopped"));
    }

    private boolean isUserLoggedIn() {
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        return self != null && !TextUtils.isEmpty(self.getPassword());
    }

    private boolean isTestNotification(Map<String, String> data) {
        // Compares values, not keys: any data value equal to the marker makes this a test message.
        return data != null && data.containsValue("SINGLE_USER_NOTIFICATION_TEST");
    }
}

/*
 * Builds and posts Android system notifications for incoming push payloads (reminders,
 * meeting-outcome prompts, phone-call follow-ups) and formats the text shown for order, agreement,
 * e-sign and booking notifications. Each entry point reads a string map or model object and builds
 * an Intent for MainActivity carrying "extra_*" keys. Some entry points also build action buttons
 * as PendingIntents. All of them hand off to showSystemNotification, which gets a channel-aware
 * builder, attaches the tap intent and buttons, and posts under notifyID. Most PendingIntent
 * request codes are offset by notifyID*100, so under FLAG_UPDATE_CURRENT one notification does not
 * overwrite the extras of another. Every member is static, and the only shared state is the
 * constant fields.
 */
package com.zalderen.managers.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.zalderen.R;
import com.zalderen.data.model.Agreement;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Order;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.main.MainActivity;
import com.zalderen.ui.notifications.NotificationsFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Stateless holder; callers use the static methods directly, and the constants below are the only
 * shared values.
 */
public class NotificationHelper {

    /**
     * Durations are in milliseconds. Android reads the first entry as the delay before vibrating,
     * and the rest as alternating on and off times. The same pattern is set on the O+ channel and
     * on the builder.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{100,200,300,400,500,400,300,200,400};

    /**
     * Public base codes for tap intents. showSystemNotification adds notifyID*100, so
     * OPEN_ORDER_REQUEST_CODE with notifyID 3 becomes 1300.
     */
    public static final int OPEN_ORDER_REQUEST_CODE = 1000;
    public static final int OPEN_OTHER_NOTIFICATION_REQUEST_CODE = 1001;
    public static final int OPEN_TEST_NOTIFICATION_REQUEST_CODE = 1002;
    public static final int OPEN_ASSIGNED_LEAD_REQUEST_CODE = 1003;
    public static final int OPEN_AGREEMENT_REQUEST_CODE = 1004;
    public static final int OPEN_EASY_BOOKING_REQUEST_CODE = 1005;
    public static final int OPEN_EMPTY_TEXT_REQUEST_CODE = 1006;

    /**
     * Private base codes for buttons and reminders. PendingIntents with the same request code and
     * component count as one, so each button kind needs its own base.
     */
    private static final int ACTION_HAD_APPOINTMENT_REQUEST_CODE = 1007;
    // Must differ from ACTION_HAD_APPOINTMENT_REQUEST_CODE, otherwise both buttons share one PendingIntent
    private static final int ACTION_DID_NOT_HAVE_APPOINTMENT_REQUEST_CODE = 1015;
    private static final int PHONE_CALL_REQUEST_CODE = 1008;
    private static final int ACTION_MAKE_PHONE_CALL_REQUEST_CODE = 1009;;
    private static final int ACTION_SMS_REQUEST_CODE = 1010;
    private static final int ACTION_OPEN_COMPANY_REQUEST_CODE = 1011;
    private static final int ACTION_OPEN_ORDER_REQUEST_CODE = 1012;
    private static final int OPEN_APPOINTMENT_REQUEST_CODE = 1013;
    private static final int OPEN_ACTIVITY_REQUEST_CODE = 1014;

    /**
     * Reads either a single reminder as JSON under "object" (date, description, id) or several ids
     * under "idArray" plus a shared "date". It drops the reminder when the date is empty or more
     * than five minutes old, then builds a title from the entity and count and posts it. A present
     * but empty "entity" aborts, while a missing "entity" key leaves it null.
     */
    public static void handleReminder(Context context, int notifyID, Map<String, String> data) {
        String[] ids;
        String entity = null;
        // Each entity expects its own date format: appointment uses milliseconds with 'Z',
        // activity has ":00Z" matched as literal text, and anything else uses a "+00:00" offset.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:'00Z'", "yyyy-MM-dd'T'HH:mm:ss+00:00"};
        String dateString = null;
        String description = null;
        String entry;

        if(data.containsKey("entity"))
        {
            entry = data.get("entity");
            if(TextUtils.isEmpty(entry)){
                return;
            }
            entity = entry;
        }


        // Without "idArray" the payload is one JSON object. A JSON error sets ids to null but
        // keeps any fields read before the failure.
        if(!data.containsKey("idArray")) {
            try {
                JSONObject object = new JSONObject(data.get("object"));
                entry = object.getString("date");
                dateString = entry;

                entry = object.getString("description");
                description = entry;

                ids = new String[1];
                ids[0] = String.valueOf(object.getInt("id"));
            } catch (JSONException e) {
                Timber.e("#handleReminder %s", e.getMessage());
                ids = null;
            }
        } else {
            // The multi-id payload has no description, so the body text is empty and only the
            // title carries information.
            entry = data.get("idArray");
            ids = Utils.stringToArray(entry);
            entry = data.get("date");
            dateString = entry;
            description = "";
        }

        // Stops before parsing when no date was found, for example after a JSON error on the first
        // field.
        if(TextUtils.isEmpty(dateString)){
            return;
        }
        String locale = AppUtils.getDefaultLocaleString();
        Date date;

        // Matches the entity case-insensitively to pick the format; a null or unknown entity falls
        // to formats[2].
        if("appointment".equalsIgnoreCase(entity)) {
            date = DateUtils.parseDate(dateString, formats[0]);
        } else if("activity".equalsIgnoreCase(entity)) {
            date = DateUtils.parseDate(dateString, formats[1]);
        } else {
            date = DateUtils.parseDate(dateString, formats[2]);
        }
        /////filter unnecessary dates///////
        Calendar notificationDate = Calendar.getInstance();
        // Now is truncated to the minute and moved back five minutes. At 14:32:47.123 the cutoff
        // is 14:27:00.000, so a reminder for 14:26 is dropped and one for 14:27 is kept, because
        // before() is strict.
        notificationDate.set(Calendar.SECOND,0);
        notificationDate.set(Calendar.MILLISECOND,0);
        notificationDate.add(Calendar.MINUTE,-5);
        if(date.before(notificationDate.getTime())){
            Timber.v("PNS REMINDER passed date %s", date.toString());
            return;
        }
        // The time is shown as hours and minutes in the app's default locale and fills the title
        // placeholders.
        String dateStringFormat = DateUtils.getDateFormat("HH:mm", locale).format(date);

        String title = null;
        // Single mode is decided by the absence of "idArray", the same test used above, so the
        // plural titles only ever read ids.length from the array path.
        boolean isSingle = !data.containsKey("idArray");
        Intent intent;
        boolean entityBool;
        // A null entity is mapped to "" because a switch on a null String throws
        // NullPointerException. Unlike the format choice above, these case labels are
        // case-sensitive.
        switch (entity != null ? entity : "") {
            case "appointment":
                intent = new Intent(context, MainActivity.class);
                entityBool = false;

                title = isSingle ? context.getString(R.string.reminder_appointment, dateStringFormat) :
                        context.getString(R.string.reminder_appointments, String.valueOf(ids.length), dateStringFormat);
                break;
            case "activity":
                intent = new Intent(context, MainActivity.class);
                entityBool = true;

                title = isSingle ? context.getString(R.string.reminder_activity, dateStringFormat) :
                        context.getString(R.string.reminder_activities, String.valueOf(ids.length), dateStringFormat);
                break;
            // Unknown entities get no title, so the notification shows only the description.
            default:
                intent = new Intent(context, MainActivity.class);
                entityBool = true;
                break;
        }
        // CLEAR_TOP makes an existing MainActivity in the task receive the intent and closes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", entity);
        // Ids travel as an int array under "extra_entity_ids", the same key and type used by
        // getActivityScreenIntent and getAppointmentScreenIntent.
        intent.putExtra("extra_entity_ids", Utils.stringArrayToIntArray(ids));

        // Only "appointment" gets OPEN_APPOINTMENT_REQUEST_CODE; activity and unknown entities
        // share OPEN_ACTIVITY_REQUEST_CODE.
        int requestCode = entityBool ? OPEN_ACTIVITY_REQUEST_CODE : OPEN_APPOINTMENT_REQUEST_CODE;
        showSystemNotification(context, notifyID, title, description, intent, requestCode);
    }

    /**
     * Posts a "what next" prompt for the given number, with call and SMS buttons whose intents
     * copy this tap intent's extras.
     */
    public static void resolvePhoneCallNotification(Context context, int notifyID, String number) {
        String what_next = String.format(context.getString(R.string.what_next), number);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_entity", "phoneCall");
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_make_phone_call_phone_number", number);
        // getExtras() copies the entity, the notification flag and the number into both buttons,
        // so every button carries the phone number.
        List<NotificationCompat.Action> actions = getPhoneCallActions(context, notifyID, intent.getExtras());
        showSystemNotification(context, notifyID, context.getString(R.string.app_name), what_next, intent, actions, PHONE_CALL_REQUEST_CODE);
    }

    /**
     * Builds two buttons to MainActivity that differ only in extra_had_appointment. Both copy the
     * tap intent's extras and add notifyID. With notifyID 7 the codes are 1707 and 1715.
     */
    private static List<NotificationCompat.Action> getMeetingOutcomeActions(Context context, int notifyID, Bundle bundle) {
        Intent intentHad = new Intent(context, MainActivity.class);
        intentHad.putExtras(bundle);
        intentHad.putExtra("extra_notify_id", notifyID);
        intentHad.putExtra("extra_had_appointment", true);
        intentHad.putExtra("is_from_action_button", true);
        // FLAG_UPDATE_CURRENT replaces the extras of any live PendingIntent with this code and
        // component. Extras do not distinguish PendingIntents, so the request code carries
        // notifyID to keep each notification's buttons apart.
        PendingIntent hadPendingIntent = PendingIntent.getActivity(context, ACTION_HAD_APPOINTMENT_REQUEST_CODE + notifyID * 100, intentHad, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action hadAppointment = new NotificationCompat.Action(0, context.getString(R.string.had_it), hadPendingIntent);

        Intent intentDidNotHave = new Intent(context, MainActivity.class);
        intentDidNotHave.putExtras(bundle);
        intentDidNotHave.putExtra("extra_notify_id", notifyID);
        intentDidNotHave.putExtra("extra_had_appointment", false);
        intentDidNotHave.putExtra("is_from_action_button", true);
        PendingIntent didNotHavePendingIntent = PendingIntent.getActivity(context, ACTION_DID_NOT_HAVE_APPOINTMENT_REQUEST_CODE + notifyID * 100, intentDidNotHave, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action didNotHaveAppointment = new NotificationCompat.Action(0, context.getString(R.string.did_not_have_it), didNotHavePendingIntent);

        List<NotificationCompat.Action> actionList = new ArrayList<>();
        actionList.add(hadAppointment);
        actionList.add(didNotHaveAppointment);
        return actionList;
    }

    /**
     * Builds call and SMS buttons to MainActivity, marked by extra_is_phone_call and extra_is_sms
     * respectively. Their request codes are constant and not offset by notifyID.
     */
    private static List<NotificationCompat.Action> getPhoneCallActions(Context context, int notifyID, Bundle bundle) {
        Intent callActionIntent = new Intent(context, MainActivity.class);
        callActionIntent.putExtras(bundle);
        callActionIntent.putExtra("extra_notify_id", notifyID);
        callActionIntent.putExtra("extra_is_phone_call", true);
        PendingIntent callActionPendingIntent = PendingIntent.getActivity(context, ACTION_MAKE_PHONE_CALL_REQUEST_CODE, callActionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action callPhone = new NotificationCompat.Action(0, context.getString(R.string.call), callActionPendingIntent);

        Intent smsIntent = new Intent(context, MainActivity.class);
        smsIntent.putExtras(bundle);
        smsIntent.putExtra("extra_notify_id", notifyID);
        smsIntent.putExtra("extra_is_sms", true);
        callActionIntent.putExtra("extra_is_phone_call", false);
        PendingIntent smsActionPendingIntent = PendingIntent.getActivity(context, ACTION_SMS_REQUEST_CODE, smsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action sendSms = new NotificationCompat.Action(0, context.getString(R.string.sms), smsActionPendingIntent);

        List<NotificationCompat.Action> actionList = new ArrayList<>();
        actionList.add(callPhone);
        actionList.add(sendSms);
        return actionList;
    }


    /**
     * Returns a one-button list that opens a company via extra_is_company and extra_company_id.
     * The caller passes the list to showSystemNotification.
     */
    public static List<NotificationCompat.Action> getCompanyAction(Context context, int notifyID, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_notify_id", notifyID);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_is_company", true);
        intent.putExtra("extra_company_id", id);
        // getOrderActions reuses this request code with the same component, so the request code
        // carries notifyID to keep each notification's company button apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ACTION_OPEN_COMPANY_REQUEST_CODE + notifyID * 100,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action companyAction = new NotificationCompat.Action(0, context.getString(R.string.go_to_company), pendingIntent);
        List<NotificationCompat.Action> actionList = new ArrayList<>();
        actionList.add(companyAction);
        return actionList;
    }

    /**
     * Returns two buttons in display order, company then order. The company button uses the
     * generic extra_entity "client" with extra_entity_id rather than getCompanyAction's keys. The
     * order button uses a constant request code.
     */
    public static List<NotificationCompat.Action> getOrderActions(Context context, int notifyID, int companyId, int orderId) {
        Intent companyIntent = new Intent(context, MainActivity.class);
        companyIntent.putExtra("extra_notify_id", notifyID);
        companyIntent.putExtra("extra_is_from_notification", true);
        companyIntent.putExtra("extra_entity", "client");
        companyIntent.putExtra("extra_entity_id", companyId);
        PendingIntent companyPendingIntent = PendingIntent.getActivity(context, ACTION_OPEN_COMPANY_REQUEST_CODE + notifyID * 100,
                companyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action companyAction = new NotificationCompat.Action(0, context.getString(R.string.go_to_company), companyPendingIntent);

        Intent orderIntent = new Intent(context, MainActivity.class);
        orderIntent.putExtra("extra_notify_id", notifyID);
        orderIntent.putExtra("extra_is_from_notification", true);
        orderIntent.putExtra("extra_entity", "order");
        orderIntent.putExtra("extra_entity_id", orderId);
        PendingIntent orderPendingIntent = PendingIntent.getActivity(context, ACTION_OPEN_ORDER_REQUEST_CODE,
                orderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Action orderAction = new NotificationCompat.Action(0, context.getString(R.string.go_to_order), orderPendingIntent);

        List<NotificationCompat.Action> actionList = new ArrayList<>();
        actionList.add(companyAction);
        actionList.add(orderAction);
        return actionList;
    }

    /**
     * Picks the display name by precedence: a non-blank contact name, otherwise the registering
     * user's name even if blank, otherwise "". strId must take two arguments: the name and a
     * document label. getEsign() must be non-null.
     */
    public static String getEsignText(Context context, int strId, Notification.Data notificationData){

        boolean hasContactName=false;
        String name="";
        if(notificationData.getContact() != null &&
                notificationData.getContact().getName() != null &&
                !notificationData.getContact().getName().trim().isEmpty()){
            hasContactName=true;
            name=notificationData.getContact().getName();
        } else if(notificationData.getRegisteredBy()!=null &&
                notificationData.getRegisteredBy().getName()!=null){
            name=notificationData.getRegisteredBy().getName();
        }

        // A file name is preferred over the e-sign title, and a missing title becomes "".
        if(notificationData.getEsign().getFile()!=null){
            return context.getString(strId, name, notificationData.getEsign().getFile().getFilename());
        }else {
            return context.getString(strId,
                    name,
                    notificationData.getEsign().getTitle()!=null
                            ?notificationData.getEsign().getTitle()
                            : "");
        }
    }

    /**
     * Asks how a meeting went. A single appointment from "object" gets a message naming the
     * client, plus had-it and did-not-have-it buttons. An "idArray" payload gets a count message
     * and no buttons. A present but empty "entity" aborts, while a missing key leaves entity as
     * "".
     */
    public static void resolveMeetingOutcomeNotification(Context context, int notifyID, Map<String, String> data) {
        String userMessage = "";
        String entity = "";
        int appointmentID = 0;
        String[] arrString = null;
        if(data.containsKey("entity")){
            String entry = data.get("entity");
            if(TextUtils.isEmpty(entry)){
                return;
            }
            entity = entry;
        }
        try {
            if(!data.containsKey("idArray")) {
                JSONObject jsonObject = new JSONObject(data.get("object"));
                String clientName = jsonObject.getJSONObject("client").getString("name");
                appointmentID = jsonObject.getInt("id");
                // An empty client name, or the literal text "null" in any case, falls back to the
                // no-company string.
                if(!clientName.isEmpty() && !clientName.equalsIgnoreCase("null")) {
                    userMessage = String.format(context.getString(R.string.how_did_appointment_with_company_go), clientName);
                } else {
                    userMessage = String.format(context.getString(R.string.how_did_appointment_with_company_go), context.getString(R.string.no_company_name));
                }
            } else {
                arrString = Utils.stringToArray(data.get("idArray"));
                // The count is passed as an int, so the string resource's placeholder must accept
                // an integer.
                userMessage = String.format(context.getString(R.string.how_did_the_appointments_go), arrString.length);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean hasMultipleAppointments = arrString != null;

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", entity);
        // Multiple ids go out as a String array under extra_appointment_ids. A single id goes out
        // as an int under extra_appointment_id, and those extras are copied into both buttons.
        if(hasMultipleAppointments){
            intent.putExtra("extra_appointment_ids", arrString);
            showSystemNotification(context, notifyID, "Zalderen", userMessage, intent, OPEN_APPOINTMENT_REQUEST_CODE);
        } else {
            intent.putExtra("extra_appointment_id", appointmentID);
            showSystemNotification(context, notifyID, "Zalderen", userMessage, intent, getMeetingOutcomeActions(context, notifyID, intent.getExtras()), OPEN_APPOINTMENT_REQUEST_CODE);
        }
    }

    /**
     * Opens DetailsActivity, which reads "fragment_name" to show the notifications list.
     */
    public static Intent getNotificationsScreenIntent(Context context) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fragment_name", NotificationsFragment.class.getName());
        return intent;
    }

    /**
     * Wraps one id in an int array so MainActivity reads it the same way as handleReminder's
     * multi-id reminders.
     */
    public static Intent getActivityScreenIntent(Context context, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", "activity");
        intent.putExtra("extra_entity_ids", new int[]{id});
        return intent;
    }

    public static Intent getAppointmentScreenIntent(Context context, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", "appointment");
        intent.putExtra("extra_entity_ids", new int[]{id});
        return intent;
    }

    /**
     * Uses the capitalised entity "Agreement", a single int id and the display name under
     * extra_name.
     */
    public static Intent getAgreementScreenIntent(Context context, int id, String name) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", "Agreement");
        intent.putExtra("extra_entity_id", id);
        intent.putExtra("extra_name", name);
        return intent;
    }

    /**
     * Uses a single int under extra_entity_id, unlike the array used for activities and
     * appointments.
     */
    public static Intent getOrderScreenIntent(Context context, int id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_is_from_notification", true);
        intent.putExtra("extra_entity", "order");
        intent.putExtra("extra_entity_id", id);
        return intent;
    }

    /**
     * Convenience overload that posts with no action buttons.
     */
    public static void showSystemNotification(Context context, int notifyID, String title, String message, Intent intent, int requestCode) {
        showSystemNotification(context, notifyID, title, message, intent, null, requestCode);
    }

    /**
     * Callers must supply the base request code; the tap intent's final code is derived here so
     * that each notifyID gets its own PendingIntent.
     */
    public static void showSystemNotification(Context context, int notifyID, String title, String message, Intent intent, List<NotificationCompat.Action> actions, int requestCode) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder(context, notificationManager, title, message);
        notificationBuilder.setAutoCancel(true);
        // With OPEN_APPOINTMENT_REQUEST_CODE 1013 and notifyID 7, the tap intent uses code 1713.
        addNotificationActions(context, notificationBuilder, intent, actions, requestCode + notifyID * 100);
        Timber.v("PNS %s", "onMessageReceived show Notification");
        // Posting again with the same notifyID replaces the notification already shown under that
        // id.
        notificationManager.notify(notifyID, notificationBuilder.build());
    }

    /**
     * On O and later the builder is bound to the default channel, which is created first if
     * needed. Earlier versions have no channels and set priority on the builder instead. Content,
     * sound and style are then applied the same way on both paths.
     */
    private static NotificationCompat.Builder getNotificationBuilder(Context context, NotificationManager notificationManager, String title, String message) {
        NotificationCompat.Builder notificationBuilder;

        // The channel must exist before posting on O+, otherwise the system does not show the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = context.getString(R.string.default_notification_channel_id);
            setNotificationChannel(context, notificationManager);
            notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            notificationBuilder
                    .setTicker("Zalderen")
                    .setVibrate(VIBRATION_PATTERN);
        } else {
            // Without channels, high priority is the per-notification equivalent of the channel's
            // IMPORTANCE_HIGH.
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle repeats the message so that the expanded view shows all of it, while the
        // collapsed view shows one line.
        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher_monochrome)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        return notificationBuilder;
    }

    /**
     * Creates the channel only if its id is not registered yet. An existing channel keeps its
     * settings, so changing the importance or vibration here affects only devices where the
     * channel does not exist.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void setNotificationChannel(Context context, NotificationManager notificationManager) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        CharSequence channelName = context.getString(R.string.default_notification_channel_title);
        if (notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setVibrationPattern(VIBRATION_PATTERN);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Sets the tap action only when an intent is given, and adds the buttons in list order.
     */
    private static void addNotificationActions(Context context, NotificationCompat.Builder notificationBuilder, Intent intent, List<NotificationCompat.Action> actions, int requestCode) {
        if (intent != null) {
            // ONE_SHOT lets the tap intent fire once. UPDATE_CURRENT makes a live PendingIntent
            // with the same code take this intent's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        if (actions != null) {
            for(NotificationCompat.Action action: actions){
                notificationBuilder.addAction(action);
            }
        }
    }

    /**
     * The yearly value is cast to int before formatting, which drops any fraction, so 1234.9 is
     * shown as 1234. The currency is then appended after a space.
     */
    public static String getAgreementMessage(Context context, String userName, String clientName, Agreement agreementData) { //Creates a text suited for notifications
        String annOrder = NumberFormatUtils.formatValue((int)agreementData.getYearlyValue(), AppUtils.getDefaultLocaleString(), false);
        annOrder = annOrder.concat(" " + AppUtils.getCurrencyForOrder(agreementData.getCurrency()));
        return getAgreementMessage(context, userName, annOrder, clientName);
    }

    /**
     * Wraps the amount as "(<amount>/<year word in lower case>)" and appends it after the
     * created-subscription sentence.
     */
    public static String getAgreementMessage(Context context, String userName, String annOrder, String clientName) { //Creates a text suited for notifications
        annOrder = "(" + annOrder + "/" + context.getString(R.string.year).toLowerCase() + ")";
        String message = context.getString(R.string.user_created_subscription_with_company, userName, clientName) + " " + annOrder;
        return message;
    }

    /**
     * Builds the closed-deal sentence from the user, the client and a value string. Any
     * NullPointerException from the nested model getters is logged, and "" is returned.
     */
    public static String getOrderNotificationMessage(Context context, FeaturesHelper featuresHelper, Notification.Data notificationData) { //Creates a text suited for notifications
        String notificationMsg = "";
        try {
            String userName = notificationData.getRegisteredBy() != null ? notificationData.getRegisteredBy().getName() : "";
            Order.Out.Data order = notificationData.getOrder();
            double value = order.getWeightedValue();
            String orderType = null;
            boolean useOneOff = false;

            // In recurring-revenue mode the value is annual (ARR) or monthly (MRR). If that value
            // is zero or less and the one-off value is positive, the one-off value is shown alone.
            // For example, ARR 0 with one-off 500 shows "500 <currency> (one-off label)".
            if(featuresHelper.isRecurringRevenueSalesModel()){
                boolean useARR = featuresHelper.isAnnualRecurringRevenue();
                if(useARR){
                    value = order.getAnnualValue();
                } else {
                    value = order.getMonthlyValue();
                }

                if((value <= 0 && order.getOneOffValue() > 0)){
                    value = order.getOneOffValue();
                    orderType = context.getString(R.string.one_off); // Get name for one off from translation file
                } else {
                    orderType = (useARR ? context.getString(R.string.arr) : context.getString(R.string.mrr)).toUpperCase();
                    // The one-off value is appended only when the recurring value is positive. For
                    // example, ARR 1200 with one-off 300 gives "1200 <cur> (ARR) & 300 <cur>
                    // (one-off label)". Unlike ARR/MRR and CM, the one-off label is not
                    // uppercased.
                    useOneOff = order.getOneOffValue() > 0;
                }
            } else if(featuresHelper.showContributionMarginByDefault()){
                // Contribution-margin mode replaces the weighted value. When neither mode applies,
                // the weighted value is shown with no type suffix.
                value = order.getContributionMarginLocalCurrency();
                orderType = context.getString(R.string.cm).toUpperCase();
            }

            String currency = AppUtils.getCurrencyForOrder(notificationData.getOrder().getCurrency());
            String orderValue = NumberFormatUtils.formatValue(value, AppUtils.getDefaultLocaleString(), false).concat(" ").concat(currency);
            if(!TextUtils.isEmpty(orderType)){
                orderValue = orderValue.concat(" (" + orderType + ")");
                if(useOneOff){
                    String oneOffVal = NumberFormatUtils.formatValue(order.getOneOffValue(), AppUtils.getDefaultLocaleString(), false).concat(" ").concat(currency);
                    orderValue = orderValue + " & " + oneOffVal + " (" + context.getString(R.string.one_off) + ")";
                }
            }

            notificationMsg = context.getString(R.string.user_closed_deal_with_client_worth,
                    userName,
                    notificationData.getClient() != null ? notificationData.getClient().getName() : "",
                    orderValue);
        } catch (NullPointerException e) {
            Timber.e("#getOrderNotificationMessage(): %s", e.getMessage());
        }

        return notificationMsg;
    }

    /**
     * Returns true only when the message is non-empty, parses as a JSON object and has an
     * "easybooking" key. A parse error is logged and gives false.
     */
    public static boolean isEasyBooking(Notification.Data notificationData) {
        try {
            if (!TextUtils.isEmpty(notificationData.getMessage())) {
                JSONObject jsonObject = new JSONObject(notificationData.getMessage());
                return jsonObject.has("easybooking");
            }
        } catch (JSONException e) {
            Timber.e("#isEasyBooking(): %s", e.getMessage());
        }
        return false;
    }

    /**
     * Reads the contact name and the appointment's description and date from the "easybooking"
     * object. It appends " @ " and the date rewritten from the ISO form with milliseconds to
     * "yyyy-MM-dd HH:mm". A JSON parse error returns "".
     */
    public static String getEasyBookingNotificationText(Context context, Notification.Data notification) {
        try {
            JSONObject jsonObject = new JSONObject(notification.getMessage()).optJSONObject("easybooking");
            String description = jsonObject.optJSONObject("appointment").optString("description");
            String date = jsonObject.optJSONObject("appointment").optString("date");
            return context.getString(R.string.easyBooking_notification_message, jsonObject.optJSONObject("contact").optString("name"), description)
                   .concat(" @ ")
                   .concat(DateFormatUtils.format(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "yyyy-MM-dd HH:mm"));
        } catch (JSONException e) {
            Timber.e("#getEasyBookingNotificationText(): %s", e.getMessage());
        }
        return "";
    }

}

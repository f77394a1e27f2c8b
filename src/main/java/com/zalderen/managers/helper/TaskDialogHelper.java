/*
 * Builds argument Bundles that describe lists of selectable options, and runs the simplest of
 * those options once one is picked. Each public builder fills a fresh list of BottomAction
 * entries, stores it under "extras_tasks" wrapped with Parceler, and most builders also store a
 * title under "extra_title". The record, strings or flags passed in decide which entries appear,
 * their order, and whether an entry carries a value, a color resource or a boolean flag.
 * onCommonTaskItem reads an entry's id and value back and dials, texts, mails, copies to the
 * clipboard or opens a link. No state is kept between calls.
 */
package com.zalderen.managers.helper;

import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.BottomAction;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.CustomFieldParcel;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

public class TaskDialogHelper {

    /**
     * Adds one email entry per contact that has an email, in list order. The combined "all
     * participants" entry is added only while handling index 0, so it appears, always first, only
     * when the first contact has an email. Example: contacts with emails a, none and c give [all
     * participants {a, c}, first contact, third contact]. If the first contact has no email, no
     * combined entry is added even when later contacts have one.
     */
    public static Bundle emailMultipleParticipants(Context context, String title, List<Contact.Out.Data> dataList) {
        List<BottomAction> tasks = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i).getEmail())) {
                if (i == 0) {
                    // The CC list collects every non-empty email in the list, including the first
                    // one, so the combined entry covers all participants at once.
                    List<String> emails = populateCCList(dataList);
                    tasks.add(new BottomAction("task_email_all_participants", context.getString(R.string.email_all_participants), null, emails));
                }
                tasks.add(new BottomAction("task_send_email", dataList.get(i).getName(), dataList.get(i).getEmail()));
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Null elements are skipped, as are contacts whose email is null or empty. Order follows the
     * input list, and duplicate addresses are kept.
     */
    private static List<String> populateCCList(List<Contact.Out.Data> dataList) {
        List<String> list = new ArrayList<>();
        for(int i = 0; i < dataList.size(); i++) {
            if(dataList.get(i) != null) {
                if(!TextUtils.isEmpty(dataList.get(i).getEmail())) {
                    list.add(dataList.get(i).getEmail());
                }
            }
        }

        return list;
    }

    /**
     * At most one call entry per contact, so the list can be shorter than the input but never
     * longer.
     */
    public static Bundle callTwoToFourContacts(Context context, String title, List<Contact.Out.Data> dataList) {
        List<BottomAction> tasks = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Because && binds tighter than ||, this reads (cell && !phone) || (cell && phone),
            // which holds whenever the contact has a cellphone. The mobile number therefore wins
            // over the landline when both exist.
            if(dataList.get(i).hasCellphone() && !dataList.get(i).hasPhone() || dataList.get(i).hasCellphone() && dataList.get(i).hasPhone()) {
                // The label is the name, then "'s", the empty_space string, the lowercased mobile
                // string, ": " and the number. The entry value is the bare number that
                // onCommonTaskItem dials.
                tasks.add(new BottomAction("task_call_mobile_multiple", dataList.get(i).getName().concat("'s").concat(context.getString(R.string.empty_space))
                        .concat(context.getString(R.string.mobile).toLowerCase()).concat(": ").concat(dataList.get(i).getCellPhone()), dataList.get(i).getCellPhone()));
            } else if(dataList.get(i).hasPhone() && !dataList.get(i).hasCellphone()) {
                // Reached only when the contact has a phone and no cellphone. A contact with
                // neither gets no entry at all.
                tasks.add(new BottomAction("task_call_phone_multiple", dataList.get(i).getName().concat("'s").concat(context.getString(R.string.empty_space))
                        .concat(context.getString(R.string.phone).toLowerCase()).concat(": ").concat(dataList.get(i).getPhone()), dataList.get(i).getPhone()));
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The landline entry comes before the mobile entry. When both numbers are null or empty, the
     * Bundle holds an empty list.
     */
    public static Bundle callSingleContact(Context context, String title, Contact.Out.Data data) {
        List<BottomAction> tasks = new ArrayList<>();

        boolean hasPhone = !TextUtils.isEmpty(data.getPhone());
        boolean hasCellPhone = !TextUtils.isEmpty(data.getCellPhone());

        if(hasPhone) {
            tasks.add(new BottomAction("task_call_phone_number", context.getString(R.string.phone).concat(": ").concat(data.getPhone()), data.getPhone()));
        }

        if(hasCellPhone) {
            tasks.add(new BottomAction("task_call_mobile_number", context.getString(R.string.mobile).concat(": ").concat(data.getCellPhone()), data.getCellPhone()));
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Entries are grouped by action rather than by number: calls first, then the edit or add phone
     * entry, then SMS entries, then copy entries. Within each group the landline comes before the
     * mobile. Example: both numbers set and fromContactDetails true gives call phone, call mobile,
     * edit phone, sms phone, sms mobile, copy phone, copy mobile.
     */
    public static Bundle callContact(Context c, String title, Contact.Out.Data data, boolean fromContactDetails) {
        List<BottomAction> tasks = new ArrayList<>();

        boolean hasPhone = !TextUtils.isEmpty(data.getPhone());
        boolean hasCellPhone = !TextUtils.isEmpty(data.getCellPhone());

        if(hasPhone) {
            tasks.add(new BottomAction("task_call_phone_number", c.getString(R.string.phone).concat(": ").concat(data.getPhone()), data.getPhone()));
        }

        if(hasCellPhone) {
            tasks.add(new BottomAction("task_call_mobile_number", c.getString(R.string.mobile).concat(": ").concat(data.getCellPhone()), data.getCellPhone()));
        }

        // The edit and add entries look only at the landline. A contact with only a mobile number
        // is still offered "add phone number".
        if(fromContactDetails) {

            if(hasPhone) {
                // The edit entry carries the current number as its value, while the add entry
                // carries none.
                tasks.add(new BottomAction("task_edit_contact_phone_number", c.getString(R.string.edit_phone_number), data.getPhone()));
            } else {
                tasks.add(new BottomAction("task_add_contact_phone_number", c.getString(R.string.add_phone_number)));
            }

        }

        // sms_contact is used as a format string with the number as its single argument.
        if(hasPhone) {
            tasks.add(new BottomAction("task_send_sms", String.format(c.getString(R.string.sms_contact), data.getPhone()), data.getPhone()));
        }

        if(hasCellPhone) {
            tasks.add(new BottomAction("task_send_mobile_sms", String.format(c.getString(R.string.sms_contact), data.getCellPhone()), data.getCellPhone()));
        }

        if(hasPhone) {
            tasks.add(new BottomAction("task_copy_phone_number", c.getString(R.string.copy_phone), data.getPhone()));
        }

        if(hasCellPhone) {
            tasks.add(new BottomAction("task_copy_mobile_number", c.getString(R.string.copy_mobile), data.getCellPhone()));
        }

        Bundle bundle = new Bundle();
        bundle.putString("extra_title", title);
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Builds the contact options shown from an activity. Call/sms/copy
     * options are offered for the phone, or else the cell phone, when the
     * contact has one; editing the contact is offered only if isCurrent is set.
     */
    public static Bundle callContactFromActivity(Context c, Contact.Out.Data data, boolean isCurrent) {
        // Unlike most builders here, no "extra_title" is stored.
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        // A null contact yields no call, SMS, copy or email entries, leaving only view contact
        // and, when isCurrent is set, edit contact.
        if (data != null) {
            // The landline wins over the mobile number. The three mobile entries appear only when
            // the landline is null or empty.
            if (!TextUtils.isEmpty(data.getPhone())) {
                tasks.add(new BottomAction("task_call_phone_number", String.format(c.getString(R.string.call_contact), data.getPhone()),data.getPhone()));
                tasks.add(new BottomAction("task_send_sms", String.format(c.getString(R.string.sms_contact), data.getPhone()), data.getPhone()));
                tasks.add(new BottomAction("task_copy_phone_number", c.getString(R.string.copy_phone), data.getPhone()));
            } else if (!TextUtils.isEmpty(data.getCellPhone())) {
                tasks.add(new BottomAction("task_call_mobile_number", String.format(c.getString(R.string.call_contact), data.getCellPhone()), data.getCellPhone()));
                tasks.add(new BottomAction("task_send_mobile_sms", String.format(c.getString(R.string.sms_contact), data.getCellPhone()), data.getCellPhone()));
                tasks.add(new BottomAction("task_copy_mobile_number", c.getString(R.string.copy_mobile), data.getCellPhone()));
            }
        }

        // View contact is added in every case, including a null contact.
        tasks.add(new BottomAction("task_view_contact", c.getString(R.string.view_contact)));

        if (isCurrent) {
            tasks.add(new BottomAction("task_edit_contact", c.getString(R.string.edit_contact)));
        }

        // Email comes last and is added only for a non-null contact with a non-empty email.
        if (data != null && !TextUtils.isEmpty(data.getEmail()))
            tasks.add(new BottomAction("task_send_email", String.format(c.getString(R.string.email_contact), data.getEmail()), data.getEmail()));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * A null record leaves only the two follow-up entries. Changing the contact needs the record
     * to be user-editable and not closed, closing needs it not closed, and deleting needs it
     * user-removable.
     */
    public static Bundle activityOptions(Context c, Activity.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        if (data != null && data.isUserEditable() && !data.resolveIfActivityClosed())
            tasks.add(new BottomAction("task_change_contact", c.getString(R.string.change_contact)));

        tasks.add(new BottomAction("task_follow_up_activity", c.getString(R.string.follow_up_activity)));
        // The two follow-up entries are always present, and the activity entry comes before the
        // appointment one. appointmentOptions puts them in the reverse order.
        tasks.add(new BottomAction("task_follow_up_appointment", c.getString(R.string.follow_up_appointment)));

        if (data != null && !data.resolveIfActivityClosed())
            tasks.add(new BottomAction("task_close_activity", c.getString(R.string.close)));

        if (data != null && data.isUserRemovable()) {
            // The delete entry is passed the delete color resource through the int overload.
            tasks.add(new BottomAction("task_delete_activity", c.getString(R.string.delete_activity), R.color.delete_color));
        }

        bundle.putString("extra_title", c.getString(R.string.activity_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The three leading entries are fixed, and the delete entry is added only for a non-null,
     * user-removable record. No other field of the record is read.
     */
    public static Bundle appointmentOptions(Context c, Appointment.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_follow_up_appointment", c.getString(R.string.follow_up_appointment)));
        tasks.add(new BottomAction("task_follow_up_activity", c.getString(R.string.follow_up_activity)));
        tasks.add(new BottomAction("task_add_another_company", c.getString(R.string.change_company)));

        if (data != null && data.isUserRemovable())
            tasks.add(new BottomAction("task_delete_appointment", c.getString(R.string.delete_appointment), R.color.delete_color));

        bundle.putString("extra_title", c.getString(R.string.appointment_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The record must not be null, because it is dereferenced without a check. Three entries are
     * always present. When a permission is missing, the same id is built with the boolean overload
     * set to true instead of being left out, so the list length never changes.
     */
    public static Bundle opportunityOptions(Context c, Opportunity.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_change_contact", c.getString(R.string.change_contact)));

        if (data.isUserEditable())
            tasks.add(new BottomAction("task_add_product_row", c.getString(R.string.add_product_row)));
        else
            tasks.add(new BottomAction("task_add_product_row", c.getString(R.string.add_product_row), true));

        // When deleting is allowed, the entry gets the delete color. Otherwise it gets the boolean
        // true and no color.
        if (data.isUserRemovable())
            tasks.add(new BottomAction("task_delete_opportunity", c.getString(R.string.delete_opportunity), R.color.delete_color));
        else
            tasks.add(new BottomAction("task_delete_opportunity", c.getString(R.string.delete_opportunity), true));

        bundle.putString("extra_title", c.getString(R.string.opportunity_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Follows the same pattern as opportunityOptions: three entries always, and the boolean
     * overload is used where editing or removing is not allowed. The record must not be null.
     */
    public static Bundle orderOptions(Context c, Order.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_change_contact", c.getString(R.string.change_contact)));

        if (data.isUserEditable())
            tasks.add(new BottomAction("task_add_product_row", c.getString(R.string.add_product_row)));
        else
            tasks.add(new BottomAction("task_add_product_row", c.getString(R.string.add_product_row), true));

        if (data.isUserRemovable())
            tasks.add(new BottomAction("task_delete_order", c.getString(R.string.delete_order), R.color.delete_color));
        else
            tasks.add(new BottomAction("task_delete_order", c.getString(R.string.delete_order), true));

        bundle.putString("extra_title", c.getString(R.string.order_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Both entries carry the field's default value, which onCommonTaskItem opens for
     * "task_visit_link". The edit entry is handled elsewhere. No title is stored.
     */
    public static Bundle customLink(Context c, CustomFieldParcel customField) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_visit_link", c.getString(R.string.visit_link), customField.getDefaultValue()));
        tasks.add(new BottomAction("task_edit_link", c.getString(R.string.edit_field), customField.getDefaultValue()));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Returns four fixed entries with no values and no title, so whoever handles these ids must
     * supply the address itself.
     */
    public static Bundle locationData(Context c) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_get_directions_in_google_maps", c.getString(R.string.get_directions_in_google_maps)));
        // view_map_in_app is a format string that takes the app_name string as its argument.
        tasks.add(new BottomAction("task_visit_location_address",  String.format(c.getString(R.string.view_map_in_app), c.getString(R.string.app_name))));
        tasks.add(new BottomAction("task_edit_location_address", c.getString(R.string.edit_appointment_location)));
        tasks.add(new BottomAction("task_copy_address", c.getString(R.string.copy_address)));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    public static Bundle orderRow(Context c, boolean isSingleOrderRow, boolean isEditableOrder) {
        // Delegates with isEditableProduct set to false.
        return orderRow(c, isSingleOrderRow, isEditableOrder, false);
    }

    public static Bundle orderRow(Context c, boolean isSingleOrderRow, boolean isEditableOrder, boolean isEditableProduct) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        // Edit is always offered. A removal entry is added only when more than one row exists.
        tasks.add(new BottomAction("task_edit_order_row", c.getString(R.string.edit_order_row)));

        if (!isSingleOrderRow) {
            // An editable order gets a removal entry with the delete color. A non-editable one
            // gets the same id built with the boolean true.
            if (isEditableOrder)
                tasks.add(new BottomAction("task_remove_order_row", c.getString(R.string.remove_order_row), R.color.delete_color));
            else
                tasks.add(new BottomAction("task_remove_order_row", c.getString(R.string.remove_order_row), true));
        }

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * No title is stored.
     */
    public static Bundle mapOptions(Context c, Address address) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        // getAddressLine(0) returns null when the Address has no first line. In that case, as with
        // a null Address, copy is left out and only the maps entry remains.
        if (address != null && address.getAddressLine(0) != null)
            tasks.add(new BottomAction("task_copy_address", c.getString(R.string.copy_address)));

        tasks.add(new BottomAction("task_open_in_google_maps", c.getString(R.string.open_in_google_maps)));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The number counts as empty when it is null, empty or only whitespace. Example: "  " gives
     * [add phone, copy phone], while " 123 " gives call, edit and SMS with "123", then copy.
     */
    public static Bundle phoneOptions(Context c, String name, String phone) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        boolean isPhoneEmpty = TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim());

        if (isPhoneEmpty) {
            tasks.add(new BottomAction("task_add_phone_number", c.getString(R.string.add_phone_number)));
        } else {
            // The trimmed number is used both in the label and as the value, so dialing and
            // texting never see surrounding spaces.
            tasks.add(new BottomAction("task_call_phone_number", c.getString(R.string.phone).concat(": ").concat(phone.trim()), phone.trim()));
            tasks.add(new BottomAction("task_edit_phone_number", c.getString(R.string.edit_phone_number)));
            tasks.add(new BottomAction("task_send_sms", String.format(c.getString(R.string.sms_contact), phone.trim()), phone.trim()));
        }

        // The copy entry is always added and carries the raw phone argument: untrimmed, and
        // possibly null or blank when the number is empty.
        tasks.add(new BottomAction("task_copy_phone_number", c.getString(R.string.copy_phone), phone));

        // ring_contact is formatted with the name as its argument and used as the title.
        bundle.putString("extra_title", String.format(c.getString(R.string.ring_contact), name));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Follows the same structure as phoneOptions, with the same whitespace-aware empty test, but
     * applied to the mobile number and its ids.
     */
    public static Bundle mobilePhoneOptions(Context c, String name, String cellPhone) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        boolean isCellPhoneEmpty = TextUtils.isEmpty(cellPhone) || TextUtils.isEmpty(cellPhone.trim());

        if (isCellPhoneEmpty) {
            tasks.add(new BottomAction("task_add_mobile_number", c.getString(R.string.add_mobile_number)));
        } else {
            tasks.add(new BottomAction("task_call_mobile_number", c.getString(R.string.mobile).concat(": ").concat(cellPhone.trim()), cellPhone.trim()));
            tasks.add(new BottomAction("task_edit_mobile_number", c.getString(R.string.edit_mobile_number)));
            tasks.add(new BottomAction("task_send_sms", String.format(c.getString(R.string.sms_contact), cellPhone.trim()), cellPhone.trim()));
        }

        // Here the copy entry is built with the boolean overload set to isCellPhoneEmpty. The raw,
        // untrimmed value is then set separately, so it is present even when the number is blank.
        BottomAction copyMobile = new BottomAction("task_copy_mobile_number", c.getString(R.string.copy_mobile), isCellPhoneEmpty);
        copyMobile.setValue(cellPhone);
        tasks.add(copyMobile);

        bundle.putString("extra_title", String.format(c.getString(R.string.ring_contact), name));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The record must not be null. The empty test here does not trim, so a whitespace-only phone
     * takes the call branch, unlike phoneOptions.
     */
    public static Bundle phoneOptionsCompany(Context c, Account.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        if (TextUtils.isEmpty(data.getPhone())) {
            tasks.add(new BottomAction("task_add_phone_number", c.getString(R.string.add_phone_number)));
            // With no number, copy is still listed but built with the boolean true and no value.
            tasks.add(new BottomAction("task_copy_phone_number", c.getString(R.string.copy), true));
        } else {
            tasks.add(new BottomAction("task_call_phone_number", String.format(c.getString(R.string.call_contact), data.getPhone()), data.getPhone()));
            tasks.add(new BottomAction("task_copy_phone_number", c.getString(R.string.copy), data.getPhone()));
            tasks.add(new BottomAction("task_edit_phone_number", c.getString(R.string.edit_phone_number)));
        }

        bundle.putString("extra_title", c.getString(R.string.phone_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Exactly two entries: add or edit, chosen by whether email is null or empty, followed by send
     * email.
     */
    public static Bundle emailOptions(Context c, String email) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        if (TextUtils.isEmpty(email))
            tasks.add(new BottomAction("task_add_email", c.getString(R.string.add_email)));
        else
            tasks.add(new BottomAction("task_edit_email", c.getString(R.string.edit_email)));

        // Send email is always listed, with the boolean set to true when the address is empty. The
        // value is assigned afterwards and is the argument as given, possibly null.
        BottomAction bottomAction = new BottomAction("task_send_email", c.getString(R.string.send_email), TextUtils.isEmpty(email));
        bottomAction.setValue(email);
        tasks.add(bottomAction);

        bundle.putString("extra_title", c.getString(R.string.email_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Both the add entry, listed first, and the edit entry, listed last, use the id
     * "task_add_linkedin_link". A handler tells them apart only by label or position. Example:
     * true gives search, copy, visit, edit, and false gives add, search, copy, visit.
     */
    public static Bundle linkedin(Context c, boolean hasLinkedInUrl) {
        List<BottomAction> tasks = new ArrayList<>();

        if (!hasLinkedInUrl)
            tasks.add(new BottomAction("task_add_linkedin_link", c.getString(R.string.add_linkedin)));

        tasks.add(new BottomAction("task_search_linkedin", c.getString(R.string.search_linkedin)));
        // Copy and visit carry the boolean !hasLinkedInUrl and no value, so the link itself must
        // come from the caller's own state.
        tasks.add(new BottomAction("task_copy_linkedin", c.getString(R.string.copy_link), !hasLinkedInUrl));
        tasks.add(new BottomAction("task_visit_linkedin", c.getString(R.string.visit_website), !hasLinkedInUrl));

        if (hasLinkedInUrl)
            tasks.add(new BottomAction("task_add_linkedin_link", c.getString(R.string.edit_linkedin)));

        Bundle bundle = new Bundle();
        bundle.putString("extra_title", c.getString(R.string.linkedin_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The record must not be null. An empty webpage gives add plus a copy entry with the boolean
     * true. A set webpage gives copy carrying the URL, then visit and edit.
     */
    public static Bundle companyWebsite(Context c, Account.Out.Data data) {
        Bundle bundle = new Bundle();
        boolean isWebsiteEmpty = TextUtils.isEmpty(data.getWebpage());

        List<BottomAction> tasks = new ArrayList<>();

        if (isWebsiteEmpty) {
            tasks.add(new BottomAction("task_add_website", c.getString(R.string.add_website)));
            tasks.add(new BottomAction("task_copy_link", c.getString(R.string.copy_link), true));
        } else {
            tasks.add(new BottomAction("task_copy_link", c.getString(R.string.copy_link), data.getWebpage()));
            // The visit entry carries no value. Only the copy entry holds the webpage.
            tasks.add(new BottomAction("task_visit_website", c.getString(R.string.visit_website)));
            tasks.add(new BottomAction("task_edit_website", c.getString(R.string.edit_website)));
        }

        bundle.putString("extra_title", c.getString(R.string.website_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The record must not be null. The add and edit entries carry !isUserEditable(), so the
     * record's permission reaches those entries as a flag rather than leaving them out.
     */
    public static Bundle companyFacebook(Context c, Account.Out.Data data) {
        Bundle bundle = new Bundle();
        boolean isFacebookEmpty = TextUtils.isEmpty(data.getFacebook());

        List<BottomAction> tasks = new ArrayList<>();

        if (isFacebookEmpty) {
            tasks.add(new BottomAction("task_add_facebook", c.getString(R.string.add_facebook), !data.isUserEditable()));
            tasks.add(new BottomAction("task_copy_facebook", c.getString(R.string.copy_link), true));
        } else {
            // With a Facebook value set, both copy and visit carry it as their value.
            tasks.add(new BottomAction("task_copy_facebook", c.getString(R.string.copy_link), data.getFacebook()));
            tasks.add(new BottomAction("task_visit_facebook", c.getString(R.string.visit_website), data.getFacebook()));
            tasks.add(new BottomAction("task_edit_facebook", c.getString(R.string.edit_facebook), !data.isUserEditable()));
        }

        bundle.putString("extra_title", c.getString(R.string.facebook_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Follows the companyFacebook pattern, except that in the non-empty branch the copy and visit
     * entries carry no Twitter value.
     */
    public static Bundle companyTwitter(Context c, Account.Out.Data data) {
        Bundle bundle = new Bundle();
        boolean isTwitterEmpty = TextUtils.isEmpty(data.getTwitter());

        List<BottomAction> tasks = new ArrayList<>();

        if (isTwitterEmpty) {
            tasks.add(new BottomAction("task_add_twitter", c.getString(R.string.add_twitter), !data.isUserEditable()));
            tasks.add(new BottomAction("task_copy_twitter", c.getString(R.string.copy_link), true));
        } else {
            tasks.add(new BottomAction("task_copy_twitter", c.getString(R.string.copy_link)));
            tasks.add(new BottomAction("task_visit_twitter", c.getString(R.string.visit_website)));
            tasks.add(new BottomAction("task_edit_twitter", c.getString(R.string.edit_twitter), !data.isUserEditable()));
        }

        bundle.putString("extra_title", c.getString(R.string.twitter_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * The delete entry carries the numeric id as a String, while preview and share carry the file
     * path.
     */
    public static Bundle documentOptions(Context c, String filePath, int id) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_preview_document", c.getString(R.string.preview_document), filePath));
        tasks.add(new BottomAction("task_share_document", c.getString(R.string.share_file), filePath));
        tasks.add(new BottomAction("task_delete_document", c.getString(R.string.delete), String.valueOf(id)));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Uses the Uri overload and separate preview and share ids so a handler can tell a Uri from a
     * plain path. The delete id is shared with the path variant.
     */
    public static Bundle documentOptions(Context c, Uri path, int id) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_preview_document_from_uri", c.getString(R.string.preview_document), path));
        tasks.add(new BottomAction("task_share_document_from_uri", c.getString(R.string.share_file), path));
        tasks.add(new BottomAction("task_delete_document", c.getString(R.string.delete), String.valueOf(id)));

        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Returns two fixed entries, with "file_location" as the title.
     */
    public static Bundle documentUploadOptions(Context c) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_browse_phone", c.getString(R.string.browse_my_phone)));
        tasks.add(new BottomAction("task_take_photo", c.getString(R.string.take_a_photo)));

        bundle.putString("extra_title", c.getString(R.string.file_location));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));
        return bundle;
    }

    /**
     * Each entry passes a label string, an fa_ string resource and true. The order is opportunity,
     * to-do if enabled, phone call, then upload if enabled, so the list holds between two and four
     * entries.
     */
    public static Bundle createNewFromAppointment(Context context, boolean hasDocumentsFeature, boolean hasTodoFeature) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("task_create_opportunity",
                context.getString(R.string.create_opportunity),
                context.getString(R.string.up_opportunity),
                true));

        if (hasTodoFeature) {
            tasks.add(new BottomAction("task_create_todo",
                    context.getString(R.string.create_to_do),
                    context.getString(R.string.fa_check),
                    true));
        }

        tasks.add(new BottomAction("task_create_phone_call",
                context.getString(R.string.create_phone_call),
                context.getString(R.string.fa_phone),
                true));

        if (hasDocumentsFeature) {
            tasks.add(new BottomAction("task_upload_document",
                    context.getString(R.string.upload_document),
                    context.getString(R.string.fa_file),
                    true));
        }

        bundle.putString("extra_title", context.getString(R.string.create_something_new));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));

        return bundle;
    }

    /**
     * Exactly one of set inactive or set active is listed, depending on isActive, followed by
     * delete with the delete color.
     */
    public static Bundle moreActions(Context c, String name, boolean isActive) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        if (isActive)
            tasks.add(new BottomAction("task_set_inactive", c.getString(R.string.set_contact_inactive)));
        else
            tasks.add(new BottomAction("task_set_active", c.getString(R.string.set_contact_active)));

        tasks.add(new BottomAction("task_delete_contact", c.getString(R.string.delete_contact), R.color.delete_color));

        bundle.putString("extra_title", String.format(c.getString(R.string.ring_contact), name));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));

        return bundle;
    }

    /**
     * Uses the same active and inactive ids and labels as the contact version. Delete carries
     * !isUserRemovable() together with the delete color, through the overload that takes both.
     */
    public static Bundle moreActionsCompany(Context c, Account.Out.Data data) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        if (data.isActive())
            tasks.add(new BottomAction("task_set_inactive", c.getString(R.string.set_contact_inactive)));
        else
            tasks.add(new BottomAction("task_set_active", c.getString(R.string.set_contact_active)));

        tasks.add(new BottomAction("task_delete_company", c.getString(R.string.delete_account), !data.isUserRemovable(), R.color.delete_color));

        bundle.putString("extra_title", c.getString(R.string.company_options));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));

        return bundle;
    }

    /**
     * These ids are plain field keys without the "task_" prefix. StringUtils.capitalize uppercases
     * only the first character of each label and leaves the rest unchanged.
     */
    public static Bundle groupByOptions(Context c) {
        Bundle bundle = new Bundle();
        List<BottomAction> tasks = new ArrayList<>();

        tasks.add(new BottomAction("user", StringUtils.capitalize(c.getString(R.string.user))));
        tasks.add(new BottomAction("role", StringUtils.capitalize(c.getString(R.string.role))));
        tasks.add(new BottomAction("client", StringUtils.capitalize(c.getString(R.string.company))));
        tasks.add(new BottomAction("product", StringUtils.capitalize(c.getString(R.string.product))));
        tasks.add(new BottomAction("year", StringUtils.capitalize(c.getString(R.string.year))));
        tasks.add(new BottomAction("quarter", StringUtils.capitalize(c.getString(R.string.quarter))));
        tasks.add(new BottomAction("month", StringUtils.capitalize(c.getString(R.string.month))));

        bundle.putString("extra_title", c.getString(R.string.group_by));
        bundle.putParcelable("extras_tasks", Parcels.wrap(tasks));

        return bundle;
    }

    /**
     * The id must not be null, because a switch on a null String throws NullPointerException. Ids
     * not listed here fall through without any action. These include the combined email, add,
     * edit, view, delete, location and LinkedIn ids.
     */
    public static void onCommonTaskItem(Context c, BottomAction bottomAction) {
        switch (bottomAction.getId()) {
            case "task_call_phone_multiple":
            case "task_call_phone_number":
            case "task_call_mobile_number":
            case "task_call_mobile_multiple":
                // All four call ids dial the entry's value, which the builders set to the bare
                // landline or mobile number.
                AppUtils.dialPhone(c, bottomAction.getValue());
                break;
            case "task_send_email":
                AppUtils.sendMail(c, bottomAction.getValue());
                break;
            case "task_copy_phone_number":
                // The phone and mobile strings serve only as the clipboard label. The copied text
                // is the entry's value, which may be null or blank for copy entries built from
                // empty numbers.
                AppUtils.copyToClipboard(c, c.getString(R.string.phone), bottomAction.getValue());
                break;
            case "task_send_sms":
            case "task_send_mobile_sms":
                // The landline and mobile SMS ids both send to the entry's value, so the two are
                // handled the same way.
                AppUtils.messagePhone(c, bottomAction.getValue());
                break;
            case "task_copy_mobile_number":
                AppUtils.copyToClipboard(c, c.getString(R.string.mobile), bottomAction.getValue());
                break;
            case "task_visit_link":
                // The value here is the custom field's default value from customLink.
                AppUtils.openLink(bottomAction.getValue(), c);
                break;
        }
    }

}

/*
 * Builds the option trees shown as quick links for activity and appointment outcomes. Each
 * top-level QuickLink may hold a list of child options, and each option has a string key the
 * caller matches on. The remaining methods work on such lists: they split children by
 * isFooterButton, find a child by key one level down, and reset child values. The same key can
 * appear under several parents, for example "quick_link_stop_trying" under both branches of the
 * contact tree, so a key lookup returns the first match in list order.
 */
package com.zalderen.managers.helper;

import android.content.Context;
import android.text.TextUtils;

import com.zalderen.R;
import com.zalderen.data.model.Client;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.QuickLink;
import com.zalderen.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickLinksHelper {

    /**
     * Produces three top-level options. "Didn't reach" has three children, "reached" has seven,
     * and the postpone option has none. contact.getName() is read for the labels, so contact must
     * not be null.
     */
    public static List<QuickLink> getActivityOutcome(Context ctx, Contact.Out.Data contact){
        List<QuickLink> callOptions = new ArrayList<>();
        List<QuickLink> didntReachOptions = new ArrayList<>();
        didntReachOptions.add(new QuickLink("quick_link_didnt_reach_postpone_date", ctx.getString(R.string.postpone_the_date), ctx.getString(R.string.up_calendar_arrow_right)));
        didntReachOptions.add(new QuickLink("quick_link_send_email", ctx.getString(R.string.send_email), ctx.getString(R.string.up_envelope_new)));
        didntReachOptions.add(new QuickLink("quick_link_stop_trying", ctx.getString(R.string.close_activity_label), ctx.getString(R.string.up_times_circle)));
        // The contact's first name goes on a second line of the label, after the platform line
        // separator.
        callOptions.add(new QuickLink("quick_link_i_didnt_reach", ctx.getString(R.string.i_didnt_reach) + System.getProperty("line.separator") + AppUtils.getFirstname(contact.getName()), ctx.getString(R.string.up_phone_fall), R.color.Alert_main_100, didntReachOptions));

        List<QuickLink> reachedOptions = new ArrayList<>();
        reachedOptions.add(new QuickLink("quick_link_contact_later", String.format(ctx.getString(R.string.contact_contactname_later), AppUtils.getFirstname(contact.getName())), ctx.getString(R.string.up_calendar_arrow_right)));
        reachedOptions.add(new QuickLink("quick_link_talk_to_someone_else", ctx.getString(R.string.talk_to_someone_else), ctx.getString(R.string.up_user_plus)));
        reachedOptions.add(new QuickLink("quick_link_send_email", ctx.getString(R.string.send_email), ctx.getString(R.string.up_envelope_new)));
        reachedOptions.add(new QuickLink("quick_link_stop_trying", ctx.getString(R.string.close_activity_label), ctx.getString(R.string.up_times_circle)));

        // These last three children use the five-argument constructor with two true flags, unlike
        // the earlier ones. Which group a child lands in for the extract methods depends on
        // isFooterButton.
        reachedOptions.add(new QuickLink("quick_link_appointment", ctx.getString(R.string.appointment), ctx.getString(R.string.up_appointment), true, true));
        reachedOptions.add(new QuickLink("quick_link_opportunity", ctx.getString(R.string.opportunity), ctx.getString(R.string.up_opportunity), true, true));
        reachedOptions.add(new QuickLink("quick_link_order", ctx.getString(R.string.order), ctx.getString(R.string.up_orders), true, true));

        callOptions.add(new QuickLink("quick_link_i_reached", ctx.getString(R.string.i_reached) + System.getProperty("line.separator") + AppUtils.getFirstname(contact.getName()), ctx.getString(R.string.up_phone_success), R.color.Success_main_100, reachedOptions));

        // This option has no children, so findOptionByKey and clearValues skip over it.
        callOptions.add(new QuickLink("quick_link_postpone_the_date", ctx.getString(R.string.postpone_the_date), ctx.getString(R.string.up_calendar_arrow_right), R.color.Side_Menu_Background_100));

        return callOptions;
    }

    /**
     * Produces two top-level options. Only "didn't find anyone" has children. "Found a lead" has
     * none and reuses the same icon string.
     */
    public static List<QuickLink> getActivityOutcome(Context ctx, Client client){
        List<QuickLink> callOptions = new ArrayList<>();
        List<QuickLink> didntReachOptions = new ArrayList<>();

        didntReachOptions.add(new QuickLink("quick_link_no_lead_found_postpone_date", ctx.getString(R.string.postpone_the_date), ctx.getString(R.string.up_calendar_arrow_right)));
        didntReachOptions.add(new QuickLink("quick_link_browse_contacts", ctx.getString(R.string.browse_contacts), ctx.getString(R.string.up_users)));
        didntReachOptions.add(new QuickLink("quick_link_stop_trying", ctx.getString(R.string.close_activity_label), ctx.getString(R.string.up_times_circle)));

        callOptions.add(new QuickLink("quick_link_i_didnt_find_anyone", ctx.getString(R.string.i_didnt_find_anyone), ctx.getString(R.string.up_user_times), R.color.Alert_main_100, didntReachOptions));
        callOptions.add(new QuickLink("quick_link_i_found_a_lead", ctx.getString(R.string.i_found_a_lead), ctx.getString(R.string.up_user_times), R.color.Success_main_100));


        return callOptions;
    }

    public static List<QuickLink> getAppointmentOutcomeOptions(Context ctx, Client client, boolean hasTasks) {
        String companyName;
        // A null client or an empty name leaves companyName empty, so the disqualify label is
        // formatted with "".
        if (client != null && !TextUtils.isEmpty(client.getName())) {
            companyName = client.getName();
        } else {
            companyName = "";
        }
        List<QuickLink> options = new ArrayList<>();
        List<QuickLink> childrenActivities = new ArrayList<>();
        List<QuickLink> childrenAppointments = new ArrayList<>();
        QuickLink sendEmailToParticipants = new QuickLink("quick_link_send_email_to_participants", ctx.getString(R.string.appointmentOutcome_send_email_to_participants), ctx.getString(R.string.up_envelope_new));
        sendEmailToParticipants.setShowArrow(true);
        QuickLink addInternalNote = new QuickLink("quick_link_add_internal_note", ctx.getString(R.string.appointmentOutcome_add_internal_note), ctx.getString(R.string.up_pencil));
        addInternalNote.setShowArrow(true);
        QuickLink disqualifyCompany = new QuickLink("quick_link_disqualify_company", String.format(ctx.getString(R.string.appointmentOutcome_disqualify_company), companyName), ctx.getString(R.string.up_times_circle));
        disqualifyCompany.setCheckable(true);
        // The checked state comes from FeaturesHelper.isCompanyDisqualified, which receives the
        // client even when it is null.
        disqualifyCompany.setChecked(FeaturesHelper.isCompanyDisqualified(client));
        QuickLink createPhoneCall = new QuickLink("quick_link_create_phone_call", ctx.getString(R.string.phone_call), ctx.getString(R.string.up_phone), true, true);
        createPhoneCall.setShowArrow(true);
        // addInternalNote, createPhoneCall, appointment, opportunity and order are single
        // instances added to both child lists. State set on one of them, such as its value,
        // therefore shows under both parents.
        QuickLink appointment = new QuickLink("quick_link_appointment", ctx.getString(R.string.appointment), ctx.getString(R.string.up_appointment), true, true);
        QuickLink opportunity = new QuickLink("quick_link_opportunity", ctx.getString(R.string.opportunity), ctx.getString(R.string.up_opportunity), true, true);
        QuickLink order = new QuickLink("quick_link_order", ctx.getString(R.string.order), ctx.getString(R.string.up_orders), true, true);
        QuickLink createTasks = new QuickLink("quick_link_create_to_dos", ctx.getString(R.string.appointmentOutcome_create_to_dos), ctx.getString(R.string.up_activity_list));
        createTasks.setShowArrow(true);
        QuickLink sendSummary = new QuickLink("quick_link_send_appointment_summary", ctx.getString(R.string.appointmentOutcome_send_appointment_summary), ctx.getString(R.string.up_envelope_new));
        sendSummary.setShowArrow(true);

        // hasTasks changes the child counts. The "didn't happen" list has 6 children, or 7 with
        // the phone call first. The "happened" list has 5, or 7 with the task and phone call
        // entries leading.
        if (hasTasks) {
            childrenActivities.add(createPhoneCall);
        }
        childrenActivities.add(sendEmailToParticipants);
        childrenActivities.add(addInternalNote);
        childrenActivities.add(disqualifyCompany);

        childrenActivities.add(appointment);
        childrenActivities.add(opportunity);
        childrenActivities.add(order);
        QuickLink didNotHappen = new QuickLink("quick_link_it_didnt_happen", ctx.getString(R.string.appointmentOutcome_it_didnt_happen), ctx.getString(R.string.up_calendar_close), R.color.Alert_main_100, childrenActivities);
        didNotHappen.setStatus(ctx.getString(R.string.marked_not_completed));
        didNotHappen.setStatusIcon(R.string.up_close);
        didNotHappen.setSuboptionsTitle(ctx.getString(R.string.appointmentOutcome_want_to_reschedule));
        options.add(didNotHappen);

        if (hasTasks) {
            childrenAppointments.add(createTasks);
            childrenAppointments.add(createPhoneCall);
        }
        childrenAppointments.add(addInternalNote);
        childrenAppointments.add(sendSummary);
        childrenAppointments.add(appointment);
        childrenAppointments.add(opportunity);
        childrenAppointments.add(order);
        QuickLink happened = new QuickLink("quick_link_it_happened", ctx.getString(R.string.appointmentOutcome_it_happened), ctx.getString(R.string.up_calendar_check), R.color.Success_main_100, childrenAppointments);
        happened.setStatus(ctx.getString(R.string.marked_completed));
        happened.setStatusIcon(R.string.up_check);
        happened.setSuboptionsTitle(ctx.getString(R.string.appointmentOutcome_what_was_discussed));
        options.add(happened);

        return options;
    }

    /**
     * A flat list of three options with no children, using the fa_ icon strings rather than the
     * up_ ones.
     */
    public static List<QuickLink> getAppointmentQuickLinks(Context ctx) {
        List<QuickLink> quickLinks = new ArrayList<>();
        quickLinks.add(new QuickLink("quick_link_directions", ctx.getString(R.string.directions), ctx.getString(R.string.fa_directions)));
        quickLinks.add(new QuickLink("quick_link_call", ctx.getString(R.string.call), ctx.getString(R.string.fa_phone)));
        quickLinks.add(new QuickLink("quick_link_email", ctx.getString(R.string.email), ctx.getString(R.string.fa_envelope)));

        return quickLinks;
    }

    /**
     * Keeps source order and returns an empty list for a null source. Together with
     * extractHorizontalChildren, it splits a list into two parts with every item in exactly one.
     */
    public static List<QuickLink> extractVerticalChildren(List<QuickLink> source) {
        List<QuickLink> children = new ArrayList<>();

        if(source != null) {
            for (QuickLink item : source) {
                if (!item.isFooterButton()){
                    children.add(item);
                }
            }
        }

        return children;
    }

    public static List<QuickLink> extractHorizontalChildren(List<QuickLink> source) {
        List<QuickLink> children = new ArrayList<>();

        if(source != null) {
            for (QuickLink item : source) {
                if (item.isFooterButton()){
                    children.add(item);
                }
            }
        }

        return children;
    }

    /**
     * Searches only the children of each top-level item, never the top-level items themselves.
     * Matching is case-insensitive and returns the first hit. For example, "quick_link_send_email"
     * in the contact tree resolves to the child under "didn't reach".
     */
    public static QuickLink findOptionByKey(String key, List<QuickLink> quickLinksList){
        if(!AppUtils.isNullOrEmpty(quickLinksList)){
            for(int i = 0; i < quickLinksList.size(); ++i){
                QuickLink item = quickLinksList.get(i);
                if(!item.hasChildren())continue;

                for(int ch = 0; ch < item.getChildren().size(); ++ch){
                    if(item.getChildren().get(ch).getKey().equalsIgnoreCase(key)){
                        return item.getChildren().get(ch);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Resets the value of each child to "" while leaving top-level items untouched. A child shared
     * by two parents is simply reset twice.
     */
    public static void clearValues(List<QuickLink> quickLinksList){
        if(!AppUtils.isNullOrEmpty(quickLinksList)){
            for(int i = 0; i < quickLinksList.size(); ++i){
                QuickLink item = quickLinksList.get(i);
                if(!item.hasChildren())continue;

                for(int ch = 0; ch < item.getChildren().size(); ++ch) {
                    item.getChildren().get(ch).setValue("");
                }
            }
        }
    }
}

/*
 * Feeds a RecyclerView with contact rows for search results. Each row is inflated from
 * search_contact_item into a ContactViewHolder and filled from the adapter's own contacts list.
 * Contacts only accumulate through addContacts. Each bind reads the item at its position and turns
 * the mail and phone buttons on or off depending on which details the contact has. Phone taps and
 * row taps post QuickSearchItemClickEvent instances on the default EventBus, so subscribers
 * elsewhere decide what happens next.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.event.QuickSearchItemClickEvent;
import com.zalderen.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder>{

    Context context;
    /**
     * Backing list for every row; it starts empty and only grows by appends, so getItemCount
     * counts every contact added so far.
     */
    ArrayList<Contact.Out.Data> contacts;

    public ContactsAdapter(Context context) {
        this.context = context;
        contacts = new ArrayList<>();
    }

    /**
     * Appends the given contacts after the existing ones; passing null makes addAll throw a
     * NullPointerException.
     */
    public void addContacts(List<Contact.Out.Data> contacts){
        this.contacts.addAll(contacts);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the adapter's context alongside the view; attachToRoot is false
        // because RecyclerView attaches rows itself and parent is only used for layout params.
        return new ContactViewHolder(context, LayoutInflater.from(context).inflate(R.layout.search_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact.Out.Data contact = contacts.get(position);

        holder.avatar.setupGravatar(contact.getEmail(), contact.getName(), 40);
        holder.contactName.setText(contact.getName());
        // Holders are recycled, so the client line is cleared explicitly when there is no client;
        // otherwise a previous row's client name would stay visible.
        if (contact.getClient() != null) {
            holder.clientName.setText(contact.getClient().getName());
        } else {
            holder.clientName.setText("");
        }

        // Colour, enabled state and the mail action are set on every bind because a recycled
        // holder keeps the last contact's state; with an email the tap hands that address to
        // AppUtils.sendMail.
        if (contact.hasEmail()) {
            holder.email.setEnabled(true);
            holder.email.setTextColor(context.getResources().getColor(R.color.Primary_main_100));
            holder.email.setOnClickListener(v -> AppUtils.sendMail(context, contact.getEmail()));
        } else {
            holder.email.setTextColor(context.getResources().getColor(R.color.Background_H_100));
            holder.email.setEnabled(false);
        }

        // Either a phone or a cellphone number is enough to enable the phone button; its tap posts
        // an event with the contact and code 6 and leaves the follow-up to the subscriber.
        if (contact.hasPhone() || contact.hasCellphone()) {
            holder.phone.setTextColor(context.getResources().getColor(R.color.Primary_main_100));
            holder.phone.setEnabled(true);
            holder.phone.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(contact, 6)));
        } else {
            holder.phone.setTextColor(context.getResources().getColor(R.color.Background_H_100));
            holder.phone.setEnabled(false);
        }

        holder.statusBarView.bindData(contact);
        holder.marketHistoryView.bind(contact.isHasVisit(), contact.isHasMail(), contact.isHasForm());

        // A tap anywhere on the row posts the same event type with code 1, so subscribers tell row
        // taps from phone taps by that code.
        holder.layout.setOnClickListener(v -> EventBus.getDefault().post(new QuickSearchItemClickEvent(contact, 1)));

        // Runs after every other field is filled, handing the holder the contact's active flag.
        holder.changeContactNotActive(context, contact.isActive());
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }
}

/*
 * Holds and fills one contact row of the search results. ButterKnife binds the seven annotated
 * views, and the constructor then finds the avatar and the two name views itself with
 * findViewById. bind writes the highlighted contact name, the client name, email and phone. It
 * then calls changeContactNotActive to switch the row between its active and inactive look.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ContactViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.search_item_layout)
    ViewGroup layout;
    @BindView(R.id.search_contact_mail)
    TextView email;
    @BindView(R.id.search_contact_phone)
    TextView phone;
    @BindView(R.id.search_contact_statusbarview)
    StatusBarView statusBarView;
    @BindView(R.id.search_contact_markethistoryview)
    MarketHistoryView marketHistoryView;
    @BindView(R.id.inactive_holder)
    LinearLayout inactiveHolder;
    @BindView(R.id.background_view)
    View backgroundView;

    /**
     * These fields are not annotated, so ButterKnife leaves them alone. The constructor finds them
     * by id, and findViewById returns null for any id the row lacks.
     */
    NotificationAvatar avatar;

    TextView contactName;
    TextView clientName;

    public ContactViewHolder(Context context, View item) {
        super(item);
        ButterKnife.bind(this, item);
        // Runs after ButterKnife.bind, so the annotated fields are already set when these lookups
        // happen.
        avatar = item.findViewById(R.id.avatarImg);
        contactName = item.findViewById(R.id.contactName);
        clientName = item.findViewById(R.id.clientName);

    }

    /**
     * Highlights searchString inside the contact name and fills the rest of the row, so a
     * recycled row shows the current contact.
     */
    void bind(SearchAdapter.Holder holder, String searchString) {
        Context context = itemView.getContext();
        // The name text comes from Utils.highlightText, given the search string, the contact name
        // and the Primary_main_100 colour, with the context taken from itemView.
        contactName.setText(Utils.highlightText(context, searchString, holder.contact.getName(), R.color.Primary_main_100));
        // Writing an empty string instead of skipping keeps a recycled row from showing the
        // previous contact's client.
        clientName.setText(holder.contact.getClient() != null ? holder.contact.getClient().getName() : "");
        email.setText(holder.contact.getEmail());
        phone.setText(holder.contact.getPhone());
        changeContactNotActive(context, holder.contact.isActive());
    }

    /**
     * Unlike the account row, the avatar area is not toggled here. Inactive uses Background_C_100
     * and shows the inactive holder and background view. Active uses Background_A_100 and hides
     * both.
     */
    void changeContactNotActive(Context context, boolean isActive) {
        if (!isActive) {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_C_100));
            inactiveHolder.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
            inactiveHolder.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
        }
    }

}

/*
 * Shows contacts as RecyclerView rows, each with a name, a title, phone and mail icons and an
 * optional journey-step line. onBindViewHolder hands each contact to bindContact, which fills the
 * views held by ContactViewHolder and wires click handlers that forward to a single
 * OnContactClickListener. The handlers read the listener field only at click time, so the listener
 * can be set or removed at any point, and with none set a click does nothing. Rows are recycled,
 * so bindContact sets colour, click handler and visibility in both branches of each check rather
 * than keeping whatever the previous contact left behind.
 */
package com.zalderen.ui.appointment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import java.util.List;

public class ContactParticipantAdapter extends RecyclerView.Adapter<ContactParticipantAdapter.ContactViewHolder> {

    private Context context;
    /**
     * Held as passed in, not copied; getItemCount and onBindViewHolder read positions straight
     * from it.
     */
    private List<Contact.Out.Data> contactList;
    private OnContactClickListener listener;


    public ContactParticipantAdapter(Context context, List<Contact.Out.Data> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_participant, viewGroup, false);
        return new ContactViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder viewHolder, int i) {
        bindContact(viewHolder, contactList.get(i));

    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void addOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    public void removeOnContactClickListener() {
        this.listener = null;
    }

    private void bindContact(ContactViewHolder viewHolder, Contact.Out.Data contact) {
        // TextUtils.isEmpty treats null as empty, so a null or empty name shows as blank text.
        if (!TextUtils.isEmpty(contact.getName()))
            viewHolder.tvClientName.setText(contact.getName());
        else
            viewHolder.tvClientName.setText("");

        if (!TextUtils.isEmpty(contact.getTitle())) {
            viewHolder.tvClientTitle.setText(contact.getTitle());
        } else {
            // A missing title is replaced by the empty_space string, then " | ", then the no_title
            // string.
            viewHolder.tvClientTitle.setText(
                    context.getString(R.string.empty_space).concat(" | ")
                            .concat(context.getString(R.string.no_title))
            );
        }

        // The phone icon is active when either phone or cell phone is non-empty. For example, an
        // empty phone with a cell phone set takes the inner else, gets Highlight_main_100, and
        // passes the whole contact to onCallContactClick.
        if (TextUtils.isEmpty(contact.getPhone())) {
            if (TextUtils.isEmpty(contact.getCellPhone())) {
                viewHolder.iconPhone.setTextColor(ContextCompat.getColor(context, R.color.Background_E_100));
                // Clearing the handler stops a recycled row from calling the contact it showed
                // before.
                viewHolder.iconPhone.setOnClickListener(null);
            } else {
                viewHolder.iconPhone.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
                viewHolder.iconPhone.setOnClickListener(v -> {
                    if (listener != null) listener.onCallContactClick(contact);
                });
            }

        } else {
            viewHolder.iconPhone.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
            viewHolder.iconPhone.setOnClickListener(v -> {
                if (listener != null) listener.onCallContactClick(contact);
            });
        }

        if (!TextUtils.isEmpty(contact.getEmail())) {
            viewHolder.iconMail.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
            viewHolder.iconMail.setOnClickListener(v -> {
                // Only the email string is passed on, not the contact.
                if (listener != null) listener.onEmailContactClick(contact.getEmail());
            });
        } else {
            viewHolder.iconMail.setTextColor(ContextCompat.getColor(context, R.color.Background_E_100));
            viewHolder.iconMail.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(contact.getJourneyStep())) {
            // Restores the constraints captured when the holder was created, undoing the title
            // reconnection that a recycled row may have received in the no-journey branch below.
            viewHolder.defaultConstraints.applyTo(viewHolder.contactParticipantHolder);
            viewHolder.dotHolder.setVisibility(View.VISIBLE);
            // When no colour resolves, the dot is hidden, but the step text is still shown.
            if (AppUtils.resolveJourneyColor(contact.getJourneyStep(), context) != null) {
                viewHolder.journeyDot.setBackground(AppUtils.resolveJourneyColor(contact.getJourneyStep(), context));
                viewHolder.journeyDot.setVisibility(View.VISIBLE);
            } else
                viewHolder.journeyDot.setVisibility(View.GONE);

            // With a title present, the journey text is followed by a separator built from
            // empty_space, " | " and empty_space again.
            if (!TextUtils.isEmpty(contact.getTitle())) {
                viewHolder.journeyContent.setText(
                        AppUtils.resolveJourneyByKey(contact.getJourneyStep(), context)
                                .concat(context.getString(R.string.empty_space).concat(" | ")
                                        .concat(context.getString(R.string.empty_space)))
                );
            } else {
                viewHolder.journeyContent.setText(
                        AppUtils.resolveJourneyByKey(contact.getJourneyStep(), context)
                );
            }
        } else {
            // no journey step
            viewHolder.dotHolder.setVisibility(View.GONE);

            // Cloning the current layout and changing only one connection keeps all other
            // constraints. The title's start is tied to the holder's start, using the margin that
            // dpFromDimen gives for item_participants_client_name_margin.
            ConstraintSet set = new ConstraintSet();
            set.clone(viewHolder.contactParticipantHolder);

            set.connect(R.id.tv_client_title, ConstraintSet.START,
                    viewHolder.contactParticipantHolder.getId(), ConstraintSet.START,
                    Utils.dpFromDimen(context, R.dimen.item_participants_client_name_margin));
            set.applyTo(viewHolder.contactParticipantHolder);
        }

        // The whole row reports onContactClick, while the phone and mail icons report through
        // their own handlers.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContactClick(contact);
            }
        });

    }


    class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_client_name)
        TextView tvClientName;

        @BindView(R.id.tv_client_title)
        TextView tvClientTitle;

        @BindView(R.id.icon_phone)
        TextView iconPhone;

        @BindView(R.id.icon_mail)
        TextView iconMail;

        @BindView(R.id.dot_holder)
        LinearLayout dotHolder;

        @BindView(R.id.journey_dot)
        TextView journeyDot;

        @BindView(R.id.journey_content)
        TextView journeyContent;

        @BindView(R.id.contact_participant_holder)
        ConstraintLayout contactParticipantHolder;


        /**
         * Snapshot of the layout's constraints as inflated, used to restore rows whose title
         * constraint was changed.
         */
        private final ConstraintSet defaultConstraints = new ConstraintSet();

        ContactViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because contactParticipantHolder stays null until
            // ButterKnife fills it and clone reads it.
            ButterKnife.bind(this, itemView);
            defaultConstraints.clone(contactParticipantHolder);
        }
    }

    /**
     * Phone taps and row taps pass the contact, while mail taps pass only the address.
     */
    public interface OnContactClickListener {
        void onCallContactClick(Contact.Out.Data contact);

        void onEmailContactClick(String email);

        void onContactClick(Contact.Out.Data contact);
    }
}

package com.zalderen.ui.company.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts of one company. The list is held by reference: the fragment fills it page by page
 * and notifies. Rows come from filteredContactList, the same list until a filter query runs.
 */
public class ContactCompanyAdapter extends RecyclerView.Adapter<ContactCompanyAdapter.ViewHolder> implements Filterable {

    private Context context;
    private List<Contact.Out.Data> contactList;
    private List<Contact.Out.Data> filteredContactList;
    private OnContactClickListener listener;

    ContactCompanyAdapter(Context context, List<Contact.Out.Data> contactList) {
        this.context = context;
        this.contactList = contactList;
        this.filteredContactList = contactList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contact.Out.Data contact = filteredContactList.get(position);

        holder.name.setText(!TextUtils.isEmpty(contact.getName()) ? contact.getName() : context.getString(R.string.no_name));
        holder.avatar.setupWithInitials(contact.getName(), context.getResources().getDimensionPixelSize(R.dimen.user_avatar_size));

        // The company is the one being shown, so the second line is the title and the journey
        // step.
        String title = !TextUtils.isEmpty(contact.getTitle()) ? contact.getTitle() : context.getString(R.string.no_title);
        if (!TextUtils.isEmpty(contact.getJourneyStep()))
            title = title.concat(context.getString(R.string.middle_dot_with_spacing)).concat(AppUtils.resolveJourneyByKey(contact.getJourneyStep(), context));
        holder.description.setText(title);

        holder.phone.setVisibility(View.GONE);

        // Row clicks are ignored while no listener is registered.
        holder.layout.setOnClickListener(v -> {
            if (listener != null)
                listener.onContactClick(contact);
        });
    }

    @Override
    public int getItemCount() {
        return filteredContactList.size();
    }

    /**
     * Keeps the contacts whose name contains the query, ignoring case, and reports how many are
     * left. An empty query shows the whole list again.
     */
    @Override
    public Filter getFilter() {
        // Copied on the calling thread, as pages may be appended to the list during filtering.
        final List<Contact.Out.Data> contactSnapshot = new ArrayList<>(contactList);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<Contact.Out.Data> filteredList;
                if (query.isEmpty()) {
                    filteredList = contactList;
                } else {
                    filteredList = new ArrayList<>();
                    for (Contact.Out.Data contact : contactSnapshot) {
                        if (contact.getName() != null && contact.getName().toLowerCase().contains(query))
                            filteredList.add(contact);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredContactList = (List<Contact.Out.Data>) results.values;
                notifyDataSetChanged();
                if (listener != null)
                    listener.onContactsFiltered(filteredContactList.size());
            }
        };
    }

    /**
     * Only one listener is kept; adding one replaces the previous.
     */
    void addOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    void removeOnContactClickListener() {
        this.listener = null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_holder) ViewGroup layout;
        @BindView(R.id.contact_label) TextView name;
        @BindView(R.id.contact_description) TextView description;
        @BindView(R.id.avatar) NotificationAvatar avatar;
        @BindView(R.id.contact_phone) TextView phone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnContactClickListener {
        void onContactClick(Contact.Out.Data contact);

        void onContactsFiltered(int filteredContacts);
    }
}

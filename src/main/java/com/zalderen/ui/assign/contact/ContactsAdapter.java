/*
 * Shows contacts in a RecyclerView, one row per contact with its name, its title, a history view
 * and a check marker. A tap stores that contact's id in selectedId and passes the contact to the
 * callback. All rows are then rebound, so only the row whose id matches shows the check. Rows are
 * created from item_who_to_contact and filled by ViewHolder.bind from the list passed to the
 * constructor.
 */
package com.zalderen.ui.assign.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.ui.assign.AssignCallback;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.util.font.FontCache;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private Context context;
    private List<Contact.Out.Data> contacts;
    private AssignCallback callback;
    /**
     * Null means no row is checked. It holds an id, not a position, so the check stays with the
     * same contact even if it moves to a different row.
     */
    private Integer selectedId = null;

    public ContactsAdapter(Context context, List<Contact.Out.Data> contacts, AssignCallback callback) {
        this.context = context;
        this.contacts = contacts;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_who_to_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        TextView title;
        MarketHistoryView marketHistoryView;
        TextView checkView;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            marketHistoryView = itemView.findViewById(R.id.status_bar_view);
            checkView = itemView.findViewById(R.id.check_view);
        }

        @Override
        public void onClick(View view) {
            Contact.Out.Data contact = contacts.get(getAdapterPosition());
            selectedId = contact.getId();
            if (callback != null) {
                callback.onContact(contact);
                // Rebinding every row clears the check on the previously selected row and draws it
                // on the new one. This only runs when a callback is set.
                notifyDataSetChanged();
            }
        }

        protected void bind(Contact.Out.Data contact) {
            name.setText(contact.getName());
            // An empty or null title shows a placeholder in the italic font. Both branches set the
            // typeface because a recycled holder keeps whatever font its last contact needed.
            if (TextUtils.isEmpty(contact.getTitle())) {
                title.setText(R.string.missing_title);
                title.setTypeface(FontCache.getTypeface(context.getString(R.string.italic_font_path), context));
            } else {
                title.setText(contact.getTitle());
                title.setTypeface(FontCache.getTypeface(context.getString(R.string.regular_font_path), context));
            }

            marketHistoryView.bind(contact.isHasVisit(), contact.isHasMail(), contact.isHasForm(), contact.getScore());

            // Both branches reset text and tint because holders are recycled. For example, a
            // holder that showed the check for id 5 and is rebound to id 7 must lose it.
            if (selectedId != null && selectedId.intValue() == contact.getId()) {
                checkView.setText(context.getString(R.string.fa_check));
                checkView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.Highlight_main_100));
            } else {
                checkView.setText("");
                checkView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_4));
            }
        }
    }
}

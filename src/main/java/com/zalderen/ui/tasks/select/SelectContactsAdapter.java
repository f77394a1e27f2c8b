/*
 * Shows contacts as checkable rows in a RecyclerView and lets a search query narrow them by name.
 * Tapping a row or its checkbox clears the selected flag on every contact in the current filtered
 * list, marks the tapped contact, rebinds all rows and passes that contact to the listener.
 * Filtering swaps the displayed list and reports its size to the listener, which has to be set
 * before either path runs.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.List;

public class SelectContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    private OnContactClickListener listener;
    private List<Contact.Out.Data> contactList;
    private List<Contact.Out.Data> filteredContactList;

    /**
     * Both fields start as the same list object, and an empty query later restores that same
     * object.
     */
    SelectContactsAdapter(Context context, List<Contact.Out.Data> contactList) {
        this.context = context;
        this.contactList = contactList;
        this.filteredContactList = contactList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_type, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindActivityType((ContactViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return filteredContactList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread and builds a new list, leaving contactList
                // untouched; publishResults swaps the result in on the main thread.
                String charString = charSequence.toString();
                List<Contact.Out.Data> results;
                if (charString.isEmpty()) {
                    results = contactList;
                } else {

                    List<Contact.Out.Data> filterContactsList = new ArrayList<>();

                    for (Contact.Out.Data contact : contactList) {
                        // Contacts with a null name are skipped instead of failing. The test is a
                        // case-insensitive substring match, so "ann" matches "Joanna".
                        if (contact.getName() != null && contact.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filterContactsList.add(contact);
                        }
                    }

                    results = filterContactsList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredContactList = (ArrayList<Contact.Out.Data>) filterResults.values;
                // The size passed on is that of the list now shown, so an empty query reports the
                // full size of contactList.
                listener.onContactFilter(filteredContactList.size());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The label is cleared for an empty name, so a recycled row never keeps its old text.
     */
    private void bindActivityType(final ContactViewHolder holder, final int position) {
        final Contact.Out.Data contact = filteredContactList.get(position);

        if (!TextUtils.isEmpty(contact.getName())) {
            holder.selectLabel.setText(contact.getName());
        } else {
            holder.selectLabel.setText("");
        }
        // Both the drawable and the checked state come from the model on every bind, so a recycled
        // row does not show the previous contact's tick.
        if (contact.isSelected()) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }

        // Uses a click listener rather than a checked-change one. The box's own toggle is
        // overwritten when notifyDataSetChanged rebinds the row from the model, so tapping an
        // already ticked box leaves it ticked.
        holder.selectCheckBox.setOnClickListener((View view) -> {
            removeAllChecked(contact);
            listener.onContactClicked(contact);
        });

        holder.selectHolder.setOnClickListener((View view) -> {
            removeAllChecked(contact);
            listener.onContactClicked(contact);
        });
    }

    private TextDrawable createCheckDrawable() {
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Highlight_main_100));
    }

    /**
     * Clears only the contacts in filteredContactList, then marks the chosen one. If B is selected
     * and D is tapped, B becomes unselected and D selected, and notifyDataSetChanged redraws every
     * row so B's tick disappears.
     */
    private void removeAllChecked(Contact.Out.Data selectedContact) {
        for (Contact.Out.Data contact : filteredContactList) {
            if (contact.isSelected())
                contact.setSelected(false);
        }

        selectedContact.setSelected(true);
        notifyDataSetChanged();
    }

    void addOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    void removeOnContactClickListener() {
        listener = null;
    }

    interface OnContactClickListener {
        void onContactFilter(int size);

        void onContactClicked(Contact.Out.Data contact);
    }

    /**
     * Holder for one contact row; ButterKnife.bind fills its three annotated fields in the
     * constructor.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_holder)
        ConstraintLayout selectHolder;

        @BindView(R.id.select_check_box)
        CustomCheckBox selectCheckBox;

        @BindView(R.id.select_label)
        TextView selectLabel;

        ContactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

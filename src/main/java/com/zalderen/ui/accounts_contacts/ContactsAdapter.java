/*
 * Shows a paged list of contacts from a list this adapter owns, filled through update, add, clear
 * and delete. A scroll listener set up in the constructor passes every scroll to onScrolled and,
 * on a downward scroll that reaches the last loaded row, sets the loading flag and calls
 * onLoadMore with the loaded row count. The flag blocks further page requests until one of the
 * update paths clears it. Binding builds each row's name, avatar, a title/company line and a phone
 * icon whose colour and tap handler depend on whether the contact has a number.
 */
package com.zalderen.ui.accounts_contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Contact;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contact counterpart of AccountsAdapter: a paged contact list. Subclasses supply onLoadMore and
 * onScrolled; row taps go through setOnItemClickListener and the phone icon to the
 * OnContactClickListener.
 */
public abstract class ContactsAdapter extends CustomRecyclerViewAdapter<ContactsAdapter.ViewHolder> {

    /**
     * Set when a load-more request fires and cleared by update(), as in AccountsAdapter.
     */
    private boolean loading = false;

    /**
     * Used for strings, colours and dimensions during binding.
     */
    private final Context mContext;
    /**
     * Owned by the adapter: update and add copy the given elements in, so later changes to the
     * caller's list only show once it is passed in again.
     */
    private final ArrayList<Contact.Out.Data> contactsList;

    /**
     * Only one listener is kept; the phone handler reads this field at tap time, so setting or
     * removing it also affects rows already bound.
     */
    private OnContactClickListener onContactClickListener;

    public ContactsAdapter(Context context, RecyclerView recyclerView) {
        super();

        this.mContext = context;
        this.contactsList = new ArrayList<>();

        // As in AccountsAdapter, paging is wired only when the layout manager is already set.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Passed on for every scroll event in either direction, before the paging
                    // check.
                    ContactsAdapter.this.onScrolled(dx, dy);
                    // Only a downward scroll can request a page.
                    if (dy > 0) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Example: 20 rows loaded, first visible row 14 and 6 rows on screen gives
                        // 14 + 6 = 20 >= 20, so the next page is requested with offset 20.
                        if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                            // Set before the call so that scroll events arriving during the
                            // request don't trigger it again.
                            loading = true;
                            onLoadMore(totalItemCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row's contact is taken from the same list that getItemCount sizes.
        final Contact.Out.Data contact = this.contactsList.get(position);

        holder.name.setText(!TextUtils.isEmpty(contact.getName()) ? contact.getName() : mContext.getString(R.string.no_name));
        holder.avatar.setupWithInitials(contact.getName(), mContext.getResources().getDimensionPixelSize(R.dimen.user_avatar_size));

        // "<title> · <company>", leaving out whichever part is missing.
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(contact.getTitle()))
            parts.add(contact.getTitle());
        if (contact.getClient() != null && !TextUtils.isEmpty(contact.getClient().getName()))
            parts.add(contact.getClient().getName());
        // With both parts the separator string goes between them; with one part there is no
        // separator; with none the text becomes empty, clearing any text left from a recycled row.
        holder.description.setText(TextUtils.join(mContext.getString(R.string.middle_dot_with_spacing), parts));

        // Both branches set colour and handler, so a recycled row never keeps the previous
        // contact's phone state.
        if (contact.hasPhone() || contact.hasCellphone()) {
            holder.phone.setTextColor(ContextCompat.getColor(mContext, R.color.Highlight_main_100));
            // The lambda captures this row's contact, so a tap reports the contact bound here.
            holder.phone.setOnClickListener(v -> {
                if (onContactClickListener != null)
                    onContactClickListener.onCallContactClick(contact);
            });
        } else {
            holder.phone.setTextColor(ContextCompat.getColor(mContext, R.color.Background_E_100));
            holder.phone.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return contactsList.size();
    }

    public Contact.Out.Data getItemAt(int position) {
        // Positions follow the list order; an index outside it throws from ArrayList.
        return this.contactsList.get(position);
    }

    public void clear() {
        // Goes through update() so the loading flag is cleared as well.
        this.contactsList.clear();
        update();
    }

    public void update() {
        // Redraw first, then allow the next page request.
        notifyDataSetChanged();
        loading = false;
    }

    public void update(List<Contact.Out.Data> list) {
        this.contactsList.clear();
        // Clears first so the new list replaces rather than extends the rows.
        this.contactsList.addAll(list);
        update();
    }

    public void add(List<Contact.Out.Data> list) {
        this.contactsList.addAll(list);
        // Appends a loaded page; update() then clears the loading flag so the next page can be
        // requested.
        update();
    }

    /**
     * Removes every row with this contact id.
     */
    public void delete(int contactId) {
        // The iterator's remove is used because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<Contact.Out.Data> iterator = contactsList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == contactId)
                iterator.remove();
        }
        // Notifies directly instead of calling update(), so the loading flag is left as it was.
        notifyDataSetChanged();
    }

    /**
     * totalItemCount is the number of rows already loaded; it is the offset of the next request.
     */
    public abstract void onLoadMore(int totalItemCount);

    public abstract void onScrolled(int dx, int dy);

    public void addOnContactClickListener(OnContactClickListener onContactClickListener) {
        this.onContactClickListener = onContactClickListener;
    }

    public void removeOnContactClickListener() {
        this.onContactClickListener = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_holder) ViewGroup layout;
        @BindView(R.id.contact_label) TextView name;
        @BindView(R.id.contact_description) TextView description;
        @BindView(R.id.avatar) NotificationAvatar avatar;
        @BindView(R.id.contact_phone) TextView phone;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from item_contact; they stay unset until this runs.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnContactClickListener {
        void onCallContactClick(Contact.Out.Data contact);
    }
}

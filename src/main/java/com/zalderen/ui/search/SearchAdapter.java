/*
 * Builds a sectioned list of accounts and contacts from one search. setData stores both lists and
 * the search text, then prepareData flattens them into Holder rows: an accounts header followed by
 * the accounts, then a contacts header followed by the contacts. Each section appears only when it
 * is non-empty. Each Holder's type drives getItemViewType, holder creation and binding. Clicks go
 * to an optional OnClickListener rather than the event bus, and no rows exist until setData has
 * run.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Flattened rows in display order; prepareData replaces the whole list rather than editing it.
     */
    private List<Holder> data = new ArrayList<>();
    /**
     * View-type codes stored in Holder.type and returned by getItemViewType.
     */
    public static final int CONTACT = 0;
    public static final int ACCOUNT = 1;
    public static final int HEADER = 2;

    private Context context;
    private List<Contact.Out.Data> contacts;
    private List<Account.Out.Data> accounts;
    private LayoutInflater inflater;
    private OnClickListener onClickListener;
    /**
     * Search text handed to account and contact holders at bind time.
     */
    private String text;

    public SearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * One row of the flattened list; each constructor sets one payload and the matching type, so
     * the initial -1 never survives construction.
     */
    public static class Holder {

        int type = -1;
        Contact.Out.Data contact;
        Account.Out.Data account;
        /**
         * Boxed, so it stays null in account and contact rows and only has meaning in headers.
         */
        Boolean isAccount;

        public Holder(Account.Out.Data account) {
            this.account = account;
            this.type = ACCOUNT;
        }

        public Holder(Contact.Out.Data contact) {
            this.contact = contact;
            this.type = CONTACT;
        }

        /**
         * true builds the accounts header, false the contacts header.
         */
        public Holder(boolean isAccount) {
            this.isAccount = isAccount;
            this.type = HEADER;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAccountClick(Account.Out.Data account);
        void onContactClick(Contact.Out.Data contact);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.search_header_item, parent, false));
            case ACCOUNT:
                return new AccountViewHolder(context, inflater.inflate(R.layout.search_account_item, parent, false));
            case CONTACT:
                return new ContactViewHolder(context, inflater.inflate(R.layout.search_contact_item, parent, false));
        }
        // Only reached for a type no Holder constructor produces.
        throw new RuntimeException("Undefined type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case matches because onCreateViewHolder built the holder from the same
        // type code that getItemViewType returns here.
        Holder item = getItem(position);
        switch (getItemViewType(position)) {
            case HEADER:
                ((HeaderViewHolder)holder).bind(item);
                break;
            case ACCOUNT:
                ((AccountViewHolder)holder).bind(item, text);
                // The listener is replaced on every bind so it captures this row's item; the null
                // check runs at click time, so a listener set after binding still receives clicks.
                holder.itemView.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onAccountClick(item.account);
                    }
                });
                break;
            case CONTACT:
                ((ContactViewHolder)holder).bind(item, text);
                holder.itemView.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onContactClick(item.contact);
                    }
                });
                break;
        }
    }

    public Holder getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Both lists must be non-null because prepareData reads their sizes; all rows are rebuilt and
     * the whole list is redrawn.
     */
    public void setData(List<Contact.Out.Data> contacts, List<Account.Out.Data> accounts, String text) {
        this.contacts = contacts;
        this.accounts = accounts;
        this.text = text;
        prepareData();
        notifyDataSetChanged();
    }

    private void prepareData() {
        // Capacity covers every item plus two headers. Example: 3 accounts and no contacts give an
        // accounts header plus 3 account rows, 4 rows in all, and no contacts header.
        data = new ArrayList<>(contacts.size() + accounts.size() + 2);
        if (accounts.size() != 0) {
            data.add(new Holder(true));
            for (Account.Out.Data a : accounts) {
                data.add(new Holder(a));
            }
        }
        if (contacts.size() != 0) {
            data.add(new Holder(false));
            for (Contact.Out.Data c : contacts) {
                data.add(new Holder(c));
            }
        }
    }
}

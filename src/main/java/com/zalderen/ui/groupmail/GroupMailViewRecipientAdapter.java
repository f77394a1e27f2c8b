/*
 * RecyclerView adapter for recipient rows. showList sets the list and tab type and redraws, and
 * appendDataToList adds to the held list. onBindViewHolder fills each row with a name, an email
 * and a status bar styled by the tab type. The list is kept by reference, so the caller's later
 * edits to it show on the next redraw.
 */
package com.zalderen.ui.groupmail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Recipient;
import com.zalderen.ui.groupmail.recipient.RecipientTabTypeEnum;
import com.zalderen.util.custom_views.NameView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.List;

public class GroupMailViewRecipientAdapter extends RecyclerView.Adapter<GroupMailViewRecipientAdapter.RecipientHolder> {

    private List<Recipient> recipients;
    /**
     * Tab type handed to each row's status bar; replaced on every showList or appendDataToList.
     */
    private RecipientTabTypeEnum type;

    public static class RecipientHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.receiver_view)
        NameView nameView;
        @BindView(R.id.email)
        RegularTextView emailView;
        @BindView(R.id.status_bar_view)
        MailStatusBar statusBarView;

        public RecipientHolder(View view) {
            super(view);
            // Fills the three @BindView fields through the generated RecipientHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecipientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_mail_view_recipient_item, parent, false);
        return new RecipientHolder(v);
    }

    @Override
    public void onBindViewHolder(RecipientHolder holder, int position) {
        Recipient recipient = recipients.get(position);

        holder.nameView.bind(recipient);

        // An empty or null address is set to "" so a recycled row does not keep the previous
        // recipient's email.
        if (!TextUtils.isEmpty(recipient.getTo()))
            holder.emailView.setText(recipient.getTo());
        else
            holder.emailView.setText("");

        holder.statusBarView.showStatusBar(recipient, type);
    }

    @Override
    public int getItemCount() {
        // Zero until showList has supplied a list.
        return recipients != null ? this.recipients.size() : 0;
    }

    /**
     * Returns the held list itself, so edits to it change the adapter's data.
     */
    public List<Recipient> getRecipients() {
        return recipients;
    }

    public void showList(List<Recipient> recipients, RecipientTabTypeEnum typeEnum) {
        this.recipients = recipients;
        this.type = typeEnum;

        notifyDataSetChanged();
    }

    /**
     * Adds to the held list in place. When no list is held yet, nothing is added and
     * showList(null, ...) leaves zero rows.
     */
    public void appendDataToList(List<Recipient> recipients, RecipientTabTypeEnum typeEnum) {
        if (this.recipients != null)
            this.recipients.addAll(recipients);

        showList(this.recipients, typeEnum);
    }

    /**
     * Empties the list in place without a notify call; rows change on the next showList or
     * appendDataToList.
     */
    public void clearList() {
        if (recipients != null)
            recipients.clear();
    }
}

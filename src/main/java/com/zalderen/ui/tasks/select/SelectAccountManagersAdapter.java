/*
 * Shows users as check-box rows split by header rows, and lets the user toggle selection and
 * filter by name. The full list (userList) and the displayed list (filteredUserList) start as the
 * same list object; filtering builds a fresh list with the selected users first, set between two
 * headers, and swaps it in. Selection is stored on each User through setSelected, so both lists
 * see the change. Every toggle and every filter result is reported to
 * OnAccountManagerClickListener, which must be set before the first click or filter. The onBind
 * flag suppresses check-box callbacks while the adapter itself sets a checked state.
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
import com.zalderen.data.model.User;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CustomCheckBox;
import com.zalderen.util.custom_views.TextDrawable;
import com.zalderen.util.font.FontCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAccountManagersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    private List<User> userList;
    /**
     * True while the adapter itself changes a check box, so resolveCheckBoxCheckedChange ignores
     * those changes.
     */
    private boolean onBind;
    private List<User> filteredUserList;
    /**
     * View type values returned by getItemViewType: 0 for user rows and 1 for header rows.
     */
    private final int SELECTED = 0;
    private final int HEADER = 1;
    private OnAccountManagerClickListener listener;

    public SelectAccountManagersAdapter(Context context, List<User> userList) {
        this.context = context;
        this.userList = userList;
        // Same reference as userList until the first publishResults replaces it.
        this.filteredUserList = userList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case HEADER:
                View headerView = inflater.inflate(R.layout.item_header_participant, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case SELECTED:
                View userView = inflater.inflate(R.layout.item_activity_type, parent, false);
                viewHolder = new SelectParticipantsViewHolder(userView);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case HEADER:
                // Set before binding because bindUser calls setChecked while a recycled holder may
                // still carry the listener from its previous user; without the flag, that listener
                // would flip the old user's selection and fire onAccountManagerClicked.
                onBind = true;
                bindHeader((HeaderViewHolder) holder, filteredUserList.get(position));
                onBind = false;
                break;
            case SELECTED:
                onBind = true;
                bindUser((SelectParticipantsViewHolder) holder, filteredUserList.get(position));
                onBind = false;
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return filteredUserList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // Header rows are User objects flagged isHeader, whether added by modifyUsersWithHeader or
        // already present in the list.
        if (filteredUserList.get(position).isHeader()) {
            viewType = HEADER;
        } else {
            viewType = SELECTED;
        }

        return viewType;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<User> result;
                // An empty query rebuilds the full list with headers; otherwise a user matches
                // when the name contains the query ignoring case, so "an" matches both "Anna" and
                // "Jordan".
                if (charString.isEmpty()) {
                    result = modifyUsersWithHeader(userList);
                } else {
                    List<User> userArrayList = new ArrayList<>();
                    for (User user : userList) {
                        if (user.getName().toLowerCase().contains(charString.toLowerCase())) {
                            userArrayList.add(user);
                        }
                    }
                    result = modifyUsersWithHeader(userArrayList);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values == null) {
                    filteredUserList = new ArrayList<>();
                } else {
                    // The cast holds because modifyUsersWithHeader returns an ArrayList.
                    filteredUserList = (ArrayList<User>) filterResults.values;
                }

                // Reports the row count with headers included; for example, two unselected matches
                // plus the two headers give 4.
                listener.onAccountManagerFilter(filteredUserList.size());
                // A full refresh is used because the whole backing list object was replaced.
                notifyDataSetChanged();
            }
        };
    }

    class SelectParticipantsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_holder) ConstraintLayout selectHolder;
        @BindView(R.id.select_check_box) CustomCheckBox selectCheckBox;
        @BindView(R.id.select_label) TextView selectLabel;
        @BindView(R.id.select_content) TextView selectContent;

        SelectParticipantsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_title) TextView headerTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    private void bindUser(SelectParticipantsViewHolder holder, User user) {
        if (!TextUtils.isEmpty(user.getName())) {
            holder.selectLabel.setText(user.getName());
        }

        // Applies the stored selection while onBind is still true and before the new listener is
        // attached.
        resolveCheckBoxSelection(holder, user.isSelected());

        // Its effect runs only when onBind is false, that is, on a direct tap on the box.
        holder.selectCheckBox.setOnCheckedChangeListener((v, isChecked) -> {
            resolveCheckBoxCheckedChange(holder, isChecked, user);
        });

        // A tap anywhere on the row toggles the same user that the box does.
        holder.selectHolder.setOnClickListener(v -> resolveAccountManagerSelectedListener(holder, user));
    }

    private void resolveCheckBoxSelection(SelectParticipantsViewHolder holder, boolean selected) {
        if (selected) {
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            holder.selectCheckBox.setChecked(true);
        } else {
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            holder.selectCheckBox.setChecked(false);
        }
    }

    private void resolveCheckBoxCheckedChange(SelectParticipantsViewHolder holder, boolean isChecked, User user) {
        // Changes made during binding or by a row click arrive with onBind set and are ignored, so
        // only a direct tap on the box updates the user and notifies.
        if (!onBind) {
            if (isChecked) {
                user.setSelected(true);
                holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
            } else {
                user.setSelected(false);
                holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            }

            listener.onAccountManagerClicked();
        }
    }

    private void resolveAccountManagerSelectedListener(SelectParticipantsViewHolder holder, User user) {
        if (user.isSelected()) {
            user.setSelected(false);
            holder.selectCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
        } else {
            user.setSelected(true);
            holder.selectCheckBox.setButtonDrawable(createCheckDrawable());
        }

        // Guards setChecked so the box's own listener neither toggles the user back nor notifies a
        // second time.
        onBind = true;
        holder.selectCheckBox.setChecked(user.isSelected());
        onBind = false;

        listener.onAccountManagerClicked();
    }

    private void bindHeader(HeaderViewHolder holder, User user) {
        if (!TextUtils.isEmpty(user.getHeaderLabel())) {
            holder.headerTitle.setText(user.getHeaderLabel());
        }
    }

    private TextDrawable createCheckDrawable() {
        // Builds a new round check icon on each call: the fa_check glyph in the FontAwesome font
        // on the Highlight_main_100 color, sized from check_icon_size.
        return TextDrawable.builder()
                .beginConfig()
                .height(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .width(Utils.dpFromDimen(context, R.dimen.check_icon_size))
                .useFont(FontCache.getTypeface("fonts/FontAwesome.otf", context))
                .fontSize(Utils.dpFromDimen(context, R.dimen.item_select_text_size))
                .endConfig()
                .buildRound(
                        context.getString(R.string.fa_check),
                        ContextCompat.getColor(context, R.color.Highlight_main_100)
                );
    }

    /**
     * Returns the live list rather than a copy, so callers see later selection changes and any
     * change they make reaches the adapter.
     */
    public List<User> getUserList() {
        return userList;
    }

    public List<User> getFilteredUserList() {
        return filteredUserList;
    }

    void addOnAccountManagerClickListener(OnAccountManagerClickListener listener) {
        this.listener = listener;
    }

    void removeOnAccountManagerClickListener() {
        this.listener = null;
    }

    /**
     * Replaces the contents of filteredUserList in place without notifying the adapter; while that
     * field is still the constructor's list, this also rewrites userList, because both fields
     * point at one list.
     */
    void refreshList(List<User> usersRefreshed) {
        filteredUserList.clear();
        filteredUserList.addAll(usersRefreshed);
    }

    /**
     * Returns a new list: a top header, then the selected users, then a contacts header labelled
     * with the selected count, then the unselected users.
     */
    private List<User> modifyUsersWithHeader(List<User> userList) {
        List<User> activities = new ArrayList<>(userList);
        // Drops the stale top header that a full list starts with.
        if (!activities.isEmpty() && activities.get(0).isHeader()) {
            activities.remove(0);
        }
        // Selected users first
        Collections.sort(activities, (user, user1) -> (user1.isSelected() ? 1 : 0) - (user.isSelected() ? 1 : 0));
        User selectedHeader = new User();
        selectedHeader.setTopHeader(true);
        selectedHeader.setHeader(true);
        selectedHeader.setHeaderLabel(context.getString(R.string.participants_selected));
        activities.add(0, selectedHeader);
        // After the sort and the header at index 0, the selected users sit at indices 1 to k, so
        // the last selected index found below equals k; for example, A (selected), B, C (selected)
        // becomes [top header, A, C, B] and k is 2.
        int selectedParticipants = 0;

        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i) != null && activities.get(i).isSelected()) {
                selectedParticipants = i;
            }
        }

        User contactHeader = new User();
        contactHeader.setHeader(true);
        contactHeader.setEmptyHeader(true);
        String headerLabel = String.format(context.getString(R.string.participant_contacts), selectedParticipants);
        contactHeader.setHeaderLabel(headerLabel);
        // Inserts right after the last selected user, or at index 1 when none is selected; in the
        // example the list becomes [top header, A, C, contacts header, B].
        activities.add(selectedParticipants + 1, contactHeader);

        return activities;
    }

    /**
     * onAccountManagerClicked fires once after each selection change, and onAccountManagerFilter
     * receives the row count, headers included, after each filter.
     */
    interface OnAccountManagerClickListener {
        void onAccountManagerClicked();
        void onAccountManagerFilter(int searchResultSize);
    }
}

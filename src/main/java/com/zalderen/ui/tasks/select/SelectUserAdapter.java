/*
 * Shows User items in a RecyclerView as a single-choice list with name and title. Binding reads
 * userList at the holder's adapter position. Tapping the row or its check box makes that user the
 * only selected one, redraws every row, and then passes the user to the listener. The listener
 * must be set through addOnUserClickListener before any tap.
 */
package com.zalderen.ui.tasks.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

public class SelectUserAdapter extends RecyclerView.Adapter<SelectUserAdapter.ViewHolder> {

    private Context context;
    private List<User> userList;
    private OnUserClickListener listener;

    SelectUserAdapter(Context context, List<User> userList) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_user, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindUser(viewHolder, viewHolder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    private void bindUser(ViewHolder viewHolder, int position) {
        final User user = userList.get(position);

        // Empty or null names and titles show an empty string, so a reused holder never shows a
        // previous user's text.
        if (!TextUtils.isEmpty(user.getName()))
            viewHolder.tvUserName.setText(user.getName());
        else
            viewHolder.tvUserName.setText("");

        if (!TextUtils.isEmpty(user.getUserTitle()))
            viewHolder.tvUserTitle.setText(user.getUserTitle());
        else
            viewHolder.tvUserTitle.setText("");

        // Checked state and drawable are set in both branches for the same reason; a selected user
        // gets a freshly built round check icon.
        if (user.isSelected()) {
            viewHolder.userCheckBox.setButtonDrawable(createCheckDrawable());
            viewHolder.userCheckBox.setChecked(true);
        } else {
            viewHolder.userCheckBox.setButtonDrawable(R.drawable.check_box_grey_circle);
            viewHolder.userCheckBox.setChecked(false);
        }

        // Each bind rebinds both click handlers to the user now shown, so a recycled holder
        // reports the right user.
        viewHolder.userCheckBox.setOnClickListener(view -> {
            removeAllChecked(user);
            listener.onUserClicked(user);
        });

        viewHolder.userHolder.setOnClickListener(view -> {
            removeAllChecked(user);
            // The box shows as checked at once here, ahead of the rebind that notifyDataSetChanged
            // requests, which applies the same state.
            viewHolder.userCheckBox.setChecked(true);
            listener.onUserClicked(user);
        });
    }

    /**
     * Builds the same round check icon as SelectTypeAdapter: the fa_check glyph in FontAwesome,
     * sized from check_icon_size and item_select_text_size, colored Highlight_main_100.
     */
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
     * Clears every user's flag and then sets the tapped one's, so only that user stays selected.
     * If A was selected and B is tapped, the flag moves to B and the full refresh redraws both
     * rows.
     */
    private void removeAllChecked(User userSelected) {
        for (User user : userList) {
            if (user.isSelected())
                user.setSelected(false);
        }
        userSelected.setSelected(true);
        notifyDataSetChanged();
    }

    void addOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    void removeOnUserClickListener() {
        listener = null;
    }

    interface OnUserClickListener {
        void onUserClicked(User user);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_holder)
        ConstraintLayout userHolder;
        @BindView(R.id.user_check_box)
        CustomCheckBox userCheckBox;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

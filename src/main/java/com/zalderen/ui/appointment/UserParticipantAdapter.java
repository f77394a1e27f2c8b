package com.zalderen.ui.appointment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.User;
import com.zalderen.util.AppUtils;

import java.util.List;

/**
 * Shows users as participant rows: avatar, name, and title (or e-mail). The list is kept by
 * reference, so outside changes to it need a matching notify call.
 */
public class UserParticipantAdapter extends RecyclerView.Adapter<UserParticipantAdapter.UserViewHolder> {

    private Context context;
    private List<User> userList;

    public UserParticipantAdapter(Context context, List<User> userList) {
        this.context = context;
        this.userList = userList;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_user_participant, viewGroup, false);
        return new UserViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder viewHolder, int i) {
        User user = userList.get(i);

        viewHolder.tvUserName.setText(!TextUtils.isEmpty(user.getName()) ? user.getName() : context.getString(R.string.no_name));
        // Both branches set the text, so a recycled holder never keeps the previous user's line.
        viewHolder.tvUserTitle.setText(!TextUtils.isEmpty(user.getUserTitle()) ? user.getUserTitle()
                : !TextUtils.isEmpty(user.getEmail()) ? user.getEmail() : context.getString(R.string.no_title));
        AppUtils.setUserAvatar(user, viewHolder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return userList.size();
    }

    /**
     * ButterKnife binds these fields from item_user_participant.
     */
    class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        ImageView ivAvatar;

        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        @BindView(R.id.tv_user_title)
        TextView tvUserTitle;

        UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

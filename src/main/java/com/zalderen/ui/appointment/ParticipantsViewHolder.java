/*
 * Holds the views of one participant row: name, status, avatar, viewed marker and the row itself.
 * ButterKnife binds them in the constructor, and public getters expose them because the fields are
 * package-private.
 */
package com.zalderen.ui.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParticipantsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.esign_participant_name)
    TextView participantName;
    @BindView(R.id.esign_participant_status)
    TextView participantStatus;
    @BindView(R.id.esign_participant_avatar)
    CircleImageView participantAvatar;
    @BindView(R.id.esign_participant_viewed)
    TextView participantViewed;
    @BindView(R.id.esign_participant_item)
    View participantRow;

    public ParticipantsViewHolder(View itemView) {
        super(itemView);
        // After this call every @BindView field refers to a view inside itemView, and a missing id
        // fails here rather than at first use.
        ButterKnife.bind(this, itemView);
    }

    public CircleImageView getParticipantAvatar() {
        return participantAvatar;
    }

    public TextView getParticipantName() {
        return participantName;
    }

    public TextView getParticipantStatus() {
        return participantStatus;
    }

    public TextView getParticipantViewed() {
        return participantViewed;
    }

    public View getParticipantRow() {
        return participantRow;
    }
}

package com.zalderen.ui.appointment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalderen.R;
import com.zalderen.data.model.esign.Involved;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.custom_views.TextDrawable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows e-sign participants. The list starts empty and only grows, because addInvolved appends
 * without clearing.
 */
public class ParticipantsRecyclerAdapter extends CustomRecyclerViewAdapter<ParticipantsViewHolder> {
    private Context context;
    private ArrayList<Involved> involvedList;
    private int esignStatus;

    public ParticipantsRecyclerAdapter(Context context){
        this.context = context;
        involvedList = new ArrayList<>();
    }

    /**
     * Appends the items and redraws every row. Passing the same list twice shows each participant
     * twice.
     */
    public void addInvolved(List<Involved> list){
        this.involvedList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Does not refresh the rows; the value is read on the next bind. Zero selects the "will be
     * sent" text, and any other value selects "waiting for signing".
     */
    public void setEsignState(int state){
        this.esignStatus = state;
    }

    @NonNull
    @Override
    public ParticipantsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.esign_participant_item, viewGroup, false);
        return new ParticipantsViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantsViewHolder participantsViewHolder, int i) {
        Involved currentInvolved = involvedList.get(i);

        // Joins the first and second name with one space.
        participantsViewHolder.getParticipantName().setText(currentInvolved.getFstname() + " " + currentInvolved.getSndname());

        resolveParticipantStatus(participantsViewHolder, currentInvolved);
        resolveParticipantAvatar(participantsViewHolder, currentInvolved);

    }

    /**
     * Status precedence is signed, then declined, then pending. A participant with both a sign
     * date and a decline date shows as signed.
     */
    public void resolveParticipantStatus(ParticipantsViewHolder holder, Involved involved){
        // A non-empty seen value shows the viewed marker.
        if (!TextUtils.isEmpty(involved.getSeen())){
            holder.getParticipantViewed().setVisibility(View.VISIBLE);
        }
        if (involved.getSign() != null){
            // Sign and decline timestamps must match this pattern: milliseconds and a literal Z.
            Date parsedDate = DateUtils.provideDate(involved.getSign(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            holder.getParticipantStatus().setTextColor(ContextCompat.getColor(context, R.color.Background_K_100));
            String timeFormated = DateUtils.formatTimePerLocale(parsedDate, AppUtils.getDefaultLocaleString());
            String dateFormated = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(parsedDate);
            holder.getParticipantStatus().setText(context.getString(R.string.signed) + " " + dateFormated + " " + timeFormated);
            holder.getParticipantRow().setBackgroundColor(ContextCompat.getColor(context, R.color.Background_B_100));
        }else if (involved.getDeclineDate() != null){
            Date parsedDate = DateUtils.provideDate(involved.getDeclineDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            holder.getParticipantStatus().setTextColor(ContextCompat.getColor(context, R.color.Alert_main_100));
            String timeFormated = DateUtils.formatTimePerLocale(parsedDate, AppUtils.getDefaultLocaleString());
            String dateFormated = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(parsedDate);
            holder.getParticipantStatus().setText(context.getString(R.string.declined) + " " + dateFormated + " " + timeFormated);
            holder.getParticipantRow().setBackgroundColor(ContextCompat.getColor(context, R.color.Background_B_100));
        } else {
            // Pending text: with state 0, delivery method email_mobile (any case) reads as email
            // and SMS, and any other method reads as email only.
            holder.getParticipantStatus().setText(esignStatus == 0 ? involved.getDeliveryMethod().equalsIgnoreCase("email_mobile") ? context.getString(R.string.will_be_sent_by_email_and_sms) : context.getString(R.string.will_be_sent_by_email) : context.getString(R.string.waiting_for_signing));
            holder.getParticipantRow().setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
        }
    }

    /**
     * The avatar uses the same precedence as the status: a check on green when signed, a
     * thumbs-down on the alert colour when declined, otherwise a clock.
     */
    public void resolveParticipantAvatar(ParticipantsViewHolder holder, Involved involved){
        int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.esign_avatar);
        // The icon strings are FontAwesome glyphs, so this asset font must be present for them to
        // render.
        TextDrawable.IConfigBuilder configBuilder = TextDrawable.builder().beginConfig().useFont(Typeface.createFromAsset(context.getAssets(), "fonts/FontAwesome.otf")).height(avatarSize).width(avatarSize);
        TextDrawable drawable = involved.getSign() != null?
                configBuilder.textColor(context.getResources().getColor(android.R.color.white)).endConfig().buildRound(context.getString(R.string.fa_check), ContextCompat.getColor(context, R.color.Success_main_100)) :
                (involved.getDeclineDate() != null?
                        configBuilder.textColor(context.getResources().getColor(android.R.color.white)).endConfig().buildRound(context.getString(R.string.fa_thumbs_down), ContextCompat.getColor(context, R.color.Alert_main_100)) :
                configBuilder.textColor(context.getResources().getColor(R.color.Background_G_60)).endConfig().buildRound(context.getString(R.string.fa_clock_o), ContextCompat.getColor(context, R.color.Status_waiting)));
        holder.getParticipantAvatar().setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        return involvedList.size();
    }
}

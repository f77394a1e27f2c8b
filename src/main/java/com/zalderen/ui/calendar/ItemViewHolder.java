/*
 * Fills one calendar list row from an appointment: the date block, description, client, a
 * participant summary that marks the current user, and grey colours and italics once dates have
 * passed. The constructor looks up every child view once and fixes the current user id and the
 * highlighted appointment id, which bind then reads on each call. Because RecyclerView reuses
 * holders, bind sets the visibility and colour of every view it touches on each call. The views
 * tvNothingPlanned and calendarEventItemHolder are null-checked before use, so a layout without
 * them still binds.
 */
package com.zalderen.ui.calendar;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.data.model.User;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.util.DateUtils;
import com.zalderen.util.custom_views.DateView;
import com.zalderen.util.custom_views.MediumTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.util.Date;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final DateView dateView;
    private final MediumTextView descriptionTxt;
    private final RegularTextView youTxt;
    private final RegularTextView nameTxt;
    private final RegularTextView countTxt;
    private final RegularTextView clientTxt;
    private final View line;
    private RelativeLayout container;
    RelativeLayout calendarItemHolder;
    private RelativeLayout calendarEventItemHolder;
    /**
     * This initializer runs right after super(itemView) returns, so itemView is already set when
     * findViewById is called here.
     */
    private MediumTextView tvNothingPlanned =  itemView.findViewById(R.id.tv_nothing_planned);

    private int userId;
    private int lastTodayAppointmentID;

    public ItemViewHolder(View itemView, int userId, int lastTodayAppointmentID) {
        super(itemView);
        dateView = (DateView) itemView.findViewById(R.id.date_view);
        descriptionTxt = (MediumTextView) itemView.findViewById(R.id.descriptionTxt);
        youTxt = (RegularTextView) itemView.findViewById(R.id.youTxt);
        nameTxt = (RegularTextView) itemView.findViewById(R.id.nameTxt);
        countTxt = (RegularTextView) itemView.findViewById(R.id.countTxt);
        clientTxt = (RegularTextView) itemView.findViewById(R.id.clientTxt);
        line = itemView.findViewById(R.id.line);
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        calendarItemHolder = (RelativeLayout) itemView.findViewById(R.id.calendar_item);
        calendarEventItemHolder = itemView.findViewById(R.id.calendar_event_item_holder);
        this.userId = userId;
        this.lastTodayAppointmentID = lastTodayAppointmentID;

    }

    /**
     * The description must not be null, since concat is called on it directly.
     */
    public void bind(Appointment.Out.Data appointmentData, Date detailDate) {
        if (appointmentData.getDate() != null)
            dateView.bindDate(appointmentData.getDate());


        // Only the row whose id equals lastTodayAppointmentID gets the highlight colour on its
        // separator line; every other row is reset to the default colour.
        line.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                appointmentData.getId() == lastTodayAppointmentID ? R.color.Highlight_main_100 : R.color.Background_D_100));

        dateView.setBackgroundColor(ContextCompat.getColor(
                itemView.getContext(),
                DateUtils.isPassedDate(appointmentData.getDate()) ? R.color.item_time_background : R.color.Background_A_100));

        descriptionTxt.setText(appointmentData.getDescription().concat(itemView.getContext().getString(R.string.empty_space)));

        clientTxt.setText(appointmentData.getClient() == null ? "" : appointmentData.getClient().getName());

        User currentUser;
        // Example: with userId 9 and users [5, 9, 12], this branch shows the "you" text with a
        // comma, names user 5, and shows "+1" (3 - 2). If the user list leaves out 9, the else
        // branch names user 5 and shows "+2" (3 - 1).
        if (isCurrentUserPresent(appointmentData.getUsers())) {
            youTxt.setVisibility(View.VISIBLE);
            if (tvNothingPlanned != null) {
                tvNothingPlanned.setVisibility(View.GONE);
                // The item is made visible again here because the placeholder case below may have
                // hidden it on this reused holder.
                calendarItemHolder.setVisibility(View.VISIBLE);
            }
            if (appointmentData.getUsers().size() > 1) {
                // show the first participant who is not the current user
                currentUser = (appointmentData.getUsers().get(0).getId() != this.userId
                        ? appointmentData.getUsers().get(0)
                        : appointmentData.getUsers().get(1));
                nameTxt.setVisibility(View.VISIBLE);
                nameTxt.setText(currentUser.getName());
                youTxt.setText(itemView.getContext().getString(R.string.you).concat(","));
            } else {
                youTxt.setText(itemView.getContext().getString(R.string.you));
                nameTxt.setVisibility(View.GONE);
            }
            // Two participants are already shown (you and one name), so the counter covers only
            // the rest.
            if (appointmentData.getUsers().size() > 2) {
                countTxt.setVisibility(View.VISIBLE);
                countTxt.setText("+".concat(String.valueOf(appointmentData.getUsers().size() - 2)));
            } else {
                countTxt.setVisibility(View.GONE);
            }
        } else {
            // This branch also handles a null or empty user list, which hides both the name and
            // the counter.
            youTxt.setVisibility(View.GONE);

            nameTxt.setVisibility(appointmentData.getUsers() != null && appointmentData.getUsers().size() > 0 ? View.VISIBLE : View.GONE);

            countTxt.setVisibility(appointmentData.getUsers() != null && appointmentData.getUsers().size() > 1 ? View.VISIBLE : View.GONE);

            if (appointmentData.getUsers() != null && appointmentData.getUsers().size() > 0) {
                nameTxt.setText(appointmentData.getUsers().get(0).getName());
            }
            if (appointmentData.getUsers() != null && appointmentData.getUsers().size() > 1) {
                // Only the first user is shown by name here, so the counter subtracts one.
                countTxt.setText("+".concat(String.valueOf(appointmentData.getUsers().size() - 1)));
            }
            if(calendarEventItemHolder != null) {
                // A non-null but empty list still shows the event holder.
                if (appointmentData.getUsers() != null) {
                    calendarEventItemHolder.setVisibility(View.VISIBLE);
                } else {
                    calendarEventItemHolder.setVisibility(View.GONE);
                }
            }
            if(tvNothingPlanned != null){
                tvNothingPlanned.setItalic(itemView.getContext(), true);
                // The placeholder flags are read only when the current user is absent; a
                // fake-today or week-end row shows the message and hides the normal item.
                tvNothingPlanned.setVisibility(appointmentData.isFakeToday() || appointmentData.isNothingLeftForTheWeek() ? View.VISIBLE : View.GONE);
                calendarItemHolder.setVisibility(appointmentData.isFakeToday()||  appointmentData.isNothingLeftForTheWeek()? View.GONE : View.VISIBLE);
                if(appointmentData.isFakeToday()){
                    tvNothingPlanned.setText(itemView.getContext().getString(R.string.nothing_planned_for_today));
                }else if(appointmentData.isNothingLeftForTheWeek()){
                    tvNothingPlanned.setText(itemView.getContext().getString(R.string.nothing_planned_for_this_week));
                }
            }
        }

        // Text styling uses the end date, but the backgrounds below use the start date. An
        // appointment that has started but not ended gets a grey background with normal text
        // colours.
        boolean isPassed = DateUtils.isPassedDate(appointmentData.getEndDate());

        calendarItemHolder.setBackgroundColor(DateUtils.isPassedDate(appointmentData.getDate()) ? ContextCompat.getColor((itemView.getContext()), R.color.greyish_list_item_background) : ContextCompat.getColor((itemView.getContext()), R.color.Background_A_100));

        container.setBackgroundColor(DateUtils.isPassedDate(appointmentData.getDate()) ? ContextCompat.getColor((itemView.getContext()), R.color.greyish_list_item_background) : ContextCompat.getColor((itemView.getContext()), R.color.Background_A_100));

        descriptionTxt.setTextColor(isPassed ? ContextCompat.getColor(itemView.getContext(), R.color.greyish_list_item_foreground) : ContextCompat.getColor(itemView.getContext(), R.color.item_title));
        nameTxt.setTextColor(isPassed ? ContextCompat.getColor(itemView.getContext(), R.color.greyish_list_item_foreground) : ContextCompat.getColor(itemView.getContext(), R.color.item_title));

        countTxt.setTextColor(isPassed ? ContextCompat.getColor(itemView.getContext(), R.color.greyish_list_item_foreground) : ContextCompat.getColor(itemView.getContext(), R.color.item_title));
        descriptionTxt.setTextColor(isPassed ? ContextCompat.getColor(itemView.getContext(), R.color.greyish_list_item_foreground) : ContextCompat.getColor(itemView.getContext(), R.color.item_title));
        clientTxt.setTextColor(isPassed ? ContextCompat.getColor(itemView.getContext(), R.color.greyish_list_item_foreground) : ContextCompat.getColor(itemView.getContext(), R.color.item_title));


        // This is the same end-date test as isPassed, so italics follow the text colours.
        descriptionTxt.setItalic(itemView.getContext(), DateUtils.isPassedDate(appointmentData.getEndDate()));
        nameTxt.setItalic(itemView.getContext(), DateUtils.isPassedDate(appointmentData.getEndDate()));
        countTxt.setItalic(itemView.getContext(), isPassed);
        clientTxt.setItalic(itemView.getContext(), isPassed);

    }

    /**
     * Returns true as soon as any non-null entry has the stored userId. A null or empty list
     * returns false, and null entries are skipped.
     */
    private boolean isCurrentUserPresent(List<User> users) {
        if (users != null && !users.isEmpty()) {
            for (User user : users) {
                if (user != null && user.getId() == userId)
                    return true;
            }
        }
        return false;
    }

}

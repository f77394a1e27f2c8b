/*
 * Renders a timeline of events as a column of rows: open activities, a history header, the loaded
 * events, an optional "Showing x of y" filler row, and a closing creation row for the account or
 * contact. Callers set the account or contact, the total and the first events, then call
 * setActivites to build the column. Later pages go through addEvents, which appends to the shared
 * event list and renders from index i onward. Each row is a fresh item layout filled by
 * onBindViewHolder or onBindOpenActivities, and its links and taps report through
 * EventsTimelineCallback. The filler row instead posts a load request on the default EventBus.
 */
package com.zalderen.ui.leads;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.Contact;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.data.model.event.LoadMoreEventsEvent;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.RegularTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are added straight into eventsContainerView rather than through a RecyclerView adapter;
 * ViewHolder only groups the views of one row.
 */
public class EventsTimelineView extends LinearLayout {

    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Holds every row, including the header, filler and closing rows. addEvents and updateDashes
     * count positions from its end, so the order of its children matters.
     */
    @BindView(R.id.events_list)
    LinearLayout eventsContainerView;

    /**
     * addOpenActivities sets this to the open-activities heading, setActivites sets it to the
     * history heading when there are no activities, and addPages replaces it with the visit
     * summary.
     */
    @BindView(R.id.score_title)
    RegularTextView title;

    /**
     * True until setActivites finishes or disableHistory runs. While it is true, addEvents renders
     * the stored list and ignores its argument.
     */
    private boolean isFirstPass = true;
    private EventsTimelineCallback eventsTimelineCallback;
    /**
     * Holds every event loaded so far, in display order. setEvents and later addEvents calls
     * append to it, and i marks how far rendering has walked.
     */
    private List<EventModel.Data> data = new ArrayList<>();
    /**
     * Accumulates across setActivites calls until clear empties it.
     */
    private List<Activity.Out.Data> openActivitiesData = new ArrayList<>();
    /**
     * Whether contact or account is set decides the closing row, whether contact names become
     * links, and whether updateDashes may remove the filler row.
     */
    Contact.Out.Data contact;
    /**
     * When set, this takes precedence over contact for the closing row, lets contact-created
     * events be shown, and keeps the divider full height on a last row.
     */
    Account.Out.Data account;
    /**
     * The expected number of events. It is compared with data.size() to decide whether tapping the
     * filler asks for more and whether the filler is removed.
     */
    private int total;
    /**
     * Index of the next event in data to render. It survives across addEvents calls, so each page
     * starts where the previous one stopped. Only resetCounters sets it back to 0.
     */
    private int i = 0;
    /**
     * Counts the open activities walked by addOpenActivities, opened or not.
     */
    private int j = 0;

    /**
     * Every constructor runs init, so the container layout is inflated and bound however the view
     * is created.
     */
    public EventsTimelineView(Context context) {
        super(context);
        init();
    }

    public EventsTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EventsTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public EventsTimelineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * clear leaves both counters alone. Without this call, a rebuilt timeline starts rendering
     * events at the old value of i.
     */
    public void resetCounters() {
        i = 0;
        j = 0;
    }

    /**
     * Receives taps on rows and links. Most listeners call it without a null check, so it must be
     * set before any row can be tapped.
     */
    public interface EventsTimelineCallback {

        void onLoadMoreEvents(int currentEvents);

        void onContactClick(int contactId);

        void onEmailClick(int emailId);

        void onActivityClick(Activity.Out.Data activity);

        void onAppointmentClick(Appointment.Out.Data activity);

        void onOpportunityClick(Opportunity.In opportunity);

        void onOrderClick(Order.Out.Data order);

        void onVisitClick(Visit visit);

        void onFormClick();
    }

    /**
     * Must be set before setActivites, which reads it to build the closing row. It also makes
     * setContactLinks bold names instead of linking them.
     */
    public void setContact(Contact.Out.Data contact) {
        this.contact = contact;
    }

    /**
     * Read when the filler row is built, when each later page refreshes the filler text, and when
     * the filler is tapped.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public void setEventsTimelineCallback(EventsTimelineCallback eventsTimelineCallback) {
        this.eventsTimelineCallback = eventsTimelineCallback;
    }

    /**
     * inflate attaches the container layout's children to this view. ButterKnife.bind must come
     * after it, or the bound ids cannot be found.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.widget_events_timeline_container, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be set before setActivites so the closing row and the contact-created filter in
     * addEvents see it.
     */
    public void setAccount(Account.Out.Data account) {
        this.account = account;
    }

    /**
     * Holds the views of one item_lead_timeline row. It is created by hand for each row and never
     * reused, so visibility changes such as GONE do not carry over to other rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_timeline_layout)
        RelativeLayout layout;

        @BindView(R.id.item_event_timeline_icon_bg)
        View timelineIconBg;

        @BindView(R.id.icon_event)
        CustomTextView iconEventView;

        @BindView(R.id.event_title)
        RegularTextView eventTitleView;

        @BindView(R.id.event_link)
        RegularTextView eventLinkView;

        @BindView(R.id.event_score)
        RegularTextView eventScoreView;

        @BindView(R.id.date_event)
        RegularTextView dateEventView;

        @BindView(R.id.full_height_divider)
        View lineItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the whole column in order. First come the opened activities and the history header,
     * or just the history title when there are none. Then come the filler row and the closing row,
     * and finally the stored events, inserted above those two. It reads data, total, account and
     * contact, so setEvents, setTotal and setAccount or setContact must run first. The argument
     * must be non-null. Its items are added to openActivitiesData, so a repeated call without
     * clear renders them again.
     */
    public void setActivites(Activity.Out activites) {

        if (activites.getData() != null && activites.getData().size() > 0) {
            openActivitiesData.addAll(activites.getData());

            addOpenActivities();

            // The header is added after the activity rows, so it separates them from the events
            // that follow.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.events_timeline_section_header, eventsContainerView, false);

            // The header has its own score_title view, separate from the title field, which keeps
            // the open-activities heading.
            TextView scoreTitle = header.findViewById(R.id.score_title);
            scoreTitle.setText(getResources().getString(R.string.history));

            eventsContainerView.addView(header);
        } else {
            // With no open activities, the view's own title serves as the history heading and no
            // separate header row is added.
            title.setText(getContext().getString(R.string.history));
        }
        // The filler row only appears with more than 6 loaded events. Its absence changes how
        // many rows addEvents keeps below the events.
        if (data.size() > 6) {
            addDashes();
        }
        // Added before the events so addEvents can insert each event above the closing rows.
        addLast();

        if (data.size() > 0) {
            addEvents(data);
        }
        // From here on, addEvents treats its argument as a new page to append.
        isFirstPass = false;
    }


    /**
     * Only stores the events. Nothing is drawn until setActivites or addEvents walks the list from
     * index i.
     */
    public void setEvents(List<EventModel.Data> data) {
        this.data.addAll(data);
    }

    /**
     * Appends one row per opened activity; closed ones are skipped but still counted in j. Rows go
     * to the end of the container, so this must run before the header, filler and closing rows are
     * added.
     */
    public void addOpenActivities() {
        title.setText(getResources().getString(R.string.open_activities));

        for (Activity.Out.Data openActivities : openActivitiesData) {
            j++;
            if (openActivities.isOpened()) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_lead_timeline, eventsContainerView, false);

                ViewHolder holder = new ViewHolder(view);
                onBindOpenActivities(holder, openActivities, false);
                eventsContainerView.addView(view);
            }
        }
    }

    /* Marks the first pass as done, so later calls to addEvents append to the existing data */
    public void disableHistory() {
        isFirstPass = false;
    }

    /**
     * Counts every loaded event, including those skipped while rendering: a null type, a failed
     * bind, or a contact-created event with no account.
     */
    public int getDataSize() {
        return data.size();
    }

    /**
     * After the first pass, the page is appended only when the container already has rows; with an
     * empty container it is dropped. The filler text is then refreshed, and every event from i to
     * the end is rendered. Example: the first pass renders 10 events and leaves i at 10. A page of
     * 10 makes data hold 20, and the loop renders indices 10 to 19.
     */
    public void addEvents(List<EventModel.Data> data) {

        if (!isFirstPass) {
            if (eventsContainerView.getChildCount() > 0) {
                this.data.addAll(data);
            }
            updateDashes();
        }

        // i is a field, so the loop resumes where the last call stopped. Skipped events still
        // advance it and are never retried.
        for (; i < this.data.size(); i++) {
            EventModel.Data event = this.data.get(i);

            // Events without an entity type are skipped, because onBindViewHolder switches on that
            // type and a null enum would throw.
            if (event.getEntityType() != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_lead_timeline, eventsContainerView, false);

                ViewHolder holder = new ViewHolder(view);
                int size = this.data.size();

                //Contact created events are only shown when an account is set
                if (!(event.getEntityType().equals(EventModel.Data.Type.CONTACT) && event.getSubType().equals(EventModel.Data.SubType.CREATED)) || account != null) {
                    // A row that throws while binding is dropped instead of being added half
                    // filled. continue still advances i.
                    try {
                        onBindViewHolder(holder, event, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Inserting above the trailing children keeps each new event above the
                    // filler row and the creation row, when setActivites added them.
                    int trailing = (eventsContainerView.findViewById(R.id.events_timeline_showing_text) != null ? 1 : 0) + (account != null || contact != null ? 1 : 0);
                    // Example: with a filler row present and a contact set, trailing is 2, so each
                    // event lands just above the filler. With no filler and neither account nor
                    // contact set, trailing is 0 and the event is appended at the end.
                    eventsContainerView.addView(view, eventsContainerView.getChildCount() - trailing);
                }

            }
        }
    }

    /**
     * Removes every row and empties both lists, but leaves i, j and isFirstPass unchanged.
     * resetCounters is needed as well before the list is rebuilt from the start.
     */
    public void clear() {
        data.clear();
        openActivitiesData.clear();
        eventsContainerView.removeAllViews();
    }

    /**
     * Runs after a new page is appended but before its rows are inserted. While events remain, or
     * when no contact is set, it rewrites the filler text with the new count. With a contact set
     * and every event loaded, it removes the second child from the end, which is the filler when
     * the contact's closing row sits below it. Example: total 20, and a page brings data to 20
     * with a contact set, so the filler row is removed.
     */
    private void updateDashes() {
        //remove seperator if last page
        if (contact == null || data.size() != total) {
            TextView view = eventsContainerView.findViewById(R.id.events_timeline_showing_text);
            // The filler exists only when setActivites saw more than 6 events, so it can be
            // absent; then nothing changes.
            if (view != null) {
                view.setText(String.format("Showing %d of %d events", data.size() + 1, total + 1));
            }
        } else {
            eventsContainerView.removeViewAt(eventsContainerView.getChildCount() - 2);
        }
    }

    /**
     * Adds the "Showing x of y" row with both numbers one above the real counts. Example: with 10
     * of 25 loaded it reads "Showing 11 of 26 events".
     */
    private void addDashes() {
        View vi = LayoutInflater.from(getContext()).inflate(R.layout.events_timeline_showing_filler, eventsContainerView, false);
        TextView view = vi.findViewById(R.id.events_timeline_showing_text);
        view.setText(String.format("Showing %d of %d events", data.size() + 1, total + 1));
        // data.size() is read at tap time, so after more pages arrive the request starts from the
        // new count. Once everything is loaded, the tap does nothing.
        vi.setOnClickListener(v -> {
            if (data.size() < total) {
                // The request goes out on the default EventBus and carries the number of events
                // already loaded, not through EventsTimelineCallback.
                EventBus.getDefault().post(new LoadMoreEventsEvent(data.size()));
            }
        });
        eventsContainerView.addView(vi);
    }

    /**
     * Replaces the whole column with one row per page of a single visit and retitles the view. A
     * null visit, or one with no pages, leaves the current column and title untouched.
     */
    public void addPages(Visit visit) {
        if (visit != null && visit.getPages() != null && !visit.getPages().isEmpty()) {
            eventsContainerView.removeAllViews();

            String date = DateUtils.getDateFormat("d MMM yyyy", AppUtils.getDefaultLocaleString()).format(visit.getStartDate());
            String time = DateUtils.formatTimePerLocale(visit.getStartDate(), AppUtils.getDefaultLocaleString());
            // The visit's start date and time, formatted for the default locale, and its page
            // count fill the page_visits string, which is then upper-cased.
            title.setText(getResources().getString(R.string.page_visits, date, time, visit.getPages().size()).toUpperCase());

            // This loop's i is local and shadows the field, so the event index used by addEvents
            // is left unchanged.
            for (int i = 0; i < visit.getPages().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_lead_timeline, eventsContainerView, false);
                // Each page is rendered through the VISIT_PAGE branch of onBindViewHolder. No
                // filler or closing row is added here.
                onBindViewHolder(new ViewHolder(view), new EventModel.Data(EventModel.Data.Type.VISIT_PAGE, visit, i), false);
                eventsContainerView.addView(view);
            }
        }
    }

    /**
     * Builds the closing creation row. With an account, it shows the account's registration date
     * and names its first user in bold, or the account's name when it has no users. With only a
     * contact, it hides the score and shows the contact's name and date. With neither, no row is
     * added, and addEvents then reserves no slot for it.
     */
    private void addLast() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_lead_timeline, eventsContainerView, false);
        ViewHolder holder = new ViewHolder(view);

        if (account != null) {
            holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
            holder.iconEventView.setText(R.string.fa_home);
            holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), account.getRegDate(), AppUtils.getDefaultLocaleString()));
            if(account.getUsers() != null && account.getUsers().size() != 0) {
                holder.eventTitleView.setText(getResources().getString(R.string.user_created_account, account.getUsers().get(0).getName()) + " " + DateUtils.formatDate((account.getRegDate()), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
                boldUser(account.getUsers().get(0).getName(), holder.eventTitleView);
            }
            else {
                holder.eventTitleView.setText(getResources().getString(R.string.account_was_created, account.getName()) + " " + DateUtils.formatDate((account.getRegDate()), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
            }
        } else if (contact != null) {
            holder.eventScoreView.setVisibility(GONE);
            holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
            holder.iconEventView.setText(R.string.fa_home);
            holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), contact.getRegDate(), AppUtils.getDefaultLocaleString()) + " " + DateUtils.formatDate((contact.getRegDate()), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
            holder.eventTitleView.setText(getResources().getString(R.string.account_was_created, contact.getName()));
        } else {
            return;
        }

        // Deferred with post so the row has a real height. Halving it makes the vertical divider
        // cover only half of this row instead of all of it.
        holder.itemView.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lineItemView.getLayoutParams();
            params.height = holder.itemView.getHeight() / 2;
            holder.lineItemView.setLayoutParams(params);
        });
        eventsContainerView.addView(view);
    }

    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        progress.setVisibility(INVISIBLE);
    }

    /**
     * Returns a new filled oval in the given color. Each row gets its own drawable, so coloring
     * one circle does not affect others.
     */
    public static ShapeDrawable drawCircle(int color) {
        ShapeDrawable ovalGreen = new ShapeDrawable(new OvalShape());
        ovalGreen.getPaint().setColor(color);
        ovalGreen.getPaint().setStyle(Paint.Style.FILL);
        return ovalGreen;
    }

    /**
     * Fills one open-activity row. The activity is overdue when its yyyy-MM-dd date is before
     * DateUtils.getDate(), which picks the should-have-completed wording and an alert circle
     * instead of a highlight circle. It needs a first user and an activity type; contacts are
     * optional and only change the wording. lastInList halves the divider, and addOpenActivities
     * always passes false.
     */
    public void onBindOpenActivities(ViewHolder holder, Activity.Out.Data data, boolean lastInList) {
        Context context = holder.eventTitleView.getContext();
        boolean overdue = false;
        holder.iconEventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A parse failure leaves overdue false, so the activity is shown as planned. Example:
            // a strDate earlier than DateUtils.getDate() makes overdue true and picks the
            // should-have-completed text.
            overdue = sdf.parse(data.getStrDate()).before(DateUtils.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!overdue) {
            if (data.getContacts() != null && data.getContacts().size() != 0) {
                holder.eventTitleView.setText(context.getString(R.string.user_planned_activity_with, data.getUsers().get(0).getName(), data.getActivityType().getName(), data.getContacts().get(0).getName()));
            } else {
                holder.eventTitleView.setText(context.getString(R.string.user_planned_activity, data.getUsers().get(0).getName(), data.getActivityType().getName()));
            }
        } else {
            if (data.getContacts() != null && data.getContacts().size() != 0) {
                holder.eventTitleView.setText(context.getString(R.string.user_should_have_completed_activity_with, data.getUsers().get(0).getName(), data.getActivityType().getName(), data.getContacts().get(0).getName()));
            } else {
                holder.eventTitleView.setText(context.getString(R.string.user_should_have_completed_activity, data.getUsers().get(0).getName(), data.getActivityType().getName()));
            }
        }
        holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.getDate(), AppUtils.getDefaultLocaleString()));
        // The final icon size is 14sp, set after the 16sp at the top, together with the icon font
        // from awesome_path.
        holder.iconEventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        holder.iconEventView.applyFont(getContext().getString(R.string.awesome_path));
        holder.iconEventView.setText(R.string.up_activity_list);


        if (!overdue) {
            holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
        } else {
            holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Alert_main_100)));
        }

        // Links are applied after setText, because LinkBuilder styles the text the view already
        // holds. The user's name is bolded last.
        setActivityLinks(data, holder.eventTitleView);
        boldUser(data.getUsers().get(0).getName(), holder.eventTitleView);

        holder.iconEventView.setGravity(Gravity.CENTER);
        holder.itemView.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lineItemView.getLayoutParams();
            params.height = lastInList ? holder.itemView.getHeight() / 2 : holder.itemView.getHeight();
            holder.lineItemView.setLayoutParams(params);
        });
    }


    /**
     * Fills one event row. The switch on the entity type picks the circle color, icon, title,
     * score and date, and attaches tap handlers. Afterwards, for every type that has them, the
     * first contact becomes a link and the first user is bolded. The entity type must be non-null,
     * since switching on a null enum throws NullPointerException. Most branches read the first
     * user or contact unguarded, and any exception thrown here makes addEvents drop the row.
     */
    public void onBindViewHolder(ViewHolder holder, EventModel.Data data, boolean lastInList) {

        Context context = holder.eventTitleView.getContext();

        // 16sp is the default icon size; FORM and the open-activity rows later set it to 14sp.
        holder.iconEventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        holder.iconEventView.init();
        // Types without a case keep the layout's defaults but still get the contact and user
        // styling after the switch.
        switch (data.getEntityType()) {
            case FORM:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                holder.iconEventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                holder.iconEventView.setText(R.string.fa_file);

                holder.eventTitleView.setText(provideContactSpannable(data, context.getString(R.string.submitted_form, data.getContacts().get(0).getName(), data.getForm().getTitle())));
                holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case VISIT_PAGE:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                // Shows the page at position 0 of the event's visit: its address, score and
                // duration in the date slot, plus a link row that opens its URL.
                Visit.Page page = data.getVisit().getPages().get(0);

                holder.eventTitleView.setText(page.getPage());
                holder.iconEventView.setText(R.string.fa_globe);
                holder.eventScoreView.setText(String.valueOf(context.getString(R.string.point_score, page.getScore())));
                holder.dateEventView.setText(ItemUtils.convertSeconds(getContext(), page.getDurationSeconds()));
                holder.eventLinkView.setVisibility(VISIBLE);
                SpannableString spanString = new SpannableString(page.getUrl());

                ClickableSpan clickableSpan = new ClickableSpan() {
                    public void onClick(View view) {
                        AppUtils.openLink(page.getUrl(), context);
                    }
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                };
                // The whole URL is one clickable span without an underline. LinkMovementMethod is
                // needed for the span to receive taps.
                spanString.setSpan(clickableSpan, 0, page.getUrl().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.eventLinkView.setText(spanString);
                holder.eventLinkView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case ACTIVITY:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
                holder.iconEventView.setText(R.string.fa_calendar);
                holder.eventTitleView.setText(context.getString(R.string.user_completed_activity, data.getUsers().get(0).getName(), data.getActivity().getActivityType().getName()));
                setActivityLinks(data, holder.eventTitleView);
                holder.eventScoreView.setVisibility(GONE);
                // Tapping anywhere on the row opens the activity; like most row listeners, it
                // calls the callback without a null check.
                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onActivityClick(data.getActivity());
                });
                break;
            case APPOINTMENT:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
                holder.iconEventView.setText(R.string.fa_calendar);
                holder.eventTitleView.setText(context.getString(R.string.user_completed_appoitnment, data.getUsers().get(0).getName(), data.getAppointment().getActivityType().getName()));
                holder.eventScoreView.setVisibility(GONE);
                setAppointmentLinks(data, holder.eventTitleView);
                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onAppointmentClick(data.getAppointment());
                });
                break;
            case EMAIL_CAMPAIGN:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                holder.iconEventView.setText(R.string.fa_envelope);
                switch (data.getSubType()) {
                    case SEND:
                        // Example: three mails give otherContacts 2, and the wording names the
                        // first mail's contact plus that count. A single mail uses the alone
                        // wording. mails must be non-empty, and the first mail must have a
                        // contact.
                        int otherContacts = data.getMails().size() - 1;
                        if (data.getMails().size() > 1) {
                            holder.eventTitleView.setText(context.getString(R.string.email_campaign_received, data.getMails().get(0).getContacts().get(0).getName(), otherContacts, data.getValue(), data.getUsers().get(0).getName()));
                        } else {
                            holder.eventTitleView.setText(context.getString(R.string.email_campaign_received_alone, data.getMails().get(0).getContacts().get(0).getName(), data.getValue(), data.getUsers().get(0).getName()));

                        }
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case CLICK:
                        holder.eventTitleView.setText(context.getString(R.string.clicked_link_email, data.getContacts().get(0).getName(), data.getValue()));
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case OPEN:
                        holder.eventTitleView.setText(context.getString(R.string.opened_email, data.getContacts().get(0).getName(), data.getValue()));
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                }
                // setEmailLinks reads the first user unguarded, so CLICK and OPEN events need
                // users too.
                setEmailLinks(data, holder.eventTitleView);

                holder.eventScoreView.setVisibility(View.GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));

                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onEmailClick(data.getEntityId());
                });
                break;
            case MAIL:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                holder.iconEventView.setText(R.string.fa_envelope);
                switch (data.getSubType()) {
                    case SEND:
                        holder.eventTitleView.setText(context.getString(R.string.sent_email, data.getUsers().get(0).getName(), data.getValue(), data.getContacts().get(0).getName()));
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case CLICK:
                        holder.eventTitleView.setText(context.getString(R.string.clicked_link_email, data.getContacts().get(0).getName(), data.getValue()));
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case OPEN:
                        holder.eventTitleView.setText(context.getString(R.string.opened_email, data.getContacts().get(0).getName(), data.getValue()));
                        holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                }
                setEmailLinks(data, holder.eventTitleView);

                holder.eventScoreView.setVisibility(View.GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));

                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onEmailClick(data.getEntityId());
                });
                break;
            case VISIT:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                // size falls back to 0 without a visit, so the plain visited_pages text still gets
                // a count.
                int size = data.getVisit() == null ? 0 : data.getVisit().getPages().size();
                if (data.getVisit() != null && data.getContacts() != null && !data.getContacts().isEmpty()) {
                    holder.eventTitleView.setText(provideContactSpannable(data, context.getString(R.string.event_visits_with_contacts, data.getContacts().get(0).getName(), size)));
                    holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.eventTitleView.setText(context.getString(R.string.visited_pages, size));
                }
                holder.iconEventView.setText(R.string.fa_globe);
                holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
                // Only this branch listens on itemView and checks the callback for null; the
                // others listen on layout and call the callback directly.
                holder.itemView.setOnClickListener(v -> {
                    if (eventsTimelineCallback != null) {
                        eventsTimelineCallback.onVisitClick(data.getVisit());
                    }
                });
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case MANUAL:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                // Negative scores show thumbs down; zero and positive scores show thumbs up.
                // Example: -5 points gives thumbs down, and 0 gives thumbs up.
                holder.iconEventView.setText(data.getScore() < 0 ? R.string.fa_thumbs_down : R.string.fa_thumbs_up);
                holder.eventTitleView.setText(context.getString(R.string.adjusted_score, data.getUsers().get(0).getName()));
                holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case OPPORTUNITY:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
                holder.iconEventView.setText(R.string.up_opportunity);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path));
                // opp is read below for the score slot. Only the CREATED subtype sets a title;
                // other subtypes keep the layout's text.
                Opportunity.In opp = data.getOpportunity();
                switch (data.getSubType()) {
                    case CREATED:
                        if (data.getContacts() != null && data.getContacts().size() != 0) {
                            holder.eventTitleView.setText(String.format(getResources().getString(R.string.user_created_opportunity_with), data.getUsers().get(0).getName(), data.getContacts().get(0).getName()));
                        } else {
                            holder.eventTitleView.setText(String.format(getResources().getString(R.string.user_created_opportunity), data.getUsers().get(0).getName()));
                        }
                        break;
                }

                setOpportunityLinks(data, holder.eventTitleView);
                holder.layout.setOnClickListener(a -> {
                    eventsTimelineCallback.onOpportunityClick(data.getOpportunity());
                });
                // The score slot shows the opportunity's order value, formatted for the default
                // locale, followed by a space and the app currency.
                holder.eventScoreView.setText(NumberFormatUtils.formatValue(opp.getOrderValue(), AppUtils.getDefaultLocaleString(), false).concat(" ").concat(AppUtils.getCurrency()));
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case ORDER:
                holder.iconEventView.setText(R.string.fa_dollar);
                // The order passed to onOrderClick is built from the event's opportunity when the
                // row is bound, not when it is tapped. Only WON and LOST set a circle color and a
                // title.
                Order.Out.Data order = new Order.Out.Data(data.getOpportunity());
                switch (data.getSubType()) {
                    case WON:
                        holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Success_main_100)));
                        if (data.getContacts() != null && data.getContacts().size() != 0) {
                            holder.eventTitleView.setText(getResources().getString(R.string.user_closed_deal_with,
                                    data.getUsers().get(0).getName(), data.getContacts().get(0).getName(), data.getValue()));
                        } else {
                            holder.eventTitleView.setText(getResources().getString(R.string.user_closed_deal, data.getUsers().get(0).getName(), data.getValue()));
                        }
                        break;
                    case LOST:
                        holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Alert_main_100)));
                        if (data.getContacts() != null && data.getContacts().size() != 0) {
                            holder.eventTitleView.setText(getResources().getString(R.string.user_lost_deal_with,
                                    data.getUsers().get(0).getName(), data.getContacts().get(0).getName(), data.getValue()));
                        } else {
                            holder.eventTitleView.setText(getResources().getString(R.string.user_lost_deal, data.getUsers().get(0).getName(), data.getValue()));
                        }
                        break;
                }
                boldUser(data.getUsers().get(0).getName(), holder.eventTitleView);
                if (data.getContacts() != null && data.getContacts().size() > 0) {
                    boldUser(data.getContacts().get(0).getName(), holder.eventTitleView);
                }
                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onOrderClick(order);
                });
                holder.eventScoreView.setVisibility(GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case AGREEMENT:
                holder.iconEventView.setText(R.string.fa_dollar);
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Success_main_100)));
                if (data.getContacts() != null && data.getContacts().size() > 0) {
                    // The value and a fixed " SEK/year" suffix are appended to the name argument
                    // itself, so the contact name bolded below is part of that text.
                    holder.eventTitleView.setText(getResources().getString(R.string.user_created_agreement, data.getUsers().get(0).getName(), data.getContacts().get(0).getName() + " (" + data.getValue() + " SEK/year)"));
                } else {
                    holder.eventTitleView.setText(getResources().getString(R.string.user_created_agreement_no_contact, data.getUsers().get(0).getName() + " (" + data.getValue() + " SEK/year)"));
                }
                holder.eventScoreView.setVisibility(GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));

                boldUser(data.getUsers().get(0).getName(), holder.eventTitleView);
                if (data.getContacts() != null && data.getContacts().size() > 0) {
                    boldUser(data.getContacts().get(0).getName(), holder.eventTitleView);
                }
                break;
            case LEAD:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Warning_main_100)));
                holder.iconEventView.setText(R.string.fa_star);
                switch (data.getSubType()) {
                    case CREATED:
                        if (data.getUsers() != null && data.getUsers().size() != 0) {

                            holder.eventTitleView.setText(getResources().getString(R.string.user_assigned_lead, data.getUsers().get(0).getName()));
                        } else {

                            holder.eventTitleView.setText(getResources().getString(R.string.lead_was_created));
                        }
                        break;
                }
                holder.eventScoreView.setVisibility(GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case ESIGN:
                // ESIGN rows also recolor the icon text, and each subtype picks its own glyph.
                // SENT reads the sending user from the esign object rather than from the event's
                // users.
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Background_A_100)));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_H_100));
                switch (data.getSubType()) {
                    case SENT:
                        holder.iconEventView.setText(R.string.fa_envelope);
                        holder.eventTitleView.setText(getResources().getString(R.string.user_sent_esign, data.getEsign().getUser().getName(), data.getContacts().get(0).getName()));
                        boldUser(data.getEsign().getUser().getName(), holder.eventTitleView);
                        break;
                    case VIEWED:
                        holder.iconEventView.setText(R.string.fa_eye);
                        holder.eventTitleView.setText(getResources().getString(R.string.user_viewed_esign, data.getContacts().get(0).getName(), "e-sign"));
                        break;
                    case SIGNED:
                        holder.iconEventView.setText(R.string.fa_edit);
                        holder.eventTitleView.setText(getResources().getString(R.string.user_signed_esign, data.getContacts().get(0).getName(), "e-sign"));
                        boldUser(data.getContacts().get(0).getName(), holder.eventTitleView);
                        break;
                    case DECLINED:
                        holder.iconEventView.setText(R.string.fa_close);
                        holder.eventTitleView.setText(getResources().getString(R.string.user_rejected_esign, data.getContacts().get(0).getName(), "e-sign"));
                        break;
                }
                holder.eventScoreView.setVisibility(GONE);

                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
            case CONTACT:
                holder.timelineIconBg.setBackground(drawCircle(getResources().getColor(R.color.Highlight_main_100)));
                switch (data.getSubType()) {
                    case CREATED:

                        holder.iconEventView.setText(R.string.fa_user);
                        holder.eventTitleView.setText(context.getString(R.string.user_created_contact, data.getContacts().get(0).getName()));
                        break;
                    case MOVED_TO:
                        holder.iconEventView.setText(R.string.fa_truck);
                        holder.eventTitleView.setText("movedTo");
                        break;
                    case MOVED_FROM:
                        holder.iconEventView.setText(R.string.fa_truck);
                        holder.eventTitleView.setText("movedFrom");
                        break;
                }
                setContactLinks(data, holder.eventTitleView);
                // The tap handler reads the first contact, so CONTACT events need a non-empty
                // contact list.
                holder.layout.setOnClickListener(v -> {
                    eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                });
                holder.eventScoreView.setVisibility(GONE);
                holder.dateEventView.setText(DateUtils.provideEventDate(getContext(), data.provideDate(), AppUtils.getDefaultLocaleString()));
                break;
        }

        // For every type with contacts, the first contact's name becomes a tappable link, or is
        // only bolded when the view is showing a contact.
        if (data.getContacts() != null) {
            if (data.getContacts().size() > 0) {
                setContactLinks(data, holder.eventTitleView);
            }
        }
        // Bolds the first user's name in the title, after any type-specific links have been
        // applied.
        if (data.getUsers() != null && data.getUsers().size() > 0) {
            boldUser(data.getUsers().get(0).getName(), holder.eventTitleView);
        }

        holder.iconEventView.setGravity(Gravity.CENTER);
        holder.itemView.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.lineItemView.getLayoutParams();
            // Rows stretch the divider to their full height, except a last row with no account,
            // which gets half. addEvents and addPages always pass false.
            params.height = lastInList && account == null ? holder.itemView.getHeight() / 2 : holder.itemView.getHeight();
            holder.lineItemView.setLayoutParams(params);
        });
    }

    /**
     * Bolds the first user (a user, not a contact, so nothing to open) and links the email title.
     * When the first value is missing or not a String, neither is added at all.
     */
    private void setEmailLinks(EventModel.Data data, TextView title) {
        Link sentBy = new Link(data.getUsers().get(0).getName())
                .setBold(true)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.Background_K_100));
        if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0)instanceof String) {
            Link emailTitle = new Link(data.getValue().get(0).toString())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        // Tapping the email title opens the email by the event's entity id, the
                        // same call the row listener makes.
                        eventsTimelineCallback.onEmailClick(data.getEntityId());
                    });
            LinkBuilder.on(title)
                    .addLink(sentBy)
                    .addLink(emailTitle)
                    .build();
        }
    }

    /**
     * Runs only when a client is present. Tapping the client's name opens the event's first
     * contact, so contacts must be non-empty then; tapping the appointment type's name opens the
     * appointment.
     */
    private void setAppointmentLinks(EventModel.Data data, TextView title) {
        if (data.getClient() != null) {
            Link contact = new Link(data.getClient().getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                    });
            Link appointment = new Link(data.getAppointment().getActivityType().getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onAppointmentClick(data.getAppointment());
                    });
            LinkBuilder.on(title)
                    .addLink(contact)
                    .addLink(appointment)
                    .build();
        }
    }

    /**
     * When the view shows a contact, the name is only bolded, not linked. After this check, the
     * local Link named contact shadows the field.
     */
    private void setContactLinks(EventModel.Data data, TextView title) {
        if (contact != null) {
            boldUser(data.getContacts().get(0).getName(), title);
            return;
        }

        Link contact = new Link(data.getContacts().get(0).getName())
                .setUnderlined(false)
                .setOnClickListener(s -> {
                    eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                });
        LinkBuilder.on(title)
                .addLink(contact)
                .build();
    }

    /**
     * Links any given name to onContactClick with the given id, without reading an event.
     */
    private void setContactLinks(String contactName, TextView title, int id) {
        Link contact = new Link(contactName)
                .setUnderlined(false)
                .setOnClickListener(s -> {
                    eventsTimelineCallback.onContactClick(id);
                });
        LinkBuilder.on(title)
                .addLink(contact)
                .build();
    }

    /**
     * Bolds and recolors the given name in the title without a click handler. LinkBuilder styles
     * text already set on the view, so this must run after setText.
     */
    private void boldUser(String user, TextView title) {
        Link sentBy = new Link(user)
                .setBold(true)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.Background_K_100));
        LinkBuilder.on(title)
                .addLink(sentBy)
                .build();
    }

    /**
     * Links the first contact's name to onContactClick; without contacts the title is left as it
     * is.
     */
    private void setOrderClick(EventModel.Data data, TextView title) {
        if (data.getContacts() != null && data.getContacts().size() != 0) {
            Link lookedAt = new Link(data.getContacts().get(0).getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                    });
            LinkBuilder.on(title)
                    .addLink(lookedAt)
                    .build();
        }
    }

    /**
     * Bolds the first user, who assigned the lead: a user, not a contact, so nothing to open.
     */
    private void setLeadLinks(EventModel.Data data, TextView title) {
        Link assignedBy = new Link(data.getUsers().get(0).getName())
                .setBold(true)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.Background_K_100));
        LinkBuilder.on(title)
                .addLink(assignedBy)
                .build();
    }

    /**
     * Only the contact's name becomes tappable; the opportunity itself opens through the row
     * listener in onBindViewHolder.
     */
    private void setOpportunityLinks(EventModel.Data data, TextView title) {
        if (data.getContacts() != null && data.getContacts().size() != 0) {
            Link assignedBy = new Link(data.getContacts().get(0).getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                    });
            LinkBuilder.on(title)
                    .addLink(assignedBy)
                    .build();
        }
    }

    /**
     * For open activities: the first contact's name opens that contact, and the activity type's
     * name opens the activity. Without contacts, only the type is linked. The activity type must
     * be non-null in both cases.
     */
    private void setActivityLinks(Activity.Out.Data data, TextView title) {
        if (data.getContacts() != null && data.getContacts().size() != 0) {
            Link lookedAt = new Link(data.getContacts().get(0).getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId());
                    });
            Link activityType = new Link(data.getActivityType().getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onActivityClick(data);
                    });
            LinkBuilder.on(title)
                    .addLink(lookedAt)
                    .addLink(activityType)
                    .build();
        } else {
            Link activityType = new Link(data.getActivityType().getName())
                    .setUnderlined(false)
                    .setOnClickListener(s -> {
                        eventsTimelineCallback.onActivityClick(data);
                    });
            LinkBuilder.on(title)
                    .addLink(activityType)
                    .build();
        }
    }

    /**
     * Needs a first user and an activity with a type; both are read unguarded. The user is a user,
     * not a contact, so the name is only bolded; the activity type opens the activity.
     */
    private void setActivityLinks(EventModel.Data data, TextView title) {
        Link assignedBy = new Link(data.getUsers().get(0).getName())
                .setBold(true)
                .setUnderlined(false)
                .setTextColor(getResources().getColor(R.color.Background_K_100));
        Link activityType = new Link(data.getActivity().getActivityType().getName())
                .setUnderlined(false)
                .setOnClickListener(s -> {
                    eventsTimelineCallback.onActivityClick(data.getActivity());
                });
        LinkBuilder.on(title)
                .addLink(assignedBy)
                .addLink(activityType)
                .build();
    }

    /**
     * Makes the first N characters of title clickable, where N is the length of the first
     * contact's name, so the title must start with that name. Example: a 9-character name makes
     * characters 0 to 8 open the contact. A title shorter than the name makes setSpan throw.
     */
    private SpannableString provideContactSpannable(final EventModel.Data event, String title) {

        final Contact.Out.Data contact = event.getContacts().get(0);

        SpannableString spanString = new SpannableString(title);

        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                eventsTimelineCallback.onContactClick(contact.getId());
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spanString.setSpan(clickableSpan, 0, contact.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}

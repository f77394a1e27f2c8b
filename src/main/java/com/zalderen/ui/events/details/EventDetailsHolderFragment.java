/*
 * Hosts an event in a collapsible-header pager with two tabs, details and guest list, plus a
 * floating check-in button and an optional check-in tutorial overlay. The arguments carry either a
 * Parcels-wrapped event, optionally with stats, or only an event id; onViewCreated renders a known
 * event at once or asks the presenter to fetch it, and the presenter answers through
 * onSingleEvent, which renders, adds the tabs and requests stats, and through onEventSocialStats.
 * Child fragments send actions to onAction to refresh stats, hide the tutorial or report the guest
 * count that controls the tutorial. The activity is told to switch status styling on view creation
 * and to restore it on destroy.
 */
package com.zalderen.ui.events.details;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.event.Event;
import com.zalderen.data.model.event.EventSocialStats;
import com.zalderen.ui.base.CollapsibleHeaderViewPagerFragment;
import com.zalderen.ui.events.details.holder.EventDetailsHolderPresenter;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderInteractor;
import com.zalderen.ui.events.details.holder.IEventDetailsHolderView;
import com.zalderen.ui.events.guests.EventGuestListFragment;
import com.zalderen.util.AnimUtils;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.TransactionUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class EventDetailsHolderFragment extends CollapsibleHeaderViewPagerFragment implements IEventDetailsHolderView {

    /**
     * Sent to the activity on view creation and destruction respectively.
     */
    public static final String ACTION_PURPLE_STATUS = "EventDetailsHolderFragment.action_purple_status";
    public static final String ACTION_RESTORE_STATUS = "EventDetailsHolderFragment.action_restore_status";

    private TextView txtExpandedTitle;
    private TextView txtExpandedSubtitle;
    private View attendingVenue;
    private View attendingWebinar;
    private TextView txtAttendingVenue;
    private TextView txtAttendingWebinar;

    private Event event;
    /**
     * Stays 0 unless an id was passed; it is used only when no event came in the arguments.
     */
    private int eventId;
    private EventSocialStats eventSocialStats;

    private View floatingCheckIn;
    private View floatingTutorial;

    /**
     * Delays the check-in slide-in on the main thread; onDestroyView removes pending posts so the
     * animation never runs after the view is gone.
     */
    private final Handler floatingCheckInHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the pending slide-in.
     */
    private final Runnable slideInFloatingCheckIn = () -> AnimUtils.slideUp(getContext(), floatingCheckIn);

    /**
     * Last count reported by the guest list; the tutorial is shown only while it is above zero.
     */
    private int guestListCount = 0;

    @Inject
    EventDetailsHolderPresenter<IEventDetailsHolderView, IEventDetailsHolderInteractor> eventDetailsHolderPresenter;

    /**
     * Expects a bundle from one of the newArgs overloads.
     */
    public static EventDetailsHolderFragment newInstance(Bundle args) {
        EventDetailsHolderFragment instance = new EventDetailsHolderFragment();
        instance.setArguments(args);
        return instance;
    }

    public static Bundle newArgs(Event socialEvent) {
        Bundle args = new Bundle();
        args.putParcelable("extra_social_event", Parcels.wrap(socialEvent));
        return args;
    }

    /**
     * With only an id, event stays null and the presenter fetches the event.
     */
    public static Bundle newArgs(int eventId) {
        Bundle args = new Bundle();
        args.putInt("extra_social_event_id", eventId);
        return args;
    }

    /**
     * This overload is the only one carrying stats and always pairs them with an event, which
     * onEventSocialStats reads.
     */
    public static Bundle newArgs(Event socialEvent, EventSocialStats eventSocialStats) {
        Bundle args = new Bundle();
        args.putParcelable("extra_social_event", Parcels.wrap(socialEvent));
        args.putParcelable("extra_social_event_stats", Parcels.wrap(eventSocialStats));
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TransactionUtils.sendActionToActivity(EventDetailsHolderFragment.ACTION_PURPLE_STATUS, "EventDetailsHolderFragment", fragmentInteractionCallback);

        // Attached before fetchSingleEvent so the presenter can call back.
        eventDetailsHolderPresenter.onAttach(this);

        // The check-in button is always created; floatingTutorial is created only while the
        // preference asks for it and stays null otherwise.
        initFloatingCheckIn();
        if (App.getInstance().getSharedPreferenceManager().getShowCheckInTutorial())
            initFloatingTutorial();

        // Draft styling applies only to an event passed in the arguments; a fetched event reaches
        // onSingleEvent, which does not restyle.
        if (event != null && event.isDraft())
            setDraftStyle();

        if (event != null)
            onEvent(event);
        else
            eventDetailsHolderPresenter.fetchSingleEvent(eventId);

        // Stats supplied with the arguments are rendered without a network request.
        if (eventSocialStats != null)
            onEventSocialStats(eventSocialStats);
    }

    @Override
    public void onDestroyView() {
        // Detaches, cancels a pending slide-in and restores the activity's status before the base
        // class tears the view down.
        eventDetailsHolderPresenter.onDetach();
        floatingCheckInHandler.removeCallbacks(slideInFloatingCheckIn);
        TransactionUtils.sendActionToActivity(EventDetailsHolderFragment.ACTION_RESTORE_STATUS, "EventDetailsHolderFragment", fragmentInteractionCallback);
        super.onDestroyView();
    }

    @Override
    protected void extractBundle() {
        // Each key is optional; with only an id present, event and eventSocialStats stay null.
        if (getArguments() != null) {
            if (getArguments().containsKey("extra_social_event")) {
                Parcelable parcelable = getArguments().getParcelable("extra_social_event");
                event = Parcels.unwrap(parcelable);
            }

            if (getArguments().containsKey("extra_social_event_stats")) {
                Parcelable parcelable = getArguments().getParcelable("extra_social_event_stats");
                eventSocialStats = Parcels.unwrap(parcelable);
            }

            if (getArguments().containsKey("extra_social_event_id"))
                eventId = getArguments().getInt("extra_social_event_id");
        }
    }

    @Override
    public void onFilterChange() {

    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.header_event_details_holder;
    }

    @Override
    protected Integer getHeaderBackgroundColor() {
        return R.color.marketing_color;
    }

    @Override
    protected boolean displayFilterIcon() {
        return false;
    }

    @Override
    protected boolean displayDrawerIcon() {
        return false;
    }

    @Override
    protected void bindHeaderViews(View headerView) {
        txtExpandedTitle = headerView.findViewById(R.id.event_title_expanded);
        txtExpandedSubtitle = headerView.findViewById(R.id.event_subtitle_expanded);
        attendingVenue = headerView.findViewById(R.id.attendingVenue);
        attendingWebinar = headerView.findViewById(R.id.attendingWebinar);
        txtAttendingVenue = headerView.findViewById(R.id.attendingVenueValue);
        txtAttendingWebinar = headerView.findViewById(R.id.attendingWebinarValue);
    }

    @Override
    protected String getFilterKey() {
        return null;
    }

    @Override
    protected int getExtraPadding() {
        return getResources().getDimensionPixelSize(R.dimen.collapsible_header_top_padding);
    }

    @Override
    protected void addFragments() {
        if (event != null) {
            EventDetailsFragment eventDetailsFragment = EventDetailsFragment.newInstance(event);
            EventGuestListFragment eventGuestListFragment = EventGuestListFragment.newInstance(event);

            adapter.addFrag(eventDetailsFragment, getString(R.string.details));
            adapter.addFrag(eventGuestListFragment, getString(R.string.guest_list));

            adapter.notifyDataSetChanged();
        } else {
            Timber.e("#addFragments");
        }
    }

    @Override
    protected String getCollapsibleTitle() {
        return null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0, the details tab, schedules the check-in slide-in and hides the tutorial; any
        // other tab hides check-in and shows the tutorial only with guests and the preference
        // still set.
        boolean isSecondTab = tab.getPosition() == 0;
        if (isSecondTab) {
            showFloatingCheckIn();
            hideFloatingTutorial();
        } else {
            hideFloatingCheckIn();
            if (guestListCount > 0 && App.getInstance().getSharedPreferenceManager().getShowCheckInTutorial()) {
                showFloatingTutorial();
            }
        }
    }

    @Override
    public void onEventSocialStats(EventSocialStats eventSocialStats) {
        // Participants are attended plus attending, e.g. 12 + 30 = 42, formatted for the default
        // locale and written to whichever counter onEvent made visible.
        boolean isWebinar = event.isWebinar();
        int participants = eventSocialStats.getAttended() + eventSocialStats.getAttending();
        String formattedParticipants =
                NumberFormatUtils.formatValue(participants, AppUtils.getDefaultLocaleString(), true);

        if (isWebinar) {
            txtAttendingWebinar.setText(formattedParticipants);
        } else {
            txtAttendingVenue.setText(formattedParticipants);
        }

        this.eventSocialStats = eventSocialStats;
    }

    @Override
    public void onSingleEvent(Event event) {
        this.event = event;

        onEvent(event);
        addFragments();

        updateSocialStatsEvent();
    }

    @Override
    public Integer getStatusBarColor() {
        return R.color.marketing_color;
    }

    @Override
    public void onAction(String action, Bundle extras) {
        super.onAction(action, extras);

        switch (action) {
            case "hide_check_in_tutorial":
                hideCheckInTutorialEvent();
                break;
            case "update_social_stats":
                updateSocialStatsEvent();
                break;
            case "guest_list_count_update":
                int itemCount = extras.getInt("count");
                guestListCountUpdateEvent(itemCount);
                break;
        }
        // The header height is measured once, on the first action received after layout.
        if (!isCollapsibleHeaderHeightSet) {
            calculateCollapsingLayoutHeight(headerView.getHeight());
            isCollapsibleHeaderHeightSet = true;
        }
    }

    public void updateSocialStatsEvent() {
        // Needs event to be set; the result returns through onEventSocialStats.
        eventDetailsHolderPresenter.fetchEventStats(event.getId());
    }

    public void onFloatingCheckInClick() {
        // Index 1 is the guest list tab, animated into view.
        viewPager.setCurrentItem(1, true);
    }

    private void hideCheckInTutorialEvent() {
        // Persisting false stops later views from creating the tutorial and stops tab or count
        // changes from showing it.
        App.getInstance().getSharedPreferenceManager().setShowCheckInTutorial(false);
        hideFloatingTutorial();
    }

    private void setDraftStyle() {
        setHeaderBackgroundColor(R.color.events_draft_details_header_background);
        // The status bar gets the same draft background as the header.
        setStatusBarColor(ContextCompat.getColor(getContext(), R.color.events_draft_details_header_background));
    }

    private void initFloatingCheckIn() {
        // Inflated without a parent, so its layout params are set explicitly: wrapped size, a
        // bottom margin and horizontal centring.
        floatingCheckIn = getLayoutInflater().inflate(R.layout.floating_check_in, null);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.floating_check_in_bottom_margin);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        floatingCheckIn.setLayoutParams(layoutParams);
        addFloatingView(floatingCheckIn);

        floatingCheckIn.setOnClickListener(v -> onFloatingCheckInClick());
    }

    private void initFloatingTutorial() {
        // Starts hidden; only showFloatingTutorial slides it in.
        floatingTutorial = getLayoutInflater().inflate(R.layout.check_in_tutorial, null);
        floatingTutorial.setVisibility(View.GONE);
        addFloatingView(floatingTutorial);

        floatingTutorial.findViewById(R.id.btn_close_check_in_tutorial)
                        .setOnClickListener(v -> hideCheckInTutorialEvent());
    }

    private void guestListCountUpdateEvent(int newCount) {
        guestListCount = newCount;
        // The tutorial shows only on the guest list tab with at least one guest and the preference
        // set; otherwise it is hidden, including when the count drops to 0.
        if (viewPager.getCurrentItem() == 1 && guestListCount > 0 &&
            App.getInstance().getSharedPreferenceManager().getShowCheckInTutorial()) {
            showFloatingTutorial();
        } else {
            hideFloatingTutorial();
        }
    }

    private void onEvent(Event event) {
        // The title names the event type, and the attending counters below are switched the same
        // way.
        if (event.isWebinar()) {
            setTitle(getString(R.string.webinar_event));
        } else {
            setTitle(getString(R.string.venue_event));
        }

        toolbarRightLayout.addView(getStatusView(event));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the status view to the toolbar's right edge, vertically centred, with a fixed end
        // margin.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.event_details_status_view_margin_end);
        toolbarRightLayout.setLayoutParams(params);

        // Empty names leave the layout's existing text in place.
        if (!TextUtils.isEmpty(event.getInternalName())) txtExpandedTitle.setText(event.getInternalName());
        if (!TextUtils.isEmpty(event.getName())) txtExpandedSubtitle.setText(event.getName());

        boolean isWebinar = event.isWebinar();
        attendingVenue.setVisibility(isWebinar ? View.GONE : View.VISIBLE);
        attendingWebinar.setVisibility(isWebinar ? View.VISIBLE : View.GONE);
    }

    private View getStatusView(Event event) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.event_details_status_text, null);
        view.setAllCaps(true);

        // Drafts read "draft"; otherwise the end date, parsed with a zone-offset pattern, decides
        // between the default "passed" look and a white-on-badge "launched" label.
        if (event.isDraft()) {
            view.setText(R.string.draft);
        } else {
            String date = event.getEndDate();
            boolean isPassed = DateUtils.isPassedDate(DateUtils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZ"));

            if (isPassed) {
                view.setText(R.string.passed);
            } else {
                view.setText(R.string.launched);
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.event_details_status_launched);
            }
        }

        return view;
    }

    private void showFloatingCheckIn() {
        // Cancelling first keeps at most one slide-in pending; leaving the tab within the 1000 ms
        // cancels it.
        floatingCheckInHandler.removeCallbacks(slideInFloatingCheckIn);
        floatingCheckInHandler.postDelayed(slideInFloatingCheckIn, 1000);
    }

    private void hideFloatingCheckIn() {
        // Cancels any pending slide-in before hiding, so a late animation cannot reveal the button
        // again.
        floatingCheckInHandler.removeCallbacks(slideInFloatingCheckIn);
        floatingCheckIn.setVisibility(View.GONE);
    }

    private void showFloatingTutorial() {
        AnimUtils.slideUp(getContext(), floatingTutorial);
    }

    private void hideFloatingTutorial() {
        AnimUtils.slideDown(getContext(), floatingTutorial);
    }
}

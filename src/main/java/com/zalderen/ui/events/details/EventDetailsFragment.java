/*
 * Shows one event's details inside a pager tab: the Parcels-wrapped event is read from the
 * arguments in onCreateView, and onViewCreated attaches the presenter and then fills the date,
 * venue, static map, landing-page and tracking rows. Tapping the map asks the presenter to resolve
 * the location, which answers through onAddressLocation, forwarding a show-map action to the
 * activity, or through onAddressLocationFailed. For launched events the tracking buttons copy a
 * presenter-built link to the clipboard. The presenter is injected in onCreate, so it exists
 * before any view callback uses it.
 */
package com.zalderen.ui.events.details;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.zalderen.R;
import com.zalderen.data.model.event.Event;
import com.zalderen.managers.helper.EventsHelper;
import com.zalderen.ui.address_map.CustomAddressType;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.web_view.WebViewActivity;
import com.zalderen.util.DateUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EventDetailsFragment extends BaseFragment implements IEventDetailsView {

    @BindView(R.id.event_details_info_date_row)
    View rowDate;
    @BindView(R.id.event_details_info_end_date_row)
    View rowEndDate;
    @BindView(R.id.event_details_info_venue_row)
    View rowVenue;
    @BindView(R.id.event_details_info_webinar_row)
    View rowWebinar;
    @BindView(R.id.event_details_info_landing_page_row)
    View rowLandingPage;

    @BindView(R.id.event_date)
    TextView txtDate;
    @BindView(R.id.event_end_date)
    TextView txtEndDate;
    @BindView(R.id.event_venue)
    TextView txtVenue;
    @BindView(R.id.event_webinar_link)
    TextView txtWebinarLink;
    @BindView(R.id.event_landing_page_link)
    TextView txtLandingPageLink;

    @BindView(R.id.event_map)
    ImageView imgMap;

    @BindView(R.id.trackingLayout)
    View trackingLayout;
    @BindViews({R.id.trackingFacebook, R.id.trackingInstagram, R.id.trackingLinkedin, R.id.trackingTwitter})
    List<EventSocialView> trackingViews;

    /**
     * Set only by onLandingPage; onLandingPageClick ignores taps while it is null or empty.
     */
    String landingPage;

    Event event;

    @Inject
    EventDetailsPresenter<IEventDetailsView, IEventDetailsInteractor> eventDetailsPresenter;

    /**
     * The "extra_social_event" key must match the one onCreateView reads back.
     */
    public static EventDetailsFragment newInstance(Event event) {
        EventDetailsFragment instance = new EventDetailsFragment();

        Bundle args = new Bundle();
        args.putParcelable("extra_social_event", Parcels.wrap(event));

        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onViewCreated, which calls the presenter straight away.
        getFragmentComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The event is unwrapped before the base class builds the view; without arguments it stays
        // null and onViewCreated leaves every row untouched.
        if (getArguments() != null) {
            Parcelable parcelable = getArguments().getParcelable("extra_social_event");
            event = Parcels.unwrap(parcelable);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching comes before onEvent and handleTrackingLinks, since handleTrackingLinks
        // queries the presenter immediately.
        eventDetailsPresenter.onAttach(this);

        if (event != null) {
            onEvent(event);
            handleTrackingLinks();
        }
    }

    /**
     * Only when the presenter reports the event launched do the four social views get click
     * listeners and the layout become visible; otherwise the whole tracking layout is removed from
     * layout with GONE.
     */
    private void handleTrackingLinks() {
        if (eventDetailsPresenter.isLaunched(event)) {
            for (EventSocialView trackingView : trackingViews) {
                trackingView.setOnClickListener(v -> onTrackingLinkClick(trackingView));
            }
            trackingLayout.setVisibility(View.VISIBLE);
        } else {
            trackingLayout.setVisibility(View.GONE);
        }
    }

    private void onEvent(Event event) {
        // Start and end are parsed with a literal "+00:00" offset. On one day, a single combined
        // string from EventsHelper fills txtDate and the end row keeps its layout visibility;
        // otherwise start and end are formatted separately and the end row is shown.
        boolean isSameDay = DateUtils.sameDay(DateUtils.parseDate(event.getDate(), "yyyy-MM-dd'T'HH:mm:ss+00:00"),
                DateUtils.parseDate(event.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss+00:00"));
        if (isSameDay) {
            String date = EventsHelper.getDate(event);
            txtDate.setText(date);
        } else {
            String sDate = EventsHelper.getDate(event.getDate());
            txtDate.setText(sDate);

            String eDate = EventsHelper.getDate(event.getEndDate());
            txtEndDate.setText(eDate);
            rowEndDate.setVisibility(View.VISIBLE);
        }

        // The row hides only when venue and location are both empty. With a location present,
        // txtVenue is later overwritten by the formatted location, so venue "Hall A" plus location
        // "Main St 1, Town" displays the location.
        if (TextUtils.isEmpty(event.getVenue()) && TextUtils.isEmpty(event.getLocation()))
            rowVenue.setVisibility(View.GONE);
        else {
            txtVenue.setText(event.getVenue());
            rowVenue.setVisibility(View.VISIBLE);
        }

        // Bound unconditionally; the click does nothing until onLandingPage has stored a URL.
        rowLandingPage.setOnClickListener(view -> onLandingPageClick());

        if (!TextUtils.isEmpty(event.getLocation())) {
            String host = "https://maps.googleapis.com/maps/api/staticmap";
            String key = "YOUR_GOOGLE_MAPS_API_KEY";
            String zoom = "14";
            String size = "120x120";
            String mapType = "terrain";
            String marker = "size:tiny|color:red|";
            // The location is URL-encoded, commas kept, and appended after the marker style, e.g.
            // "...&markers=size:tiny|color:red|Main%20St%201,%20Town".
            String url = host + "?key=" + key + "&zoom=" + zoom + "&size=" + size + "&maptype=" + mapType + "&markers=" + marker + Uri.encode(event.getLocation(), ",");

            // Glide fetches the static map image asynchronously into imgMap.
            Glide.with(getContext())
                    .load(url)
                    .into(imgMap);

            txtVenue.setText(Utils.formatAddressByLine(event.getLocation()));
        }

        if (!TextUtils.isEmpty(event.getPageUrl()))
            onLandingPage(event.getPageUrl());
        if (!TextUtils.isEmpty(event.getLocation()))
            imgMap.setOnClickListener(v -> eventDetailsPresenter.fetchLocation(event.getLocation()));
    }

    @Override
    public void onWebinarPage(String webinarPage) {
    }

    /**
     * Stores the URL as well as showing it, because onLandingPageClick opens landingPage, not the
     * text view.
     */
    @Override
    public void onLandingPage(String url) {
        txtLandingPageLink.setText(url);
        rowLandingPage.setVisibility(View.VISIBLE);
        landingPage = url;
    }

    @Override
    public void onAddressLocation(Address address) {
        // Packs the resolved address with the VENUE type, the event name and the raw location, and
        // hands it to the activity as "action_show_map" through TransactionUtils together with the
        // presenter.
        Bundle data = new Bundle();
        data.putParcelable("extra_address", Parcels.wrap(address));
        data.putParcelable("extra_custom_address_type", Parcels.wrap(CustomAddressType.VENUE));
        data.putString("extra_location_name", event.getName());
        data.putString("extra_location", event.getLocation());
        data.putBoolean("extra_if_from_event", true);
        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_map", data, eventDetailsPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onAddressLocationFailed() {
        // A failed lookup only shows the generic error toast; the map stays where it is.
        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
    }

    private void onLandingPageClick() {
        if (!TextUtils.isEmpty(landingPage))
            WebViewActivity.open(getContext(), landingPage);
    }

    /**
     * The view's label is both the key for the presenter's tracking link and the clip label, so
     * each social button copies its own link.
     */
    public void onTrackingLinkClick(EventSocialView view) {
        String key = view.getLabel();
        String trackingLink = eventDetailsPresenter.getTrackingLink(event, key);
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(key, trackingLink);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.link_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

}

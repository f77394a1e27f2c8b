/*
 * Fills one timeline row's view holder from an event record. bind hides and clears the title,
 * dispatches on the event's entity type to a per-type method, then shows the title only if that
 * method left text in it. Each per-type method sets the row's icon glyph and font, the colored
 * circle behind it, the description, the score or amount, the date, and usually a click listener
 * that forwards to the EventsTimelineCallback field. The signed-in user's record is read once at
 * construction and is used to collapse email rows when that user's email feature is off. The
 * feature helper decides which opportunity or order amount is shown, and two helpers supply the
 * first user's and first contact's names with a shared fallback.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Opportunity;
import com.zalderen.data.model.Order;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.Visit;
import com.zalderen.data.model.event.EventModel;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.activities.timeline.EventsTimelineRecyclerAdapter.EventItemViewHolder;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.ItemUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;

/**
 * Holds no per-row state: every bind call writes straight into the holder it is given, so anything
 * a per-type method does not set keeps whatever the recycled holder showed before.
 */
public class HistoryItemViewBinder {

    private final Context context;
    /**
     * Snapshot of the signed-in user taken once in the constructor. When it is null, the email
     * feature check is skipped and email rows are always shown.
     */
    private final Self.Out.Data self;
    /**
     * Chooses which amount opportunity and order rows display: recurring versus one-off sales
     * model, annual versus monthly, and contribution margin versus order value.
     */
    private final FeaturesHelper featuresHelper;
    /**
     * Null until setEventsTimelineCallback runs. Most row listeners call it without a null check,
     * so it must be set before any row is tapped.
     */
    private EventsTimelineCallback eventsTimelineCallback;

    /**
     * The context is used for every string, color and resource lookup in the per-type methods, so
     * it must be able to reach the app's resources.
     */
    public HistoryItemViewBinder(Context context, FeaturesHelper featuresHelper) {
        this.context = context;
        // Read here rather than per bind, so the email gate reflects the user as stored when this
        // binder was built.
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        this.featuresHelper = featuresHelper;
    }

    /**
     * Entry point called per adapter row. The position argument is used only by news rows, which
     * hand it back when the pin is tapped. A null entity type skips every per-type method, leaving
     * only the cleared, hidden title.
     */
    public void bind(EventItemViewHolder holder, EventModel.Data data, int position) {
        // The title is reset first because holders are reused; without this a previous row's title
        // could stay visible on a row whose type never sets one.
        holder.eventTitleView.setVisibility(View.GONE);
        holder.eventTitleView.setText("");

        if (data.getEntityType() != null) {
            // An entity type with no case here changes nothing beyond the title reset, so the
            // holder keeps its earlier content.
            switch (data.getEntityType()) {
                case ACTIVITY:
                    bindActivity(holder, data);
                    break;
                case APPOINTMENT:
                    bindAppointment(holder, data);
                    break;
                case FORM:
                    bindForm(holder, data);
                    break;
                case VISIT:
                    bindVisit(holder, data);
                    break;
                case VISIT_PAGE:
                    bindVisitPage(holder, data);
                    break;
                case EMAIL_CAMPAIGN:
                    bindEmailCampaign(holder, data);
                    break;
                case MAIL:
                    bindMail(holder, data);
                    break;
                case MANUAL:
                    bindManual(holder, data);
                    break;
                case OPPORTUNITY:
                    bindOpportunity(holder, data);
                    break;
                case ORDER:
                    bindOrder(holder, data);
                    break;
                case AGREEMENT:
                    bindAgreement(holder, data);
                    break;
                case LEAD:
                    bindLead(holder, data);
                    break;
                case ESIGN:
                    bindEsign(holder, data);
                    break;
                case CONTACT:
                    bindContact(holder, data);
                    break;
                case HOME:
                    bindHome(holder, data);
                    break;
                case SOCIAL_EVENT:
                    bindEvent(holder, data);
                    break;
                case MARKETING_CUSTOM:
                    bindVideo(holder, data);
                    break;
                case COMMENT:
                    bindComment(holder, data);
                    break;
                case NEWS:
                    // News is the only type whose binder needs the adapter position, for the pin
                    // callback.
                    bindNews(holder, data, position);
                    break;
                case SIGNALS:
                case EMPTY:
                    // collapse the row so nothing is shown
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                    break;
            }
        }

        // Runs after the type-specific binder so the title shows only when that binder set
        // non-empty text. Every row starts with the title hidden and empty.
        if (!holder.eventTitleView.getText().toString().isEmpty()) {
            holder.eventTitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds an activity row: the description combines the first user's name, the activity type
     * name and the first contact's name, and the icon depends on that type name.
     */
    private void bindActivity(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));
        holder.eventScoreView.setVisibility(View.GONE);

        // Falls back to an empty string when the activity, its type or the type's name is missing,
        // so the later comparisons never see null.
        String activityName = data.getActivity() != null && data.getActivity().getActivityType() != null
                && !TextUtils.isEmpty(data.getActivity().getActivityType().getName()) ? data.getActivity().getActivityType().getName() : "";
        holder.eventDescView.setText(context.getString(R.string.user_completed_activity_with,
                getUserName(data), activityName, getContactName(data)));

        // The comparisons ignore case, so for example "telefonsamtal" still takes the second
        // branch. Any other name, including the empty fallback, gets the check-mark glyph.
        if (activityName.equalsIgnoreCase("Förstamöte")) {
            holder.iconEventView.setText(R.string.fa_calendar);
            holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        } else if (activityName.equalsIgnoreCase("Telefonsamtal")) {
            holder.iconEventView.setText(R.string.fa_phone);
            holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        } else if (activityName.equalsIgnoreCase("E-post")) {
            holder.iconEventView.setText(R.string.fa_envelope);
            holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        } else {
            holder.iconEventView.setText(R.string.fa_check);
            holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        }

        // Set after the icon branches so every branch gets the same glyph color.
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        if (data.getDate() != null) {
            // The stored date must match the pattern year-month-day, 'T', time with milliseconds
            // and a literal 'Z'. It is rewritten as day, short month name and four-digit year.
            // When the date is null, the date view is not written.
            holder.dateEventView.setText(DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.getDate(), "d MMM yyyy"));
        }
        // Hands both the nested activity and the whole event to the callback.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onActivityClick(data.getActivity(), data));
    }

    /**
     * Builds an appointment row with a calendar glyph. The appointment and its activity type are
     * read without null checks, so both must be present for this entity type.
     */
    private void bindAppointment(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));
        holder.iconEventView.setText(R.string.fa_calendar);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.eventDescView.setText(context.getString(R.string.user_completed_appoitnment, getUserName(data),
                data.getAppointment().getActivityType().getName()));
        holder.eventScoreView.setVisibility(View.GONE);

        if (data.getDate() != null) {
            holder.dateEventView.setText(DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.getDate(), "d MMM yyyy"));
        }

        // Appointment rows show no amount. Hiding it here keeps an amount left over from a
        // recycled opportunity or order row from showing.
        holder.eventValue.setVisibility(View.GONE);

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onAppointmentClick(data.getAppointment(), data));
    }

    /**
     * Builds a form submission row: the form's title becomes the row title, and the description
     * names the first contact or the "someone" string.
     */
    private void bindForm(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        // Only this binder sets the icon's text size, to 14 sp.
        holder.iconEventView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        holder.iconEventView.setText(R.string.fa_file);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        // With no contacts, the "someone" string is passed explicitly. getContactName would give
        // the same result for an empty or null list.
        if (data.getContacts() != null && data.getContacts().size() > 0) {
            holder.eventDescView.setText(context.getString(R.string.user_filled_form, getContactName(data)));
        } else {
            holder.eventDescView.setText(context.getString(R.string.user_filled_form, context.getString(R.string.someone)));
        }
        // A LinkMovementMethod is what lets clickable spans inside a TextView receive taps;
        // without it, links in the formatted description would not respond.
        holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
        // The event's score is formatted through the point_score resource.
        holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
        // The form must be non-null here. A non-empty title makes bind show the title view after
        // this method returns.
        holder.eventTitleView.setText(data.getForm().getTitle());
        // Uses the event's own date accessor and the app's default locale, not the fixed pattern
        // that activity rows use.
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onFormClick(data));

    }

    /**
     * Builds a website visit row. The description depends on whether any contact is attached and
     * on how many pages the visit holds, and the title shows the first page's URL.
     */
    private void bindVisit(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        int pagesCount = 0;

        // With contacts present: three pages give user_visited_pages with the contact's name and
        // 3; one page gives user_visited_page with that page's name; no pages hide the
        // description.
        if (data.getContacts() != null && data.getContacts().size() > 0) {
            if (data.getVisit() != null && !AppUtils.isNullOrEmpty(data.getVisit().getPages())) {
                if (data.getVisit().getPages().size() > 1) {
                    // The description is made visible again in each text branch because an earlier
                    // visit row in this holder may have hidden it.
                    holder.eventDescView.setVisibility(View.VISIBLE);
                    holder.eventDescView.setText(context.getString(R.string.user_visited_pages, getContactName(data), data.getVisit().getPages().size()));
                } else {
                    holder.eventDescView.setVisibility(View.VISIBLE);
                    holder.eventDescView.setText(context.getString(R.string.user_visited_page, getContactName(data), data.getVisit().getPages().get(0).getPage()));
                }
            } else {
                holder.eventDescView.setVisibility(View.GONE);
            }
        } else if (data.getVisit() != null && !AppUtils.isNullOrEmpty(data.getVisit().getPages())) {
            if (data.getVisit().getPages().size() > 1) {
                holder.eventDescView.setVisibility(View.VISIBLE);
                holder.eventDescView.setText(context.getString(R.string.user_visited_pages, context.getString(R.string.someone), data.getVisit().getPages().size()));
            } else {
                holder.eventDescView.setVisibility(View.VISIBLE);
                holder.eventDescView.setText(context.getString(R.string.user_visited_page, context.getString(R.string.someone), data.getVisit().getPages().get(0).getPage()));
            }
        } else {
            holder.eventDescView.setVisibility(View.GONE);
        }

        // Counts every page, the first included, and stays 0 when the visit or its page list is
        // null.
        if (data.getVisit() != null && data.getVisit().getPages() != null) {
            pagesCount = data.getVisit().getPages().size();
        }

        if (data.getVisit() != null && !AppUtils.isNullOrEmpty(data.getVisit().getPages())) {
            if (data.getVisit().getPages().size() > 1) {
                // For several pages the title is the first URL, then " + ", then the full count.
                // Three pages whose first URL is U give "U + 3", not "U + 2".
                holder.eventTitleView.setText(data.getVisit().getPages().get(0).getUrl().concat(" + ").concat(String.valueOf(pagesCount)));
            } else {
                holder.eventTitleView.setText(data.getVisit().getPages().get(0).getUrl());
            }
        }

        holder.iconEventView.setText(R.string.fa_globe);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
        // The date line uses the event date, not a page date.
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        // This is the only binder that null-checks the callback.
        holder.layout.setOnClickListener(v -> {
            if (eventsTimelineCallback != null) {
                eventsTimelineCallback.onVisitClick(data);
            }
        });
    }

    /**
     * Builds a row for a single visited page. Only the first page is used, and the visit itself is
     * read without a null check. With an empty page list, nothing beyond the pin and the circle is
     * written.
     */
    private void bindVisitPage(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));

        if (!AppUtils.isNullOrEmpty(data.getVisit().getPages())) {
            Visit.Page page = data.getVisit().getPages().get(0);

            // The description shows the page's name, and the title shows its URL.
            holder.eventDescView.setText(page.getPage());
            holder.eventTitleView.setText(page.getUrl());

            holder.iconEventView.setText(R.string.fa_globe);
            holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
            holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

            // The score comes from the page, not from the event as in bindVisit.
            holder.eventScoreView.setText(context.getString(R.string.point_score, page.getScore()));

            // The date view shows how long the page was viewed, converted from seconds, rather
            // than when it was viewed.
            holder.dateEventView.setText(ItemUtils.convertSeconds(context, page.getDurationSeconds()));

            // The URL is wrapped in a Spannable so a clickable span can cover it. The span runs
            // from 0 to the URL's length, so the whole title is tappable.
            Spannable link = new SpannableString(page.getUrl());

            ClickableSpan clickableKeyword = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Opens the page's URL through AppUtils using the binder's context.
                    AppUtils.openLink(page.getUrl(), context);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Calling super keeps the link color that ClickableSpan applies; only the
                    // underline is switched off afterwards.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            link.setSpan(clickableKeyword, 0, page.getUrl().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the plain URL set a few lines earlier with the spanned version.
            holder.eventTitleView.setText(link);
            // Required for the span's onClick to fire. No row-level click listener is set for this
            // type.
            holder.eventTitleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Builds a row for a mail campaign: send, open or click, with an envelope glyph.
     */
    private void bindEmailCampaign(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);

        // Collapses the row to zero size and stops when the signed-in user is known and the email
        // feature is off. A null user skips this gate.
        if (self != null && !self.getFeatures().email) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }

        // Made visible explicitly before any content is written.
        holder.layout.setVisibility(View.VISIBLE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        holder.iconEventView.setText(R.string.fa_envelope);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        // The first value becomes the title only when it is a String. For a non-String first
        // value, the title stays empty and bind keeps it hidden.
        if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            holder.eventTitleView.setText(data.getValue().get(0).toString());
        }

        // The subtype is switched on without a null check, so it must be non-null for this entity
        // type, because switching on a null enum throws NullPointerException. Subtypes other than
        // the three handled leave the description unchanged.
        switch (data.getSubType()) {
            case SEND:
                // Names the first user of the first mail. When mails or users are missing, it
                // passes an empty string, not the "someone" string.
                holder.eventDescView.setText(context.getResources().getString(R.string.user_sent_mail_campaign,
                        !AppUtils.isNullOrEmpty(data.getMails()) && !AppUtils.isNullOrEmpty(data.getMails().get(0).getUsers()) ? data.getMails().get(0).getUsers().get(0).getName() : ""));
                break;
            case OPEN:
                // All values are joined with ", ", so values A and B read "A, B". A null list
                // becomes an empty string.
                holder.eventDescView.setText(context.getString(R.string.opened_email, getContactName(data), data.getValue() != null ? TextUtils.join(", ", data.getValue()) : ""));
                holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case CLICK:
                holder.eventDescView.setText(context.getString(R.string.clicked_link_email, getContactName(data), data.getValue() != null ? TextUtils.join(", ", data.getValue()) : ""));
                holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }

        holder.eventScoreView.setVisibility(View.GONE);
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        // Only the event's entity id is passed, not the event.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onEmailClick(data.getEntityId()));
    }

    /**
     * Builds a single-mail row. It matches the campaign row except for a null subtype check and
     * its own send text.
     */
    private void bindMail(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);

        // Same email feature gate as campaign rows: the row is collapsed to zero size and the
        // method returns.
        if (self != null && !self.getFeatures().email) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        }

        holder.layout.setVisibility(View.VISIBLE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        holder.iconEventView.setText(R.string.fa_envelope);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            holder.eventTitleView.setText(data.getValue().get(0).toString());
        }
        if (data.getSubType() != null) {
            switch (data.getSubType()) {
                case SEND:
                    // Uses the fixed English phrase "an email" as the middle argument, between the
                    // first user's and the first contact's names.
                    holder.eventDescView.setText(context.getString(R.string.sent_email, getUserName(data), "an email",
                            getContactName(data)));
                    holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case OPEN:
                    holder.eventDescView.setText(context.getString(R.string.opened_email, getContactName(data), data.getValue() != null ? TextUtils.join(", ", data.getValue()) : ""));
                    holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case CLICK:
                    holder.eventDescView.setText(context.getString(R.string.clicked_link_email, getContactName(data), data.getValue() != null ? TextUtils.join(", ", data.getValue()) : ""));
                    holder.eventDescView.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
            }
        }

        holder.eventScoreView.setVisibility(View.GONE);
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onEmailClick(data.getEntityId()));
    }

    /**
     * Builds a row for a manual score adjustment. It sets no click listener.
     */
    private void bindManual(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        // A negative score shows thumbs down, while zero or any positive score shows thumbs up.
        // For example, -5 gives down and 0 gives up.
        holder.iconEventView.setText(data.getScore() < 0 ? R.string.fa_thumbs_down : R.string.fa_thumbs_up);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        holder.eventDescView.setText(context.getString(R.string.adjusted_score, getUserName(data)));
        holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

    }

    /**
     * Builds a created-opportunity row that shows an amount with currency, taken from the
     * opportunity or, without one, parsed from the first value.
     */
    private void bindOpportunity(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));
        holder.iconEventView.setText(R.string.up_opportunity);
        holder.iconEventView.applyFont(context.getString(R.string.zalderen_icons_font));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        double valueForPrice = 0;

        Opportunity.In opportunity = data.getOpportunity();
        if (opportunity != null) {
            // With a recurring revenue model the annual or the monthly value is taken. Otherwise
            // it is the contribution margin or the order value, depending on the feature helper.
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                valueForPrice = featuresHelper.isAnnualRecurringRevenue() ? opportunity.getAnnualValue() : opportunity.getMonthlyValue();
            } else {
                valueForPrice = featuresHelper.showContributionMarginByDefault() ? opportunity.getContributionMarginLocalCurrency() : opportunity.getOrderValue();
            }
            // A chosen amount of exactly 0 falls back to the order value. Example: recurring,
            // monthly, monthly value 0, order value 1200 gives 1200.
            valueForPrice = valueForPrice == 0 ? opportunity.getOrderValue() : valueForPrice;
        } else if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            // The thousands separator is removed before parsing, so "1,250.5" parses as 1250.5 and
            // "300" as 300.0. A non-numeric string makes parseDouble throw NumberFormatException,
            // which is not caught here.
            String valueWith1Decimal = data.getValue().get(0).toString().replace(",", "");
            valueForPrice = Double.parseDouble(valueWith1Decimal);
        }

        // The description is written only for the CREATED subtype; any other subtype leaves it as
        // it was.
        if (data.getSubType() == EventModel.Data.SubType.CREATED) {
            if (data.getContacts() == null || data.getContacts().size() == 0) {
                holder.eventDescView.setText(String.format(context.getResources().getString(R.string.user_created_opportunity), getUserName(data)));
            } else {
                holder.eventDescView.setText(String.format(context.getResources().getString(R.string.user_created_opportunity_with), getUserName(data), getContactName(data)));
            }
        }

        // Uses the opportunity's currency code when an opportunity exists, even if that code is
        // empty. Otherwise it uses the app's default currency.
        String currency = opportunity != null ? AppUtils.getCurrencyForOrder(opportunity.getCurrency()) : AppUtils.getCurrency();
        // The amount is formatted for the default locale, then a space and the currency are
        // appended.
        holder.eventValue.setText(NumberFormatUtils.formatValue(valueForPrice, AppUtils.getDefaultLocaleString(), false).concat(" ").concat(currency));
        holder.eventValue.setVisibility(View.VISIBLE);

        holder.eventScoreView.setVisibility(View.GONE);
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onOpportunityClick(data.getOpportunity(), data));
    }

    /**
     * Builds a won or lost order row whose amount and currency come from the opportunity when
     * present, or from the first value.
     */
    private void bindOrder(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        // When the value list is null, the method returns before any content or listener is
        // written, so the holder keeps its earlier content apart from the hidden pin.
        if (data.getValue() == null)
            return;

        double valueForPrice = 0;
        Order.Out.Data orderData = null;

        Opportunity.In opportunity = data.getOpportunity();
        if (opportunity != null) {
            // The order object built from the opportunity serves both the amount choice and the
            // click callback.
            orderData = new Order.Out.Data(data.getOpportunity());
            if (featuresHelper.isRecurringRevenueSalesModel()) {
                valueForPrice = featuresHelper.isAnnualRecurringRevenue() ? orderData.getAnnualValue() : orderData.getMonthlyValue();
            } else {
                valueForPrice = featuresHelper.showContributionMarginByDefault() ? orderData.getContributionMarginLocalCurrency() : orderData.getOrderValue();
            }
            // Same zero fallback as opportunity rows: an amount of 0 is replaced by the order
            // value.
            valueForPrice = valueForPrice == 0 ? orderData.getOrderValue() : valueForPrice;
        } else if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            // Same separator stripping as in bindOpportunity: "1,250.5" becomes 1250.5. A
            // non-numeric string throws NumberFormatException.
            String valueWith1Decimal = data.getValue().get(0).toString().replace(",", "");
            valueForPrice = Double.parseDouble(valueWith1Decimal);
        }

        // Unlike opportunity rows, this also requires a non-empty currency code on the opportunity
        // before using it. Otherwise it uses the default currency.
        String currency = data.getOpportunity() != null && !TextUtils.isEmpty(data.getOpportunity().getCurrency()) ? AppUtils.getCurrencyForOrder(data.getOpportunity().getCurrency()) : AppUtils.getCurrency();

        holder.eventValue.setText(NumberFormatUtils.formatValue(valueForPrice, AppUtils.getDefaultLocaleString(), false).concat(" ").concat(currency));
        holder.eventScoreView.setVisibility(View.GONE);
        holder.eventValue.setVisibility(View.VISIBLE);

        // Only WON and LOST set the icon, the circle and the amount color. Other subtypes keep the
        // amount text but change none of these.
        switch (data.getSubType()) {
            case WON:
                holder.iconEventView.setText(R.string.fa_dollar);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
                holder.eventValue.setTextColor(context.getResources().getColor(R.color.Background_K_100));
                holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Background_K_100)));
                // The "someone" text is used only when both contacts and users are missing.
                // Otherwise each name falls back on its own.
                if ((data.getContacts() == null || data.getContacts().size() == 0) && (data.getUsers() == null || data.getUsers().size() == 0)) {
                    holder.eventDescView.setText(String.format(context.getString(R.string.user_closed_deal), context.getString(R.string.someone)));
                } else {
                    holder.eventDescView.setText(context.getResources().getString(R.string.user_closed_deal_with, getUserName(data), getContactName(data)));
                }
                break;
            case LOST:
                // Puts a minus sign in front of the already formatted amount and currency, so text
                // T becomes "-T".
                holder.eventValue.setText(("-").concat(holder.eventValue.getText().toString()));
                holder.iconEventView.setText(R.string.fa_dollar);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
                holder.eventValue.setTextColor(context.getResources().getColor(R.color.Alert_main_100));
                holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Alert_main_100)));
                if ((data.getContacts() == null || data.getContacts().size() == 0) && (data.getUsers() == null || data.getUsers().size() == 0)) {
                    // Reached only with no users, so getUserName returns the "someone" string
                    // here.
                    holder.eventDescView.setText(context.getResources().getString(R.string.user_lost_deal, getUserName(data)));
                } else {
                    holder.eventDescView.setText(context.getResources().getString(R.string.user_lost_deal_with, getUserName(data), getContactName(data)));
                }
                break;
        }
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        // A click target exists only when an opportunity was present. Otherwise the listener is
        // cleared so a reused holder does not keep a previous row's order listener.
        if (orderData != null) {
            // Copied into a new local because orderData is assigned more than once, and a lambda
            // may capture only effectively final locals.
            Order.Out.Data clickedOrderData = orderData;
            holder.layout.setOnClickListener(view -> eventsTimelineCallback.onOrderClick(clickedOrderData, data));
        } else {
            holder.layout.setOnClickListener(null);
        }
    }

    /**
     * Builds an agreement row with a dollar glyph. The description names the first user and, when
     * there are contacts, the first contact.
     */
    private void bindAgreement(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            // The stripped string is shown as is, without number formatting or currency. For
            // example, "1,250.5" is displayed as "1250.5".
            String valueWith1Decimal = data.getValue().get(0).toString().replace(",", "");
            // Written only when the first value is a String. Otherwise the amount view keeps its
            // earlier text.
            holder.eventValue.setText(valueWith1Decimal);
        }
        holder.iconEventView.setText(R.string.fa_dollar);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Background_K_100)));
        if (data.getContacts() != null && data.getContacts().size() > 0) {
            holder.eventDescView.setText(context.getResources().getString(R.string.user_created_agreement, getUserName(data), getContactName(data)));
        } else {
            holder.eventDescView.setText(context.getResources().getString(R.string.user_created_agreement_no_contact, getUserName(data)));
        }
        holder.eventScoreView.setVisibility(View.GONE);
        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onAgreementClicked(data));
    }

    /**
     * Builds a lead row with a star glyph. Text is written only for the CREATED subtype.
     */
    private void bindLead(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));
        holder.iconEventView.setText(R.string.fa_star);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        if (data.getSubType() == EventModel.Data.SubType.CREATED) {
            // With no users the description only says a lead was created. Otherwise it names the
            // first user as assigned.
            if (data.getUsers() == null || data.getUsers().size() == 0) {
                holder.eventDescView.setText(context.getResources().getString(R.string.lead_was_created));
            } else {
                holder.eventDescView.setText(context.getResources().getString(R.string.user_assigned_lead, getUserName(data)));
            }
        }
        holder.eventScoreView.setVisibility(View.GONE);

        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));
        // The callback gets no data from the row.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onLeadClicked());
    }

    /**
     * Builds an e-signature row. The subtype chooses the glyph, the circle color and the
     * description, and a present opportunity description switches to the "from" text variants.
     */
    private void bindEsign(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));

        if (data != null && data.getSubType() != null) {
            String str;
            User user = null;

            // The user is the e-sign's single user if set, else the first of its user list, else
            // none, which turns into the "someone" string.
            if (data.getEsign() != null && data.getEsign().getUser() != null) {
                user = data.getEsign().getUser();
            } else if (data.getEsign() != null && !AppUtils.isNullOrEmpty(data.getEsign().getUsers())) {
                user = data.getEsign().getUsers().get(0);
            }

            String userName = user != null ? user.getName() : context.getString(R.string.someone);
            // Null when the e-sign or its opportunity is missing. An empty or null result selects
            // the text variants without a description.
            String esignDesc = data.getEsign() != null && data.getEsign().getOpportunity() != null ? data.getEsign().getOpportunity().getDescription() : null;

            switch (data.getSubType()) {
                case DRAFT:
                    holder.iconEventView.setText(R.string.fa_envelope);
                    holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                    holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.grey_c2)));
                    // DRAFT and SENT without a description name the resolved user and the first
                    // contact. With a description, every subtype passes the contact's name, the
                    // literal "e-sign" and the description.
                    if (!TextUtils.isEmpty(esignDesc)) {
                        str = String.format(context.getString(R.string.user_draft_esign_from), getContactName(data), "e-sign", esignDesc);
                    } else {
                        str = context.getResources().getString(R.string.user_draft_esign, userName, getContactName(data));
                    }
                    holder.eventDescView.setText(str);
                    break;
                case SENT:
                    holder.iconEventView.setText(R.string.fa_envelope);
                    holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                    holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.colorEsignSent)));
                    if (!TextUtils.isEmpty(esignDesc)) {
                        str = String.format(context.getString(R.string.user_sent_esign_from), getContactName(data), "e-sign", esignDesc);
                    } else {
                        str = context.getResources().getString(R.string.user_sent_esign, userName, getContactName(data));
                    }
                    holder.eventDescView.setText(str);
                    break;
                case VIEWED:
                    holder.iconEventView.setText(R.string.up_view_eye);
                    holder.iconEventView.applyFont(context.getString(R.string.zalderen_icons_font));
                    holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.colorEsignViewed)));
                    if (!TextUtils.isEmpty(esignDesc)) {
                        str = String.format(context.getString(R.string.user_viewed_esign_from), getContactName(data), "e-sign", esignDesc);
                    } else {
                        // VIEWED, DECLINED and SIGNED without a description pass the contact's
                        // name and the literal "e-sign", not the user's name.
                        str = context.getResources().getString(R.string.user_viewed_esign, getContactName(data), "e-sign");
                    }
                    holder.eventDescView.setText(str);
                    break;
                case DECLINED:
                    holder.iconEventView.setText(R.string.fa_close);
                    holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                    holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.colorEsignDeclined)));
                    if (!TextUtils.isEmpty(esignDesc)) {
                        str = String.format(context.getString(R.string.user_rejected_esign_from), getContactName(data), "e-sign", esignDesc);
                    } else {
                        str = context.getResources().getString(R.string.user_rejected_esign, getContactName(data), "e-sign");
                    }
                    holder.eventDescView.setText(str);
                    break;
                case SIGNED:
                    holder.iconEventView.setText(R.string.up_edit);
                    holder.iconEventView.applyFont(context.getString(R.string.zalderen_icons_font));
                    holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.colorEsignSigned)));
                    if (!TextUtils.isEmpty(esignDesc)) {
                        str = String.format(context.getString(R.string.user_signed_esign_from), getContactName(data), "e-sign", esignDesc);
                    } else {
                        str = String.format(context.getString(R.string.user_signed_esign), getContactName(data), "e-sign");
                    }
                    holder.eventDescView.setText(str);
                    break;
            }
        }
        holder.eventScoreView.setVisibility(View.GONE);
        // E-sign rows show no amount or score.
        holder.eventValue.setVisibility(View.GONE);

        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        // Passes the e-sign object, which may be null.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onEsignClick(data.getEsign()));
    }

    /**
     * Builds a contact row. The subtype chooses between a truck glyph with fixed text for moves
     * and a user glyph for creation.
     */
    private void bindContact(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Highlight_main_100)));
        // Switches on the subtype without a null check, so it must be non-null. Subtypes other
        // than the three listed leave the glyph and the description unchanged.
        switch (data.getSubType()) {
            case MOVED_FROM:
                holder.iconEventView.setText(R.string.fa_truck);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
                // Shows the literal strings "movedFrom" and "movedTo" rather than a string
                // resource.
                holder.eventDescView.setText("movedFrom");
                break;
            case MOVED_TO:
                holder.iconEventView.setText(R.string.fa_truck);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
                holder.eventDescView.setText("movedTo");
                break;
            case CREATED:
                holder.iconEventView.setText(R.string.fa_user);
                holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
                holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
                holder.eventDescView.setText(context.getString(R.string.user_created_contact, getContactName(data)));
                break;
        }
        holder.eventScoreView.setVisibility(View.GONE);

        holder.dateEventView.setText(DateUtils.provideEventDate(context, data.provideDate(), AppUtils.getDefaultLocaleString()));

        // Reads the first contact's id when the row is tapped, so the contact list must be
        // non-empty by then.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onContactClick(data.getContacts().get(0).getId(), data));
    }

    /**
     * Builds a company creation row from the event's account, which must be non-null. It sets no
     * click listener.
     */
    private void bindHome(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Background_I_100)));
        holder.iconEventView.setText(R.string.fa_home);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.eventScoreView.setVisibility(View.GONE);
        // The registration date is formatted as day, short month and year in the default locale.
        holder.dateEventView.setText(DateUtils.formatDate(data.getAccount().getRegDate(), "d MMM yyyy", AppUtils.getDefaultLocaleString()));
        // The creator is the account's registering user if that user has a non-empty name.
        // Otherwise "company was created" is shown when the account has no users, or else the
        // first account user's name.
        if (data.getAccount().getRegBy() != null && !TextUtils.isEmpty(data.getAccount().getRegBy().getName())) {
            holder.eventDescView.setText(String.format(context.getString(R.string.user_created_company), data.getAccount().getRegBy().getName()));
        } else if (data.getAccount().getUsers().isEmpty()) {
            holder.eventDescView.setText(context.getString(R.string.company_was_created));
        } else {
            holder.eventDescView.setText(String.format(context.getString(R.string.user_created_company), data.getAccount().getUsers().get(0).getName()));
        }
    }

    /**
     * Builds a social event row: each subtype names the first contact and the event, or a fallback
     * event name.
     */
    private void bindEvent(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        holder.eventScoreView.setVisibility(View.GONE);
        holder.eventValue.setVisibility(View.GONE);
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Purple_100)));
        holder.iconEventView.setText(R.string.fa_ticket);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));

        if (data.getDate() != null) {
            holder.dateEventView.setText(DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.getDate(), "d MMM yyyy"));
        }

        // The fallback name is used when the social event or its name is missing or empty.
        String socialEventName = context.getString(R.string.social_event_empty);
        if (data.getSocialEvent() != null && !TextUtils.isEmpty(data.getSocialEvent().getName())) {
            socialEventName = data.getSocialEvent().getName();
        }

        // Every case reads the first contact, so contacts must be non-empty for these subtypes.
        // Other subtypes leave the description unchanged.
        switch (data.getSubType()) {
            case INVITED:
                String descInvited = String.format(context.getString(R.string.social_event_invited), data.getContacts().get(0).getName(), socialEventName);
                // With more than one contact the multiple variant is used. For example, 4 contacts
                // give the first contact's name, "4" and the event name.
                if (data.getContacts().size() > 1) {
                    descInvited = String.format(context.getString(R.string.social_event_invited_multiple), data.getContacts().get(0).getName(), String.valueOf(data.getContacts().size()), socialEventName);
                }
                holder.eventDescView.setText(descInvited);
                break;
            case ATTENDING:
                String descAttending = String.format(context.getString(R.string.social_event_attending), data.getContacts().get(0).getName(), socialEventName);
                holder.eventDescView.setText(descAttending);
                break;
            case ATTENDED:
                String descAttended = String.format(context.getString(R.string.social_event_attended), data.getContacts().get(0).getName(), socialEventName);
                holder.eventDescView.setText(descAttended);
                break;
            case DECLINED:
                String descDeclined = String.format(context.getString(R.string.social_event_declined), data.getContacts().get(0).getName(), socialEventName);
                holder.eventDescView.setText(descDeclined);
                break;
        }

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onSocialEventClick(data.getSocialEvent()));
    }

    /**
     * Builds a video watch row with a play glyph. A null value list returns right after the pin is
     * hidden.
     */
    private void bindVideo(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        if (data.getValue() == null)
            return;

        // The description is written only when a contact exists and joins every value with ", ".
        if (data.getContacts() != null && !data.getContacts().isEmpty()) {
            holder.eventDescView.setText(String.format(context.getString(R.string.watched_video), data.getContacts().get(0).getName(), TextUtils.join(", ", data.getValue())));
        }
        // Made visible explicitly because other binders hide the score view.
        holder.eventScoreView.setVisibility(View.VISIBLE);
        holder.eventScoreView.setText(context.getString(R.string.point_score, data.getScore()));
        holder.iconEventView.setText(R.string.fa_play);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.marketing_color)));

        if (data.getDate() != null) {
            holder.dateEventView.setText(DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.getDate(), "d MMM yyyy"));
        }

        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onVideoClicked());
    }

    /**
     * Builds a comment row. A null value list returns right after the pin is hidden.
     */
    private void bindComment(EventItemViewHolder holder, EventModel.Data data) {
        holder.tvPinIcon.setVisibility(View.GONE);
        if (data.getValue() == null)
            return;

        // Caps the description at 3 lines.
        holder.eventDescView.setMaxLines(3);
        holder.eventDescView.setText(context.getString(R.string.user_commented, getUserName(data), TextUtils.join(", ", data.getValue())));
        holder.eventScoreView.setVisibility(View.GONE);
        // Comment rows hide the whole date holder rather than leaving the date text blank.
        holder.eventsDateHolder.setVisibility(View.GONE);

        holder.iconEventView.setText(R.string.fa_comment);
        holder.iconEventView.applyFont(context.getString(R.string.awesome_path_original));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        // The click listener is set only when the first value is a String. That string and the
        // entity id go to the callback.
        if (!AppUtils.isNullOrEmpty(data.getValue()) && data.getValue().get(0) instanceof String) {
            String comment = data.getValue().get(0).toString();
            holder.layout.setOnClickListener(view -> eventsTimelineCallback.onCommentClicked(comment, data.getEntityId()));
        }
    }

    /**
     * Builds a news signal row. A null value list returns before anything is written, including
     * the pin.
     */
    private void bindNews(EventItemViewHolder holder, EventModel.Data data, int position) {
        if (data.getValue() == null)
            return;

        holder.iconEventView.setText(R.string.up_news_signals);
        holder.iconEventView.applyFont(context.getString(R.string.zalderen_icons_font));
        holder.iconEventView.setTextColor(context.getResources().getColor(R.color.Background_A_100));
        holder.timelineIconBg.setBackground(Utils.drawCircle(context.getResources().getColor(R.color.Background_K_100)));
        // The signal's title goes into the description view and its description into the title
        // view, which is capped at 2 lines with a trailing ellipsis.
        holder.eventDescView.setText(data.getSignal().getTitle());
        holder.eventTitleView.setText(data.getSignal().getDescription());
        holder.eventTitleView.setMaxLines(2);
        holder.eventTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // The date line is the signal's date, then a space, the dot string, a space and the
        // read-full-article text.
        holder.dateEventView.setText(DateUtils.formatStringDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", data.getSignal().getDate(), "d MMM yyyy")
                .concat(context.getString(R.string.empty_space)).concat(context.getString(R.string.dot)).concat(context.getString(R.string.empty_space))
                .concat(context.getString(R.string.signal_read_full_article)));
        // Every other per-type method hides the pin first; only news rows show it.
        holder.tvPinIcon.setVisibility(View.VISIBLE);

        // A non-empty list whose first value is a String shows that value. A non-empty list with a
        // non-String first value leaves the value view as it was. An empty list hides it.
        if (!AppUtils.isNullOrEmpty(data.getValue())) {
            if (data.getValue().get(0) instanceof String) {
                holder.eventValue.setVisibility(View.VISIBLE);
                holder.eventValue.setText(data.getValue().get(0).toString());
            }
        } else {
            holder.eventValue.setVisibility(View.GONE);
        }

        // The adapter position is captured at bind time and handed back with the event id when
        // the pin is tapped.
        holder.tvPinIcon.setOnClickListener(view -> eventsTimelineCallback.onSignalPinClicked(data.getId(), position));
        // Tapping the row passes the signal's URL to the callback.
        holder.layout.setOnClickListener(view -> eventsTimelineCallback.onNewsClicked(data.getSignal().getUrl()));
    }

    /**
     * Returns the first user's name, or the "someone" string when the user list is null or empty.
     */
    private String getUserName(EventModel.Data data) {
        return data.getUsers() != null && !data.getUsers().isEmpty() ? data.getUsers().get(0).getName() : context.getString(R.string.someone);
    }

    /**
     * Same rule for contacts, checked through AppUtils.isNullOrEmpty.
     */
    private String getContactName(EventModel.Data data) {
        return !AppUtils.isNullOrEmpty(data.getContacts()) ? data.getContacts().get(0).getName() : context.getString(R.string.someone);
    }

    /**
     * The row listeners read this field when tapped, not when bound, so a callback set later also
     * applies to rows that are already bound.
     */
    public void setEventsTimelineCallback(EventsTimelineCallback eventsTimelineCallback) {
        this.eventsTimelineCallback = eventsTimelineCallback;
    }

}

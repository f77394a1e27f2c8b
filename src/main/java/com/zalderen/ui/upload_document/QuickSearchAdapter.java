/*
 * Shows quick search results in a RecyclerView, mixing section headers, rows for companies,
 * contacts, appointments, activities, orders and opportunities, and show-more rows.
 * getItemViewType turns each QuickSearchResult into one of the int codes. RecyclerView hands that
 * code to onCreateViewHolder, which inflates a layout and holder, and onBindViewHolder switches on
 * the holder's type to call the matching bind method with the item at that position. The list is
 * kept by reference from the constructor, so whoever changes it must also notify the adapter.
 * Clicks leave through two listeners set with the add and remove methods; the click lambdas read
 * these fields at tap time, so a listener set after binding is still reached.
 */
package com.zalderen.ui.upload_document;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.QuickSearchResult;
import com.zalderen.data.model.User;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DateUtils;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;

import java.util.List;

public class QuickSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these codes and both switches match on them, so they must stay
     * compile-time constants usable as case labels. APPOINTMENT and ACTIVITY map to the same
     * layout and holder class but remain separate view types, so RecyclerView pools their recycled
     * holders apart. Example: a non-header item of type ORDER gets 5, which inflates
     * search_order_item into an OrderViewHolder.
     */
    private final int HEADER = 0;
    private final int COMPANY = 1;
    private final int CONTACT = 2;
    private final int APPOINTMENT = 3;
    private final int ACTIVITY = 4;
    private final int ORDER = 5;
    private final int OPPORTUNITY = 6;
    private final int SHOW_MORE = 7;

    /**
     * Used to inflate every row and to resolve colors, dimensions and the company city text;
     * inflation uses this context rather than the parent's.
     */
    private Context context;

    /**
     * Indexed by adapter position. The same list drives getItemCount, getItemViewType and each
     * bind call, and header and show-more entries count as rows.
     */
    private List<QuickSearchResult> quickSearchList;
    /**
     * Receives row, call, e-mail and show-more taps. The row and show-more handlers check it for
     * null at tap time, so those taps do nothing while it is unset.
     */
    private OnItemClickListener listener;
    /**
     * Receives the full user list when the avatar of a company row that has users is tapped.
     */
    private OnAccountManagersClick accountManagersListener;

    public QuickSearchAdapter(Context context, List<QuickSearchResult> quickSearchList) {
        this.context = context;
        this.quickSearchList = quickSearchList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflate passes attachToRoot false so RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;

        switch (viewType) {
            case HEADER:
                view = inflater.inflate(R.layout.item_quick_search_header, parent, false);
                return new HeaderViewHolder(view);
            case COMPANY:
                view = inflater.inflate(R.layout.item_company, parent, false);
                return new CompanyViewHolder(view);
            case CONTACT:
                view = inflater.inflate(R.layout.search_contact_item, parent, false);
                return new ContactViewHolder(view);
            // Appointments and activities share quick_search_activity_item and
            // AppointmentViewHolder; bindAppointment tells them apart by result type to pick the
            // date pattern.
            case APPOINTMENT:
            case ACTIVITY:
                view = inflater.inflate(R.layout.quick_search_activity_item, parent, false);
                return new AppointmentViewHolder(view);
            case ORDER:
                view = inflater.inflate(R.layout.search_order_item, parent, false);
                return new OrderViewHolder(view);
            case OPPORTUNITY:
                view = inflater.inflate(R.layout.search_opportunity_item, parent, false);
                return new OpportunityViewHolder(view);
            case SHOW_MORE:
                view = inflater.inflate(R.layout.item_show_more, parent, false);
                return new ShowMoreViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type instead of recomputing it from the item, so
        // each cast matches the holder class that onCreateViewHolder created for that type.
        switch (holder.getItemViewType()) {
            case HEADER:
                bindHeader((HeaderViewHolder) holder, quickSearchList.get(position));
                break;
            case COMPANY:
                bindCompany((CompanyViewHolder) holder, quickSearchList.get(position));
                break;
            case CONTACT:
                bindContact((ContactViewHolder) holder, quickSearchList.get(position));
                break;
            case APPOINTMENT:
            case ACTIVITY:
                bindAppointment((AppointmentViewHolder) holder, quickSearchList.get(position));
                break;
            case ORDER:
                bindOrder((OrderViewHolder) holder, quickSearchList.get(position));
                break;
            case OPPORTUNITY:
                bindOpportunity((OpportunityViewHolder) holder, quickSearchList.get(position));
                break;
            case SHOW_MORE:
                bindShowMore((ShowMoreViewHolder) holder, quickSearchList.get(position));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is tested first, so a header item becomes HEADER whatever its result
        // type. The remaining tests compare the result type with each enum constant in turn and
        // stop at the first match.
        if (quickSearchList.get(position).isHeader()) return HEADER;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.COMPANY))
            return COMPANY;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.CONTACT))
            return CONTACT;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.APPOINTMENT))
            return APPOINTMENT;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.ACTIVITY))
            return ACTIVITY;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.ORDER))
            return ORDER;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.OPPORTUNITY))
            return OPPORTUNITY;
        if (quickSearchList.get(position).getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.SHOW_MORE))
            return SHOW_MORE;
        return -1;
    }

    @Override
    public int getItemCount() {
        return quickSearchList.size();
    }

    /**
     * Replaces any earlier listener; only one is held, and the latest call wins.
     * addOnAccountManagersClick follows the same rule.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public void removeOnItemClickListener() {
        listener = null;
    }

    public void addOnAccountManagersClick(OnAccountManagersClick listener) {
        this.accountManagersListener = listener;
    }

    @SuppressWarnings("unused")
    public void removeOnAccountManagersClick() {
        accountManagersListener = null;
    }

    private void bindHeader(HeaderViewHolder holder, final QuickSearchResult quickSearchResult) {

        // TextUtils.isEmpty treats null and "" alike, so setText runs only for a real label.
        if (!TextUtils.isEmpty(quickSearchResult.getHeaderLabel())) {
            holder.headerLabel.setText(quickSearchResult.getHeaderLabel());
        }

    }

    private void bindCompany(final CompanyViewHolder holder, final QuickSearchResult quickSearchResult) {

        if (!TextUtils.isEmpty(quickSearchResult.getName())) {
            holder.account.setText(quickSearchResult.getName());
        }

        // AppUtils.getAddress picks one address from the result's list and may give null. That one
        // address then drives both the flag and the city text.
        Account.Address address = AppUtils.getAddress(quickSearchResult.getAddresses());

        // With a country, the flag is shown and the description's left padding becomes
        // item_adjacent_spacing to clear it. Without one, the flag is GONE and the left padding
        // returns to 0. Both branches set visibility and padding because a recycled row still
        // carries the values of the company it showed last; top, right and bottom padding are
        // kept.
        if (address != null && !TextUtils.isEmpty(address.getCountry())) {
            holder.flagView.bindCountry(address.getCountry());
            holder.flagView.setVisibility(View.VISIBLE);
            holder.description.setPadding(context.getResources().getDimensionPixelSize(R.dimen.item_adjacent_spacing),
                    holder.description.getPaddingTop(),
                    holder.description.getPaddingRight(),
                    holder.description.getPaddingBottom());
        } else {
            holder.flagView.setVisibility(View.GONE);
            holder.description.setPadding(0,
                    holder.description.getPaddingTop(),
                    holder.description.getPaddingRight(),
                    holder.description.getPaddingBottom());
        }

        holder.description.setText(AppUtils.getCompanyCity(context, address));

        // Only the first user's initials are drawn, at 35 dp converted to pixels, yet a tap passes
        // the whole user list to accountManagersListener. Without users the avatar is INVISIBLE,
        // which keeps its space in the row, and its click listener is removed so a recycled row
        // does not report another company's users.
        if (!AppUtils.isNullOrEmpty(quickSearchResult.getUserList())) {
            holder.avatar.setVisibility(View.VISIBLE);
            holder.avatar.setupWithInitials(quickSearchResult.getUserList().get(0).getName(), Utils.dpToPx(35));
            holder.avatar.setOnClickListener(view -> accountManagersListener.onAccountManagersClick(quickSearchResult.getUserList()));
        } else {
            holder.avatar.setVisibility(View.INVISIBLE);
            holder.avatar.setOnClickListener(null);
        }

        // Row taps report the result's id together with the result itself.
        holder.layout.setOnClickListener(view -> {
            if (listener != null) listener.onItemClicked(quickSearchResult.getId(), quickSearchResult);
        });
    }

    private void bindContact(final ContactViewHolder holder, final QuickSearchResult quickSearchResult) {

        // contactName, avatar and clientName come from findViewById in ContactViewHolder, not from
        // the Butter Knife binding.
        if (!TextUtils.isEmpty(quickSearchResult.getName())) {
            holder.contactName.setText(quickSearchResult.getName());
        }
        holder.avatar.setupGravatar(quickSearchResult.getEmail(), quickSearchResult.getName(), 40);
        // Without a client the text is cleared so a recycled row does not show the previous
        // contact's client.
        if (quickSearchResult.getClient() != null) {
            holder.clientName.setText(quickSearchResult.getClient().getName());
        } else {
            holder.clientName.setText("");
        }

        // Each status call gets the has and had state of one category: orders, opportunities and
        // activities. marketHistoryView then gets three flags, for visits, mails and forms.
        holder.statusBarView.bindSales(quickSearchResult.resolveHasOrder(), quickSearchResult.resolveHadOrder());
        holder.statusBarView.bindOpportunities(quickSearchResult.resolveHasOpportunity(), quickSearchResult.resolveHadOpportunity());
        holder.statusBarView.bindActivities(quickSearchResult.resolveHasActivity(), quickSearchResult.resolveHadActivity());
        holder.marketHistoryView.bind(quickSearchResult.isHasVisit(), quickSearchResult.isHasMail(), quickSearchResult.isHasForm());

        holder.layout.setOnClickListener(view -> {
            if (listener != null) listener.onItemClicked(quickSearchResult.getId(), quickSearchResult);
        });

        // A contact with either number gets the highlight color and a tap handler, and the office
        // phone takes priority over the cell phone. Example: an empty phone with a cell phone set
        // passes the cell phone to onCallParticipantClick; with both set, the office phone is
        // passed. With neither, the text turns Background_E_100 and the handler is removed, so a
        // recycled row keeps no old number.
        if (!TextUtils.isEmpty(quickSearchResult.getPhone()) || !TextUtils.isEmpty(quickSearchResult.getCellPhone())) {
            holder.phone.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
            holder.phone.setOnClickListener(view -> listener.onCallParticipantClick(!TextUtils.isEmpty(quickSearchResult.getPhone()) ? quickSearchResult.getPhone() : quickSearchResult.getCellPhone()));
        } else {
            holder.phone.setTextColor(ContextCompat.getColor(context, R.color.Background_E_100));
            holder.phone.setOnClickListener(null);
        }

        // E-mail follows the same rule: it is highlighted and tappable only when present,
        // otherwise it gets Background_E_100 and no handler.
        if (!TextUtils.isEmpty(quickSearchResult.getEmail())) {
            holder.email.setTextColor(ContextCompat.getColor(context, R.color.Highlight_main_100));
            holder.email.setOnClickListener(view -> listener.onEmailParticipantClick(quickSearchResult.getEmail()));
        } else {
            holder.email.setTextColor(ContextCompat.getColor(context, R.color.Background_E_100));
            holder.email.setOnClickListener(null);
        }
    }

    private void bindAppointment(final AppointmentViewHolder holder, final QuickSearchResult quickSearchResult) {

        if (!TextUtils.isEmpty(quickSearchResult.getDescription())) {
            holder.desc.setText(quickSearchResult.getDescription());
        }

        // The two branches differ only in the first pattern passed to DateUtils: "yyyy-MM-dd" for
        // activities and a timestamp pattern with a literal 'Z' for appointments. The other two
        // patterns are the same, and nothing is written when the end date is null.
        if (quickSearchResult.getQuickSearchResultType().equals(QuickSearchResult.QuickSearchResultType.ACTIVITY)) {
            if (quickSearchResult.getEndDate() != null) {
                holder.date.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd", quickSearchResult.getEndDate(), "d MMM", "yyyy-MM-dd'T'HH:mm:ss+00:00"));
            }
        } else {
            if (quickSearchResult.getEndDate() != null)
                holder.date.setText(DateUtils.formatDocumentStringDate("yyyy-MM-dd'T'HH:mm:ss'Z'", quickSearchResult.getEndDate(), "d MMM", "yyyy-MM-dd'T'HH:mm:ss+00:00"));
        }


        // infos shows the client name and is cleared when there is no client or the client has no
        // name.
        if (quickSearchResult.getClient() != null && quickSearchResult.getClient().getName() != null) {
            holder.infos.setText(quickSearchResult.getClient().getName());
        } else {
            holder.infos.setText("");
        }

        // Only the first user of the list supplies the avatar's e-mail and name.
        if (quickSearchResult.getUserList() != null && !quickSearchResult.getUserList().isEmpty()) {
            holder.avatar.setupGravatar(quickSearchResult.getUserList().get(0).getEmail(), quickSearchResult.getUserList().get(0).getName(), 40);
        }

        holder.layout.setOnClickListener(
                view -> {
                    if (listener != null)
                        listener.onItemClicked(quickSearchResult.getId(), quickSearchResult);
                }
        );
    }

    private void bindOrder(final OrderViewHolder holder, final QuickSearchResult quickSearchResult) {

        if (!TextUtils.isEmpty(quickSearchResult.getDescription())) {
            holder.desc.setText(quickSearchResult.getDescription());
        }

        // Orders carry a single user rather than a list, and that user supplies the avatar.
        if (quickSearchResult.getUser() != null) {
            holder.avatar.setupGravatar(quickSearchResult.getUser().getEmail(), quickSearchResult.getUser().getName(), 40);
        }

        // Client and stage start as empty strings and take a name only when it is neither null nor
        // empty, so the isEmpty tests below see a single form of "missing".
        String clientName = "";
        if (quickSearchResult.getClient() != null && !TextUtils.isEmpty(quickSearchResult.getClient().getName())) {
            clientName = quickSearchResult.getClient().getName();
        }

        String stageName = "";
        if (quickSearchResult.getStage() != null && !TextUtils.isEmpty(quickSearchResult.getStage().getName())) {
            stageName = quickSearchResult.getStage().getName();
        }

        // A result with its own currency goes through getCurrencyForOrder; otherwise
        // AppUtils.getCurrency supplies it.
        String currency;
        if (quickSearchResult.getCurrency() != null) {
            currency = AppUtils.getCurrencyForOrder(quickSearchResult.getCurrency());
        } else {
            currency = AppUtils.getCurrency();
        }

        // Formatted once and used in every non-empty form of the info line below.
        String orderValue = NumberFormatUtils.formatValue(quickSearchResult.getOrderValue(), AppUtils.getDefaultLocaleString(), true);

        // Client and stage are optional. Missing parts are dropped together with their " | "
        // separator. With client "North", value "1 200", currency "SEK" and stage "Won" the line
        // reads "North | 1 200 SEK | Won". Without the stage it reads "North | 1 200 SEK". With
        // neither part, the text is cleared.
        if (!clientName.isEmpty() && !stageName.isEmpty()) {
            holder.info.setText(clientName.concat(" | ").concat(orderValue).concat(" ").concat(currency).concat(" | ").concat(stageName));
        } else if (!clientName.isEmpty()) {
            holder.info.setText(clientName.concat(" | ").concat(orderValue).concat(" ").concat(currency));
        } else if (!stageName.isEmpty()) {
            holder.info.setText(orderValue.concat(" ").concat(currency).concat(" | ").concat(stageName));
        } else {
            holder.info.setText("");
        }

        holder.layout.setOnClickListener(
                view -> {
                    if (listener != null)
                        listener.onItemClicked(quickSearchResult.getId(), quickSearchResult);
                }
        );
    }

    /**
     * Fills an opportunity row the same way bindOrder fills an order row. The amount also comes
     * from getOrderValue, and the user, client, stage and currency fallbacks are the same.
     */
    private void bindOpportunity(final OpportunityViewHolder holder, final QuickSearchResult quickSearchResult) {

        if (!TextUtils.isEmpty(quickSearchResult.getDescription())) {
            holder.desc.setText(quickSearchResult.getDescription());
        }

        if (quickSearchResult.getUser() != null) {
            holder.avatar.setupGravatar(quickSearchResult.getUser().getEmail(), quickSearchResult.getUser().getName(), 40);
        }

        String clientName = "";
        if (quickSearchResult.getClient() != null && !TextUtils.isEmpty(quickSearchResult.getClient().getName())) {
            clientName = quickSearchResult.getClient().getName();
        }

        String stageName = "";
        if (quickSearchResult.getStage() != null && !TextUtils.isEmpty(quickSearchResult.getStage().getName())) {
            stageName = quickSearchResult.getStage().getName();
        }

        String currency;
        if (quickSearchResult.getCurrency() != null) {
            currency = AppUtils.getCurrencyForOrder(quickSearchResult.getCurrency());
        } else {
            currency = AppUtils.getCurrency();
        }

        String orderValue = NumberFormatUtils.formatValue(quickSearchResult.getOrderValue(), AppUtils.getDefaultLocaleString(), true);

        // Joins client, value and stage as bindOrder does. With only a stage the line reads "1 200
        // SEK | Won", value first.
        if (!clientName.isEmpty() && !stageName.isEmpty()) {
            holder.info.setText(clientName.concat(" | ").concat(orderValue).concat(" ").concat(currency).concat(" | ").concat(stageName));
        } else if (!clientName.isEmpty()) {
            holder.info.setText(clientName.concat(" | ").concat(orderValue).concat(" ").concat(currency));
        } else if (!stageName.isEmpty()) {
            holder.info.setText(orderValue.concat(" ").concat(currency).concat(" | ").concat(stageName));
        } else {
            holder.info.setText("");
        }

        holder.layout.setOnClickListener(
                view -> {
                    if (listener != null)
                        listener.onItemClicked(quickSearchResult.getId(), quickSearchResult);
                }
        );
    }

    /**
     * The tap reports getQuickSearchResultTypeForShowMore, the type carried by this show-more
     * item, not the row's own SHOW_MORE type. The whole holder container takes the tap.
     */
    private void bindShowMore(final ShowMoreViewHolder holder, final QuickSearchResult quickSearchResult) {

        if (!TextUtils.isEmpty(quickSearchResult.getShowMoreLabel())) {
            holder.showMoreLabel.setText(quickSearchResult.getShowMoreLabel());
        }

        holder.holder.setOnClickListener(view -> {
            if (listener != null)
                listener.onFetchMoreClicked(quickSearchResult.getQuickSearchResultTypeForShowMore());
        });

    }

    public static class ShowMoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.holder)
        LinearLayout holder;

        @BindView(R.id.show_more_label)
        TextView showMoreLabel;

        public ShowMoreViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through
            // QuickSearchAdapter$ShowMoreViewHolder_ViewBinding and throws if a bound view is
            // missing. Each holder below binds the same way through its own binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header_label)
        TextView headerLabel;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Serves both APPOINTMENT and ACTIVITY rows.
     */
    public static class AppointmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_item_layout)
        ViewGroup layout;

        @BindView(R.id.search_activity_date)
        TextView date;

        @BindView(R.id.search_activity_avatar)
        NotificationAvatar avatar;

        @BindView(R.id.search_activity_desc)
        TextView desc;

        @BindView(R.id.search_activity_infos)
        TextView infos;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_item_layout)
        ViewGroup layout;

        @BindView(R.id.search_order_avatar)
        NotificationAvatar avatar;

        @BindView(R.id.search_order_desc)
        TextView desc;

        @BindView(R.id.search_order_info)
        TextView info;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OpportunityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_item_layout)
        ViewGroup layout;

        @BindView(R.id.search_opportunity_avatar)
        NotificationAvatar avatar;

        @BindView(R.id.search_opportunity_desc)
        TextView desc;

        @BindView(R.id.search_opportunity_info)
        TextView info;

        public OpportunityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_item_layout)
        ViewGroup layout;

        NotificationAvatar avatar;
        TextView contactName;
        TextView clientName;

        @BindView(R.id.search_contact_mail)
        TextView email;

        @BindView(R.id.search_contact_phone)
        TextView phone;

        @BindView(R.id.search_contact_statusbarview)
        StatusBarView statusBarView;

        @BindView(R.id.search_contact_markethistoryview)
        MarketHistoryView marketHistoryView;

        @BindView(R.id.inactive_holder)
        LinearLayout inactiveHolder;

        @BindView(R.id.background_view)
        View backgroundView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // findViewById returns null for an id absent from the layout, so unlike the bound
            // fields, these lookups do not fail at construction.
            avatar = itemView.findViewById(R.id.avatarImg);
            contactName = itemView.findViewById(R.id.contactName);
            clientName = itemView.findViewById(R.id.clientName);
        }

        /**
         * Inactive contacts get Background_C_100 and show inactiveHolder and backgroundView;
         * active ones get Background_A_100 with both views GONE. Each branch sets all three views
         * so a recycled holder does not keep the other state.
         */
        void changeContactNotActive(Context context, boolean active) {
            if (!active) {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_C_100));
                inactiveHolder.setVisibility(View.VISIBLE);
                backgroundView.setVisibility(View.VISIBLE);
            } else {
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
                inactiveHolder.setVisibility(View.GONE);
                backgroundView.setVisibility(View.GONE);
            }
        }
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.company_holder)
        ViewGroup layout;

        @BindView(R.id.company_label)
        TextView account;

        @BindView(R.id.arrow)
        View arrow;

        @BindView(R.id.avatar)
        NotificationAvatar avatar;

        @BindView(R.id.company_description)
        TextView description;

        @BindView(R.id.company_view_flag)
        CountryFlagView flagView;

        @SuppressWarnings("WeakerAccess")
        CompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder, not per bind. The arrow is hidden, the right padding is set to
            // item_horizontal_padding while the other sides are kept, and the avatar is resized to
            // the notification avatar holder dimensions.
            arrow.setVisibility(View.GONE);
            Resources res = itemView.getContext().getResources();
            layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(),
                    res.getDimensionPixelSize(R.dimen.item_horizontal_padding),
                    layout.getPaddingBottom());

            avatar.getLayoutParams().width = res.getDimensionPixelSize(R.dimen.notification_avatar_holder_width);
            avatar.getLayoutParams().height = res.getDimensionPixelSize(R.dimen.notification_avatar_holder_height);
            // Writing the LayoutParams fields alone does not schedule a new layout pass, so
            // requestLayout is what applies the new width and height.
            avatar.requestLayout();
        }
    }

    /**
     * Raised only from company rows, with the full list of users.
     */
    public interface OnAccountManagersClick {
        void onAccountManagersClick(List<User> userList);
    }

    /**
     * onItemClicked comes from company, contact, appointment, activity, order and opportunity
     * rows. The call and e-mail callbacks come only from contact rows, and onFetchMoreClicked only
     * from show-more rows. Header rows raise none.
     */
    public interface OnItemClickListener {
        void onItemClicked(int entityId, QuickSearchResult quickSearchResult);

        void onCallParticipantClick(String phone);

        void onEmailParticipantClick(String mail);

        void onFetchMoreClicked(QuickSearchResult.QuickSearchResultType quickSearchResultShowMore);

    }

}

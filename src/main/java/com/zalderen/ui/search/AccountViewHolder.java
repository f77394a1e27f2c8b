/*
 * Holds the views of one account row in the search results and fills them. ButterKnife.bind in the
 * constructor sets the annotated fields, so bind and changeCompanyNotActive can only run after
 * construction. bind writes only the account name, and changeCompanyNotActive switches the row
 * between an active and an inactive look.
 */
package com.zalderen.ui.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;

public class AccountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.search_item_layout)
    ViewGroup layout;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_status_bar_view)
    StatusBarView statusBarView;
    @BindView(R.id.account_city)
    TextView accountCity;
    @BindView(R.id.account_manager_avatar)
    NotificationAvatar avatar;
    @BindView(R.id.account_manager_count)
    TextView count;
    @BindView(R.id.country_flag_view)
    CountryFlagView countryFlagView;
    @BindView(R.id.inactive_holder)
    LinearLayout inactiveHolder;
    @BindView(R.id.search_account_avatar_layout)
    RelativeLayout searchAccountAvatarLayout;
    @BindView(R.id.background_view)
    View backgroundView;

    /**
     * Context kept from construction. bind uses it to resolve the highlight colour, while
     * changeCompanyNotActive takes its own context argument.
     */
    private Context context;

    AccountViewHolder(Context context, View item) {
        super(item);
        this.context = context;
        // Must follow super(item). It looks up every @BindView id inside item and throws if a
        // required one is missing or has the wrong type.
        ButterKnife.bind(this, item);
    }

    public void bind(SearchAdapter.Holder holder, String searchString) {
        // Only the name view is set here. Its text comes from Utils.highlightText, given the
        // search string, the account name and the Primary_main_100 colour.
        account.setText(Utils.highlightText(context, searchString, holder.account.getName(), R.color.Primary_main_100));
    }

    /**
     * Each branch sets the background and all three views, so a recycled row never keeps the other
     * state. Inactive uses Background_C_100, shows the inactive holder and background view, and
     * hides the avatar layout. Active does the reverse on Background_A_100.
     */
    void changeCompanyNotActive(Context context, boolean isActive) {
        if (!isActive) {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_C_100));
            inactiveHolder.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            searchAccountAvatarLayout.setVisibility(View.GONE);
        } else {
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_A_100));
            inactiveHolder.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
            searchAccountAvatarLayout.setVisibility(View.VISIBLE);
        }
    }


    public TextView getAccount() {
        return account;
    }
}

/*
 * Shows a paged list of accounts in a RecyclerView and asks the subclass for the next page when
 * the user scrolls near the end. The constructor hooks a scroll listener that sets the loading
 * flag and calls onLoadMore. Every data path (clear, update, add) goes through update(), which
 * redraws all rows and resets that flag so another page can be requested. onBindViewHolder fills
 * each row from the account's name, address, journey step and first user, and forwards avatar taps
 * to the registered AccountClickListener.
 */
package com.zalderen.ui.accounts_contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.User;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.custom_views.CustomRecyclerViewAdapter;
import com.zalderen.util.custom_views.NotificationAvatar;
import com.zalderen.util.font.FontUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AccountsAdapter extends CustomRecyclerViewAdapter<AccountsAdapter.ViewHolder>{

    /**
     * Stops the same page from being requested twice. It is set when onLoadMore fires and cleared
     * only by update(), so paging resumes only after one of the update methods has run.
     */
    private boolean loading = false;

    private final Context mContext;
    private final ArrayList<Account.Out.Data> accountsList;

    private AccountClickListener accountClickListener;

    public AccountsAdapter(Context context, RecyclerView recyclerView) {
        super();

        this.mContext = context;
        this.accountsList = new ArrayList<>();

        // The paging listener is attached only for a LinearLayoutManager, because the position
        // lookups below need one. With any other layout manager, onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    AccountsAdapter.this.onScrolled(dx, dy);
                    // if we scroll, not up, not moved / init
                    if (dy > 0){
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                        // Example: with 50 items loaded, 8 children laid out and the first visible
                        // at position 42, 8 + 42 = 50 reaches the total, so onLoadMore receives
                        // 50.
                        if (!loading && (visibleItemCount + firstVisibleItem) >= totalItemCount){
                            loading = true;
                            onLoadMore(totalItemCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Account.Out.Data account = this.accountsList.get(position);
        // A null or empty name falls back to the no_name string, shown in a different font so it
        // is not mistaken for a real name.
        if (!TextUtils.isEmpty(account.getName())) {
            holder.account.setText(account.getName());
            FontUtil.applyFont(mContext, holder.account, "fonts/Inter-Medium.ttf");
        } else {
            holder.account.setText(mContext.getString(R.string.no_name));
            FontUtil.applyFont(mContext, holder.account, "fonts/Inter-Regular.ttf", true);
        }

        Account.Address address = AppUtils.getAddress(account.getAddresses());

        // The flag shows only when the chosen address has a country. The description's left
        // padding is set in both branches because a recycled row keeps the padding left from its
        // previous account.
        if(address != null && !TextUtils.isEmpty(address.getCountry())) {
            holder.flagView.bindCountry(address.getCountry());
            holder.flagView.setVisibility(View.VISIBLE);

            holder.description.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.item_adjacent_spacing), 
                    holder.description.getPaddingTop(), holder.description.getPaddingRight(), holder.description.getPaddingBottom());
        }
        else{
            holder.flagView.setVisibility(View.GONE);

            holder.description.setPadding(0,
                    holder.description.getPaddingTop(), holder.description.getPaddingRight(), holder.description.getPaddingBottom());
        }

        String journey = AppUtils.resolveJourneyByKey(account.getJourneyStep(), mContext);

        // The description reads as the city, a middle dot, then the resolved journey-step text.
        holder.description.setText(AppUtils.getCompanyCity(mContext, address).concat(mContext.getString(R.string.middle_dot_with_spacing)).concat(journey));

        // Only the first user's initials are drawn, but a tap passes the whole user list. The else
        // branch removes the listener so a recycled row does not keep the previous account's
        // click, and INVISIBLE keeps the avatar's space so rows stay aligned.
        if (!AppUtils.isNullOrEmpty(account.getUsers())) {
            holder.avatar.setupWithInitials(account.getUsers().get(0).getName(), mContext.getResources().getDimensionPixelSize(R.dimen.user_avatar_size));
            holder.avatar.setOnClickListener((view -> accountClickListener.onAccountManagersClick(account.getUsers())));
            holder.avatar.setVisibility(View.VISIBLE);
        } else {
            holder.avatar.setOnClickListener(null);
            holder.avatar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return accountsList.size();
    }

    public int getIdAt(int position) {
        return this.accountsList.get(position).getId();
    }

    public Account.Out.Data getItemAt(int position) {
        return this.accountsList.get(position);
    }

    /**
     * Clearing also goes through update(), so the loading flag is reset along with the list.
     */
    public void clear(){
        this.accountsList.clear();
        update();
    }

    public void update(){
        notifyDataSetChanged();
        loading = false;
    }

    /**
     * Replaces the whole list, whereas add() appends one page to the end.
     */
    public void update(ArrayList<Account.Out.Data> list){
        this.accountsList.clear();
        this.accountsList.addAll(list);
        update();
    }

    public void add(ArrayList<Account.Out.Data> list){
        this.accountsList.addAll(list);
        update();
    }

    /**
     * Called from the scroll callback at most once per loading cycle, with the current item count.
     */
    public abstract void onLoadMore(int totalItemCount);

    /**
     * Receives every scroll delta before the paging check, including upward and sideways moves.
     */
    public abstract void onScrolled(int dx, int dy);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_holder) ViewGroup layout;
        @BindView(R.id.company_label) TextView account;
        @BindView(R.id.company_description) TextView description;
        @BindView(R.id.avatar) NotificationAvatar avatar;
        @BindView(R.id.company_view_flag) CountryFlagView flagView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setAccountClickListener(AccountClickListener accountClickListener){
        this.accountClickListener = accountClickListener;
    }

    public void removeAccountClickListener(){
        this.accountClickListener = null;
    }

    /**
     * Implemented by the screen that owns the adapter, which is set through
     * setAccountClickListener.
     */
    public interface AccountClickListener{
        void onAccountManagersClick(List<User> users);
    }
}

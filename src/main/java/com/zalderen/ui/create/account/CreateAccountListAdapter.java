/*
 * Builds the rows of a company search screen in a RecyclerView. It mixes group headers, load-more
 * rows, existing Zalderen accounts, prospecting companies and Bisnode companies in one flat list.
 * The caller replaces the whole list through add. It marks a source as loading through setLoading
 * and removeLoading, and each tap is passed on to CreateAccountCallback. The addedCompanies map,
 * from DUNS number to company id, decides whether a Bisnode row offers add or update. The isUpdate
 * and isFromCompanyDetails flags force the update path. setZalderenList must run before
 * setBisnodeList, or the Bisnode entries get no merged data.
 */
package com.zalderen.ui.create.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.AccountSourceItem;
import com.zalderen.data.model.BisnodeAccount;
import com.zalderen.data.model.StandardField;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.NumberFormatUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.CreateAccountCallback;
import com.zalderen.util.font.FontUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Flattens headers, progress rows and accounts from several sources into one list. Each row's view
 * type comes from its class and account type: 100 header, 1 Zalderen account, 3 Zalderen prospecting
 * account, 200 load-more row, 2 anything else. The item casts in onBindViewHolder rely on these
 * codes.
 */
public class CreateAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Prospecting companies whose status code is below this value are drawn as inactive. For
     * example, a code of 150 is inactive and 200 is active.
     */
    private static final int STATUS_CODE_ACTIVE_COMPANY = 200;
    /**
     * The flat list that is actually shown. add replaces its contents, and getAccountsList hands
     * out this same list object.
     */
    private List<AccountSourceItem> accountsList;
    /**
     * Filled only when the prospecting header is bound, and read by the country dialog.
     */
    private List<String> sortOptions;
    private List<StandardField> staticValueList;
    private FeaturesHelper featuresHelper;
    private List<Account.Out.Data> zalderenList;
    private List<Account.Out.Data> zalderenProspectingList;
    private List<BisnodeAccount> bisnodeList;
    private HashMap<String, Boolean> bisnodeExists;
    /**
     * The caller's own map from DUNS number to the id of a company already in Zalderen. It may be
     * null, which accountExists allows for.
     */
    private HashMap<String, Integer> addedCompanies;
    /**
     * Set through setUpdate. When true, every Bisnode row takes the update path and gets
     * companyDetailsId as its id.
     */
    private boolean isUpdate;
    /**
     * Id given to update callbacks in place of a matched id when the screen works on one company's
     * details.
     */
    private int companyDetailsId;
    private boolean isFromCompanyDetails;

    private Context context;
    private CreateAccountCallback createAccountCallback;
    /**
     * Maps a source id to whether its load-more row shows progress. A source missing from the map
     * counts as not loading.
     */
    private HashMap<Integer, Boolean> loading;

    public CreateAccountListAdapter(Context context, HashMap<String, Integer> addedCompanies, CreateAccountCallback createAccountCallback, List<StandardField> staticValueList, int companyDetailsId, boolean isFromCompanyDetails) {
        this.context = context;
        this.accountsList = new ArrayList<>();
        this.zalderenList = new ArrayList<>();
        this.zalderenProspectingList = new ArrayList<>();
        this.bisnodeList = new ArrayList<>();
        this.bisnodeExists = new HashMap<>();
        this.addedCompanies = addedCompanies;
        this.loading = new HashMap<>();
        this.createAccountCallback = createAccountCallback;
        this.staticValueList = staticValueList;
        this.companyDetailsId = companyDetailsId;
        this.isFromCompanyDetails = isFromCompanyDetails;
        // Feature flags are read from the stored metadata once, when the adapter is built.
        featuresHelper = new FeaturesHelper(App.getInstance().getSharedPreferenceManager().getMetadata());
    }

    // Shows a dialog for choosing the prospecting country
    private final View.OnClickListener prospectingDialogClickListener = view -> {
        // The chosen index is saved first. It is then read back to look up the ProspectingType, so
        // the callback receives the localized country name of the new choice.
        DialogHelper.showSingleChoiceDialog((AppCompatActivity) context, context.getString(R.string.choose_prospecting_country), new ArrayList<>(sortOptions), App.getInstance().getSharedPreferenceManager().getProspectingCountryPosition(), (index1, selectedTypeName) -> {
            App.getInstance().getSharedPreferenceManager().setProspectingCountryPosition(index1);
            ProspectingType type = findProspectingTypeByPosition(App.getInstance().getSharedPreferenceManager().getProspectingCountryPosition());
            createAccountCallback.onProspectingCountrySwitch(this.context.getResources().getString(type.getProspectingCountry()));
        });
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 2 and 3 both fall to the default branch, so Bisnode rows and prospecting rows
        // share BisnodeItemViewHolder.
        switch (viewType) {
            case 1:
                return new ZalderenListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_company, parent, false));

            case 100:
                return new AccountHeaderListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.account_group_header, parent, false));

            case 200:
                return new AccountProgressListViewHolder(context, LayoutInflater.from(context).inflate(R.layout.account_group_progress, parent, false));

            default:
                return new BisnodeItemViewHolder(LayoutInflater.from(context).inflate(R.layout.bisnode_account_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item at this position has the class that getItemViewType used to pick the view type,
        // and each cast below depends on that match.
        AccountSourceItem item = accountsList.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                bindZalderenHolder((Account.Out.Data) item, (ZalderenListViewHolder) holder);
                break;
            case 100:
                bindGroupHeader((AccountGroupHeader)item, (AccountHeaderListViewHolder)holder);
                break;
            case 200:
                bindGroupProgress((AccountGroupProgress)item, (AccountProgressListViewHolder)holder);
                break;
            case 3:
                bindZalderenProspectingHolder((Account.Out.Data) item, (BisnodeItemViewHolder) holder);
                break;
            default:
                bindBisnodeHolder((BisnodeAccount) item, (BisnodeItemViewHolder) holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return accountsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested first. An Account.Out.Data gets type 1 or 3 only when its account
        // type matches one of the two Zalderen sources.
        if(accountsList.get(position) instanceof AccountGroupHeader){
            return 100;
        } else if (accountsList.get(position) instanceof Account.Out.Data && ((Account.Out.Data) accountsList.get(position)).getAccountType().equals(Account.AccountType.ZALDEREN_SOURCE)) {
            return 1;
        } else if (accountsList.get(position) instanceof Account.Out.Data && ((Account.Out.Data) accountsList.get(position)).getAccountType().equals(Account.AccountType.ZALDEREN_PROSPECTING_SOURCE)) {
            return 3;
        } else if (accountsList.get(position) instanceof AccountGroupProgress) {
            return 200;
        } else {
            return 2;
        }
    }

    /**
     * Replaces the whole content rather than appending. The item references are copied into the
     * adapter's own list, and every row is redrawn.
     */
    public void add(List<AccountSourceItem> accounts){
        this.accountsList.clear();
        this.accountsList.addAll(accounts);
        notifyDataSetChanged();
    }

    /**
     * Headers are identified by their localized label text. The country picker appears only under
     * the prospecting header, and only when both the GB and the Swedish prospecting flags are on.
     * Otherwise it is set to GONE, so a recycled header does not keep it.
     */
    private void bindGroupHeader(AccountGroupHeader accountGroupHeader, AccountHeaderListViewHolder accountHeaderListViewHolder) {
        accountHeaderListViewHolder.title.setText(accountGroupHeader.getLabel());
        if (accountGroupHeader.getLabel().equalsIgnoreCase(context.getString(R.string.zalderen_prospecting)) && featuresHelper.isZalderenProspectingGbEnabled() && featuresHelper.isZalderenProspectingSwedishEnabled()) {
             accountHeaderListViewHolder.prospectingHolder.setVisibility(View.VISIBLE);
            ProspectingType type = findProspectingTypeByPosition(App.getInstance().getSharedPreferenceManager().getProspectingCountryPosition());
            accountHeaderListViewHolder.ivCountry.setBackgroundResource(type.getIcon());
            accountHeaderListViewHolder.tvCountry.setText(type.getCountryNameLocalized());
            sortOptions = Arrays.asList(context.getResources().getStringArray(R.array.prospecting_countries_list));
            accountHeaderListViewHolder.prospectingHolder.setOnClickListener(prospectingDialogClickListener);
        } else {
            accountHeaderListViewHolder.prospectingHolder.setVisibility(View.GONE);
        }
    }

    /**
     * The stored position is an index into the declaration order of ProspectingType. It must lie
     * between 0 and values().length - 1, or the array access throws.
     */
    private ProspectingType findProspectingTypeByPosition(int currentPosition) {
            return ProspectingType.values()[currentPosition];
    }

    private void bindGroupProgress(AccountGroupProgress accountGroupProgress, AccountProgressListViewHolder accountProgressListViewHolder) {
        // The containsKey check comes before the unboxing get, because get returns null for a
        // source that was never passed to setLoading or removeLoading.
        accountProgressListViewHolder.showProgress(loading.containsKey(accountGroupProgress.getSource()) && loading.get(accountGroupProgress.getSource()));
        accountProgressListViewHolder.itemView.setOnClickListener(view -> {
            // The tap asks for the next page of that row's source. It fires whether or not a load
            // is already running.
            createAccountCallback.onLoadMore(accountGroupProgress.getSource());
        });
    }

    private void bindZalderenHolder(Account.Out.Data account, ZalderenListViewHolder holder) {
        // An empty or null name shows the no_name text in the regular font. A real name uses the
        // medium font.
        if (!TextUtils.isEmpty(account.getName())) {
            holder.account.setText(account.getName());
            FontUtil.applyFont(context, holder.account, "fonts/Inter-Medium.ttf");
        } else {
            holder.account.setText(context.getString(R.string.no_name));
            FontUtil.applyFont(context, holder.account, "fonts/Inter-Regular.ttf", true);
        }

        Account.Address address = AppUtils.getAddress(account.getAddresses());
        // With a country, the flag is shown and the description is indented by
        // item_adjacent_spacing. Without one, the left padding is reset to 0, so a recycled row
        // does not keep the indent.
        if (address != null && !TextUtils.isEmpty(address.getCountry())) {
            holder.flagView.bindCountry(address.getCountry());

            holder.flagView.setVisibility(View.VISIBLE);
            holder.description.setPadding(context.getResources().getDimensionPixelSize(R.dimen.item_adjacent_spacing),
                    holder.description.getPaddingTop(),
                    holder.description.getPaddingRight(),
                    holder.description.getPaddingBottom());
        } else {
            holder.flagView.setVisibility(View.GONE);
            holder.description.setPadding(0, holder.description.getPaddingTop(), holder.description.getPaddingRight(), holder.description.getPaddingBottom());
        }

        String journeyText = AppUtils.resolveJourneyByKey(account.getJourneyStep(), context);

        // The description reads city, then the middle_dot_with_spacing string, then the resolved
        // journey step.
        holder.description.setText(AppUtils.getCompanyCity(context, address)
                .concat(context.getString(R.string.middle_dot_with_spacing))
                .concat(journeyText));

        if (!AppUtils.isNullOrEmpty(account.getUsers())) {
            // The avatar shows the initials of the first user only. A tap hands the whole user
            // list to the callback.
            holder.avatar.setupWithInitials(account.getUsers().get(0).getName(), context.getResources().getDimensionPixelSize(R.dimen.user_avatar_size));
            holder.avatar.setOnClickListener(view -> {
                createAccountCallback.onAccountManagersClick(account.getUsers());
            });
            holder.avatar.setVisibility(View.VISIBLE);
        } else {
            // A recycled row would otherwise keep the previous account's initials and managers.
            holder.avatar.setOnClickListener(null);
            holder.avatar.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            createAccountCallback.showAccount(account, false);
        });
    }

    private void bindZalderenProspectingHolder(Account.Out.Data account, BisnodeItemViewHolder holder) {
        holder.name.setText(account.getName());
        // Uses the SNI code when it is present, and otherwise the UK SIC code. Either one is
        // turned into text through staticValueList.
        holder.desc.setText(account.getSniCode() != null ?
                Utils.filterCorrectSniTextByCode(staticValueList, account.getSniCode()) :
                Utils.filterCorrectSniTextByCode(staticValueList, account.getUkSicCode()));
        // Country and town each use the postal value first, then the registered value, and an
        // empty string when both are null.
        holder.flagView.bindCountry(account.getPostCountry() != null ?
                account.getPostCountry() :
                account.getRegisteredCountry() != null ? account.getRegisteredCountry() : "" );
        holder.location.setText(account.getPostTown() != null ?
                account.getPostTown() :
                account.getRegisteredTown() != null ? account.getRegisteredTown() : "" );
        holder.numEmployees.setText(NumberFormatUtils.formatValue(account.getNoEmployees(), AppUtils.getDefaultLocaleString(), false));
        // Currency follows the same postal-then-registered choice, but with no empty-string
        // fallback.
        String currency = AppUtils.fetchCurrencyBasedOnCountry(account.getPostCountry() != null ?
                account.getPostCountry() :
                account.getRegisteredCountry());
        // The formatted number has its spaces removed before empty_space and the currency are
        // appended. For example, a formatted "1 200 000" becomes "1200000".
        holder.revenue.setText(NumberFormatUtils.formatValue(account.getRevenue(), AppUtils.getDefaultLocaleString(), false).replace(" ", "")
                .concat(context.getString(R.string.empty_space))
                .concat(currency));

        Account.MatchInZalderen result = account.getMatchInZalderen();
        // A non-null match in Zalderen means the company is already added.
        final boolean alreadyAdded = result != null;

        if (alreadyAdded) {
            holder.alreadyAdded.setVisibility(View.VISIBLE);
        } else {
            holder.alreadyAdded.setVisibility(View.GONE);
        }

        holder.addToZalderen.setVisibility(View.VISIBLE);
        // The button reads update_data when the company is already added or the screen came from
        // company details. Otherwise it reads add_to_zalderen.
        holder.addToZalderen.setText(alreadyAdded || isFromCompanyDetails ? context.getString(R.string.update_data) : context.getString(R.string.add_to_zalderen));
        // Tapping the row opens the account only when it is already added. For other rows the
        // listener does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (alreadyAdded) {
                createAccountCallback.showAccount(account, false);
            }
        });

        // The button action follows the same condition as the text above: buy for a new company,
        // update otherwise.
        if (!alreadyAdded && !isFromCompanyDetails) {
            buyZalderenProspectingCompany(account, holder);
        } else {
            updateZalderenProspectingCompany(account, holder);
        }

        // Status codes below 200 mark a prospecting company as inactive. These three lines must
        // stay after the button setup above, because they override the addToZalderen visibility set
        // there.
        final boolean isInactive = account.getStatusCode() < STATUS_CODE_ACTIVE_COMPANY;
        holder.backgroundView.setVisibility(isInactive ? View.VISIBLE : View.GONE);
        holder.inactiveHolder.setVisibility(isInactive ? View.VISIBLE : View.GONE);
        holder.addToZalderen.setVisibility(isInactive ? View.GONE : View.VISIBLE);
    }

    private void bindBisnodeHolder(BisnodeAccount account, BisnodeItemViewHolder holder) {
        holder.name.setText(account.getName());
        holder.desc.setText(account.getSniText());
        holder.flagView.bindCountry(account.getCountry());
        // A null city shows as an empty string.
        holder.location.setText(account.getCity() != null ? account.getCity() : "" );
        // Turnover is multiplied by 1000 before formatting. A turnover of 250 is shown as the
        // formatted value of 250000.
        BigInteger bigInt = new BigInteger(Long.toString(account.getTurnover() * 1000L));
        String currency = AppUtils.fetchCurrencyBasedOnCountry(account.getCountry());
        holder.revenue.setText(NumberFormatUtils.formatValue(bigInt.doubleValue(), AppUtils.getDefaultLocaleString(), false).replace(" ", "")
                .concat(context.getString(R.string.empty_space))
                .concat(currency));

        holder.numEmployees.setText(NumberFormatUtils.formatValue(account.getNoOfEmployeesExact(), AppUtils.getDefaultLocaleString(), false));

        // Update mode skips the addedCompanies check, so every row gets the update button.
        if (isUpdate) {
            bindBisnodeUpdateCompanyInfo(account, holder);
        }
        else {
            bindBisnodeAddCompanyInfo(account, holder);
        }

        // The overlay covers inactive companies and is hidden for active ones.
        holder.backgroundView.setVisibility(
                account.isActive() ? View.GONE : View.VISIBLE
        );
    }

    private void bindBisnodeAddCompanyInfo(BisnodeAccount account, BisnodeItemViewHolder holder) {
        // A company already in Zalderen (by DUNS) shows the update button if active and only the
        // label if inactive. Tapping the row opens the existing company.
        if (accountExists(account.getDunsNo())) {
            if (account.isActive()) {
                bindBisnodeUpdateCompanyInfo(account, holder);
            }
            else {
                holder.addToZalderen.setVisibility(View.GONE);
                holder.alreadyAdded.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(view -> {
                createAccountCallback.onShowCompany(addedCompanies.get(account.getDunsNo()));
            });
            // Existing companies get the Background_B_100 colour. New ones are reset to white
            // below, so a recycled row does not keep the grey.
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.Background_B_100));
        }
        else {
            holder.addToZalderen.setVisibility(View.VISIBLE);
            holder.alreadyAdded.setVisibility(View.GONE);
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.addToZalderen.setOnClickListener(view -> createAccountCallback.addCompanyFromBisnode(account));
            // Rows for new companies clear any tap listener left from a previous binding.
            holder.itemView.setOnClickListener(null);
        }
        // The label text is set on both branches. The inactive wording appears whenever
        // account.isActive() is false.
        holder.alreadyAdded.setText(account.isActive() ? context.getString(R.string.already_added_to_zalderen) : context.getString(R.string.already_added_to_zalderen_inactive));
    }

    private void bindBisnodeUpdateCompanyInfo(BisnodeAccount account, BisnodeItemViewHolder holder) {
        holder.addToZalderen.setVisibility(View.VISIBLE);
        holder.alreadyAdded.setVisibility(View.GONE);
        holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Changes the account itself: the company details id (in update mode) or the id of the
        // company already added with this DUNS number is set before the buy callback receives it.
        account.setId(isUpdate ? companyDetailsId : addedCompanies.get(account.getDunsNo()));
        holder.addToZalderen.setOnClickListener(view -> createAccountCallback.buyCompanyInfoFromBisnode(account));
        if (isUpdate) {
            // In update mode the row itself is not tappable. Only the button acts.
            holder.itemView.setOnClickListener(null);
        }
        else {
            holder.itemView.setOnClickListener(view -> {
                createAccountCallback.onShowCompany(addedCompanies.get(account.getDunsNo()));
            });
        }
        // The text is set on every bind, because the holder may have shown add_to_zalderen before.
        holder.addToZalderen.setText(R.string.update_data);
    }

    private void updateZalderenProspectingCompany(Account.Out.Data account, BisnodeItemViewHolder holder) {
        // This runs only when the company is already added or the screen was opened from company
        // details. So when isFromCompanyDetails is false, getMatchInZalderen() is non-null here.
        holder.addToZalderen.setOnClickListener(v -> createAccountCallback.updateZalderenProspectingCompany(account, isFromCompanyDetails ? companyDetailsId : account.getMatchInZalderen().getId()));
    }

    /**
     * Unlocks uspales prospecting for selected company
     * @param account - selected company
     * @param holder
     */
    private void buyZalderenProspectingCompany(Account.Out.Data account, BisnodeItemViewHolder holder) {
        holder.addToZalderen.setOnClickListener(v -> {
            // The custom values list on the account object is replaced with an empty one each time
            // before the buy callback receives it.
            account.setAccountCustomValuesList(new ArrayList<>());
            createAccountCallback.buyZalderenProspectingCompany(account);
        });
    }

    public void setLoading(int source) {
        // Stores true rather than toggling. Every row is redrawn so the matching progress row
        // picks up the change.
        loading.put(source, true);
        notifyDataSetChanged();
    }

    public void removeLoading(int source) {
        // Stores false instead of removing the key. For bindGroupProgress both mean "not loading".
        loading.put(source, false);
        notifyDataSetChanged();
    }

    public void setZalderenList(List<Account.Out.Data> zalderenList){
        // A null argument is ignored and the previous list is kept. Otherwise the contents are
        // copied into the adapter's own list.
        if(zalderenList != null) {
            this.zalderenList.clear();
            this.zalderenList.addAll(zalderenList);
        }
    }

    public void setZalderenProspectingList(List<Account.Out.Data> zalderenList){
        // Same as setZalderenList: null keeps the old prospecting list.
        if(zalderenList != null) {
            this.zalderenProspectingList.clear();
            this.zalderenProspectingList.addAll(zalderenList);
        }
    }

    /**
     * Fills in id, active flag and currency on Bisnode entries whose id matches an Zalderen account
     * and whose DUNS numbers are equal, ignoring case, with both non-empty. The entries are
     * changed in place, so the caller's objects change too. The Zalderen list must be set first, or
     * no merge happens.
     */
    public void setBisnodeList(List<BisnodeAccount> mAccListInfo){
        if(mAccListInfo != null) {
            this.bisnodeList.clear();
            // bisnodeList holds the same objects as mAccListInfo, so the merge below also shows in
            // the adapter's copy.
            this.bisnodeList.addAll(mAccListInfo);

            if(!AppUtils.isNullOrEmpty(zalderenList)) {
                // The Zalderen accounts are keyed by id, so each Bisnode entry is matched by one
                // lookup. For example, Bisnode id 42 matches Zalderen id 42, and the merge happens
                // only if both DUNS numbers are, say, "123456789".
                HashMap<Integer, Account.Out.Data> zalderenListHashMap = getZalderenListHashMap();
                for (int i=0; i<mAccListInfo.size(); i++) {
                    String dunsBisnodeNr = mAccListInfo.get(i).getDunsNo();
                    if (zalderenListHashMap.containsKey(mAccListInfo.get(i).getId())) {
                        Account.Out.Data zalderenAccount = zalderenListHashMap.get(mAccListInfo.get(i).getId());
                        String dunsNo = zalderenAccount.getDunsNo();
                        if (!TextUtils.isEmpty(dunsNo) && !TextUtils.isEmpty(dunsBisnodeNr) && dunsNo.equalsIgnoreCase(dunsBisnodeNr)) {
                            mAccListInfo.get(i).setId(zalderenAccount.getId());
                            mAccListInfo.get(i).setActive(zalderenAccount.isActive());
                            mAccListInfo.get(i).setCurrency(zalderenAccount.getCurrency());
                        }
                    }
                }
            }
        }
    }

    /**
     * When two accounts share an id, the later one in zalderenList overwrites the earlier one in
     * the map.
     */
    private HashMap<Integer, Account.Out.Data> getZalderenListHashMap() {
        HashMap<Integer, Account.Out.Data> listHashMap = new HashMap<>();
        if(!AppUtils.isNullOrEmpty(zalderenList)) {
            for (Account.Out.Data item: zalderenList) {
                listHashMap.put(item.getId(), item);
            }
        }
        return listHashMap;
    }

    private boolean accountExists(String dunsNo) {
        // A null map, or a DUNS number that is absent, counts as not existing.
        return addedCompanies != null && addedCompanies.containsKey(dunsNo);
    }

    public void setBisnodeExists(String orgNumber, boolean exists) {
        // Keyed by organisation number, and every row is redrawn after the change.
        bisnodeExists.put(orgNumber, exists);
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when no header carries the bisnode_nordic label, which cannot be told apart from a
     * header that really sits at the top.
     */
    public int getBisnodeHeaderPosition() {
        for(int i=0; i<accountsList.size(); i++){
            if(accountsList.get(i) instanceof AccountGroupHeader && ((AccountGroupHeader)accountsList.get(i)).getLabel().equalsIgnoreCase(context.getString(R.string.bisnode_nordic))) {
               return i;
            }
        }
        return 0;
    }

    /**
     * Like getBisnodeHeaderPosition, but it looks for the zalderen_prospecting label and also
     * falls back to 0.
     */
    public int getZalderenProspectingHeaderPosition() {
        for(int i=0; i<accountsList.size(); i++){
            if(accountsList.get(i) instanceof AccountGroupHeader && ((AccountGroupHeader)accountsList.get(i)).getLabel().equalsIgnoreCase(context.getString(R.string.zalderen_prospecting))) {
                return i;
            }
        }
        return 0;
    }

    public List<AccountSourceItem> getAccountsList() {
        // Returns the live list. Changing it without a notify call leaves the RecyclerView out of
        // step.
        return accountsList;
    }

    public HashMap<String, Boolean> getBisnodeExists() {
        return bisnodeExists;
    }

    public void setUpdate(boolean update) {
        // Does not redraw. The flag takes effect the next time a Bisnode row is bound.
        isUpdate = update;
    }
}

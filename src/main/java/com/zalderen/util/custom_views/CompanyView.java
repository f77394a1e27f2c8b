/*
 * Shows a company card: name, first-address city with a country flag, an industry line, a status
 * bar, up to three account-manager avatars with an overflow count, a score, a journey step and
 * marketing-history flags. Data arrives in one of two ways. It is passed straight to a bindData
 * overload, or it is requested by id through the presenter, which answers in onCompanyData. The
 * industry line may need one or more further asynchronous presenter lookups that try SNI, then
 * SIC, then NAICS codes. API errors are logged to analytics and shown as a toast.
 */
package com.zalderen.util.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Account;
import com.zalderen.data.model.ApiError;
import com.zalderen.data.model.LeadModel;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.managers.MixpanelManager;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.base.BaseActivity;
import com.zalderen.ui.company.company_view.CompanyViewPresenter;
import com.zalderen.ui.company.company_view.ICompanyView;
import com.zalderen.ui.company.company_view.ICompanyViewInteractor;
import com.zalderen.ui.leads.CountryFlagView;
import com.zalderen.ui.leads.MarketHistoryView;
import com.zalderen.ui.leads.StatusBarView;
import com.zalderen.util.AppUtils;
import com.zalderen.util.Utils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class CompanyView extends LinearLayout implements ICompanyView {
    @Inject
    CompanyViewPresenter<ICompanyView, ICompanyViewInteractor> companyViewPresenter;
    @Inject
    MixpanelManager mixpanelManager;
    @BindView(R.id.company_view_flag)
    CountryFlagView flagView;
    @BindView(R.id.flag_city)
    TextView flagCity;
    @BindView(R.id.company_holder)
    RelativeLayout companyHolder;
    @BindView(R.id.company_view_name)
    CustomTextView companyName;
    @BindView(R.id.company_view_desc)
    RegularTextView companyDesc;
    @BindView(R.id.company_view_show_company)
    TextView companyViewShowCompany;
    @BindView(R.id.score_content)
    TextView scoreContent;
    @BindView(R.id.score_label)
    TextView scoreLabel;
    @BindView((R.id.plus_managers))
    TextView plusManagers;
    @BindView(R.id.journey_label)
    TextView journeyLabel;
    @BindView(R.id.journey_content)
    TextView journeyContent;
    @BindView(R.id.journey_dot)
    TextView journeyDot;
    @BindView(R.id.dot_holder)
    View dotHolder;
    @BindView(R.id.journey_holder)
    RelativeLayout journeyHolder;
    @BindView(R.id.account_managers_label)
    TextView accountManagersLabel;
    @BindView(R.id.account_managers_holder)
    ViewGroup accountManagersHolder;
    @BindView(R.id.company_view_marketing_history)
    MarketHistoryView marketHistoryView;
    @BindView(R.id.company_view_status_bar)
    StatusBarView statusBarView;
    @BindView(R.id.tv_buy_and_add_to_zalderen)
    TextView tvBuyAndAddToZalderen;

    @BindView(R.id.first_account_manager)
    NotificationAvatar firstAccountManager;
    @BindView(R.id.second_account_manager)
    NotificationAvatar secondAccountManager;
    @BindView(R.id.third_account_manager)
    NotificationAvatar thirdAccountManager;
    /**
     * These three colors are read from XML attributes in readArgs and applied in bindColors. When
     * the view is built without attributes they stay 0, and bindColors applies 0.
     */
    private int companyBackgroundColor;
    private int companyNameTextColor;
    private int companyDescriptionTextColor;
    private Context context;
    /**
     * There are three avatar slots; users beyond this count are shown only as a number in
     * plusManagers.
     */
    private static final int MAX_ACCOUNT_MANAGERS_INITIALS_SHOWN = 3;
    /**
     * Set by bindIndustryField and onCompanyData, and read later by the asynchronous industry
     * fallback in onSingleStandardFieldFetched.
     */
    private Account.Out.Data account;
    /**
     * Created once from the metadata seen on the first bindIndustryField call and reused on every
     * later call.
     */
    private FeaturesHelper featuresHelper;

    /**
     * Positions in the users list for the second and third avatar slots; the first slot reads
     * index 0 directly.
     */
    private static final int THIRD_ACCOUNT_MANAGER_INDEX = 2;
    private static final int SECOND_ACCOUNT_MANAGER_INDEX= 1;
    private OnCompanyViewLoadedCallback onCompanyViewLoaded;
    /**
     * Read once in init; used only to put the user id into the error analytics event.
     */
    private Self.Out.Data self;

    public interface OnCompanyViewLoadedCallback {
        void onCompanyLoadedCallback();
    }

    public CompanyView(Context context) {
        super(context);
        init(context, null);
    }

    public CompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the labels and values listed here turn black; companyName and companyDesc keep the
     * colors set by bindColors and the industry setters.
     */
    public void changeTextColors(){
        flagCity.setTextColor(getResources().getColor(R.color.black));
        journeyContent.setTextColor(getResources().getColor(R.color.black));
        journeyLabel.setTextColor(getResources().getColor(R.color.black));
        plusManagers.setTextColor(getResources().getColor(R.color.black));
        accountManagersLabel.setTextColor(getResources().getColor(R.color.black));
        scoreContent.setTextColor(getResources().getColor(R.color.black));
        scoreLabel.setTextColor(getResources().getColor(R.color.black));
    }

    private void init(Context context, AttributeSet attrs) {
        ((BaseActivity) context).getActivityComponent().inject(this);
        companyViewPresenter.onAttach(this);
        // The layout must be inflated before ButterKnife.bind, which looks up the bound child
        // views by id inside this view.
        inflate(context, R.layout.company_view, this);

        // Runs before bindColors so that the color fields hold their final values when they are
        // applied.
        readArgs(attrs);
        this.context = context;
        ButterKnife.bind(this);
        bindColors();
        this.self = App.getInstance().getSharedPreferenceManager().getSelf();
        dotHolder.setVisibility(VISIBLE);
        journeyLabel.setVisibility(VISIBLE);
    }


    /**
     * Asynchronous: the presenter fetches the account, and the result is bound when onCompanyData
     * is called.
     */
    public void bindWithId(int companyId){
        companyViewPresenter.fetchAccount(companyId);
    }

    public void bindIndustryField(Account.Out.Data account) {
        // INVISIBLE keeps the line's space while the text is blank; every path below, now or in a
        // later callback, makes it VISIBLE again.
        companyDesc.setVisibility(INVISIBLE);
        this.account = account;
        Metadata_ metadata_ = companyViewPresenter.getMetadata();
        if (featuresHelper == null) {
            featuresHelper = new FeaturesHelper(metadata_);
        }
        // The metadata and its params must be non-null here, otherwise this line throws.
        boolean hasMigratedCustomFields = metadata_.getData().getParams().isHasMigratedCustomFields();
        boolean isSniFieldActive = featuresHelper.isClientFieldActive("SniCode");
        // With migrated fields, the first code that is both active and non-empty is looked up, in
        // the order SNI, SIC, NAICS. For example, if SNI is inactive and SIC is active with a
        // value, only sicCode is fetched. If that lookup returns empty,
        // onSingleStandardFieldFetched carries on with NAICS.
        if (hasMigratedCustomFields) {
            if (isSniFieldActive && !TextUtils.isEmpty(account.getSniCode())) {
                companyViewPresenter.fetchSingleStandardValue("sniCode", Utils.getCurrentLocale(getContext()), account.getSniCode());
            } else {
                if (featuresHelper.isClientFieldActive("SicCode") && !TextUtils.isEmpty(account.getSicCode())) {
                    companyViewPresenter.fetchSingleStandardValue("sicCode", Utils.getCurrentLocale(getContext()), account.getSicCode());
                } else {
                    if (featuresHelper.isClientFieldActive("NaicsCode") && !TextUtils.isEmpty(account.getNaicsCode())) {
                        companyViewPresenter.fetchSingleStandardValue("naicsCode", Utils.getCurrentLocale(getContext()), account.getNaicsCode());
                    } else {
                        setUnknownIndustry();
                    }
                }
            }

        } else {
            // Without migrated fields, the industry is the line-of-business text taken directly
            // from the profile data; a missing profile or empty text gives the unknown
            // placeholder.
            if ((account.getSoliditet() != null) && (account.getSoliditet().getProfileData() != null)) {
                String industry = account.getSoliditet().getProfileData().getPrimaryLineOfBusinessText();
                if (!TextUtils.isEmpty(industry)) {
                    setIndustry(industry);
                } else {
                    setUnknownIndustry();
                }
            } else {
                setUnknownIndustry();
            }
        }
    }

    /**
     * Styled attributes are read by their index within the CompanyView styleable, so these indexes
     * must follow the attribute order it declares. Any attribute that is absent falls back to a
     * color resource.
     */
    private void readArgs (AttributeSet attrs){
        if (attrs == null)
            return;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CompanyView);
        companyBackgroundColor = attributes.getColor(0, getResources().getColor(R.color.Background_A_100));
        companyNameTextColor = attributes.getColor(4, getResources().getColor(R.color.Background_K_100));
        companyDescriptionTextColor = attributes.getColor(1, getResources().getColor(R.color.Background_I_100));
        // The TypedArray is returned to the system here and must not be read after this call.
        attributes.recycle();
    }

    private void bindColors () {
        companyHolder.setBackgroundColor(companyBackgroundColor);
        companyName.setTextColor(companyNameTextColor);
        companyDesc.setTextColor(companyDescriptionTextColor);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCompanyData(Account.Out.Data data) {
        account = data;
        bindData(data);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onFinish(int resultCode) {

    }

    /**
     * Callback for fetchSingleStandardValue. A non-empty value is shown as the industry. An empty
     * one continues the SNI, SIC, NAICS chain from the field that came back empty. Field names are
     * compared ignoring case. This reads account and featuresHelper, so bindIndustryField must
     * have run first.
     */
    @Override
    public void onSingleStandardFieldFetched(String owningField, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            // A non-empty value for any other field name is ignored.
            if (owningField.equalsIgnoreCase("sniCode") || owningField.equalsIgnoreCase("sicCode") || owningField.equalsIgnoreCase("naicsCode")) {
                setIndustry(value);
            }
        } else {
            // No value for this code: fall back to the next active industry code field
            if (owningField.equalsIgnoreCase("sniCode")) {
                if (featuresHelper.isClientFieldActive("SicCode") && !TextUtils.isEmpty(account.getSicCode())) {
                    companyViewPresenter.fetchSingleStandardValue("sicCode", Utils.getCurrentLocale(getContext()), account.getSicCode());
                } else {
                    if (featuresHelper.isClientFieldActive("NaicsCode") && !TextUtils.isEmpty(account.getNaicsCode())) {
                        companyViewPresenter.fetchSingleStandardValue("naicsCode", Utils.getCurrentLocale(getContext()), account.getNaicsCode());
                    } else {
                        setUnknownIndustry();
                    }
                }
            } else {
                if (owningField.equalsIgnoreCase("sicCode")) {
                    if (featuresHelper.isClientFieldActive("NaicsCode") && !TextUtils.isEmpty(account.getNaicsCode())) {
                        companyViewPresenter.fetchSingleStandardValue("naicsCode", Utils.getCurrentLocale(getContext()), account.getNaicsCode());
                    } else {
                        setUnknownIndustry();
                    }
                } else {
                    // NAICS is the last code in the chain, so an empty result ends with the
                    // placeholder. Any other field name with an empty value leaves the description
                    // as bindIndustryField set it.
                    if (owningField.equalsIgnoreCase("NaicsCode")) {
                        setUnknownIndustry();
                    }
                }
            }
        }
    }

    @Override
    public void onApiError(ApiError apiError) {
        // Errors without a message are dropped silently: nothing is logged and nothing is shown.
        if (apiError == null || TextUtils.isEmpty(apiError.getMsg()))
            return;
        String errorMessage = String.format(context.getString(R.string.error_handler_message), apiError.getMsg(), String.valueOf(apiError.getErrorCode()));
        Bundle bundle = new Bundle();
        // Logs a user id of 0 when no self record was stored at init time.
        int userId = this.self != null ? this.self.getId() : 0;
        bundle.putInt("userID", userId);
        bundle.putString("errorMsg", errorMessage);
        bundle.putInt("errorCode", apiError.getErrorCode());
        bundle.putString("errorUrl",  apiError.getRequestUrl());
        App.getInstance().getFirebaseAnalytics().logEvent("userPresentedError", bundle);
        mixpanelManager.trackError(apiError.getMsg(), String.valueOf(apiError.getErrorCode()), apiError.getRequestUrl(), this.getClass().getSimpleName());
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Lead variant. The industry comes from the lead's SNI text, with no lookup. An avatar needs
     * both email and name here, with no fallback to initials. Marketing flags come from the lead.
     * This variant does not store the account, does not make the managers holder visible and does
     * not fire the loaded callback.
     */
    public void bindData(Account.Out.Data company, LeadModel.Data lead) {
        companyName.setText(company.getName());
        // Only the first address is used, and it needs a non-empty city. Otherwise both the flag
        // and the city are hidden.
        if (company.getAddresses() != null && company.getAddresses().size() > 0
                && company.getAddresses().get(0).getCity() != null && !company.getAddresses().get(0).getCity().equals("")) {
            flagView.bindCountry(company.getAddresses().get(0).getCountry());
            flagCity.setText(StringUtils.capitalize(company.getAddresses().get(0).getCity()));
        } else {
            flagView.setVisibility(GONE);
            flagCity.setVisibility(GONE);
        }

        if (!lead.isIndustryEmpty()){
            setIndustry(lead.getSniText());
        }else {
            setUnknownIndustry();
        }

        statusBarView.bindData(company);

        if (company.getUsers() != null && !company.getUsers().isEmpty()) {
            if ((!TextUtils.isEmpty(company.getUsers().get(0).getEmail()))
                    && (!TextUtils.isEmpty(company.getUsers().get(0).getName()))) {
                    firstAccountManager.setupGravatar(company.getUsers().get(0).getEmail(), company.getUsers().get(0).getName(), Utils.dpToPx(12));
            } else {
                firstAccountManager.setVisibility(GONE);
            }

            // The size is checked before get, so a list with one user hides the second slot
            // instead of throwing.
            if (SECOND_ACCOUNT_MANAGER_INDEX < company.getUsers().size()
                    && company.getUsers().get(1) != null
                    && (!TextUtils.isEmpty(company.getUsers().get(1).getEmail()))
                    && (!TextUtils.isEmpty(company.getUsers().get(1).getName()))) {
                secondAccountManager.setupGravatar(company.getUsers().get(1).getEmail(), company.getUsers().get(1).getName(), Utils.dpToPx(12));
            } else {
                secondAccountManager.setVisibility(GONE);
            }

            if (THIRD_ACCOUNT_MANAGER_INDEX < company.getUsers().size()
                    && company.getUsers().get(2) != null
                    && (!TextUtils.isEmpty(company.getUsers().get(2).getEmail()))
                    && (!TextUtils.isEmpty(company.getUsers().get(2).getName()))) {
                thirdAccountManager.setupGravatar(company.getUsers().get(2).getEmail(), company.getUsers().get(2).getName(), Utils.dpToPx(12));
            } else {
                thirdAccountManager.setVisibility(GONE);
            }
            // For example, with 5 users three avatars are shown and plusManagers shows the
            // plus_sign text followed by "2".
            if (company.getUsers().size() > MAX_ACCOUNT_MANAGERS_INITIALS_SHOWN) {
                plusManagers.setVisibility(VISIBLE);
                plusManagers.setText(context.getString(R.string.plus_sign).concat(String.valueOf(company.getUsers().size() - MAX_ACCOUNT_MANAGERS_INITIALS_SHOWN)));
            } else {
                plusManagers.setVisibility(GONE);
            }
        } else {
            accountManagersHolder.setVisibility(GONE);
        }
        // For example, a score of 87 is shown as "87" followed by the R.string.p text.
        scoreContent.setText(String.valueOf(company.getScore()).concat(context.getString(R.string.p)));

        // An empty journey step leaves the journey text and dot as an earlier bind left them.
        if(!TextUtils.isEmpty(company.getJourneyStep())) {
            journeyContent.setText(AppUtils.resolveJourneyByKey(company.getJourneyStep(), getContext()));
            // A null color for the step means there is no dot to show, so the dot is hidden.
            if (AppUtils.resolveJourneyColor(company.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(company.getJourneyStep(), getContext()));
                journeyDot.setVisibility(VISIBLE);
            } else {
                journeyDot.setVisibility(GONE);
            }
        }

        marketHistoryView.bind(lead.isHasVisit(),lead.isHasMail(),lead.isHasForm());

    }

    /**
     * Main bind path, used by onCompanyData. The company name must be non-null; an empty name is
     * shown as the no_company_name placeholder.
     */
    public void bindData(Account.Out.Data company) {
        if (!company.getName().isEmpty())
            companyName.setText(company.getName());
        else
            companyName.setText(R.string.no_company_name);
        if (company.getAddresses() != null && company.getAddresses().size() > 0 &&
                company.getAddresses().get(0).getCity() != null && !company.getAddresses().get(0).getCity().equals("")) {
            flagView.bindCountry(company.getAddresses().get(0).getCountry());
            flagCity.setText(company.getAddresses().get(0).getCity());
        } else {
            flagView.setVisibility(GONE);
            flagCity.setVisibility(GONE);
        }

        // The industry line may finish later, asynchronously, after this method has returned.
        bindIndustryField(company);

        statusBarView.bindData(company);

        if (company.getUsers() != null && !company.getUsers().isEmpty()) {
            // Initials are set first and setupGravatar is added only when an email exists, so a
            // user with a name and no email still gets an avatar.
            if (!TextUtils.isEmpty(company.getUsers().get(0).getName())) {
                firstAccountManager.setupWithInitials(company.getUsers().get(0).getName(), Utils.dpToPx(12));
                if (!TextUtils.isEmpty(company.getUsers().get(0).getEmail()))  {
                    firstAccountManager.setupGravatar(company.getUsers().get(0).getEmail(), company.getUsers().get(0).getName(), Utils.dpToPx(12));
                }
                // Made VISIBLE explicitly so that a slot hidden by an earlier bind reappears when
                // the view is rebound.
                firstAccountManager.setVisibility(VISIBLE);
            } else {
                firstAccountManager.setVisibility(GONE);
            }

            if (resolveAccountManagerAvatar(company, SECOND_ACCOUNT_MANAGER_INDEX)) {
                secondAccountManager.setupWithInitials(company.getUsers().get(1).getName(), Utils.dpToPx(12));
                if (!TextUtils.isEmpty(company.getUsers().get(1).getEmail()))  {
                    secondAccountManager.setupGravatar(company.getUsers().get(1).getEmail(), company.getUsers().get(1).getName(), Utils.dpToPx(12));
                }
                secondAccountManager.setVisibility(VISIBLE);
            } else {
                secondAccountManager.setVisibility(GONE);
            }

            if (resolveAccountManagerAvatar(company, THIRD_ACCOUNT_MANAGER_INDEX)) {
                thirdAccountManager.setupWithInitials(company.getUsers().get(2).getName(), Utils.dpToPx(12));
                if (!TextUtils.isEmpty(company.getUsers().get(2).getEmail()))  {
                    thirdAccountManager.setupGravatar(company.getUsers().get(2).getEmail(), company.getUsers().get(2).getName(), Utils.dpToPx(12));
                }
                thirdAccountManager.setVisibility(VISIBLE);
            } else {
                thirdAccountManager.setVisibility(GONE);
            }

            if (company.getUsers().size() > MAX_ACCOUNT_MANAGERS_INITIALS_SHOWN) {
                plusManagers.setVisibility(VISIBLE);
                plusManagers.setText(context.getString(R.string.plus_sign).concat(String.valueOf(company.getUsers().size() - MAX_ACCOUNT_MANAGERS_INITIALS_SHOWN)));
            } else {
               plusManagers.setVisibility(GONE);
            }
            // Restores the holder in case an earlier bind with no users hid it.
            accountManagersHolder.setVisibility(VISIBLE);
        } else {
            accountManagersHolder.setVisibility(GONE);
        }
        scoreContent.setText(String.valueOf(company.getScore()).concat(context.getString(R.string.p)));

        if(!TextUtils.isEmpty(company.getJourneyStep())) {
            journeyContent.setText(AppUtils.resolveJourneyByKey(company.getJourneyStep(), getContext()));
            if (AppUtils.resolveJourneyColor(company.getJourneyStep(), getContext()) != null) {
                journeyDot.setBackground(AppUtils.resolveJourneyColor(company.getJourneyStep(), getContext()));
                journeyDot.setVisibility(VISIBLE);
            } else {
                journeyDot.setVisibility(GONE);
            }
        }

        marketHistoryView.bind(company.isHasVisit(), company.isHasMail(), company.isHasForm());
        // Fires after the synchronous binding; an industry value from a code lookup may still be
        // pending at this point.
        if (onCompanyViewLoaded != null) {
            onCompanyViewLoaded.onCompanyLoadedCallback();
        }
    }

    /**
     * Resets italic style and color because setUnknownIndustry changes both on the same TextView.
     */
    public void setIndustry (String industry) {
        companyDesc.setItalic(context, false);
        companyDesc.setTextColor(companyDescriptionTextColor);
        companyDesc.setText(industry);
        companyDesc.setVisibility(VISIBLE);
    }

    /**
     * Placeholder style: italic, a gray color resource, and the unavailable text followed by a
     * no-break space.
     */
    public void setUnknownIndustry () {
        companyDesc.setItalic(context, true);
        companyDesc.setText(context.getString(R.string.description_unavailable)
                .concat(context.getString(R.string.no_break_space)));
        companyDesc.setTextColor(getResources().getColor(R.color.Background_G_100));
        companyDesc.setVisibility(VISIBLE);
    }

    /**
     * The index is checked first, so get never runs past the end; for example, size 2 with index 2
     * gives false. The caller must already have checked that users is non-null. A name is
     * required, an email is not.
     */
    private boolean resolveAccountManagerAvatar(Account.Out.Data company, int userIndex) {
        return (userIndex < company.getUsers().size())
                && company.getUsers().get(userIndex) != null
                && !TextUtils.isEmpty(company.getUsers().get(userIndex).getName());
    }

    /**
     * Counterpart of the onAttach call in init. Nothing in this class calls it, so the owner of
     * the view has to.
     */
    public void detachPresenter() {
        companyViewPresenter.onDetach();
    }

    public RelativeLayout getCompanyHolder() {
        return companyHolder;
    }

    public CustomTextView getCompanyName() {
        return companyName;
    }

    public RegularTextView getCompanyDesc() {
        return companyDesc;
    }

    public TextView getCompanyViewShowCompany() {
        return companyViewShowCompany;
    }

    public TextView getJourneyContent() {
        return journeyContent;
    }

    public TextView getJourneyLabel() {
        return journeyLabel;
    }

    public TextView getScoreContent() {
        return scoreContent;
    }

    public TextView getPlusManagers() {
        return plusManagers;
    }

    public ViewGroup getAccountManagersHolder() {
        return accountManagersHolder;
    }

    public TextView getFlagCity() {
        return flagCity;
    }

    public RelativeLayout getJourneyHolder() {
        return journeyHolder;
    }

    public TextView getTvBuyAndAddToZalderen() {
        return tvBuyAndAddToZalderen;
    }

    /**
     * Null until onCompanyData or bindIndustryField runs; the lead variant of bindData does not
     * set it.
     */
    public Account.Out.Data getAccount() {
        return account;
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one;
     * removeOnCompanyViewLoadedCallback clears it.
     */
    public void addOnCompanyViewLoadedCallback (OnCompanyViewLoadedCallback onCompanyViewLoadedCallback) {
        this.onCompanyViewLoaded = onCompanyViewLoadedCallback;
    }

    public void removeOnCompanyViewLoadedCallback () {
        this.onCompanyViewLoaded = null;
    }

}

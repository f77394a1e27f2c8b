/*
 * Shows one website visit's company in a full-screen dialog and passes add, disqualify,
 * buy-information, assign and view actions to a parent through OnWebsiteCompanyCallback. The
 * arguments carry the Visit and a flag saying whether the company was already updated.
 * onViewCreated binds the views, picks the starting panel, resolves the callback and checks
 * whether the client's country is in the Nordic list. The visible panel and the close-holder
 * button's text together act as the dialog's state, and performActionBasedOnButtonText reads that
 * text to decide what back and close do. After a request, the parent calls the public methods to
 * show the result or to restore the buttons after an error.
 */
package com.zalderen.ui.website.website_details.details.website_company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Visit;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;

import org.parceler.Parcels;

public class WebsiteCompanyFragment extends BaseDialogFragment {

    /**
     * Resolved in onViewCreated after binding; click handlers call it without a null check, so
     * clicks rely on that order.
     */
    private OnWebsiteCompanyCallback callback;

    @BindView(R.id.minimize_holder) View minimizeHolder;
    @BindView(R.id.minimize) View minimizeButton;
    @BindView(R.id.add_company_to_zalderen_holder) View addCompanyHolder;
    @BindView(R.id.disqualify_holder) View disqualifyHolder;
    @BindView(R.id.close_holder) RelativeLayout closeHolder;
    @BindView(R.id.tv_close_holder_button) TextView tvCloseHolderButton;
    @BindView(R.id.tv_company_added_to_zalderen) TextView tvCompanyAddedToZalderen;
    @BindView(R.id.add_disqualify_holder) View addDisqualifyHolder;
    @BindView(R.id.buy_info_holder) View buyInfoHolder;
    @BindView(R.id.assign_to_user_holder) View assignToUserHolder;
    @BindView(R.id.view_company_holder) View viewCompanyHolder;
    @BindView(R.id.dialog_fragment_company_added_to_zalderen) View dialogFragmentCompanyAddedToZalderen;
    @BindView(R.id.dialog_fragment_disqualify_company) View dialogFragmentDisqualifyCompany;
    @BindView(R.id.dialog_fragment_add_company_manually) View dialogFragmentAddCompanyManually;
    @BindView(R.id.btn_disqualify_company) TextView btnDisqualifyCompany;
    @BindView(R.id.tv_disqualify_really_sure) TextView tvDisqualifyReallySure;
    @BindView(R.id.disqualify_progress_bar) ProgressBar disqualifyProgressBar;
    @BindView(R.id.add_company_progress_bar) ProgressBar addCompanyProgressBar;
    @BindView(R.id.btn_add_company_manually) TextView btnAddCompanyManually;
    @BindView(R.id.add_manually_progress_bar) ProgressBar addManuallyProgressBar;

    /**
     * Unwrapped from the arguments in onCreate; its company name and client id feed the callback
     * calls.
     */
    private Visit visit;
    /**
     * Read from stored metadata in init; the Nordic add path needs a value above zero.
     */
    private int credits;
    /**
     * When true, init opens straight on the "added" panel instead of the add/disqualify choices.
     */
    private boolean isAfterCompanyUpdated;
    /**
     * Stays false unless checkIfVisitCountryNordic finds a match; it chooses between the
     * credit-based add and the manual-add panel.
     */
    private boolean isNordicCountry;

    /**
     * The bundle must hold a parcelled Visit under "website_list_key";
     * "extra_is_after_company_updated" may be missing, in which case getBoolean reads it as false.
     */
    public static WebsiteCompanyFragment newInstance(Bundle arguments) {
        WebsiteCompanyFragment fragment = new WebsiteCompanyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visit = Parcels.unwrap(getArguments().getParcelable("website_list_key"));
        isAfterCompanyUpdated = getArguments().getBoolean("extra_is_after_company_updated");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_website_company, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init writes to bound views, so binding has to come first.
        ButterKnife.bind(this, view);
        init();
        setListeners();
        checkIfVisitCountryNordic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Key events reach only the focused view, so the root view is made focusable and given
        // focus each time the dialog resumes.
        if (null == getView()) return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP keeps one press from firing twice, once for down and once
            // for up; returning true consumes the back key so the dialog's own back handling does
            // not run.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                performActionBasedOnButtonText();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart; it is stretched to full screen, with a
        // transparent status bar.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public int getTheme() {
        return R.style.DialogMeetingOutcome;
    }

    @OnClick(R.id.minimize)
    void onMinimizeClicked() {
        // The tag names this fragment to the parent, and performActionBasedOnButtonText sends the
        // same tag.
        callback.onMinimizeClicked("WebsiteCompanyFragment");
    }

    @OnClick(R.id.close_holder)
    void onCloseClicked() {
        performActionBasedOnButtonText();
    }

    /**
     * Nordic clients use the credit-based add. With credits = 3 it asks the parent, shows a
     * spinner, hides the choices and disables close until showBoughtCompanyActions or
     * addCompanyError turns it back on. With credits = 0 it only shows a toast. Other countries
     * switch to the manual-add panel, and the "close" label makes back and close shut the dialog.
     */
    @OnClick(R.id.add_company_to_zalderen_holder)
    void onAddCompanyToZalderenClicked() {
        if (isNordicCountry) {
            if (credits > 0) {
                callback.onAddCompanyClicked();
                addCompanyProgressBar.setVisibility(View.VISIBLE);
                addDisqualifyHolder.setVisibility(View.GONE);
                closeHolder.setEnabled(false);
            } else {
                Toast.makeText(getContext(), getString(R.string.not_enough_credits), Toast.LENGTH_LONG).show();
            }
        } else {
            addDisqualifyHolder.setVisibility(View.GONE);
            dialogFragmentAddCompanyManually.setVisibility(View.VISIBLE);
            tvCloseHolderButton.setText(getString(R.string.close));
            minimizeHolder.setVisibility(View.GONE);
        }
    }

    /**
     * A visit without a client is ignored because the client id is required; otherwise the button
     * gives way to a spinner until addCompanyManuallyError restores it.
     */
    @OnClick(R.id.btn_add_company_manually)
    void onAddCompanyManually() {
        if (visit.getClient() == null) return;
        addManuallyProgressBar.setVisibility(View.VISIBLE);
        btnAddCompanyManually.setVisibility(View.GONE);
        callback.onAddCompanyManuallyClicked(visit.getCompanyName(), visit.getClient().getId());
    }

    /**
     * Opens the disqualify confirmation. Setting the label to "cancel" makes back and close undo
     * this step. Both texts are the disqualify string, then the empty_space string, then the
     * company name.
     */
    @OnClick(R.id.disqualify_holder)
    void onDisqualifyHolderClicked() {
        addDisqualifyHolder.setVisibility(View.GONE);
        dialogFragmentDisqualifyCompany.setVisibility(View.VISIBLE);
        tvCloseHolderButton.setText(getString(R.string.cancel));
        minimizeHolder.setVisibility(View.GONE);
        tvDisqualifyReallySure.setText(getString(R.string.disqualify).concat(getString(R.string.empty_space).concat(visit.getCompanyName())));
        btnDisqualifyCompany.setText(getString(R.string.disqualify).concat(getString(R.string.empty_space).concat(visit.getCompanyName())));
    }

    /**
     * Ignored without a client; otherwise the confirm button is hidden behind a spinner until
     * disqualifyCompanyError brings it back.
     */
    @OnClick(R.id.btn_disqualify_company)
    void onDisqualifyCompanyClicked() {
        if (visit.getClient() == null) return;
        disqualifyProgressBar.setVisibility(View.VISIBLE);
        btnDisqualifyCompany.setVisibility(View.GONE);
        callback.onDisqualifyClicked(visit.getClient().getId());
    }

    /**
     * Needs a client id, so nothing happens for a visit without one; no loading state is shown.
     */
    @OnClick(R.id.buy_info_holder)
    void onBuyInformationClicked() {
        if (visit.getClient() == null) return;
        callback.onBuyInformationClicked(visit.getCompanyName(), visit.getClient().getId());
    }

    @OnClick(R.id.assign_to_user_holder)
    void onAssignToUserClicked() {
        callback.onAssignToUserClicked();
    }

    @OnClick(R.id.view_company_holder)
    void onViewCompanyClicked() {
        callback.onViewCompanyClicked();
    }

    /**
     * The parent calls this when disqualifying fails, putting the confirm button back so the user
     * can retry.
     */
    public void disqualifyCompanyError() {
        disqualifyProgressBar.setVisibility(View.GONE);
        btnDisqualifyCompany.setVisibility(View.VISIBLE);
    }

    /**
     * The parent calls this after a successful add. It shows the same "added" panel that init
     * shows, sets the "close" label, re-enables close and hides the spinner started in
     * onAddCompanyToZalderenClicked.
     */
    public void showBoughtCompanyActions() {
        addDisqualifyHolder.setVisibility(View.GONE);
        dialogFragmentCompanyAddedToZalderen.setVisibility(View.VISIBLE);
        tvCloseHolderButton.setText(getString(R.string.close));
        minimizeHolder.setVisibility(View.GONE);
        tvCompanyAddedToZalderen.setText(String.format(getString(R.string.company_was_added_to_zalderen), visit.getCompanyName()));
        closeHolder.setEnabled(true);
        addCompanyProgressBar.setVisibility(View.GONE);
    }

    /**
     * Reverses the loading state of onAddCompanyToZalderenClicked: hides the spinner, restores the
     * choices and re-enables close.
     */
    public void addCompanyError() {
        addCompanyProgressBar.setVisibility(View.GONE);
        addDisqualifyHolder.setVisibility(View.VISIBLE);
        closeHolder.setEnabled(true);
    }

    /**
     * Restores the manual-add button after a failed request; the panel stays open.
     */
    public void addCompanyManuallyError() {
        addManuallyProgressBar.setVisibility(View.GONE);
        btnAddCompanyManually.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the manual-add panel; the label and the hidden choices are left as they are.
     */
    public void hideAddManually() {
        dialogFragmentAddCompanyManually.setVisibility(View.GONE);
    }

    private void init() {
        // Read once per view creation, so a later change in the stored metadata appears only when
        // the view is created again.
        credits = App.getInstance().getSharedPreferenceManager().getMetadata().getData().getParams().getSoliditetCredits();
        // Gives the same panel and close state as showBoughtCompanyActions, for a dialog opened
        // after the company was updated.
        if (isAfterCompanyUpdated) {
            addDisqualifyHolder.setVisibility(View.GONE);
            dialogFragmentCompanyAddedToZalderen.setVisibility(View.VISIBLE);
            tvCompanyAddedToZalderen.setText(String.format(getString(R.string.company_was_added_to_zalderen), visit.getCompanyName()));
            tvCloseHolderButton.setText(getString(R.string.close));
            minimizeHolder.setVisibility(View.GONE);
            closeHolder.setEnabled(true);
        }
    }

    private void setListeners() {
        // Looks up the parent listener by interface type; all click handlers and the back key go
        // through it.
        callback = FragmentToParentFragmentListener.getListener(this, OnWebsiteCompanyCallback.class);
    }

    /**
     * The label works as a state. "dont_know_yet", which the cancel branch restores, minimizes;
     * "close" closes; "cancel" leaves the disqualify confirmation and brings back the choices and
     * the minimize button. Any other text does nothing, so labels must come from these same string
     * resources.
     */
    private void performActionBasedOnButtonText() {
        if (tvCloseHolderButton.getText().equals(getString(R.string.dont_know_yet))) {
            callback.onMinimizeClicked("WebsiteCompanyFragment");
        } else if (tvCloseHolderButton.getText().equals(getString(R.string.close))) {
            callback.onCloseClicked();
        } else if (tvCloseHolderButton.getText().equals(getString(R.string.cancel))) {
            addDisqualifyHolder.setVisibility(View.VISIBLE);
            dialogFragmentDisqualifyCompany.setVisibility(View.GONE);
            tvCloseHolderButton.setText(getString(R.string.dont_know_yet));
            minimizeHolder.setVisibility(View.VISIBLE);
        }
    }

    private void checkIfVisitCountryNordic() {
        // A missing client, mail address or country, or an empty country, leaves isNordicCountry
        // false, which sends adding to the manual panel.
        if (visit.getClient() == null || visit.getClient().getMailAddress() == null || TextUtils.isEmpty(visit.getClient().getMailAddress().getCountry()))
            return;

        String clientCountryCode = visit.getClient().getMailAddress().getCountry();
        String[] nordicCountryCodes = getResources().getStringArray(R.array.nordic_country_codes);

        // The match ignores case, so a country stored in lower case still matches its upper-case
        // entry; the loop stops at the first hit.
        for (String code : nordicCountryCodes) {
            if (clientCountryCode.equalsIgnoreCase(code)) {
                isNordicCountry = true;
                return;
            }
        }
    }
}

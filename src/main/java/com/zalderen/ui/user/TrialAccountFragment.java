/*
 * Full-screen fragment showing the contact details of the account manager stored in the user's
 * saved self profile. Creating the view hides the activity toolbar, and destroying it shows the
 * toolbar again and unlocks the drawers. Tapping the email opens a mail client and tapping the
 * phone dials the manager's number. A drawer-closed event locks the drawers while the fragment is
 * open.
 */
package com.zalderen.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.AccountManager;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.Utils;
import com.zalderen.util.custom_views.NotificationAvatar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrialAccountFragment extends BaseFragment {

    @BindView(R.id.trial_account_manager_name)
    TextView accountManagerName;

    @BindView(R.id.trial_account_avatar)
    NotificationAvatar accountManagerAvatar;

    @BindView(R.id.trial_account_manager_email)
    TextView accountManagerEmail;

    @BindView(R.id.trial_account_manager_phone)
    TextView accountManagerPhone;

    @BindView(R.id.trial_account_manager_label)
    TextView accountManagerLabel;

    @BindView(R.id.trial_account_avatar_layout)
    RelativeLayout accountManagerAvatarLayout;

    /**
     * Read from shared preferences when the view is created. bindData expects it, its account
     * manager and that manager's email to be non-null.
     */
    Self.Out.Data self;

    public static TrialAccountFragment newInstance(){
        Bundle bundle = new Bundle();
        TrialAccountFragment fragment = new TrialAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "TrialAccountFragment", fragmentInteractionCallback);
        // The views must be bound before bindData runs, because bindData writes to all of the
        // bound fields.
        ButterKnife.bind(this, view);
        self = App.getInstance().getSharedPreferenceManager().getSelf();
        bindData();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "TrialAccountFragment", fragmentInteractionCallback);
        // Passing false releases the drawer lock that handleDrawerEvent applies while this screen
        // is shown.
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    private void manageNoAccountManager(){
        // Shows the app's own icon at 50dp in place of a personal avatar, and hides the manager
        // label.
        accountManagerAvatar.setupZalderenIcon(Utils.dpToPx(50));
        accountManagerLabel.setVisibility(View.GONE);
    }

    private void bindData(){
        AccountManager accountManager = self.getAccountManager();

        accountManagerEmail.setText(accountManager.getEmail());
        // The email in the click listener is read when the user taps, from the same accountManager
        // object that was bound here.
        accountManagerEmail.setOnClickListener(v -> AppUtils.sendMail(getActivity(), accountManager.getEmail()));

        // The default support address means no personal account manager is assigned
        if (accountManager.getEmail().toLowerCase().equals("info@vendor.example".toLowerCase())){
            manageNoAccountManager();
        } else {
            // A real manager gets an avatar built from their email and name, at the same 50dp
            // size.
            accountManagerAvatar.setupGravatar(accountManager.getEmail(), accountManager.getName(), Utils.dpToPx(50));
        }

        accountManagerName.setText(accountManager.getName());

        // The shown text is a fixed string resource, while a tap dials the number from
        // accountManager.getPhone().
        accountManagerPhone.setText(R.string.zalderen_default_phone);
        accountManagerPhone.setOnClickListener(v -> AppUtils.dialPhone(getActivity(), accountManager.getPhone()));
    }

    @OnClick(R.id.trial_account_close)
    void close() {
        // Closing goes through the activity's back handling, so onDestroyView runs and restores
        // the toolbar and drawers.
        getActivity().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        // The lock is applied only when the event reports the drawer as closed. An opened event
        // leaves the drawers as they are.
        if (!drawerEvent.isOpened())
            AppUtils.lockDrawers(true, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.trial_account_fragment;
    }
}

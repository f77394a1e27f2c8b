/*
 * Shows the signed-in user's notifications in a paged list and routes a tapped notification to the
 * screen for its type. On view creation it binds views, attaches itself to the injected presenter,
 * asks for the first page, then sets up the adapter, scroll listener and toolbar. The presenter
 * later calls back onNotifications, onNewNotifications and setLoading. The scroll listener and the
 * mark-all dialog read the adapter's contents to decide what to fetch or mark. Navigation goes
 * either straight to another activity or through actions sent to the host activity, and
 * onDestroyView undoes the toolbar, status bar, listener and drawer changes.
 */
package com.zalderen.ui.notifications;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.data.model.Notification;
import com.zalderen.data.model.Notifications;
import com.zalderen.data.model.event.DrawerEvent;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.appointment.holder.AppointmentDetailsHolderFragment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.ui.details.DetailsActivity;
import com.zalderen.ui.order.OrderDetailsHolderFragment;
import com.zalderen.ui.webform.SubmitCardsFragment;
import com.zalderen.util.AppUtils;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class NotificationsFragment extends BaseFragment implements INotificationsView {

    /**
     * Field-injected in onCreate, so it is set before onViewCreated attaches the view and starts
     * fetching.
     */
    @Inject
    NotificationsPresenter<INotificationsView, INotificationsInteractor> notificationsPresenter;

    @BindView(R.id.notifications_recycler)
    RecyclerView notificationsRecycler;

    @BindView(R.id.toolbar_mark_all_read)
    TextView envelopeIcon;

    @BindView(R.id.no_notifications_layout)
    RelativeLayout noNotificationsPlaceHolder;

    /**
     * Created in init. It holds every page loaded so far, so its item count also serves as the
     * offset for the next page request.
     */
    private NotificationsRecyclerAdapter notificationsAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * User id read in init and passed to the presenter by the scroll, tap and mark-all handlers.
     */
    private int mId;

    /**
     * Set by the presenter through setLoading. While it is true the scroll listener sends no page
     * request, so scrolling does not start a second request while one is in flight.
     */
    private boolean mIsLoading = false;

    public static final String ACTION_NOTIFICATION_BACK = "NotificationsFragment.action_notification_back";
    public static final String ACTION_SUBMITS = "NotificationsFragment.action_submits";
    public static final String ACTION_ORDER = "NotificationsFragment.action_order";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications_list;
    }

    /**
     * Requests the next page once the last loaded item is on screen. Example: 10 children visible
     * from position 40 with 50 items loaded gives 10 + 40 >= 50, so the presenter fetches with
     * offset 50. With an empty list the first visible position is -1, so 0 + -1 >= 0 fails and no
     * request is made.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mIsLoading)
                return;

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                notificationsPresenter.fetchNotifications(mId, notificationsAdapter.getItemCount());
            }
        }
    };

    public static NotificationsFragment newInstance(Bundle bundle) {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onViewCreated uses the presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the host activity's own toolbar while this screen is shown; onDestroyView sends
        // the matching show action.
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "NotificationsFragment", fragmentInteractionCallback);
        TransactionUtils.sendActionToActivity("action_sales_header", "SearchFragment", fragmentInteractionCallback);

        // init and manageEnvelope use the bound views, so binding must come before them.
        ButterKnife.bind(this, view);
        notificationsPresenter.onAttach(this);

        // Runs before init, so mId is still unset at this point; preparePresenter reads the user
        // id itself for that reason.
        preparePresenter();

        init();
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "NotificationsFragment", fragmentInteractionCallback);
        // Restores the normal status bar color that setupToolbar replaced.
        setStatusBarColor(getResources().getColor(R.color.Primary_main_100));

        // Removing the listener stops scroll events from reaching the presenter after the view is
        // gone.
        notificationsRecycler.removeOnScrollListener(mScrollListener);

        // Unlocks the drawers that handleDrawerEvent may have locked.
        AppUtils.lockDrawers(false, this);
        super.onDestroyView();
    }

    private void init() {
        notificationsAdapter = new NotificationsRecyclerAdapter(getContext(), new FeaturesHelper(getMetadata()));
        notificationsRecycler.setAdapter(notificationsAdapter);

        layoutManager = new LinearLayoutManager(getContext());
        notificationsRecycler.setLayoutManager(layoutManager);

        mId = App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId();

        notificationsRecycler.addOnScrollListener(mScrollListener);

        setupToolbar();

        manageTapEvent();
        manageEnvelope();
    }

    /**
     * Each tap first marks the notification read on the server, which then reloads the first page.
     * After that it opens a screen chosen by the notification's type.
     */
    private void manageTapEvent() {
        notificationsAdapter.setOnItemClickListener((view, i) -> {
            Notification.Data notificationAtPosition = notificationsAdapter.getNotificationAt(i);
            int entitityId = notificationAtPosition.getEntityId();
            notificationsPresenter.setRead(mId, notificationAtPosition.getId());
            switch (notificationAtPosition.getType()) {
                case SUBMIT:
                    Bundle bundle = new Bundle();
                    bundle.putInt("formId", entitityId);
                    bundle.putInt("contactId", notificationAtPosition.getContact().getId());
                    resolveNextScreen(SubmitCardsFragment.class, bundle, ACTION_SUBMITS);
                    // Posted on the default EventBus. handleDrawerEvent ignores opened events, so
                    // this post does not lock the drawers.
                    EventBus.getDefault().post(new DrawerEvent(true, 0));
                    break;
                case ORDER:
                    openOrder(notificationAtPosition);
                    break;
                case AGREEMENT:
                    openAgreement(notificationAtPosition);
                    break;
                case ASSIGNED:
                    openActivity(notificationAtPosition);
                    break;
                case EASYBOOKING:
                    Bundle orderBundle = new Bundle();
                    orderBundle.putIntArray("extra_entity_ids", new int[]{notificationAtPosition.getEntityId()});
                    // Replaces the fragment in R.id.container directly, passing the entity id as a
                    // one-element array.
                    TransactionUtils.replaceFragment(getFragmentManager(), R.id.container, AppointmentDetailsHolderFragment.newInstance(orderBundle), false);
            }
        });
    }

    /**
     * Without an order object there is nothing to pass, so a toast is shown and no navigation
     * happens. Otherwise the order id and a one-item list holding the order, wrapped with
     * Parceler, go to the order details screen.
     */
    private void openOrder(Notification.Data notification) {
        Bundle orderBundle = new Bundle();
        if (notification.getOrder() == null) {
            Toast.makeText(getContext(), getString(R.string.problem_opening_order), Toast.LENGTH_SHORT).show();
            return;
        }
        orderBundle.putInt("extra_order_id", notification.getOrder().getId());
        orderBundle.putParcelable("extra_items", Parcels.wrap(new ArrayList<>(Arrays.asList(notification.getOrder()))));
        resolveNextScreen(OrderDetailsHolderFragment.class, orderBundle, ACTION_ORDER);
    }

    /**
     * Asks the host activity to show a single activity for the notification's entity id.
     */
    private void openActivity(Notification.Data notification) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_activity_id", notification.getEntityId());
        bundle.putBoolean("extra_is_single_activity", true);
        TransactionUtils.sendActionToActivityAndClearDisposable("CompanyDetailsFragment.action_activity_clicked", bundle, notificationsPresenter, fragmentInteractionCallback);
    }

    /**
     * Opens the client's subscriptions as a company, using the client's id and name rather than
     * the entity id.
     */
    private void openAgreement(Notification.Data notification) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_entity_id", notification.getClient().getId());
        bundle.putString("extra_name", notification.getClient().getName());
        bundle.putBoolean("extra_is_company", true);
        TransactionUtils.sendActionToActivityAndClearDisposable("action_show_company_subscriptions", bundle,
                notificationsPresenter, fragmentInteractionCallback);
    }

    /**
     * Inside DetailsActivity the target screen is started directly. Elsewhere only the action and
     * bundle go to the host activity, and fragmentClass is not used.
     */
    private void resolveNextScreen(Class fragmentClass, Bundle bundle, String action) {
        if (getActivity() instanceof DetailsActivity) {
            TransactionUtils.goToActivityWithScreen(getActivity(), fragmentClass, bundle);
        } else {
            TransactionUtils.sendActionToActivityAndClearDisposable(action, bundle, notificationsPresenter, fragmentInteractionCallback);
        }
    }

    /**
     * Disables and dims the mark-all control when the adapter reports no unread ids: alpha 0.2
     * with zero unread, 1.0 otherwise. It is called again after each list update.
     */
    private void manageEnvelope() {
        if (notificationsAdapter.getUnreadNotificationsIds().size() == 0) {
            envelopeIcon.setEnabled(false);
            envelopeIcon.setAlpha(0.2f);
        } else {
            envelopeIcon.setEnabled(true);
            envelopeIcon.setAlpha(1.0f);
        }
    }

    private void setStatusBarTranslucent() {
        setStatusBarColor(0);
        setStatusBarColor(getResources().getColor(R.color.Background_A_0));
        setStatusBarColor(getResources().getColor(R.color.notifications_status_bar));
    }

    /**
     * Looks up views in the activity's layout, not the fragment's, so the host must contain
     * toolbar_title_back.
     */
    private void setupToolbar() {
        RelativeLayout toolbar = getActivity().findViewById(R.id.toolbar_title_back);
        TextView title = toolbar.findViewById(R.id.toolbar_title_back_title);
        title.setText(getString(R.string.notifications));

        setStatusBarTranslucent();
    }

    @Override
    public void onNotifications(Notifications notifications) {
        // The placeholder appears only when nothing is loaded yet and the page is null or empty.
        // Once items are loaded, a later empty page keeps the existing items on screen and hides
        // the placeholder.
        if (notificationsAdapter.getItemCount() == 0 && (notifications.getData() == null || notifications.getData().size() == 0)) {
            noNotificationsPlaceHolder.setVisibility(View.VISIBLE);
        } else {
            noNotificationsPlaceHolder.setVisibility(View.GONE);
            notificationsAdapter.add(notifications.getData());
        }

        manageEnvelope();
    }

    @Override
    public void setLoading(boolean loading) {
        mIsLoading = loading;
    }

    @Override
    public void onNewNotifications(Notifications notifications) {
        noNotificationsPlaceHolder.setVisibility(View.GONE);
        // Receives the first page reloaded after marking items read, and hands it to the adapter's
        // addNew rather than the paging add.
        notificationsAdapter.addNew(notifications.getData());

        manageEnvelope();
    }

    private void preparePresenter() {
        // Fetches the first page with offset 0, reading the user id directly because mId is only
        // set later in init.
        notificationsPresenter.fetchNotifications(App.getInstance().getSharedPreferenceManager().getSelf().getClient().getUserId(), 0);
    }

    /**
     * Asks for confirmation first. The unread ids are read from the adapter at the moment yes is
     * tapped, not when the dialog opens.
     */
    @OnClick(R.id.toolbar_mark_all_read)
    void markAllAsRead() {
        AlertDialog.Builder builder;

        // Lollipop and later use the platform Material light alert theme; older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setTitle(getString(R.string.mark_all_notifications_title));
        builder.setMessage(getString(R.string.mark_all_notifications_read_text));
        builder.setPositiveButton(getString(R.string.yes), (di, i) -> notificationsPresenter.setAllRead(mId, notificationsAdapter.getUnreadNotificationsIds()));
        builder.setNegativeButton(getString(R.string.no), (di, i) -> di.dismiss());
        builder.create().show();
    }

    @OnClick(R.id.toolbar_title_back_back)
    void back() {
        // Sends the back action with this class's simple name as its payload, passing the
        // presenter along with it.
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_NOTIFICATION_BACK, getClass().getSimpleName(), notificationsPresenter, fragmentInteractionCallback);
    }

    /**
     * Runs on the main thread. It locks the drawers only when the event reports them closed, and
     * onDestroyView unlocks them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDrawerEvent(DrawerEvent drawerEvent) {
        if (!drawerEvent.isOpened()) {
            AppUtils.lockDrawers(true, this);
        }
    }

    /**
     * Exposes the injected presenter to code outside the fragment.
     */
    public NotificationsPresenter<INotificationsView, INotificationsInteractor> getNotificationsPresenter() {
        return notificationsPresenter;
    }
}

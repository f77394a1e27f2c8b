/*
 * Hosts the dashboard: a refreshable list whose header holds the chart, filled by an injected
 * presenter that is attached to this fragment as its IDashboardView. onCreate injects the
 * presenter. onViewCreated then attaches it, builds the FeaturesHelper from metadata, inflates the
 * header and wires up the adapter with delete confirmations and item clicks. getChartView() and
 * getListView() expose the chart and list through the view interface. Refreshes are triggered by
 * resume, pull-to-refresh, filter changes, period changes, OK activity results and changed
 * sales-model metadata. Navigation sends action strings and argument bundles to the hosting
 * activity through fragmentInteractionCallback.
 */
package com.zalderen.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.zalderen.R;
import com.zalderen.common.App;
import com.zalderen.control.chart.DashboardChartView;
import com.zalderen.data.model.Metadata_;
import com.zalderen.data.model.Self;
import com.zalderen.data.model.User;
import com.zalderen.data.model.activity.Activity;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.data.model.filter.DashboardRegularFilter;
import com.zalderen.data.model.filter.Period;
import com.zalderen.filters.RefreshFilterFragment;
import com.zalderen.managers.helper.FeaturesHelper;
import com.zalderen.ui.widget.SimpleDividerItemDecoration;
import com.zalderen.util.AppUtils;
import com.zalderen.util.DialogHelper;
import com.zalderen.util.TransactionUtils;
import com.zalderen.util.custom_views.CustomTextView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class DashboardFragment extends RefreshFilterFragment implements IDashboardView, OnChangedDashboardListener, DashboardAdapter.OnItemClickListener {

    /**
     * Action keys the hosting activity receives for the show-more link and for opening appointment
     * or activity details.
     */
    public final static String ACTION_SALES = "DashboardFragment.action_sales";
    public final static String ACTION_APPOINTMENT_DETAILS = "DashboardFragment.action_appointment_details";
    public final static String ACTION_ACTIVITY_DETAILS = "DashboardFragment.action_activity_details";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Inflated in onViewCreated. getChartView() dereferences it, so it is only usable after that.
     */
    private DashboardChartView headerView;

    @Inject
    DashboardPresenter<IDashboardView, IDashboardInteractor> dashboardPresenter;
    private DashboardAdapter adapter;
    private FeaturesHelper featuresHelper;
    /**
     * Last seen sales model and option, compared in onMetadataFetched to decide whether a full
     * refresh is needed.
     */
    private String currentSalesModel;
    private String currentSalesModelOption;

    @Override
    protected int getRefreshContent() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void onHeaderViewCreated(View headerView) {
        super.onHeaderViewCreated(headerView);
        setTitle(getString(R.string.dashboard));
    }

    @Override
    protected String getFilterKey() {
        // Key identifying this screen's saved filters for the base class.
        return "filters_dashboard";
    }

    @Override
    public void onFilterChange() {
        // A filter change runs the same full refresh as pull-to-refresh.
        onRefreshListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated uses dashboardPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sent on every view creation, including when the view is recreated.
        TransactionUtils.sendActionToActivity("action_sales_header", DashboardFragment.class.getSimpleName(), fragmentInteractionCallback);

        // Attached before setFeaturesHelper and before onResume's first refresh.
        dashboardPresenter.onAttach(this);

        featuresHelper = new FeaturesHelper(getMetadata());
        currentSalesModel = featuresHelper.getSalesModel();
        currentSalesModelOption = featuresHelper.getSalesModelOption();

        dashboardPresenter.setFeaturesHelper(featuresHelper);

        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is passed as parent only for layout params. attachToRoot is false because the
        // adapter places the header itself.
        headerView = (DashboardChartView)inflater.inflate(R.layout.dashboard_header, recyclerView, false);
        // Runs before setOnChangedDashboardListener, so this initial tab choice reaches no
        // listener.
        resolveChartPosition();
        headerView.setOnChangedDashboardListener(this);
        CustomTextView showMore = headerView.findViewById(R.id.show_more);
        // Hands the presenter to the helper together with the action.
        showMore.setOnClickListener(v -> TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_SALES, getClass().getSimpleName(), dashboardPresenter, fragmentInteractionCallback));

        // The signed-in user from shared preferences becomes the adapter's current User (id and
        // name).
        Self.Out.Data self = App.getInstance().getSharedPreferenceManager().getSelf();
        adapter = new DashboardAdapter(new User(self.getClient().getUserId(), self.getName()), getContext(), headerView, new DashboardAdapter.OnDeleteListener() {
            @Override
            public void onAppointmentDelete(Appointment.Out.Data data) {
                String title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.appointment).toLowerCase());
                String deleteIt = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.appointment).toLowerCase());
                DialogHelper.showAlertDialog(getContext(), title, getString(R.string.this_action_is_irreversible), deleteIt, R.string.no,
                        (dialog, which) -> {
                            // On confirm, the presenter is asked to delete by id and the adapter
                            // drops the row straight away. "No" only dismisses the dialog.
                            dashboardPresenter.deleteAppointment(data.getId());
                            adapter.deletedAppointment(data);
                        },
                        (dialog, which) -> dialog.dismiss()
                );
            }

            @Override
            public void onActivityDelete(Activity.Out.Data data) {
                String title = String.format(getString(R.string.delete_entity_dialog_title), getString(R.string.activity).toLowerCase());
                String deleteIt = String.format(getString(R.string.delete_entity_dialog_button), getString(R.string.activity).toLowerCase());
                DialogHelper.showAlertDialog(getContext(), title, getString(R.string.this_action_is_irreversible), deleteIt, R.string.no,
                        (dialog, which) -> {
                            // Same flow as appointments, using the activity id and the adapter's
                            // activity removal.
                            dashboardPresenter.deleteActivity(data.getId());
                            adapter.deletedActivity(data);
                        },
                        (dialog, which) -> dialog.dismiss()
                );
            }
        });
        adapter.setOnItemClickListener(this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_grey)));
        recyclerView.setAdapter(adapter);
        // Single mode allows only one swiped-open row at a time.
        adapter.setMode(Attributes.Mode.Single);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes every open swipe row, so delete buttons don't stay exposed
                // while the list moves.
                super.onScrolled(recyclerView, dx, dy);
                ((DashboardAdapter) recyclerView.getAdapter()).closeAllItems();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resume refreshes with false, while pull-to-refresh, filter changes and activity results
        // pass true.
        dashboardPresenter.refresh(false);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefreshListener() {
        dashboardPresenter.refresh(true);
    }

    @Override
    public DashboardChart getChartView() {
        // Delegates to the header, which is null before onViewCreated.
        return headerView.getChartView();
    }

    @Override
    public DashboardAdapter getListView() {
        return (DashboardAdapter) recyclerView.getAdapter();
    }

    @Override
    public void onChangedPeriod(Period period) {
        // The new period is saved into the stored filter before refresh, so the filter already
        // holds it when refresh runs.
        DashboardRegularFilter fr = App.getInstance().getSharedPreferenceManager().getRegularFilter(DashboardRegularFilter.class);
        fr.setPeriod(getContext(), period);
        App.getInstance().getSharedPreferenceManager().setRegularFilter(DashboardRegularFilter.class, fr);
        dashboardPresenter.refresh(false);
    }

    @Override
    public void onAppointmentClick(Appointment.Out.Data item) {
        Bundle args = new Bundle();
        ArrayList<Appointment.Out.Data> appointmentList = adapter.getAppointmentList();
        // Passes the whole appointment list plus the tapped index. indexOf returns -1 if the item
        // is not in the list.
        args.putParcelable("extra_items", Parcels.wrap(appointmentList));
        args.putInt("extra_selected_item", appointmentList.indexOf(item));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_APPOINTMENT_DETAILS, args, dashboardPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onActivityClick(Activity.Out.Data item) {
        Bundle args = new Bundle();
        // Activities come from getList(), not getAppointmentList(), but are bundled under the same
        // keys.
        ArrayList<Activity.Out.Data> activityList = adapter.getList();
        args.putParcelable("extra_items", Parcels.wrap(activityList));
        args.putInt("extra_selected_item", activityList.indexOf(item));
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_ACTIVITY_DETAILS, args, dashboardPresenter, fragmentInteractionCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh, and it goes through AppUtils.waitAndRequest rather
        // than running at once.
        if (resultCode == android.app.Activity.RESULT_OK) {
            AppUtils.waitAndRequest(() -> dashboardPresenter.refresh(true));
        }
    }

    /**
     * Rebuilds the helper, then compares the model and option case-insensitively with null treated
     * as "". For example, stored null against new "" matches, and "ABC" against "abc" matches. The
     * option is checked only when the model matches, so there is at most one refresh.
     */
    public void onMetadataFetched(Metadata_ metadata) {
        featuresHelper = new FeaturesHelper(metadata);
        dashboardPresenter.setFeaturesHelper(featuresHelper);

        //Handle different sales models or sales model options. If so the dashboard needs to reload.
        String sm = (featuresHelper.getSalesModel() != null ? featuresHelper.getSalesModel() : "");
        if(!(currentSalesModel == null ? "" : currentSalesModel).equalsIgnoreCase(sm))
            dashboardPresenter.refresh(true);
        else {
            String smo = (featuresHelper.getSalesModelOption() != null ? featuresHelper.getSalesModelOption() : "");
            if(!(currentSalesModelOption == null ? "" : currentSalesModelOption).equalsIgnoreCase(smo))
                dashboardPresenter.refresh(true);
        }

        currentSalesModel = sm;
        // The option is stored as returned, possibly null. That is harmless because the next
        // comparison maps null to "".
        currentSalesModelOption = featuresHelper.getSalesModelOption();
    }

    // Maps the stored filter period to the chart's period tab
    private void resolveChartPosition() {
        // Stored values 2, 4 and 6 select tabs 0, 1 and 2. Any other value leaves the header's tab
        // as inflated.
        int period = App.getInstance().getSharedPreferenceManager().getRegularFilter(DashboardRegularFilter.class).getPeriod();
        switch (period) {
            case 2:
                headerView.changePeriod(0);
                break;
            case 4:
                headerView.changePeriod(1);
                break;
            case 6:
                headerView.changePeriod(2);
                break;
        }
    }
}

/*
 * In onViewCreated the presenter is attached and an adapter is built over appointmentList. The
 * screen then either shows the appointment from the arguments as the only row or asks the
 * presenter to fetch recent ones. The presenter calls back through IAppointmentCreationView:
 * progress toggles, the fetched list, and the saved copy after a row tap. The copy's id, the
 * create-new button and the close button each become an action sent to the host activity, together
 * with the presenter.
 */
package com.zalderen.ui.appointment.creation;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.BaseFragment;
import com.zalderen.util.TransactionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * First step of "new appointment" from the create-new dialog: start an empty appointment, or save
 * a copy of a recent one and open it. With an appointment in the arguments, that one is the only
 * one offered for copying; otherwise the user's latest appointments are listed.
 */
public class AppointmentCreationFragment extends BaseFragment implements IAppointmentCreationView, AppointmentCreationAdapter.OnAppointmentClickListener {

    /**
     * Action names the host activity receives. Both are public so the host can compare against
     * them.
     */
    public static final String ACTION_CREATE_NEW_APPOINTMENT = "AppointmentCreationFragment.action_create_new_appointment";
    public static final String ACTION_DUPLICATE_APPOINTMENT = "AppointmentCreationFragment.action_duplicate_appointment";

    @BindView(R.id.rv_recent_appointments)
    RecyclerView rvRecentAppointments;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_label)
    TextView emptyLabel;

    @Inject
    AppointmentCreationPresenter<IAppointmentCreationView, IAppointmentCreationInteractor> appointmentCreationPresenter;

    /**
     * Set only when the arguments carry an appointment. onViewCreated uses it to choose between a
     * one-row list and a network fetch.
     */
    private Appointment.Out.Data appointment;
    /**
     * Rebuilt on each onViewCreated and shared by reference with the adapter.
     * onRecentAppointmentsFetched changes it in place.
     */
    private List<Appointment.Out.Data> appointmentList;
    private AppointmentCreationAdapter appointmentCreationAdapter;

    /**
     * appointment may be null.
     */
    public static AppointmentCreationFragment newInstance(Appointment.Out.Data appointment) {
        AppointmentCreationFragment fragment = new AppointmentCreationFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_appointment", Parcels.wrap(appointment));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onViewCreated, which calls the presenter immediately.
        getFragmentComponent().inject(this);

        if (getArguments() != null && getArguments().getParcelable("extra_appointment") != null) {
            appointment = Parcels.unwrap(getArguments().getParcelable("extra_appointment"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransactionUtils.sendActionToActivity("action_hide_toolbar", "AppointmentCreationFragment", fragmentInteractionCallback);
        // Attaching before the fetch ensures the presenter's callbacks find this fragment as their
        // view.
        appointmentCreationPresenter.onAttach(this);

        appointmentList = new ArrayList<>();
        appointmentCreationAdapter = new AppointmentCreationAdapter(getContext(), appointmentList);
        appointmentCreationAdapter.addOnAppointmentClickListener(this);
        rvRecentAppointments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecentAppointments.setAdapter(appointmentCreationAdapter);

        if (appointment != null) {
            // No request is made here, and the progress bar is left alone. With one row, the empty
            // label is hidden.
            onRecentAppointmentsFetched(Collections.singletonList(appointment));
        } else {
            appointmentCreationPresenter.fetchRecentAppointments();
        }
    }

    @Override
    public void onDestroyView() {
        TransactionUtils.sendActionToActivity("action_show_toolbar", "AppointmentCreationFragment", fragmentInteractionCallback);
        appointmentCreationAdapter.removeOnAppointmentClickListener();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appointment_creation;
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRecentAppointmentsFetched(List<Appointment.Out.Data> appointments) {
        // Replaces the contents instead of adding to them, so a second fetch does not duplicate
        // rows. An empty result shows the empty label.
        appointmentList.clear();
        appointmentList.addAll(appointments);
        appointmentCreationAdapter.notifyDataSetChanged();
        emptyLabel.setVisibility(appointmentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppointmentClicked(Appointment.Out.Data appointment) {
        // The presenter saves the copy on the server and reports it through
        // onAppointmentDuplicated, or through onApiError on failure.
        appointmentCreationPresenter.duplicateAppointment(appointment);
    }

    /**
     * Opens the copy the way a newly created appointment is opened.
     */
    @Override
    public void onAppointmentDuplicated(Appointment.Out.Data appointment) {
        Bundle bundle = new Bundle();
        // The host gets the copy's server id, not the picked appointment's id, along with the
        // single-appointment flag.
        bundle.putInt("extra_appointment_id", appointment.getId());
        bundle.putBoolean("extra_is_single_appointment", true);
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_DUPLICATE_APPOINTMENT, bundle, appointmentCreationPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.btn_create_new_appointment)
    void onCreateNewClicked() {
        // Starting from scratch needs no data, so an empty bundle is sent.
        TransactionUtils.sendActionToActivityAndClearDisposable(ACTION_CREATE_NEW_APPOINTMENT, new Bundle(), appointmentCreationPresenter, fragmentInteractionCallback);
    }

    @OnClick(R.id.btn_close)
    void onCloseClicked() {
        TransactionUtils.sendActionToActivityAndClearDisposable("action_back_pressed", "AppointmentCreationFragment", appointmentCreationPresenter, fragmentInteractionCallback);
    }
}

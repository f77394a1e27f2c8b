/*
 * Dialog that asks whether an appointment succeeded or failed. newInstance puts the appointment in
 * the arguments bundle, and onCreate unwraps it. onViewCreated binds the views, fills the title,
 * draws the two round icons and wires the click listeners. Tapping a holder sets the outcome on
 * the appointment and hands a request body to the injected presenter. The presenter calls
 * onOutcomeMarked when the request succeeds, and that passes the result to the parent callback.
 * The minimize button and a BACK release both report this class's simple name to the parent
 * callback.
 */
package com.zalderen.ui.meeting_outcome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderen.R;
import com.zalderen.data.model.appointment.Appointment;
import com.zalderen.ui.base.BaseDialogFragment;
import com.zalderen.ui.base.FragmentToParentFragmentListener;
import com.zalderen.util.custom_views.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MeetingOutcomeInitialFragment extends BaseDialogFragment implements IMeetingOutcomeInitialView {

    @BindView(butterknife.R.id.title)
    TextView title;

    @BindView(R.id.success_holder)
    ConstraintLayout successHolder;

    @BindView(R.id.fail_holder)
    ConstraintLayout failHolder;

    @BindView(R.id.success_icon)
    CircleImageView successIcon;

    @BindView(R.id.fail_icon)
    CircleImageView failIcon;

    @BindView(R.id.minimize)
    LinearLayout minimize;

    private OnMeetingOutcomeCallback callback;
    private Appointment.Out.Data appointment;
    /**
     * Wraps the appointment with Parceler under "extra_appointment", the same key onCreate reads
     * it back from.
     */
    public static MeetingOutcomeInitialFragment newInstance(Appointment.Out.Data appointment) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_appointment", Parcels.wrap(appointment));
        MeetingOutcomeInitialFragment fragment = new MeetingOutcomeInitialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    MeetingOutcomeInitialPresenter <IMeetingOutcomeInitialView, IMeetingOutcomeInitialInteractor> meetingOutcomeInitialPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onAttach, because the presenter field stays null until the
        // component fills it.
        getDialogFragmentComponent().inject(this);
        meetingOutcomeInitialPresenter.onAttach(this);
        // Without arguments, appointment stays null. init then shows the no-company title, and
        // tapping an outcome sends no request.
        if(getArguments() != null && getArguments().getParcelable("extra_appointment") != null)
            appointment = Parcels.unwrap(getArguments().getParcelable("extra_appointment"));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() == null)
            return;

        // The root view must be focusable and hold focus, or its key listener will not receive the
        // BACK key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {

            // minimize the dialog when BACK is released
            if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
            {
                callback.onMinimizeClicked(MeetingOutcomeInitialFragment.class.getSimpleName());
                // Returning true consumes the release, so no other handler acts on this BACK
                // press.
                return true;
            }
            return false;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_outcome_initial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, resolveDrawableIcons and setListeners, because all three
        // use the bound fields.
        ButterKnife.bind(this, view);
        init();
        resolveDrawableIcons();
        setListeners();
    }

    private void init() {
        // Falls back to the no_company string when there is no appointment, no client, or a null
        // or empty client name. Both branches fill the same format string.
        if(appointment != null && appointment.getClient() != null && !TextUtils.isEmpty(appointment.getClient().getName()))
            title.setText(String.format(getString(R.string.outcome_appointment_company), appointment.getClient().getName()));
        else
            title.setText(String.format(getString(R.string.outcome_appointment_company), getString(R.string.no_company)));
    }

    private void setListeners() {
        // callback is only assigned here, so it is null until the view exists. The BACK handler in
        // onResume depends on this having run, which the lifecycle ensures because onViewCreated
        // precedes onResume.
        callback = FragmentToParentFragmentListener.getListener(this, OnMeetingOutcomeCallback.class);

        minimize.setOnClickListener((v) ->{
            callback.onMinimizeClicked(MeetingOutcomeInitialFragment.class.getSimpleName());
        });

        successHolder.setOnClickListener((v) ->{
            onMeetingOutcomeMarked(true);
        });

        failHolder.setOnClickListener((v) ->{
            onMeetingOutcomeMarked(false);
        });
    }

    private void resolveDrawableIcons() {
        // One pixel size is used for both height and width, so each icon drawable is square.
        int width = getResources().getDimensionPixelSize(R.dimen.esign_avatar);
        TextDrawable.IConfigBuilder builder = TextDrawable.builder()
                .beginConfig()
                .useFont(Typeface.createFromAsset(getContext().getAssets(), "fonts/FontAwesome.otf"))
                .height(width)
                .width(width);

        // The same builder is configured again for the fail icon below. Each pass draws a white
        // glyph from the string resource with the bundled font on a round background of its own
        // color.
        TextDrawable success = builder
                .textColor(getResources().getColor(android.R.color.white))
                .endConfig()
                .buildRound(getString(R.string.fa_check), ContextCompat.getColor(getContext(), R.color.Success_main_100));

        successIcon.setBackground(success);

        TextDrawable fail = builder
                .textColor(getResources().getColor(android.R.color.white))
                .endConfig()
                .buildRound(getString(R.string.fa_close), ContextCompat.getColor(getContext(), R.color.Alert_main_100));

        failIcon.setBackground(fail);
    }

    @Override
    public void onOutcomeMarked(boolean isSuccess) {
        callback.onMarkClicked(isSuccess);
    }

    /**
     * Set before the request is sent, so isOutcomeSuccess reports the last tap even if the request
     * fails or is still pending.
     */
    private boolean isOutcomeSuccess;

    /**
     * Example: tapping failHolder passes false, so the appointment and the request body both get
     * "notCompleted", and the presenter receives the appointment id with false. With a null
     * appointment, only the flag changes.
     */
    public void onMeetingOutcomeMarked(boolean isSuccess) {
        isOutcomeSuccess = isSuccess;

        if(appointment != null) {
            appointment.setOutcome(isSuccess ? "completed" : "notCompleted");
            Appointment.In appointmentIn = new Appointment.In(appointment);
            appointmentIn.setOutcome(isSuccess ? "completed" : "notCompleted");
            meetingOutcomeInitialPresenter.markOutcome(appointment.getId(), appointmentIn, isOutcomeSuccess);
        }
    }

    public boolean isOutcomeSuccess() {
        return isOutcomeSuccess;
    }
}

/*
 * ButterKnife binding for AppointmentCreationFragment. It writes the list, the progress bar and
 * the empty label into the fragment. It also routes the create-new and close buttons to their
 * fragment methods through debouncing listeners. Each button's view is kept in a field so unbind
 * can remove its listener. unbind nulls everything and throws if it is called a second time.
 */
package com.zalderen.ui.appointment.creation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class AppointmentCreationFragment_ViewBinding implements Unbinder {
  private AppointmentCreationFragment target;

  private View btnCreateNewAppointmentView;

  private View btnCloseView;

  @UiThread
  public AppointmentCreationFragment_ViewBinding(final AppointmentCreationFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecentAppointments = Utils.findRequiredViewAsType(source, R.id.rv_recent_appointments, "field 'rvRecentAppointments'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyLabel = Utils.findRequiredViewAsType(source, R.id.empty_label, "field 'emptyLabel'", TextView.class);
    // The local view variable is reused for both buttons, so each one is copied into its own field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_create_new_appointment, "method 'onCreateNewClicked'");
    btnCreateNewAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentCreationFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing on the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecentAppointments = null;
    target.progressBar = null;
    target.emptyLabel = null;

    // Clears the listeners that capture the fragment, then drops the view references.
    btnCreateNewAppointmentView.setOnClickListener(null);
    btnCreateNewAppointmentView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

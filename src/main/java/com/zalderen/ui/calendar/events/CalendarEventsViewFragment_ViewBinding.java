/*
 * Binds the events list, the "can't find appointments" text and the create-appointment button of
 * CalendarEventsViewFragment. Tapping the button calls createAppointment, and unbind clears both
 * fields and detaches the listener.
 */
package com.zalderen.ui.calendar.events;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CalendarEventsViewFragment_ViewBinding implements Unbinder {
  private CalendarEventsViewFragment target;

  private View apptCreateView;

  @UiThread
  public CalendarEventsViewFragment_ViewBinding(final CalendarEventsViewFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cantFindAppointmentText = Utils.findRequiredViewAsType(source, R.id.cant_find_appointments_calendar, "field 'cantFindAppointmentText'", TextView.class);
    // Only a click method is bound to this button, with no field, so the view is kept here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.appt_create, "method 'createAppointment'");
    apptCreateView = view;
    // The listener captures the final target, which is why it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAppointment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarEventsViewFragment target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cantFindAppointmentText = null;

    // Unlike the fields, the listener lives on the view, so it is cleared there.
    apptCreateView.setOnClickListener(null);
    apptCreateView = null;
  }
}

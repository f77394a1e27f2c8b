package com.zalderen.ui.calendar.events;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

/**
 * Butter Knife binding for EventsViewFragment. The constructor looks up each annotated view by id
 * in the given root and assigns it to the fragment's package-private fields. It attaches
 * debouncing click listeners that call onClick for show_holder and createAppointment for
 * createBtn, and keeps those two views so unbind can detach the listeners. unbind nulls the
 * fragment's view fields and may run only once per binding.
 */
public class EventsViewFragment_ViewBinding implements Unbinder {
  private EventsViewFragment target;

  /**
   * The view that was given a click listener is kept here so that unbind can remove the listener.
   */
  private View view7f0907cc;

  private View view7f090271;

  public EventsViewFragment_ViewBinding(final EventsViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, so each bound view must exist
    // in fragment_calendar_events.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredView(source, R.id.placeHolder, "field 'placeHolder'");
    target.missingOutcomeHolder = Utils.findRequiredViewAsType(source, R.id.missing_outcome_holder, "field 'missingOutcomeHolder'", ConstraintLayout.class);
    target.tvMissingOutcomeAppointments = Utils.findRequiredViewAsType(source, R.id.tv_missing_outcome_appointments, "field 'tvMissingOutcomeAppointments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_holder, "method 'onClick'");
    view7f0907cc = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // which stops a double tap from sending the details action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.createBtn, "method 'createAppointment'");
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAppointment();
      }
    });
  }

  @Override
  public void unbind() {
    EventsViewFragment target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.placeHolder = null;
    target.missingOutcomeHolder = null;
    target.tvMissingOutcomeAppointments = null;

    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}

/*
 * ButterKnife binding for CallParticipantsFragment. The constructor writes the list view into the
 * fragment and routes btn_close taps to onCloseClicked. unbind clears that field and the button
 * listener, then refuses a second call.
 */
package com.zalderen.ui.appointment.call_participants;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class CallParticipantsFragment_ViewBinding implements Unbinder {
  private CallParticipantsFragment target;

  private View btnCloseView;

  @UiThread
  public CallParticipantsFragment_ViewBinding(final CallParticipantsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, and the message names the
    // field.
    target.rvParticipants = Utils.findRequiredViewAsType(source, R.id.rv_participants, "field 'rvParticipants'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClicked'");
    btnCloseView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CallParticipantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParticipants = null;

    // Removing the listener means the button no longer holds the fragment through the anonymous
    // class.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

/*
 * Binds the list, empty view and progress view of ActivitiesAndAppointmentsFragment, and clears
 * them on unbind. It sets no listeners, so unbind only nulls the fragment's fields.
 */
package com.zalderen.ui.company.activity.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class ActivitiesAndAppointmentsFragment_ViewBinding implements Unbinder {
  private ActivitiesAndAppointmentsFragment target;

  @UiThread
  public ActivitiesAndAppointmentsFragment_ViewBinding(ActivitiesAndAppointmentsFragment target, View source) {
    this.target = target;

    // The list sits under the generic rv_list id, which ContactCompanyFragment's layout also uses.
    target.rvActivitiesAppointments = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvActivitiesAppointments'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // The progress view is stored as a plain View with no type check, so any view under this id is
    // accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesAndAppointmentsFragment target = this.target;
    // Guards against a double unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivitiesAppointments = null;
    target.emptyView = null;
    target.progressBar = null;
  }
}

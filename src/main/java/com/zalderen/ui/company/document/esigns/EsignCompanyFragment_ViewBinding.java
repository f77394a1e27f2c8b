/*
 * Connects the e-sign fragment's empty view, progress bar and list fields to the matching views
 * found under source, and sets them back to null when unbound. A missing id or a view of the wrong
 * class makes construction throw.
 */
package com.zalderen.ui.company.document.esigns;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class EsignCompanyFragment_ViewBinding implements Unbinder {
  private EsignCompanyFragment target;

  @UiThread
  public EsignCompanyFragment_ViewBinding(EsignCompanyFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvEsigns = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvEsigns'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsignCompanyFragment target = this.target;
    // Unbind may run only once per binding; after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.progressBar = null;
    target.rvEsigns = null;
  }
}

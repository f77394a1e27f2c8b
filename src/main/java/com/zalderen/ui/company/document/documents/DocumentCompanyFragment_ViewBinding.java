/*
 * Binds the documents fragment's list, progress bar and empty view fields to views inside its
 * inflated layout, and releases them on unbind. Each lookup uses the view id in source and throws
 * when the view is absent or has a different type, so the layout must contain all three ids.
 */
package com.zalderen.ui.company.document.documents;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;

public class DocumentCompanyFragment_ViewBinding implements Unbinder {
  private DocumentCompanyFragment target;

  @UiThread
  public DocumentCompanyFragment_ViewBinding(DocumentCompanyFragment target, View source) {
    this.target = target;

    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvDocuments'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call fail at the check
    // above.
    this.target = null;

    target.rvDocuments = null;
    target.progressBar = null;
    target.emptyView = null;
  }
}

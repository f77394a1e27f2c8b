/*
 * Binds the upload-complete fragment's document name label and its two buttons from a root view,
 * and undoes that binding. The constructor looks up each view by id and routes button taps through
 * debouncing listeners to the fragment's click methods. unbind() clears the fragment field,
 * detaches both listeners and may run only once.
 */
package com.zalderen.ui.upload_document;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public final class UploadDocumentCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is what makes a second unbind() throw.
   */
  private UploadDocumentCompleteFragment target;

  private View btnOpenSelectedTaskView;

  private View btnUploadAnotherView;

  @UiThread
  public UploadDocumentCompleteFragment_ViewBinding(final UploadDocumentCompleteFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text only names the
    // member in that error.
    target.documentName = Utils.findRequiredViewAsType(source, R.id.document_name, "field 'documentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_selected_task, "method 'onOpenSelectedTaskClick'");
    btnOpenSelectedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSelectedTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_another, "method 'onUploadAnotherClick'");
    btnUploadAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadAnotherClick();
      }
    });
  }

  @Override
  public void unbind() {
    UploadDocumentCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentName = null;

    // The anonymous listeners hold the fragment, so removing them drops those references from the
    // views.
    btnOpenSelectedTaskView.setOnClickListener(null);
    btnOpenSelectedTaskView = null;
    btnUploadAnotherView.setOnClickListener(null);
    btnUploadAnotherView = null;
  }
}

/*
 * Wires the five views of a document row to the fields of
 * UploadedDocumentsAdapter.DocumentViewHolder, and clears them again. The constructor looks up
 * each view by id inside the source row and casts it to its declared type. unbind nulls the same
 * fields and works once per binding, because the first call drops the target reference.
 */
package com.zalderen.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class UploadedDocumentsAdapter$DocumentViewHolder_ViewBinding implements Unbinder {
  private UploadedDocumentsAdapter.DocumentViewHolder target;

  public UploadedDocumentsAdapter$DocumentViewHolder_ViewBinding(UploadedDocumentsAdapter.DocumentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class. The quoted field name is used in that error message.
    target.itemHolder = Utils.findRequiredViewAsType(source, R.id.item_holder, "field 'itemHolder'", ConstraintLayout.class);
    target.documentIcon = Utils.findRequiredViewAsType(source, R.id.document_icon, "field 'documentIcon'", TextView.class);
    target.documentName = Utils.findRequiredViewAsType(source, R.id.document_name, "field 'documentName'", TextView.class);
    target.uploadDate = Utils.findRequiredViewAsType(source, R.id.upload_date, "field 'uploadDate'", TextView.class);
    target.firstLastName = Utils.findRequiredViewAsType(source, R.id.first_last_name, "field 'firstLastName'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadedDocumentsAdapter.DocumentViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call already set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHolder = null;
    target.documentIcon = null;
    target.documentName = null;
    target.uploadDate = null;
    target.firstLastName = null;
  }
}

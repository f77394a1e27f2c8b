/*
 * Finds each view that ESignDetailFragment binds in the inflated layout, writes it into the
 * fragment's fields, and wires the close button to onClose. The constructor does all the binding.
 * unbind clears every field and removes the close listener, after which the fragment's view fields
 * are null. The required lookups fail at binding time if an id is absent from the layout.
 */
package com.zalderen.ui.esign.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.NotificationAvatar;

public class ESignDetailFragment_ViewBinding implements Unbinder {
  private ESignDetailFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View closeView;

  public ESignDetailFragment_ViewBinding(final ESignDetailFragment target, View source) {
    this.target = target;

    View view;
    target.customToolbar = Utils.findRequiredView(source, R.id.custom_toolbar, "field 'customToolbar'");
    target.esignToolbarTitle = Utils.findRequiredViewAsType(source, R.id.esign_details_toolbar_title, "field 'esignToolbarTitle'", TextView.class);
    target.esignToolbarDetails = Utils.findRequiredViewAsType(source, R.id.esign_details_toolbar_sub_title, "field 'esignToolbarDetails'", TextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.esign_detail_company, "field 'companyView'", CompanyView.class);
    target.participantsNb = Utils.findRequiredViewAsType(source, R.id.esign_detail_participants_nb, "field 'participantsNb'", TextView.class);
    target.participantsRecycler = Utils.findRequiredViewAsType(source, R.id.esign_detail_participants_recycler, "field 'participantsRecycler'", RecyclerView.class);
    target.sentDate = Utils.findRequiredViewAsType(source, R.id.esign_detail_sent_date, "field 'sentDate'", TextView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.esign_detail_user, "field 'userView'", NotificationAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.esign_detail_name, "field 'name'", TextView.class);
    target.document = Utils.findRequiredViewAsType(source, R.id.esign_detail_document, "field 'document'", TextView.class);
    target.documentRow = Utils.findRequiredView(source, R.id.documentRow, "field 'documentRow'");
    target.documentLabel = Utils.findRequiredView(source, R.id.esign_detail_document_label, "field 'documentLabel'");
    view = Utils.findRequiredView(source, R.id.esign_details_toolbar_close, "method 'onClose'");
    closeView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of taps sends one back
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    ESignDetailFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call is caught by the check above.
    this.target = null;

    target.customToolbar = null;
    target.esignToolbarTitle = null;
    target.esignToolbarDetails = null;
    target.companyView = null;
    target.participantsNb = null;
    target.participantsRecycler = null;
    target.sentDate = null;
    target.userView = null;
    target.name = null;
    target.document = null;
    target.documentRow = null;
    target.documentLabel = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

/*
 * Binds and unbinds the fragment's annotated views. The constructor looks up each id in the source
 * view and stores the view in the matching fragment field. It fails if a view is missing or of an
 * incompatible type. unbind nulls every view field and the stored target, so the fragment holds no
 * views from that layout afterwards. A second unbind throws, since the target is already null.
 */
package com.zalderen.ui.webform.submit.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;

public class SubmitDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SubmitDetailsFragment target;

  /**
   * source is the inflated layout root. Every id listed here must exist in it with a compatible
   * type, and the quoted description names the field in the failure message.
   */
  public SubmitDetailsFragment_ViewBinding(SubmitDetailsFragment target, View source) {
    this.target = target;

    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredViewAsType(source, R.id.client_holder, "field 'clientHolder'", ConstraintLayout.class);
    // activity_detail_company is bound as CompanyView, the view the fragment later binds by client
    // id.
    target.companyView = Utils.findRequiredViewAsType(source, R.id.activity_detail_company, "field 'companyView'", CompanyView.class);
    target.formContent = Utils.findRequiredViewAsType(source, R.id.form_content, "field 'formContent'", TextView.class);
    target.dateContent = Utils.findRequiredViewAsType(source, R.id.date_content, "field 'dateContent'", TextView.class);
    target.visitSourceContent = Utils.findRequiredViewAsType(source, R.id.visit_source_content, "field 'visitSourceContent'", TextView.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", TextView.class);
    target.emailContent = Utils.findRequiredViewAsType(source, R.id.email_content, "field 'emailContent'", TextView.class);
    // The phone and mail icon ids fill btnPhone and btnMail, the fields the fragment sets
    // listeners and colours on.
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.phoneNumberContent = Utils.findRequiredViewAsType(source, R.id.phone_number_content, "field 'phoneNumberContent'", TextView.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    target.phoneNumberHolder = Utils.findRequiredViewAsType(source, R.id.phone_number_holder, "field 'phoneNumberHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitDetailsFragment target = this.target;
    // Guards against unbinding twice; only the first call after construction gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    // Nulling each view field drops the fragment's references to the old layout; fragment code
    // reading these fields afterwards sees null.
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.companyView = null;
    target.formContent = null;
    target.dateContent = null;
    target.visitSourceContent = null;
    target.nameContent = null;
    target.emailContent = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.phoneNumberContent = null;
    target.fabView = null;
    target.phoneNumberHolder = null;
  }
}

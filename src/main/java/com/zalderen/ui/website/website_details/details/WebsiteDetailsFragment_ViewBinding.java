/*
 * Binds the views of a WebsiteDetailsFragment layout to the fragment's fields and wires the
 * options holder to onOptionsClicked; unbind undoes all of it. The constructor looks up each view
 * by id in the given source and stores it in the target. unbind clears those same fields and
 * removes the click listener. The constructor must run before the fragment uses any bound field,
 * and unbind may run only once per binding.
 */
package com.zalderen.ui.website.website_details.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.RegularTextView;

public class WebsiteDetailsFragment_ViewBinding implements Unbinder {
  private WebsiteDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener it installed; the fragment has no field for
   * this view.
   */
  private View optionsHolder;

  public WebsiteDetailsFragment_ViewBinding(final WebsiteDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is of
    // another type. The quoted string names the field in that message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", ScrollView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredViewAsType(source, R.id.client_holder, "field 'clientHolder'", ConstraintLayout.class);
    target.addCompanyHolder = Utils.findRequiredViewAsType(source, R.id.add_company_holder, "field 'addCompanyHolder'", RelativeLayout.class);
    target.addCompanyLabel = Utils.findRequiredViewAsType(source, R.id.add_company_label, "field 'addCompanyLabel'", RegularTextView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.tv_company_details, "field 'companyView'", CompanyView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.headerPageVisits = Utils.findRequiredViewAsType(source, R.id.header_page_visits, "field 'headerPageVisits'", TextView.class);
    target.visitType = Utils.findRequiredViewAsType(source, R.id.visit_type, "field 'visitType'", TextView.class);
    target.visitEmail = Utils.findRequiredViewAsType(source, R.id.visit_email, "field 'visitEmail'", TextView.class);
    target.rvVisits = Utils.findRequiredViewAsType(source, R.id.rv_visits, "field 'rvVisits'", RecyclerView.class);
    // Bound as a plain View with no type check, because only findRequiredView is used here.
    target.companyNotInZalderen = Utils.findRequiredView(source, R.id.company_not_in_zalderen, "field 'companyNotInZalderen'");
    target.visitSource = Utils.findRequiredViewAsType(source, R.id.visit_source, "field 'visitSource'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.options_holder, "method 'onOptionsClicked'");
    optionsHolder = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onOptionsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebsiteDetailsFragment target = this.target;
    // A second unbind fails here instead of passing silently, because the first call sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the fragment's hold on the view hierarchy, so the views can be
    // collected once the fragment's view is destroyed.
    target.scrollView = null;
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.addCompanyHolder = null;
    target.addCompanyLabel = null;
    target.companyView = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.headerPageVisits = null;
    target.visitType = null;
    target.visitEmail = null;
    target.rvVisits = null;
    target.companyNotInZalderen = null;
    target.visitSource = null;

    optionsHolder.setOnClickListener(null);
    optionsHolder = null;
  }
}

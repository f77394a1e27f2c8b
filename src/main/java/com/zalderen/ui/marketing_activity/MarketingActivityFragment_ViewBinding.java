/*
 * Binds the views of a MarketingActivityFragment layout onto the fragment's fields and connects
 * five clickable views to fragment methods, then undoes all of it in unbind. The constructor looks
 * up each view by resource id inside the given source view and casts it to the field's type. A
 * missing or wrongly typed view makes ButterKnife throw at bind time, and the message names the
 * field or method from the description string. Views that trigger a method are also kept in the
 * view7f... fields so unbind can remove their listeners. unbind can run only once per binding.
 */
package com.zalderen.ui.marketing_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;
import com.zalderen.util.custom_views.ExpandableHeightListView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MarketingActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MarketingActivityFragment target;

  /**
   * Holds the whyHeader view only so unbind can detach its click listener. The next four fields do
   * the same for the showAllLeads button and the three view-all views.
   */
  private View view7f090531;

  private View view7f090534;

  private View view7f090a44;

  private View view7f09042a;

  private View view7f0903fb;

  /**
   * Each lookup is independent of the others. If one throws, the fields assigned before it stay
   * set on the target and no Unbinder is returned to clear them.
   */
  public MarketingActivityFragment_ViewBinding(final MarketingActivityFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for every view that needs a listener as well as, or instead of, a
    // field.
    View view;
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.marketing_activity_loading, "field 'loadingProgress'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.marketing_activity_scroll, "field 'scrollView'", StickyScrollView.class);
    target.unassignedLeadsText = Utils.findRequiredViewAsType(source, R.id.marketing_activity_unassigned_leads_text, "field 'unassignedLeadsText'", CustomTextView.class);
    target.unassignedLeadsList = Utils.findRequiredViewAsType(source, R.id.marketing_activity_unassigned_leads_list, "field 'unassignedLeadsList'", ExpandableHeightListView.class);
    // Uses the untyped findRequiredView and then castView instead of findRequiredViewAsType,
    // because the plain View is also needed to attach the listener and to keep for unbind. The
    // description names both the field and the method, so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.marketing_activity_leads_why_header, "field 'whyHeader' and method 'toggleExpandableWhy'");
    target.whyHeader = Utils.castView(view, R.id.marketing_activity_leads_why_header, "field 'whyHeader'", TextView.class);
    view7f090531 = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until a reset it
    // posts to the main thread runs. A rapid double tap therefore calls toggleExpandableWhy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleExpandableWhy();
      }
    });
    target.expandableWhy = Utils.findRequiredViewAsType(source, R.id.marketing_activity_expandable_why, "field 'expandableWhy'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.marketing_activity_show_all_leads, "field 'showAllLeads' and method 'showAllLeads'");
    target.showAllLeads = Utils.castView(view, R.id.marketing_activity_show_all_leads, "field 'showAllLeads'", Button.class);
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllLeads();
      }
    });
    // From here to periodTabs and the pager dots, views are bound to fields only. No listener is
    // attached, so none of them is stored in a view7f... field.
    target.kpiVisits = Utils.findRequiredViewAsType(source, R.id.kpi_website_visits, "field 'kpiVisits'", TextView.class);
    target.kpiMails = Utils.findRequiredViewAsType(source, R.id.kpi_group_mail, "field 'kpiMails'", TextView.class);
    target.kpiForms = Utils.findRequiredViewAsType(source, R.id.kpi_form_submits, "field 'kpiForms'", TextView.class);
    target.visitsKpiNb = Utils.findRequiredViewAsType(source, R.id.visits_kpi_total_nb, "field 'visitsKpiNb'", TextView.class);
    target.visitsKpiNbPercent = Utils.findRequiredViewAsType(source, R.id.visits_kpi_total_percent, "field 'visitsKpiNbPercent'", TextView.class);
    target.visitsKpiScoreNb = Utils.findRequiredViewAsType(source, R.id.visits_kpi_score_nb, "field 'visitsKpiScoreNb'", TextView.class);
    target.visitsKpiScoreNbPercent = Utils.findRequiredViewAsType(source, R.id.visits_kpi_score_percent, "field 'visitsKpiScoreNbPercent'", TextView.class);
    target.visitsFormsPager = Utils.findRequiredViewAsType(source, R.id.visits_forms_pager, "field 'visitsFormsPager'", ViewPager.class);
    target.groupMailKpiNb = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_total_nb, "field 'groupMailKpiNb'", TextView.class);
    target.groupMailKpiScoreNb = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_score_nb, "field 'groupMailKpiScoreNb'", TextView.class);
    target.openRateProgress = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_open_rate_progress, "field 'openRateProgress'", DonutProgress.class);
    target.clickRateProgress = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_click_rate_progress, "field 'clickRateProgress'", DonutProgress.class);
    target.openRatePercent = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_open_rate_percent, "field 'openRatePercent'", TextView.class);
    target.clickRatePercent = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_click_rate_percent, "field 'clickRatePercent'", TextView.class);
    target.undeliveredEmails = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_undelivered_nb, "field 'undeliveredEmails'", TextView.class);
    target.unsubbedEmails = Utils.findRequiredViewAsType(source, R.id.group_mail_kpi_unsub_nb, "field 'unsubbedEmails'", TextView.class);
    target.formstsKpiNb = Utils.findRequiredViewAsType(source, R.id.forms_kpi_total_nb, "field 'formstsKpiNb'", TextView.class);
    target.formsKpiNbPercent = Utils.findRequiredViewAsType(source, R.id.forms_kpi_total_percent, "field 'formsKpiNbPercent'", TextView.class);
    target.formsPager = Utils.findRequiredViewAsType(source, R.id.forms_pager, "field 'formsPager'", ViewPager.class);
    target.onlineAdvertisingKpiNb = Utils.findRequiredViewAsType(source, R.id.online_advertising_kpi_total_nb, "field 'onlineAdvertisingKpiNb'", TextView.class);
    target.onlineAdvertisingKpiClicksNb = Utils.findRequiredViewAsType(source, R.id.online_advertising_kpi_clicks_nb, "field 'onlineAdvertisingKpiClicksNb'", TextView.class);
    target.onlineAdvertisingPager = Utils.findRequiredViewAsType(source, R.id.online_advertising_pager, "field 'onlineAdvertisingPager'", ViewPager.class);
    target.periodTabs = Utils.findRequiredViewAsType(source, R.id.marketing_activity_tabs, "field 'periodTabs'", TabLayout.class);
    target.formsPagerDots = Utils.findRequiredViewAsType(source, R.id.forms_pager_dots, "field 'formsPagerDots'", TabLayout.class);
    target.onlineAdvertisingPagerDots = Utils.findRequiredViewAsType(source, R.id.online_advertising_pager_dots, "field 'onlineAdvertisingPagerDots'", TabLayout.class);
    target.visitsPagerDots = Utils.findRequiredViewAsType(source, R.id.visits_pager_dots, "field 'visitsPagerDots'", TabLayout.class);
    // The view-all views bind a method but no field, so the view is referenced only by
    // view7f090a44, and likewise for the next two, until unbind.
    view = Utils.findRequiredView(source, R.id.visits_kpi_view_all, "method 'showVisits'");
    view7f090a44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVisits();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_mail_kpi_view_all, "method 'showGroupMail'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGroupMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.forms_kpi_view_all, "method 'showAllForms'");
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllForms();
      }
    });
  }

  /**
   * Reverses the constructor so the fragment no longer references any bound view.
   */
  @Override
  public void unbind() {
    // Copies target to a local and then nulls the field. A second call sees null and throws
    // IllegalStateException instead of repeating the work.
    MarketingActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // needs a matching line in this list.
    target.loadingProgress = null;
    target.scrollView = null;
    target.unassignedLeadsText = null;
    target.unassignedLeadsList = null;
    target.whyHeader = null;
    target.expandableWhy = null;
    target.showAllLeads = null;
    target.kpiVisits = null;
    target.kpiMails = null;
    target.kpiForms = null;
    target.visitsKpiNb = null;
    target.visitsKpiNbPercent = null;
    target.visitsKpiScoreNb = null;
    target.visitsKpiScoreNbPercent = null;
    target.visitsFormsPager = null;
    target.groupMailKpiNb = null;
    target.groupMailKpiScoreNb = null;
    target.openRateProgress = null;
    target.clickRateProgress = null;
    target.openRatePercent = null;
    target.clickRatePercent = null;
    target.undeliveredEmails = null;
    target.unsubbedEmails = null;
    target.formstsKpiNb = null;
    target.formsKpiNbPercent = null;
    target.formsPager = null;
    target.onlineAdvertisingKpiNb = null;
    target.onlineAdvertisingKpiClicksNb = null;
    target.onlineAdvertisingPager = null;
    target.periodTabs = null;
    target.formsPagerDots = null;
    target.onlineAdvertisingPagerDots = null;
    target.visitsPagerDots = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // target, so a view that outlives this binding would otherwise keep the fragment reachable and
    // still call into it on click.
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
    view7f090a44.setOnClickListener(null);
    view7f090a44 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
  }
}

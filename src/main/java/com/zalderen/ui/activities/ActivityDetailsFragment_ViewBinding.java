/*
 * Binds the activity details fragment to its layout: each view the fragment needs is looked up in
 * the source view by resource ID and stored in a fragment field, and clicks on several holders and
 * buttons are forwarded to the fragment's handler methods. Each lookup is required, so a missing
 * ID or a view of the wrong type throws while the fragment is still partly bound. The views that
 * received listeners are also kept in this object's own fields. That lets unbind detach those
 * listeners after it has cleared the fragment's fields. unbind works once per binding, and a
 * second call throws.
 */
package com.zalderen.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.RegularTextView;

public class ActivityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value marks this binding as already cleared,
   * which unbind uses as its guard.
   */
  private ActivityDetailsFragment target;

  /**
   * The click-handling views are kept here, apart from the fragment's fields, so unbind can still
   * reach them to remove listeners. The close and more-actions views exist only here because the
   * fragment has no fields for them.
   */
  private View notesHolderClickable;
  private View dateHolderClickable;
  private View userHolderClickable;
  private View typeHolderClickable;
  private View campaignHolderClickable;
  private View opportunityHolderClickable;
  private View callListHolderClickable;
  private View priorityStatusContainerClickable;
  private View btnCloseClickable;
  private View actionMoreClickable;

  /**
   * The order of steps matters: fields and listeners are set in sequence, so if a later required
   * lookup throws, the fields and listeners set before it stay in place.
   */
  public ActivityDetailsFragment_ViewBinding(final ActivityDetailsFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that both fills a field and gets a click listener, so
    // the view is looked up only once.
    View view;
    target.customToolbarHolder = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_holder, "field 'customToolbarHolder'", FrameLayout.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_single_title, "field 'tvActivityType'", TextView.class);
    target.etActivityDescription = Utils.findRequiredViewAsType(source, R.id.et_activity_description, "field 'etActivityDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", ScrollView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    target.clientHolder = Utils.findRequiredViewAsType(source, R.id.client_holder, "field 'clientHolder'", ConstraintLayout.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.activity_detail_company, "field 'companyView'", CompanyView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", RegularTextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'btnPhone'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.icon_mail, "field 'btnMail'", TextView.class);
    // Bound as a plain View with no type check, because only existence is required.
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    // The description names both the field and the handler method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesClicked'");
    // castView checks the type of the view already found instead of searching again; a
    // non-ConstraintLayout here throws.
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderClickable = view;
    // The handler methods take no arguments, so the clicked view passed to doClick is ignored.
    // Rapid repeat clicks are filtered by the debouncing listener instead of by the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClicked();
      }
    });
    target.notesContent = Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'notesContent'", RegularTextView.class);
    target.missingContactHolder = Utils.findRequiredViewAsType(source, R.id.missing_contact_holder, "field 'missingContactHolder'", RelativeLayout.class);
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", RegularTextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", RegularTextView.class);
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", RegularTextView.class);
    target.opportunityValue = Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'opportunityValue'", RegularTextView.class);
    target.callListValue = Utils.findRequiredViewAsType(source, R.id.call_list_value, "field 'callListValue'", RegularTextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.shimmerActivityDetails = Utils.findRequiredViewAsType(source, R.id.shimmer_activity_details, "field 'shimmerActivityDetails'", ShimmerFrameLayout.class);
    target.cardViewHolder = Utils.findRequiredViewAsType(source, R.id.card_view_holder, "field 'cardViewHolder'", CardView.class);
    // Same pattern as the notes holder: one lookup, a typed field, a kept reference for unbind,
    // and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.date_holder, "field 'dateHolder' and method 'onDateHolderClicked'");
    target.dateHolder = Utils.castView(view, R.id.date_holder, "field 'dateHolder'", ConstraintLayout.class);
    dateHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClicked();
      }
    });
    target.dateHolderSeparator = Utils.findRequiredView(source, R.id.date_separator, "field 'dateHolderSeparator'");
    view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
    target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    userHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_holder, "field 'typeHolder' and method 'onTypeHolderClicked'");
    target.typeHolder = Utils.castView(view, R.id.type_holder, "field 'typeHolder'", ConstraintLayout.class);
    typeHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeHolderClicked();
      }
    });
    // The campaign and call list holders are cast to RelativeLayout while the other holders are
    // ConstraintLayout; changing a holder's layout type requires matching the class passed here.
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
    campaignHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.opportunity_holder, "field 'opportunityHolder' and method 'onOpportunityHolderClicked'");
    target.opportunityHolder = Utils.castView(view, R.id.opportunity_holder, "field 'opportunityHolder'", ConstraintLayout.class);
    opportunityHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpportunityHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_list_holder, "field 'callListHolder' and method 'onCallListHolderClicked'");
    target.callListHolder = Utils.castView(view, R.id.call_list_holder, "field 'callListHolder'", RelativeLayout.class);
    callListHolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallListHolderClicked();
      }
    });
    // The date icon uses the generic ID icon; findViewById returns the first match in traversal
    // order, so adding another view with that ID earlier in the tree would change which view is
    // bound.
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'dateIcon'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", TextView.class);
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    target.addCompanyHolder = Utils.findRequiredViewAsType(source, R.id.add_company_holder, "field 'addCompanyHolder'", RelativeLayout.class);
    target.addCompanyLabel = Utils.findRequiredViewAsType(source, R.id.add_company_label, "field 'addCompanyLabel'", RegularTextView.class);
    // The top separator is bound from the generic ID separator, with the same first-match rule as
    // the date icon.
    target.topSeparator = Utils.findRequiredView(source, R.id.separator, "field 'topSeparator'");
    target.priorityStatus = Utils.findRequiredViewAsType(source, R.id.priority_status, "field 'priorityStatus'", TextView.class);
    // The priority status container is stored as a plain View straight from the lookup, with no
    // cast, before its toggle listener is attached.
    view = Utils.findRequiredView(source, R.id.priority_status_container, "field 'priorityStatusContainer' and method 'onPriorityStatusToggle'");
    target.priorityStatusContainer = view;
    priorityStatusContainerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityStatusToggle();
      }
    });
    target.quickLinksFooter = Utils.findRequiredViewAsType(source, R.id.quick_links_footer, "field 'quickLinksFooter'", QuickLinksFooter.class);
    target.activityOutcomePadding = Utils.findRequiredView(source, R.id.outcome_footer_padding, "field 'activityOutcomePadding'");
    target.typeSeparator = Utils.findRequiredView(source, R.id.type_separator, "field 'typeSeparator'");
    // campaign_label is bound both here and as an entry in standardFieldsLabels, so both
    // references point to the same view.
    target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", TextView.class);
    target.callListSeparator = Utils.findRequiredView(source, R.id.call_list_separator, "field 'callListSeparator'");
    // The close button and the more-actions view only get listeners, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    btnCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_more, "method 'onActionMore'");
    actionMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionMore();
      }
    });
    // Builds a list of 14 text views: seven labels (name, user, type, notes, campaign,
    // opportunity, call list) followed by seven values in the same order, with the date value
    // taking the place of a date label. listFilteringNull drops null entries, but every entry
    // comes from a required lookup that throws on a missing view, so the list always holds all 14.
    // Several of these views are also held in their own fields above.
    target.standardFieldsLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.name, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.call_list_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.date_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.call_list_value, "field 'standardFieldsLabels'", TextView.class));
    // Collects six arrow icons (date, user, type, notes, campaign, opportunity); call list has no
    // arrow here, so the list has six entries, not seven like the label rows.
    target.standardFieldsRightIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.date_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.type_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_arrow, "field 'standardFieldsRightIcons'", TextView.class));
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call fails at the guard instead of clearing fields twice.
    ActivityDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views that belong to a layout
    // that is being torn down.
    target.customToolbarHolder = null;
    target.tvActivityType = null;
    target.etActivityDescription = null;
    target.tvDate = null;
    target.scrollView = null;
    target.tvClientName = null;
    target.tvClientTitle = null;
    target.clientHolder = null;
    target.companyView = null;
    target.userValue = null;
    target.btnPhone = null;
    target.btnMail = null;
    target.otherInfo = null;
    target.notesHolder = null;
    target.notesContent = null;
    target.missingContactHolder = null;
    target.dateValue = null;
    target.typeValue = null;
    target.campaignValue = null;
    target.opportunityValue = null;
    target.callListValue = null;
    target.customFieldHolder = null;
    target.shimmerActivityDetails = null;
    target.cardViewHolder = null;
    target.dateHolder = null;
    target.dateHolderSeparator = null;
    target.userHolder = null;
    target.typeHolder = null;
    target.campaignHolder = null;
    target.opportunityHolder = null;
    target.callListHolder = null;
    target.dateIcon = null;
    target.userIcon = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.addCompanyHolder = null;
    target.addCompanyLabel = null;
    target.topSeparator = null;
    target.priorityStatus = null;
    target.priorityStatusContainer = null;
    target.quickLinksFooter = null;
    target.activityOutcomePadding = null;
    target.typeSeparator = null;
    target.campaignLabel = null;
    target.callListSeparator = null;
    // The two lists are dropped as whole references; the views in them are not changed.
    target.standardFieldsLabels = null;
    target.standardFieldsRightIcons = null;

    // Each listener is an anonymous class that captures the fragment, so removing it drops the
    // reference from the view back to the fragment. This only needs the fields of this object,
    // which is why it can run after the fragment's fields are nulled.
    notesHolderClickable.setOnClickListener(null);
    notesHolderClickable = null;
    dateHolderClickable.setOnClickListener(null);
    dateHolderClickable = null;
    userHolderClickable.setOnClickListener(null);
    userHolderClickable = null;
    typeHolderClickable.setOnClickListener(null);
    typeHolderClickable = null;
    campaignHolderClickable.setOnClickListener(null);
    campaignHolderClickable = null;
    opportunityHolderClickable.setOnClickListener(null);
    opportunityHolderClickable = null;
    callListHolderClickable.setOnClickListener(null);
    callListHolderClickable = null;
    priorityStatusContainerClickable.setOnClickListener(null);
    priorityStatusContainerClickable = null;
    btnCloseClickable.setOnClickListener(null);
    btnCloseClickable = null;
    actionMoreClickable.setOnClickListener(null);
    actionMoreClickable = null;
  }
}

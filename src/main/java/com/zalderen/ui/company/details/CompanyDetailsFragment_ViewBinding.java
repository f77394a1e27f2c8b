/*
 * Connects a CompanyDetailsFragment to the widgets of its inflated layout and later disconnects
 * it, under Butter Knife's Unbinder contract. The constructor finds each required view under the
 * given root and casts it where a type is needed. It writes the views straight into the fragment's
 * fields and attaches debounced click listeners that forward taps to the fragment's no-argument
 * handler methods. Every view that gets a listener is also kept in a field of this object, because
 * unbind() needs it to detach that listener after clearing the fragment's references. The
 * constructor runs once per inflated root before any bound field is read, and unbind() may run
 * only once per instance.
 */
package com.zalderen.ui.company.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

/**
 * Holds the bound fragment plus one reference per click-bound view; the fragment holds everything
 * else. The constructor assigns the fragment's fields and calls its handlers directly, so those
 * fields and methods must stay reachable from this package or this class no longer compiles.
 */
public class CompanyDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as its already-unbound marker.
   * The click listeners do not read this field; they capture the constructor's final parameter
   * instead.
   */
  private CompanyDetailsFragment target;

  /**
   * Kept only so unbind() can detach the listener; the same View object is also written to the
   * fragment's btnShowMoreActivites field.
   */
  private View showMoreActivitiesView;

  /**
   * Same role for show_more_events; the fragment's btnShowMoreEvents refers to this same object.
   */
  private View showMoreEventsView;

  /**
   * Kept as a plain View because only setOnClickListener is called on it here, while the fragment
   * receives the same object cast to RelativeLayout.
   */
  private View signalsHolderView;

  private View tasksRowView;

  private View ordersRowView;

  private View opportunitiesRowView;

  private View notesHolderView;

  private View corporateFormHolderView;

  private View categoryHolderView;

  private View creditRatingHolderView;

  /**
   * This and the next five fields hold the social, phone, website and Google icons, which the
   * fragment also holds as TextViews.
   */
  private View iconFacebookView;

  private View iconTwitterView;

  private View iconLinkedinView;

  private View iconPhoneView;

  private View iconWebsiteView;

  private View iconGoogleView;

  /**
   * The three select-holder fields hold the same objects as the fragment's selectWebpageHolder,
   * selectPhoneHolder and selectParentCompanyHolder.
   */
  private View selectWebpageHolderView;

  private View selectPhoneHolderView;

  private View selectParentCompanyHolderView;

  private View aboutHolderView;

  /**
   * This field and the fifteen after it belong to views bound for a handler only, so this object
   * keeps the sole reference the constructor creates for each of them.
   */
  private View backActionView;

  private View tvShowMoreView;

  private View moreIconHolderView;

  private View contactRowView;

  private View rlCurrentSubscriptionsHolderView;

  private View rlRelatedCompaniesHolderView;

  private View rlUsersHolderView;

  private View campaignTypeHolderView;

  private View foundedHolderView;

  private View statusHolderView;

  private View journeyHolderView;

  private View sniHolderView;

  private View sicHolderView;

  private View naicsHolderView;

  private View companyMapView;

  private View documentsHolderView;

  /**
   * Binds in the order written. Each required lookup searches the subtree under source for an id,
   * and Butter Knife throws IllegalStateException, naming the quoted description, when the id is
   * missing or the view cannot be cast to the requested class. A throw partway through leaves
   * earlier fragment fields set and earlier listeners attached, and no binding object is returned
   * to unbind them.
   */
  @UiThread
  public CompanyDetailsFragment_ViewBinding(final CompanyDetailsFragment target, View source) {
    // Stored so unbind() can later reach the fragment; the listeners below capture the parameter,
    // not this field.
    this.target = target;

    // Reused for every view that gets a click listener: it holds the uncast View, so the listener
    // can be attached and the reference saved, while castView supplies the typed value for the
    // fragment.
    View view;
    // A typed lookup finds the view and casts it. If the layout turns toolbar_label into something
    // that is not a TextView, binding fails here instead of at first use.
    target.toolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_label, "field 'toolbarLabel'", TextView.class);
    target.sectionActivities = Utils.findRequiredViewAsType(source, R.id.section_activities, "field 'sectionActivities'", LinearLayout.class);
    target.sectionHistory = Utils.findRequiredViewAsType(source, R.id.section_history, "field 'sectionHistory'", LinearLayout.class);
    target.aboutArrow = Utils.findRequiredViewAsType(source, R.id.about_icon, "field 'aboutArrow'", TextView.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabDots'", TabLayout.class);
    target.aboutContent = Utils.findRequiredViewAsType(source, R.id.about_content, "field 'aboutContent'", TextView.class);
    // The field name comes from the quoted description, not from the id, so shimmer_contact_card
    // fills shimmerCompanyCard.
    target.shimmerCompanyCard = Utils.findRequiredViewAsType(source, R.id.shimmer_contact_card, "field 'shimmerCompanyCard'", ShimmerFrameLayout.class);
    // This lookup and the next eight fill the fragment's ProgressBar fields, one for each row or
    // section that loads separately.
    target.spinnerTasks = Utils.findRequiredViewAsType(source, R.id.tasks_row_spinner, "field 'spinnerTasks'", ProgressBar.class);
    target.spinnerContacts = Utils.findRequiredViewAsType(source, R.id.contacts_row_spinner, "field 'spinnerContacts'", ProgressBar.class);
    target.spinnerSubscriptions = Utils.findRequiredViewAsType(source, R.id.subscriptions_row_spinner, "field 'spinnerSubscriptions'", ProgressBar.class);
    target.spinnerDocuments = Utils.findRequiredViewAsType(source, R.id.documents_row_spinner, "field 'spinnerDocuments'", ProgressBar.class);
    target.spinnerRelations = Utils.findRequiredViewAsType(source, R.id.relations_row_spinner, "field 'spinnerRelations'", ProgressBar.class);
    target.spinnerOrders = Utils.findRequiredViewAsType(source, R.id.orders_row_spinner, "field 'spinnerOrders'", ProgressBar.class);
    target.spinnerOpportunities = Utils.findRequiredViewAsType(source, R.id.opportunities_row_spinner, "field 'spinnerOpportunities'", ProgressBar.class);
    target.spinnerHistory = Utils.findRequiredViewAsType(source, R.id.spinner_history, "field 'spinnerHistory'", ProgressBar.class);
    target.spinnerShowMore = Utils.findRequiredViewAsType(source, R.id.show_more_spinner, "field 'spinnerShowMore'", ProgressBar.class);
    // company_view must be a CompanyView or a subclass of it in the layout, or the cast inside
    // this lookup throws.
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'companyView'", CompanyView.class);
    // user_value is bound here and again as the second entry of standardFieldsLabels, so both
    // fields refer to one TextView and a change through either shows on the same widget.
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    // select_parent_company_arrow is also the second entry of standardFieldsRightIcons.
    target.selectParentCompanyArrow = Utils.findRequiredViewAsType(source, R.id.select_parent_company_arrow, "field 'selectParentCompanyArrow'", TextView.class);
    target.parentCompanyContent = Utils.findRequiredViewAsType(source, R.id.parent_company_content, "field 'parentCompanyContent'", TextView.class);
    target.tasksValue = Utils.findRequiredViewAsType(source, R.id.tasks_value, "field 'tasksValue'", TextView.class);
    target.contactsValue = Utils.findRequiredViewAsType(source, R.id.contacts_value, "field 'contactsValue'", TextView.class);
    target.subscriptionsValue = Utils.findRequiredViewAsType(source, R.id.subscriptions_value, "field 'subscriptionsValue'", TextView.class);
    target.documentsRowValue = Utils.findRequiredViewAsType(source, R.id.documents_row_value, "field 'documentsRowValue'", TextView.class);
    target.relationsValue = Utils.findRequiredViewAsType(source, R.id.relations_value, "field 'relationsValue'", TextView.class);
    target.ordersValue = Utils.findRequiredViewAsType(source, R.id.orders_value, "field 'ordersValue'", TextView.class);
    target.opportunitiesValue = Utils.findRequiredViewAsType(source, R.id.opportunities_value, "field 'opportunitiesValue'", TextView.class);
    target.activitiesLabel = Utils.findRequiredViewAsType(source, R.id.activities_label, "field 'activitiesLabel'", TextView.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.history_label, "field 'historyLabel'", TextView.class);
    // Both timelines are cast to their own widget classes, so each layout element has to be of
    // that exact class or a subclass.
    target.activitiesTimeline = Utils.findRequiredViewAsType(source, R.id.activities_timeline, "field 'activitiesTimeline'", ActivitiesTimelineV2.class);
    target.eventsTimeline = Utils.findRequiredViewAsType(source, R.id.events_timeline, "field 'eventsTimeline'", EventsTimelineV2.class);
    // First click binding. findRequiredView returns an uncast View, which is enough because the
    // fragment field also takes a plain View. The description names both the field and the method,
    // so a failure message reports both uses.
    view = Utils.findRequiredView(source, R.id.show_more_activities, "field 'btnShowMoreActivites' and method 'onShowMoreActivities'");
    target.btnShowMoreActivites = view;
    showMoreActivitiesView = view;
    // DebouncingOnClickListener calls doClick only while Butter Knife's shared enabled flag is
    // set. It clears the flag and posts a task that sets it again, so a second tap arriving before
    // that task runs is dropped, even a tap on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is ignored because the handler takes no arguments; a handler that
        // needs the view must use its own field.
        target.onShowMoreActivities();
      }
    });
    // Same pattern as the show-more-activities binding: one View goes to btnShowMoreEvents and to
    // showMoreEventsView, and taps reach onShowMoreEvents.
    view = Utils.findRequiredView(source, R.id.show_more_events, "field 'btnShowMoreEvents' and method 'onShowMoreEvents'");
    target.btnShowMoreEvents = view;
    showMoreEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreEvents();
      }
    });
    // ObservableScrollView is a project widget; the scrollView id must be that class for the cast
    // to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.addressPager = Utils.findRequiredViewAsType(source, R.id.address_pager, "field 'addressPager'", ViewPager.class);
    // address_holder is only stored; taps for the address are taken from the separate company_map
    // id further down.
    target.addressHolder = Utils.findRequiredViewAsType(source, R.id.address_holder, "field 'addressHolder'", ConstraintLayout.class);
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    // show_more fills showMore only; the onShowMore handler is wired to the different id
    // tv_show_more further down.
    target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", TextView.class);
    target.signalsRowSpinner = Utils.findRequiredViewAsType(source, R.id.signals_row_spinner, "field 'signalsRowSpinner'", ProgressBar.class);
    // signals_row is cast only to ViewGroup, so its concrete layout class may change without
    // touching this binding.
    target.signalsRow = Utils.findRequiredViewAsType(source, R.id.signals_row, "field 'signalsRow'", ViewGroup.class);
    target.signalsAddButton = Utils.findRequiredViewAsType(source, R.id.signals_add_button, "field 'signalsAddButton'", LinearLayout.class);
    target.signalsValue = Utils.findRequiredViewAsType(source, R.id.signals_value, "field 'signalsValue'", TextView.class);
    target.signalsTitle = Utils.findRequiredViewAsType(source, R.id.signals_title, "field 'signalsTitle'", TextView.class);
    target.signalsDescription = Utils.findRequiredViewAsType(source, R.id.signals_description, "field 'signalsDescription'", TextView.class);
    target.signalsIconRight = Utils.findRequiredViewAsType(source, R.id.signals_icon_right, "field 'signalsIconRight'", TextView.class);
    target.signalsIcon = Utils.findRequiredViewAsType(source, R.id.signals_icon, "field 'signalsIcon'", TextView.class);
    // For a field that also has a handler, the raw view is found once and reused for the cast, the
    // saved reference and the listener, so all three refer to the same object.
    view = Utils.findRequiredView(source, R.id.signals_holder, "field 'signalsHolder' and method 'onSignalsRowClicked'");
    // castView checks that the found view is a RelativeLayout; the typed result goes to the
    // fragment, while the uncast reference is saved for unbind().
    target.signalsHolder = Utils.castView(view, R.id.signals_holder, "field 'signalsHolder'", RelativeLayout.class);
    signalsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignalsRowClicked();
      }
    });
    target.marketingScoreLabel = Utils.findRequiredViewAsType(source, R.id.marketing_score_label, "field 'marketingScoreLabel'", TextView.class);
    target.marketingScoreTotal = Utils.findRequiredViewAsType(source, R.id.marketing_score_total, "field 'marketingScoreTotal'", TextView.class);
    target.marketingScoreMail = Utils.findRequiredViewAsType(source, R.id.marketing_score_mail, "field 'marketingScoreMail'", TextView.class);
    target.marketingScoreFile = Utils.findRequiredViewAsType(source, R.id.marketing_score_file, "field 'marketingScoreFile'", TextView.class);
    target.marketingScoreGlobe = Utils.findRequiredViewAsType(source, R.id.marketing_score_globe, "field 'marketingScoreGlobe'", TextView.class);
    // tasks_row is cast to ViewGroup for the fragment and gets the onTasksRowClicked listener on
    // the same object.
    view = Utils.findRequiredView(source, R.id.tasks_row, "field 'tasksRow' and method 'onTasksRowClicked'");
    target.tasksRow = Utils.castView(view, R.id.tasks_row, "field 'tasksRow'", ViewGroup.class);
    tasksRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTasksRowClicked();
      }
    });
    target.tasksRowTitle = Utils.findRequiredViewAsType(source, R.id.tasks_row_title, "field 'tasksRowTitle'", TextView.class);
    // contacts_row gets a field but no listener here; taps for contacts are wired to the separate
    // contact_row id further down.
    target.contactsRow = Utils.findRequiredViewAsType(source, R.id.contacts_row, "field 'contactsRow'", ViewGroup.class);
    // subscriptions_row is only stored; the subscriptions handler is attached to
    // rl_current_subscriptions_holder instead.
    target.subscriptionsRow = Utils.findRequiredViewAsType(source, R.id.subscriptions_row, "field 'subscriptionsRow'", ViewGroup.class);
    // documents_row must be a FrameLayout for this cast. Its handler, onDocumentsRowClicked, sits
    // on the separate documents_holder id.
    target.documentsRow = Utils.findRequiredViewAsType(source, R.id.documents_row, "field 'documentsRow'", FrameLayout.class);
    // relations_row is only stored; taps for relations come from rl_related_companies_holder.
    target.relationsRow = Utils.findRequiredViewAsType(source, R.id.relations_row, "field 'relationsRow'", ViewGroup.class);
    // Unlike the contacts and relations rows, orders_row is the same view for the field and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.orders_row, "field 'ordersRow' and method 'onOrdersRowClicked'");
    target.ordersRow = Utils.castView(view, R.id.orders_row, "field 'ordersRow'", ViewGroup.class);
    ordersRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrdersRowClicked();
      }
    });
    // opportunities_row follows the orders pattern: one view serves the field and the
    // onOpportunitiesRowClicked listener.
    view = Utils.findRequiredView(source, R.id.opportunities_row, "field 'opportunitiesRow' and method 'onOpportunitiesRowClicked'");
    target.opportunitiesRow = Utils.castView(view, R.id.opportunities_row, "field 'opportunitiesRow'", ViewGroup.class);
    opportunitiesRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpportunitiesRowClicked();
      }
    });
    // notes_holder must be a ConstraintLayout. Its listener forwards to onNotesHolderClicked.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.creditRatingContent = Utils.findRequiredViewAsType(source, R.id.credit_rating_content, "field 'creditRatingContent'", TextView.class);
    target.companyJourneyContent = Utils.findRequiredViewAsType(source, R.id.company_journey_content, "field 'companyJourneyContent'", TextView.class);
    target.nbrEmployeesHolder = Utils.findRequiredViewAsType(source, R.id.nbr_employees_holder, "field 'nbrEmployeesHolder'", ConstraintLayout.class);
    // EditText lookups use the exact widget class, so the fragment can read and set the typed text
    // without a further cast.
    target.etNbrEmployees = Utils.findRequiredViewAsType(source, R.id.et_nbr_employees, "field 'etNbrEmployees'", EditText.class);
    target.orgNoHolder = Utils.findRequiredViewAsType(source, R.id.org_no_holder, "field 'orgNoHolder'", ConstraintLayout.class);
    target.turnoverHolder = Utils.findRequiredViewAsType(source, R.id.turnover_holder, "field 'turnoverHolder'", ConstraintLayout.class);
    target.companyFoundedContent = Utils.findRequiredViewAsType(source, R.id.company_founded_content, "field 'companyFoundedContent'", TextView.class);
    target.companyFoundedHolder = Utils.findRequiredViewAsType(source, R.id.company_founded_holder, "field 'companyFoundedHolder'", ConstraintLayout.class);
    // A lookup without a type accepts any View subclass, and the fragment field must be declared
    // as a View type or this assignment does not compile.
    target.socialMediaHeader = Utils.findRequiredView(source, R.id.social_media_header, "field 'socialMediaHeader'");
    target.etOrgNo = Utils.findRequiredViewAsType(source, R.id.et_org_no, "field 'etOrgNo'", EditText.class);
    target.etTurnover = Utils.findRequiredViewAsType(source, R.id.et_turnover, "field 'etTurnover'", EditText.class);
    target.corporateFormContent = Utils.findRequiredViewAsType(source, R.id.corporate_form_content, "field 'corporateFormContent'", TextView.class);
    // corporate_form_holder is both the stored ConstraintLayout and the view whose taps reach
    // onCorporateFormHolderClicked.
    view = Utils.findRequiredView(source, R.id.corporate_form_holder, "field 'corporateFormHolder' and method 'onCorporateFormHolderClicked'");
    target.corporateFormHolder = Utils.castView(view, R.id.corporate_form_holder, "field 'corporateFormHolder'", ConstraintLayout.class);
    corporateFormHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCorporateFormHolderClicked();
      }
    });
    // category_holder follows the same field-plus-handler pattern, with taps going to
    // onCategoryHolderClicked.
    view = Utils.findRequiredView(source, R.id.category_holder, "field 'categoryHolder' and method 'onCategoryHolderClicked'");
    target.categoryHolder = Utils.castView(view, R.id.category_holder, "field 'categoryHolder'", ConstraintLayout.class);
    categoryHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryHolderClicked();
      }
    });
    target.categoryContent = Utils.findRequiredViewAsType(source, R.id.category_content, "field 'categoryContent'", TextView.class);
    target.companyStatusContent = Utils.findRequiredViewAsType(source, R.id.company_status_content, "field 'companyStatusContent'", TextView.class);
    // company_status_holder is only stored; the status handler is attached to the separate
    // status_holder id.
    target.companyStatusHolder = Utils.findRequiredViewAsType(source, R.id.company_status_holder, "field 'companyStatusHolder'", ConstraintLayout.class);
    target.companyProfitHolder = Utils.findRequiredViewAsType(source, R.id.company_profit_holder, "field 'companyProfitHolder'", ConstraintLayout.class);
    // The SNI, SIC and NAICS holder fields are only stored; their handlers sit on sni_holder,
    // sic_holder and naics_holder further down.
    target.companyIndustrySniHolder = Utils.findRequiredViewAsType(source, R.id.company_industry_sni_holder, "field 'companyIndustrySniHolder'", ConstraintLayout.class);
    target.companyIndustrySniContent = Utils.findRequiredViewAsType(source, R.id.company_industry_sni_content, "field 'companyIndustrySniContent'", TextView.class);
    target.companyIndustrySicHolder = Utils.findRequiredViewAsType(source, R.id.company_industry_sic_holder, "field 'companyIndustrySicHolder'", ConstraintLayout.class);
    target.companyIndustrySicContent = Utils.findRequiredViewAsType(source, R.id.company_industry_sic_content, "field 'companyIndustrySicContent'", TextView.class);
    target.companyIndustryNaicsHolder = Utils.findRequiredViewAsType(source, R.id.company_industry_naics_holder, "field 'companyIndustryNaicsHolder'", ConstraintLayout.class);
    target.companyIndustryNaicsContent = Utils.findRequiredViewAsType(source, R.id.company_industry_naics_content, "field 'companyIndustryNaicsContent'", TextView.class);
    // campaign_holder is only stored; onCampaignHolderClicked is attached to campaign_type_holder
    // instead.
    target.campaignHolder = Utils.findRequiredViewAsType(source, R.id.campaign_holder, "field 'campaignHolder'", ConstraintLayout.class);
    target.campaignContent = Utils.findRequiredViewAsType(source, R.id.campaign_content, "field 'campaignContent'", TextView.class);
    // credit_rating_holder is one view for both the field and the onCreditRatingHolderClicked
    // listener.
    view = Utils.findRequiredView(source, R.id.credit_rating_holder, "field 'creditRatingHolder' and method 'onCreditRatingHolderClicked'");
    target.creditRatingHolder = Utils.castView(view, R.id.credit_rating_holder, "field 'creditRatingHolder'", ConstraintLayout.class);
    creditRatingHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditRatingHolderClicked();
      }
    });
    // company_journey_holder is only stored; taps for the journey come from the separate
    // journey_holder id.
    target.companyJourneyHolder = Utils.findRequiredViewAsType(source, R.id.company_journey_holder, "field 'companyJourneyHolder'", ConstraintLayout.class);
    target.facebookHolder = Utils.findRequiredViewAsType(source, R.id.facebook_holder, "field 'facebookHolder'", ConstraintLayout.class);
    target.twitterHolder = Utils.findRequiredViewAsType(source, R.id.twitter_holder, "field 'twitterHolder'", ConstraintLayout.class);
    target.linkedinHolder = Utils.findRequiredViewAsType(source, R.id.linkedin_holder, "field 'linkedinHolder'", ConstraintLayout.class);
    // The three background views use untyped lookups, so any View subclass in the layout satisfies
    // them.
    target.facebookBackgroundView = Utils.findRequiredView(source, R.id.facebook_background_view, "field 'facebookBackgroundView'");
    target.twitterBackgroundView = Utils.findRequiredView(source, R.id.twitter_background_view, "field 'twitterBackgroundView'");
    target.linkedinBackgroundView = Utils.findRequiredView(source, R.id.linkedin_background_view, "field 'linkedinBackgroundView'");
    target.facebookLabel = Utils.findRequiredViewAsType(source, R.id.facebook_label, "field 'facebookLabel'", TextView.class);
    // linkedin_label fills the field named linkedLabel. Renaming the field needs the fragment
    // declaration, this assignment and the matching line in unbind() to change together.
    target.linkedLabel = Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'linkedLabel'", TextView.class);
    target.twitterLabel = Utils.findRequiredViewAsType(source, R.id.twitter_label, "field 'twitterLabel'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyProfit = Utils.findRequiredViewAsType(source, R.id.et_company_profit, "field 'etCompanyProfit'", EditText.class);
    target.etFacebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'etFacebook'", EditText.class);
    target.etTwitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'etTwitter'", EditText.class);
    target.etLinkedin = Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'etLinkedin'", EditText.class);
    target.companyTopSection = Utils.findRequiredViewAsType(source, R.id.company_top_section, "field 'companyTopSection'", LinearLayout.class);
    // The icon bindings cast each view to TextView for the fragment and forward taps to a matching
    // onIcon handler.
    view = Utils.findRequiredView(source, R.id.icon_facebook, "field 'iconFacebook' and method 'onIconFacebookClicked'");
    target.iconFacebook = Utils.castView(view, R.id.icon_facebook, "field 'iconFacebook'", TextView.class);
    iconFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_twitter, "field 'iconTwitter' and method 'onIconTwitterClicked'");
    target.iconTwitter = Utils.castView(view, R.id.icon_twitter, "field 'iconTwitter'", TextView.class);
    iconTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconTwitterClicked();
      }
    });
    // Lookups do not depend on one another, so placing this binding between two icon bindings has
    // no effect on the result.
    target.companyInactive = Utils.findRequiredViewAsType(source, R.id.company_inactive, "field 'companyInactive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_linkedin, "field 'iconLinkedin' and method 'onIconLinkedinClicked'");
    target.iconLinkedin = Utils.castView(view, R.id.icon_linkedin, "field 'iconLinkedin'", TextView.class);
    iconLinkedinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconLinkedinClicked();
      }
    });
    // The phone, website and Google icons repeat the icon pattern, each saved in its own field for
    // unbind().
    view = Utils.findRequiredView(source, R.id.icon_phone, "field 'iconPhone' and method 'onIconPhoneClicked'");
    target.iconPhone = Utils.castView(view, R.id.icon_phone, "field 'iconPhone'", TextView.class);
    iconPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_website, "field 'iconWebsite' and method 'onIconWebsiteClicked'");
    target.iconWebsite = Utils.castView(view, R.id.icon_website, "field 'iconWebsite'", TextView.class);
    iconWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconWebsiteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_google, "field 'iconGoogle' and method 'onIconGoogleClicked'");
    target.iconGoogle = Utils.castView(view, R.id.icon_google, "field 'iconGoogle'", TextView.class);
    iconGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconGoogleClicked();
      }
    });
    // action_more is only stored; taps for the more menu come from the separate more_icon_holder
    // id.
    target.actionMore = Utils.findRequiredViewAsType(source, R.id.action_more, "field 'actionMore'", LinearLayout.class);
    target.moreHolder = Utils.findRequiredViewAsType(source, R.id.more_holder, "field 'moreHolder'", LinearLayout.class);
    target.usersPlus = Utils.findRequiredViewAsType(source, R.id.users_plus, "field 'usersPlus'", TextView.class);
    // The handler is named onSelectWebpageHolder, without a Clicked suffix; the description must
    // match it for error messages to name it correctly.
    view = Utils.findRequiredView(source, R.id.select_webpage_holder, "field 'selectWebpageHolder' and method 'onSelectWebpageHolder'");
    target.selectWebpageHolder = Utils.castView(view, R.id.select_webpage_holder, "field 'selectWebpageHolder'", ConstraintLayout.class);
    selectWebpageHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectWebpageHolder();
      }
    });
    // webpage_arrow is also the fourth entry of standardFieldsRightIcons, so both fields refer to
    // one TextView.
    target.selectWebpageArrow = Utils.findRequiredViewAsType(source, R.id.webpage_arrow, "field 'selectWebpageArrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_phone_holder, "field 'selectPhoneHolder' and method 'onSelectPhoneHolder'");
    target.selectPhoneHolder = Utils.castView(view, R.id.select_phone_holder, "field 'selectPhoneHolder'", ConstraintLayout.class);
    selectPhoneHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhoneHolder();
      }
    });
    // phone_arrow is likewise the third entry of standardFieldsRightIcons.
    target.selectPhoneArrow = Utils.findRequiredViewAsType(source, R.id.phone_arrow, "field 'selectPhoneArrow'", TextView.class);
    // select_parent_company_holder is one view for both the typed field and the
    // onSelectParentCompanyHolder listener.
    view = Utils.findRequiredView(source, R.id.select_parent_company_holder, "field 'selectParentCompanyHolder' and method 'onSelectParentCompanyHolder'");
    target.selectParentCompanyHolder = Utils.castView(view, R.id.select_parent_company_holder, "field 'selectParentCompanyHolder'", ConstraintLayout.class);
    selectParentCompanyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectParentCompanyHolder();
      }
    });
    // select_about_holder is only stored; the about handler is attached to about_holder below.
    target.selectAboutHolder = Utils.findRequiredViewAsType(source, R.id.select_about_holder, "field 'selectAboutHolder'", ConstraintLayout.class);
    // user_holder is only stored; taps for users come from rl_users_holder further down.
    target.userHolder = Utils.findRequiredViewAsType(source, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    target.webPageHolder = Utils.findRequiredViewAsType(source, R.id.webpage_holder, "field 'webPageHolder'", LinearLayout.class);
    target.parentCompanyHolder = Utils.findRequiredViewAsType(source, R.id.parent_company_holder, "field 'parentCompanyHolder'", LinearLayout.class);
    target.phoneHolder = Utils.findRequiredViewAsType(source, R.id.phone_holder, "field 'phoneHolder'", LinearLayout.class);
    target.locationHolder = Utils.findRequiredViewAsType(source, R.id.location_holder, "field 'locationHolder'", RelativeLayout.class);
    // location_separator takes an untyped lookup, so the fragment field is a View type.
    target.locationSeparator = Utils.findRequiredView(source, R.id.location_separator, "field 'locationSeparator'");
    // about_holder must be a LinearLayout here, and taps on it reach onAboutClicked.
    view = Utils.findRequiredView(source, R.id.about_holder, "field 'aboutHolder' and method 'onAboutClicked'");
    target.aboutHolder = Utils.castView(view, R.id.about_holder, "field 'aboutHolder'", LinearLayout.class);
    aboutHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClicked();
      }
    });
    target.phoneContent = Utils.findRequiredViewAsType(source, R.id.phone_content, "field 'phoneContent'", TextView.class);
    target.webpageContent = Utils.findRequiredViewAsType(source, R.id.webpage_content, "field 'webpageContent'", TextView.class);
    // A method-only binding: the description names just the handler, nothing is written to the
    // fragment, and backActionView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.back_action, "method 'onBtnBack'");
    backActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
    // tv_show_more differs from the show_more id bound to the showMore field, and only
    // tv_show_more reaches onShowMore.
    view = Utils.findRequiredView(source, R.id.tv_show_more, "method 'onShowMore'");
    tvShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMore();
      }
    });
    // more_icon_holder carries the handler for the more menu, while action_more and more_holder
    // stay as stored fields without listeners.
    view = Utils.findRequiredView(source, R.id.more_icon_holder, "method 'onActionMoreClicked'");
    moreIconHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionMoreClicked();
      }
    });
    // contact_row, not contacts_row, forwards taps to onContactRowClicked.
    view = Utils.findRequiredView(source, R.id.contact_row, "method 'onContactRowClicked'");
    contactRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactRowClicked();
      }
    });
    // rl_current_subscriptions_holder forwards taps to onSubscriptionsRowClicked; the
    // subscriptionsRow field points at a different view.
    view = Utils.findRequiredView(source, R.id.rl_current_subscriptions_holder, "method 'onSubscriptionsRowClicked'");
    rlCurrentSubscriptionsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscriptionsRowClicked();
      }
    });
    // rl_related_companies_holder forwards to onRelationsRowClicked; relationsRow is the separate
    // relations_row view.
    view = Utils.findRequiredView(source, R.id.rl_related_companies_holder, "method 'onRelationsRowClicked'");
    rlRelatedCompaniesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationsRowClicked();
      }
    });
    // rl_users_holder forwards to onUserHolderClicked; userHolder is the separate user_holder
    // view.
    view = Utils.findRequiredView(source, R.id.rl_users_holder, "method 'onUserHolderClicked'");
    rlUsersHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    // campaign_type_holder carries the campaign handler, while campaignHolder is the
    // campaign_holder view.
    view = Utils.findRequiredView(source, R.id.campaign_type_holder, "method 'onCampaignHolderClicked'");
    campaignTypeHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    // founded_holder carries the founded handler, while companyFoundedHolder is
    // company_founded_holder.
    view = Utils.findRequiredView(source, R.id.founded_holder, "method 'onCompanyFoundedHolderClicked'");
    foundedHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyFoundedHolderClicked();
      }
    });
    // status_holder carries the status handler, while companyStatusHolder is
    // company_status_holder.
    view = Utils.findRequiredView(source, R.id.status_holder, "method 'onStatusHolderClicked'");
    statusHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusHolderClicked();
      }
    });
    // journey_holder carries the journey handler, while companyJourneyHolder is
    // company_journey_holder.
    view = Utils.findRequiredView(source, R.id.journey_holder, "method 'onJourneyClicked'");
    journeyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJourneyClicked();
      }
    });
    // This binding and the next two attach the SNI, SIC and NAICS handlers to holder ids that
    // differ from the fragment's company_industry holder fields.
    view = Utils.findRequiredView(source, R.id.sni_holder, "method 'onSniHolderClicked'");
    sniHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSniHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sic_holder, "method 'onSicHolderClicked'");
    sicHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSicHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.naics_holder, "method 'onNaicsHolderClicked'");
    naicsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNaicsHolderClicked();
      }
    });
    // company_map forwards to onAddressHolderClicked, so taps on the map, not on address_holder,
    // reach that handler.
    view = Utils.findRequiredView(source, R.id.company_map, "method 'onAddressHolderClicked'");
    companyMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressHolderClicked();
      }
    });
    // documents_holder forwards to onDocumentsRowClicked; documentsRow refers to the separate
    // documents_row view.
    view = Utils.findRequiredView(source, R.id.documents_holder, "method 'onDocumentsRowClicked'");
    documentsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentsRowClicked();
      }
    });
    // Collects 28 TextViews into one list through listFilteringNull, which skips null entries.
    // Each lookup is required and throws instead of returning null, so the list holds all 28 in
    // the order written. et_facebook, et_twitter and et_linkedin qualify because EditText extends
    // TextView, and several entries are the same objects held in single fields, such as user_value
    // and facebook_label.
    target.standardFieldsLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.user_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.address_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.address_content, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.parent_company_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.webpage_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.about_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaigns_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_founded_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_status_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_profit_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_industry_sni_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_industry_sic_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_industry_naics_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.org_no_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.turnover_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.credit_rating_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nbr_employees_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.corporate_form_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.facebook_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.twitter_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'standardFieldsLabels'", TextView.class));
    // Collects 19 right-hand icon TextViews the same way. Five of them (user_arrow aside) also
    // fill single fields, such as about_icon in aboutArrow and phone_arrow in selectPhoneArrow, so
    // a change through the list shows on those widgets too.
    target.standardFieldsRightIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.select_parent_company_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.phone_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.webpage_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.about_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaigns_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.categories_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.note_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_founded_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_status_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.company_profit_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sni_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.sic_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.naics_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.org_no_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.turnover_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.credit_rating_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.nbr_employees_right_icon, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.corporate_form_right_icon, "field 'standardFieldsRightIcons'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // fragment.
    CompanyDetailsFragment target = this.target;
    // A second call finds null here and throws IllegalStateException instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a retry reports that the bindings
    // are already cleared instead of repeating the partial teardown.
    this.target = null;

    // Each fragment field the constructor set, both lists included, goes back to null, so the
    // fragment no longer holds the old view tree. Fragment code that reads these fields after
    // unbind() sees null.
    target.toolbarLabel = null;
    target.sectionActivities = null;
    target.sectionHistory = null;
    target.aboutArrow = null;
    target.tabDots = null;
    target.aboutContent = null;
    target.shimmerCompanyCard = null;
    target.spinnerTasks = null;
    target.spinnerContacts = null;
    target.spinnerSubscriptions = null;
    target.spinnerDocuments = null;
    target.spinnerRelations = null;
    target.spinnerOrders = null;
    target.spinnerOpportunities = null;
    target.spinnerHistory = null;
    target.spinnerShowMore = null;
    target.companyView = null;
    target.userValue = null;
    target.selectParentCompanyArrow = null;
    target.parentCompanyContent = null;
    target.tasksValue = null;
    target.contactsValue = null;
    target.subscriptionsValue = null;
    target.documentsRowValue = null;
    target.relationsValue = null;
    target.ordersValue = null;
    target.opportunitiesValue = null;
    target.activitiesLabel = null;
    target.historyLabel = null;
    target.activitiesTimeline = null;
    target.eventsTimeline = null;
    target.btnShowMoreActivites = null;
    target.btnShowMoreEvents = null;
    target.scrollView = null;
    target.addressPager = null;
    target.addressHolder = null;
    target.notesValue = null;
    target.customFieldHolder = null;
    target.fabView = null;
    target.showMore = null;
    target.signalsRowSpinner = null;
    target.signalsRow = null;
    target.signalsAddButton = null;
    target.signalsValue = null;
    target.signalsTitle = null;
    target.signalsDescription = null;
    target.signalsIconRight = null;
    target.signalsIcon = null;
    target.signalsHolder = null;
    target.marketingScoreLabel = null;
    target.marketingScoreTotal = null;
    target.marketingScoreMail = null;
    target.marketingScoreFile = null;
    target.marketingScoreGlobe = null;
    target.tasksRow = null;
    target.tasksRowTitle = null;
    target.contactsRow = null;
    target.subscriptionsRow = null;
    target.documentsRow = null;
    target.relationsRow = null;
    target.ordersRow = null;
    target.opportunitiesRow = null;
    target.notesHolder = null;
    target.creditRatingContent = null;
    target.companyJourneyContent = null;
    target.nbrEmployeesHolder = null;
    target.etNbrEmployees = null;
    target.orgNoHolder = null;
    target.turnoverHolder = null;
    target.companyFoundedContent = null;
    target.companyFoundedHolder = null;
    target.socialMediaHeader = null;
    target.etOrgNo = null;
    target.etTurnover = null;
    target.corporateFormContent = null;
    target.corporateFormHolder = null;
    target.categoryHolder = null;
    target.categoryContent = null;
    target.companyStatusContent = null;
    target.companyStatusHolder = null;
    target.companyProfitHolder = null;
    target.companyIndustrySniHolder = null;
    target.companyIndustrySniContent = null;
    target.companyIndustrySicHolder = null;
    target.companyIndustrySicContent = null;
    target.companyIndustryNaicsHolder = null;
    target.companyIndustryNaicsContent = null;
    target.campaignHolder = null;
    target.campaignContent = null;
    target.creditRatingHolder = null;
    target.companyJourneyHolder = null;
    target.facebookHolder = null;
    target.twitterHolder = null;
    target.linkedinHolder = null;
    target.facebookBackgroundView = null;
    target.twitterBackgroundView = null;
    target.linkedinBackgroundView = null;
    target.facebookLabel = null;
    target.linkedLabel = null;
    target.twitterLabel = null;
    target.etCompanyName = null;
    target.etCompanyProfit = null;
    target.etFacebook = null;
    target.etTwitter = null;
    target.etLinkedin = null;
    target.companyTopSection = null;
    target.iconFacebook = null;
    target.iconTwitter = null;
    target.companyInactive = null;
    target.iconLinkedin = null;
    target.iconPhone = null;
    target.iconWebsite = null;
    target.iconGoogle = null;
    target.actionMore = null;
    target.moreHolder = null;
    target.usersPlus = null;
    target.selectWebpageHolder = null;
    target.selectWebpageArrow = null;
    target.selectPhoneHolder = null;
    target.selectPhoneArrow = null;
    target.selectParentCompanyHolder = null;
    target.selectAboutHolder = null;
    target.userHolder = null;
    target.webPageHolder = null;
    target.parentCompanyHolder = null;
    target.phoneHolder = null;
    target.locationHolder = null;
    target.locationSeparator = null;
    target.aboutHolder = null;
    target.phoneContent = null;
    target.webpageContent = null;
    // Only the list fields are dropped; the widgets in them keep their state.
    target.standardFieldsLabels = null;
    target.standardFieldsRightIcons = null;

    // Detaching matters because each listener captured the fragment directly. A listener left on a
    // view that is still alive would call into the fragment after unbind(). The order of the pairs
    // below makes no difference.
    showMoreActivitiesView.setOnClickListener(null);
    // Nulling the saved reference after detaching lets this binding object release the view too.
    showMoreActivitiesView = null;
    showMoreEventsView.setOnClickListener(null);
    showMoreEventsView = null;
    signalsHolderView.setOnClickListener(null);
    signalsHolderView = null;
    tasksRowView.setOnClickListener(null);
    tasksRowView = null;
    ordersRowView.setOnClickListener(null);
    ordersRowView = null;
    opportunitiesRowView.setOnClickListener(null);
    opportunitiesRowView = null;
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    corporateFormHolderView.setOnClickListener(null);
    corporateFormHolderView = null;
    categoryHolderView.setOnClickListener(null);
    categoryHolderView = null;
    creditRatingHolderView.setOnClickListener(null);
    creditRatingHolderView = null;
    iconFacebookView.setOnClickListener(null);
    iconFacebookView = null;
    iconTwitterView.setOnClickListener(null);
    iconTwitterView = null;
    iconLinkedinView.setOnClickListener(null);
    iconLinkedinView = null;
    iconPhoneView.setOnClickListener(null);
    iconPhoneView = null;
    iconWebsiteView.setOnClickListener(null);
    iconWebsiteView = null;
    iconGoogleView.setOnClickListener(null);
    iconGoogleView = null;
    selectWebpageHolderView.setOnClickListener(null);
    selectWebpageHolderView = null;
    selectPhoneHolderView.setOnClickListener(null);
    selectPhoneHolderView = null;
    selectParentCompanyHolderView.setOnClickListener(null);
    selectParentCompanyHolderView = null;
    // aboutHolderView ends the group of views that were also written to fragment fields; the rest
    // were bound only for their handlers.
    aboutHolderView.setOnClickListener(null);
    aboutHolderView = null;
    // From here on, each view was bound only for a handler, so clearing its listener and this
    // reference removes every link the constructor made to it.
    backActionView.setOnClickListener(null);
    backActionView = null;
    tvShowMoreView.setOnClickListener(null);
    tvShowMoreView = null;
    moreIconHolderView.setOnClickListener(null);
    moreIconHolderView = null;
    contactRowView.setOnClickListener(null);
    contactRowView = null;
    rlCurrentSubscriptionsHolderView.setOnClickListener(null);
    rlCurrentSubscriptionsHolderView = null;
    rlRelatedCompaniesHolderView.setOnClickListener(null);
    rlRelatedCompaniesHolderView = null;
    rlUsersHolderView.setOnClickListener(null);
    rlUsersHolderView = null;
    campaignTypeHolderView.setOnClickListener(null);
    campaignTypeHolderView = null;
    foundedHolderView.setOnClickListener(null);
    foundedHolderView = null;
    statusHolderView.setOnClickListener(null);
    statusHolderView = null;
    journeyHolderView.setOnClickListener(null);
    journeyHolderView = null;
    sniHolderView.setOnClickListener(null);
    sniHolderView = null;
    sicHolderView.setOnClickListener(null);
    sicHolderView = null;
    naicsHolderView.setOnClickListener(null);
    naicsHolderView = null;
    companyMapView.setOnClickListener(null);
    companyMapView = null;
    // Last of the 36 saved click views. Any new click binding in the constructor needs a matching
    // field and a matching pair here, or its listener stays attached after unbind().
    documentsHolderView.setOnClickListener(null);
    documentsHolderView = null;
  }
}

/*
 * Connects a ContactDetailsFragment to the views of an already inflated layout, and later
 * disconnects it. The constructor finds each view by its resource id under the given source view,
 * casts it to the class the fragment field expects and writes it into that field. Thirteen views
 * also get a click listener that forwards to a no-argument fragment method. Those thirteen views
 * are kept in private fields here so unbind can detach the listeners. The constructor runs first
 * and unbind may follow at most once, since a second call throws.
 */
package com.zalderen.ui.contact_card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.ActivitiesTimelineV2;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.EventsTimelineV2;
import com.zalderen.util.custom_views.FabView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the object's only public operation after construction is
 * unbind. All lookup and listener work happens eagerly in the constructor.
 */
public class ContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is what marks the bindings as
   * already cleared.
   */
  private ContactDetailsFragment target;

  /**
   * Each of the thirteen View fields here holds a view that received a click listener in the
   * constructor. They exist so unbind can set that listener back to null without going through the
   * fragment.
   */
  private View selectCompanyHolderView;

  private View mobileFlagPickerView;

  private View phoneFlagPickerView;

  private View notesHolderView;

  private View campaignHolderView;

  private View categoryHolderView;

  private View optInHolderView;

  private View showMoreActivitiesView;

  private View showMoreEventsView;

  private View emailSuggestionHolderView;

  /**
   * For this view and the two below it, the fragment has no field at all. This private reference
   * is the only one the binding keeps, and it serves only to clear the listener.
   */
  private View relationsValueRowClickableView;

  private View documentsRowClickableView;

  private View btnBackView;

  /**
   * The source must contain every id looked up below. findRequiredView throws
   * IllegalStateException, naming the quoted field or method, when an id is absent. The cast
   * helpers throw when a view is not of the requested class. So a layout missing any one view, or
   * holding the wrong type, fails the whole binding instead of leaving a null field. The parameter
   * is final because the anonymous listeners capture it.
   */
  public ContactDetailsFragment_ViewBinding(final ContactDetailsFragment target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns, so no
    // Unbinder exists for this partial state.
    this.target = target;

    // The quoted string only feeds the error message when the lookup fails. It has no effect on
    // which view is found.
    target.shimmerContactCard = Utils.findRequiredViewAsType(source, R.id.shimmer_contact_card, "field 'shimmerContactCard'", ShimmerFrameLayout.class);
    // findRequiredView returns a plain View with no class check. By contrast, the AsType lookups
    // also verify the class and fail on a mismatch.
    target.actionMore = Utils.findRequiredView(source, R.id.action_more, "field 'actionMore'");
    // Cast to the project's ObservableScrollView, so the element at this id must be that class or
    // a subclass of it.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", ViewGroup.class);
    target.txtToolbarLabel = Utils.findRequiredViewAsType(source, R.id.toolbar_label, "field 'txtToolbarLabel'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.contact_card_circle_avatar, "field 'avatar'", CircleImageView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.txtMissingName = Utils.findRequiredViewAsType(source, R.id.contact_card_missing_name, "field 'txtMissingName'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.contact_card_desc, "field 'txtDescription'", TextView.class);
    // btnPhone, btnMobile, btnMail and btnLink are bound as bare Views, and this binding attaches
    // no listener to any of them.
    target.btnPhone = Utils.findRequiredView(source, R.id.contact_card_phone, "field 'btnPhone'");
    target.btnMobile = Utils.findRequiredView(source, R.id.contact_card_mobile, "field 'btnMobile'");
    target.btnMail = Utils.findRequiredView(source, R.id.contact_card_mail, "field 'btnMail'");
    target.btnLink = Utils.findRequiredView(source, R.id.contact_card_link, "field 'btnLink'");
    // CompanyView and the other custom widgets below are cast to their exact classes, so the
    // layout must use those classes at these ids.
    target.companyView = Utils.findRequiredViewAsType(source, R.id.contact_card_company_view, "field 'companyView'", CompanyView.class);
    target.iconScoreGlobe = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_globe_icon, "field 'iconScoreGlobe'", TextView.class);
    target.txtScoreGlobe = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_globe, "field 'txtScoreGlobe'", TextView.class);
    target.iconScoreMail = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_mail_icon, "field 'iconScoreMail'", TextView.class);
    target.txtScoreMail = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_mail, "field 'txtScoreMail'", TextView.class);
    target.iconScoreForm = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_file_icon, "field 'iconScoreForm'", TextView.class);
    target.txtScoreForm = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_file, "field 'txtScoreForm'", TextView.class);
    target.txtScoreTotal = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_total, "field 'txtScoreTotal'", TextView.class);
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.contact_card_show_more, "field 'btnShowMore'", TextView.class);
    // These rows are bound in two styles. Activities and opportunities are plain Views, while
    // orders, subscriptions and relations are cast to ViewGroup and fail if their element is not a
    // container.
    target.rowActivities = Utils.findRequiredView(source, R.id.contact_card_activities_row, "field 'rowActivities'");
    target.rowOpportunities = Utils.findRequiredView(source, R.id.contact_card_opportunities_row, "field 'rowOpportunities'");
    target.rowOrders = Utils.findRequiredViewAsType(source, R.id.contact_card_orders_row, "field 'rowOrders'", ViewGroup.class);
    // The orders clickable overlay is bound as a field but gets no listener here. The relations
    // and documents clickable rows further down are the reverse: they get listeners and no field.
    target.rowOrdersClickable = Utils.findRequiredView(source, R.id.contact_card_orders_row_clickable, "field 'rowOrdersClickable'");
    target.subscriptionsRow = Utils.findRequiredViewAsType(source, R.id.subscriptions_row, "field 'subscriptionsRow'", ViewGroup.class);
    target.subscriptionsRowClickable = Utils.findRequiredView(source, R.id.subscriptions_row_clickable, "field 'subscriptionsRowClickable'");
    target.relationsRow = Utils.findRequiredViewAsType(source, R.id.relations_row, "field 'relationsRow'", ViewGroup.class);
    target.valueActivities = Utils.findRequiredViewAsType(source, R.id.contact_card_activities_value, "field 'valueActivities'", TextView.class);
    target.valueOpportunities = Utils.findRequiredViewAsType(source, R.id.contact_card_opportunities_value, "field 'valueOpportunities'", TextView.class);
    target.valueOrders = Utils.findRequiredViewAsType(source, R.id.contact_card_orders_value, "field 'valueOrders'", TextView.class);
    target.subscriptionsValue = Utils.findRequiredViewAsType(source, R.id.subscriptions_value, "field 'subscriptionsValue'", TextView.class);
    target.relationsValue = Utils.findRequiredViewAsType(source, R.id.relations_value, "field 'relationsValue'", TextView.class);
    target.txtLabelMarketingScore = Utils.findRequiredViewAsType(source, R.id.contact_card_marketing_score_label, "field 'txtLabelMarketingScore'", TextView.class);
    // The events and appointments timelines use two different custom classes, so each id is
    // checked against its own type.
    target.eventsTimelineView = Utils.findRequiredViewAsType(source, R.id.contact_card_events_timeline, "field 'eventsTimelineView'", EventsTimelineV2.class);
    target.appointmentsTimelineView = Utils.findRequiredViewAsType(source, R.id.contact_card_appointments_timeline, "field 'appointmentsTimelineView'", ActivitiesTimelineV2.class);
    target.sectionActivities = Utils.findRequiredView(source, R.id.contact_card_section_activities, "field 'sectionActivities'");
    target.sectionHistory = Utils.findRequiredView(source, R.id.contact_card_section_history, "field 'sectionHistory'");
    target.activitiesLabel = Utils.findRequiredViewAsType(source, R.id.activities_label, "field 'activitiesLabel'", TextView.class);
    target.historyLabel = Utils.findRequiredViewAsType(source, R.id.history_label, "field 'historyLabel'", TextView.class);
    // inactiveView is a bare View, so any element type is accepted at this id.
    target.inactiveView = Utils.findRequiredView(source, R.id.contact_card_inactive, "field 'inactiveView'");
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.headerImage, "field 'headerImage'", ImageView.class);
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    // Each standard field follows the same pattern: a ConstraintLayout holder, a background view,
    // a label and an input. Last name and title repeat it directly below, and email, mobile and
    // phone repeat it further down.
    target.firstNameHolder = Utils.findRequiredViewAsType(source, R.id.first_name_holder, "field 'firstNameHolder'", ConstraintLayout.class);
    target.firstNameBackgroundView = Utils.findRequiredView(source, R.id.first_name_background_view, "field 'firstNameBackgroundView'");
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.lastNameHolder = Utils.findRequiredViewAsType(source, R.id.last_name_holder, "field 'lastNameHolder'", ConstraintLayout.class);
    target.lastNameBackgroundView = Utils.findRequiredView(source, R.id.last_name_background_view, "field 'lastNameBackgroundView'");
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.titleHolder = Utils.findRequiredViewAsType(source, R.id.title_holder, "field 'titleHolder'", ConstraintLayout.class);
    target.titleBackgroundView = Utils.findRequiredView(source, R.id.title_background_view, "field 'titleBackgroundView'");
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.activeHolder = Utils.findRequiredViewAsType(source, R.id.active_holder, "field 'activeHolder'", ConstraintLayout.class);
    target.activeLabel = Utils.findRequiredViewAsType(source, R.id.active_label, "field 'activeLabel'", TextView.class);
    // Only the Switch itself is bound. No change listener is attached to it here.
    target.activeSwitch = Utils.findRequiredViewAsType(source, R.id.active_switch, "field 'activeSwitch'", Switch.class);
    // A view that needs both a field and a click handler is found once, with a message naming
    // both, and then cast separately. The uncast reference is the one that receives the listener
    // and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyHolder'");
    // castView throws if this view is not a ConstraintLayout. Because of that, the listener below
    // is attached only after the type check passes.
    target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
    // Kept in addition to the fragment field because unbind nulls the fragment field first and
    // still needs this view to detach its listener.
    selectCompanyHolderView = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled clicks after
    // the previous one, so a fast double tap reaches the fragment method once. The anonymous class
    // captures the constructor parameter target, not this.target. That is why unbind must remove
    // the listener rather than rely on clearing the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the fragment method takes no arguments.
        target.onSelectCompanyHolder();
      }
    });
    target.companyBackgroundView = Utils.findRequiredView(source, R.id.company_background_view, "field 'companyBackgroundView'");
    target.companyLabel = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'companyLabel'", TextView.class);
    target.companyContent = Utils.findRequiredViewAsType(source, R.id.company_content, "field 'companyContent'", TextView.class);
    target.emailHolder = Utils.findRequiredViewAsType(source, R.id.email_holder, "field 'emailHolder'", ConstraintLayout.class);
    target.emailBackgroundView = Utils.findRequiredView(source, R.id.email_background_view, "field 'emailBackgroundView'");
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The mobile and phone holders are cast to LinearLayout, unlike the ConstraintLayout holders
    // of the other fields.
    target.mobilePhoneHolder = Utils.findRequiredViewAsType(source, R.id.mobile_phone_holder, "field 'mobilePhoneHolder'", LinearLayout.class);
    target.mobilePhoneBackgroundView = Utils.findRequiredView(source, R.id.mobile_phone_background_view, "field 'mobilePhoneBackgroundView'");
    target.mobilePhoneLabel = Utils.findRequiredViewAsType(source, R.id.mobile_phone_label, "field 'mobilePhoneLabel'", TextView.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    // Follows the same sequence as the company holder: one lookup, a cast to
    // CreatePhoneFlagPicker, a stored reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.mobile_flag_picker, "field 'mobileFlagPicker' and method 'onMobileFlagPickerClicked'");
    target.mobileFlagPicker = Utils.castView(view, R.id.mobile_flag_picker, "field 'mobileFlagPicker'", CreatePhoneFlagPicker.class);
    mobileFlagPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileFlagPickerClicked();
      }
    });
    target.phoneHolder = Utils.findRequiredViewAsType(source, R.id.phone_holder, "field 'phoneHolder'", LinearLayout.class);
    target.phoneBackgroundView = Utils.findRequiredView(source, R.id.phone_background_view, "field 'phoneBackgroundView'");
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'phoneLabel'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The two flag pickers forward to separate fragment methods, so the fragment can tell which
    // picker was tapped without inspecting the view.
    view = Utils.findRequiredView(source, R.id.phone_flag_picker, "field 'phoneFlagPicker' and method 'onPhoneFlagPickerClicked'");
    target.phoneFlagPicker = Utils.castView(view, R.id.phone_flag_picker, "field 'phoneFlagPicker'", CreatePhoneFlagPicker.class);
    phoneFlagPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneFlagPickerClicked();
      }
    });
    // Both prefix views are required. Binding fails if either id is missing, whatever their
    // visibility in the layout.
    target.txtMissingMobilePhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_mobile_phone_prefix, "field 'txtMissingMobilePhonePrefix'", TextView.class);
    target.txtMissingPhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_phone_prefix, "field 'txtMissingPhonePrefix'", TextView.class);
    // The listener goes on the whole notes holder, so a tap anywhere in it calls the fragment
    // method, not only a tap on the value text.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.notesBackgroundView = Utils.findRequiredView(source, R.id.notes_background_view, "field 'notesBackgroundView'");
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    // The campaign, category and opt-in holders below use the same click pattern. Each forwards to
    // its own fragment method.
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", ConstraintLayout.class);
    campaignHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.campaignBackgroundView = Utils.findRequiredView(source, R.id.campaign_background_view, "field 'campaignBackgroundView'");
    target.campaignsLabel = Utils.findRequiredViewAsType(source, R.id.campaigns_label, "field 'campaignsLabel'", TextView.class);
    target.campaignContent = Utils.findRequiredViewAsType(source, R.id.campaign_content, "field 'campaignContent'", TextView.class);
    // Bound as a bare View, so any element type is accepted at this id.
    target.socialMediaHeader = Utils.findRequiredView(source, R.id.social_media_header, "field 'socialMediaHeader'");
    target.linkedinHolder = Utils.findRequiredViewAsType(source, R.id.linkedin_holder, "field 'linkedinHolder'", ConstraintLayout.class);
    target.linkedinBackgroundView = Utils.findRequiredView(source, R.id.linkedin_background_view, "field 'linkedinBackgroundView'");
    // The field name and the id differ in spelling. Only the id decides which view is found.
    target.linkedLabel = Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'linkedLabel'", TextView.class);
    target.etLinkedin = Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'etLinkedin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.category_holder, "field 'categoryHolder' and method 'onCategoryHolderClicked'");
    target.categoryHolder = Utils.castView(view, R.id.category_holder, "field 'categoryHolder'", ConstraintLayout.class);
    categoryHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryHolderClicked();
      }
    });
    target.categoryBackgroundView = Utils.findRequiredView(source, R.id.category_background_view, "field 'categoryBackgroundView'");
    target.categoriesLabel = Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'categoriesLabel'", TextView.class);
    target.categoryContent = Utils.findRequiredViewAsType(source, R.id.category_content, "field 'categoryContent'", TextView.class);
    // Only the container is bound. None of its children are looked up by this binding.
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    target.standardFieldsHolder = Utils.findRequiredViewAsType(source, R.id.standard_fields_holder, "field 'standardFieldsHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.opt_in_holder, "field 'optInHolder' and method 'onOptInHolderClicked'");
    target.optInHolder = Utils.castView(view, R.id.opt_in_holder, "field 'optInHolder'", ConstraintLayout.class);
    optInHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptInHolderClicked();
      }
    });
    target.optInLabel = Utils.findRequiredViewAsType(source, R.id.opt_in_label, "field 'optInLabel'", TextView.class);
    target.optInContent = Utils.findRequiredViewAsType(source, R.id.opt_in_content, "field 'optInContent'", TextView.class);
    target.categoriesHolder = Utils.findRequiredViewAsType(source, R.id.categories_holder, "field 'categoriesHolder'", LinearLayout.class);
    target.dotHolder = Utils.findRequiredViewAsType(source, R.id.dot_holder, "field 'dotHolder'", LinearLayout.class);
    target.journeyDot = Utils.findRequiredViewAsType(source, R.id.journey_dot, "field 'journeyDot'", TextView.class);
    target.journeyContent = Utils.findRequiredViewAsType(source, R.id.journey_content, "field 'journeyContent'", TextView.class);
    // documentsRow is cast to FrameLayout, while the other rows are bound as ViewGroup or View.
    // Its clickable overlay gets only a listener further down.
    target.documentsRow = Utils.findRequiredViewAsType(source, R.id.documents_row, "field 'documentsRow'", FrameLayout.class);
    target.documentsRowValue = Utils.findRequiredViewAsType(source, R.id.documents_row_value, "field 'documentsRowValue'", TextView.class);
    // The found view is assigned with no cast, so the field accepts a plain View. The same object
    // then becomes both the field and the listener view.
    view = Utils.findRequiredView(source, R.id.show_more_activities, "field 'btnShowMoreActivites' and method 'onShowMoreActivities'");
    target.btnShowMoreActivites = view;
    showMoreActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreActivities();
      }
    });
    // Uses the same no-cast pattern as the show-more-activities button above.
    view = Utils.findRequiredView(source, R.id.show_more_events, "field 'btnShowMoreEvents' and method 'onShowMoreEvents'");
    target.btnShowMoreEvents = view;
    showMoreEventsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreEvents();
      }
    });
    // The email suggestion holder is cast to ConstraintLayout before its listener is attached,
    // like the other clickable holders.
    view = Utils.findRequiredView(source, R.id.email_suggestion_holder, "field 'emailSuggestionHolder' and method 'onEmailSuggestionHolderClick'");
    target.emailSuggestionHolder = Utils.castView(view, R.id.email_suggestion_holder, "field 'emailSuggestionHolder'", ConstraintLayout.class);
    emailSuggestionHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSuggestionHolderClick();
      }
    });
    target.suggestedEmailLabel = Utils.findRequiredViewAsType(source, R.id.suggested_email_label, "field 'suggestedEmailLabel'", TextView.class);
    target.emailUsedLabel = Utils.findRequiredViewAsType(source, R.id.email_used_label, "field 'emailUsedLabel'", TextView.class);
    // There are eight progress bars, one per loading area. Each id must hold a ProgressBar or a
    // subclass of it.
    target.spinnerActivities = Utils.findRequiredViewAsType(source, R.id.activities_row_spinner, "field 'spinnerActivities'", ProgressBar.class);
    target.spinnerOpportunities = Utils.findRequiredViewAsType(source, R.id.opportunities_row_spinner, "field 'spinnerOpportunities'", ProgressBar.class);
    target.spinnerOrders = Utils.findRequiredViewAsType(source, R.id.orders_row_spinner, "field 'spinnerOrders'", ProgressBar.class);
    target.spinnerSubscriptions = Utils.findRequiredViewAsType(source, R.id.subscriptions_row_spinner, "field 'spinnerSubscriptions'", ProgressBar.class);
    target.spinnerRelations = Utils.findRequiredViewAsType(source, R.id.relations_row_spinner, "field 'spinnerRelations'", ProgressBar.class);
    target.spinnerDocuments = Utils.findRequiredViewAsType(source, R.id.documents_row_spinner, "field 'spinnerDocuments'", ProgressBar.class);
    target.spinnerShowMore = Utils.findRequiredViewAsType(source, R.id.show_more_spinner, "field 'spinnerShowMore'", ProgressBar.class);
    target.spinnerHistory = Utils.findRequiredViewAsType(source, R.id.spinner_history, "field 'spinnerHistory'", ProgressBar.class);
    // The message names only the method because the fragment has no field for this view.
    // Afterwards the view is reachable only through relationsValueRowClickableView.
    view = Utils.findRequiredView(source, R.id.relations_value_row_clickable, "method 'onRelationsRowClicked'");
    relationsValueRowClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationsRowClicked();
      }
    });
    // This is a method-only binding, like the relations row. The documents row itself was bound
    // earlier as a separate FrameLayout field.
    view = Utils.findRequiredView(source, R.id.documents_row_clickable, "method 'onDocumentsRowClicked'");
    documentsRowClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentsRowClicked();
      }
    });
    // If this lookup throws, the fields already assigned above stay set on the fragment, because
    // nothing undoes them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackClicked();
      }
    });
    // Builds a list of 25 TextViews that are also bound one by one above, so each entry is the
    // same object as its named field. The EditTexts pass the TextView cast because EditText
    // extends TextView. listFilteringNull drops null entries, but every lookup here throws rather
    // than return null. The list therefore always holds all 25 entries, in the order written. The
    // active switch is not included, only its label.
    target.standardFieldsLabels = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.last_name_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_title, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.active_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.company_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.company_content, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_email, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.email_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.campaigns_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.campaign_content, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.category_content, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.opt_in_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.opt_in_content, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.mobile_phone_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'standardFieldsLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'standardFieldsLabels'", TextView.class));
    // Holds 13 right-hand icons, one per standard field, in the same field order as the labels
    // list. None of these icon ids is bound to a field of its own, so this list is the binding's
    // only route to them.
    target.standardFieldsRightIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.first_name_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.last_name_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.active_switch_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.company_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.email_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.note_arrow, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.campaigns_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.categories_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.opt_in_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.linkedin_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.mobile_right_icon, "field 'standardFieldsRightIcons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.phone_right_icon, "field 'standardFieldsRightIcons'", TextView.class));
  }

  /**
   * Nulls every view reference the constructor wrote into the fragment and removes each listener
   * it installed. A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the local is still used below.
    ContactDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    // After this block, fragment code that reads any of these fields gets null rather than a view
    // from the old layout.
    target.shimmerContactCard = null;
    target.actionMore = null;
    target.scrollView = null;
    target.layoutTop = null;
    target.txtToolbarLabel = null;
    target.avatar = null;
    target.etContactName = null;
    target.txtMissingName = null;
    target.txtDescription = null;
    target.btnPhone = null;
    target.btnMobile = null;
    target.btnMail = null;
    target.btnLink = null;
    target.companyView = null;
    target.iconScoreGlobe = null;
    target.txtScoreGlobe = null;
    target.iconScoreMail = null;
    target.txtScoreMail = null;
    target.iconScoreForm = null;
    target.txtScoreForm = null;
    target.txtScoreTotal = null;
    target.btnShowMore = null;
    target.rowActivities = null;
    target.rowOpportunities = null;
    target.rowOrders = null;
    target.rowOrdersClickable = null;
    target.subscriptionsRow = null;
    target.subscriptionsRowClickable = null;
    target.relationsRow = null;
    target.valueActivities = null;
    target.valueOpportunities = null;
    target.valueOrders = null;
    target.subscriptionsValue = null;
    target.relationsValue = null;
    target.txtLabelMarketingScore = null;
    target.eventsTimelineView = null;
    target.appointmentsTimelineView = null;
    target.sectionActivities = null;
    target.sectionHistory = null;
    target.activitiesLabel = null;
    target.historyLabel = null;
    target.inactiveView = null;
    target.headerImage = null;
    target.fabView = null;
    target.firstNameHolder = null;
    target.firstNameBackgroundView = null;
    target.firstNameLabel = null;
    target.etFirstName = null;
    target.lastNameHolder = null;
    target.lastNameBackgroundView = null;
    target.lastNameLabel = null;
    target.etLastName = null;
    target.titleHolder = null;
    target.titleBackgroundView = null;
    target.titleLabel = null;
    target.etTitle = null;
    target.activeHolder = null;
    target.activeLabel = null;
    target.activeSwitch = null;
    target.selectCompanyHolder = null;
    target.companyBackgroundView = null;
    target.companyLabel = null;
    target.companyContent = null;
    target.emailHolder = null;
    target.emailBackgroundView = null;
    target.emailLabel = null;
    target.etEmail = null;
    target.mobilePhoneHolder = null;
    target.mobilePhoneBackgroundView = null;
    target.mobilePhoneLabel = null;
    target.etMobilePhone = null;
    // The picker fields are nulled here, but their listeners stay attached until the block at the
    // end. Both steps are needed to drop every reference between the views and the fragment.
    target.mobileFlagPicker = null;
    target.phoneHolder = null;
    target.phoneBackgroundView = null;
    target.phoneLabel = null;
    target.etPhone = null;
    target.phoneFlagPicker = null;
    target.txtMissingMobilePhonePrefix = null;
    target.txtMissingPhonePrefix = null;
    target.notesHolder = null;
    target.notesBackgroundView = null;
    target.notesLabel = null;
    target.notesValue = null;
    target.campaignHolder = null;
    target.campaignBackgroundView = null;
    target.campaignsLabel = null;
    target.campaignContent = null;
    target.socialMediaHeader = null;
    target.linkedinHolder = null;
    target.linkedinBackgroundView = null;
    target.linkedLabel = null;
    target.etLinkedin = null;
    target.categoryHolder = null;
    target.categoryBackgroundView = null;
    target.categoriesLabel = null;
    target.categoryContent = null;
    target.customFieldHolder = null;
    target.otherInfo = null;
    target.standardFieldsHolder = null;
    target.optInHolder = null;
    target.optInLabel = null;
    target.optInContent = null;
    target.categoriesHolder = null;
    target.dotHolder = null;
    target.journeyDot = null;
    target.journeyContent = null;
    target.documentsRow = null;
    target.documentsRowValue = null;
    target.btnShowMoreActivites = null;
    target.btnShowMoreEvents = null;
    target.emailSuggestionHolder = null;
    target.suggestedEmailLabel = null;
    target.emailUsedLabel = null;
    target.spinnerActivities = null;
    target.spinnerOpportunities = null;
    target.spinnerOrders = null;
    target.spinnerSubscriptions = null;
    target.spinnerRelations = null;
    target.spinnerDocuments = null;
    target.spinnerShowMore = null;
    target.spinnerHistory = null;
    // Both lists are dropped as whole objects. Their contents are not removed one by one.
    target.standardFieldsLabels = null;
    target.standardFieldsRightIcons = null;

    // Listener removal comes last and uses the references kept in this class. By this point the
    // fragment's fields are already null, and three of these views never had fragment fields. Each
    // listener holds the fragment through the captured constructor parameter, so detaching it
    // breaks that link.
    selectCompanyHolderView.setOnClickListener(null);
    selectCompanyHolderView = null;
    mobileFlagPickerView.setOnClickListener(null);
    mobileFlagPickerView = null;
    phoneFlagPickerView.setOnClickListener(null);
    phoneFlagPickerView = null;
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    campaignHolderView.setOnClickListener(null);
    campaignHolderView = null;
    categoryHolderView.setOnClickListener(null);
    categoryHolderView = null;
    optInHolderView.setOnClickListener(null);
    optInHolderView = null;
    showMoreActivitiesView.setOnClickListener(null);
    showMoreActivitiesView = null;
    showMoreEventsView.setOnClickListener(null);
    showMoreEventsView = null;
    emailSuggestionHolderView.setOnClickListener(null);
    emailSuggestionHolderView = null;
    relationsValueRowClickableView.setOnClickListener(null);
    relationsValueRowClickableView = null;
    documentsRowClickableView.setOnClickListener(null);
    documentsRowClickableView = null;
    // This is the last detach. After this line the binding holds no views and no fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Wires CreateContactFragment's form to its layout. The constructor looks up every view the
 * fragment keeps a field for, stores each one there, and hooks ten of those views to the
 * fragment's click handlers. unbind reverses this: it clears those fields and removes the click
 * listeners, so neither the binder nor the views keep calling into the fragment. The constructor
 * must run once the layout is inflated, and unbind at most once after it.
 */
package com.zalderen.ui.create.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.widget.ObservableScrollView;

public class CreateContactFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CreateContactFragment target;

  /**
   * Each of these ten fields keeps the raw view that got a click listener, because by the time
   * unbind removes the listeners it has already nulled the fragment's typed fields.
   */
  private View selectCompanyHolderView;

  private View btnCancelView;

  private View btnCreateContactView;

  private View emailSuggestionHolderView;

  private View notesHolderView;

  private View campaignHolderView;

  private View categoryHolderView;

  private View optInHolderView;

  private View phoneFlagPickerView;

  private View mobileFlagPickerView;

  /**
   * target is final because the anonymous click listeners capture it; they call the fragment
   * directly rather than through this.target, so they stay live until unbind detaches them.
   */
  @UiThread
  public CreateContactFragment_ViewBinding(final CreateContactFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view through the lookup, the cast and the
    // listener setup.
    View view;
    // Clickable views are found untyped first. When the id is absent, the IllegalStateException
    // message quotes this description, naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyHolder'");
    // castView throws IllegalStateException rather than ClassCastException when the view under
    // select_company_holder is not a ConstraintLayout, so changing the view's type in the layout
    // needs the field type changed too.
    target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
    // Kept so unbind can detach the listener after target.selectCompanyHolder is already null.
    selectCompanyHolderView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it by posting a reset to the main thread. So a second tap on any of these ten
    // views before that reset runs is dropped, and two quick taps cause one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view p0 is not passed on.
        target.onSelectCompanyHolder();
      }
    });
    // Plain views are looked up and cast in one step with findRequiredViewAsType; a missing id or
    // a view of another class throws IllegalStateException while the fragment's view is being
    // bound.
    target.companyContent = Utils.findRequiredViewAsType(source, R.id.company_content, "field 'companyContent'", TextView.class);
    target.companyArrow = Utils.findRequiredViewAsType(source, R.id.company_arrow, "field 'companyArrow'", TextView.class);
    // Background views are kept as plain View, so the layout may use any view class under these
    // ids.
    target.companyBackgroundView = Utils.findRequiredView(source, R.id.company_background_view, "field 'companyBackgroundView'");
    target.companyLabel = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'companyLabel'", TextView.class);
    // Same lookup, cast and listener steps as select_company_holder; the cancel button must be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // The create button is likewise a TextView, and its clicks reach onCreateContactClicked
    // through the shared debounce.
    view = Utils.findRequiredView(source, R.id.btn_create_contact, "field 'btnCreateContact' and method 'onCreateContactClicked'");
    target.btnCreateContact = Utils.castView(view, R.id.btn_create_contact, "field 'btnCreateContact'", TextView.class);
    btnCreateContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateContactClicked();
      }
    });
    // The name and title fields come in sets of holder, EditText and background view; changing a
    // holder to another layout class means changing its field type, or this lookup throws.
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    target.firstNameHolder = Utils.findRequiredViewAsType(source, R.id.first_name_holder, "field 'firstNameHolder'", ConstraintLayout.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.firstNameBackgroundView = Utils.findRequiredView(source, R.id.first_name_background_view, "field 'firstNameBackgroundView'");
    target.lastNameHolder = Utils.findRequiredViewAsType(source, R.id.last_name_holder, "field 'lastNameHolder'", ConstraintLayout.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.lastNameBackgroundView = Utils.findRequiredView(source, R.id.last_name_background_view, "field 'lastNameBackgroundView'");
    target.titleHolder = Utils.findRequiredViewAsType(source, R.id.title_holder, "field 'titleHolder'", ConstraintLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.titleBackgroundView = Utils.findRequiredView(source, R.id.title_background_view, "field 'titleBackgroundView'");
    // The email suggestion row is clickable itself and calls onEmailSuggestionHolderClick.
    view = Utils.findRequiredView(source, R.id.email_suggestion_holder, "field 'emailSuggestionHolder' and method 'onEmailSuggestionHolderClick'");
    target.emailSuggestionHolder = Utils.castView(view, R.id.email_suggestion_holder, "field 'emailSuggestionHolder'", ConstraintLayout.class);
    emailSuggestionHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSuggestionHolderClick();
      }
    });
    // suggestedEmailLabel and emailUsedLabel are required TextViews, although only the holder
    // above is clickable.
    target.suggestedEmailLabel = Utils.findRequiredViewAsType(source, R.id.suggested_email_label, "field 'suggestedEmailLabel'", TextView.class);
    target.emailUsedLabel = Utils.findRequiredViewAsType(source, R.id.email_used_label, "field 'emailUsedLabel'", TextView.class);
    target.emailHolder = Utils.findRequiredViewAsType(source, R.id.email_holder, "field 'emailHolder'", ConstraintLayout.class);
    target.emailBackgroundView = Utils.findRequiredView(source, R.id.email_background_view, "field 'emailBackgroundView'");
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The phone and mobile holders are LinearLayouts, unlike the ConstraintLayout holders of the
    // other fields.
    target.mobilePhoneHolder = Utils.findRequiredViewAsType(source, R.id.mobile_phone_holder, "field 'mobilePhoneHolder'", LinearLayout.class);
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    target.mobilePhoneBackgroundView = Utils.findRequiredView(source, R.id.mobile_phone_background_view, "field 'mobilePhoneBackgroundView'");
    target.phoneHolder = Utils.findRequiredViewAsType(source, R.id.phone_holder, "field 'phoneHolder'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.phoneBackgroundView = Utils.findRequiredView(source, R.id.phone_background_view, "field 'phoneBackgroundView'");
    target.linkedinHolder = Utils.findRequiredViewAsType(source, R.id.linkedin_holder, "field 'linkedinHolder'", ConstraintLayout.class);
    target.etLinkedin = Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'etLinkedin'", EditText.class);
    target.linkedinBackgroundView = Utils.findRequiredView(source, R.id.linkedin_background_view, "field 'linkedinBackgroundView'");
    // The scroll view must be the app's ObservableScrollView or a subclass of it, or the cast
    // fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.first_name_label, "field 'firstNameLabel'", TextView.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.last_name_label, "field 'lastNameLabel'", TextView.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phone_label, "field 'phoneLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", TextView.class);
    target.linkedLabel = Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'linkedLabel'", TextView.class);
    target.mobilePhoneLabel = Utils.findRequiredViewAsType(source, R.id.mobile_phone_label, "field 'mobilePhoneLabel'", TextView.class);
    // socialMediaHeader and otherInfo are bound as plain Views, so only their presence is checked.
    target.socialMediaHeader = Utils.findRequiredView(source, R.id.social_media_header, "field 'socialMediaHeader'");
    target.activeLabel = Utils.findRequiredViewAsType(source, R.id.active_label, "field 'activeLabel'", TextView.class);
    target.activeHolder = Utils.findRequiredViewAsType(source, R.id.active_holder, "field 'activeHolder'", ConstraintLayout.class);
    // The notes, campaign, category and opt-in holders are tappable rows; each gets its own
    // debounced listener, which calls the matching handler on the fragment.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
    target.notesBackgroundView = Utils.findRequiredView(source, R.id.notes_background_view, "field 'notesBackgroundView'");
    // campaignHolder follows the same pattern; campaignHolderView keeps the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", ConstraintLayout.class);
    campaignHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.campaignsLabel = Utils.findRequiredViewAsType(source, R.id.campaigns_label, "field 'campaignsLabel'", TextView.class);
    target.campaignContent = Utils.findRequiredViewAsType(source, R.id.campaign_content, "field 'campaignContent'", TextView.class);
    target.campaignBackgroundView = Utils.findRequiredView(source, R.id.campaign_background_view, "field 'campaignBackgroundView'");
    // Must be android.widget.Switch or a subclass of it; another toggle widget under this id makes
    // binding throw.
    target.activeSwitch = Utils.findRequiredViewAsType(source, R.id.active_switch, "field 'activeSwitch'", Switch.class);
    // Both containers must be LinearLayouts; only their class is checked, not their children.
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    target.createContactHolder = Utils.findRequiredViewAsType(source, R.id.create_contact_holder, "field 'createContactHolder'", LinearLayout.class);
    // The category row's listener calls onCategoryHolderClicked; categoriesHolder below is a
    // separate LinearLayout and gets no listener.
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
    target.categoriesLabel = Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'categoriesLabel'", TextView.class);
    target.categoryBackgroundView = Utils.findRequiredView(source, R.id.category_background_view, "field 'categoryBackgroundView'");
    target.categoriesHolder = Utils.findRequiredViewAsType(source, R.id.categories_holder, "field 'categoriesHolder'", LinearLayout.class);
    // opt_in_holder must be a ConstraintLayout; its clicks go to onOptInHolderClicked.
    view = Utils.findRequiredView(source, R.id.opt_in_holder, "field 'optInHolder' and method 'onOptInHolderClicked'");
    target.optInHolder = Utils.castView(view, R.id.opt_in_holder, "field 'optInHolder'", ConstraintLayout.class);
    optInHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptInHolderClicked();
      }
    });
    target.optInContent = Utils.findRequiredViewAsType(source, R.id.opt_in_content, "field 'optInContent'", TextView.class);
    target.optInLabel = Utils.findRequiredViewAsType(source, R.id.opt_in_label, "field 'optInLabel'", TextView.class);
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    // Both flag pickers must be CreatePhoneFlagPicker views; a tap on either goes to its own
    // handler, one for phone and one for mobile.
    view = Utils.findRequiredView(source, R.id.phone_flag_picker, "field 'phoneFlagPicker' and method 'onPhoneFlagPickerClicked'");
    target.phoneFlagPicker = Utils.castView(view, R.id.phone_flag_picker, "field 'phoneFlagPicker'", CreatePhoneFlagPicker.class);
    phoneFlagPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneFlagPickerClicked();
      }
    });
    // Same as the phone picker, with its own kept view, so each listener is removed on its own.
    view = Utils.findRequiredView(source, R.id.mobile_flag_picker, "field 'mobileFlagPicker' and method 'onMobileFlagPickerClicked'");
    target.mobileFlagPicker = Utils.castView(view, R.id.mobile_flag_picker, "field 'mobileFlagPicker'", CreatePhoneFlagPicker.class);
    mobileFlagPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMobileFlagPickerClicked();
      }
    });
    // TextViews for the phone and mobile prefix warnings; as with every lookup here, a missing id
    // throws.
    target.txtMissingPhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_phone_prefix, "field 'txtMissingPhonePrefix'", TextView.class);
    target.txtMissingMobilePhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_mobile_phone_prefix, "field 'txtMissingMobilePhonePrefix'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateContactFragment target = this.target;
    // unbind is one-shot; the second call throws instead of nulling fields on a fragment that is
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder stops referencing the fragment; the local copy serves the rest
    // of the method.
    this.target = null;

    // Every view field set in the constructor is nulled, so the fragment keeps no views after its
    // view hierarchy is gone, and a later use of one fails fast with NullPointerException.
    target.selectCompanyHolder = null;
    target.companyContent = null;
    target.companyArrow = null;
    target.companyBackgroundView = null;
    target.companyLabel = null;
    target.btnCancel = null;
    target.btnCreateContact = null;
    target.createProgressBar = null;
    target.firstNameHolder = null;
    target.etFirstName = null;
    target.firstNameBackgroundView = null;
    target.lastNameHolder = null;
    target.etLastName = null;
    target.lastNameBackgroundView = null;
    target.titleHolder = null;
    target.etTitle = null;
    target.titleBackgroundView = null;
    target.emailSuggestionHolder = null;
    target.suggestedEmailLabel = null;
    target.emailUsedLabel = null;
    target.emailHolder = null;
    target.emailBackgroundView = null;
    target.etEmail = null;
    target.mobilePhoneHolder = null;
    target.etMobilePhone = null;
    target.mobilePhoneBackgroundView = null;
    target.phoneHolder = null;
    target.etPhone = null;
    target.phoneBackgroundView = null;
    target.linkedinHolder = null;
    target.etLinkedin = null;
    target.linkedinBackgroundView = null;
    target.scrollView = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.phoneLabel = null;
    target.titleLabel = null;
    target.emailLabel = null;
    target.linkedLabel = null;
    target.mobilePhoneLabel = null;
    target.socialMediaHeader = null;
    target.activeLabel = null;
    target.activeHolder = null;
    target.notesHolder = null;
    target.notesValue = null;
    target.notesLabel = null;
    target.notesBackgroundView = null;
    target.campaignHolder = null;
    target.campaignsLabel = null;
    target.campaignContent = null;
    target.campaignBackgroundView = null;
    target.activeSwitch = null;
    target.customFieldHolder = null;
    target.createContactHolder = null;
    target.categoryHolder = null;
    target.categoryContent = null;
    target.categoriesLabel = null;
    target.categoryBackgroundView = null;
    target.categoriesHolder = null;
    target.optInHolder = null;
    target.optInContent = null;
    target.optInLabel = null;
    target.otherInfo = null;
    target.phoneFlagPicker = null;
    target.mobileFlagPicker = null;
    target.txtMissingPhonePrefix = null;
    // The two prefix warnings are the last fields nulled; the listener cleanup below goes through
    // the separate view fields.
    target.txtMissingMobilePhonePrefix = null;

    // Listeners are removed through the kept view fields; without this the views would keep
    // anonymous listeners that hold the fragment and could call its handlers after unbind.
    selectCompanyHolderView.setOnClickListener(null);
    selectCompanyHolderView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCreateContactView.setOnClickListener(null);
    btnCreateContactView = null;
    emailSuggestionHolderView.setOnClickListener(null);
    emailSuggestionHolderView = null;
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    campaignHolderView.setOnClickListener(null);
    campaignHolderView = null;
    categoryHolderView.setOnClickListener(null);
    categoryHolderView = null;
    optInHolderView.setOnClickListener(null);
    optInHolderView = null;
    phoneFlagPickerView.setOnClickListener(null);
    phoneFlagPickerView = null;
    // After this the binder keeps no references at all.
    mobileFlagPickerView.setOnClickListener(null);
    mobileFlagPickerView = null;
  }
}

/*
 * Connects the views of an inflated create-company layout to the fields of a CreateCompanyFragment
 * and routes taps on chosen views to handler methods on that fragment, in the shape the
 * ButterKnife Unbinder contract expects. The constructor does all the work in one pass: it looks
 * up each view by resource id in the given root, type-checks it, writes it into the fragment, and
 * for tappable views attaches a debouncing listener that calls a no-argument fragment method.
 * unbind reverses this once: it nulls every fragment field, then detaches each listener, so a
 * second call is rejected.
 */
package com.zalderen.ui.create.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderen.R;
import com.zalderen.ui.phone.CreatePhoneFlagPicker;
import com.zalderen.ui.widget.ObservableScrollView;

/**
 * Holds the fragment only between construction and unbind; the null state of target doubles as the
 * "already unbound" flag that unbind checks before doing anything.
 */
public class CreateCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; any later unbind sees null and
   * throws instead of clearing fields twice.
   */
  private CreateCompanyFragment target;

  /**
   * Each of these private View fields keeps the raw view that received a click listener, so unbind
   * can still reach it and detach the listener after the matching fragment field has been set to
   * null.
   */
  private View selectParentCompanyHolderView;

  private View userHolderView;

  private View saveCompanyHolderView;

  private View campaignHolderView;

  private View categoryHolderView;

  private View notesHolderView;

  private View companyFoundedHolderView;

  private View companyStatusHolderView;

  private View companyJourneyHolderView;

  private View companyIndustrySniHolderView;

  private View companyIndustrySicHolderView;

  private View companyIndustryNaicsHolderView;

  private View creditRatingHolderView;

  private View corporateFormHolderView;

  private View addressHolderView;

  private View phoneFlagPickerView;

  /**
   * Unlike the other listener-holding fields, the cancel button has no counterpart field on the
   * fragment; this reference is the only one kept, and exists solely so unbind can remove its
   * listener.
   */
  private View cancelButtonView;

  /**
   * Binds views in a fixed order; if a required view is missing or has the wrong class, the lookup
   * throws at that point, so fields bound earlier stay assigned on the fragment and the rest stay
   * untouched, and no Unbinder is returned to clear them.
   */
  public CreateCompanyFragment_ViewBinding(final CreateCompanyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view by id under source and checks its class; the
    // quoted text is only used to name the field in the exception message when the id is absent or
    // the class does not match, here if the scrollview id is not an ObservableScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTaskDescription = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'etTaskDescription'", EditText.class);
    // Tappable views are first fetched as a plain View so the same reference can carry the
    // listener, and the description names both the field and the handler so a missing id points at
    // both.
    View view = Utils.findRequiredView(source, R.id.select_parent_company_holder, "field 'selectParentCompanyHolder' and method 'onSelectParentCompanyHolder'");
    // castView then checks the already-found view is a ConstraintLayout before storing it; a
    // layout that uses another container type for this id fails here rather than later with a
    // ClassCastException inside the fragment.
    target.selectParentCompanyHolder = Utils.castView(view, R.id.select_parent_company_holder, "field 'selectParentCompanyHolder'", ConstraintLayout.class);
    selectParentCompanyHolderView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // by the previous click has run on the main thread, so a fast double tap calls the handler
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the fragment through the final target parameter, which
        // is why unbind must detach it; the clicked view p0 is not passed on.
        target.onSelectParentCompanyHolder();
      }
    });
    target.selectParentCompanyArrow = Utils.findRequiredViewAsType(source, R.id.select_parent_company_arrow, "field 'selectParentCompanyArrow'", TextView.class);
    target.selectParentCompanyLabel = Utils.findRequiredViewAsType(source, R.id.select_parent_company_label, "field 'selectParentCompanyLabel'", TextView.class);
    target.parentCompanyBackgroundView = Utils.findRequiredView(source, R.id.parent_company_background_view, "field 'parentCompanyBackgroundView'");
    target.parentCompanyHolder = Utils.findRequiredViewAsType(source, R.id.parent_company_holder, "field 'parentCompanyHolder'", LinearLayout.class);
    target.parentCompanyContent = Utils.findRequiredViewAsType(source, R.id.parent_company_content, "field 'parentCompanyContent'", TextView.class);
    // Reuses the same local view variable for every tappable view; only the value copied into the
    // matching private field survives past the next lookup.
    view = Utils.findRequiredView(source, R.id.user_holder, "field 'userHolder' and method 'onUserHolderClicked'");
    target.userHolder = Utils.castView(view, R.id.user_holder, "field 'userHolder'", ConstraintLayout.class);
    userHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.user_label, "field 'userLabel'", TextView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    // The avatar id must resolve to an ImageView; text-only views in this form are checked as
    // TextView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", TextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    // The save holder is checked as a LinearLayout, not a ConstraintLayout like most holders, so
    // changing its container type in the layout requires changing the class here too.
    view = Utils.findRequiredView(source, R.id.save_company_holder, "field 'saveCompanyHolder' and method 'onSaveCompanyClicked'");
    target.saveCompanyHolder = Utils.castView(view, R.id.save_company_holder, "field 'saveCompanyHolder'", LinearLayout.class);
    saveCompanyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveCompanyClicked();
      }
    });
    // Phone and website rows have no click handler; their labels, inputs and background views are
    // only looked up and stored.
    target.companyPhoneLabel = Utils.findRequiredViewAsType(source, R.id.company_phone_label, "field 'companyPhoneLabel'", TextView.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.et_company_website, "field 'etCompanyWebsite'", EditText.class);
    target.companyWebsiteLabel = Utils.findRequiredViewAsType(source, R.id.company_website_label, "field 'companyWebsiteLabel'", TextView.class);
    // Background views are stored as plain View with no type check, so any widget class under
    // these ids is accepted.
    target.phoneBackgroundView = Utils.findRequiredView(source, R.id.phone_background_view, "field 'phoneBackgroundView'");
    target.websiteBackgroundView = Utils.findRequiredView(source, R.id.website_background_view, "field 'websiteBackgroundView'");
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", ConstraintLayout.class);
    campaignHolderView = view;
    // Tapping the campaign row calls onCampaignHolderClicked on the fragment; the field name and
    // handler name must both exist on the fragment for this to compile.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.campaignsLabel = Utils.findRequiredViewAsType(source, R.id.campaigns_label, "field 'campaignsLabel'", TextView.class);
    target.campaignBackgroundView = Utils.findRequiredView(source, R.id.campaign_background_view, "field 'campaignBackgroundView'");
    target.campaignContent = Utils.findRequiredViewAsType(source, R.id.campaign_content, "field 'campaignContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.category_holder, "field 'categoryHolder' and method 'onCategoryHolderClicked'");
    target.categoryHolder = Utils.castView(view, R.id.category_holder, "field 'categoryHolder'", ConstraintLayout.class);
    categoryHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryHolderClicked();
      }
    });
    target.categoriesLabel = Utils.findRequiredViewAsType(source, R.id.categories_label, "field 'categoriesLabel'", TextView.class);
    target.categoryBackgroundView = Utils.findRequiredView(source, R.id.category_background_view, "field 'categoryBackgroundView'");
    target.categoryContent = Utils.findRequiredViewAsType(source, R.id.category_content, "field 'categoryContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    notesHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    target.notesBackgroundView = Utils.findRequiredView(source, R.id.notes_background_view, "field 'notesBackgroundView'");
    // The Facebook, LinkedIn and Twitter rows are bound as holder, label, background and EditText
    // without any listener, so they carry no tap behaviour from this class.
    target.facebookHolder = Utils.findRequiredViewAsType(source, R.id.facebook_holder, "field 'facebookHolder'", ConstraintLayout.class);
    target.facebookLabel = Utils.findRequiredViewAsType(source, R.id.facebook_label, "field 'facebookLabel'", TextView.class);
    target.facebookBackgroundView = Utils.findRequiredView(source, R.id.facebook_background_view, "field 'facebookBackgroundView'");
    target.etFacebook = Utils.findRequiredViewAsType(source, R.id.et_facebook, "field 'etFacebook'", EditText.class);
    target.linkedinHolder = Utils.findRequiredViewAsType(source, R.id.linkedin_holder, "field 'linkedinHolder'", ConstraintLayout.class);
    target.linkedinLabel = Utils.findRequiredViewAsType(source, R.id.linkedin_label, "field 'linkedinLabel'", TextView.class);
    target.linkedinBackgroundView = Utils.findRequiredView(source, R.id.linkedin_background_view, "field 'linkedinBackgroundView'");
    target.etLinkedin = Utils.findRequiredViewAsType(source, R.id.et_linkedin, "field 'etLinkedin'", EditText.class);
    target.twitterHolder = Utils.findRequiredViewAsType(source, R.id.twitter_holder, "field 'twitterHolder'", ConstraintLayout.class);
    target.twitterLabel = Utils.findRequiredViewAsType(source, R.id.twitter_label, "field 'twitterLabel'", TextView.class);
    target.twitterBackgroundView = Utils.findRequiredView(source, R.id.twitter_background_view, "field 'twitterBackgroundView'");
    target.etTwitter = Utils.findRequiredViewAsType(source, R.id.et_twitter, "field 'etTwitter'", EditText.class);
    // The founded-date row gets a listener that calls onCompanyFoundedHolderClicked; its content
    // TextView is bound separately below and is not itself clickable.
    view = Utils.findRequiredView(source, R.id.company_founded_holder, "field 'companyFoundedHolder' and method 'onCompanyFoundedHolderClicked'");
    target.companyFoundedHolder = Utils.castView(view, R.id.company_founded_holder, "field 'companyFoundedHolder'", ConstraintLayout.class);
    companyFoundedHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyFoundedHolderClicked();
      }
    });
    target.companyFoundedLabel = Utils.findRequiredViewAsType(source, R.id.company_founded_label, "field 'companyFoundedLabel'", TextView.class);
    target.companyFoundedContent = Utils.findRequiredViewAsType(source, R.id.company_founded_content, "field 'companyFoundedContent'", TextView.class);
    target.companyFoundedBackgroundView = Utils.findRequiredView(source, R.id.company_founded_background_view, "field 'companyFoundedBackgroundView'");
    // The handler name does not follow the field name here: taps on companyStatusHolder call
    // onStatusHolderClicked, so renaming either side independently breaks the binding.
    view = Utils.findRequiredView(source, R.id.company_status_holder, "field 'companyStatusHolder' and method 'onStatusHolderClicked'");
    target.companyStatusHolder = Utils.castView(view, R.id.company_status_holder, "field 'companyStatusHolder'", ConstraintLayout.class);
    companyStatusHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusHolderClicked();
      }
    });
    target.companyStatusLabel = Utils.findRequiredViewAsType(source, R.id.company_status_label, "field 'companyStatusLabel'", TextView.class);
    target.companyStatusContent = Utils.findRequiredViewAsType(source, R.id.company_status_content, "field 'companyStatusContent'", TextView.class);
    target.companyStatusBackgroundView = Utils.findRequiredView(source, R.id.company_status_background_view, "field 'companyStatusBackgroundView'");
    // The journey row binds only its holder and a content view, with no label or background
    // lookup, so the fragment must not expect those fields to be set.
    view = Utils.findRequiredView(source, R.id.company_journey_holder, "field 'companyJourneyHolder' and method 'onJourneyClicked'");
    target.companyJourneyHolder = Utils.castView(view, R.id.company_journey_holder, "field 'companyJourneyHolder'", ConstraintLayout.class);
    companyJourneyHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJourneyClicked();
      }
    });
    target.companyJourneyContent = Utils.findRequiredViewAsType(source, R.id.company_journey_content, "field 'companyJourneyContent'", TextView.class);
    // The profit row is bound for display and input only; unlike the neighbouring industry rows it
    // has no click handler.
    target.companyProfitHolder = Utils.findRequiredViewAsType(source, R.id.company_profit_holder, "field 'companyProfitHolder'", ConstraintLayout.class);
    target.companyProfitLabel = Utils.findRequiredViewAsType(source, R.id.company_profit_label, "field 'companyProfitLabel'", TextView.class);
    target.etCompanyProfit = Utils.findRequiredViewAsType(source, R.id.et_company_profit, "field 'etCompanyProfit'", EditText.class);
    target.companyProfitBackgroundView = Utils.findRequiredView(source, R.id.company_profit_background_view, "field 'companyProfitBackgroundView'");
    // SNI, SIC and NAICS rows each get their own listener and handler; the three are bound with
    // the same holder, label, background and content layout of fields.
    view = Utils.findRequiredView(source, R.id.company_industry_sni_holder, "field 'companyIndustrySniHolder' and method 'onSniHolderClicked'");
    target.companyIndustrySniHolder = Utils.castView(view, R.id.company_industry_sni_holder, "field 'companyIndustrySniHolder'", ConstraintLayout.class);
    companyIndustrySniHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSniHolderClicked();
      }
    });
    target.companyIndustrySniLabel = Utils.findRequiredViewAsType(source, R.id.company_industry_sni_label, "field 'companyIndustrySniLabel'", TextView.class);
    target.companyIndustrySniContent = Utils.findRequiredViewAsType(source, R.id.company_industry_sni_content, "field 'companyIndustrySniContent'", TextView.class);
    target.companyIndustrySniBackgroundView = Utils.findRequiredView(source, R.id.company_industry_sni_background_view, "field 'companyIndustrySniBackgroundView'");
    // For the SIC and NAICS rows the background view is looked up before the content view; lookup
    // order only affects which missing id is reported first, not the result.
    view = Utils.findRequiredView(source, R.id.company_industry_sic_holder, "field 'companyIndustrySicHolder' and method 'onSicHolderClicked'");
    target.companyIndustrySicHolder = Utils.castView(view, R.id.company_industry_sic_holder, "field 'companyIndustrySicHolder'", ConstraintLayout.class);
    companyIndustrySicHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSicHolderClicked();
      }
    });
    target.companyIndustrySicLabel = Utils.findRequiredViewAsType(source, R.id.company_industry_sic_label, "field 'companyIndustrySicLabel'", TextView.class);
    target.companyIndustrySicBackgroundView = Utils.findRequiredView(source, R.id.company_industry_sic_background_view, "field 'companyIndustrySicBackgroundView'");
    target.companyIndustrySicContent = Utils.findRequiredViewAsType(source, R.id.company_industry_sic_content, "field 'companyIndustrySicContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_industry_naics_holder, "field 'companyIndustryNaicsHolder' and method 'onNaicsHolderClicked'");
    target.companyIndustryNaicsHolder = Utils.castView(view, R.id.company_industry_naics_holder, "field 'companyIndustryNaicsHolder'", ConstraintLayout.class);
    companyIndustryNaicsHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNaicsHolderClicked();
      }
    });
    target.companyIndustryNaicsLabel = Utils.findRequiredViewAsType(source, R.id.company_industry_naics_label, "field 'companyIndustryNaicsLabel'", TextView.class);
    target.companyIndustryNaicsBackgroundView = Utils.findRequiredView(source, R.id.company_industry_naics_background_view, "field 'companyIndustryNaicsBackgroundView'");
    target.companyIndustryNaicsContent = Utils.findRequiredViewAsType(source, R.id.company_industry_naics_content, "field 'companyIndustryNaicsContent'", TextView.class);
    // Organisation number, turnover and employee count rows are bound as inputs only, each with a
    // ConstraintLayout holder and an EditText.
    target.orgNoHolder = Utils.findRequiredViewAsType(source, R.id.org_no_holder, "field 'orgNoHolder'", ConstraintLayout.class);
    target.orgNoLabel = Utils.findRequiredViewAsType(source, R.id.org_no_label, "field 'orgNoLabel'", TextView.class);
    target.orgNoBackgroundView = Utils.findRequiredView(source, R.id.org_no_background_view, "field 'orgNoBackgroundView'");
    target.etOrgNo = Utils.findRequiredViewAsType(source, R.id.et_org_no, "field 'etOrgNo'", EditText.class);
    target.turnoverHolder = Utils.findRequiredViewAsType(source, R.id.turnover_holder, "field 'turnoverHolder'", ConstraintLayout.class);
    target.turnoverLabel = Utils.findRequiredViewAsType(source, R.id.turnover_label, "field 'turnoverLabel'", TextView.class);
    target.turnoverBackgroundView = Utils.findRequiredView(source, R.id.turnover_background_view, "field 'turnoverBackgroundView'");
    target.etTurnover = Utils.findRequiredViewAsType(source, R.id.et_turnover, "field 'etTurnover'", EditText.class);
    // Tapping the credit rating row calls onCreditRatingHolderClicked; its content TextView holds
    // the displayed value, bound just after the background.
    view = Utils.findRequiredView(source, R.id.credit_rating_holder, "field 'creditRatingHolder' and method 'onCreditRatingHolderClicked'");
    target.creditRatingHolder = Utils.castView(view, R.id.credit_rating_holder, "field 'creditRatingHolder'", ConstraintLayout.class);
    creditRatingHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditRatingHolderClicked();
      }
    });
    target.creditRatingLabel = Utils.findRequiredViewAsType(source, R.id.credit_rating_label, "field 'creditRatingLabel'", TextView.class);
    target.creditRatingBackgroundView = Utils.findRequiredView(source, R.id.credit_rating_background_view, "field 'creditRatingBackgroundView'");
    target.creditRatingContent = Utils.findRequiredViewAsType(source, R.id.credit_rating_content, "field 'creditRatingContent'", TextView.class);
    target.nbrEmployeesHolder = Utils.findRequiredViewAsType(source, R.id.nbr_employees_holder, "field 'nbrEmployeesHolder'", ConstraintLayout.class);
    target.nbrEmployeesLabel = Utils.findRequiredViewAsType(source, R.id.nbr_employees_label, "field 'nbrEmployeesLabel'", TextView.class);
    target.nbrEmployeesBackgroundView = Utils.findRequiredView(source, R.id.nbr_employees_background_view, "field 'nbrEmployeesBackgroundView'");
    target.etNbrEmployees = Utils.findRequiredViewAsType(source, R.id.et_nbr_employees, "field 'etNbrEmployees'", EditText.class);
    // Corporate form follows the same tappable-row shape, with its handler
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
    target.corporateFormLabel = Utils.findRequiredViewAsType(source, R.id.corporate_form_label, "field 'corporateFormLabel'", TextView.class);
    target.corporateFormBackgroundView = Utils.findRequiredView(source, R.id.corporate_form_background_view, "field 'corporateFormBackgroundView'");
    target.corporateFormContent = Utils.findRequiredViewAsType(source, R.id.corporate_form_content, "field 'corporateFormContent'", TextView.class);
    // The address label is bound before its holder, unlike the other rows where the holder comes
    // first.
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_label, "field 'addressLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_holder, "field 'addressHolder' and method 'onAddressHolderClicked'");
    target.addressHolder = Utils.castView(view, R.id.address_holder, "field 'addressHolder'", ConstraintLayout.class);
    addressHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressHolderClicked();
      }
    });
    target.addressBackgroundView = Utils.findRequiredView(source, R.id.address_background_view, "field 'addressBackgroundView'");
    // The location holder must be a RelativeLayout, the pager an androidx ViewPager and the dots a
    // Material TabLayout; any other class under these ids fails the type check.
    target.locationHolder = Utils.findRequiredViewAsType(source, R.id.location_holder, "field 'locationHolder'", RelativeLayout.class);
    target.addressPager = Utils.findRequiredViewAsType(source, R.id.address_pager, "field 'addressPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tab_dots, "field 'tabDots'", TabLayout.class);
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    // The save button text is bound as a TextView without a listener; save taps are handled only
    // through saveCompanyHolder, which the fragment receives separately.
    target.btnSaveCompany = Utils.findRequiredViewAsType(source, R.id.btn_save_company, "field 'btnSaveCompany'", TextView.class);
    target.companyPhoneHolder = Utils.findRequiredViewAsType(source, R.id.company_phone_holder, "field 'companyPhoneHolder'", LinearLayout.class);
    target.companyWebsiteHolder = Utils.findRequiredViewAsType(source, R.id.company_website_holder, "field 'companyWebsiteHolder'", ConstraintLayout.class);
    // The flag picker is cast to the custom CreatePhoneFlagPicker class, so the layout must use
    // that widget for this id, and taps on it call onPhoneFlagPickerClicked.
    view = Utils.findRequiredView(source, R.id.phone_flag_picker, "field 'phoneFlagPicker' and method 'onPhoneFlagPickerClicked'");
    target.phoneFlagPicker = Utils.castView(view, R.id.phone_flag_picker, "field 'phoneFlagPicker'", CreatePhoneFlagPicker.class);
    phoneFlagPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneFlagPickerClicked();
      }
    });
    target.txtMissingPhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_phone_prefix, "field 'txtMissingPhonePrefix'", TextView.class);
    // The description mentions only the method because no fragment field is assigned for the
    // cancel button; the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * Must be called at most once per binding; it nulls every view field set on the fragment, then
   * detaches every listener this class attached.
   */
  @Override
  public void unbind() {
    // Reads the fragment into a local before clearing the field, so the rest of the method still
    // has it after this binding is marked as cleared.
    CreateCompanyFragment target = this.target;
    // A second call finds target already null and throws, which stops the listener fields below
    // from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes means that if anything below throws, a retry is
    // rejected rather than repeated.
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null, so the fragment
    // holds no view references from this layout after unbinding.
    target.scrollView = null;
    target.tvTitle = null;
    target.etTaskDescription = null;
    target.selectParentCompanyHolder = null;
    target.selectParentCompanyArrow = null;
    target.selectParentCompanyLabel = null;
    target.parentCompanyBackgroundView = null;
    target.parentCompanyHolder = null;
    target.parentCompanyContent = null;
    target.userHolder = null;
    target.userLabel = null;
    target.userValue = null;
    target.avatar = null;
    target.otherInfo = null;
    target.customFieldHolder = null;
    target.saveCompanyHolder = null;
    target.companyPhoneLabel = null;
    target.etCompanyPhone = null;
    target.etCompanyWebsite = null;
    target.companyWebsiteLabel = null;
    target.phoneBackgroundView = null;
    target.websiteBackgroundView = null;
    target.campaignHolder = null;
    target.campaignsLabel = null;
    target.campaignBackgroundView = null;
    target.campaignContent = null;
    target.categoryHolder = null;
    target.categoriesLabel = null;
    target.categoryBackgroundView = null;
    target.categoryContent = null;
    target.notesHolder = null;
    target.notesLabel = null;
    target.notesValue = null;
    target.notesBackgroundView = null;
    target.facebookHolder = null;
    target.facebookLabel = null;
    target.facebookBackgroundView = null;
    target.etFacebook = null;
    target.linkedinHolder = null;
    target.linkedinLabel = null;
    target.linkedinBackgroundView = null;
    target.etLinkedin = null;
    target.twitterHolder = null;
    target.twitterLabel = null;
    target.twitterBackgroundView = null;
    target.etTwitter = null;
    target.companyFoundedHolder = null;
    target.companyFoundedLabel = null;
    target.companyFoundedContent = null;
    target.companyFoundedBackgroundView = null;
    target.companyStatusHolder = null;
    target.companyStatusLabel = null;
    target.companyStatusContent = null;
    target.companyStatusBackgroundView = null;
    target.companyJourneyHolder = null;
    target.companyJourneyContent = null;
    target.companyProfitHolder = null;
    target.companyProfitLabel = null;
    target.etCompanyProfit = null;
    target.companyProfitBackgroundView = null;
    target.companyIndustrySniHolder = null;
    target.companyIndustrySniLabel = null;
    target.companyIndustrySniContent = null;
    target.companyIndustrySniBackgroundView = null;
    target.companyIndustrySicHolder = null;
    target.companyIndustrySicLabel = null;
    target.companyIndustrySicBackgroundView = null;
    target.companyIndustrySicContent = null;
    target.companyIndustryNaicsHolder = null;
    target.companyIndustryNaicsLabel = null;
    target.companyIndustryNaicsBackgroundView = null;
    target.companyIndustryNaicsContent = null;
    target.orgNoHolder = null;
    target.orgNoLabel = null;
    target.orgNoBackgroundView = null;
    target.etOrgNo = null;
    target.turnoverHolder = null;
    target.turnoverLabel = null;
    target.turnoverBackgroundView = null;
    target.etTurnover = null;
    target.creditRatingHolder = null;
    target.creditRatingLabel = null;
    target.creditRatingBackgroundView = null;
    target.creditRatingContent = null;
    target.nbrEmployeesHolder = null;
    target.nbrEmployeesLabel = null;
    target.nbrEmployeesBackgroundView = null;
    target.etNbrEmployees = null;
    target.corporateFormHolder = null;
    target.corporateFormLabel = null;
    target.corporateFormBackgroundView = null;
    target.corporateFormContent = null;
    target.addressLabel = null;
    target.addressHolder = null;
    target.addressBackgroundView = null;
    target.locationHolder = null;
    target.addressPager = null;
    target.tabDots = null;
    target.createProgressBar = null;
    target.btnSaveCompany = null;
    target.companyPhoneHolder = null;
    target.companyWebsiteHolder = null;
    target.phoneFlagPicker = null;
    target.txtMissingPhonePrefix = null;

    // Removing each listener drops the anonymous object that captured the fragment, so views that
    // outlive this binding no longer keep the fragment reachable or call its handlers.
    selectParentCompanyHolderView.setOnClickListener(null);
    selectParentCompanyHolderView = null;
    userHolderView.setOnClickListener(null);
    userHolderView = null;
    saveCompanyHolderView.setOnClickListener(null);
    saveCompanyHolderView = null;
    campaignHolderView.setOnClickListener(null);
    campaignHolderView = null;
    categoryHolderView.setOnClickListener(null);
    categoryHolderView = null;
    notesHolderView.setOnClickListener(null);
    notesHolderView = null;
    companyFoundedHolderView.setOnClickListener(null);
    companyFoundedHolderView = null;
    companyStatusHolderView.setOnClickListener(null);
    companyStatusHolderView = null;
    companyJourneyHolderView.setOnClickListener(null);
    companyJourneyHolderView = null;
    companyIndustrySniHolderView.setOnClickListener(null);
    companyIndustrySniHolderView = null;
    companyIndustrySicHolderView.setOnClickListener(null);
    companyIndustrySicHolderView = null;
    companyIndustryNaicsHolderView.setOnClickListener(null);
    companyIndustryNaicsHolderView = null;
    creditRatingHolderView.setOnClickListener(null);
    creditRatingHolderView = null;
    corporateFormHolderView.setOnClickListener(null);
    corporateFormHolderView = null;
    addressHolderView.setOnClickListener(null);
    addressHolderView = null;
    phoneFlagPickerView.setOnClickListener(null);
    phoneFlagPickerView = null;
    // The cancel button is detached last, like every other tappable view; after this point none of
    // the private view fields refer to a view.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}

/*
 * Binds the views of the create-appointment layout to fields of a CreateAppointmentFragment and
 * sends taps on fourteen views to the fragment's handler methods. The constructor looks up each
 * view under the given root and casts it to the field's type. For each clickable view it keeps the
 * view in a private field and attaches a DebouncingOnClickListener that calls one handler on the
 * fragment. unbind reverses this: it nulls every fragment field the constructor set, detaches each
 * listener and drops the kept views. It may run only once per binding.
 */
package com.zalderen.ui.create.appointment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.ui.widget.ObservableScrollView;
import com.zalderen.util.custom_views.CompanyView;

public class CreateAppointmentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It also serves as the bound flag: unbind sets it to null, so a
   * second unbind call can detect that the bindings are already gone.
   */
  private CreateAppointmentFragment target;

  /**
   * This field and the thirteen like it keep the clickable views so unbind can remove their
   * listeners later. Each one is assigned in the constructor right before its listener is
   * attached.
   */
  private View view7f09079e;

  private View view7f09083c;

  private View view7f090349;

  private View view7f090512;

  private View view7f090087;

  private View view7f0909d8;

  private View view7f0905eb;

  private View view7f09016d;

  private View view7f090621;

  private View view7f090206;

  private View view7f09013e;

  private View view7f0909ee;

  private View view7f0900a3;

  private View view7f090122;

  /**
   * Every lookup here is required, so if a view is missing from source, or is not of the requested
   * class, Utils throws an exception whose message carries the quoted description, for example
   * field 'tvTitle'. target is final because each anonymous listener captures it.
   */
  public CreateAppointmentFragment_ViewBinding(final CreateAppointmentFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ObservableScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTaskDescription = Utils.findRequiredViewAsType(source, R.id.et_task_description, "field 'etTaskDescription'", EditText.class);
    // Scratch variable reused for each clickable view. The view is fetched untyped first because
    // it is needed both as the typed fragment field and as the plain View kept for unbind.
    View view;
    // The description names both the field and the handler, so an error message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.select_company_holder, "field 'selectCompanyHolder' and method 'onSelectCompanyClicked'");
    target.selectCompanyHolder = Utils.castView(view, R.id.select_company_holder, "field 'selectCompanyHolder'", ConstraintLayout.class);
    view7f09079e = view;
    // In ButterKnife, debouncing is shared by all DebouncingOnClickListener instances. After one
    // tap, every such listener ignores clicks until the main thread posts the re-enable message. A
    // fast double tap on two holders therefore runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs only while bound, because unbind removes this listener from the view before
        // releasing it.
        target.onSelectCompanyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_holder, "field 'startDateHolder' and method 'onStartDateClicked'");
    target.startDateHolder = Utils.castView(view, R.id.start_date_holder, "field 'startDateHolder'", ConstraintLayout.class);
    view7f09083c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDateClicked();
      }
    });
    target.startsLabel = Utils.findRequiredViewAsType(source, R.id.starts_label, "field 'startsLabel'", TextView.class);
    target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.start_date_label, "field 'startDateLabel'", TextView.class);
    target.startDateValue = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDateValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_date_holder, "field 'endDateHolder' and method 'onEndDateClicked'");
    target.endDateHolder = Utils.castView(view, R.id.end_date_holder, "field 'endDateHolder'", ConstraintLayout.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClicked();
      }
    });
    target.endsLabel = Utils.findRequiredViewAsType(source, R.id.ends_label, "field 'endsLabel'", TextView.class);
    target.endDateLabel = Utils.findRequiredViewAsType(source, R.id.end_date_label, "field 'endDateLabel'", TextView.class);
    target.endDateValue = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDateValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_holder, "field 'locationHolder' and method 'onLocationClicked'");
    // Unlike the date holders, the location holder is cast to RelativeLayout. The class passed to
    // castView must match the view's class in the layout, or binding fails at construction.
    target.locationHolder = Utils.castView(view, R.id.location_holder, "field 'locationHolder'", RelativeLayout.class);
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'locationLabel'", TextView.class);
    target.locationValue = Utils.findRequiredViewAsType(source, R.id.location_value, "field 'locationValue'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // Contacts and users are bound to two separate RecyclerViews with no click handlers. Adapters
    // and layout managers are left to the fragment.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_participants_holder, "field 'addParticipantsHolder' and method 'onAddParticipantsClicked'");
    target.addParticipantsHolder = Utils.castView(view, R.id.add_participants_holder, "field 'addParticipantsHolder'", ConstraintLayout.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddParticipantsClicked();
      }
    });
    target.addParticipantsLabel = Utils.findRequiredViewAsType(source, R.id.add_participants_label, "field 'addParticipantsLabel'", TextView.class);
    // The temporary user holder, its avatar and its name are bound only as fields. They have no
    // listener, so they have nothing to detach in unbind.
    target.tempUserHolder = Utils.findRequiredViewAsType(source, R.id.temp_user_holder, "field 'tempUserHolder'", ConstraintLayout.class);
    target.tempUserAvatar = Utils.findRequiredViewAsType(source, R.id.temp_user_avatar, "field 'tempUserAvatar'", ImageView.class);
    target.tempUsername = Utils.findRequiredViewAsType(source, R.id.temp_username, "field 'tempUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_holder, "field 'typeHolder' and method 'onAppointmentTypeClicked'");
    target.typeHolder = Utils.castView(view, R.id.type_holder, "field 'typeHolder'", ConstraintLayout.class);
    view7f0909d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppointmentTypeClicked();
      }
    });
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesHolderClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesHolderClicked();
      }
    });
    target.notesLabel = Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'notesLabel'", TextView.class);
    target.notesValue = Utils.findRequiredViewAsType(source, R.id.notes_value, "field 'notesValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    // The campaign holder and the opportunity holder below are RelativeLayouts, matching the class
    // check done by castView.
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    target.campaignLabel = Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'campaignLabel'", TextView.class);
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.opportunity_holder, "field 'opportunityHolder' and method 'onOpportunityHolderClicked'");
    target.opportunityHolder = Utils.castView(view, R.id.opportunity_holder, "field 'opportunityHolder'", RelativeLayout.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpportunityHolderClicked();
      }
    });
    target.opportunityLabel = Utils.findRequiredViewAsType(source, R.id.opportunity_label, "field 'opportunityLabel'", TextView.class);
    target.opportunityValue = Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'opportunityValue'", TextView.class);
    // The custom field container is a plain LinearLayout, bound without a handler. The fragment is
    // expected to add children to it itself.
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.company_view, "field 'companyView' and method 'onCompanyViewClicked'");
    // The cast is checked against the CompanyView custom class. A layout that used another class
    // under this id would fail here.
    target.companyView = Utils.castView(view, R.id.company_view, "field 'companyView'", CompanyView.class);
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_appointment, "field 'btnSaveAppointment' and method 'onBtnSaveAppointmentHolderClicked'");
    // The save control is typed as a TextView, not a Button, and its tap goes to
    // onBtnSaveAppointmentHolderClicked.
    target.btnSaveAppointment = Utils.castView(view, R.id.btn_save_appointment, "field 'btnSaveAppointment'", TextView.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveAppointmentHolderClicked();
      }
    });
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfo'", TextView.class);
    target.participantsHeader = Utils.findRequiredViewAsType(source, R.id.participants_header, "field 'participantsHeader'", TextView.class);
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", TextView.class);
    // dateSeparator is fetched without a type, so the field receives a plain View and no cast
    // check is made.
    target.dateSeparator = Utils.findRequiredView(source, R.id.date_separator, "field 'dateSeparator'");
    target.uploadDocumentLabel = Utils.findRequiredViewAsType(source, R.id.upload_document_label, "field 'uploadDocumentLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_document_holder, "field 'uploadDocumentHolder' and method 'onUploadDocumentsClicked'");
    target.uploadDocumentHolder = Utils.castView(view, R.id.upload_document_holder, "field 'uploadDocumentHolder'", ConstraintLayout.class);
    view7f0909ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadDocumentsClicked();
      }
    });
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.agenda_holder, "field 'agendaHolder' and method 'onAgendaClicked'");
    target.agendaHolder = Utils.castView(view, R.id.agenda_holder, "field 'agendaHolder'", ConstraintLayout.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgendaClicked();
      }
    });
    target.agendaLabel = Utils.findRequiredViewAsType(source, R.id.agenda_label, "field 'agendaLabel'", TextView.class);
    target.agendaContent = Utils.findRequiredViewAsType(source, R.id.agenda_content, "field 'agendaContent'", TextView.class);
    // The cancel view gets only a click handler and no fragment field, which is why it is missing
    // from the list of nulled fields in unbind but still has its listener cleared.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has completed. Because the constructor
   * either sets all fourteen kept views or throws, each one is non-null here on the first call.
   */
  @Override
  public void unbind() {
    CreateAppointmentFragment target = this.target;
    // A second call fails fast here instead of dereferencing the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The flag is cleared before any field is touched, so a later call is rejected even if one of
    // the steps below throws.
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment stops holding views from its
    // old layout. Any fragment code that reads these fields afterwards sees null.
    target.scrollView = null;
    target.tvTitle = null;
    target.etTaskDescription = null;
    target.selectCompanyHolder = null;
    target.startDateHolder = null;
    target.startsLabel = null;
    target.startDateLabel = null;
    target.startDateValue = null;
    target.endDateHolder = null;
    target.endsLabel = null;
    target.endDateLabel = null;
    target.endDateValue = null;
    target.locationHolder = null;
    target.locationLabel = null;
    target.locationValue = null;
    target.ivLocation = null;
    target.rvContacts = null;
    target.rvUsers = null;
    target.addParticipantsHolder = null;
    target.addParticipantsLabel = null;
    target.tempUserHolder = null;
    target.tempUserAvatar = null;
    target.tempUsername = null;
    target.typeHolder = null;
    target.typeLabel = null;
    target.typeValue = null;
    target.notesHolder = null;
    target.notesLabel = null;
    target.notesValue = null;
    target.campaignHolder = null;
    target.campaignLabel = null;
    target.campaignValue = null;
    target.opportunityHolder = null;
    target.opportunityLabel = null;
    target.opportunityValue = null;
    target.customFieldHolder = null;
    target.companyView = null;
    target.btnSaveAppointment = null;
    target.otherInfo = null;
    target.participantsHeader = null;
    target.createProgressBar = null;
    target.icon = null;
    target.dateSeparator = null;
    target.uploadDocumentLabel = null;
    target.uploadDocumentHolder = null;
    target.rvDocuments = null;
    target.agendaHolder = null;
    target.agendaLabel = null;
    target.agendaContent = null;

    // Removing each listener drops its captured reference to the fragment. Then the kept view is
    // released. The order between the different views does not matter.
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f09083c.setOnClickListener(null);
    view7f09083c = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0909d8.setOnClickListener(null);
    view7f0909d8 = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f0909ee.setOnClickListener(null);
    view7f0909ee = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}

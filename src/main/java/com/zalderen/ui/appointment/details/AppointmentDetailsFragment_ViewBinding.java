/*
 * Links an AppointmentDetailsFragment to the views of its layout. The constructor looks up each
 * view by resource id and assigns it to a field on the fragment, failing at once if a view is
 * missing or has the wrong type. Eight container views also get click listeners that call the
 * fragment's handler methods. Two list fields gather labels and arrow icons that the fragment can
 * style as a group. unbind reverses all of this once: it nulls every field, and it detaches and
 * releases the eight clickable views that this class keeps so it can reach them later.
 */
package com.zalderen.ui.appointment.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.ui.widget.QuickLinksFooter;
import com.zalderen.util.custom_views.CompanyView;
import com.zalderen.util.custom_views.FabView;
import com.zalderen.util.custom_views.RegularTextView;

public class AppointmentDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private AppointmentDetailsFragment target;

  /**
   * This and the seven fields below keep only the views that received a click listener, so unbind
   * can remove those listeners without looking the views up again.
   */
  private View view7f09032d;

  private View view7f090512;

  private View view7f0905eb;

  private View view7f090349;

  private View view7f0900a3;

  private View view7f09083c;

  private View view7f09016d;

  private View view7f090621;

  /**
   * Must run after the layout containing every listed id has been inflated into source. Each
   * lookup throws IllegalStateException instead of returning null, so a layout missing any one id
   * stops construction part-way, leaving only some fields set.
   */
  public AppointmentDetailsFragment_ViewBinding(final AppointmentDetailsFragment target,
      View source) {
    this.target = target;

    // Temporary reused for each view that needs both a typed field and a click listener, so it is
    // found once and then cast.
    View view;
    // findRequiredViewAsType both finds and casts the view. A view that exists but is not a
    // RelativeLayout also throws, and the quoted field name appears in the exception message.
    target.appointmentHolder = Utils.findRequiredViewAsType(source, R.id.appointment_holder, "field 'appointmentHolder'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", NestedScrollView.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.appointment_detail_company, "field 'companyView'", CompanyView.class);
    // The message names both the field and the handler method, so a missing location_holder id
    // points at both bindings in the error.
    view = Utils.findRequiredView(source, R.id.location_holder, "field 'locationHolder' and method 'onLocationClicked'");
    // castView turns a wrong view type into an IllegalStateException that names the field, instead
    // of a bare ClassCastException.
    target.locationHolder = Utils.castView(view, R.id.location_holder, "field 'locationHolder'", ConstraintLayout.class);
    view7f090512 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls the handler once. The anonymous
    // class captures target, so this listener keeps the fragment reachable until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener only forwards to the fragment; the click argument is not passed on, so the
        // handler cannot tell which view was tapped.
        target.onLocationClicked();
      }
    });
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    target.outcomeFieldHolder = Utils.findRequiredViewAsType(source, R.id.outcome_field_holder, "field 'outcomeFieldHolder'", ConstraintLayout.class);
    target.outcomeValue = Utils.findRequiredViewAsType(source, R.id.outcome_value, "field 'outcomeValue'", TextView.class);
    // Looked up as a plain View with no cast, so any view type with this id is accepted.
    target.otherInfo = Utils.findRequiredView(source, R.id.other_info, "field 'otherInfo'");
    target.participantsHeader = Utils.findRequiredViewAsType(source, R.id.participants_header, "field 'participantsHeader'", TextView.class);
    target.outcomeSeparator = Utils.findRequiredView(source, R.id.outcome_separator, "field 'outcomeSeparator'");
    target.campaignValue = Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'campaignValue'", TextView.class);
    target.opportunityValue = Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'opportunityValue'", TextView.class);
    target.customFieldHolder = Utils.findRequiredViewAsType(source, R.id.custom_field_holder, "field 'customFieldHolder'", LinearLayout.class);
    // Same pattern as the location holder: one lookup, a typed field, a kept reference for unbind,
    // and a debounced listener that forwards to the fragment.
    view = Utils.findRequiredView(source, R.id.notes_holder, "field 'notesHolder' and method 'onNotesClicked'");
    target.notesHolder = Utils.castView(view, R.id.notes_holder, "field 'notesHolder'", ConstraintLayout.class);
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClicked();
      }
    });
    target.notesContent = Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'notesContent'", TextView.class);
    // The end date holder is wired before the start date holder. Order only matters here because
    // the first missing id is the one reported.
    view = Utils.findRequiredView(source, R.id.end_date_holder, "field 'endDateHolder' and method 'onEndDateClicked'");
    target.endDateHolder = Utils.castView(view, R.id.end_date_holder, "field 'endDateHolder'", ConstraintLayout.class);
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDateClicked();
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
    target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.start_date_label, "field 'startDateLabel'", TextView.class);
    target.startsLabel = Utils.findRequiredViewAsType(source, R.id.starts_label, "field 'startsLabel'", TextView.class);
    target.startDateValue = Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'startDateValue'", TextView.class);
    target.endDateLabel = Utils.findRequiredViewAsType(source, R.id.end_date_label, "field 'endDateLabel'", TextView.class);
    target.endsLabel = Utils.findRequiredViewAsType(source, R.id.ends_label, "field 'endsLabel'", TextView.class);
    target.endDateValue = Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'endDateValue'", TextView.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'locationLabel'", TextView.class);
    target.locationContent = Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'locationContent'", TextView.class);
    target.locationImage = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'locationImage'", ImageView.class);
    // Despite the field name, this view must be a ConstraintLayout, and the whole container is
    // what reacts to taps.
    view = Utils.findRequiredView(source, R.id.edit_participants_label, "field 'editParticipantsLabel' and method 'onEditParticipantsClicked'");
    target.editParticipantsLabel = Utils.castView(view, R.id.edit_participants_label, "field 'editParticipantsLabel'", ConstraintLayout.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditParticipantsClicked();
      }
    });
    target.cardViewHolder = Utils.findRequiredViewAsType(source, R.id.card_view_holder, "field 'cardViewHolder'", CardView.class);
    target.shimmerAppointmentDetails = Utils.findRequiredViewAsType(source, R.id.shimmer_appointment_details, "field 'shimmerAppointmentDetails'", ShimmerFrameLayout.class);
    // outcome_arrow is also placed in standardFieldsRightIcons below, so this field and that list
    // entry are the same TextView object.
    target.outcomeArrow = Utils.findRequiredViewAsType(source, R.id.outcome_arrow, "field 'outcomeArrow'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // campaign_holder is cast to a RelativeLayout, while most other clickable holders here are
    // ConstraintLayouts, so changing its layout type requires changing this class too.
    view = Utils.findRequiredView(source, R.id.campaign_holder, "field 'campaignHolder' and method 'onCampaignHolderClicked'");
    target.campaignHolder = Utils.castView(view, R.id.campaign_holder, "field 'campaignHolder'", RelativeLayout.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampaignHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.opportunity_holder, "field 'opportunityHolder' and method 'onOpportunityHolderClicked'");
    target.opportunityHolder = Utils.castView(view, R.id.opportunity_holder, "field 'opportunityHolder'", ConstraintLayout.class);
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpportunityHolderClicked();
      }
    });
    target.addCompanyHolder = Utils.findRequiredViewAsType(source, R.id.add_company_holder, "field 'addCompanyHolder'", RelativeLayout.class);
    target.addCompanyLabel = Utils.findRequiredViewAsType(source, R.id.add_company_label, "field 'addCompanyLabel'", RegularTextView.class);
    target.addCompanySeparator = Utils.findRequiredView(source, R.id.add_company_separator, "field 'addCompanySeparator'");
    target.whenWhereSeparator = Utils.findRequiredViewAsType(source, R.id.when_where_separator, "field 'whenWhereSeparator'", TextView.class);
    target.dateSeparator = Utils.findRequiredView(source, R.id.date_separator, "field 'dateSeparator'");
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    target.documentsProgressBar = Utils.findRequiredViewAsType(source, R.id.documents_progress_bar, "field 'documentsProgressBar'", ProgressBar.class);
    target.syncFieldsHolder = Utils.findRequiredViewAsType(source, R.id.sync_fields_holder, "field 'syncFieldsHolder'", ConstraintLayout.class);
    target.tvInfoMessage = Utils.findRequiredViewAsType(source, R.id.info_message, "field 'tvInfoMessage'", TextView.class);
    target.agendaSeparator = Utils.findRequiredView(source, R.id.agenda_separator, "field 'agendaSeparator'");
    // The agenda holder is the last of the eight clickable containers; its handler is reached the
    // same way as the others.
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
    target.tvTodosHeader = Utils.findRequiredViewAsType(source, R.id.todos_header, "field 'tvTodosHeader'", TextView.class);
    target.rvTodos = Utils.findRequiredViewAsType(source, R.id.todos_recycler_view, "field 'rvTodos'", RecyclerView.class);
    target.quickLinksFooter = Utils.findRequiredViewAsType(source, R.id.quick_links_footer, "field 'quickLinksFooter'", QuickLinksFooter.class);
    target.todosContainer = Utils.findRequiredView(source, R.id.todos_container, "field 'todosContainer'");
    target.fabView = Utils.findRequiredViewAsType(source, R.id.fabView, "field 'fabView'", FabView.class);
    target.documentsInfo = Utils.findRequiredView(source, R.id.documents_info, "field 'documentsInfo'");
    target.appointmentOutcomePadding = Utils.findRequiredView(source, R.id.outcome_footer_padding, "field 'appointmentOutcomePadding'");
    // Gathers 19 TextViews into one list. Because each lookup throws instead of returning null,
    // nothing is actually filtered out and the list always has all 19 entries in this order.
    // Several entries are the same objects already held in single fields, such as startDateLabel
    // or notesContent. Others, such as outcome_label, tv_username, notes_label, campaign_label and
    // opportunity_label, can only be reached through this list.
    target.standardFieldsLabels = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.starts_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.start_date_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.start_date_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.ends_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.end_date_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.end_date_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_location_content, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.outcome_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.outcome_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.agenda_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.agenda_content, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_content, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_value, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_label, "field 'standardFieldsLabels'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_value, "field 'standardFieldsLabels'", TextView.class));
    // Gathers the 9 arrow TextViews, from start date through opportunity, so they can be changed
    // together. Only outcome_arrow also has its own field.
    target.standardFieldsRightIcons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.start_date_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.end_date_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.location_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.outcome_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.agenda_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.participants_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.notes_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.campaign_arrow, "field 'standardFieldsRightIcons'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.opportunity_arrow, "field 'standardFieldsRightIcons'", TextView.class));
  }

  /**
   * Call this once, when the fragment's views are destroyed. After that, every view field on the
   * fragment is null, and a handler that still reads them will fail.
   */
  @Override
  public void unbind() {
    AppointmentDetailsFragment target = this.target;
    // A second call throws instead of doing nothing quietly, because this.target was already
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later line throws, the binding already counts
    // as unbound.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order, including the two list fields,
    // so the fragment holds no reference to the old view tree.
    target.appointmentHolder = null;
    target.scrollView = null;
    target.companyView = null;
    target.locationHolder = null;
    target.rvContacts = null;
    target.rvUsers = null;
    target.outcomeFieldHolder = null;
    target.outcomeValue = null;
    target.otherInfo = null;
    target.participantsHeader = null;
    target.outcomeSeparator = null;
    target.campaignValue = null;
    target.opportunityValue = null;
    target.customFieldHolder = null;
    target.notesHolder = null;
    target.notesContent = null;
    target.endDateHolder = null;
    target.startDateHolder = null;
    target.startDateLabel = null;
    target.startsLabel = null;
    target.startDateValue = null;
    target.endDateLabel = null;
    target.endsLabel = null;
    target.endDateValue = null;
    target.locationLabel = null;
    target.locationContent = null;
    target.locationImage = null;
    target.editParticipantsLabel = null;
    target.cardViewHolder = null;
    target.shimmerAppointmentDetails = null;
    target.outcomeArrow = null;
    target.progressBar = null;
    target.campaignHolder = null;
    target.opportunityHolder = null;
    target.addCompanyHolder = null;
    target.addCompanyLabel = null;
    target.addCompanySeparator = null;
    target.whenWhereSeparator = null;
    target.dateSeparator = null;
    target.rvDocuments = null;
    target.documentsProgressBar = null;
    target.syncFieldsHolder = null;
    target.tvInfoMessage = null;
    target.agendaSeparator = null;
    target.agendaHolder = null;
    target.agendaLabel = null;
    target.agendaContent = null;
    target.tvTodosHeader = null;
    target.rvTodos = null;
    target.quickLinksFooter = null;
    target.todosContainer = null;
    target.fabView = null;
    target.documentsInfo = null;
    target.appointmentOutcomePadding = null;
    target.standardFieldsLabels = null;
    target.standardFieldsRightIcons = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. Nulling the kept field then releases the view from this object. The eight
    // pairs match the eight setOnClickListener calls in the constructor.
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f09083c.setOnClickListener(null);
    view7f09083c = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}

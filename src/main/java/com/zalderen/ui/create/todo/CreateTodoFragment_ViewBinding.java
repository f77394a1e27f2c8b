package com.zalderen.ui.create.todo;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class CreateTodoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; null is the marker that makes a second unbind call throw.
   */
  private CreateTodoFragment target;

  /**
   * Each ...ClickView field keeps the view a listener was set on, so unbind can remove it. This
   * includes the cancel, date holder and user holder views, which have no field on the fragment.
   */
  private View relatedHolderClickView;

  private View relatedContactHolderClickView;

  private View relatedOpportunityHolderClickView;

  private View relatedAppointmentHolderClickView;

  private View relatedActivityHolderClickView;

  private View dateCloseIconClickView;

  private View createAnotherOneClickView;

  private View createTodoClickView;

  private View callListHolderClickView;

  private View cancelClickView;

  private View dateHolderClickView;

  private View userHolderClickView;

  /**
   * findRequiredView throws if an id is missing under source, and its description string names the
   * field or method in the error. A layout without any of these views therefore fails here, not
   * later on a null field.
   */
  public CreateTodoFragment_ViewBinding(final CreateTodoFragment target, View source) {
    this.target = target;

    target.etTodoDescription = Utils.findRequiredViewAsType(source, R.id.et_todo_description, "field 'etTodoDescription'", EditText.class);
    // This local is reused for each clickable lookup; the listeners call through the final target,
    // not through this variable.
    View view;
    view = Utils.findRequiredView(source, R.id.related_holder, "field 'relatedHolder' and method 'onRelatedHolderClick'");
    target.relatedHolder = view;
    relatedHolderClickView = view;
    // Butter Knife's debouncing listener ignores a click that comes in before the previous one has
    // been handled. A fast double tap therefore calls onRelatedHolderClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_contact_holder, "field 'relatedContactHolder' and method 'onRelatedContactHolderClick'");
    target.relatedContactHolder = view;
    relatedContactHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedContactHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_opportunity_holder, "field 'relatedOpportunityHolder' and method 'onRelatedOpportunityHolderClick'");
    target.relatedOpportunityHolder = view;
    relatedOpportunityHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedOpportunityHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_appointment_holder, "field 'relatedAppointmentHolder' and method 'onRelatedAppointmentHolderClick'");
    target.relatedAppointmentHolder = view;
    relatedAppointmentHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedAppointmentHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_activity_holder, "field 'relatedActivityHolder' and method 'onRelatedActivityHolderClick'");
    target.relatedActivityHolder = view;
    relatedActivityHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedActivityHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_close_icon, "field 'dateCloseIcon' and method 'onCloseDateIconClick'");
    target.dateCloseIcon = view;
    dateCloseIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDateIconClick();
      }
    });
    // Views that are only shown or hidden, such as the date icon and arrow, get a field but no
    // listener.
    target.dateIcon = Utils.findRequiredView(source, R.id.date_icon, "field 'dateIcon'");
    target.tvSetDueDate = Utils.findRequiredViewAsType(source, R.id.tv_set_due_date, "field 'tvSetDueDate'", TextView.class);
    target.dateArrowRight = Utils.findRequiredView(source, R.id.date_arrow_right, "field 'dateArrowRight'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.createProgressBar = Utils.findRequiredViewAsType(source, R.id.create_progress_bar, "field 'createProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_create_another_one, "field 'btnCreateAnotherOne' and method 'onCreateAnotherOneClick'");
    // The listener goes on the raw view, while castView checks that the field's view is a TextView
    // and throws if the layout uses another type.
    target.btnCreateAnotherOne = Utils.castView(view, R.id.btn_create_another_one, "field 'btnCreateAnotherOne'", TextView.class);
    createAnotherOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAnotherOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_todo, "field 'btnCreateTodo' and method 'onCreateTodoClick'");
    target.btnCreateTodo = Utils.castView(view, R.id.btn_create_todo, "field 'btnCreateTodo'", TextView.class);
    createTodoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateTodoClick();
      }
    });
    target.buttonLayout = Utils.findRequiredView(source, R.id.button_layout, "field 'buttonLayout'");
    target.tvIsRelated = Utils.findRequiredViewAsType(source, R.id.tv_is_related, "field 'tvIsRelated'", TextView.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    target.tvWhatIsTheGoal = Utils.findRequiredViewAsType(source, R.id.tv_what_is_the_goal, "field 'tvWhatIsTheGoal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_selected_entities, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call_list_holder, "field 'callListHolder' and method 'onCallListHolderClicked'");
    // The call list holder must be a ConstraintLayout, or castView throws before any listener is
    // attached.
    target.callListHolder = Utils.castView(view, R.id.call_list_holder, "field 'callListHolder'", ConstraintLayout.class);
    callListHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallListHolderClicked();
      }
    });
    target.callListValue = Utils.findRequiredViewAsType(source, R.id.call_list_value, "field 'callListValue'", TextView.class);
    // The cancel, date holder and user holder views are bound only for clicks, so their
    // descriptions name just the method and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_holder, "method 'onDateHolderClick'");
    dateHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_holder, "method 'onUserHolderClicked'");
    userHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before this.target is nulled. This lets the fields be
    // cleared through the copy while the binding already counts as cleared.
    CreateTodoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so that code running after unbind sees null instead of views
    // from a destroyed layout.
    target.etTodoDescription = null;
    target.relatedHolder = null;
    target.relatedContactHolder = null;
    target.relatedOpportunityHolder = null;
    target.relatedAppointmentHolder = null;
    target.relatedActivityHolder = null;
    target.dateCloseIcon = null;
    target.dateIcon = null;
    target.tvSetDueDate = null;
    target.dateArrowRight = null;
    target.tvDate = null;
    target.createProgressBar = null;
    target.btnCreateAnotherOne = null;
    target.btnCreateTodo = null;
    target.buttonLayout = null;
    target.tvIsRelated = null;
    target.userValue = null;
    target.tvWhatIsTheGoal = null;
    target.recyclerView = null;
    target.callListHolder = null;
    target.callListValue = null;

    // Removing each listener means the views no longer hold anonymous listeners that refer to the
    // fragment. Each kept reference is then dropped.
    relatedHolderClickView.setOnClickListener(null);
    relatedHolderClickView = null;
    relatedContactHolderClickView.setOnClickListener(null);
    relatedContactHolderClickView = null;
    relatedOpportunityHolderClickView.setOnClickListener(null);
    relatedOpportunityHolderClickView = null;
    relatedAppointmentHolderClickView.setOnClickListener(null);
    relatedAppointmentHolderClickView = null;
    relatedActivityHolderClickView.setOnClickListener(null);
    relatedActivityHolderClickView = null;
    dateCloseIconClickView.setOnClickListener(null);
    dateCloseIconClickView = null;
    createAnotherOneClickView.setOnClickListener(null);
    createAnotherOneClickView = null;
    createTodoClickView.setOnClickListener(null);
    createTodoClickView = null;
    callListHolderClickView.setOnClickListener(null);
    callListHolderClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    dateHolderClickView.setOnClickListener(null);
    dateHolderClickView = null;
    userHolderClickView.setOnClickListener(null);
    userHolderClickView = null;
  }
}

package com.zalderen.ui.todo.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.util.custom_views.CustomCheckBox;

public final class TodoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private TodoDetailsFragment target;

  /**
   * Each View field here holds a view that received a click listener, so unbind can remove the
   * listener after the fragment's own field is nulled. Where the fragment also has a field, both
   * refer to the same view object.
   */
  private View relatedHolderView;

  private View relatedContactHolderView;

  private View relatedOpportunityHolderView;

  private View relatedAppointmentHolderView;

  private View relatedActivityHolderView;

  private View dateCloseIconView;

  private View btnSaveTodoView;

  private View dateHolderView;

  private View userHolderView;

  private View actionDeleteView;

  private View btnBackView;

  /**
   * If any id is missing under source, Utils.findRequiredView throws and binding stops partway.
   * The description strings passed to it name the field or method for that error message.
   */
  public TodoDetailsFragment_ViewBinding(final TodoDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view class, so a layout view that is not a
    // CustomCheckBox fails here rather than at first use.
    target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.select_check_box, "field 'selectCheckBox'", CustomCheckBox.class);
    target.etTodoDescription = Utils.findRequiredViewAsType(source, R.id.et_todo_description, "field 'etTodoDescription'", EditText.class);
    // The view is stored in both the fragment field and relatedHolderView because unbind nulls the
    // fragment field before it detaches the listener through the copy kept here.
    view = Utils.findRequiredView(source, R.id.related_holder, "field 'relatedHolder' and method 'onRelatedHolderClick'");
    target.relatedHolder = view;
    relatedHolderView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after a handled click, so a quick double tap reaches onRelatedHolderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_contact_holder, "field 'relatedContactHolder' and method 'onRelatedContactHolderClick'");
    target.relatedContactHolder = view;
    relatedContactHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedContactHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_opportunity_holder, "field 'relatedOpportunityHolder' and method 'onRelatedOpportunityHolderClick'");
    target.relatedOpportunityHolder = view;
    relatedOpportunityHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedOpportunityHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_appointment_holder, "field 'relatedAppointmentHolder' and method 'onRelatedAppointmentHolderClick'");
    target.relatedAppointmentHolder = view;
    relatedAppointmentHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedAppointmentHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.related_activity_holder, "field 'relatedActivityHolder' and method 'onRelatedActivityHolderClick'");
    target.relatedActivityHolder = view;
    relatedActivityHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelatedActivityHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_close_icon, "field 'dateCloseIcon' and method 'onCloseDateIconClick'");
    target.dateCloseIcon = view;
    dateCloseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseDateIconClick();
      }
    });
    // dateIcon and dateArrowRight are bound as plain View, so no class check is made for them.
    target.dateIcon = Utils.findRequiredView(source, R.id.date_icon, "field 'dateIcon'");
    target.tvSetDueDate = Utils.findRequiredViewAsType(source, R.id.tv_set_due_date, "field 'tvSetDueDate'", TextView.class);
    target.dateArrowRight = Utils.findRequiredView(source, R.id.date_arrow_right, "field 'dateArrowRight'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Unlike the other clickable views, btnSaveTodo is typed. The view is found without a type,
    // and castView then checks that it is a TextView before storing it. The untyped view is still
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save_todo, "field 'btnSaveTodo' and method 'onBtnSaveTodoClick'");
    target.btnSaveTodo = Utils.castView(view, R.id.btn_save_todo, "field 'btnSaveTodo'", TextView.class);
    btnSaveTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveTodoClick();
      }
    });
    target.todoDetailsHolder = Utils.findRequiredView(source, R.id.todo_details_holder, "field 'todoDetailsHolder'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.userValue = Utils.findRequiredViewAsType(source, R.id.user_value, "field 'userValue'", TextView.class);
    target.tvWhatIsTheGoal = Utils.findRequiredViewAsType(source, R.id.tv_what_is_the_goal, "field 'tvWhatIsTheGoal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_selected_entities, "field 'recyclerView'", RecyclerView.class);
    target.relatedEntitiesSkeleton = Utils.findRequiredViewAsType(source, R.id.todo_details_related_entities_skeleton, "field 'relatedEntitiesSkeleton'", ShimmerFrameLayout.class);
    // The skeleton item views are plain View fields, bound without a class check; only the
    // enclosing skeleton container is typed as ShimmerFrameLayout.
    target.skeletonRelatedCompany = Utils.findRequiredView(source, R.id.skeleton_company_item, "field 'skeletonRelatedCompany'");
    target.skeletonRelatedContact = Utils.findRequiredView(source, R.id.skeleton_contact_item, "field 'skeletonRelatedContact'");
    target.skeletonRelatedOpportunity = Utils.findRequiredView(source, R.id.skeleton_opportunity_item, "field 'skeletonRelatedOpportunity'");
    target.skeletonRelatedAppointment = Utils.findRequiredView(source, R.id.skeleton_appointment_item, "field 'skeletonRelatedAppointment'");
    target.skeletonRelatedActivity = Utils.findRequiredView(source, R.id.skeleton_activity_item, "field 'skeletonRelatedActivity'");
    // From here on the views only get a click handler. The fragment has no field for them, so this
    // class is their only holder and unbind must clear them here.
    view = Utils.findRequiredView(source, R.id.date_holder, "method 'onDateHolderClick'");
    dateHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateHolderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_holder, "method 'onUserHolderClicked'");
    userHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_delete, "method 'onDeleteTodoClick'");
    actionDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteTodoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onCancelClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before any other work makes a second call
    // throw. The local is still needed to null the fragment's fields.
    TodoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the old view tree go once the layout is gone.
    // Fragment code that reads these fields after unbind gets null.
    target.selectCheckBox = null;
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
    target.btnSaveTodo = null;
    target.todoDetailsHolder = null;
    target.progressBar = null;
    target.userValue = null;
    target.tvWhatIsTheGoal = null;
    target.recyclerView = null;
    target.relatedEntitiesSkeleton = null;
    target.skeletonRelatedCompany = null;
    target.skeletonRelatedContact = null;
    target.skeletonRelatedOpportunity = null;
    target.skeletonRelatedAppointment = null;
    target.skeletonRelatedActivity = null;

    // Listeners are detached through the views held here, because the fragment's fields were
    // nulled above and four of these views never had a fragment field.
    relatedHolderView.setOnClickListener(null);
    relatedHolderView = null;
    relatedContactHolderView.setOnClickListener(null);
    relatedContactHolderView = null;
    relatedOpportunityHolderView.setOnClickListener(null);
    relatedOpportunityHolderView = null;
    relatedAppointmentHolderView.setOnClickListener(null);
    relatedAppointmentHolderView = null;
    relatedActivityHolderView.setOnClickListener(null);
    relatedActivityHolderView = null;
    dateCloseIconView.setOnClickListener(null);
    dateCloseIconView = null;
    btnSaveTodoView.setOnClickListener(null);
    btnSaveTodoView = null;
    dateHolderView.setOnClickListener(null);
    dateHolderView = null;
    userHolderView.setOnClickListener(null);
    userHolderView = null;
    actionDeleteView.setOnClickListener(null);
    actionDeleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Ties SelectTaskFragment to its layout. The constructor looks up fourteen views by id into the
 * fragment's fields and wires five click targets to the fragment's handler methods. Every lookup
 * is required, so the layout must contain each id or construction fails. The click views are kept
 * in this object so unbind can detach their listeners; unbind nulls the fragment's fields, drops
 * the listeners and may be called only once.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalderen.R;
import com.zalderen.ui.empty_view.EmptyView;
import com.zalderen.ui.phone.EditPhoneFlagPicker;

public class SelectTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private SelectTaskFragment target;

  /**
   * This field and the four click view fields after it are kept only so unbind can remove the
   * listeners set on them.
   */
  private View backButtonView;

  private View buttonCancelView;

  private View buttonDoneView;

  private View doneBtnView;

  private View phoneFlagContainerView;

  @UiThread
  public SelectTaskFragment_ViewBinding(final SelectTaskFragment target, View source) {
    this.target = target;

    // Reused for each click target lookup in turn.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // Looked up as a plain View, so any view type at this id is accepted.
    target.fieldInputContainer = Utils.findRequiredView(source, R.id.field_input_container, "field 'fieldInputContainer'");
    target.fieldInput = Utils.findRequiredViewAsType(source, R.id.field_input, "field 'fieldInput'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.inputFieldDescription = Utils.findRequiredViewAsType(source, R.id.input_field_description, "field 'inputFieldDescription'", TextView.class);
    target.shimmerSelectUser = Utils.findRequiredViewAsType(source, R.id.shimmer_select_user, "field 'shimmerSelectUser'", ShimmerFrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.phoneFlagPicker = Utils.findRequiredViewAsType(source, R.id.phone_flag_picker, "field 'phoneFlagPicker'", EditPhoneFlagPicker.class);
    target.txtMissingPhonePrefix = Utils.findRequiredViewAsType(source, R.id.txt_missing_phone_prefix, "field 'txtMissingPhonePrefix'", TextView.class);
    target.horizontalSeparator = Utils.findRequiredView(source, R.id.horizontal_separator, "field 'horizontalSeparator'");
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.separatorLabel = Utils.findRequiredViewAsType(source, R.id.separator_label, "field 'separatorLabel'", TextView.class);
    // The description names the handler method and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButtonView = view;
    // The debouncing listener drops further clicks until the pending one has been handled, so a
    // quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClicked'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // button_done calls onDoneClicked, while done_btn below calls onSaveClicked; these are two
    // separate ids.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneClicked'");
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn, "method 'onSaveClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_flag_container, "method 'onPhoneFlagContainerClicked'");
    phoneFlagContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneFlagContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails fast.
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.fieldInputContainer = null;
    target.fieldInput = null;
    target.btnSave = null;
    target.inputFieldDescription = null;
    target.shimmerSelectUser = null;
    target.emptyView = null;
    target.phoneFlagPicker = null;
    target.txtMissingPhonePrefix = null;
    target.horizontalSeparator = null;
    target.tvDone = null;
    target.selectLabel = null;
    target.separatorLabel = null;

    // Removing the listeners ends the views' references to the fragment through the anonymous
    // listeners.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
    phoneFlagContainerView.setOnClickListener(null);
    phoneFlagContainerView = null;
  }
}

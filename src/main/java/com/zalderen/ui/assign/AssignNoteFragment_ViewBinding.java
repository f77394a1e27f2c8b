/*
 * Looks up the note fragment's views inside the given root view and stores each one in the
 * fragment's matching field, then makes a tap on the priority question icon call the fragment's
 * onPriorityInfo. The lookups use Butter Knife's required-view helpers, which fail when an id is
 * absent from the layout, so the layout must contain every id used here. unbind reverses the
 * constructor's work by clearing each field and the click listener, and it can be called only once
 * per binding.
 */
package com.zalderen.ui.assign;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;

public class AssignNoteFragment_ViewBinding implements Unbinder {
  private AssignNoteFragment target;

  /**
   * Kept so unbind can detach the click listener from the same icon view it was set on.
   */
  private View view7f0906a4;

  public AssignNoteFragment_ViewBinding(final AssignNoteFragment target, View source) {
    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtDescription'", TextView.class);
    target.assignNote = Utils.findRequiredView(source, R.id.assign_note_row, "field 'assignNote'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.input_description, "field 'inputDescription'", EditText.class);
    target.txtNotes = Utils.findRequiredViewAsType(source, R.id.txt_notes, "field 'txtNotes'", TextView.class);
    target.switchPriority = Utils.findRequiredViewAsType(source, R.id.switch_priority, "field 'switchPriority'", SwitchCompat.class);
    target.priorityHolder = Utils.findRequiredView(source, R.id.priority_holder, "field 'priorityHolder'");
    // The description string names the method the click feeds, so a failed lookup reports which
    // handler lacked its view.
    view = Utils.findRequiredView(source, R.id.priority_question_icon, "method 'onPriorityInfo'");
    view7f0906a4 = view;
    // A debouncing listener drops taps that arrive too close together, so onPriorityInfo is not
    // fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriorityInfo();
      }
    });
  }

  @Override
  public void unbind() {
    AssignNoteFragment target = this.target;
    // target is nulled just below, so a second unbind finds it null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.assignNote = null;
    target.txtTitle = null;
    target.inputDescription = null;
    target.txtNotes = null;
    target.switchPriority = null;
    target.priorityHolder = null;

    // Removing the listener first stops a later tap from calling into a fragment whose fields are
    // already cleared.
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
  }
}

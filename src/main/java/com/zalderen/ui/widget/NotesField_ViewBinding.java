/*
 * Binds the seven NotesField views, including the editor and the expandable note layout, and sends
 * debounced clicks on the show-more view to showMore. unbind nulls all of them, detaches that
 * listener, and throws if the bindings were already cleared.
 */
package com.zalderen.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.AwesomeTextView;
import com.zalderen.util.custom_views.CustomEditText;
import com.zalderen.util.custom_views.RegularTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class NotesField_ViewBinding implements Unbinder {
  private NotesField target;

  private View showMoreView;

  public NotesField_ViewBinding(NotesField target) {
    this(target, target);
  }

  public NotesField_ViewBinding(final NotesField target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RegularTextView.class);
    target.insert = Utils.findRequiredViewAsType(source, R.id.insert, "field 'insert'", RegularTextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", CustomEditText.class);
    target.expandableNoteLayout = Utils.findRequiredViewAsType(source, R.id.notes_field_expandable_note_layout, "field 'expandableNoteLayout'", ExpandableLayout.class);
    // One lookup serves both the showMore field and its click handler. The view is found once,
    // cast to TextView for the field, and kept untyped for the listener so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.notes_field_show_more, "field 'showMore' and method 'showMore'");
    target.showMore = Utils.castView(view, R.id.notes_field_show_more, "field 'showMore'", TextView.class);
    showMoreView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a quick double
    // tap does not expand and then collapse the note.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AwesomeTextView.class);
    target.notesHolder = Utils.findRequiredViewAsType(source, R.id.notes_holder, "field 'notesHolder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotesField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.insert = null;
    target.notes = null;
    target.expandableNoteLayout = null;
    target.showMore = null;
    target.arrow = null;
    target.notesHolder = null;

    showMoreView.setOnClickListener(null);
    showMoreView = null;
  }
}

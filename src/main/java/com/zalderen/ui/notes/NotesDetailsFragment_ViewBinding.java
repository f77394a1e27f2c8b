/*
 * Connects the fragment to its layout: the constructor looks up each view by id in the source
 * view, stores it in the fragment's fields, and routes clicks on the signature button, HTML text
 * and done button to the matching fragment methods. unbind reverses this by clearing those fields
 * and detaching the three click listeners.
 */
package com.zalderen.ui.notes;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomEditText;

public class NotesDetailsFragment_ViewBinding implements Unbinder {
  private NotesDetailsFragment target;

  /**
   * Keeps the clickable views so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View view7f09049a;

  private View view7f09045a;

  private View view7f090134;

  public NotesDetailsFragment_ViewBinding(final NotesDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the message names the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.insert_signature, "field 'insertSignature' and method 'insertSignature'");
    target.insertSignature = view;
    view7f09049a = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap calls
    // insertSignature once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertSignature();
      }
    });
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", CustomEditText.class);
    target.tvSingleTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_title, "field 'tvSingleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.html_text, "field 'htmlText' and method 'onHtmlTextClick'");
    // Checks the found view is a TextView before it is assigned.
    target.htmlText = Utils.castView(view, R.id.html_text, "field 'htmlText'", TextView.class);
    view7f09045a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHtmlTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'closeNotes'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeNotes();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotesDetailsFragment target = this.target;
    // Calling unbind twice fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insertSignature = null;
    target.etNotes = null;
    target.tvSingleTitle = null;
    target.htmlText = null;
    target.btnDone = null;
    target.progressBar = null;

    // Listeners are detached through the saved views because the fragment's own fields are already
    // null.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f09045a.setOnClickListener(null);
    view7f09045a = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
  }
}

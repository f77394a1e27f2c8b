/*
 * Looks up the four views FiltersActivity needs by id, assigns them to its fields, and clears
 * those fields again on unbind. findRequiredView throws when an id is missing, so the layout must
 * already be set when binding runs. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.zalderen.ui.filter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class FiltersActivity_ViewBinding implements Unbinder {
  private FiltersActivity target;

  public FiltersActivity_ViewBinding(FiltersActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
    this.target = target;

    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
    target.btnShowResults = Utils.findRequiredView(source, R.id.btn_show_results, "field 'btnShowResults'");
    target.btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnClearFilters = Utils.findRequiredViewAsType(source, R.id.tv_clear_filters, "field 'btnClearFilters'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilters = null;
    target.btnShowResults = null;
    target.btnCancel = null;
    target.btnClearFilters = null;
  }
}

/*
 * Connects FabView's eleven annotated view fields to views in a layout and clears them again. The
 * constructor finds each id under source, checks the class where a specific type is declared and
 * assigns the view to target; unbind nulls the same fields and drops target so a second call
 * throws.
 */
package com.zalderen.util.custom_views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalderen.R;

public class FabView_ViewBinding implements Unbinder {
  private FabView target;

  /**
   * Uses the view itself as the search root, which matches FabView inflating its layout into
   * itself.
   */
  public FabView_ViewBinding(FabView target) {
    this(target, target);
  }

  public FabView_ViewBinding(FabView target, View source) {
    this.target = target;

    // A missing id or wrong class makes the lookup throw an error that uses the quoted field
    // description.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.fabItemsView = Utils.findRequiredViewAsType(source, R.id.fabItemsView, "field 'fabItemsView'", FabItemsView.class);
    target.fabMoreItemsView = Utils.findRequiredViewAsType(source, R.id.fabMoreItemsView, "field 'fabMoreItemsView'", FabItemsView.class);
    // Fields declared as plain View are found without a type check.
    target.fabContent = Utils.findRequiredView(source, R.id.fabContent, "field 'fabContent'");
    target.fabMenu = Utils.findRequiredView(source, R.id.fabMenu, "field 'fabMenu'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.fabMessageLayout = Utils.findRequiredView(source, R.id.fab_message_layout, "field 'fabMessageLayout'");
    target.fabText1 = Utils.findRequiredViewAsType(source, R.id.fab_text_1, "field 'fabText1'", TextView.class);
    target.fabText2 = Utils.findRequiredViewAsType(source, R.id.fab_text_2, "field 'fabText2'", TextView.class);
    target.moreActionsLayout = Utils.findRequiredViewAsType(source, R.id.more_actions, "field 'moreActionsLayout'", LinearLayout.class);
    target.fabLayoutScrollView = Utils.findRequiredViewAsType(source, R.id.fab_scroll_view, "field 'fabLayoutScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FabView target = this.target;
    // Guards against double unbind: target is cleared before the fields, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.fabItemsView = null;
    target.fabMoreItemsView = null;
    target.fabContent = null;
    target.fabMenu = null;
    target.txtTitle = null;
    target.fabMessageLayout = null;
    target.fabText1 = null;
    target.fabText2 = null;
    target.moreActionsLayout = null;
    target.fabLayoutScrollView = null;
  }
}

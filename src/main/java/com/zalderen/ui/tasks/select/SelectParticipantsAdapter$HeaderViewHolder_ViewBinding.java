/*
 * Connects a header row's title TextView to its HeaderViewHolder and disconnects it on unbind. The
 * lookup requires a TextView with that id, and unbind works once: it nulls the stored target, so a
 * second call throws.
 */
package com.zalderen.ui.tasks.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class SelectParticipantsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectParticipantsAdapter.HeaderViewHolder target;

  public SelectParticipantsAdapter$HeaderViewHolder_ViewBinding(
      SelectParticipantsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectParticipantsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}

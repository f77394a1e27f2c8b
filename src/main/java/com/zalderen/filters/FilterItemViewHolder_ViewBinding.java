/*
 * Fills the six view fields of a FilterItemViewHolder from its row view when ButterKnife.bind runs
 * in the holder's constructor, and sets them back to null on unbind.
 */
package com.zalderen.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;

public class FilterItemViewHolder_ViewBinding implements Unbinder {
  private FilterItemViewHolder target;

  public FilterItemViewHolder_ViewBinding(FilterItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or belongs to a view of another type. So a layout that lacks any of these
    // ids fails as soon as the holder is created.
    target.label = Utils.findRequiredViewAsType(source, R.id.filter_label, "field 'label'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.filter_value, "field 'value'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.filter_clear, "field 'clear'", TextView.class);
    target.segments = Utils.findRequiredViewAsType(source, R.id.filter_segments, "field 'segments'", RadioGroup.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.filter_input, "field 'input'", EditText.class);
    target.inputTo = Utils.findRequiredViewAsType(source, R.id.filter_input_to, "field 'inputTo'", EditText.class);
  }

  @Override
  public void unbind() {
    FilterItemViewHolder target = this.target;
    // Calling unbind() a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.value = null;
    target.clear = null;
    target.segments = null;
    target.input = null;
    target.inputTo = null;
  }
}

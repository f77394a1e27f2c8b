/*
 * Connects each view field of a to-do row holder to the view with the matching id inside the row's
 * layout, and later drops those references. The constructor fills all eleven fields from the given
 * source view. unbind clears them and clears its own target, so it can run only once.
 */
package com.zalderen.ui.todo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

public final class ToDoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
     */
    private ToDoAdapter.ViewHolder target;

    public ToDoAdapter$ViewHolder_ViewBinding(ToDoAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup is required: findRequiredViewAsType throws, quoting the given field
        // description, when the id is missing from the source or the view has another type. So the
        // row layout must contain all these ids.
        target.itemTodoHolder = Utils.findRequiredViewAsType(source, R.id.item_todo_holder, "field 'itemTodoHolder'", ConstraintLayout.class);
        target.todoIcon = Utils.findRequiredViewAsType(source, R.id.todo_icon, "field 'todoIcon'", CustomTextView.class);
        target.priorityIcon = Utils.findRequiredViewAsType(source, R.id.priority_icon, "field 'priorityIcon'", TextView.class);
        target.fireIcon = Utils.findRequiredViewAsType(source, R.id.fire_icon, "field 'fireIcon'", CustomTextView.class);
        target.todoTitle = Utils.findRequiredViewAsType(source, R.id.todo_title, "field 'todoTitle'", TextView.class);
        target.todoDescription = Utils.findRequiredViewAsType(source, R.id.todo_description, "field 'todoDescription'", TextView.class);
        target.iconTiers = Utils.findRequiredViewAsType(source, R.id.icon_tiers, "field 'iconTiers'", CustomTextView.class);
        target.todoAdditionalText = Utils.findRequiredViewAsType(source, R.id.todo_additional_text, "field 'todoAdditionalText'", TextView.class);
        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", TextView.class);
        target.additionalInfoHolder = Utils.findRequiredViewAsType(source, R.id.additional_info_holder, "field 'additionalInfoHolder'", LinearLayout.class);
        // fireView only needs to be a plain View, so it is looked up without a type check.
        target.fireView = Utils.findRequiredView(source, R.id.fire_view, "field 'fireView'");
    }

    @Override
    public void unbind() {
        ToDoAdapter.ViewHolder target = this.target;
        // A second unbind throws. The target reference is cleared before the fields, so the check
        // holds from here on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemTodoHolder = null;
        target.todoIcon = null;
        target.priorityIcon = null;
        target.fireIcon = null;
        target.todoTitle = null;
        target.todoDescription = null;
        target.iconTiers = null;
        target.todoAdditionalText = null;
        target.emptyIcon = null;
        target.additionalInfoHolder = null;
        target.fireView = null;
    }
}

/*
 * Looks up the five views of a to-do row by id inside the row's root view and stores each one in
 * the matching field of the view holder. The holder is kept so that the links can be cleared
 * later. The constructor does all the lookups at once. unbind drops the holder reference first and
 * then nulls each field, so a second call throws.
 */
package com.zalderen.ui.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderen.R;
import com.zalderen.util.custom_views.CustomTextView;

/** Field binding for {@link AppointmentToDosAdapter.ViewHolder}. */
public final class AppointmentToDosAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind call is detected.
     */
    private AppointmentToDosAdapter.ViewHolder target;

    public AppointmentToDosAdapter$ViewHolder_ViewBinding(AppointmentToDosAdapter.ViewHolder target, View source) {
        this.target = target;
        // ButterKnife's required lookup fails at once if the id is missing from the row layout or
        // the view has a different type.
        target.itemTodoHolder = Utils.findRequiredViewAsType(
                source,
                R.id.item_todo_holder,
                "field 'itemTodoHolder'",
                ConstraintLayout.class);
        target.todoTitle = Utils.findRequiredViewAsType(
                source, R.id.todo_title, "field 'todoTitle'",
                TextView.class);
        target.todoDescription = Utils.findRequiredViewAsType(
                source, R.id.todo_description,
                "field 'todoDescription'", TextView.class);
        target.emptyIcon = Utils.findRequiredViewAsType(
                source, R.id.empty_icon, "field 'emptyIcon'",
                TextView.class);
        target.todoIcon = Utils.findRequiredViewAsType(
                source, R.id.todo_icon, "field 'todoIcon'",
                CustomTextView.class);
    }

    @Override
    public void unbind() {
        AppointmentToDosAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemTodoHolder = null;
        target.todoTitle = null;
        target.todoDescription = null;
        target.emptyIcon = null;
        target.todoIcon = null;
    }
}

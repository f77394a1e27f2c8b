/*
 * Declares the callbacks a presenter uses to hand results back to a to-do view: a fetched to-do
 * list, the to-do types, and one updated to-do.
 */
package com.zalderen.ui.todo

import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.todo_activities.ToDoActivity
import com.zalderen.util.custom_views.ProgressBaseView

/**
 * @summary Interface for To Do View.
 */
interface ITodoView : ProgressBaseView {
    fun onTodosFetched(todoList: List<ToDoActivity>)
    fun onTodoTypesFetched(todoTypes: TodoTypeObject)
    fun onTodoUpdated(activityOut: Activity.Out.Data)
}

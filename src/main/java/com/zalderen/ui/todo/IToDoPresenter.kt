/*
 * Declares the calls a to-do view makes on its presenter: fetch to-dos by view name, fetch types,
 * update one.
 */
package com.zalderen.ui.todo

import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.base.IBasePresenter

/**
 * @summary Interface for To Do Presenter
 */
interface IToDoPresenter<V : ITodoView?, I : IToDoInteractor?> : IBasePresenter<V, I> {
    fun fetchTodos(viewToFetch: String?)
    fun fetchTodoTypes()
    fun updateTodo(id: Int, activityIn: Activity.In)
}

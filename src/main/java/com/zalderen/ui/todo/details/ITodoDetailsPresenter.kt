/*
 * Declares the actions the to-do details presenter takes for its view; each returns nothing, and
 * ITodoDetailsView declares a like-named callback for each one.
 */
package com.zalderen.ui.todo.details

import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.base.IBasePresenter

interface ITodoDetailsPresenter<V : ITodoDetailsView, I : ITodoDetailsInteractor> : IBasePresenter<V, I> {

    fun updateTodo(id: Int, activityIn: Activity.In)

    fun deleteTodo(id: Int)

    fun fetchTodoActivity(id: Int)

    fun fetchRelatedEntitiesCount(clientId: Int, userId: Int)

    fun fetchRelatedEntities(activityOut: Activity.Out.Data)

    fun fetchContact(id: Int)

    fun fetchCompany(id: Int)
}

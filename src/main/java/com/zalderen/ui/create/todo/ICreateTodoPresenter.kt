/*
 * Lists the requests the to-do creation view can start. Each one replies later through an
 * ICreateTodoView callback.
 */
package com.zalderen.ui.create.todo

import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.base.IBasePresenter

interface ICreateTodoPresenter<V : ICreateTodoView?, I : ICreateTodoInteractor?> : IBasePresenter<V, I> {
    fun createTodo(activityIn: Activity.In)
    fun fetchTodoTypes()
    fun fetchCompany(id: Int)
    fun fetchContact(id: Int)
    fun fetchAppointment(id: Int)
    fun fetchRelatedEntitiesCount(clientId: Int, userId: Int)
}

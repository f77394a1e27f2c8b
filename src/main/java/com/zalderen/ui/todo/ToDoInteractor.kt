/*
 * Passes each IToDoInteractor call straight to the injected ApiService and returns its Rx stream
 * unchanged, so subscription, threading and error handling are left to the caller. apiService is
 * field-injected and lateinit, so calling any method before injection throws
 * UninitializedPropertyAccessException.
 */
package com.zalderen.ui.todo

import com.zalderen.data.model.ItemData
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.activity.Activity
import com.zalderen.data.remote.api.ApiService
import com.zalderen.ui.todo_activities.ToDoActivity
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ToDoInteractor @Inject constructor() : IToDoInteractor {

    @Inject
    lateinit var apiService: ApiService

    override fun fetchTodos(params: Map<String, Any>): Single<ResponseWrapper<ToDoActivity>> {
        return apiService.fetchTodos(params)
    }

    /**
     * Goes through the service's activities endpoint and, unlike the two fetches, returns an
     * Observable rather than a Single.
     */
    override fun updateTodo(id: Int, activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>> {
        return apiService.activities(id, activityIn)
    }

    override fun fetchTodoTypes(): Single<TodoTypeObject> {
        return apiService.fetchTodoTypes()
    }
}

package com.zalderen.ui.todo

import com.zalderen.data.model.ItemData
import com.zalderen.data.model.ResponseWrapper
import com.zalderen.data.model.TodoTypeObject
import com.zalderen.data.model.activity.Activity
import com.zalderen.ui.base.IBaseInteractor
import com.zalderen.ui.todo_activities.ToDoActivity
import io.reactivex.Observable
import io.reactivex.Single

/**
 * @summary Interface for To Do Interactor
 */
interface IToDoInteractor : IBaseInteractor {
    /**
     * The streams and their payloads are non-null, as ToDoInteractor returns them.
     */
    fun fetchTodos(params: Map<String, Any>): Single<ResponseWrapper<ToDoActivity>>
    fun fetchTodoTypes(): Single<TodoTypeObject>
    fun updateTodo(id: Int, activityIn: Activity.In): Observable<ItemData<Activity.Out.Data>>
}

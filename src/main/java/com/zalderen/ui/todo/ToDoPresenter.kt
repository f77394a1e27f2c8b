/*
 * Runs the to-do screen's three network calls through NetworkRequest.perform and adds each
 * subscription to the CompositeDisposable passed to BasePresenter. fetchTodos and updateTodo show
 * progress only when a view is attached, then hide it and forward either the unwrapped data or the
 * handled error. fetchTodoTypes shows no progress. Every callback first checks isViewNotAttached,
 * so a result that arrives after the view has detached is dropped without touching the view.
 */
package com.zalderen.ui.todo

import com.zalderen.data.model.activity.Activity
import com.zalderen.data.model.filter.BuilderFilter
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ToDoPresenter<V : ITodoView, I : IToDoInteractor> @Inject constructor(
    baseInteractor: I,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V, I>(baseInteractor, compositeDisposable),
    IToDoPresenter<V, I> {


    override fun fetchTodos(viewToFetch: String?) {
        if (!isViewNotAttached) {
            view.showProgress()
        }

        // The response wrapper is unwrapped to its data before it reaches the view. The label
        // passed to handleApiError names the call that failed.
        compositeDisposable.add(
            NetworkRequest.perform(
                interactor.fetchTodos(prepareParameters(viewToFetch)).map { it.data },
                { todoActivities ->
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onTodosFetched(todoActivities)
                },
                { error ->
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onApiError(handleApiError(error, "fetchTodos()"))
                })
        )
    }

    override fun updateTodo(id: Int, activityIn: Activity.In) {
        if (!isViewNotAttached) {
            view.showProgress()
        }
        // ItemData is unwrapped to its data, so onTodoUpdated receives only the updated activity's
        // data.
        compositeDisposable.add(
            NetworkRequest.perform(
                interactor.updateTodo(id, activityIn).map { it.data },
                { data ->
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onTodoUpdated(data)
                },
                { error ->
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onApiError(handleApiError(error, "updateTodo()"))
                })
        )
    }

    override fun fetchTodoTypes() {
        compositeDisposable.add(
            NetworkRequest.perform(
                interactor.fetchTodoTypes(),
                { todoTypes ->
                    if (isViewNotAttached) return@perform
                    view.onTodoTypesFetched(todoTypes)
                },
                { error ->
                    if (isViewNotAttached) return@perform
                    view.onApiError(handleApiError(error, "fetchTodoTypes()"))
                })
        )
    }

    /**
     * Builds a one-entry parameter map; for example, fetchTodos("x") sends a "view" entry of "x".
     */
    private fun prepareParameters(viewToFetch: String?): Map<String, Any> {
        return BuilderFilter.from()
            .put("view", viewToFetch)
            .to()
    }
}

/*
 * Drives the notes screen through a fixed sequence for each request. When a view is attached, it
 * shows progress on that view. It then runs the interactor's Single through NetworkRequest.perform
 * and adds the result to the CompositeDisposable given to the constructor. Both the success and
 * the error handler check again that a view is attached. Only then do they hide progress and pass
 * on the result, or the text built by handleApiError together with the calling method's name.
 */
package com.zalderen.ui.notes

import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotesPresenter<V : INotesView, I : INotesInteractor> @Inject constructor(
        baseInteractor: I,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V, I>(baseInteractor, compositeDisposable), INotesPresenter<V, I> {

    override fun fetchComments(id: Int) {
        if (!isViewNotAttached)
            view?.showProgress()

        // The wrapper is mapped to its data list before the callbacks run, so the success handler
        // works on the list itself. interactor is force-unwrapped, so a missing interactor throws
        // here.
        compositeDisposable.add(NetworkRequest.perform(interactor!!.fetchComments(id).map { list -> list.data },
                { commentsResponse ->
                    if (!isViewNotAttached) {
                        view?.hideProgress()
                        // Only the first comment is delivered. For example, a list of three passes
                        // element 0 alone, and an empty list passes null.
                        if (commentsResponse.size == 0) {
                            view?.onCommentsFetched(null)
                        } else {
                            view?.onCommentsFetched(commentsResponse[0])
                        }
                    }
                },
                { error ->
                    if (!isViewNotAttached) {
                        view?.hideProgress()
                        view?.onApiError(handleApiError(error, "fetchComments()"))
                    }
                }
        ))
    }

    override fun deleteComment(id: Int) {
        if (!isViewNotAttached)
            view?.showProgress()

        // Unlike the fetch, the delete response body reaches the view unmapped.
        compositeDisposable.add(NetworkRequest.perform(interactor!!.deleteComment(id),
                { deleteCommentResponse ->
                    if (!isViewNotAttached) {
                        view?.hideProgress()
                        view?.onCommentDeleted(deleteCommentResponse)
                    }
                },
                { error ->
                    if (!isViewNotAttached) {
                        view?.hideProgress()
                        view?.onApiError(handleApiError(error, "deleteComment()"))
                    }
                }
        ))
    }

}

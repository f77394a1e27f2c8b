/*
 * Runs the signal fetch, pin and delete requests for a view. Each request goes through
 * NetworkRequest.perform, and the returned disposable is added to the shared compositeDisposable.
 * Each method shows progress only while a view is attached. Each callback returns early if the
 * view has detached in the meantime, so a late response neither updates nor hides anything. On
 * success or error, progress is hidden and the view receives the result or the error processed by
 * handleApiError.
 */
package com.zalderen.ui.signals

import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SignalsPresenter<V : ISignalsView, I : ISignalsInteractor> @Inject constructor(
        baseInteractor: I,
        compositeDisposable: CompositeDisposable?,
) : BasePresenter<V, I>(baseInteractor, compositeDisposable), ISignalsPresenter<V, I> {

    override fun fetchSignals(params: Map<String, Any>) {
        if (!isViewNotAttached) view.showProgress()
        // Only the data payload of the response wrapper reaches onSignalsFetched.
        compositeDisposable.add(NetworkRequest.perform(
                interactor.fetchSignals(params).map { it.data },
                {
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onSignalsFetched(it)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onApiError(handleApiError(it, "fetchSignals()"))
                }
        ))
    }

    override fun pinSignal(eventModel: EventModel.Data, signal: Signal) {
        if (!isViewNotAttached) view.showProgress()
        compositeDisposable.add(NetworkRequest.perform(
                interactor.pinSignal(eventModel).map { it.data },
                {
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    // The caller's signal is changed in place from the first returned event. It is
                    // marked pinned, takes that event's id as a Long and takes the lowercased
                    // entity type name, and then it is handed to the view.
                    signal.isPinned = true
                    signal.eventId = it[0].id.toLong()
                    signal.signalType = it[0].entityType.name.lowercase()
                    view.onSignalPinned(signal)
                },
                {
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onApiError(handleApiError(it, "pinSignal()"))
                }
        ))
    }

    override fun deleteSignal(id: Int) {
        if (!isViewNotAttached) view.showProgress()
        compositeDisposable.add(NetworkRequest.perform(
                interactor.deleteSignal(id),
                {
                    if (isViewNotAttached) return@perform
                    // Here the view is told of the deletion before progress is hidden, the reverse
                    // order of the other success callbacks.
                    view.onSignalDeleted(it)
                    view.hideProgress()
                },
                {
                    if (isViewNotAttached) return@perform
                    view.hideProgress()
                    view.onApiError(handleApiError(it, "deleteSignal()"))
                }
        ))
    }
}

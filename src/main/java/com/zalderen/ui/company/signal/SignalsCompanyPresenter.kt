/*
 * Sends the company's signal requests through the interactor, wrapping each in
 * NetworkRequest.perform and adding the result to the shared composite disposable. Successful
 * responses are unwrapped with map { it.data } and passed to a matching view callback. Errors go
 * through handleApiError, tagged with the calling method's name, and then to onApiError. Every
 * callback re-checks that the view is attached before touching it, because a response can arrive
 * after the view has gone. Fetch, pin and delete show progress and hide it on both paths, while
 * the two filter calls show none.
 */
package com.zalderen.ui.company.signal

import com.zalderen.data.model.event.EventModel
import com.zalderen.data.model.signal.Signal
import com.zalderen.data.remote.api.NetworkRequest
import com.zalderen.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.Locale

import javax.inject.Inject

import okhttp3.ResponseBody

class SignalsCompanyPresenter<V : ISignalsCompanyView, I : ISignalsCompanyInteractor>
@Inject constructor(baseInteractor: I,
                    compositeDisposable: CompositeDisposable
) : BasePresenter<V,I>(baseInteractor, compositeDisposable), ISignalsCompanyPresenter<V,I> {

    /**
     * Progress is hidden and the list is delivered under two separate attachment checks.
     */
    override fun fetchSignalsForCompany(companyId:Int) {
        if(!isViewNotAttached()) view!!.showProgress()
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // presenter's other pending requests.
        compositeDisposable.add(NetworkRequest.perform(interactor!!.fetchSignalsForCompany(companyId).map { it.data },
                Consumer<List<Signal>> {
                    if(!isViewNotAttached()) {
                        view!!.hideProgress()
                    }
                     if(!isViewNotAttached()){
                        view!!.onSignalsForCompanyFetched(it)
                    }
        },Consumer<Throwable> {
            if(!isViewNotAttached()){
                view!!.hideProgress()
                view!!.onApiError(handleApiError(it, "fetchSignalsForCompany()"))
            }
        }))
    }

    /**
     * The caller's signal is updated in place from the server reply rather than being refetched.
     */
    override fun pinSignal(eventModel: EventModel.Data, signal: Signal) {
        if(!isViewNotAttached()) view!!.showProgress()
        compositeDisposable.add(NetworkRequest.perform(interactor!!.pinSignal(eventModel).map { it.data },
                Consumer<List<EventModel.Data>> {
                    if(!isViewNotAttached()) {
                        view!!.hideProgress()
                        signal.isPinned = true
                        // Reads only the first returned event, so the reply must contain at least
                        // one element.
                        signal.eventId = it[0].id.toLong()
                        // Locale.ROOT keeps the lowercased enum name the same on every device
                        // locale.
                        signal.signalType = it[0].entityType.name.lowercase(Locale.ROOT)
                        view!!.onSignalPinned(signal)
                    }
                },
                Consumer<Throwable> {
                    if(!isViewNotAttached()) {
                        view!!.hideProgress()
                        view!!.onApiError(handleApiError(it, "pinSignal()"))
                    }
                }))
    }

    /**
     * The raw ResponseBody is passed on unparsed, and onSignalDeleted runs before progress is
     * hidden.
     */
    override fun deleteSignal(id:Int) {
        if(!isViewNotAttached()) view!!.showProgress()
        compositeDisposable.add(NetworkRequest.perform(interactor!!.deleteSignal(id),
                Consumer<ResponseBody>{
                    if(!isViewNotAttached()) {
                        view!!.onSignalDeleted(it)
                        view!!.hideProgress()
                    }
        },Consumer<Throwable> {
            if(!isViewNotAttached()) {
                view!!.hideProgress()
                view!!.onApiError(handleApiError(it,"deleteSignal()"))
            }
        }))
    }

    override fun fetchSignalsFilter() {
        // The cast is unchecked, so a payload that is not a map fails inside map and reaches the
        // error consumer.
        compositeDisposable.add(NetworkRequest.perform(interactor!!.fetchSignalsFilter().map { it.data as Map<String,Any> },
                Consumer<Map<String,Any>> {
                    if(!isViewNotAttached()) {
                        view!!.onSignalsFilterFetched(it)
                    }
                },
                Consumer<Throwable> {
                    if(!isViewNotAttached()) view!!.onApiError(handleApiError(it, "fetchSignalsFilter()"))
                }))

    }

    /**
     * Sends the chosen filter id with its params and hands the server's map back to the view.
     */
    override fun updateSignalsForCompany(filterId:Int, params:Map<String,Any>) {
        compositeDisposable.add(NetworkRequest.perform(interactor!!.updateSignalsForCompany(filterId,params).map { it.data as Map<String,Any> },
                Consumer<Map<String,Any>> {
                    if(!isViewNotAttached()) view!!.onSignalsFilterForCompanyUpdated(it)
                },
                Consumer<Throwable> {
                    if(!isViewNotAttached()) view!!.onApiError(handleApiError(it, "updateSignalsForCompany()"))
                }))
    }

}

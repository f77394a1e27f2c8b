/*
 * Callbacks the signals screen receives when each request finishes, plus the progress display from
 * ProgressBaseView; only the filter callback accepts a null map.
 */
package com.zalderen.ui.company.signal

import com.zalderen.data.model.signal.Signal
import com.zalderen.util.custom_views.ProgressBaseView

import okhttp3.ResponseBody

interface ISignalsCompanyView : ProgressBaseView {
    fun onSignalsForCompanyFetched(signalList: List<Signal>)
    fun onSignalPinned(signal: Signal)
    fun onSignalDeleted(responseBody: ResponseBody)
    fun onSignalsFilterFetched(params: Map<String, Any>?)
    fun onSignalsFilterForCompanyUpdated(params: Map<String, Any>)
}

/*
 * Callbacks the presenter invokes on the signals screen after a fetch, a pin or a delete, on top
 * of progress display.
 */
package com.zalderen.ui.signals

import com.zalderen.data.model.signal.Signal
import com.zalderen.util.custom_views.ProgressBaseView

import okhttp3.ResponseBody

interface ISignalsView : ProgressBaseView {
    fun onSignalsFetched(signalList: List<Signal>)
    fun onSignalPinned(signal: Signal)
    fun onSignalDeleted(responseBody: ResponseBody)
}

/*
 * Enumerates three keys, VIEW, TYPE and DATE, with no attached values.
 */
package com.zalderen.data.model.signal

enum class SignalApiParams {
    VIEW, TYPE, DATE
}

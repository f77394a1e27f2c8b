/*
 * A two-value enum that Parceler serializes through its name.
 */
package com.zalderen.data.model.signal

import org.parceler.Parcel

@Parcel enum class SignalView {
    ALL,
    USER
}

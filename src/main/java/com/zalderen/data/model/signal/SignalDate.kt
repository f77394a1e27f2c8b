/*
 * Lists the date ranges WEEK, MONTH and ALL, which are parcelled by name.
 */
package com.zalderen.data.model.signal

import org.parceler.Parcel

@Parcel
enum class SignalDate {
    WEEK, MONTH, ALL
}

/*
 * Record kinds a search can target; they are parcelled by constant name.
 */
package com.zalderen.ui.search_select

import org.parceler.Parcel

@Parcel
enum class SearchEntityType {
    COMPANY,
    CONTACT,
    OPPORTUNITY,
    APPOINTMENT,
    ACTIVITY
}

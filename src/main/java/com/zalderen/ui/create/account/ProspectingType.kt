/*
 * Pairs each prospecting country with its list position and the string and drawable resources for
 * its label, icon and localized name.
 */
package com.zalderen.ui.create.account

import com.zalderen.R

enum class ProspectingType(val prospectingCountryPosition:Int,val prospectingCountry:Int, val icon: Int, val countryNameLocalized:Int) {
    PROSPECTING_SE(0,R.string.prospecting_se, R.drawable.se,R.string.sweden_prospecting),
    PROSPECTING_GB(1, R.string.prospecting_gb, R.drawable.gb,R.string.gb_prospecting)
}

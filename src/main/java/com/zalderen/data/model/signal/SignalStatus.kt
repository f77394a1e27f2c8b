package com.zalderen.data.model.signal

import androidx.annotation.StringRes
import com.zalderen.R
import org.parceler.Parcel

/**
 * The kinds of company update a signal can report. A signal's title is the text of [title], so a
 * signal is recognised by comparing its title with that string. [description] is the line shown
 * instead of the raw update: the ones for phone, status, name and about changes take the new
 * value as their %s argument. A board change has no description string; its wording depends on
 * how many members came and went.
 *
 * Constant names are written into parcels, so a rename makes older parcels fail in valueOf.
 */
@Parcel enum class SignalStatus(@StringRes val title: Int, @StringRes val description: Int?) {
    DIRECTORS_CHANGED(R.string.signal_title_directors_changed, null),
    PHONE_CHANGED(R.string.signal_title_phone_changed, R.string.signal_description_phone_changed),
    PHONE_NEW(R.string.signal_title_phone_new, R.string.signal_description_phone_new),
    PHONE_REMOVED(R.string.signal_title_phone_removed, R.string.signal_description_phone_removed),
    PHONE_NUMBER_CHANGED(R.string.signal_title_phone_number_changed, R.string.signal_description_phone_number_changed),
    PHONE_NUMBER_NEW(R.string.signal_title_phone_number_new, R.string.signal_description_phone_number_new),
    PHONE_NUMBER_REMOVED(R.string.signal_title_phone_number_removed, R.string.signal_description_phone_number_removed),
    STATUS_CHANGED(R.string.signal_title_status_changed, R.string.signal_description_status_changed),
    NAME_CHANGED(R.string.signal_title_name_changed, R.string.signal_description_name_changed),
    ABOUT_CHANGED(R.string.signal_title_about_changed, R.string.signal_description_about_changed),
    ACCOUNTS_CHANGED(R.string.signal_title_accounts_changed, R.string.signal_description_accounts_changed),
    ACCOUNTS_NEW(R.string.signal_title_accounts_new, R.string.signal_description_accounts_new),
    ACTIVITY_TEXT_CHANGED(R.string.signal_title_activity_text_changed, R.string.signal_description_activity_text_changed),
    ADDRESS_CHANGED(R.string.signal_title_address_changed, R.string.signal_description_address_changed),
    LISTING_NEW(R.string.signal_title_listing_new, R.string.signal_description_listing_new),
    LISTING_REMOVED(R.string.signal_title_listing_removed, R.string.signal_description_listing_removed),
    REG_DATE_CHANGED(R.string.signal_title_reg_date_changed, R.string.signal_description_reg_date_changed),
    SHARE_ISSUES_NEW(R.string.signal_title_share_issues_new, R.string.signal_description_share_issues_new)
}

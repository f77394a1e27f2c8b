/*
 * Two Parceler-annotated activity kinds, each holding an Android string resource id.
 */
package com.zalderen.data.model.activity

import com.zalderen.R

import org.parceler.Parcel

@Parcel
enum class ActivityTypeEnum(val description: Int) {
    PHONECALL(R.string.activity_type_phonecall),
    TODO(R.string.activity_type_todo)
}

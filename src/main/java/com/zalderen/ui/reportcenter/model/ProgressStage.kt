/*
 * Holds a progress stage's value, total, count, id and name, flattened into a Parcel by
 * ProgressStage$$Parcelable.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ProgressStage @ParcelConstructor constructor(
        val value: Float,
        val total: Float,
        val count: Int,
        val stageId: Int,
        val stageName: String
)

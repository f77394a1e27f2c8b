/*
 * Holds optional percent, numerator and denominator floats, an optional stage list and an ordered
 * TotalSpecial map; only stages is reassignable.
 */
package com.zalderen.ui.reportcenter.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class ProgressSpecialData @ParcelConstructor constructor(
  val percent: Float?,
  val numerator: Float?,
  val denominator: Float?,
  var stages: List<ProgressStage>?,
  val columnData: LinkedHashMap<String, TotalSpecial>?
)

/*
 * Pairs a mutable text label with a mutable integer color value.
 */
package com.zalderen.ui.reportcenter.model

class LegendEntry (
  var label: String,
  var color: Int
)

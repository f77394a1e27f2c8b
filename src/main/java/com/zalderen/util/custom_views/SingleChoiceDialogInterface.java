/*
 * Callback taking the position and the string that a SingleChoiceDialog reports.
 */
package com.zalderen.util.custom_views;

public interface SingleChoiceDialogInterface {
  void onResult(Integer which, String value);
}

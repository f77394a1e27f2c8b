package com.zalderen.ui.signals

/**
 * These keys are shared across the package, so changing a value changes every lookup that uses it.
 */
const val ACTIVITY_TEXT = "activityText"
const val DIRECTORS_CHANGED_ADDED = "added"
const val DIRECTORS_CHANGED_REMOVED = "removed"
const val NAME = "name"
const val NEW_NAME = "newName"
const val PHONE_NUMBER = "phoneNumber"
const val STATUS = "status"

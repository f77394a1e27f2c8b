/*
 * Immutable value pair of icon and name strings, compared by content.
 */
package com.zalderen.data.model

data class CreateNewItem(val icon: String, val name: String)

/*
 * Immutable model carrying a single Boolean added flag, compared by value.
 */
package com.zalderen.data.model

data class CheckInResponse(val added: Boolean)

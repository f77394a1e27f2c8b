/*
 * Mutable notification preference for a user and brand. The mobile and enabled flags default to
 * true, and the numeric fields default to zero.
 */
package com.zalderen.data.model.notifications

class NotificationSetting {
    var userId = 0
    var entity: String? = null
    var type: String? = null
    var reminderTime = 0
    var reminderUnit: String? = null
    var mobile = true
    var enabled = true
    var brandId = 0
}

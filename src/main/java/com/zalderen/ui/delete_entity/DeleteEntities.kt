/*
 * Per-type counts of records linked to an entity up for deletion; hasEntities says whether any
 * count exceeds zero.
 */
package com.zalderen.ui.delete_entity

data class DeleteEntities(
        val agreements: Int,
        val activities: Int,
        val orders: Int,
        val contacts: Int,
        val appointments: Int,
        val esigns: Int,
        val visits: Int
) {
    fun hasEntities(): Boolean {
        return agreements > 0 || activities > 0 || orders > 0 || contacts > 0 || appointments > 0 || esigns > 0 || visits > 0
    }
}

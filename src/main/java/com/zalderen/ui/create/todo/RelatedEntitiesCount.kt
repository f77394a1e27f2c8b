/*
 * Holds the four metadata totals that the presenter zips into one result.
 */
package com.zalderen.ui.create.todo

class RelatedEntitiesCount(val contacts: Int, val opportunities: Int, val appointments: Int, val activities: Int)

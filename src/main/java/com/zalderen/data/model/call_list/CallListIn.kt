/*
 * Pairs a name with an array of Users and overrides equals and hashCode so that the array is
 * compared by its contents, not by reference, keeping both methods consistent.
 */
package com.zalderen.data.model.call_list

import com.zalderen.data.model.Users

data class CallListIn(var name: String = "",  var users: Array<Users> = arrayOfNulls<Users>(1) as Array<Users> ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CallListIn

        if (name != other.name) return false
        if (!users.contentEquals(other.users)) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + users.contentHashCode()
    }
}

/*
 * Holds one to-do activity as Gson reads it from JSON; the key "contacts" fills contactList, and
 * the other properties take their own names as keys.
 */
package com.zalderen.ui.todo_activities

import com.google.gson.annotations.SerializedName
import com.zalderen.data.model.Client
import com.zalderen.data.model.Contact
import com.zalderen.data.model.Opportunity

data class ToDoActivity (
        val id: Long,
        val description: String,
        val date: String?,
        val time: String?,
        val type: String,
        val client: Client?,
        @SerializedName("contacts")
        val contactList: List<Contact.Out.Data>?,
        val priority: Int,
        val hot: Boolean,
        val opportunity: Opportunity.Out.Data?,
        val closeDate: String?
)

/*
 * Immutable model pairing a description text with its User, Client and Contact.
 */
package com.zalderen.data.model

data class Comment(val description: String,
                   val user: User,
                   val client: Client,
                   val contact: Contact)

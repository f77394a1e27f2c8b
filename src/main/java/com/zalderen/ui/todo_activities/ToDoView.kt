/*
 * Holds a to-do view's name, group and type as plain strings.
 */
package com.zalderen.ui.todo_activities

data class ToDoView (
        val name: String,
        val group: String,
        val type: String
)

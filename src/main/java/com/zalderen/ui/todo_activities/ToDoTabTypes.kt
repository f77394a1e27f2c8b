package com.zalderen.ui.todo_activities

import org.parceler.Parcel

@Parcel
enum class ToDoTabTypes {
    /**
     * Constants are parcelled by name, so renaming one breaks reading older parcels.
     */
    TODAY,
    HOT_LEADS,
    COLD_CALLS
}

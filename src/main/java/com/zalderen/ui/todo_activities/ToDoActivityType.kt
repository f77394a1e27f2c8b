package com.zalderen.ui.todo_activities

import org.parceler.Parcel

@Parcel
enum class ToDoActivityType {
    /**
     * Each constant is parcelled by name, so renaming one breaks reading values parcelled earlier.
     */
    TODO,
    PHONECALL,
    APPOINTMENT
}

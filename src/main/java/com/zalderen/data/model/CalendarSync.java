/*
 * Declares no fields or methods and carries only Parceler's @Parcel annotation.
 */
package com.zalderen.data.model;

import org.parceler.Parcel;

@Parcel
public class CalendarSync {
}

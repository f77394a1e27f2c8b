/*
 * Mutable Parceler model; its annotated constructor takes id, then a nullable closeDate.
 */
package com.zalderen.data.model.activity

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class CloseActivity @ParcelConstructor constructor(@JvmField var id: Int,
                                                        @JvmField var closeDate: String?)

/*
 * Holds a call list's fields as a Parceler data class; the parcel wrapper writes neither transient
 * field, isSelected or isNoCallList.
 */
package com.zalderen.data.model.call_list

import org.parceler.Parcel

@Parcel
data class CallList(var id: Int = 0, var name: String = "", var active: Boolean = false, var regDate: String = "",
                    var isCallList: Boolean = true, var userRemovable: Boolean = false, var userEditable: Boolean = false,
                    @Transient var isSelected: Boolean = false, @Transient var isNoCallList: Boolean = false)

package com.zalderen.data.model

import com.google.gson.annotations.SerializedName

data class TodoTypeObject(@SerializedName("TODO") val todoType: TodoType?,
                          @SerializedName("PHONE_CALL") val phoneCallType: TodoType?)

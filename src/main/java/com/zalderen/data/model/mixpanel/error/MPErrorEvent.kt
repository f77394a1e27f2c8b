/*
 * Holds an error's message, code and URL and the view where it occurred, all as nullable strings
 * that Gson writes under the annotated keys. It does not extend the base event.
 */
package com.zalderen.data.model.mixpanel.error

import com.google.gson.annotations.SerializedName

class MPErrorEvent {

    @SerializedName("Error message")
    var userPresentedErrorMsg: String? = null

    @SerializedName("Error code")
    var userPresenterErrorCode: String? = null

    @SerializedName("User error url")
    var userPresenterErrorUrl: String? = null

    @SerializedName("View name error occurred")
    var viewNameErrorOccurred: String? = null

}

/*
 * An IOException whose localized message is always one fixed text.
 */
package com.zalderen.data.remote.api

import java.io.IOException

class NoConnectivityException : IOException() {

    override fun getLocalizedMessage(): String {
        return "No Internet Connection"
    }
}

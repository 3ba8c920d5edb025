/*
 * Turns an exception into a message for the user. A network exception with no response, or an
 * unknown-host error, gives the no-internet string. Any other network exception shows the server's
 * message if there is one. Everything else gets the generic error string.
 */
package com.solmero.sdk_common.exception

import android.content.Context
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.utils.ui.R
import java.net.UnknownHostException

object ExceptionUtil {
    fun Exception.getPrintableString(context: Context): String {
        return when(this) {
            is TTNetworkException -> {
                // status -444 marks a request that failed for lack of a connection
                if (status == TTNetworkException.NO_RESPONSE) {
                    context.getString(R.string.error_no_internet)
                } else {
                    // Read once into a local so the check and the returned value use the same
                    // value. A null or empty message falls back to the generic string.
                    val serverErrorMessage = serverErrorMessage
                    if (!serverErrorMessage.isNullOrEmpty()) {
                        serverErrorMessage
                    } else {
                        context.getString(R.string.error_generic)
                    }
                }
            }
            is UnknownHostException -> context.getString(R.string.error_no_internet)
            else -> context.getString(R.string.error_generic)
        }
    }
}

/*
 * Turns the JSON result of a password-reset request into Bundle callbacks on a
 * ResetPasswordListener. Every bundle carries the userId from construction, which may be null. A
 * failure forwards the error JSON as text. A success is split by status_code into an email or SMS
 * success code, a not-found error for 404, or a generic error.
 */
package com.solmero.ttandroid.account

import android.os.Bundle
import com.solmero.ttandroid.account.listener.ResetPasswordListener
import com.solmero.ttandroid.constant.TTConstants
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.web.RequestListener
import org.json.JSONObject

class SolmeRoAccountManagerResetPasswordCallback(
   private val userId: String?,
   private val listener: ResetPasswordListener
) : RequestListener {
    override fun onFailure(error: JSONObject) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        bundle.putString("error_message", error.toString())
        listener.onError(bundle)
    }

    override fun onSuccess(response: JSONObject) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        // A missing status_code becomes UNKNOWN_ERROR and is matched like any other code.
        when (response.optInt("status_code", TTNetworkException.UNKNOWN_ERROR)) {
            200 -> {
                // If the status is 200 but the reply is neither email_sent nor sms_sent, no
                // listener method is called.
                val resetPasswordMethod = response.optString("reply")
                // code 1: request sent by e-mail, code 2: request sent by SMS
                if ("email_sent" == resetPasswordMethod) {
                    bundle.putInt("code", TTConstants.RESET_PASSWORD_CODE_EMAIL_SENT)
                    listener.onSuccess(bundle)
                } else if ("sms_sent" == resetPasswordMethod) {
                    bundle.putInt("code", TTConstants.RESET_PASSWORD_CODE_SMS_SENT)
                    listener.onSuccess(bundle)
                }
            }
            404 -> {
                bundle.putString(
                    "error_message",
                    "User does not exist."
                )
                listener.onError(bundle)
            }
            else -> {
                bundle.putString("error_message", "Unknown error.")
                listener.onError(bundle)
            }
        }
    }
}

/*
 * Turns a magic-login deep link into credentials and hands them to whichever login screen is
 * currently showing. The constructor decodes the link's last path segment as base64 JSON and fills
 * email and magicToken from it. performAction later passes both values to the onboarding flow, or
 * only the token to SAML re-authentication.
 */
package com.solmero.deeplinking.pendingactions

import android.net.Uri
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.onboarding.activities.OnboardingFlowsActivity
import com.solmero.onboarding.logic.AutoLogin
import com.solmero.saml.SAMLReAuthenticateActivity
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.nio.charset.StandardCharsets

class MagicLoginPendingAction(uri: Uri) : PendingAction() {
    /**
     * Keeps its initial value when decoding fails or the JSON has no magic_token key.
     */
    var magicToken = ""
    var email = ""

    override fun performAction(activity: FragmentActivity) {
        // Any other activity type makes this call a no-op.
        if (activity is OnboardingFlowsActivity) {
            activity.redirectLoginMethod(email, magicToken, AutoLogin.MAGIC_LOGIN)
        } else if (activity is SAMLReAuthenticateActivity) {
            activity.loginRefresh(magicToken)
        }
    }

    companion object {}

    init {
        // The last path segment holds base64-encoded JSON with the e-mail and the magic token
        val base64EncodedData = uri.lastPathSegment
        var json: JSONObject? = null
        try {
            val decodedBytes =
                Base64.decode(base64EncodedData.orEmpty(), Base64.NO_PADDING or Base64.NO_WRAP)
            val decodedString = String(decodedBytes, StandardCharsets.UTF_8)
            json = JSONObject(decodedString)
        } catch (e: JSONException) {
            Timber.e(e, "Couldn't get json from encoding")
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Couldn't get json from encoding")
        }

        json?.let {
            email = it.optString("email")
            magicToken = it.optString("magic_token")
        }
    }
}

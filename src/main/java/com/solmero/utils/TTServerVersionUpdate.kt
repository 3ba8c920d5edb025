/*
 * Reports the installed app version to the server once after each app update. onReceive sets a
 * persisted flag when the package is replaced. updateVersion, called separately, does nothing
 * unless that flag is set; otherwise it posts the account token, resource token, device type and
 * version name. The flag is cleared only on success, so a failed request is sent again on the next
 * call.
 */
package com.solmero.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.web.RequestListener
import org.json.JSONObject
import timber.log.Timber

class TTServerVersionUpdate : BroadcastReceiver() {

    companion object {
        fun updateVersion(context: Context) {
            val dataSaverUtil = TTDataSaverUtil.getInstance(context)
            // With the flag unset, nothing has changed since the last successful report, so no
            // request is made.
            if (!dataSaverUtil.getBoolean("update_version_on_server_admin_flag", false)) {
                return
            }

            val tt = TT.getInstance()
            val accountManager: SolmeRoAccountManager = tt.accountManager
            val requestBody = JSONObject()
            // If reading any value throws, no request is sent and the flag stays set, so a later
            // updateVersion call tries again.
            try {
                val userResource: String = tt.securePrefs.userResource
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val version = pInfo.versionName

                requestBody.put("account_token", accountManager.userId)
                requestBody.put("resource_token", userResource)
                requestBody.put("device_type", "Android")
                requestBody.put("product_version", version)
            } catch (ex: Exception) {
                Timber.e(ex, "Exception Version Update Request")
                return
            }

            tt.httpManager.updateVersionRequest(requestBody, object : RequestListener {
                // The flag is left set here, so the next updateVersion call retries.
                override fun onFailure(response: JSONObject) {
                    Timber.d("Upgrade Version Request FAILED!!!: %s", response)
                }

                override fun onSuccess(response: JSONObject) {
                    Timber.d("Upgrade Version Request SUCCESS")
                    dataSaverUtil.putBoolean("update_version_on_server_admin_flag", false)
                }
            })
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only the package-replaced action is handled, and it only marks the flag; the request
        // itself waits for updateVersion.
        when(intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                TTDataSaverUtil.getInstance(context).putBoolean("update_version_on_server_admin_flag", true)
            }
        }
    }

}

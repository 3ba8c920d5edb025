/*
 * Navigation contract the module relies on to build a voice command Intent and to launch a search
 * screen that returns a String result.
 */
package com.solmero.sdk_common.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface TCNavigation {
    fun getVoiceCommandIntent(
        context: Context,
        orgId: String,
        loginId: String
    ): Intent

    val simpleSearchResultContract: ActivityResultContract<Pair<String, String>, String>
}

/*
 * Extension functions on SipConversation: one builds a caller label from the remote state, and the
 * other maps a boolean onto hold or unhold.
 */
package com.solmero.counterpath

import android.content.Context
import com.rendator.sdk.SipConversation
import com.solmero.application.SolmeRoApplication
import com.solmero.utils.ui.R
import com.solmero.voip.states.CallPresenterUtils

object CounterPathExtensions {

    fun SipConversation.getDisplayNameAndNumber(context: Context = SolmeRoApplication.app): String? {
        val username: String? = CallPresenterUtils.getUsernameFromSipAddress(this.state.remoteAddress)
        // A null or blank display name yields only the username, which may itself be null;
        // otherwise a string resource joins the name and username.
        return if (this.state.remoteDisplayName.isNullOrBlank()) {
            username
        } else {
            val displayName = this.state.remoteDisplayName
            context.getString(R.string.join_string_dash_string, displayName, username)
        }

    }

    fun SipConversation.setHold(onHold: Boolean){
        if (onHold){
            this.hold()
        } else {
            this.unhold()
        }
    }
}

/*
 * Turns a compose or directory deep link into an Intent that reopens the inbox activity, with the
 * link's organization, user and patient values as extras. It marks itself complete right after
 * starting that activity.
 */
package com.solmero.deeplinking.pendingactions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solmero.deeplinking.PendingAction
import com.solmero.inbox.activities.InboxActivity

class ComposePendingAction(uri: Uri) : PendingAction() {

    private val orgToken = uri.getQueryParameter("organization_token")
    private val userToken = uri.getQueryParameter("user_token")
    private val patientMrn = uri.getQueryParameter("patient_mrn")
    private val host = uri.host

    override fun performAction(fragmentActivity: FragmentActivity) {
        val intent = Intent(fragmentActivity, InboxActivity::class.java)
        intent.putExtra("org_id", orgToken)
        intent.putExtra("user_token", userToken)
        intent.putExtra("patient_mrn", patientMrn)
        // A host of "directory" picks the directory action; every other host, including null,
        // falls back to the message shortcut action.
        intent.action = if ("directory" == host) "intent_action_directory" else "message_shortcut"
        fragmentActivity.startActivity(intent)
        setComplete()
    }

    companion object
}

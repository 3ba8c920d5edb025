/*
 * Shows the talking-to-self error dialog with a title, a body and an OK button that has no
 * listener; as an object, one instance serves every caller.
 */
package com.solmero.conversation.viewmodel

import android.content.Context
import com.solmero.R
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.livedata.ContextRunnable

internal object TalkingToSelfAlert : ContextRunnable {
    override fun run(context: Context) {
        TTAlertsUtil.getBlankAlertDialogBuilder(context)
            .setTitle(R.string.role_talking_to_self_error_title)
            .setMessage(R.string.role_talking_to_self_error_body)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}

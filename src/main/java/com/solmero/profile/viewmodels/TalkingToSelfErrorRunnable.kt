/*
 * Shows an alert with the talking-to-self role error title, body and an OK button, built from a
 * blank dialog builder.
 */
package com.solmero.profile.viewmodels

import android.content.Context
import android.content.DialogInterface
import com.solmero.R
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.livedata.ContextRunnable

internal object TalkingToSelfErrorRunnable : ContextRunnable {

    override fun run(context: Context) {
        TTAlertsUtil.getBlankAlertDialogBuilder(context)
            .setTitle(R.string.role_talking_to_self_error_title)
            .setMessage(R.string.role_talking_to_self_error_body)
            .setPositiveButton(R.string.ok, this::onOkClicked)
            .show()
    }

    /**
     * The handler is empty because the alert dialog closes itself when the button is pressed.
     */
    private fun onOkClicked(dialog: DialogInterface?, which: Int) {

    }
}

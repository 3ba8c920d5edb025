/*
 * Same opted-out-by-SMS alert as PatientOptOutAlert, except the automated message is filled with a
 * different placeholder string resource; the button has no listener and only dismisses the dialog.
 */
package com.solmero.search.viewmodel

import android.content.Context

import com.solmero.R
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.livedata.ContextRunnable

internal object PatientOptOutAlertFallback: ContextRunnable {
    override fun run(it: Context) {
        TTAlertsUtil.getBlankAlertDialogBuilder(it)
                .setTitle(R.string.patient_opted_out_via_sms)
                .setMessage(it.getString(R.string.patient_opt_out_automated_message,
                    it.getString(R.string.placeholder_preface_with_name_off_this_device)))
                .setPositiveButton(R.string.got_it, null).show()
    }

}

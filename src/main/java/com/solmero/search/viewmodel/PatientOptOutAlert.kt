/*
 * Stateless alert saying a patient opted out by SMS, filling the automated-message text with the
 * patient's contact string; the single button has no listener, so it only dismisses.
 */
package com.solmero.search.viewmodel

import android.content.Context

import com.solmero.R
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.ui.livedata.ContextRunnable

internal object PatientOptOutAlert: ContextRunnable {
    override fun run(it: Context) {
        TTAlertsUtil.getBlankAlertDialogBuilder(it)
                .setTitle(R.string.patient_opted_out_via_sms)
                .setMessage(it.getString(R.string.patient_opt_out_automated_message, it.getString(R.string.patients_contact)))
                .setPositiveButton(R.string.got_it, null).show()
    }

}

/*
 * Property delegate that holds a session job: replacing the job cancels the previous one and
 * recolors the session's call state.
 */
package com.solmero.voip.presenter

import com.solmero.utils.ui.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job

/*
 * Cancels the replaced job and shows in the session's call state color whether a job is currently set.
 */
internal class SipCallSessionSpecialObservable(
    initialValue: Job?,
    private val session: SipCallSession,
) : ObservableProperty<Job?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Job?, newValue: Job?) {
        // Only the replaced job is cancelled, and setting null cancels the current job without
        // starting another.
        oldValue?.cancel()
        // The success color shows while a job is set, and the neutral color shows otherwise.
        session.callStateColor.value =
            if (newValue != null) R.color.success_500 else R.color.cool_neutral_900
    }
}

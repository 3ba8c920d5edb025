/*
 * Property delegate for the call's counter job: each assignment cancels the previous job and sets
 * the state color to the on-duty color while a job exists, otherwise the default text color.
 */
package com.solmero.voip.states

import com.solmero.R
import kotlinx.coroutines.Job
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CounterJobObservable(
    initialValue: Job?,
    private val presenter: TwilioVideoPresenter
) : ObservableProperty<Job?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Job?, newValue: Job?) {
        oldValue?.cancel()
        presenter.callStateColorLiveData.value = if (newValue != null) R.color.on_duty_text_color else R.color.attachment_preview_text
    }
}

/*
 * Property delegate that mirrors a call-state message into the presenter's live data, acting only
 * when the assigned value actually changes. A non-empty message is shown in the warning color and
 * clears the counter job. An empty or null message clears the text and, if the call was
 * established and has not ended, starts a counter that writes into the same text live data.
 */
package com.solmero.voip.states

import com.solmero.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CallStateObservable(
    initialValue: String?,
    private val presenter: TwilioVideoPresenter
) : ObservableProperty<String?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        // Reassigning an identical value does nothing, so repeated equal states never restart the
        // counter.
        if (oldValue != newValue) {
            if (newValue.isNullOrEmpty()) {
                presenter.callStateLiveData.value = null
                presenter.callStateColorLiveData.value = R.color.attachment_preview_text
                if (presenter.establishedTime != null && !presenter.isEnded) {
                    presenter.counterJob = CallPresenterUtils.startCounter(presenter.scope, presenter.establishedTime!!, presenter.application, presenter.callStateLiveData)
                }
            } else {
                presenter.counterJob = null
                presenter.callStateColorLiveData.value = R.color.voip_state_warning
                presenter.callStateLiveData.value = newValue
            }
        }
    }
}

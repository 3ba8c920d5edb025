/*
 * Builds the timezone list once from the daylight-savings flag, fills the adapter with it and
 * marks any preselected timezone. Taps in the adapter are published as one-shot events for the
 * observing screen.
 */
package com.solmero.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solmero.schedule.adapters.TimezoneAdapter
import com.solmero.schedule.view.TimezoneBottomSheetFragment
import com.solmero.utils.TimezoneUtils
import com.solmero.utils.ui.livedata.SingleEvent

class TimezoneViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    val app = app

    /**
     * Required argument; a missing value throws during construction.
     */
    private val isDaylightSavings = savedStateHandle.get<Boolean>(
        "is.daylight.savings"
    )!!

    private val timezones = TimezoneUtils.generateTimezones(isDaylightSavings)

    private val selectedTimezone = savedStateHandle.get<String>("timezone")

    val timezoneSelected = MutableLiveData<SingleEvent<String>>()

    private fun applySelectedTimezone() {
        if (selectedTimezone != null) {
            timezoneAdapter.selectedTimezone = selectedTimezone
        }
    }

    val timezoneAdapter = TimezoneAdapter(object : TimezoneBottomSheetFragment.TimezoneClickListener {
        override fun onTimezoneClicked(newTimezone: String) {
            timezoneSelected.value = SingleEvent(newTimezone)
        }
    })

    /**
     * Runs after the adapter property is initialized, so the list is added first and the selection
     * then applies to it.
     */
    init {
        timezoneAdapter.addTimezones(timezones)
        applySelectedTimezone()
    }
}

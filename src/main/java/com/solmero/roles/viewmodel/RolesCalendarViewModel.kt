/*
 * Loads shift schedules week by week for either a user or a role and reports each download to the
 * UI. ShiftCalendarLogic plugs the server fetch into CalendarLogic and registers itself as its
 * download listener. It requests the week containing the current time as soon as the view model is
 * built. Each outcome is passed on through shiftsFlow as a Result, carrying the week on success or
 * the error on failure.
 */
package com.solmero.roles.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.roles.calendar.logic.CalendarLogic
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RolesCalendarViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tt: TT,
) : ViewModel() {
    private val entityId: String = savedStateHandle["entity_id"]!!
    private val orgId: String = savedStateHandle["org_id"]!!
    val login: Login = (tt.logins.value!![savedStateHandle["loginId"]]!! as Login)
    /**
     * Read as Number and converted, so the argument may have been stored as any numeric type.
     */
    val type: Int = (savedStateHandle.get<Number>("calendar_type"))!!.toInt()

    private inner class ShiftCalendarLogic : CalendarLogic(), CalendarLogic.NewWeekDownloadedListener {

        init {
            setNewWeekDownloadedListener(this)
            getShiftsForWeekStartingOn(System.currentTimeMillis(), true)
        }

        // Type 1 loads the schedule of a user, any other type that of a role
        override fun fetchSchedule(startTime: Long, endTime: Long) = if (type == 1) {
            login.roleManager.fetchScheduleForUser(entityId, orgId, startTime, endTime, this)
        } else {
            login.roleManager.fetchScheduleForRole(entityId, orgId, startTime, endTime, this)
        }

        override fun onNewWeekDownloaded(week: Long) {
            viewModelScope.launch {
                shiftsFlow.emit(Result.success(week))
            }
        }

        override fun onNewWeekDownloadedFailed(throwable: Throwable) {
            viewModelScope.launch {
                shiftsFlow.emit(Result.failure(throwable))
            }
        }

    }

    val calenderLogic: CalendarLogic = ShiftCalendarLogic()

    fun retry() = calenderLogic.retry()

    /**
     * With no replay, a result emitted while nothing is collecting shiftsResult is dropped and
     * never delivered later.
     */
    private val shiftsFlow = MutableSharedFlow<Result<Long>>()
    val shiftsResult: SharedFlow<Result<Long>> = shiftsFlow.asSharedFlow()

}

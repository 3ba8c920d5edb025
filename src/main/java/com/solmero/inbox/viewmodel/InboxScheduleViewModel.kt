/*
 * Holds two schedule lists, history and queue, each run by its own sub-viewmodel and built with a
 * different key. Both are started when the view model is created and shut down in onCleared.
 * Setting orgId passes the org to both, and refreshHistory and refreshQueue reload one list each.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solmero.inbox.scheduling.ScheduleAdapter
import com.solmero.inbox.scheduling.ScheduleAdapterSubViewModel

class InboxScheduleViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Forwards only on change, so setting the same org again leaves both lists alone.
     */
    var orgId: String?= null
        set(value) {
            if(field != value) {
                field=value
                historyAdapterSubViewModel.orgId = value
                queueAdapterSubViewModel.orgId = value
            }
        }


    private val historyAdapterSubViewModel: ScheduleAdapterSubViewModel =
        ScheduleAdapterSubViewModel(app, "history")
    private val queueAdapterSubViewModel: ScheduleAdapterSubViewModel =
        ScheduleAdapterSubViewModel(app, "queue")

    /**
     * Both lists are started here, before any org is set, and they get the org later through the
     * orgId setter.
     */
    init {
        startUpAdapters()
    }

    /**
     * Stops the queue first and then history, the reverse of the start order.
     */
    private fun shutDownAdapters() {
        queueAdapterSubViewModel.shutDown()
        historyAdapterSubViewModel.shutDown()
    }

    private fun startUpAdapters() {
        historyAdapterSubViewModel.startUp()
        queueAdapterSubViewModel.startUp()
    }

    /**
     * These getters read the sub-viewmodels on each access instead of keeping their own copies.
     */
    val historyAdapter: ScheduleAdapter get() = historyAdapterSubViewModel.adapter
    val queueAdapter: ScheduleAdapter get() = queueAdapterSubViewModel.adapter
    val scheduleHistoryAdapterViewModel get() = historyAdapterSubViewModel
    val scheduleQueueAdapterViewModel get() = queueAdapterSubViewModel
    override fun onCleared() {
        super.onCleared()
        shutDownAdapters()
    }

    fun refreshHistory() {
        historyAdapterSubViewModel.refresh()
    }

    fun refreshQueue() {
        queueAdapterSubViewModel.refresh()
    }
}

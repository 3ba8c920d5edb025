/*
 * Provides one process-wide TTEventsManager instance typed to AppEvent.
 */
package com.solmero.events

import com.solmero.ttandroid.pubsub.TTEventsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob stops one failed child coroutine from cancelling the others in the scope.
 */
object AppEventsManager : TTEventsManager<AppEvent>(
    CoroutineScope(SupervisorJob() + Dispatchers.IO),
    Dispatchers.IO
)

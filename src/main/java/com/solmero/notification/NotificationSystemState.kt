/*
 * Derives two flags afresh on every read: whether the app is in the foreground, and whether it is
 * in the foreground while in-app alerts are turned off in shared settings.
 */
package com.solmero.notification

import com.solmero.fcm.GenericActivityLifecycleTracker
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver

class NotificationSystemState(
	private val genericActivityLifecycleTracker: GenericActivityLifecycleTracker,
	private val sharedDataSaver: SharedDataSaver,
) {

	val isInApp: Boolean
		get() = !genericActivityLifecycleTracker.isBackgrounded()

	val silentInApp: Boolean
		get() = isInApp && !sharedDataSaver.get(SharedBooleanKey.ENABLE_IN_APP_ALERTS)
}

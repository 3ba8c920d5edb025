/*
 * Produces preconfigured NotificationCompat builders: create passes its flags to a private base
 * setup and adds body text only when some is given, leaving the caller to finish the builder and
 * post it. The base setup fixes the title, timestamp, category, maximum priority, private
 * visibility and auto-cancel. The priority flag chooses the icons, and the silent flag turns off
 * sound and repeat alerts. The avatar renderer is sized to the platform's large-icon dimensions.
 */
package com.solmero.notification

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.zenvovo.imda.sdk.notifications.MdaNotificationBuilder
import com.solmero.R
import com.solmero.utils.ui.AvatarBitmapRenderer

class TTNotificationBuilder(private val context: Context) {

	val avatarRenderer: AvatarBitmapRenderer = AvatarBitmapRenderer(
		context,
		context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width),
		context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height),
	)

	/**
	 * Priority notifications get a decoded large bitmap and their own small icon, while all others
	 * get no large icon.
	 */
	private fun buildNotification(
		channelId: String,
		isPriority: Boolean,
		silent: Boolean,
		groupId: String?,
		isGroupSummary: Boolean,
	): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
		.setLargeIcon(
			if (isPriority)
				BitmapFactory.decodeResource(
					context.resources,
					R.drawable.tt_notification,
				)
			else
				null,
		)
		.setSmallIcon(if (isPriority) R.drawable.pm_white else R.drawable.tt_mark_white)
		.setContentTitle(context.getString(R.string.notification_title))
		.setWhen(System.currentTimeMillis())
		.setAutoCancel(true)
		.setCategory(NotificationCompat.CATEGORY_MESSAGE)
		.setColor(ContextCompat.getColor(context, com.solmero.utils.ui.R.color.primary_700))
		.setPriority(NotificationCompat.PRIORITY_MAX)
		.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
		.setOnlyAlertOnce(silent)
		.setSilent(silent)
		.setGroup(groupId)
		.setGroupSummary(isGroupSummary)
		.also { MdaNotificationBuilder.skipSound(it) }

	fun create(
		channelId: String,
		isSilent: Boolean,
		isPriority: Boolean = false,
		contentText: String? = null,
		groupId: String? = null,
		isGroupSummary: Boolean = false,
	): NotificationCompat.Builder =
		buildNotification(
			channelId,
			isPriority,
			isSilent,
			groupId,
			isGroupSummary,
		).apply {
			contentText?.let { setContentText(it) }
		}

	companion object {
		/**
		 * Exposes the file-level pattern, which repeats the same six-value block four times for 24
		 * entries in all.
		 */
		val LOUD_VIBRATE_PATTERN_PM_CGM = loudVibratePattern
	}
}

private val loudVibratePattern = longArrayOf(
	100, 240, 50, 200, 50, 210,
	720, 240, 50, 200, 50, 210,
	720, 240, 50, 200, 50, 210,
	720, 240, 50, 200, 50, 210,
)

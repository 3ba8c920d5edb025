/*
 * Tracks clinical alert messages in memory, posts one notification per alert, and persists the
 * tracked message ids so they can be reloaded later. Alerts enter either as Message objects
 * through addAlertMessage or as raw push intents through buildAndShowPushNotification. Both paths
 * build with the shared TTNotificationBuilder, hand the result to NotificationActor, and may speak
 * the alert aloud after a delay. Every change to the in-memory map is followed by saveState, which
 * stores the ids as a JSON array; restoreState reads them back and loads each message from the
 * Room database. A collector started at construction reposts a tracked alert silently whenever
 * CallbackProgressManager reports an in-progress change, and the summary notification is cancelled
 * once no alerts remain.
 */
package com.solmero.notification.submanager

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import com.solmero.databinding.ViewClinicalAlertNotificationTagBinding
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationId
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.channel.ClinicalAlertChannelMappings
import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.sdk_common.entity.ClinicalAlertUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.ClinicalAlertMetadata
import com.solmero.utils.ui.ResourcesUtils
import com.solmero.viewcomponents.CallbackProgressManager
import com.solmero.viewcomponents.utils.ViewComponentUtils
import com.solmero.voiceassist.TextToSpeechWrapper
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

/**
 * Every post and cancel pairs a string key (the message id, client id or
 * tagger.summaryClinicalAlertFcm) with the same integer constant, so cancelling with a key and
 * that constant targets one alert.
 */
@StabilityInferred(parameters = 0)
class ClinicalAlertNotificationSubManager(
  private val context: Context,
  private val trackedNotificationSaver: TrackedNotificationSaver,
  private val actor: NotificationActor,
  private val tagger: NotificationTagger,
  private val notificationBuilder: TTNotificationBuilder,
  private val login: Login,
  private val scope: CoroutineScope,
  internal val textToSpeechWrapper: TextToSpeechWrapper,
) : NotificationSubManager {

  /**
   * Read only to check whether incoming alerts should be spoken aloud.
   */
  private val deviceDataSaver = DeviceDataSaver(context)

  // alerts currently tracked, keyed by message id
  private val alertMessages: MutableMap<String, Message> = ArrayMap()

  /**
   * One TextView is shared by every alert: its text and tint are overwritten just before each
   * render. It is sized to the avatar bitmap so the rendered large icon matches the avatar
   * dimensions.
   */
  private val alertTagView: TextView = ViewClinicalAlertNotificationTagBinding.inflate(
      LayoutInflater.from(context), null, false).root.apply {
    layoutParams = ViewGroup.LayoutParams(notificationBuilder.avatarRenderer.bitmapWidth,
        notificationBuilder.avatarRenderer.bitmapHeight)
  }

  init {
    // Runs for as long as scope is active; each emission is a pair of message id and in-progress
    // flag.
    scope.launch {
      CallbackProgressManager.inProgressChange.collect {
        redisplayAlert(it.first, it.second)
      }
    }
  }

  /**
   * JvmOverloads lets Java callers omit silent. Adding an id that is already tracked replaces the
   * stored message and reposts its notification.
   */
  @JvmOverloads
  fun addAlertMessage(alertMessage: Message, silent: Boolean = false) {
    // Messages without metadata are logged and dropped, so they are never tracked or persisted.
    if (alertMessage.clinicalAlertMetadata == null) {
      Timber.wtf("Message doesn't have nurse metadata")
      return
    }

    // keep the message so its notification can be updated later without reloading it
    alertMessages[alertMessage.id] = alertMessage
    // The id is persisted before the notification is posted.
    saveState()

    // inProgress is false, so action buttons can be added if the alert asks for them.
    postAlertNotification(alertMessage, silent, false)
  }

  fun removeAlertMessage(alertMessage: Message) {
    removeAlertMessage(alertMessage.id)
  }

  fun removeAlertMessage(messageId: String) {
    // Only ids that were tracked trigger anything; an unknown id leaves notifications and speech
    // untouched.
    alertMessages.remove(messageId)?.let {
      saveState()
      actor.cancelNotifications(messageId, NotificationId.CLINICAL_ALERT)
      // Stops speech whichever alert is being spoken.
      textToSpeechWrapper.stop()

      if (isEmpty()) {
        actor.cancelNotifications(tagger.summaryClinicalAlertFcm, NotificationId.CLINICAL_ALERT)
      }
    }
  }

  /**
   * Builds and posts the notification for a tracked alert message.
   */

  private fun postAlertNotification(alertMessage: Message, silent: Boolean, inProgress: Boolean) {
    val resources = context.resources

    with(alertMessage) {
      clinicalAlertMetadata?.let { metadata ->
        val notificationInfo = metadata.notification

        // One index drives the channel, sound and vibration lookups, so all three come from the
        // same table row.
        val alertIndex = ClinicalAlertChannelMappings.getIndexForSound(
            metadata.notification.sound)
        val alertBuilder = notificationBuilder.create(
            ClinicalAlertChannelMappings.getChannelIdFromIndex(alertIndex),
            silent,
            group = tagger.group.CLINICAL_ALERTS).apply {
              // Silent posts (including every redisplay) skip the explicit sound and vibration so
              // an update does not alert again.
              if (!silent) {
                setSound(ResourcesUtils.resourceUriWithNames(resources,
                    ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[alertIndex].toInt()),
                    AudioManager.STREAM_NOTIFICATION)
                setVibrate(ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[alertIndex])
              }

              setWhen(createdTime)
              setContentTitle(notificationInfo.title)
              setContentText(notificationInfo.text)

              // render the alert tag view and use it as the large icon
              alertTagView.text = notificationInfo.tagValue
              alertTagView.backgroundTintList = ColorStateList.valueOf(notificationInfo.tagColorInt)
              setLargeIcon(notificationBuilder.avatarRenderer.loadViewAsLargeIcon(alertTagView))

              // set the organization name as sub text
              NotificationBuilderUtil.setOrgNameAsSubText(this, context, rosterOrgId,
                  login.organizationManager)

              setContentIntent(NotificationIntentUtils.getOpenAlertsIntent(context, rosterOrgId,
                  login.userId, NotificationId.CLINICAL_ALERT))
              setDeleteIntent(
                  NotificationIntentUtils.getDismissAlertIntent(context, id, login.userId))
              // The notification stays after a tap; it goes away through removeAlertMessage, clear
              // or the delete intent.
              setAutoCancel(false)

              // While in progress an indeterminate bar is shown and no actions are added; a later
              // redisplay with inProgress false brings the actions back.
              if (inProgress) setProgress(0, 0, true)
              if (!inProgress && notificationInfo.includeActionItems) {
                val components = metadata.components
                val messageId = id
                val conversationId = rosterId
                val orgId = rosterOrgId

                // Both each top-level component and each object in its "data" array may yield an
                // action; nulls are skipped. For example, one button plus a group whose data holds
                // two entries gives up to four actions.
                for (componentIndex in 0 until components.length()) {
                  val component = components.getJSONObject(componentIndex)

                  // handle component data
                  ViewComponentUtils.getNotificationAction(context, component, messageId,
                      conversationId, orgId, login.userId)?.let { action -> addAction(action) }

                  // handle any nested components in "data"
                  component.optJSONArray("data")?.let { data ->
                    for (dataIndex in 0 until data.length()) {
                      ViewComponentUtils.getNotificationAction(context, data.getJSONObject(dataIndex),
                          messageId, conversationId, orgId, login.userId)?.let { action ->
                        addAction(action)
                      }
                    }
                  }
                }
              }
            }

        // Priority can override silent mode only for non-silent posts.
        val highPriority = !silent && ClinicalAlertChannelMappings.overridesSilentMode(
            metadata.alertPriority)
        actor.notify(alertBuilder, id, NotificationId.CLINICAL_ALERT, highPriority)

        // Speech happens only for non-silent posts with the voice setting enabled.
        if (!silent && deviceDataSaver.get(DeviceBooleanKey.VOICE_INCOMING_ALERTS)) {
          scope.launch {
            // speak the alert once the first beep of the vibration pattern has ended
            val sound = ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[alertIndex]
            // The wait equals the end of the first beep in the vibration pattern, so speech starts
            // after it.
            val delay = ClinicalAlertChannelMappings.getFirstBeepEndTime(sound)
            delay(delay)
            if (alertMessages[id] !== alertMessage) return@launch

            val text = AlertTextHelper.buildSpeechText(metadata.notification)
            textToSpeechWrapper.speak(text, utteranceId = id)
          }
        }
      }
    }
  }

  /**
   * Redisplays a tracked alert when its in-progress state changes
   */

  private fun redisplayAlert(messageId: String, inProgress: Boolean) {
    // only tracked alerts are updated, any other notification for the id is cancelled
    alertMessages[messageId]?.also {
      // Reposting with silent true updates the progress state without sound or vibration.
      postAlertNotification(it, true, inProgress)
    } ?: actor.cancelNotifications(messageId, NotificationId.CLINICAL_ALERT)
  }

  /**
   * Builds and shows a clinical alert notification from push data
   */

  @Throws(JSONException::class)
  fun buildAndShowPushNotification(intent: Intent) {

    val resources = context.resources

    val alertIndex = ClinicalAlertChannelMappings.getIndexForSound(
        intent.getStringExtra("sound"))
    // The client id doubles as the notification key and as the message id for actions.
    val clientId = intent.getStringExtra("client_id")

    // skip alerts that are already tracked locally
    if (clientId.isNullOrEmpty() || !alertMessages.containsKey(clientId)) {
      // Silent when the intent carries no sound info; this choice also gates speech below.
      val silent = !NotificationIntentUtils.hasSoundInfo(intent)
      val alertBuilder = notificationBuilder.create(
          ClinicalAlertChannelMappings.getChannelIdFromIndex(alertIndex),
          silent,
          group = tagger.group.CLINICAL_ALERTS).apply {
            setSound(ResourcesUtils.resourceUriWithNames(resources,
                ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[alertIndex].toInt()),
                AudioManager.STREAM_NOTIFICATION)
            setVibrate(ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[alertIndex])
            setContentText(intent.getStringExtra("alert"))
            setContentIntent(NotificationIntentUtils.getOpenAlertsIntent(context,
                NotificationIntentUtils.getOrganizationId(intent), login.userId, NotificationId.CLINICAL_ALERT))
            // Unlike tracked alerts, a push notification is removed when tapped.
            setAutoCancel(true)
          }

      // add the action buttons when the push provides them
      val actions = intent.getStringExtra("action_buttons")
      val senderId = intent.getStringExtra("sender_id")
      val org = intent.getStringExtra("org")
      // Actions are added only when all four extras are non-empty; malformed action JSON throws
      // the declared JSONException.
      if (!clientId.isNullOrEmpty() && !senderId.isNullOrEmpty() && !actions.isNullOrEmpty()
          && !org.isNullOrEmpty()) {
        val actionArray = JSONArray(actions)
        for (actionIndex in 0 until actionArray.length()) {
          ViewComponentUtils.getNotificationAction(context, actionArray.getJSONObject(actionIndex),
              clientId, senderId, org, login.userId)?.let { action ->
            alertBuilder.addAction(action)
          }
        }
      }

      // Without a client id the push is posted under the summary key, so successive such pushes
      // replace each other.
      val notificationId = if (clientId.isNullOrEmpty()) {
        tagger.summaryClinicalAlertFcm
      } else {
        clientId
      }

      // A missing priority reads as 0.
      val priority = intent.getIntExtra("priority", 0)
      val highPriority = ClinicalAlertChannelMappings.overridesSilentMode(priority)

      actor.notify(alertBuilder, notificationId, NotificationId.CLINICAL_ALERT, highPriority)

      if (!silent && deviceDataSaver.get(DeviceBooleanKey.VOICE_INCOMING_ALERTS)) {
        scope.launch {
          // speak the alert once the first beep of the vibration pattern has ended
          val sound = ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[alertIndex]
          val delay = ClinicalAlertChannelMappings.getFirstBeepEndTime(sound)
          delay(delay)

          // A missing alert text makes this speak an empty string.
          val text = intent.getStringExtra("alert") ?: ""
          textToSpeechWrapper.speak(text, utteranceId = notificationId)
        }
      }
    }
  }

  /**
   * Cancels each tracked alert, then the summary, and removes the stored key directly instead of
   * going through saveState.
   */
  override fun clear() {
    alertMessages.keys.forEach {
      actor.cancelNotifications(it, NotificationId.CLINICAL_ALERT)
    }
    alertMessages.clear()

    actor.cancelNotifications(tagger.summaryClinicalAlertFcm, NotificationId.CLINICAL_ALERT)
    textToSpeechWrapper.stop()

    trackedNotificationSaver.remove(TrackedNotificationKey.CLINICAL_ALERT)
  }

  /**
   * Clinical alerts never add to the badge count.
   */
  override fun getBadgeCount() = 0

  override fun isEmpty() = alertMessages.isEmpty()

  /**
   * Reposts are silent; ensureActive between posts lets cancellation stop the loop partway.
   */
  override suspend fun redisplayAllNotifications() {
    if (!isEmpty()) {
      alertMessages.values.forEach {
        postAlertNotification(it, true, false)
        coroutineContext.ensureActive()
      }
    }
  }

  /**
   * Only clinical alert roster entries are handled, and an alert must match both roster id and org
   * id.
   */
  fun removeAlertsByRosterEntry(rosterEntry: RosterEntry) {
    if (ClinicalAlertUtils.isClinicalAlertRosterEntry(rosterEntry)) {
      alertMessages.filterValues {
        it.rosterId == rosterEntry.id && it.rosterOrgId == rosterEntry.orgId
      }.let {
        // filterValues returned a copy, so removing from alertMessages while iterating these keys
        // does not disturb the iteration.
        it.keys.forEach {
          alertMessages.remove(it)
          actor.cancelNotifications(it, NotificationId.CLINICAL_ALERT)
        }

        // Persisting and the summary check happen only when at least one alert was removed.
        if (it.isNotEmpty()) {
          saveState()

          if (isEmpty()) {
            actor.cancelNotifications(tagger.summaryClinicalAlertFcm, NotificationId.CLINICAL_ALERT)
          }
        }
      }
    }
  }

  /**
   * Restores tracking only; no notifications are posted here. Ids with no stored message are
   * skipped, and the saved value is not rewritten, so they stay stored until the next saveState.
   */
  override suspend fun restoreState() {
    trackedNotificationSaver.get(TrackedNotificationKey.CLINICAL_ALERT)
        ?.takeIf { it.isNotEmpty() }
        ?.let {
          // Any failure stops loading the remaining ids but keeps the ones already loaded.
          try {
            val jsonArray = JSONArray(it)
            val roomDb = login.databaseHelper.roomDatabase
            for (index in 0 until jsonArray.length()) {
              val messageId = jsonArray.getString(index)
              roomDb.messageDao().getMessage(messageId)?.toMessage()?.let { msg ->
                alertMessages[messageId] = msg
              }
            }
          } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
          }

          // A stale summary is cancelled when nothing could be restored.
          if (isEmpty()) {
            actor.cancelNotifications(tagger.summaryClinicalAlertFcm, NotificationId.CLINICAL_ALERT)
          }
        }
  }

  /**
   * An empty map removes the key rather than storing an empty array; ids "a" and "b" are stored as
   * ["a","b"].
   */
  override fun saveState() {
    if (isEmpty()) {
      trackedNotificationSaver.remove(TrackedNotificationKey.CLINICAL_ALERT)
    } else {
      val jsonArray = JSONArray()
      alertMessages.values.forEach {
        jsonArray.put(it.id)
      }
      trackedNotificationSaver.set(TrackedNotificationKey.CLINICAL_ALERT, jsonArray.toString())
    }
  }

  private object AlertTextHelper {
    /**
     * Blank parts are skipped; tag "STAT", a blank title and text "Room 4" give "STAT. Room 4".
     */
    fun buildSpeechText(info: ClinicalAlertMetadata.NotificationInfo): String {
      return listOf(info.tagValue, info.title, info.text)
          .filter { !it.isBlank() }
          .joinToString(". ")
    }
  }
}

/*
 * Builds one manager per notification category from a shared set of dependencies and keeps them
 * for the life of this object. Typed getters give callers access to one category's own methods.
 * getAll gives the same managers as a single fixed list, so interface-wide work like badge totals,
 * save, restore and redisplay can run across every category. isEmpty sums up the whole set: it is
 * true only when no category reports holding anything.
 */
package com.solmero.notification.submanager

import android.content.Context
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.ttandroid.login.Login
import com.solmero.voiceassist.TextToSpeechWrapper
import kotlinx.coroutines.CoroutineScope

class NotificationSubManagers(
    context: Context,
    trackedNotificationSaver: TrackedNotificationSaver,
    actor: NotificationActor,
    builder: TTNotificationBuilder,
    tagger: NotificationTagger,
    login: Login,
    scope: CoroutineScope,
    textToSpeechWrapper: TextToSpeechWrapper
) {

    /**
     * Property initializers run in declaration order before the init block, so every manager
     * already exists when allSubManagers is built from them.
     */
    private val unreadRosterEntrySubManager: UnreadRosterEntryNotificationSubManager =
        UnreadRosterEntryNotificationSubManager(
            context,
            trackedNotificationSaver,
            actor,
            tagger,
            builder,
            login
        )
    private val prioritySubManager: PriorityNotificationSubManager =
        PriorityNotificationSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    private val mentionSubManager: MentionNotificationSubManager =
        MentionNotificationSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    private val missedCallSubManager: MissedCallNotificationSubManager =
        MissedCallNotificationSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    /**
     * Only this manager receives the coroutine scope and the text-to-speech wrapper; the others
     * get just the shared notification dependencies.
     */
    private val clinicalAlertSubManager: ClinicalAlertNotificationSubManager =
        ClinicalAlertNotificationSubManager(
            context,
            trackedNotificationSaver,
            actor,
            tagger,
            builder,
            login,
            scope,
            textToSpeechWrapper
        )
    private val patientCareSubManager: PatientCareNotificationSubManager =
        PatientCareNotificationSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    private val escalationSubManager: EscalationSubManager =
        EscalationSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    private val vwrSubManager: VwrSubManager =
        VwrSubManager(context, trackedNotificationSaver, actor, tagger, builder, login)
    /**
     * Unlike its siblings, this manager is built without the tracked-notification saver.
     */
    private val voiceMailSubManager: VoiceMailSubManager =
        VoiceMailSubManager(context, actor, tagger, builder, login)

    /**
     * Holds the nine managers in the order listed below, so anything that iterates getAll visits
     * categories in that order.
     */
    private val allSubManagers: List<NotificationSubManager>

    init {
        allSubManagers = listOf(
            unreadRosterEntrySubManager,
            prioritySubManager,
            mentionSubManager,
            missedCallSubManager,
            clinicalAlertSubManager,
            patientCareSubManager,
            escalationSubManager,
            vwrSubManager,
            voiceMailSubManager
        )
    }

    /**
     * Returns the same read-only list instance on every call; callers cannot add or remove
     * managers through it.
     */
    fun getAll(): List<NotificationSubManager> {
        return allSubManagers
    }

    fun getClinicalAlert(): ClinicalAlertNotificationSubManager {
        return clinicalAlertSubManager
    }

    fun getEscalation(): EscalationSubManager {
        return escalationSubManager
    }

    fun getMentions(): MentionNotificationSubManager {
        return mentionSubManager
    }

    fun getMissedCall(): MissedCallNotificationSubManager {
        return missedCallSubManager
    }

    fun getPatientCare(): PatientCareNotificationSubManager {
        return patientCareSubManager
    }

    fun getPriorityNotification(): PriorityNotificationSubManager {
        return prioritySubManager
    }

    fun getUnreadRosterEntry(): UnreadRosterEntryNotificationSubManager {
        return unreadRosterEntrySubManager
    }

    fun getVoiceMail(): VoiceMailSubManager {
        return voiceMailSubManager
    }

    fun getVwr(): VwrSubManager {
        return vwrSubManager
    }

    /**
     * A property recomputed on each read rather than cached, so it always reflects the managers'
     * current state.
     */
    val isEmpty: Boolean
        get() {
            // An empty list counts as empty.
            if (allSubManagers.isEmpty()) {
                return true
            }
            // Stops at the first manager that holds something, so isEmpty is not called on the
            // managers after it.
            for (allSubManager in allSubManagers) {
                if (!allSubManager.isEmpty()) {
                    return false
                }
            }
            return true
        }
}

/*
 * Connects the softphone to the app. It builds a SoftphoneManager lazily and registers it as the
 * shared PBX instance. On a main-thread scope, it watches the PBX manager state for incoming calls
 * and voicemail. Each incoming call gets an existing or new SIP session and goes to the system
 * call connection, with an app notification shown only if that hand-off fails. The manager gets
 * this object as its notification builder, and nothing starts until initializePbx is called.
 */
package com.solmero.application

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.TTNotificationSystem
import com.solmero.pbx.PbxLineRepository
import com.solmero.pbx.PbxServiceProvider
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.softphone.R
import com.solmero.softphone.SoftPhoneNotificationBuilder
import com.solmero.softphone.SoftphoneManager
import com.solmero.ttandroid.api.TT
import com.solmero.voip.presenter.SipCallSession
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.service.CallConnectionUtils
import com.solmero.voip.states.CallSessionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest

@Singleton
class PbxConfiguration @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val tt: TT,
    pbxSharedPreferences: PbxSharedPreferences
) :
    SoftPhoneNotificationBuilder {
    /**
     * Nothing here cancels this scope, so both observers live as long as this singleton.
     */
    private val scope = MainScope()
    val pbxLineRepository = PbxLineRepository(tt, pbxSharedPreferences, scope)
    /**
     * The manager receives this object as its builder, so it is created lazily on first read
     * rather than during construction.
     */
    private val softphoneManagerLazy = lazy { createSoftphoneManager(this) }
    private val softphoneManager: SoftphoneManager by softphoneManagerLazy

    private suspend fun observeIncomingCalls() {
        coroutineScope {
            // collectLatest cancels the previous phone's collection when the state changes; a null
            // state or phone collects nothing.
            PbxServiceProvider.pbxManagerState.collectLatest {
                it?.phone?.let { phone ->
                    phone.incomingCall?.collect { callWithId ->
                        val call = callWithId.second
                        val sessionId = callWithId.first
                        // Reuse an existing session for this call, otherwise create a SIP one
                        val existingSession = CallSessionManager.getSession(call.localId)
                        // A new SIP session takes the pair's first value as its softphone id; a
                        // reused session keeps its own.
                        val session: CallSession =
                            existingSession ?: SipCallSession(call, it, tt).also { session ->
                                session.softphoneId.value = sessionId
                            }
                        // The notification is a fallback, shown only when the call could not be
                        // added as a system connection.
                        if (!CallConnectionUtils.addIncomingCall(context, call)) {
                            session.let { session -> TTNotificationSystem.showIncomingCallNotification(session) }
                        }
                    }
                }
            }
        }
    }

    private suspend fun observeVoiceMail() {
        coroutineScope {
            PbxServiceProvider.pbxManagerState.collectLatest {
                it?.phone?.let { phone ->
                    phone.incomingVoiceMail?.collect { voiceMailMap ->
                        TTNotificationSystem.updateVoiceMailMessages(voiceMailMap)
                    }
                }
            }
        }
    }

    private fun registerPbxInstance() {
        PbxServiceProvider.setInstance(softphoneManager)
    }

    private fun createSoftphoneManager(config: PbxConfiguration): SoftphoneManager {
        return SoftphoneManager(context, tt, config)
    }

    override fun buildNotification(title: String, content: String, loginId: String?, orgId: String?, context: Context): Notification {
        // The notification is ongoing on the running_tasks channel, and immediate foreground
        // behaviour shows it without the usual delay.
        val pbxNotification = NotificationCompat.Builder(context, "running_tasks")
            .setSmallIcon(R.drawable.dialpad)
            .setOngoing(true)
            .setContentTitle(title)
            .setContentIntent(NotificationIntentUtils.getPbxDialIntent(loginId, orgId, context))
            .setContentText(content)
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .build()
        return pbxNotification
    }

    /**
     * Registers the manager, then launches each observer in its own coroutine on the shared scope.
     */
    fun initializePbx() {
        registerPbxInstance()
        scope.launch { observeIncomingCalls() }
        scope.launch { observeVoiceMail() }
    }
}

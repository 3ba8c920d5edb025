/*
 * Posts one call log record. It normalizes the source and target addresses, looks up target ids in
 * the PBX account registry keyed by login, adds a role target id only for role calls, and takes
 * the first role id. Everything is packed in order into PostCallRequest, then sent via the login's
 * call manager with the call's org id.
 */
package com.solmero.voip.presenter

import com.solmero.pbx.SipUtils
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.http.models.request.call.PostCallRequest
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Builds a call log entry from the call's source and target, their target ids, the role
 * target and role id, call type, start time, direction and duration, and posts it via the
 * call manager.
 */
internal class CallLogPostLambda(
    private val session: SipCallSession,
    private val sourceSip: String?,
    private val sourceLogin: String,
    private val targetSip: String?,
    private val targetLogin: String,
    private val callLogType: CallLogEntry.Type,
    private val timeStarted: Long,
    private val direction: CallLogEntry.Direction,
    private val callDuration: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callLogReportManager = session.login.callManager
        val orgId = session.callInfo.orgId
        // When the SIP address equals the login, only its username part is sent. Otherwise the
        // address goes as-is. Both branches force-unwrap, so a null address or an unparsable
        // username throws.
        val source = if (sourceSip == sourceLogin) {
            SipUtils.getUsernameFromSipAddress(sourceSip)!!
        } else {
            sourceSip!!
        }

        val target = if (targetSip == targetLogin) {
            SipUtils.getUsernameFromSipAddress(targetSip)!!
        } else {
            targetSip!!
        }

        val accounts = session.pbxManager.registry.accounts.value

        // Null when the source login has no registered account or the account has no metadata.
        val sourceTargetId = accounts[sourceLogin]?.metadata?.targetId
        val targetTargetId = session.callInfo.targetId
        // This uses the same registry lookup as the source target id, but only for role calls, and
        // is null otherwise.
        val callFromRoleTargetId = if (session.isRoleCall()) session.pbxManager.registry.accounts.value[sourceLogin]?.metadata?.targetId else null
        // Takes the first id of the first list in roleIds, or null if the map or that list is
        // empty.
        val roleIds = session.callInfo.roleIds?.values?.firstOrNull()?.firstOrNull()
        val request = PostCallRequest(
            callLogType,
            source,
            sourceLogin,
            target,
            targetLogin,
            sourceTargetId,
            targetTargetId,
            callFromRoleTargetId,
            roleIds,
            timeStarted,
            direction,
            callDuration,
        )

        callLogReportManager.postCallLog(
            orgId,
            request,
        )

        // This line runs only after postCallLog returns without throwing.
        Timber.v("Successfully posted call!")
    }
}

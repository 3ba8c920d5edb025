/*
 * Why a call ended, as the Int code CallPresenter.endCall takes: 0..9 the local side, 10..19 the
 * remote side. VoIPViewUtils.getDisconnectReasonString gives each code its text.
 */
package com.solmero.voip.states

import android.telecom.DisconnectCause

object DisconnectReason {
    const val LOCAL_ENDED = 0
    const val LOCAL_REJECTED = 1
    const val LOCAL_ERROR = 2
    const val LOCAL_BUSY = 3
    const val LOCAL_TIMEOUT = 4
    const val REMOTE_ENDED = 10
    const val REMOTE_DECLINED = 11
    private const val REMOTE_BUSY = 12
    private const val REMOTE_CANCELLED = 13
    private const val TRANSFERRED = 14
    private const val ANSWERED_ELSEWHERE = 15
    const val REMOTE_ERROR = 16

    // ConversationEndReason_* of the SIP SDK (1100..1160)
    private const val END_REASON_USER_TERMINATED_LOCALLY = 1110
    private const val END_REASON_USER_TERMINATED_REMOTELY = 1120
    private const val END_REASON_SERVER_ERROR = 1130
    private const val END_REASON_SERVER_REJECTED = 1140
    private const val END_REASON_REDIRECTED = 1150
    private const val END_REASON_CALL_ANSWERED_ELSEWHERE = 1160

    fun convertCounterPathEndReasonToDisconnectReason(endReason: Int): Int = when (endReason) {
        END_REASON_USER_TERMINATED_LOCALLY -> LOCAL_ENDED
        END_REASON_USER_TERMINATED_REMOTELY -> REMOTE_ENDED
        END_REASON_SERVER_ERROR -> REMOTE_ERROR
        END_REASON_SERVER_REJECTED -> REMOTE_DECLINED
        END_REASON_REDIRECTED -> TRANSFERRED
        END_REASON_CALL_ANSWERED_ELSEWHERE -> ANSWERED_ELSEWHERE
        else -> LOCAL_ERROR
    }

    /** 401 Unauthorized, 407 Proxy Authentication Required */
    fun isAuthFailure(sipResponseCode: Int) = sipResponseCode == 401 || sipResponseCode == 407

    /** 403 Forbidden, 404 Not Found, 484 Address Incomplete: the dialed address was refused */
    fun isDialingRejection(sipResponseCode: Int) = sipResponseCode == 403 || sipResponseCode == 404 || sipResponseCode == 484

    fun convertDisconnectReasonToDisconnectCause(disconnectReason: Int): DisconnectCause = DisconnectCause(
        when (disconnectReason) {
            LOCAL_ENDED -> DisconnectCause.LOCAL
            LOCAL_REJECTED -> DisconnectCause.REJECTED
            LOCAL_ERROR, REMOTE_ERROR -> DisconnectCause.ERROR
            LOCAL_BUSY, REMOTE_BUSY -> DisconnectCause.BUSY
            LOCAL_TIMEOUT -> DisconnectCause.MISSED
            REMOTE_ENDED, REMOTE_DECLINED -> DisconnectCause.REMOTE
            REMOTE_CANCELLED -> DisconnectCause.CANCELED
            ANSWERED_ELSEWHERE -> DisconnectCause.ANSWERED_ELSEWHERE
            TRANSFERRED -> DisconnectCause.OTHER
            else -> DisconnectCause.UNKNOWN
        }
    )
}

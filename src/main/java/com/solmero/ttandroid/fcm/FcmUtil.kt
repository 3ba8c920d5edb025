/*
 * Maps a push message type to a roster entry type: groups to the group entity, regular and
 * distribution-list messages to accounts, anything else to null.
 */
package com.solmero.ttandroid.fcm

object FcmUtil {
    fun getRosterEntryTypeByMsgType(fcmMsgType: String?): String? {
        return when (fcmMsgType) {
            FcmConstants.MSG_TYPE_GROUP -> {
                "solmero:entity:group"
            }
            FcmConstants.MSG_TYPE_REGULAR,
            FcmConstants.MSG_TYPE_DIST_LIST -> {
                "solmero:entity:account"
            }
            else -> null
        }
    }
}

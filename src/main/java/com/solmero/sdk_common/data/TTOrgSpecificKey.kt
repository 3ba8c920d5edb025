/*
 * Per-organization preference keys: the org id is appended to a fixed prefix with no separator.
 */
package com.solmero.sdk_common.data

sealed class TTOrgSpecificKey<T: Any?>(override val keyName: String): SharedDataKey {
    class SHOW_SYNC_CONTACTS(orgId: String): TTOrgSpecificKey<Boolean>("show_sync_contacts_key$orgId")
    class SHOW_PRIORITY_MESSAGE_BANNER_INBOX(orgId: String): TTOrgSpecificKey<Boolean>("show_priority_message_banner_inbox$orgId")
}

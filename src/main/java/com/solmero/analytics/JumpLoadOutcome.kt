/*
 * Outcomes of a search-result jump, each holding its analytics string.
 */
package com.solmero.analytics

enum class JumpLoadOutcome(val value: String) {
    FAIL("fail"),
    EXIT("exit"),
    MESSAGE_SUCCESS("messagesuccess"),
    CONVERSATION_SUCCESS("convsuccess")
}

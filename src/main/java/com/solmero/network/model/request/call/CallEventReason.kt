/*
 * Reasons a call event can give, serialized by their constant names.
 */
package com.solmero.network.model.request.call

/**
 * possible reasons for a call event.
 */
enum class CallEventReason {
    failed,
    ended,
    remote_ended,
    declined,
    answered,
    unanswered
}

/*
 * Times a jump from a search result to its target and reports it as one analytics event.
 * startTrackingJump arms the tracker and starts both clocks, and stopConversationTime freezes the
 * conversation duration. trackJumpEvents sends the event once and then resets all four fields. The
 * state lives in a process-wide singleton, so a new start overwrites an unfinished jump.
 */
package com.solmero.analytics

object SearchResultJumpTracker {

    private var jumpStartTime: Long = 0L
    private var tracking: Boolean = false
    private var conversationStartTime: Long = 0L
    private var conversationDuration: Long = 0L

    /**
     * Caps reported times. For example, 45,000 ms becomes the string "30,000+", while 1,200 ms
     * stays the number 1200.
     */
    private fun formatLoadTime(time: Long) = if (time >= 30_000L) "30,000+" else time

    /**
     * Start timing a jump to a search result.
     */
    fun startTrackingJump() {
        jumpStartTime = System.currentTimeMillis()
        conversationStartTime = System.currentTimeMillis()
        tracking = true
    }

    fun stopConversationTime() {
        // If this is never called before the report, ConversationLoadTime is sent as 0.
        conversationDuration = System.currentTimeMillis() - conversationStartTime
    }

    /**
     * Send the jump-to-result analytics event if a jump is being tracked, then reset the timers.
     */
    fun trackJumpEvents(jumpLoadOutcome: JumpLoadOutcome, isKeywordSearchResult: Boolean = false) {
        // Without a prior start nothing is sent, so a second call after a report does nothing.
        if (!tracking) return

        val trackingData = mutableMapOf<String, Any>()
        trackingData["JumpLoadOutcome"] = jumpLoadOutcome.value
        val messageLoadTime = System.currentTimeMillis() - jumpStartTime
        if (isKeywordSearchResult) {
            when (jumpLoadOutcome) {
                JumpLoadOutcome.MESSAGE_SUCCESS,
                JumpLoadOutcome.EXIT -> {
                    trackingData["MessageLoadTime"] =
                        formatLoadTime(messageLoadTime)
                }
                else -> {}
            }

        }
        // Success outcomes always get a conversation time. FAIL and EXIT get one only for keyword
        // search results.
        if ((jumpLoadOutcome != JumpLoadOutcome.FAIL && jumpLoadOutcome != JumpLoadOutcome.EXIT) ||
            isKeywordSearchResult) {
            trackingData["ConversationLoadTime"] =
                formatLoadTime(time = conversationDuration)
        }
        Analytics.track("CCP Android | Inbox | Search - Jump to Result", trackingData)
        tracking = false
        jumpStartTime = 0L
        conversationStartTime = 0L
        conversationDuration = 0
    }
}

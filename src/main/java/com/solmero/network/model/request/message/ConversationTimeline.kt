/*
 * Groups two enums under one object; each constant's name() returns exactly its lowercase,
 * underscored spelling.
 */
package com.solmero.network.model.request.message

object ConversationTimeline {

    enum class Direction {
        lower,
        higher,
    }

    enum class AnchorPoint {
        conversation_end,
        first_unread_item,
        continuation,
    }
}

/*
 * Turns a server-sent reaction payload into a local reaction row change and a published
 * ReactionEvent. Event mirrors the JSON shape under both Moshi and kotlinx.serialization names.
 * handleEvent builds the ReactionEvent and looks up the stored message to get its roster ids. It
 * then inserts or deletes the row, flushes the batch, and only then queues the event.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.db.room.entity.Reaction
import com.solmero.ttandroid.pubsub.event.ReactionEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

object ReactionHandler: EventConverter<ReactionHandler.Event> {

    @JsonClass(generateAdapter = true)
    @Serializable
    data class Event(
        @Json(name = "reaction") val reaction: Reaction
    ) {
        @JsonClass(generateAdapter = true)
        @Serializable
        data class Reaction(
            @Json(name = "message_id")
            @SerialName("message_id")
            val messageId: String,
            @Json(name = "user_id")
            @SerialName("user_id")
            val userId: String,
            @Json(name = "emoji_unicode")
            @SerialName("emoji_unicode")
            val emojiUnicode: String,
            @Json(name = "reaction_type")
            @SerialName("reaction_type")
            val reactionType: Type
        )

        /**
         * Only ADDED sets isAdded; every other value, here REMOVED, takes the delete path.
         */
        enum class Type {
            ADDED, REMOVED
        }
    }

    fun handleEvent(
        batchHelper: BatchUpdateHelper,
        event: Event
    ): Boolean {
        val reaction = with(event.reaction) {
            ReactionEvent(
                isAdded = reactionType == Event.Type.ADDED,
                emoji = emojiUnicode,
                userId = userId,
                messageId = messageId

            )
        }
        // A reaction whose message is not stored locally is dropped: nothing is written or queued
        // and the method returns false. The message supplies rosterId and rosterOrgId, which the
        // payload lacks.
        batchHelper.messageDao.getMessage(event.reaction.messageId)?.toMessage()?.let { message ->
            try {
                when (reaction.isAdded) {
                    // The timestamp is the device clock when the event arrives, not a server time.
                    true -> batchHelper.reactionDao.insert(
                        Reaction(
                            messageId = reaction.messageId,
                            rosterId = message.rosterId,
                            rosterOrgId = message.rosterOrgId,
                            emoji = reaction.emoji,
                            userId = reaction.userId,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                    // Deletion matches on message, emoji and user together, so removing one emoji
                    // leaves the user's other reactions on the message.
                    false -> batchHelper.reactionDao.deleteReaction(
                        messageId = reaction.messageId,
                        emoji = reaction.emoji,
                        userId = reaction.userId
                    )
                }
            } catch (e: Exception) {
                // On failure the batch is marked errored and the exception is rethrown, so
                // addEvent is skipped; finally flushes the batch on both the success and failure
                // paths.
                Timber.e(e, "Error in batch body")
                batchHelper.onErrorOccurred()
                throw e
            } finally {
                batchHelper.flushBatch()
            }
            // The event is queued only after the write succeeded and the batch was flushed.
            batchHelper.addEvent(reaction)
            return true
        }
        return false
    }
}

/*
 * Each collection of the flow first asks the reaction DAO which users reacted to this message with
 * this emoji. It then forwards every emission of the participants flow built from those ids and
 * the reaction's org.
 */
package com.solmero.conversation.composables

import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.ttandroid.db.room.entity.Reaction

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the participants who reacted to the message with the reaction's emoji.
internal fun ReactionUsersFlow(model: ConversationViewModel, reaction: Reaction) = flow {
    val dao = model.login.databaseHelper.roomDatabase.reactionDao()
    val userIds = dao.getUserIdsForReaction(reaction.messageId, reaction.emoji)
    emitAll(LoadEntityUtils.getParticipantsFlow(model.login.userManager, userIds, reaction.orgId, model.login.eventsManager))
}

/*
 * Recomputes the displayed remote party whenever the entity map, caller id or other-call info
 * changes, and writes the result into the session's otherEntity state. With a second call, a
 * combined entity is synthesized from both remote usernames. Otherwise the entity is looked up by
 * caller id.
 */
package com.solmero.voip.presenter

import com.solmero.pbx.SipUtils
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.utils.ui.R as UI_R
import com.solmero.voip.VoipCallInfo

/**
 * Maps an entity update into [SipCallSession]'s `otherEntity`. When there is another call,
 * the entity name is built from both sides' usernames separated by localized "and";
 * otherwise the entity for the given id is used.
 */
internal class OtherEntityUpdater(
    private val session: SipCallSession,
) : suspend (Map<Long?, PBXCallEntity>, Long?, VoipCallInfo?, String?) -> Unit {
    override suspend fun invoke(
        entities: Map<Long?, PBXCallEntity>,
        callerId: Long?,
        otherCallInfo: VoipCallInfo?,
        callerSipAddress: String?,
    ) {
        SipUtils.getUsernameFromSipAddress(session.remoteSip)

        SipUtils.getUsernameFromSipAddress(session.callInfo.callerId)
        // The set removes duplicates and filterNotNull drops missing usernames. For example,
        // "alice" and "bob" become "alice" + concat_and + "bob", while two identical usernames
        // yield just one name.
        var entityName = if (otherCallInfo != null) {
            val callers = setOf(
                SipUtils.getUsernameFromSipAddress(session.remoteSip),
                SipUtils.getUsernameFromSipAddress(otherCallInfo.remoteSip),
            ).filterNotNull().joinToString(session.context.getString(UI_R.string.concat_and))

            // The number comes from the caller's entity, or is an empty string when no entity
            // exists for callerId.
            PBXCallEntity(callers, entities[callerId]?.number ?: "")
        } else {
            // Null when the map has no entry for callerId, which clears otherEntity.
            entities[callerId]
        }

        session.otherEntity.value = entityName
    }
}

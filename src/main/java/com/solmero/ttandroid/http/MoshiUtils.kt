/*
 * Builds the shared Moshi configuration by registering every custom adapter the HTTP layer needs
 * on a new builder, so callers can add more adapters before calling build. Each call returns a
 * separate builder, and Moshi gives adapters added earlier priority over later ones when more than
 * one matches a type. Presence uses an enum adapter whose unknown fallback is null, so an
 * unrecognised presence value decodes to null instead of throwing.
 */
package com.solmero.ttandroid.http

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.solmero.ttandroid.call.payload.CallStatePayload
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.http.models.adapter.BooleanStringAdapter
import com.solmero.ttandroid.http.models.adapter.GroupAdapter
import com.solmero.ttandroid.http.models.adapter.JSONArrayAdapter
import com.solmero.ttandroid.http.models.adapter.JSONObjectAdapter
import com.solmero.ttandroid.http.models.adapter.ParticipantAdapter
import com.solmero.ttandroid.http.models.adapter.RoleAdapter
import com.solmero.ttandroid.http.models.adapter.ShiftDateAdapter
import com.solmero.ttandroid.http.models.adapter.VoipDateAdapter
import com.solmero.ttandroid.http.models.request.message.UpdateMessageStatusRequest
import com.solmero.ttandroid.user.Presence

object MoshiUtils {

    fun getBaseMoshiBuilder(): Moshi.Builder = Moshi.Builder()
        .add(UpdateMessageStatusRequest.Adapter())
        .add(CallStatePayload.polymorphicAdapter)
        .add(ShiftDateAdapter())
        .add(VoipDateAdapter())
        .add(CallLogEntry.JsonAdapter())
        .add(BooleanStringAdapter())
        .add(GroupAdapter())
        .add(RoleAdapter())
        .add(ParticipantAdapter())
        .add(
            Presence::class.java,
            EnumJsonAdapter.create(Presence::class.java)
                .withUnknownFallback(null),
        )
        .add(JSONArrayAdapter)
        .add(JSONObjectAdapter)
}

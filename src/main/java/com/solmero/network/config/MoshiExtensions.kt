/*
 * Registers the network layer's custom Moshi adapters on a builder in one chained call. Every
 * Moshi built from that builder then decodes the same enums, dates, JSON tree types, lists and
 * polymorphic call-state payloads.
 */
package com.solmero.network.config

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.solmero.network.model.adapter.BooleanStringAdapter
import com.solmero.network.model.adapter.JSONArrayAdapter
import com.solmero.network.model.adapter.JSONObjectAdapter
import com.solmero.network.model.adapter.KotlinxJsonArrayAdapter
import com.solmero.network.model.adapter.KotlinxJsonElementAdapter
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.network.model.adapter.ListOrEmptyFactory
import com.solmero.network.model.adapter.MessageDateAdapter
import com.solmero.network.model.adapter.MessageDateOrNullAdapter
import com.solmero.network.model.adapter.ShiftDateAdapter
import com.solmero.network.model.adapter.StringArrayAdapter
import com.solmero.network.model.adapter.VoipDateAdapter
import com.solmero.network.model.request.metrics.MetricsRequest
import com.solmero.network.model.response.misc.Presence
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.network.model.voip.CallStatePayload

/**
 * The extension lives inside an object, so callers must bring it into scope, for example by
 * importing MoshiExtensions.addNetworkAdapters or by calling it inside with(MoshiExtensions).
 */
object MoshiExtensions {
    /**
     * Moshi checks added adapters in registration order, before its built-in ones, so an earlier
     * entry wins when two can handle a type. Both enum adapters use withUnknownFallback(null), so
     * an unmatched string decodes to null instead of throwing. Status is also wrapped in nullSafe,
     * so a JSON null reads as null.
     */
    fun Moshi.Builder.addNetworkAdapters(): Moshi.Builder =
        add(Presence::class.java, EnumJsonAdapter.create(Presence::class.java).withUnknownFallback(null))
            .add(MetricsRequest.createAdapter())
            .add(JSONArrayAdapter)
            .add(JSONObjectAdapter)
            .add(KotlinxJsonObjectAdapter)
            .add(KotlinxJsonArrayAdapter)
            .add(KotlinxJsonElementAdapter)
            .add(MessageDateAdapter)
            .add(MessageDateOrNullAdapter)
            .add(ShiftDateAdapter())
            .add(VoipDateAdapter())
            .add(ListOrEmptyFactory)
            .add(StringArrayAdapter())
            .add(BooleanStringAdapter())
            .add(PatientContext.Status::class.java, EnumJsonAdapter.create(PatientContext.Status::class.java).withUnknownFallback(null).nullSafe())
            .add(CallStatePayload.polymorphicAdapter)
}

/*
 * Models an escalation policy as an immutable tree: a target id with a duration and an
 * always-escalate flag, plus an ordered list of path steps, each holding a duration and its
 * targets, with each property bound to a JSON key through Moshi `@Json` annotations. The companion
 * converts between `org.json` `JSONObject` and this model. It asks a Moshi instance for the
 * `EscalationPolicy` adapter and hands the work to `JsonAdapterExtensions`. Unless a caller passes
 * its own Moshi, the one held by `TT.getInstance().httpManager` is looked up on each call.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.adapter.JsonAdapterExtensions
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * All four properties are non-null, so a JSON object must supply every key with a non-null value
 * or reading fails.
 */
@JsonClass(generateAdapter = true)
open class EscalationPolicy(
    @Json(name = "target") val targetId: String,
    @Json(name = "target_duration") val targetDuration: Int,
    @Json(name = "always_escalate") val alwaysEscalate: Boolean,
    @Json(name = "escalation_path") val escalationPath: List<PathStep>
) {

    @JsonClass(generateAdapter = true)
    class PathStep(
            @Json(name = "duration") val duration: Int,
            @Json(name = "targets") val targets: List<Target>
    ) {

        /**
         * The JSON key "token" is read into `id`, so renaming the property leaves the wire format
         * unchanged.
         */
        @JsonClass(generateAdapter = true)
        class Target(
                @Json(name = "type") val type: String,
                @Json(name = "token") val id: String,
                @Json(name = "display_name") val displayName: String) {
            companion object {
                const val TYPE_ROLE = "role"
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject, moshi: Moshi = TT.getInstance().httpManager.moshi): EscalationPolicy {
            val jsonAdapter: JsonAdapter<EscalationPolicy> = moshi.adapter(EscalationPolicy::class.java)
            return with(JsonAdapterExtensions) { jsonAdapter.fromJsonObject(jsonObject) }!!
        }

        @JvmStatic
        @JvmOverloads
        @Throws(JSONException::class)
        internal fun toJson(policy: EscalationPolicy, moshi: Moshi = TT.getInstance().httpManager.moshi): JSONObject {
            val jsonAdapter: JsonAdapter<EscalationPolicy> = moshi.adapter(EscalationPolicy::class.java)
            return with(JsonAdapterExtensions) { jsonAdapter.toJsonObject(policy) }
        }
    }
}

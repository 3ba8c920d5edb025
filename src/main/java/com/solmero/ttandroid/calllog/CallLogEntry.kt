/*
 * Turns one call-log record, which Moshi supplies as a map, into an immutable CallLogEntry.
 * JsonAdapter wraps the map in a JSONObject and passes it to the shared Parser. The Parser reads
 * the top-level fields, then the target, optional proxy target, caller and optional proxy caller,
 * then the nested call details. Each party is a wrapper object whose inner entity is turned into a
 * concrete entity class according to its type string. A missing required key, or an unrecognised
 * type or enum name, makes parsing throw instead of skipping the record.
 */
package com.solmero.ttandroid.calllog

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.entity.BaseEntity
import org.json.JSONObject

class CallLogEntry(
    val callLogId: String,
    val orgId: String,
    val type: Type,
    val timestamp: Long,
    val target: BaseEntity,
    val proxyTarget: Role?,
    val caller: BaseEntity,
    val proxyCaller: Role?,
    val isVideo: Boolean,
    val duration: Int,
    val direction: Direction?,
) {
    /**
     * Constant names are spelled exactly like the JSON type strings because the parser maps them
     * with valueOf, so renaming a constant breaks parsing of that type.
     */
    enum class Type {
        answered_pbx_call,
        declined_pbx_call,
        missed_pbx_call,

        ended_voip_call,
        missed_voip_call,
        missed_proxy_call,

        answered_nurse_call,
        declined_nurse_call,
        missed_nurse_call,

        ;
    }

    /**
     * These are also looked up with valueOf, so JSON values must match these lowercase names
     * exactly.
     */
    enum class Direction { incoming, outgoing, }

    class JsonAdapter {
        @FromJson fun fromJson(jsonObject: Map<String, Any?>): CallLogEntry = PARSER.parse(JSONObject(jsonObject))
        /**
         * Entries can only be read; writing one through this adapter always throws.
         */
        @ToJson fun toJson(callLogEntry: CallLogEntry): Map<String, Any> = throw UnsupportedOperationException("Not supported")
    }

    private class Parser {
        fun parse(jo: JSONObject): CallLogEntry {
            val callLogId = jo.getString("id")
            val orgId = jo.getString("organization_id")
            val type = Type.valueOf(jo.getString("type"))
            val timestamp = Util.shiftTimeInMillis(jo.optString("timestamp"), 0L)



            val targetOuterJo: JSONObject = jo.getJSONObject("target")
            val targetJo: JSONObject = targetOuterJo.getJSONObject("entity")
            // The outer wrapper carries type and organization_id beside the entity. Copying them
            // into the inner object lets the dispatch below and the entity parsers see them. A key
            // that the wrapper lacks leaves the entity's own value in place.
            targetOuterJo.opt("type")?.let { t -> targetJo.put("type", t) }
            targetOuterJo.opt("organization_id")?.let { t -> targetJo.put("organization_id", t) }

            // Indexing with [] calls JSONObject.get, so an entity with no type at all throws a
            // JSONException. Here an account must be a plain user, and a role account is rejected.
            val target: BaseEntity = when(targetJo["type"]) {
                "solmero:entity:account" -> { if(Role.isRole(targetJo)) throw IllegalArgumentException("target can't be role: $targetOuterJo"); User.fromJson(targetJo) }
                "solmero:entity:group" -> Group.fromJson(targetJo)
                "solmero:entity:list" -> DistList.fromJson(targetJo)
                "solmero:entity:pbx" -> PBXCallEntity(targetJo)

                else -> throw IllegalArgumentException("Unknown target type: $targetOuterJo")
            }


            val proxyTargetOuterJo: JSONObject? = jo.optJSONObject("proxy_target")
            // A missing or non-object proxy_target yields null. When one is present, only a role
            // account is accepted, which is the reverse of the target rule.
            val proxyTarget: Role? = if(proxyTargetOuterJo == null) null else {

                val proxyTargetJo: JSONObject = proxyTargetOuterJo.getJSONObject("entity")
                proxyTargetOuterJo.opt("type")?.let { t -> proxyTargetJo.put("type", t) }
                proxyTargetOuterJo.opt("organization_id")?.let { t -> proxyTargetJo.put("organization_id", t) }

                when(proxyTargetJo["type"]) {
                    "solmero:entity:account" -> if(Role.isRole(proxyTargetJo)) Role.fromJson(proxyTargetJo) else throw IllegalArgumentException("Proxy target can't be user: $proxyTargetOuterJo")

                    else -> throw IllegalArgumentException("Unknown target type: $proxyTargetOuterJo")
                }


            }
            val callerOuterJo: JSONObject = jo.getJSONObject("caller")
            val callerJo: JSONObject = callerOuterJo.getJSONObject("entity")
            callerOuterJo.opt("type")?.let { t -> callerJo.put("type", t) }
            callerOuterJo.opt("organization_id")?.let { t -> callerJo.put("organization_id", t) }

            // Callers are narrower than targets: only users and PBX entities are allowed, with no
            // groups or lists.
            val caller: BaseEntity = when(callerJo["type"]) {
                "solmero:entity:account" -> { if(Role.isRole(callerJo)) throw IllegalArgumentException("caller can't be role: $callerOuterJo"); User.fromJson(callerJo) }
                "solmero:entity:pbx" -> PBXCallEntity(callerJo)

                else -> throw IllegalArgumentException("Unexpected caller type: $callerOuterJo")
            }


            val proxyCallerOuterJo: JSONObject? = jo.optJSONObject("proxy_caller")
            // Follows the same pattern as the proxy target: it is null when absent, and otherwise
            // it must be a role account.
            val proxyCaller: Role? = if(proxyCallerOuterJo == null) null else {

                val proxyCallerJo: JSONObject = proxyCallerOuterJo.getJSONObject("entity")
                proxyCallerOuterJo.opt("type")?.let { t -> proxyCallerJo.put("type", t) }
                proxyCallerOuterJo.opt("organization_id")?.let { t -> proxyCallerJo.put("organization_id", t) }

                when(proxyCallerJo["type"]) {
                    "solmero:entity:account" -> if(Role.isRole(proxyCallerJo)) Role.fromJson(proxyCallerJo) else throw IllegalArgumentException("Proxy caller can't be user: $proxyCallerOuterJo")

                    else -> throw IllegalArgumentException("Unknown target type: $proxyCallerOuterJo")
                }
            }
            // The call object is required. Inside it, is_video falls back to false and duration to
            // 0 when they are absent or not convertible.
            run {
                val jsonObject = jo.getJSONObject("call")
                val isVideo = jsonObject.optBoolean("is_video")
                val duration = jsonObject.optInt("duration")
                val direction: Direction?
                if (jsonObject.has("direction")) {
                    direction = Direction.valueOf(jsonObject.optString("direction"))
                } else {
                    direction = null
                }
                return CallLogEntry(callLogId, orgId, type, timestamp, target, proxyTarget, caller, proxyCaller,
                    isVideo, duration, direction);
            }

        }
    }

    private companion object {
        /**
         * Parser keeps no state, so one instance serves every parse.
         */
        private val PARSER = Parser()
    }
}

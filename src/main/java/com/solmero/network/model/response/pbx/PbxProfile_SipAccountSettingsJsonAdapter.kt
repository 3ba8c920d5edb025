/*
 * Converts SIP account settings between JSON objects and PbxProfile.SipAccountSettings using
 * Moshi. fromJson matches each key against a fixed option list and hands its value to a shared
 * String or Int adapter. It also keeps a bitmask of which of the three properties with constructor
 * defaults were present. When all three appear, it calls the plain constructor; otherwise it calls
 * a cached reflective constructor that takes the mask, so omitted properties get their defaults.
 * toJson writes all seven properties in a fixed order, using auth_username and sipTransportType as
 * the JSON names for authUsername and transportType.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PbxProfile_SipAccountSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PbxProfile.SipAccountSettings>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password",
            "auth_username", "domain", "displayName", "username", "sipTransportType",
            "outboundProxy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "password")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "transportType")

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing here
     * only repeat the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<PbxProfile.SipAccountSettings>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PbxProfile.SipAccountSettings")
            append(')')
        }

    override fun fromJson(reader: JsonReader): PbxProfile.SipAccountSettings {
        var password: String? = null
        var authUsername: String? = null
        var domain: String? = null
        var displayName: String? = null
        var username: String? = null
        // Starts at 0 rather than null, so it is non-null even when sipTransportType is absent;
        // the constructor then ignores it because its mask bit stays set.
        var transportType: Int? = 0
        var outboundProxy: String? = null

        reader.beginObject()
        // All bits set means every defaulted property is still missing; reading displayName,
        // sipTransportType or outboundProxy clears bit 3, 5 or 6, matching their parameter
        // positions.
        var mask = -1
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once here, while an absent key is only reported
                // after endObject as a missing property.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                1 -> authUsername = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authUsername", "auth_username", reader)
                2 -> domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                3 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                5 -> {
                    transportType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportType", "sipTransportType", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    outboundProxy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outboundProxy", "outboundProxy", reader)
                    mask = mask and 0xffffffbf.toInt()
                }

            }
        }
        reader.endObject()
        // 0xffffff97 is -1 with bits 3, 5 and 6 (0x08 + 0x20 + 0x40 = 0x68) cleared, so this
        // branch runs only when all three defaulted keys were read. For example, JSON without
        // outboundProxy leaves the mask at 0xffffffd7 and takes the reflective path.
        if (mask == 0xffffff97.toInt()) {
            return PbxProfile.SipAccountSettings(
                    password ?: throw Util.missingProperty("password", "password", reader),
                    authUsername ?: throw Util.missingProperty("authUsername", "auth_username", reader),
                    domain ?: throw Util.missingProperty("domain", "domain", reader), displayName as
                    String,
                    username ?: throw Util.missingProperty("username", "username", reader),
                    transportType as Int, outboundProxy as String
            )
        } else {
            // Finds the constructor that takes the seven values, an Int mask and Moshi's marker,
            // and caches it after first use. Set mask bits make it use the default for that
            // parameter, so displayName or outboundProxy may be passed as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PbxProfile.SipAccountSettings> =
                    cachedConstructor ?: PbxProfile.SipAccountSettings::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            var result = localConstructor.newInstance(
                    password ?: throw Util.missingProperty("password", "password", reader),
                    authUsername ?: throw Util.missingProperty("authUsername", "auth_username", reader),
                    domain ?: throw Util.missingProperty("domain", "domain", reader), displayName,
                    username ?: throw Util.missingProperty("username", "username", reader), transportType,
                    outboundProxy, mask, null)
            return result
        }
    }

    /**
     * Every property is written, including ones that came from defaults, so output always carries
     * all seven keys.
     */
    override fun toJson(writer: JsonWriter, value: PbxProfile.SipAccountSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("auth_username")
        stringAdapter.toJson(writer, value.authUsername)
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("sipTransportType")
        intAdapter.toJson(writer, value.transportType)
        writer.name("outboundProxy")
        stringAdapter.toJson(writer, value.outboundProxy)
        writer.endObject()
    }
}

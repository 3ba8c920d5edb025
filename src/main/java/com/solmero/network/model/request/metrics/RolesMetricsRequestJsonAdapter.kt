/*
 * Converts RolesMetricsRequest objects to and from JSON objects with Moshi. The constructor
 * resolves one delegate adapter for each value type. fromJson matches each name against a fixed
 * options table, stores the value in a local, and tracks in a bitmask which defaulted parameters
 * were seen. It then builds the object through the plain constructor, or through a reflective
 * defaults constructor that is looked up once and cached. toJson writes all sixteen fields back in
 * a fixed order, using the same key names.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved once, when this adapter is built from the given Moshi
 * instance, and are then reused for every read and write.
 */
public class RolesMetricsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RolesMetricsRequest>() {
    /**
     * Each name's position in this table is the index that selectName returns, so the when
     * branches 0 to 15 in fromJson depend on this exact order. Index 8 is the JSON key "ts", which
     * fills timeStamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalOptInTimeInMs", "roleId",
            "totalMessages", "totalConversations", "sessionId", "condensedReplays", "correlationId",
            "organizationId", "ts", "currentUserId", "resource", "version", "product", "level",
            "representativeOrgId", "apiEnv")

    /**
     * The trailing string in each adapter lookup names the property used in Moshi's error
     * messages; the adapter itself is then shared by every field of the same type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "totalOptInTimeInMs")

    /**
     * This one string adapter serves every non-null String field, and each read is followed by an
     * explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "roleId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalMessages")

    /**
     * The boxed Boolean type is used so that a JSON null can be kept: condensedReplays has no null
     * check on read.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "condensedReplays")

    private val productAdapter: JsonAdapter<MetricsRequest.Product> =
            moshi.adapter(MetricsRequest.Product::class.java, emptySet(), "product")

    private val levelAdapter: JsonAdapter<MetricsRequest.Level> =
            moshi.adapter(MetricsRequest.Level::class.java, emptySet(), "level")

    /**
     * This adapter is separate from stringAdapter because it is typed as nullable, and
     * representativeOrgId is the only String field allowed to be null.
     */
    private val representativeOrgIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "representativeOrgId")

    @Volatile
    private var cachedConstructor: Constructor<RolesMetricsRequest>? = null

    /**
     * The capacity of 41 is exactly the output length: "GeneratedJsonAdapter(" is 21 characters,
     * "RolesMetricsRequest" is 19, and ")" is 1.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RolesMetricsRequest").append(')')
    }

    /**
     * Every field starts as null, meaning not yet seen. If a name appears more than once, the
     * later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): RolesMetricsRequest {
        var totalOptInTimeInMs: Long? = null
        var roleId: String? = null
        var totalMessages: Int? = null
        var totalConversations: Int? = null
        var sessionId: String? = null
        var condensedReplays: Boolean? = null
        var correlationId: String? = null
        var organizationId: String? = null
        var timeStamp: String? = null
        var currentUserId: String? = null
        var resource: String? = null
        var version: String? = null
        var product: MetricsRequest.Product? = null
        var level: MetricsRequest.Level? = null
        var representativeOrgId: String? = null
        var apiEnv: String? = null
        // A cleared bit marks a parameter with a default value as present
        var mask: Int = -1
        // Input that is not a JSON object fails here, before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 when the name is
            // not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name, so the reader moves on to the next
                    // name and the unknown entry is ignored.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any required field throws unexpectedNull at once; the JSON
                    // key given in the error differs from the property name only for "ts".
                    totalOptInTimeInMs = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalOptInTimeInMs", "totalOptInTimeInMs", reader)
                }
                1 -> {
                    roleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
                            "roleId", reader)
                }
                2 -> {
                    totalMessages = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalMessages", "totalMessages", reader)
                }
                3 -> {
                    totalConversations = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalConversations", "totalConversations", reader)
                }
                4 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sessionId", "sessionId", reader)
                }
                5 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as null instead of falling back to the default.
                    condensedReplays = booleanAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    correlationId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("correlationId", "correlationId", reader)
                }
                7 -> {
                    organizationId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("organizationId", "organizationId", reader)
                }
                8 -> {
                    timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
                            "ts", reader)
                }
                9 -> {
                    currentUserId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentUserId", "currentUserId", reader)
                }
                10 -> {
                    resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
                            "resource", reader)
                }
                11 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
                12 -> {
                    product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
                            "product", reader)
                    // The bit is cleared only after the non-null check passes, so a cleared
                    // product bit always means product holds a value. The same holds for level
                    // below.
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                            "level", reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    // This field has no mask bit, so a missing key and a JSON null both leave it
                    // null.
                    representativeOrgId = representativeOrgIdAdapter.fromJson(reader)
                }
                15 -> {
                    apiEnv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEnv",
                            "apiEnv", reader)
                }
            }
        }
        // endObject consumes the closing brace; the checks for missing properties run only after
        // the whole object has been read.
        reader.endObject()
        // If all three defaulted fields were read, mask is -1 with bits 0x20, 0x1000 and 0x2000
        // cleared, which equals 0x3020.inv(). That case uses the plain constructor, where the
        // casts of product and level cannot fail. If, say, level is absent, bit 0x2000 stays set
        // and the else branch runs.
        if (mask == 0x00003020.inv()) {
            // Every parameter with a default value was present
            return RolesMetricsRequest(
                    totalOptInTimeInMs = totalOptInTimeInMs ?: throw
                            Util.missingProperty("totalOptInTimeInMs", "totalOptInTimeInMs", reader),
                    roleId = roleId ?: throw Util.missingProperty("roleId", "roleId", reader),
                    totalMessages = totalMessages ?: throw
                            Util.missingProperty("totalMessages", "totalMessages", reader),
                    totalConversations = totalConversations ?: throw
                            Util.missingProperty("totalConversations", "totalConversations", reader),
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    condensedReplays = condensedReplays,
                    correlationId = correlationId ?: throw
                            Util.missingProperty("correlationId", "correlationId", reader),
                    organizationId = organizationId ?: throw
                            Util.missingProperty("organizationId", "organizationId", reader),
                    timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
                    currentUserId = currentUserId ?: throw
                            Util.missingProperty("currentUserId", "currentUserId", reader),
                    resource = resource ?: throw Util.missingProperty("resource", "resource",
                            reader),
                    version = version ?: throw Util.missingProperty("version", "version", reader),
                    product = product as MetricsRequest.Product,
                    level = level as MetricsRequest.Level,
                    representativeOrgId = representativeOrgId,
                    apiEnv = apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RolesMetricsRequest> =
                    this.cachedConstructor ?: RolesMetricsRequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    MetricsRequest.Product::class.java, MetricsRequest.Level::class.java,
                    String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The argument list must match the declared parameter types in order: the sixteen
            // properties, then the Int mask, then the marker. Required fields still throw
            // missingProperty before the call. For each parameter whose bit is still set, the
            // constructor ignores the value passed, which may be null for product or level, and
            // uses the property's default.
            val result: RolesMetricsRequest = localConstructor.newInstance(
                    totalOptInTimeInMs ?: throw
                            Util.missingProperty("totalOptInTimeInMs", "totalOptInTimeInMs", reader),
                    roleId ?: throw Util.missingProperty("roleId", "roleId", reader),
                    totalMessages ?: throw Util.missingProperty("totalMessages", "totalMessages",
                            reader),
                    totalConversations ?: throw
                            Util.missingProperty("totalConversations", "totalConversations", reader),
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    condensedReplays,
                    correlationId ?: throw Util.missingProperty("correlationId", "correlationId",
                            reader),
                    organizationId ?: throw Util.missingProperty("organizationId", "organizationId",
                            reader),
                    timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
                    currentUserId ?: throw Util.missingProperty("currentUserId", "currentUserId",
                            reader),
                    resource ?: throw Util.missingProperty("resource", "resource", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    product,
                    level,
                    representativeOrgId,
                    apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
            // The object is returned only after all sixteen arguments have passed their checks,
            // and that happens in the constructor call above.
            return result
        }
    }

    /**
     * Only a non-null request can be written. A null value throws, and the message says to wrap
     * this adapter with nullSafe() to write nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: RolesMetricsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table, so any output of this
        // method can be read back by fromJson.
        writer.beginObject()
        writer.name("totalOptInTimeInMs")
        longAdapter.toJson(writer, value_.totalOptInTimeInMs)
        writer.name("roleId")
        stringAdapter.toJson(writer, value_.roleId)
        writer.name("totalMessages")
        intAdapter.toJson(writer, value_.totalMessages)
        writer.name("totalConversations")
        intAdapter.toJson(writer, value_.totalConversations)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("condensedReplays")
        // condensedReplays and representativeOrgId may be null here; they go through the adapters
        // typed as nullable, not through the null-checked string path.
        booleanAdapter.toJson(writer, value_.condensedReplays)
        writer.name("correlationId")
        stringAdapter.toJson(writer, value_.correlationId)
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        // The key "ts" is written for timeStamp so that fromJson maps it back through index 8.
        writer.name("ts")
        stringAdapter.toJson(writer, value_.timeStamp)
        writer.name("currentUserId")
        stringAdapter.toJson(writer, value_.currentUserId)
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("level")
        levelAdapter.toJson(writer, value_.level)
        writer.name("representativeOrgId")
        representativeOrgIdAdapter.toJson(writer, value_.representativeOrgId)
        writer.name("apiEnv")
        stringAdapter.toJson(writer, value_.apiEnv)
        // endObject closes the object opened above, and it must pair with the beginObject call.
        writer.endObject()
    }
}

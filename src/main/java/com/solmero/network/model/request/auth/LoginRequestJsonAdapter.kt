/*
 * Converts LoginRequest objects to and from JSON with Moshi, mapping snake_case keys such as
 * user_id or want_lazy_load onto its properties. fromJson reads keys in any order into local
 * nullable slots, handing each value to a sub-adapter built once in the constructor, then checks
 * for missing required values and builds the object. When product is absent it uses LoginRequest's
 * default-argument constructor, which it looks up reflectively once and caches in constructorRef.
 * toJson writes the same nine keys in a fixed order.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.request.misc.UpdateResourceMetadataRequest
import java.lang.reflect.Constructor

class LoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRequest>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns, so these positions and
     * the when branches in fromJson must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "password", "device_id",
        "push_routing", "version", "metadata", "product", "logged_in_users",
        "want_lazy_load")

    /**
     * One String adapter serves all six string-valued keys: user_id, password, device_id,
     * push_routing, version and product.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "accountId")

    private val resourceMetadataAdapter: JsonAdapter<UpdateResourceMetadataRequest> =
        moshi.adapter(UpdateResourceMetadataRequest::class.java, emptySet(),
            "resourceMetadata")

    /**
     * Declared nullable, so a JSON null for logged_in_users is stored as null, while a null under
     * any other key throws.
     */
    private val loggedInUserIdsAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
            emptySet(), "loggedInUserIds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "wantLazyLoad")

    @Volatile
    private var constructorRef: Constructor<LoginRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
    }

    /**
     * Throws through Util when a required key is missing or when any key except logged_in_users
     * holds null. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): LoginRequest {
        var accountId: String? = null
        var password: String? = null
        var deviceId: String? = null
        var pushRouting: String? = null
        var appVersion: String? = null
        var resourceMetadata: UpdateResourceMetadataRequest? = null
        var productId: String? = null
        var loggedInUserIds: Set<String>? = null
        var wantLazyLoad: Boolean? = null
        // Holds one bit per constructor parameter, and a set bit means that parameter takes its
        // default. Starting at -1 sets every bit, and only the product bit is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accountId", "user_id", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("password", "password",
                                reader)
                }
                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceId", "device_id",
                                reader)
                }
                3 -> {
                    pushRouting = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pushRouting",
                                "push_routing", reader)
                }
                4 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appVersion", "version", reader)
                }
                5 -> {
                    resourceMetadata = resourceMetadataAdapter.fromJson(reader)
                        ?: throw
                        Util.unexpectedNull("resourceMetadata", "metadata",
                            reader)
                }
                // Clearing bit 6 records that product, the seventh parameter, was supplied, so its
                // default is not applied. 0xffffffbf is -1 with 0x40 removed.
                6 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productId", "product",
                                reader)
                    // Null-checks are deliberately ordered to match properties' declaration order.
                    // $mask is inverted.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    loggedInUserIds = loggedInUserIdsAdapter.fromJson(reader)
                }
                8 -> {
                    wantLazyLoad = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("wantLazyLoad",
                                "want_lazy_load", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffffbf only when product was read. Then every value is at hand, the
        // plain constructor applies, and productId is known to be non-null.
        if (mask0 == 0xffffffbf.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LoginRequest(
                accountId = accountId ?: throw Util.missingProperty("accountId",
                    "user_id", reader),
                password = password ?: throw Util.missingProperty("password",
                    "password", reader),
                deviceId = deviceId ?: throw Util.missingProperty("deviceId",
                    "device_id", reader),
                pushRouting = pushRouting ?: throw
                        Util.missingProperty("pushRouting", "push_routing", reader),
                appVersion = appVersion ?: throw Util.missingProperty("appVersion",
                    "version", reader),
                resourceMetadata = resourceMetadata ?: throw
                        Util.missingProperty("resourceMetadata", "metadata", reader),
                productId = productId as String,
                loggedInUserIds = loggedInUserIds,
                wantLazyLoad = wantLazyLoad ?: throw
                        Util.missingProperty("wantLazyLoad", "want_lazy_load", reader)
            )
        } else {
            // Otherwise product needs its default. This constructor takes the nine values plus the
            // mask and a marker, and it fills in defaults for parameters whose bit is still set.
            val localConstructor: Constructor<LoginRequest> = this.constructorRef ?:
                LoginRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        UpdateResourceMetadataRequest::class.java,
                        String::class.java,
                        Set::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // productId is null here, and its still-set mask bit makes the constructor substitute
            // the default. The final null fills the marker parameter.
            return localConstructor.newInstance(
                accountId ?: throw Util.missingProperty("accountId",
                    "user_id", reader),
                password ?: throw Util.missingProperty("password",
                    "password", reader),
                deviceId ?: throw Util.missingProperty("deviceId",
                    "device_id", reader),
                pushRouting ?: throw Util.missingProperty("pushRouting",
                    "push_routing", reader),
                appVersion ?: throw Util.missingProperty("appVersion",
                    "version", reader),
                resourceMetadata ?: throw Util.missingProperty("resourceMetadata",
                    "metadata", reader),
                productId,
                loggedInUserIds,
                wantLazyLoad ?: throw
                Util.missingProperty("wantLazyLoad", "want_lazy_load", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all nine keys every time. A null logged_in_users set is passed to its adapter as null
     * rather than the key being left out.
     */
    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("push_routing")
        stringAdapter.toJson(writer, value.pushRouting)
        writer.name("version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("metadata")
        resourceMetadataAdapter.toJson(writer, value.resourceMetadata)
        writer.name("product")
        stringAdapter.toJson(writer, value.productId)
        writer.name("logged_in_users")
        loggedInUserIdsAdapter.toJson(writer, value.loggedInUserIds)
        writer.name("want_lazy_load")
        booleanAdapter.toJson(writer, value.wantLazyLoad)
        writer.endObject()
    }
}

/*
 * Moshi adapter for InviteRequest that maps four snake_case keys to constructor parameters, using
 * one shared String adapter for all of them. Because deliveryMethod has a default, fromJson keeps
 * a bit mask that records whether that key was read. If it was read, the primary constructor is
 * called directly. If not, the Kotlin synthetic default constructor is found by reflection,
 * cached, and called with the mask so that the default value applies.
 */
package com.solmero.ttandroid.http.models.request.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InviteRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("organization_id",
        "delivery_method", "email_or_phone", "display_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "orgId")

    /**
     * Volatile, so a constructor cached by one thread is seen by others. Two threads racing here
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InviteRequest>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InviteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteRequest {
        var orgId: String? = null
        var deliveryMethod: String? = null
        var emailOrPhone: String? = null
        var displayName: String? = null
        // All bits start set. Bit 1 (value 2) stands for deliveryMethod, the second parameter, and
        // is cleared once that key is read, meaning the value was supplied and is not defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orgId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orgId", "organization_id", reader)
                1 -> {
                    deliveryMethod = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("deliveryMethod", "delivery_method",
                            reader)
                    // -1 and not 2 gives -3.
                    mask0 = mask0 and (2.inv())
                }
                2 -> emailOrPhone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailOrPhone", "email_or_phone", reader)
                3 -> displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means only bit 1 was cleared, so delivery_method was present. It was read as
        // non-null, so the !! below cannot fail.
        if (mask0 == (-3)) {
            return InviteRequest(
                    orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
                    deliveryMethod = deliveryMethod!!,
                    emailOrPhone = emailOrPhone ?: throw Util.missingProperty("emailOrPhone",
                        "email_or_phone", reader),
                    displayName = displayName ?: throw Util.missingProperty("displayName",
                        "display_name", reader)
            )
        } else {
            // The synthetic constructor takes the four values, then the int mask and a marker
            // parameter. A set bit makes it ignore that argument and use the default, so a null
            // deliveryMethod is allowed here.
            val localConstructor: Constructor<InviteRequest> = this.constructorRef ?:
                InviteRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it}
            // For example, with delivery_method absent, mask0 stays -1, bit 1 is still set, and
            // the new object gets "email". A missing required key still throws missingProperty
            // before the call.
            return localConstructor.newInstance(orgId ?: throw Util.missingProperty("orgId",
                    "organization_id", reader), deliveryMethod,
                    emailOrPhone ?: throw Util.missingProperty("emailOrPhone", "email_or_phone",
                        reader), displayName ?: throw Util.missingProperty("displayName",
                            "display_name", reader), mask0,
                    null) 
        }
    }

    /**
     * delivery_method is always written, the default included, so reading this output back takes
     * the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: InviteRequest?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("delivery_method")
        stringAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("email_or_phone")
        stringAdapter.toJson(writer, value_.emailOrPhone)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}

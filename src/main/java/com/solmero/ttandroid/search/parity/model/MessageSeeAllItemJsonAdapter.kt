/*
 * Moshi adapter that converts MessageSeeAllItem to and from JSON. fromJson reads each field into a
 * local and marks in a bit mask which defaulted fields appeared. It then calls either the primary
 * constructor or a reflected defaults constructor that receives the mask. toJson writes every
 * property under its JSON name in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageSeeAllItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageSeeAllItem>() {
    /**
     * The order of these names sets the index that selectName returns, so the when branches below
     * depend on conversation_id through entity staying at 0 to 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversation_id",
            "organization_id", "conversation_metadata", "type", "entity")

    /**
     * One nullable String adapter is shared by conversation_id, organization_id and type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "conversationId")

    private val nullableConversationMetadataAdapter:
            JsonAdapter<ConversationMetadata?> = moshi.adapter(ConversationMetadata::class.java,
            emptySet(), "conversationMetadata")

    private val entityAdapter: JsonAdapter<NetworkSearchMessage> = moshi.adapter(NetworkSearchMessage::class.java,
            emptySet(), "entity")

    /**
     * The defaults constructor is looked up by reflection once and reused by later parses;
     * volatile makes a lookup done on one thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MessageSeeAllItem>? = null

    override fun fromJson(reader: JsonReader): MessageSeeAllItem {
        // Starts with all bits set. Bits 0 to 3 stand for the four defaulted properties, and each
        // is cleared when its name is read, even if the value is null.
        var localMask = -1
        var conversationId: String? = null

        var organizationId: String? = null

        var conversationMetadata: ConversationMetadata? = null

        var type: String? = null

        var entity: NetworkSearchMessage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    conversationId = this.stringAdapter.fromJson(reader)

                    // Null-value bits mask is inverted
                    localMask = localMask and 1.inv()

                }
                1 -> {
                    organizationId = this.stringAdapter.fromJson(reader)

                    // Null-value bits mask is inverted
                    localMask = localMask and 2.inv()

                }
                2 -> {
                    conversationMetadata = this.nullableConversationMetadataAdapter.fromJson(reader)

                    // Null-value bits mask is inverted
                    localMask = localMask and 4.inv()

                }
                3 -> {
                    type = this.stringAdapter.fromJson(reader)

                    // Null-value bits mask is inverted
                    localMask = localMask and 8.inv()

                }
                // entity has no default, so a JSON null fails here and the mask is never touched.
                4 -> entity = this.entityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("entity", "entity", reader)
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every defaulted name appeared and no
        // defaults are needed; an absent entity throws missingProperty in either branch.
        if (localMask == -16) {
            return MessageSeeAllItem(
                conversationId,
                organizationId,
                conversationMetadata,
                type,
                entity ?: throw Util.missingProperty("entity", "entity", reader)
            )
        } else {
            // Reached when some defaulted name was absent. For example, only conversation_id and
            // entity gives mask -2, leaving bits 1 to 3 set, so the constructor fills
            // organizationId, conversationMetadata and type with their defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor = MessageSeeAllItem::class.java.getDeclaredConstructor(String::
        class.java, String::class.java, ConversationMetadata::class.java, String::
        class.java, NetworkSearchMessage::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter in the defaults constructor's
            // signature.
            return localConstructor.newInstance(
                conversationId,
                organizationId,
                conversationMetadata,
                type,
                entity ?: throw Util.missingProperty("entity", "entity", reader),
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageSeeAllItem?) {
        // Null items are rejected outright; callers who need nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversation_id")
        this.stringAdapter.toJson(writer, value_.conversationId)
        writer.name("organization_id")
        this.stringAdapter.toJson(writer, value_.organizationId)
        writer.name("conversation_metadata")
        this.nullableConversationMetadataAdapter.toJson(writer, value_.conversationMetadata)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("entity")
        this.entityAdapter.toJson(writer, value_.entity)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 characters of prefix, 17 of class name and the closing
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("MessageSeeAllItem").append(')') }
    }

}

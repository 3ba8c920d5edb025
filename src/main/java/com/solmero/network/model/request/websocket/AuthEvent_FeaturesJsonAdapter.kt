/*
 * Converts AuthEvent.Features to and from a JSON object holding eight boolean flags, all read and
 * written through one Boolean adapter. The hidden, close-after-messages and is-typing flags are
 * required, while the other five may be absent. fromJson records which optional flags it saw in a
 * bit mask. When all five optional flags are present, it calls the primary constructor directly.
 * Otherwise it calls, through reflection, the constructor that accepts the mask, so the absent
 * flags receive the class's default values. toJson always writes all eight keys.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthEvent_FeaturesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthEvent.Features>() {
  /**
   * Each position in this list is the selectName result handled by the matching when branch. For
   * the optional keys, the position is also the bit index cleared in mask0 (0, 1, 5, 6 and 7).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dl_sender_event",
      "render_friends_entities", "hidden", "close-after-messages", "is-typing", "emoji_reactions",
      "uniform_recipient_status", "render_enriched_members")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "dlSenderEvent")

  /**
   * Caches the constructor found by reflection so the lookup runs only once. Marking it volatile
   * lets a reference stored by one thread become visible to other threads. If two threads race on
   * the first lookup, each simply stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AuthEvent.Features>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthEvent.Features").append(')')
      }

  override fun fromJson(reader: JsonReader): AuthEvent.Features {
    var dlSenderEvent: Boolean? = false
    var renderFriendsEntities: Boolean? = false
    var hidden: Boolean? = null
    var closeAfterMessages: Boolean? = null
    var isTyping: Boolean? = null
    var emojiReactions: Boolean? = false
    var uniformRecipientStatus: Boolean? = false
    var renderEnrichedMembers: Boolean? = false
    // Every bit starts set, and reading an optional key clears that key's bit. A bit that is still
    // set therefore marks a parameter the constructor must default. Bits 2 to 4 belong to the
    // required flags and are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dlSenderEvent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "dlSenderEvent", "dl_sender_event", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          renderFriendsEntities = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "renderFriendsEntities", "render_friends_entities", reader)
          mask0 = mask0 and 2.inv()
        }
        // Required flags clear no bit in the mask. If one of them is absent, it is reported as a
        // missing property when the object is built.
        2 -> hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden",
            "hidden", reader)
        3 -> closeAfterMessages = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "closeAfterMessages", "close-after-messages", reader)
        4 -> isTyping = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTyping",
            "is-typing", reader)
        5 -> {
          emojiReactions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "emojiReactions", "emoji_reactions", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          uniformRecipientStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "uniformRecipientStatus", "uniform_recipient_status", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          renderEnrichedMembers = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "renderEnrichedMembers", "render_enriched_members", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -228 equals -1 with bits 0, 1, 5, 6 and 7 (0xE3, or 227) cleared. That value means every
    // optional key was read, so the !! assertions below cannot fail. For example, if only
    // emoji_reactions is missing, bit 5 stays set, mask0 becomes -196, and the reflective branch
    // runs instead.
    return if (mask0 == -228) {
      AuthEvent.Features(
          dlSenderEvent = dlSenderEvent!!, 
          renderFriendsEntities = renderFriendsEntities!!, 
          hidden = hidden ?: throw Util.missingProperty("hidden", "hidden", reader), 
          closeAfterMessages = closeAfterMessages ?: throw Util.missingProperty(
              "closeAfterMessages", "close-after-messages", reader), 
          isTyping = isTyping ?: throw Util.missingProperty("isTyping", "is-typing", reader), 
          emojiReactions = emojiReactions!!, 
          uniformRecipientStatus = uniformRecipientStatus!!, 
          renderEnrichedMembers = renderEnrichedMembers!!
      )
    } else {
      // The signature looked up is eight booleans, followed by the int mask and then the marker
      // type. This is the parameter list of Kotlin's synthetic default-argument constructor.
      val localConstructor: Constructor<AuthEvent.Features> = this.constructorRef ?:
          AuthEvent.Features::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // An absent optional flag is still passed here with its initial false value. Its set mask
      // bit makes the constructor use the declared default instead. The trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
          dlSenderEvent, 
          renderFriendsEntities, 
          hidden ?: throw Util.missingProperty("hidden", "hidden", reader), 
          closeAfterMessages ?: throw Util.missingProperty("closeAfterMessages",
              "close-after-messages", reader), 
          isTyping ?: throw Util.missingProperty("isTyping", "is-typing", reader), 
          emojiReactions, 
          uniformRecipientStatus, 
          renderEnrichedMembers, 
          mask0,
          null
      )
    }
  }

  /**
   * Every flag is written unconditionally. A decode followed by an encode therefore turns flags
   * that were filled from defaults into explicit keys.
   */
  override fun toJson(writer: JsonWriter, value_: AuthEvent.Features?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("dl_sender_event")
    booleanAdapter.toJson(writer, value_.dlSenderEvent)
    writer.name("render_friends_entities")
    booleanAdapter.toJson(writer, value_.renderFriendsEntities)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.hidden)
    writer.name("close-after-messages")
    booleanAdapter.toJson(writer, value_.closeAfterMessages)
    writer.name("is-typing")
    booleanAdapter.toJson(writer, value_.isTyping)
    writer.name("emoji_reactions")
    booleanAdapter.toJson(writer, value_.emojiReactions)
    writer.name("uniform_recipient_status")
    booleanAdapter.toJson(writer, value_.uniformRecipientStatus)
    writer.name("render_enriched_members")
    booleanAdapter.toJson(writer, value_.renderEnrichedMembers)
    writer.endObject()
  }
}

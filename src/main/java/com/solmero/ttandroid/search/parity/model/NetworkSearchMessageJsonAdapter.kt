/*
 * Converts NetworkSearchMessage objects to and from JSON with Moshi, translating keys such as
 * sender_display_name and is_group into the matching properties. Delegate adapters for String,
 * nullable String, Highlight, nullable Int and Boolean are taken from the Moshi instance when the
 * adapter is built. fromJson gathers values into locals while a bit mask records which defaulted
 * properties appeared. It then calls the primary constructor when all of them did, or a cached
 * reflective constructor that fills in defaults otherwise. toJson writes all thirteen properties
 * back under the same keys.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchMessageJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchMessage>() {

  /**
   * Each key's position is the case number selectName returns in fromJson, so the list and the
   * when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sender_avatar",
      "sender_display_name", "recipient_token", "highlight", "created_time_server",
      "attachment_name", "message_id", "body", "ttl", "sender_token", "is_group",
      "sender_role_token", "sender_user_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "senderAvatar")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "recipientToken")

  private val highlightAdapter: JsonAdapter<Highlight> =
      moshi.adapter<Highlight>(Highlight::class.java, emptySet(), "highlight")

  /**
   * Requested with the boxed Integer class so that ttl can be read as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Integer::class.java, emptySet(), "ttl")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isGroup")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchMessage>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchMessage {
    var senderAvatar: String? = null
    var senderDisplayName: String? = null
    var recipientToken: String? = null
    var highlight: Highlight? = null
    var createdTimeServer: String? = null
    var attachmentName: String? = null
    var messageId: String? = null
    var body: String? = null
    var ttl: Int? = null
    var senderToken: String? = null
    // Unlike the other locals this starts at false, since a primitive Boolean cannot be null; the
    // value only reaches the object when is_group was read, because otherwise bit 10 stays set and
    // the default applies.
    var isGroup: Boolean = false
    var senderRoleToken: String? = null
    var senderUserToken: String? = null
    // Bits 0, 1, 2, 5, 6 and 8 to 12 belong to the defaulted properties, each cleared when its key
    // is read; highlight, createdTimeServer and body are required and never touch the mask.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          senderAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderAvatar",
              "sender_avatar", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          senderDisplayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("senderDisplayName", "sender_display_name", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          recipientToken = nullableStringAdapter.fromJson(reader)
          // JSON null counts as present: the bit is cleared and recipientToken stays null instead
          // of taking its default.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // Required properties fail at once on an explicit null, while their absence is reported
          // only after endObject.
          highlight = highlightAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("highlight", "highlight", reader)
        }
        4 -> {
          createdTimeServer = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("createdTimeServer", "created_time_server", reader)
        }
        5 -> {
          attachmentName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        }
        8 -> {
          ttl = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          senderToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          // A JSON null for is_group is rejected even though the property has a default; only
          // omitting the key yields the default.
          isGroup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroup",
              "is_group", reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          senderRoleToken = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("senderRoleToken", "sender_role_token", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          // The bit is cleared only after a non-null store, which is why the direct branch can
          // cast senderAvatar, senderDisplayName, senderRoleToken and senderUserToken with as
          // String.
          senderUserToken = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("senderUserToken", "sender_user_token", reader)
          mask = mask and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: the primary constructor can be called directly
    return if (mask == 0xffffe098.toInt()) {
      // Example: clearing all ten defaulted bits from 0xffffffff leaves 0xffffe098; if ttl was
      // absent, bit 8 stays set, the mask is 0xffffe198, and the reflective branch runs instead.
      NetworkSearchMessage(
          senderAvatar = senderAvatar as String,
          senderDisplayName = senderDisplayName as String,
          recipientToken = recipientToken,
          highlight = highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
          createdTimeServer = createdTimeServer ?: throw Util.missingProperty("createdTimeServer",
              "created_time_server", reader),
          attachmentName = attachmentName,
          messageId = messageId,
          body = body ?: throw Util.missingProperty("body", "body", reader),
          ttl = ttl,
          senderToken = senderToken,
          isGroup = isGroup,
          senderRoleToken = senderRoleToken as String,
          senderUserToken = senderUserToken as String
      )
    } else {
      val localConstructorRef = constructorRef
      // The lookup lists the thirteen property types, with the boxed Integer for the nullable ttl
      // and the primitive boolean for isGroup, followed by the Int mask and the marker; any
      // mismatch with the class's constructor makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val constructor: Constructor<NetworkSearchMessage> =
        localConstructorRef ?: NetworkSearchMessage::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Highlight::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Integer::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Absent defaulted values are passed as null, or as false for isGroup, and the constructor
      // replaces them with defaults because their mask bits are set; the trailing null fills the
      // marker parameter.
      val result = constructor.newInstance(
          senderAvatar,
          senderDisplayName,
          recipientToken,
          highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
          createdTimeServer ?: throw Util.missingProperty("createdTimeServer",
              "created_time_server", reader),
          attachmentName,
          messageId,
          body ?: throw Util.missingProperty("body", "body", reader),
          ttl,
          senderToken,
          isGroup,
          senderRoleToken,
          senderUserToken,
          mask,
          null
      )
      result
    }
  }

  /**
   * A null message is refused with NullPointerException rather than written as JSON null;
   * otherwise every key is written each time, matching the names fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: NetworkSearchMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sender_avatar")
    stringAdapter.toJson(writer, value.senderAvatar)
    writer.name("sender_display_name")
    stringAdapter.toJson(writer, value.senderDisplayName)
    writer.name("recipient_token")
    nullableStringAdapter.toJson(writer, value.recipientToken)
    writer.name("highlight")
    highlightAdapter.toJson(writer, value.highlight)
    writer.name("created_time_server")
    stringAdapter.toJson(writer, value.createdTimeServer)
    writer.name("attachment_name")
    nullableStringAdapter.toJson(writer, value.attachmentName)
    writer.name("message_id")
    nullableStringAdapter.toJson(writer, value.messageId)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("ttl")
    nullableIntAdapter.toJson(writer, value.ttl)
    writer.name("sender_token")
    nullableStringAdapter.toJson(writer, value.senderToken)
    writer.name("is_group")
    booleanAdapter.toJson(writer, value.isGroup)
    writer.name("sender_role_token")
    stringAdapter.toJson(writer, value.senderRoleToken)
    writer.name("sender_user_token")
    stringAdapter.toJson(writer, value.senderUserToken)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target class, shown when the adapter is printed.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkSearchMessage").append(')') }
}

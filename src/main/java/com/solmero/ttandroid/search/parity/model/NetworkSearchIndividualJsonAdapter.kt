/*
 * Moshi adapter that turns the JSON object for one individual search result into
 * NetworkSearchIndividual and back. fromJson reads fields in any order by matching names against a
 * fixed options table and keeps each value in a local. It also tracks in a bitmask which defaulted
 * properties were present, then builds the object through the primary constructor or, when one was
 * absent, through a reflectively found defaults constructor that is cached across calls. toJson
 * writes every property under its JSON name, and both directions reuse delegate adapters created
 * once from the supplied Moshi.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.misc.Presence
import org.json.JSONArray
import java.lang.reflect.Constructor

class NetworkSearchIndividualJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkSearchIndividual>() {
  /**
   * Positions in this table are the indexes selectName returns in fromJson, so adding or
   * reordering a name means renumbering the matching when branches; for example "dnd" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "organization_key", "display_name", "title", "department", "avatar",
      "presence_status", "dnd", "dnd_auto_forward_receiver", "last_login_time",
      "dnd_text", "dnd_auto_forward_entities", "custom_fields")

  /**
   * Shared by every non-null string property; a JSON null read through it yields null, which
   * fromJson turns into an unexpectedNull error naming the property and its key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val nullablePresenceAdapter: JsonAdapter<Presence?> =
      moshi.adapter(Presence::class.java, emptySet(), "presenceStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "dnd")

  private val nullableJSONArrayAdapter: JsonAdapter<JSONArray?> =
      moshi.adapter(JSONArray::class.java, emptySet(), "dndAutoForwardEntities")

  private val nullableListOfCustomFieldsItemAdapter: JsonAdapter<List<CustomFieldsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomFieldsItem::class.java),
      emptySet(), "customFields")

  /**
   * Filled by the first fromJson that needs defaults; concurrent first calls may each look it up,
   * the last write is kept, and later calls reuse it.
   */
  @Volatile
  private var cachedConstructor: Constructor<NetworkSearchIndividual>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkSearchIndividual"})"

  override fun fromJson(reader: JsonReader): NetworkSearchIndividual {
    reader.beginObject()
    var id: String? = null
    var orgId: String? = null
    var displayName: String? = null
    var title: String? = null
    var department: String? = null
    var avatarUrl: String? = null
    var presenceStatus: Presence? = null
    var dnd: Boolean? = null
    var afReceiver: String? = null
    var lastLoginTime: String? = null
    var dndText: String? = null
    var dndAutoForwardEntities: JSONArray? = null
    var customFields: List<CustomFieldsItem>? = null
    // Starts with every bit set; each present defaulted property clears the bit at its constructor
    // position: avatar is bit 5 (0x20), presence_status bit 6, dnd_auto_forward_entities bit 11,
    // custom_fields bit 12.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "token", reader)
        }
        1 -> {
          orgId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("orgId", "organization_key", reader)
        }
        2 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayName", "display_name", reader)
        }
        3 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "title", reader)
        }
        4 -> {
          department = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("department", "department", reader)
        }
        5 -> {
          // Unlike the required strings, an explicit JSON null is accepted here and still counts
          // as present, so the bit is cleared.
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          presenceStatus = nullablePresenceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          dnd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dnd", "dnd",
              reader)
        }
        // afReceiver and dndText clear no bit, so their absence alone never forces the reflective
        // path.
        8 -> afReceiver = nullableStringAdapter.fromJson(reader)
        9 -> {
          lastLoginTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastLoginTime", "last_login_time", reader)
        }
        10 -> dndText = nullableStringAdapter.fromJson(reader)
        11 -> {
          dndAutoForwardEntities = nullableJSONArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          customFields = nullableListOfCustomFieldsItemAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four defaulted properties were present, since ~(0x20|0x40|0x800|0x1000)
    // is 0xffffe79f; every argument is then known and the primary constructor is called directly,
    // while a missing required property still throws missingProperty.
    if (mask0 == 0xffffe79f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return NetworkSearchIndividual(
          id = id ?: throw Util.missingProperty("id", "token", reader),
          orgId = orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
          displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          department = department ?: throw Util.missingProperty("department", "department",
              reader),
          avatarUrl = avatarUrl,
          presenceStatus = presenceStatus,
          dnd = dnd ?: throw Util.missingProperty("dnd", "dnd", reader),
          afReceiver = afReceiver,
          lastLoginTime = lastLoginTime ?: throw Util.missingProperty("lastLoginTime",
              "last_login_time", reader),
          dndText = dndText,
          dndAutoForwardEntities = dndAutoForwardEntities,
          customFields = customFields
      )
    } else {
      // The parameter list is the thirteen property types followed by the Int mask and the
      // defaults marker; it must match the class's defaults constructor exactly or
      // getDeclaredConstructor throws.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<NetworkSearchIndividual> = this.cachedConstructor ?:
          NetworkSearchIndividual::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Presence::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, JSONArray::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.cachedConstructor = it }
      // Set bits in mask0 tell the constructor which parameters to replace with defaults; JSON
      // without "avatar" leaves bit 5 set, giving 0xffffe7bf, so avatarUrl takes its declared
      // default instead of the local null. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "token", reader),
          orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
          displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          department ?: throw Util.missingProperty("department", "department",
              reader),
          avatarUrl,
          presenceStatus,
          dnd ?: throw Util.missingProperty("dnd", "dnd", reader),
          afReceiver,
          lastLoginTime ?: throw Util.missingProperty("lastLoginTime", "last_login_time", reader),
          dndText,
          dndAutoForwardEntities,
          customFields,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkSearchIndividual?) {
    // A null value is an error under this adapter's contract rather than being written as JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names follow the options table order, and required properties go through the non-null
    // adapters, matching what fromJson demands on the way back in.
    writer.name("token")
    stringAdapter.toJson(writer, value.id)
    writer.name("organization_key")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("department")
    stringAdapter.toJson(writer, value.department)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("presence_status")
    nullablePresenceAdapter.toJson(writer, value.presenceStatus)
    writer.name("dnd")
    booleanAdapter.toJson(writer, value.dnd)
    writer.name("dnd_auto_forward_receiver")
    nullableStringAdapter.toJson(writer, value.afReceiver)
    writer.name("last_login_time")
    stringAdapter.toJson(writer, value.lastLoginTime)
    writer.name("dnd_text")
    nullableStringAdapter.toJson(writer, value.dndText)
    writer.name("dnd_auto_forward_entities")
    nullableJSONArrayAdapter.toJson(writer, value.dndAutoForwardEntities)
    writer.name("custom_fields")
    nullableListOfCustomFieldsItemAdapter.toJson(writer, value.customFields)
    writer.endObject()
  }
}

/*
 * Converts NetworkSearchMessageContainer objects to and from JSON with Moshi, mapping keys such as
 * conversation_id and values onto the properties conversationId and entity. One delegate adapter
 * per property type is taken from the Moshi instance when the adapter is built. fromJson reads
 * keys in any order into local variables. It then builds the object through the primary
 * constructor, or through a reflectively found constructor that takes a bit mask when some
 * defaulted properties were absent. toJson writes every property back under the same keys, and the
 * cached constructor is the only state kept between calls.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchMessageContainerJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkSearchMessageContainer>() {

  /**
   * The position of each key here is the index selectName returns in fromJson, so adding or moving
   * a key means changing the case numbers there and the names written in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "total_hits_relation",
      "total_hits_value", "conversation_metadata", "values", "displayName", "id", "orgId",
      "avatarUrl")

  /**
   * One non-null String adapter serves every required string property; the last argument only
   * names a property for messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "conversationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "totalHitsRelation")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "totalHitsValue")

  private val conversationMetadataAdapter: JsonAdapter<ConversationMetadata> =
      moshi.adapter<ConversationMetadata>(ConversationMetadata::class.java, emptySet(),
          "conversationMetadata")

  private val nullableListOfNetworkSearchMessageAdapter: JsonAdapter<List<NetworkSearchMessage>> =
      moshi.adapter<List<NetworkSearchMessage>>(Types.newParameterizedType(List::class.java,
          NetworkSearchMessage::class.java), emptySet(), "entity")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchMessageContainer>? = null

  /**
   * Rejects an explicit JSON null for a non-null property as soon as it is read, but reports
   * absent required properties only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): NetworkSearchMessageContainer {
    var conversationId: String? = null
    var totalHitsRelation: String? = null
    var totalHitsValue: Int? = null
    var conversationMetadata: ConversationMetadata? = null
    var entity: List<NetworkSearchMessage>? = null
    var displayName: String? = null
    var id: String? = null
    var orgId: String? = null
    var avatarUrl: String? = null
    // A bit left at 1 tells the mask-taking constructor to use that property's default; bit 1
    // belongs to totalHitsRelation and bits 5 to 8 to displayName, id, orgId and avatarUrl, while
    // required properties never touch the mask.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "conversationId", "conversation_id", reader)
        }
        1 -> {
          totalHitsRelation = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so a JSON null replaces the default instead of
          // falling back to it.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          totalHitsValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "totalHitsValue", "total_hits_value", reader)
        }
        3 -> {
          conversationMetadata = conversationMetadataAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("conversationMetadata", "conversation_metadata", reader)
        }
        4 -> {
          entity = nullableListOfNetworkSearchMessageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entity", "values", reader)
        }
        5 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
          // The bit is cleared only after a non-null value is stored, which is what lets the
          // direct branch below cast displayName, id and orgId with as String.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId",
              reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: the primary constructor can be called directly
    return if (mask == 0xfffffe1d.toInt()) {
      // Example: 0xfffffe1d is all ones with bits 1, 5, 6, 7 and 8 cleared, so this branch runs
      // only when all five defaulted keys were seen; if avatarUrl was absent, bit 8 stays set,
      // mask is 0xffffff1d and the reflective branch runs.
      NetworkSearchMessageContainer(
          conversationId = conversationId ?: throw Util.missingProperty("conversationId",
              "conversation_id", reader),
          totalHitsRelation = totalHitsRelation,
          totalHitsValue = totalHitsValue ?: throw Util.missingProperty("totalHitsValue",
              "total_hits_value", reader),
          conversationMetadata = conversationMetadata ?: throw
              Util.missingProperty("conversationMetadata", "conversation_metadata", reader),
          entity = entity ?: throw Util.missingProperty("entity", "values", reader),
          displayName = displayName as String,
          id = id as String,
          orgId = orgId as String,
          avatarUrl = avatarUrl
      )
    } else {
      val localConstructorRef = constructorRef
      // The lookup lists the nine property types, then an Int mask and the default-constructor
      // marker, the shape Kotlin gives a constructor with default arguments; a mismatch makes
      // getDeclaredConstructor throw NoSuchMethodException.
      val constructor: Constructor<NetworkSearchMessageContainer> =
        localConstructorRef ?: NetworkSearchMessageContainer::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Integer.TYPE, ConversationMetadata::class.java,
            List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
      // Required values are still checked for absence here, while defaulted ones are passed even
      // when null, because the constructor ignores any argument whose mask bit is set and uses its
      // default; the trailing null fills the marker parameter.
      constructor.newInstance(
          conversationId ?: throw Util.missingProperty("conversationId", "conversation_id",
              reader),
          totalHitsRelation,
          totalHitsValue ?: throw Util.missingProperty("totalHitsValue", "total_hits_value",
              reader),
          conversationMetadata ?: throw Util.missingProperty("conversationMetadata",
              "conversation_metadata", reader),
          entity ?: throw Util.missingProperty("entity", "values", reader),
          displayName,
          id,
          orgId,
          avatarUrl,
          mask,
          null
      )
    }
  }

  /**
   * A null container is refused rather than written as JSON null; otherwise all nine keys are
   * written every time under the names fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: NetworkSearchMessageContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value.conversationId)
    writer.name("total_hits_relation")
    nullableStringAdapter.toJson(writer, value.totalHitsRelation)
    writer.name("total_hits_value")
    intAdapter.toJson(writer, value.totalHitsValue)
    writer.name("conversation_metadata")
    conversationMetadataAdapter.toJson(writer, value.conversationMetadata)
    writer.name("values")
    nullableListOfNetworkSearchMessageAdapter.toJson(writer, value.entity)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("orgId")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target class, shown when the adapter is printed.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("NetworkSearchMessageContainer").append(')') }
}

/*
 * Reads and writes PbxProfile.CustomSettings as a JSON object whose only recognised key is
 * "sipAccounts", and hands the list to a Moshi adapter for SipAccountMetadata. fromJson records in
 * a bit mask which constructor arguments were supplied. It then either calls the plain constructor
 * or reflectively calls the defaults constructor, so that Kotlin default values fill absent
 * fields. The reflected constructor is looked up once and cached in a volatile field.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "unused",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "MemberVisibilityCanBePrivate",
  "FunctionName",
)
public class PbxProfile_CustomSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PbxProfile.CustomSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sipAccounts")

  private val sipAccountsAdapter: JsonAdapter<List<SipAccountMetadata>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SipAccountMetadata::class.java),
      emptySet(), "sipAccounts")

  @Volatile
  private var constructorRef: Constructor<PbxProfile.CustomSettings>? = null


  override fun fromJson(reader: JsonReader): PbxProfile.CustomSettings {
    var sipAccounts: List<SipAccountMetadata>? = null
    // Bit 0 stands for sipAccounts. Starting at -1, with all bits set, treats every parameter as
    // missing until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for sipAccounts throws rather than falling back to the default.
          sipAccounts = sipAccountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sipAccounts",
              "sipAccounts", reader)
          // Clearing bit 0 marks sipAccounts as supplied, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when sipAccounts was read. If the key was absent, the mask
    // stays -1 and the defaults constructor supplies the property's default value.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters Constructor present, invoke it
      PbxProfile.CustomSettings(
          sipAccounts = sipAccounts as List<SipAccountMetadata>
      )
    } else {
      // Reflectively invoke the synthetic defaults Constructor
      @Suppress("DEPRECATION")
      var localConstructor = this.constructorRef
      // Two threads may both look up the constructor at once, but either result is the same
      // constructor, so the cache needs only visibility and no lock.
      if (localConstructor == null) {
        localConstructor = PbxProfile.CustomSettings::class.java.getDeclaredConstructor(
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      }
      return localConstructor!!.newInstance(
          sipAccounts,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PbxProfile.CustomSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sipAccounts")
    sipAccountsAdapter.toJson(writer, value_.sipAccounts)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PbxProfile.CustomSettings").append(')') }
}

/*
 * Converts SearchRequest to and from JSON with Moshi, mapping each property to a snake_case key
 * such as search_text, directory and type. Reading collects every key into local variables and
 * records in a bit mask which optional parameters appeared. It then builds the object through the
 * plain constructor when all of them appeared, or otherwise through a reflected constructor that
 * fills in defaults for the absent ones. Writing emits all fifteen keys in a fixed order through
 * the same per-type adapters that reading uses.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchRequest>() {
  /**
   * Order matters because selectName returns the position of the matched key in this list. The
   * when branches in fromJson and the mask bits are keyed to these positions, so inserting a key
   * shifts every index after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_text", "directory",
      "type", "continuation", "render_metadata", "enabled_capabilities", "sort", "pin_on_top",
      "conversation_id", "results_format", "fuzziness", "max_expansions", "prefix_length",
      "transpositions", "rewrite")

  /**
   * This is a non-null String adapter, so an explicit JSON null for search_text makes fromJson
   * throw rather than store null.
   */
  private val searchTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchText")

  private val orgsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "orgs")

  private val typesAdapter: JsonAdapter<Set<Type>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
      Type::class.java), emptySet(), "types")

  /**
   * Every nullable String field shares this adapter: continuation, conversation_id, fuzziness and
   * rewrite are all read and written through it.
   */
  private val continuationTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "continuationToken")

  private val renderMetadataAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "renderMetadata")

  private val enabledCapabilitiesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "enabledCapabilities")

  private val sortAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "sort")

  private val pinOnTopAdapter: JsonAdapter<PatientContextIds?> =
      moshi.adapter(PatientContextIds::class.java, emptySet(), "pinOnTop")

  private val resultsFormatAdapter: JsonAdapter<ResultFormat?> =
      moshi.adapter(ResultFormat::class.java, emptySet(), "resultsFormat")

  /**
   * The adapter is built on the boxed Int so a JSON null can be stored, and it is reused for
   * prefix_length.
   */
  private val fuzzyMaxExpansionsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fuzzyMaxExpansions")

  private val fuzzyTranspositionsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "fuzzyTranspositions")

  @Volatile
  private var constructorRef: Constructor<SearchRequest>? = null

  /**
   * A key that appears twice keeps its last value, since each branch simply overwrites. A missing
   * search_text, directory or type throws only after the whole object is read, while an explicit
   * null for them throws as soon as it is met.
   */
  override fun fromJson(reader: JsonReader): SearchRequest {
    var searchText: String? = null
    var orgs: List<String>? = null
    var types: Set<Type>? = null
    var continuationToken: String? = null
    // Starts as false rather than null because the reflected constructor takes a primitive boolean
    // in this position, and reflection cannot pass null for a primitive. When render_metadata is
    // absent, this false is passed but its mask bit makes the constructor use its own default.
    var renderMetadata: Boolean? = false
    var enabledCapabilities: List<String>? = null
    var sort: List<Any>? = null
    var pinOnTop: PatientContextIds? = null
    var conversationId: String? = null
    var resultsFormat: ResultFormat? = null
    var fuzzyFuzziness: String? = null
    var fuzzyMaxExpansions: Int? = null
    var fuzzyPrefixLength: Int? = null
    var fuzzyTranspositions: Boolean? = null
    var fuzzyRewrite: String? = null
    // Each bit left set marks a defaulted parameter that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> searchText = searchTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchText",
         "search_text", reader)
        1 -> orgs = orgsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgs", "directory",
            reader)
        2 -> types = typesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "type",
            reader)
        // continuation clears no mask bit, because only parameters 4 to 14 are tracked. Its
        // absence just leaves it null without forcing the defaults constructor.
        3 -> continuationToken = continuationTokenAdapter.fromJson(reader)
        4 -> {
          renderMetadata = renderMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renderMetadata", "render_metadata", reader)
          // Clears bit 4, which is renderMetadata's index in the constructor's parameter list.
          // Each later branch clears the bit matching its own parameter index, 5 through 14.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          enabledCapabilities = enabledCapabilitiesAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          sort = sortAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pinOnTop = pinOnTopAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          conversationId = continuationTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          resultsFormat = resultsFormatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          fuzzyFuzziness = continuationTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          fuzzyMaxExpansions = fuzzyMaxExpansionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // prefix_length is read through the same boxed Int adapter as max_expansions.
          fuzzyPrefixLength = fuzzyMaxExpansionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          fuzzyTranspositions = fuzzyTranspositionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          fuzzyRewrite = continuationTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff800f is -1 with bits 4 to 14 cleared, so it matches only when all eleven tracked keys
    // appeared. For example, a body lacking only sort leaves bit 6 set, giving 0xffff804f, and
    // takes the else branch.
    if (mask0 == 0xffff800f.toInt()) {
      // Every defaulted parameter was present, so the primary constructor can be used.
      return SearchRequest(
          searchText = searchText ?: throw Util.missingProperty("searchText", "search_text", reader),
          orgs = orgs ?: throw Util.missingProperty("orgs", "directory", reader),
          types = types ?: throw Util.missingProperty("types_", "type", reader),
          continuationToken = continuationToken,
          renderMetadata = renderMetadata as Boolean,
          enabledCapabilities = enabledCapabilities,
          sort = sort,
          pinOnTop = pinOnTop,
          conversationId = conversationId,
          resultsFormat = resultsFormat,
          fuzziness = fuzzyFuzziness,
          fuzzyMaxExpansions = fuzzyMaxExpansions,
          fuzzyPrefixLength = fuzzyPrefixLength,
          fuzzyTranspositions = fuzzyTranspositions,
          fuzzyRewrite = fuzzyRewrite)
    } else {
      // Use the synthetic defaults constructor so absent parameters get their default values.
      val localConstructor: Constructor<SearchRequest> = this.constructorRef
          ?: SearchRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
              Set::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
              List::class.java, PatientContextIds::class.java, String::class.java,
              ResultFormat::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The reference is stored only after a successful lookup. A concurrent caller may
            // repeat the lookup, which costs time but finds the same constructor.
            this.constructorRef = it
          }
      // Arguments follow the declared order: the fifteen fields, then mask0 marking which of them
      // to replace with defaults, then null for the trailing marker parameter. A missing
      // search_text, directory or type still throws before the call is made.
      return localConstructor.newInstance(
          searchText ?: throw Util.missingProperty("searchText", "search_text", reader),
          orgs ?: throw Util.missingProperty("orgs", "directory", reader),
          types ?: throw Util.missingProperty("types_", "type", reader),
          continuationToken,
          renderMetadata,
          enabledCapabilities,
          sort,
          pinOnTop,
          conversationId,
          resultsFormat,
          fuzzyFuzziness,
          fuzzyMaxExpansions,
          fuzzyPrefixLength,
          fuzzyTranspositions,
          fuzzyRewrite,
          mask0,
          null)
    }
  }

  /**
   * Every key is written in the same order as options, including the nullable ones. Whether a null
   * value appears as JSON null or is dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SearchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_text")
    searchTextAdapter.toJson(writer, value_.searchText)
    writer.name("directory")
    orgsAdapter.toJson(writer, value_.orgs)
    writer.name("type")
    typesAdapter.toJson(writer, value_.types)
    writer.name("continuation")
    continuationTokenAdapter.toJson(writer, value_.continuationToken)
    writer.name("render_metadata")
    renderMetadataAdapter.toJson(writer, value_.renderMetadata)
    writer.name("enabled_capabilities")
    enabledCapabilitiesAdapter.toJson(writer, value_.enabledCapabilities)
    writer.name("sort")
    sortAdapter.toJson(writer, value_.sort)
    writer.name("pin_on_top")
    pinOnTopAdapter.toJson(writer, value_.pinOnTop)
    writer.name("conversation_id")
    continuationTokenAdapter.toJson(writer, value_.conversationId)
    writer.name("results_format")
    resultsFormatAdapter.toJson(writer, value_.resultsFormat)
    writer.name("fuzziness")
    continuationTokenAdapter.toJson(writer, value_.fuzziness)
    writer.name("max_expansions")
    fuzzyMaxExpansionsAdapter.toJson(writer, value_.fuzzyMaxExpansions)
    writer.name("prefix_length")
    // prefix_length shares the boxed Int adapter with max_expansions.
    fuzzyMaxExpansionsAdapter.toJson(writer, value_.fuzzyPrefixLength)
    writer.name("transpositions")
    fuzzyTranspositionsAdapter.toJson(writer, value_.fuzzyTranspositions)
    writer.name("rewrite")
    continuationTokenAdapter.toJson(writer, value_.fuzzyRewrite)
    writer.endObject()
  }

  /**
   * The initial capacity of 35 is the exact length of the label this builds.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SearchRequest").append(')') }
}

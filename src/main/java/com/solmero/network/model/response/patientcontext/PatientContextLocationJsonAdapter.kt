/*
 * Converts PatientContextLocation to and from a JSON object for Moshi, mapping each snake_case key
 * to its property. fromJson walks the object once and matches each key by its position in a fixed
 * options list; any key that is absent stays null. toJson emits the same ten keys in the same
 * order. Both directions share one nullable String adapter, which is taken from the Moshi instance
 * at construction.
 */
package com.solmero.network.model.response.patientcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientContextLocationJsonAdapter(moshi: Moshi) : JsonAdapter<PatientContextLocation>() {
  /**
   * The index of each name here must match the numbered branches in fromJson. Inserting or
   * reordering a name shifts every later index and sends values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bed", "building", "facility",
      "floor", "location_status", "location_type", "organization", "personal_location_type",
      "point_of_care", "room")

  /**
   * A single nullable adapter serves all ten fields, so a JSON null becomes a Kotlin null instead
   * of an error. The "bed" argument only labels the field when Moshi reports a problem.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "bed")

  /**
   * The reader must be positioned at the start of an object. A reader positioned at a primitive or
   * an array fails at beginObject.
   */
  public override fun fromJson(reader: JsonReader): PatientContextLocation {
    var bed: String? = null
    var building: String? = null
    var facility: String? = null
    var floor: String? = null
    var locationStatus: String? = null
    var locationType: String? = null
    var organization: String? = null
    var personalLocationType: String? = null
    var pointOfCare: String? = null
    var room: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not listed. If a
      // key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> bed = stringAdapter.fromJson(reader)
        1 -> building = stringAdapter.fromJson(reader)
        2 -> facility = stringAdapter.fromJson(reader)
        3 -> floor = stringAdapter.fromJson(reader)
        4 -> locationStatus = stringAdapter.fromJson(reader)
        5 -> locationType = stringAdapter.fromJson(reader)
        6 -> organization = stringAdapter.fromJson(reader)
        7 -> personalLocationType = stringAdapter.fromJson(reader)
        8 -> pointOfCare = stringAdapter.fromJson(reader)
        9 -> room = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipName drops the unmatched key, and skipValue consumes its
          // whole value, including any nested objects or arrays, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // No property is required, so an empty object {} yields a location with all ten fields null.
    reader.endObject()
    return PatientContextLocation(
        bed = bed,
        building = building,
        facility = facility,
        floor = floor,
        locationStatus = locationStatus,
        locationType = locationType,
        organization = organization,
        personalLocationType = personalLocationType,
        pointOfCare = pointOfCare,
        room = room
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatientContextLocation?) {
    // Rejecting null here means a top-level null location is never written as JSON null by this
    // adapter alone.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order. For properties whose value is null, the writer's
    // serializeNulls setting decides whether the key and null are written or the key is dropped.
    writer.beginObject()
    writer.name("bed")
    stringAdapter.toJson(writer, value_.bed)
    writer.name("building")
    stringAdapter.toJson(writer, value_.building)
    writer.name("facility")
    stringAdapter.toJson(writer, value_.facility)
    writer.name("floor")
    stringAdapter.toJson(writer, value_.floor)
    writer.name("location_status")
    stringAdapter.toJson(writer, value_.locationStatus)
    writer.name("location_type")
    stringAdapter.toJson(writer, value_.locationType)
    writer.name("organization")
    stringAdapter.toJson(writer, value_.organization)
    writer.name("personal_location_type")
    stringAdapter.toJson(writer, value_.personalLocationType)
    writer.name("point_of_care")
    stringAdapter.toJson(writer, value_.pointOfCare)
    writer.name("room")
    stringAdapter.toJson(writer, value_.room)
    writer.endObject()
  }

  /**
   * The capacity 44 is exactly the length of "GeneratedJsonAdapter(PatientContextLocation)", so
   * the builder never grows.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PatientContextLocation").append(')')
  }
}

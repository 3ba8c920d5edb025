/*
 * Converts PatientMetadata to and from JSON with Moshi. fromJson reads the object once, matching
 * keys against a fixed option list and holding each value in a local, then checks required fields
 * and builds the instance. toJson writes all eleven keys in the same order. The shared state is
 * the per-type adapters built in the constructor and a cached reflective constructor, used only
 * when sms_opted_out is absent.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.adapter.ListOrEmpty
import java.lang.reflect.Constructor

class PatientMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientMetadata>() {
  /**
   * Key order matters: selectName returns an index into this list, and each index is one branch of
   * fromJson's when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feature_service",
      "is_patient_contact", "patient_mrn", "patient_gender", "patient_dob", "phone_number",
      "relation_name", "patient_contacts", "patient_id", "patient_name", "sms_opted_out")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "featureService")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPatientContact")

  /**
   * Uses the same String lookup but is typed nullable, so JSON null is accepted for the five
   * optional strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Requested with the ListOrEmpty qualifier, so Moshi resolves whichever adapter is registered
   * for that annotation on List<NetworkSearchPatient>.
   */
  private val patientContactsAdapter: JsonAdapter<List<NetworkSearchPatient>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkSearchPatient::class.java),
      setOf(ListOrEmpty()), "patientContacts")

  /**
   * Reflective handle to the defaults constructor, looked up on first need. Volatile makes a
   * stored value visible to other threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PatientMetadata>? = null

  /**
   * Capacity 37 is exactly the length of GeneratedJsonAdapter(PatientMetadata).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PatientMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): PatientMetadata {
    var featureService: String? = null
    var isPatientContact: Boolean? = null
    var medicalRecordNumber: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var phoneNumber: String? = null
    var relationName: String? = null
    var patientContacts: List<NetworkSearchPatient>? = null
    var patientId: String? = null
    var patientName: String? = null
    var sms: Boolean = false
    // Bit mask for the synthetic defaults constructor: -1 sets every bit, marking each defaultable
    // parameter as using its default. Only smsOptedOut, at parameter index 10, has one.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch just reassigns its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required fields reject an explicit JSON null at once; a key that never appears is caught
        // later by missingProperty.
        0 -> featureService = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featureService", "feature_service", reader)
        1 -> isPatientContact = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPatientContact", "is_patient_contact", reader)
        2 -> medicalRecordNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("medicalRecordNumber", "patient_mrn", reader)
        3 -> gender = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "patient_gender", reader)
        4 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateOfBirth", "patient_dob", reader)
        // Optional fields stay null both for JSON null and for an absent key, so the two cases
        // cannot be told apart afterwards.
        5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> relationName = nullableStringAdapter.fromJson(reader)
        7 -> patientContacts = patientContactsAdapter.fromJson(reader)
        8 -> patientId = nullableStringAdapter.fromJson(reader)
        9 -> patientName = nullableStringAdapter.fromJson(reader)
        10 -> {
          // Clears the default bit of smsOptedOut
          sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsOptedOut", "sms_opted_out", reader)
          // -0x401 equals ~0x400, which is every bit except bit 10, so smsOptedOut no longer takes
          // its default: -1 with bit 10 cleared is -1025.
          mask = -0x401
        }
      }
    }
    reader.endObject()
    // Checks run only after endObject, and the first missing required field in declaration order
    // throws.
    if (mask == -0x401) {
      // smsOptedOut was read, so the primary constructor can be called directly
      return PatientMetadata(
          featureService = featureService ?: throw Util.missingProperty("featureService",
              "feature_service", reader),
          isPatientContact = isPatientContact ?: throw Util.missingProperty("isPatientContact",
              "is_patient_contact", reader),
          medicalRecordNumber = medicalRecordNumber ?: throw Util.missingProperty("medicalRecordNumber",
              "patient_mrn", reader),
          gender = gender ?: throw Util.missingProperty("gender", "patient_gender", reader),
          dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "patient_dob", reader),
          phoneNumber = phoneNumber,
          relationName = relationName,
          patientContacts = patientContacts,
          patientId = patientId,
          patientName = patientName,
          smsOptedOut = sms
      )
    }
    // Reached only when sms_opted_out was absent. The lookup matches the Kotlin defaults
    // constructor: the eleven property types, then the Int mask and the marker.
    val localConstructor: Constructor<PatientMetadata> = constructorRef ?:
        PatientMetadata::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, String::class.java,
        String::class.java, List::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // sms is passed as false, but because bit 10 is still set in mask, the constructor substitutes
    // the declared default. The other set bits have no effect, since those parameters declare no
    // defaults.
    return localConstructor.newInstance(
        featureService ?: throw Util.missingProperty("featureService", "feature_service",
            reader),
        isPatientContact ?: throw Util.missingProperty("isPatientContact", "is_patient_contact",
            reader),
        medicalRecordNumber ?: throw Util.missingProperty("medicalRecordNumber", "patient_mrn",
            reader),
        gender ?: throw Util.missingProperty("gender", "patient_gender", reader),
        dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "patient_dob", reader),
        phoneNumber,
        relationName,
        patientContacts,
        patientId,
        patientName,
        sms,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: PatientMetadata?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included; whether a null value appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("feature_service")
    stringAdapter.toJson(writer, value_.featureService)
    writer.name("is_patient_contact")
    booleanAdapter.toJson(writer, value_.isPatientContact)
    writer.name("patient_mrn")
    stringAdapter.toJson(writer, value_.medicalRecordNumber)
    writer.name("patient_gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("patient_dob")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("relation_name")
    nullableStringAdapter.toJson(writer, value_.relationName)
    writer.name("patient_contacts")
    patientContactsAdapter.toJson(writer, value_.patientContacts)
    writer.name("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("patient_name")
    nullableStringAdapter.toJson(writer, value_.patientName)
    writer.name("sms_opted_out")
    booleanAdapter.toJson(writer, value_.smsOptedOut)
    writer.endObject()
  }

}

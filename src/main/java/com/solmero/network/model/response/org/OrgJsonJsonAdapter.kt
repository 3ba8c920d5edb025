/*
 * Converts between JSON objects and OrgJson instances through Moshi, mapping snake_case keys such
 * as "allow_public_groups" onto the Kotlin properties. Primitive and nested values go to adapters
 * obtained once from the Moshi instance passed to the constructor. Reading keeps each recognised
 * key in a local variable and records, in two bit masks, which properties with declared defaults
 * were present. After the object closes, those masks decide between calling the primary
 * constructor directly and calling a reflective constructor that fills absent properties with
 * their defaults. The only state shared across calls is that cached constructor, and writing emits
 * every property in one fixed key order.
 */
package com.solmero.network.model.response.org

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Holds no per-call state apart from the lazily cached constructor, so one instance can serve
 * every read and write of OrgJson for the Moshi it was built from.
 */
public class OrgJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrgJson>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson and the bit shifts in the masks rely on it. For example, "members" is index 2 and
   * clears bit 2 of mask0, while "preserve_group_conversation" is index 33 and clears bit 33 - 32
   * = 1 of mask1. Inserting or reordering a name means renumbering the branches and shifts to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "name", "members",
      "paid", "pending", "pending_admin_approval", "pending_email", "dnd_auto_forward",
      "allow_public_groups", "role_service", "calendar", "click_to_call_v2", "eula",
      "eula_content", "alerts", "voip", "video_call", "group_audio_call", "group_video_call",
      "patient_care", "pf_enable_sms_schedule_message", "no_photo", "no_attachment",
      "roles_escalation", "pf_no_photo", "pf_no_attachment", "pf_video_call_link_ttl",
      "role_transition", "no_link_preview", "mentions", "emoji_reactions", "settings", "network",
      "preserve_group_conversation", "persona_management", "disable_display_name_editing",
      "known_distribution_lists")

  /**
   * The trailing name only labels the lookup, so Moshi can mention it in an error if no adapter is
   * found; the same String adapter serves both "token" and "name".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Requested with the primitive int type, so it serves "members" and "pf_video_call_link_ttl",
   * and a JSON null for either fails the read instead of producing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "members")

  /**
   * One shared adapter for every boolean flag; a JSON null for any flag fails with a
   * JsonDataException rather than leaving the default in place.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPaid")

  /**
   * Used for "pending_email" and "eula_content", which may be absent or null and never touch the
   * masks.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pendingEmail")

  /**
   * The result may be null, and a null is stored as is, because clickToCallV2 is passed through
   * without a cast on both construction paths.
   */
  private val clickToCallV2Adapter: JsonAdapter<OrgJson.ClickToCallV2> =
      moshi.adapter(OrgJson.ClickToCallV2::class.java, emptySet(), "clickToCallV2")

  private val roleTransitionAdapter: JsonAdapter<OrgSwitch> = moshi.adapter(OrgSwitch::class.java,
      emptySet(), "roleTransition")

  /**
   * These adapters are typed with kotlinx.serialization JSON element classes, so decoding relies
   * on whatever adapter the supplied Moshi resolves for JsonArray and JsonObject.
   */
  private val settingsAdapter: JsonAdapter<JsonArray?> = moshi.adapter(JsonArray::class.java,
      emptySet(), "settings")

  /**
   * Reused for "known_distribution_lists" as well as "network", because both properties are
   * JsonObject values.
   */
  private val networkSettingsAdapter: JsonAdapter<JsonObject?> =
      moshi.adapter(JsonObject::class.java, emptySet(), "networkSettings")

  /**
   * Volatile, so a constructor found by one thread is visible to others. Two threads racing on the
   * first defaulted read may each look it up, and the later write just replaces an equal
   * reference.
   */
  @Volatile
  private var constructorCache: Constructor<OrgJson>? = null

  /**
   * The capacity 29 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "OrgJson" is 7, and ")" is 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("OrgJson").append(')') }

  /**
   * Reads exactly one JSON object. A missing "token" or "name", or a JSON null for any
   * non-nullable property, throws a JsonDataException. Unknown keys are skipped, and a repeated
   * key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): OrgJson {

    // token and name have no mask bit, because they have no default; they stay null until read and
    // are checked for null after the object ends.
    var token: String? = null
    var name: String? = null
    // These starting values only fill an argument slot. While a property's mask bit is still set,
    // the constructor ignores the slot and applies its declared default, so an absent "members"
    // does not become 0 here.
    var members_: Int? = 0
    var isPaid: Boolean? = false
    var isPending: Boolean? = false
    var isPendingAdminApproval: Boolean? = false
    // Nullable properties without a mask bit behave the same whether the key is absent or
    // explicitly null, since both leave null in the variable.
    var pendingEmail: String? = null
    var isDndAutoForwardEnabled: Boolean? = false
    var isRoomsEnabled: Boolean? = false
    var isRolesEnabled: Boolean? = false
    var isCalendarEnabled: Boolean? = false
    var clickToCallV2: OrgJson.ClickToCallV2? = null
    var isShowEulaEnabled: Boolean? = false
    var eulaContent: String? = null
    var isAlertsEnabled: Boolean? = false
    var isVoipEnabled: Boolean? = false
    var isVideoEnabled: Boolean? = false
    var isGroupAudioEnabled: Boolean? = false
    var isGroupVideoEnabled: Boolean? = false
    var isPatientCareEnabled: Boolean? = false
    var isScheduleMessageSmsEnabled: Boolean? = false
    var isGalleryAttachmentsDisabled: Boolean? = false
    var isFileAttachmentsDisabled: Boolean? = false
    var isRolesEscalationEnabled: Boolean? = false
    var isPatientGalleryAttachmentsDisabled: Boolean? = false
    var isPatientFileAttachmentsDisabled: Boolean? = false
    var patientVideoCallTtl: Int? = 0
    var roleTransition: OrgSwitch? = null
    var isLinkPreviewDisabled: Boolean? = false
    var isMentionsEnabled: Boolean? = false
    var isReactionsEnabled: Boolean? = false
    var settings: JsonArray? = null
    var networkSettings: JsonObject? = null
    var preserveGroupConversation: Boolean? = false
    var isPersonaManagementEnabled: Boolean? = false
    var disableDisplayNameEditing: Boolean? = false
    var knownDistributionLists: JsonObject? = null
    // Each mask starts with every bit set, meaning "use the default". A branch clears the bit for
    // its property index, bits 0-31 in mask0 and index minus 32 in mask1, once a non-null value
    // has been read.
    var mask0 = -1
    var mask1 = -1
    // Fails if the next token is not an object start, so a top-level array or null is rejected
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against the prepared options and returns its index, or -1
      // for a key not in the list.
      when (reader.selectName(options)) {
        // A null token fails immediately with a message naming both the property and the JSON key,
        // rather than waiting for the later missing-property check.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> {
          members_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members",
              reader)
          // Clearing bit 2, for example, turns mask0 from -1 (0xFFFFFFFF) into 0xFFFFFFFB. A
          // second "members" key clears the same bit again and keeps only the newer value.
          mask0 = mask0 and (1 shl 2).inv()
        }

        3 -> {
          isPaid = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPaid", "paid", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }

        4 -> {
          isPending = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPending", "pending", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }

        5 -> {
          isPendingAdminApproval = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPendingAdminApproval", "pending_admin_approval",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }

        // No mask update, so present-but-null and absent are indistinguishable for pendingEmail.
        6 -> {
          pendingEmail = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          isDndAutoForwardEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isDndAutoForwardEnabled", "dnd_auto_forward", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        8 -> {
          isRoomsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isRoomsEnabled", "allow_public_groups", reader)
          mask0 = mask0 and (1 shl 8).inv()
        }

        9 -> {
          isRolesEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isRolesEnabled", "role_service", reader)
          mask0 = mask0 and (1 shl 9).inv()
        }

        10 -> {
          isCalendarEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isCalendarEnabled", "calendar", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }

        11 -> {
          clickToCallV2 = clickToCallV2Adapter.fromJson(reader)
        }
        12 -> {
          isShowEulaEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isShowEulaEnabled", "eula", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }

        13 -> {
          eulaContent = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          isAlertsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isAlertsEnabled", "alerts", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }

        15 -> {
          isVoipEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isVoipEnabled", "voip", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }

        16 -> {
          isVideoEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isVideoEnabled", "video_call", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }

        17 -> {
          isGroupAudioEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isGroupAudioEnabled", "group_audio_call", reader)
          mask0 = mask0 and (1 shl 17).inv()
        }

        18 -> {
          isGroupVideoEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isGroupVideoEnabled", "group_video_call", reader)
          mask0 = mask0 and (1 shl 18).inv()
        }

        19 -> {
          isPatientCareEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPatientCareEnabled", "patient_care", reader)
          mask0 = mask0 and (1 shl 19).inv()
        }

        20 -> {
          isScheduleMessageSmsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isScheduleMessageSmsEnabled",
              "pf_enable_sms_schedule_message", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }

        21 -> {
          isGalleryAttachmentsDisabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isGalleryAttachmentsDisabled", "no_photo", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }

        22 -> {
          isFileAttachmentsDisabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isFileAttachmentsDisabled", "no_attachment", reader)
          mask0 = mask0 and (1 shl 22).inv()
        }

        23 -> {
          isRolesEscalationEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isRolesEscalationEnabled", "roles_escalation", reader)
          mask0 = mask0 and (1 shl 23).inv()
        }

        24 -> {
          isPatientGalleryAttachmentsDisabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPatientGalleryAttachmentsDisabled", "pf_no_photo",
              reader)
          mask0 = mask0 and (1 shl 24).inv()
        }

        25 -> {
          isPatientFileAttachmentsDisabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPatientFileAttachmentsDisabled", "pf_no_attachment",
              reader)
          mask0 = mask0 and (1 shl 25).inv()
        }

        26 -> {
          patientVideoCallTtl = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("patientVideoCallTtl", "pf_video_call_link_ttl", reader)
          mask0 = mask0 and (1 shl 26).inv()
        }

        27 -> {
          // roleTransition is non-nullable but defaulted, so a null here throws, while an absent
          // key leaves bit 27 set and lets the constructor supply its default.
          roleTransition = roleTransitionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("roleTransition", "role_transition", reader)
          mask0 = mask0 and (1 shl 27).inv()
        }

        28 -> {
          isLinkPreviewDisabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isLinkPreviewDisabled", "no_link_preview", reader)
          mask0 = mask0 and (1 shl 28).inv()
        }

        29 -> {
          isMentionsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isMentionsEnabled", "mentions", reader)
          mask0 = mask0 and (1 shl 29).inv()
        }

        30 -> {
          isReactionsEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isReactionsEnabled", "emoji_reactions", reader)
          mask0 = mask0 and (1 shl 30).inv()
        }

        // Index 31 would map to bit 31 of mask0, but no branch clears it, so settings always keeps
        // that bit set.
        31 -> {
          settings = settingsAdapter.fromJson(reader)
        }
        32 -> {
          networkSettings = networkSettingsAdapter.fromJson(reader)
        }
        33 -> {
          preserveGroupConversation = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("preserveGroupConversation",
              "preserve_group_conversation", reader)
          // Index 33 maps to bit 1 of mask1. Bit 0 belongs to index 32, networkSettings, which
          // never clears it.
          mask1 = mask1 and (1 shl 1).inv()
        }

        34 -> {
          isPersonaManagementEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isPersonaManagementEnabled", "persona_management",
              reader)
          mask1 = mask1 and (1 shl 2).inv()
        }

        35 -> {
          disableDisplayNameEditing = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("disableDisplayNameEditing",
              "disable_display_name_editing", reader)
          mask1 = mask1 and (1 shl 3).inv()
        }

        // Index 36 would be bit 4 of mask1, which is never cleared here.
        36 -> {
          knownDistributionLists = networkSettingsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value after the unknown name, so nested objects or arrays under unrecognised
          // keys are consumed whole and reading continues with the next sibling key.
          reader.skipValue()
        }
      }
    }
    // Fails if the object is not properly closed, so trailing content inside the object surfaces
    // as an error before any construction.
    reader.endObject()
    // When every defaulted property was read, the primary constructor can be called directly.
    if (mask0 == 0x80002843.toInt() && mask1 == 0xfffffff1.toInt()) {
      // Reaching this branch means every masked property had its bit cleared, which only happens
      // after a non-null read. That guarantees the casts below cannot meet null. Bits 0, 1, 6, 11,
      // 13 and 31 of mask0 and bit 0 of mask1 are never cleared by any branch, which is why they
      // stay set in the expected values.
      @Suppress("UNCHECKED_CAST")
      return OrgJson(
          token = token ?: throw Util.missingProperty("token", "token", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          members = members_ as Int,
          isPaid = isPaid as Boolean,
          isPending = isPending as Boolean,
          isPendingAdminApproval = isPendingAdminApproval as Boolean,
          pendingEmail = pendingEmail,
          isDndAutoForwardEnabled = isDndAutoForwardEnabled as Boolean,
          isRoomsEnabled = isRoomsEnabled as Boolean,
          isRolesEnabled = isRolesEnabled as Boolean,
          isCalendarEnabled = isCalendarEnabled as Boolean,
          clickToCallV2 = clickToCallV2,
          isShowEulaEnabled = isShowEulaEnabled as Boolean,
          eulaContent = eulaContent,
          isAlertsEnabled = isAlertsEnabled as Boolean,
          isVoipEnabled = isVoipEnabled as Boolean,
          isVideoEnabled = isVideoEnabled as Boolean,
          isGroupAudioEnabled = isGroupAudioEnabled as Boolean,
          isGroupVideoEnabled = isGroupVideoEnabled as Boolean,
          isPatientCareEnabled = isPatientCareEnabled as Boolean,
          isScheduleMessageSmsEnabled = isScheduleMessageSmsEnabled as Boolean,
          isGalleryAttachmentsDisabled = isGalleryAttachmentsDisabled as Boolean,
          isFileAttachmentsDisabled = isFileAttachmentsDisabled as Boolean,
          isRolesEscalationEnabled = isRolesEscalationEnabled as Boolean,
          isPatientGalleryAttachmentsDisabled = isPatientGalleryAttachmentsDisabled as Boolean,
          isPatientFileAttachmentsDisabled = isPatientFileAttachmentsDisabled as Boolean,
          patientVideoCallTtl = patientVideoCallTtl as Int,
          roleTransition = roleTransition as OrgSwitch,
          isLinkPreviewDisabled = isLinkPreviewDisabled as Boolean,
          isMentionsEnabled = isMentionsEnabled as Boolean,
          isReactionsEnabled = isReactionsEnabled as Boolean,
          settings = settings,
          networkSettings = networkSettings,
          preserveGroupConversation = preserveGroupConversation as Boolean,
          isPersonaManagementEnabled = isPersonaManagementEnabled as Boolean,
          disableDisplayNameEditing = disableDisplayNameEditing as Boolean,
          knownDistributionLists = knownDistributionLists
      )


    } else {
      // Looks up, once, the constructor that takes all 37 property values followed by two Int
      // masks and a marker. A set mask bit makes that constructor apply the property's default
      // instead of the passed argument, so partially filled JSON still yields defaults.
      val localConstructor: Constructor<OrgJson> = this.constructorCache ?:
          OrgJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          OrgJson.ClickToCallV2::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, OrgSwitch::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, JsonArray::class.java, JsonObject::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, JsonObject::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorCache = it }
      // token and name are checked only after the constructor lookup, so a missing key reports the
      // property even when the object was otherwise parsed fully.
      if (token == null) {
        throw Util.missingProperty("token", "token", reader)
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }
      // Arguments follow the constructor's parameter order, then mask0 and mask1 unchanged, then
      // null for the marker slot. For example, if only "token" and "name" are present, both masks
      // stay at -1 and every defaulted property takes its declared default.
      return localConstructor.newInstance(
          token,
          name,
          members_,
          isPaid,
          isPending,
          isPendingAdminApproval,
          pendingEmail,
          isDndAutoForwardEnabled,
          isRoomsEnabled,
          isRolesEnabled,
          isCalendarEnabled,
          clickToCallV2,
          isShowEulaEnabled,
          eulaContent,
          isAlertsEnabled,
          isVoipEnabled,
          isVideoEnabled,
          isGroupAudioEnabled,
          isGroupVideoEnabled,
          isPatientCareEnabled,
          isScheduleMessageSmsEnabled,
          isGalleryAttachmentsDisabled,
          isFileAttachmentsDisabled,
          isRolesEscalationEnabled,
          isPatientGalleryAttachmentsDisabled,
          isPatientFileAttachmentsDisabled,
          patientVideoCallTtl,
          roleTransition,
          isLinkPreviewDisabled,
          isMentionsEnabled,
          isReactionsEnabled,
          settings,
          networkSettings,
          preserveGroupConversation,
          isPersonaManagementEnabled,
          disableDisplayNameEditing,
          knownDistributionLists,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes the object back using the same keys that fromJson reads, in the order they appear in
   * the options list, so a written value reads back into an equal set of properties.
   */
  override fun toJson(writer: JsonWriter, value_: OrgJson?) {
    // Rejects a null value outright; a caller that needs nulls must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including those still equal to their defaults, so the output
    // never relies on the reader's defaults to restore a value.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("members")
    intAdapter.toJson(writer, value_.members)
    writer.name("paid")
    booleanAdapter.toJson(writer, value_.isPaid)
    writer.name("pending")
    booleanAdapter.toJson(writer, value_.isPending)
    writer.name("pending_admin_approval")
    booleanAdapter.toJson(writer, value_.isPendingAdminApproval)
    writer.name("pending_email")
    // Nullable values are handed to their adapters as they are, so whether a key with a null value
    // appears in the output is left to the writer's null handling.
    nullableStringAdapter.toJson(writer, value_.pendingEmail)
    writer.name("dnd_auto_forward")
    booleanAdapter.toJson(writer, value_.isDndAutoForwardEnabled)
    writer.name("allow_public_groups")
    booleanAdapter.toJson(writer, value_.isRoomsEnabled)
    writer.name("role_service")
    booleanAdapter.toJson(writer, value_.isRolesEnabled)
    writer.name("calendar")
    booleanAdapter.toJson(writer, value_.isCalendarEnabled)
    writer.name("click_to_call_v2")
    clickToCallV2Adapter.toJson(writer, value_.clickToCallV2)
    writer.name("eula")
    booleanAdapter.toJson(writer, value_.isShowEulaEnabled)
    writer.name("eula_content")
    nullableStringAdapter.toJson(writer, value_.eulaContent)
    writer.name("alerts")
    booleanAdapter.toJson(writer, value_.isAlertsEnabled)
    writer.name("voip")
    booleanAdapter.toJson(writer, value_.isVoipEnabled)
    writer.name("video_call")
    booleanAdapter.toJson(writer, value_.isVideoEnabled)
    writer.name("group_audio_call")
    booleanAdapter.toJson(writer, value_.isGroupAudioEnabled)
    writer.name("group_video_call")
    booleanAdapter.toJson(writer, value_.isGroupVideoEnabled)
    writer.name("patient_care")
    booleanAdapter.toJson(writer, value_.isPatientCareEnabled)
    writer.name("pf_enable_sms_schedule_message")
    booleanAdapter.toJson(writer, value_.isScheduleMessageSmsEnabled)
    writer.name("no_photo")
    booleanAdapter.toJson(writer, value_.isGalleryAttachmentsDisabled)
    writer.name("no_attachment")
    booleanAdapter.toJson(writer, value_.isFileAttachmentsDisabled)
    writer.name("roles_escalation")
    booleanAdapter.toJson(writer, value_.isRolesEscalationEnabled)
    writer.name("pf_no_photo")
    booleanAdapter.toJson(writer, value_.isPatientGalleryAttachmentsDisabled)
    writer.name("pf_no_attachment")
    booleanAdapter.toJson(writer, value_.isPatientFileAttachmentsDisabled)
    writer.name("pf_video_call_link_ttl")
    intAdapter.toJson(writer, value_.patientVideoCallTtl)
    writer.name("role_transition")
    // roleTransition is non-nullable on OrgJson, so this always delegates a real OrgSwitch to its
    // adapter.
    roleTransitionAdapter.toJson(writer, value_.roleTransition)
    writer.name("no_link_preview")
    booleanAdapter.toJson(writer, value_.isLinkPreviewDisabled)
    writer.name("mentions")
    booleanAdapter.toJson(writer, value_.isMentionsEnabled)
    writer.name("emoji_reactions")
    booleanAdapter.toJson(writer, value_.isReactionsEnabled)
    writer.name("settings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.name("network")
    networkSettingsAdapter.toJson(writer, value_.networkSettings)
    writer.name("preserve_group_conversation")
    booleanAdapter.toJson(writer, value_.preserveGroupConversation)
    writer.name("persona_management")
    booleanAdapter.toJson(writer, value_.isPersonaManagementEnabled)
    writer.name("disable_display_name_editing")
    booleanAdapter.toJson(writer, value_.disableDisplayNameEditing)
    writer.name("known_distribution_lists")
    // Uses the JsonObject adapter, matching the reader, which decodes "known_distribution_lists"
    // with the same adapter.
    networkSettingsAdapter.toJson(writer, value_.knownDistributionLists)
    // Closes the object started at the top; leaving it out would leave the writer inside an
    // unfinished object for any later output.
    writer.endObject()
  }
}

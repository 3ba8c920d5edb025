/*
 * Turns a server message JSON object into the fields inherited from MessageData, and converts
 * those fields to database ContentValues and to a Parcel and back. Parsing starts at
 * fill(JSONObject). It reads identity, status, sender and recipient, timing, attachment and
 * forwarding fields, then copies the leftover keys into a metadata object and hands it to
 * setMessageMetadataJson. That setter rebuilds the typed metadata views (role sender, clinical
 * alert, patient care, escalation, patient messaging, team request, waiting-room call) from the
 * stored metadata, so unparceling refreshes them the same way. writeToParcel and fill(Parcel) must
 * read and write fields in the same order.
 */
package com.solmero.ttandroid.message;

import android.content.ContentValues;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.ttandroid.message.team.TeamRequest;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.ttandroid.utils.JsonUtils;

import java.text.ParseException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageParse extends MessageData {

  /**
   * Five days in minutes, 7200, the same unit as the ttl value read from the server JSON.
   */
  public static final long BANG_TTL = TimeUnit.DAYS.toMinutes(5);

  /**
   * Namespace values matched against the namespace key of each entry in the metadata data array,
   * one per typed metadata parser below.
   */
  public static final String DATA_NAMESPACE_MESSAGE_PATIENT_CARE = "solmero:message:patient_care";
  public static final String DATA_NAMESPACE_MESSAGE_PATIENT_MESSAGING = "solmero:message:patient_messaging";
  public static final String DATA_NAMESPACE_MESSAGE_CLINICAL_ALERT = "solmero:message:alert";

  // Message metadata fields
  public static final String DND_AUTO_FORWARDED_FROM = "dnd_auto_forwarded_from";
  public static final String DND_AUTO_FORWARDED_TO = "dnd_auto_forwarded_to";
  /**
   * Metadata key read by getSubType; the SUB_TYPE_ constants below are values it may hold.
   */
  public static final String SUB_TYPE = "sub_type";
  public static final String SUB_TYPE_APPOINTMENT = "appointment";
  public static final String SUB_TYPE_AUTOMATED_AUTO_FORWARD = "dnd_af_notification";
  public static final String SUB_TYPE_AUTOMATED_ROLE_AWAY = "role_away_notification";
  public static final String SUB_TYPE_AUTOMATED_USER_AWAY = "user_away_notification";
  public static final String SUB_TYPE_AUTOMATED_PATIENT_OPT_IN = "sms_optin_notification";
  public static final String SUB_TYPE_AUTOMATED_PATIENT_OPT_OUT = "sms_optout_notification";
  public static final String SUB_TYPE_AUTOMATED_ROLE_EMPTY = "empty_role_notification";
  public static final String SUB_TYPE_SCHEDULE_MESSAGE = "schedule_message";
  public static final String SUB_TYPE_SYSTEM = "system";
  public static final String SUB_TYPE_TEAM_REQUEST = "team_request";
  /**
   * Namespace of the data entry whose payload carries the sending role's token, display name and
   * tag.
   */
  protected static final String DATA_NAMESPACE_MESSAGE_ROLE_SENDER =
      "solmero:message:role:sender";
  protected static final String DATA_MIMETYPE = "mimetype";
  protected static final String DATA_MIMETYPE_APPLICATION_JSON = "application/json";
  protected static final String DATA_PAYLOAD_ROLE_TOKEN = "token";
  protected static final String DATA_PAYLOAD_ROLE_DISPLAY_NAME = "display_name";
  protected static final String DATA_PAYLOAD_ROLE_TAG_COLOR = "tag_color";
  protected static final String DATA_PAYLOAD_ROLE_TAG_ID = "tag_id";
  protected static final String DATA_PAYLOAD_ROLE_TAG_NAME = "tag_name";
  public static final String DATA_NAMESPACE_VIRTUAL_WAITING_ROOM_CALL =
      "solmero:message:vwr:call";
  /**
   * Keys inside each data array entry; the payload value is a JSON-encoded string that the parsers
   * decode with a second JSONObject construction.
   */
  public static final String DATA_NAMESPACE = "namespace";
  public static final String DATA_PAYLOAD = "payload";

  /**
   * Fills every column-backed field from the server JSON, then stores the unmapped keys as
   * metadata; the last step must stay last because it derives the typed views from that metadata.
   */
  private void populateFromJson(@NonNull JSONObject json)
      throws JSONException {
    // JSON-parsed messages always start as type 0; only the Parcel path restores another value.
    mMessageType = 0;
    // client_id wins over message_id; when both are absent optString yields an empty string, so
    // the message is rejected below.
    mMessageId = json.optString("client_id", json.optString("message_id"));
    if (TextUtils.isEmpty(mMessageId)) {
      throw new IllegalArgumentException("mMessageId is null or empty");
    }

    String statusString = json.optString("status");
    if (!TextUtils.isEmpty(statusString)) {
      // valueOf throws IllegalArgumentException for an unknown status name, which propagates out
      // of fill; upper-casing lets "read" match READ.
      mStatus = Message.Status.valueOf(statusString.toUpperCase(Locale.ROOT));
    } else {
      mStatus = Message.Status.NEW;
      Timber.wtf("Status string is empty");
    }
    mBody = json.optString("body");
    mPriority = json.optInt("priority");
    mSortSeries = json.optLong("sort_series");
    mSortNumber = json.optLong("sort_number");

    // getString throws JSONException when neither sender nor sender_token is present, so a sender
    // is required.
    if (json.has("sender")) {
      mSenderId = json.getString("sender");
    } else {
      mSenderId = json.getString("sender_token");
    }
    mSenderOrgId = json.optString("sender_organization");

    // A group_token makes the message a group message whose recipient is the group itself;
    // public_group is only honoured in that case.
    if (json.has("group_token")) {
      mIsGroup = true;
      mIsPublicGroup = json.optBoolean("public_group");
      mRecipientId = json.getString("group_token");
    } else {
      mIsGroup = false;
      mIsPublicGroup = false;
      if (json.has("recipient")) {
        mRecipientId = json.getString("recipient");
      } else {
        // Unlike the sender, a missing recipient is tolerated and stored as an empty string.
        mRecipientId = json.optString("recipient_token");
      }
    }
    mRecipientOrgId = json.optString("recipient_organization");

    // Determine roster Id and org Id
    mRosterId = isRecipientIdTheRosterId(mIsGroup, mSenderId) ? mRecipientId : mSenderId;
    // The roster is the other side of the conversation: for a group or a message the current user
    // sent it is the recipient, otherwise the sender; e.g. user U sending to V gives roster V, and
    // V sending to U also gives roster V.
    mRosterOrgId = isRecipientIdTheRosterId(mIsGroup, mSenderId) ? mRecipientOrgId : mSenderOrgId;

    String createdTime = json.optString("created_time");
    try {
      // On a parse failure the created time keeps its previous value, and the expiry below is
      // still computed from it.
      mCreatedTime = Util.messageTimeInMillis(createdTime);
    } catch (ParseException e) {
      Timber.e(e, "Couldn't convert created time to millis");
    }
    mTtl = json.optLong("ttl");
    // ttl is in minutes; e.g. ttl 1440 gives created time plus 86,400,000 ms, one day. A missing
    // ttl reads as 0, so the expiry equals the created time.
    mExpiresAtTime = mCreatedTime + (mTtl * 60000);

    mIsDor = json.optBoolean("dor");

    // getJSONArray throws JSONException if attachments is missing or not an array, so the key is
    // required even when empty. Only the first attachment is kept, and its name comes from the
    // top-level attachment_name.
    JSONArray attachmentArray = json.getJSONArray("attachments");
    if (attachmentArray.length() > 0) {
      JSONObject attachmentJson = attachmentArray.getJSONObject(0);
      attachment = new Attachment(attachmentJson.optString("content-type"), attachmentJson.optInt("size"),
          json.optString("attachment_name", null));
    }

    // Forwarding details are read only when is_forwarded is present; otherwise they keep their
    // prior values and contentValues skips them when the flag is false.
    if (json.has("is_forwarded")) {
      mIsForwarded = json.getBoolean("is_forwarded");

      mOriginalSenderId = json.optString("original_sender");
      mOriginalSenderDisplayName =
          json.optString("original_sender_display_name");
      String originalTimestamp = json.optString("original_timestamp");
      try {
        mOriginalTimestamp = Util.messageTimeInMillis(originalTimestamp);
      } catch (ParseException e) {
        Timber.e(e, "Couldn't convert original timestamp to millis");
      }
    }

    // Convert the json values to metadata json object.
    JSONObject metadata = JsonUtils.INSTANCE.shallowCopy(json);
    JsonUtils.INSTANCE.removeNulls(metadata);
    // Every key already mapped to its own field is stripped, along with request_id, so the
    // metadata keeps only the remaining keys, such as data, original_data, escalation,
    // team_request, sub_type or sender_display_name.
    metadata.remove("client_id");
    metadata.remove("message_id");
    metadata.remove("request_id");
    metadata.remove("status");
    metadata.remove("body");
    metadata.remove("priority");
    metadata.remove("sort_series");
    metadata.remove("sort_number");
    metadata.remove("sender");
    metadata.remove("sender_token");
    metadata.remove("sender_organization");
    metadata.remove("group_token");
    metadata.remove("public_group");
    metadata.remove("recipient");
    metadata.remove("recipient_token");
    metadata.remove("recipient_organization");
    metadata.remove("created_time");
    metadata.remove("ttl");
    metadata.remove("dor");
    metadata.remove("attachments");
    metadata.remove("attachment_name");
    metadata.remove("is_forwarded");
    metadata.remove("original_sender");
    metadata.remove("original_sender_display_name");
    metadata.remove("original_timestamp");
    // Group messages record whether their statuses are synced: true unless the server marked the
    // payload as a group replay.
    if (isGroup()) {
      metadata.put("groupStatusesSynced",
          !json.optBoolean("is_group_replay", false));
    }
    setMessageMetadataJson(metadata);
  }

  /**
   * The returned value of this method is used to determine roster id and organization.
   *
   * If the current user is the sender we want to show their recipient as their roster.
   *
   * @param isGroup  true if this message is sent to group. False otherwise.
   * @param senderId The sender of the message
   * @return true if the recipient is the roster id. False otherwise.
   */
  public static boolean isRecipientIdTheRosterId(boolean isGroup, String senderId) {
    // Group messages always use the recipient; otherwise it depends on whether the current
    // account's user id equals the sender.
    return isGroup || Util.areEqual(TT.getInstance().getAccountManager().getUserId(), senderId);
  }

  /**
   * Parses the clinical alert entry of the message data.
   */
  @Nullable
  protected static ClinicalAlertMetadata parseClinicalAlertMetadata(JSONObject json) {
    // Scans the data array and returns the first clinical-alert entry. Any failure, such as a
    // non-object entry or an unparsable payload, is logged and reported, and null is returned, the
    // same as when no entry matches.
    try {
      JSONArray array = json.optJSONArray("data");
      if (array == null) {
        return null;
      }

      for (int i = 0, count = array.length(); i < count; i++) {
        JSONObject obj = array.getJSONObject(i);
        String namespace = obj.optString(DATA_NAMESPACE);
        if (DATA_NAMESPACE_MESSAGE_CLINICAL_ALERT.equals(namespace)) {
          String stringPayload = obj.optString(DATA_PAYLOAD);
          // An empty or malformed payload string throws here and ends in the catch below rather
          // than reaching the caller.
          JSONObject payload = new JSONObject(stringPayload);
          return new ClinicalAlertMetadata(payload);
        }
      }
    } catch (Exception e) {
      Timber.e(e, "parseClinicalAlertMetadata EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  @Nullable
  protected static EscalationExecution parseEscalationExecution(JSONObject json) {
    try {
      // Escalation data is read from a top-level object, not from the namespaced data array.
      JSONObject escalation = json.optJSONObject("escalation");
      if (escalation != null) {
        return EscalationExecution.fromJson(escalation);
      }
    } catch (Exception e) {
      Timber.e(e, "parseEscalationExecution EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }
    return null;
  }

  @Nullable
  protected static PatientCareMetadata parsePatientCareMetadata(JSONObject json) {
    try {
      // Same scan as the clinical alert parser, matching the patient-care namespace.
      JSONArray array = json.optJSONArray("data");
      if (array == null) {
        return null;
      }

      for (int i = 0, count = array.length(); i < count; i++) {
        JSONObject obj = array.getJSONObject(i);
        String namespace = obj.optString(DATA_NAMESPACE);
        if (DATA_NAMESPACE_MESSAGE_PATIENT_CARE.equals(namespace)) {
          String stringPayload = obj.optString(DATA_PAYLOAD);
          JSONObject payload = new JSONObject(stringPayload);
          return new PatientCareMetadata(payload);
        }
      }
    } catch (Exception e) {
      Timber.e(e, "parsePatientCareMetadata EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  @Nullable
  protected static PatientNetworkMessageMetadata parsePatientNetworkMessageMetadata(JSONObject json,
      boolean fromOriginal) {
    try {
      // fromOriginal selects the original_data array instead of data, and so lets one metadata
      // object yield two separate results.
      JSONArray array = json.optJSONArray(fromOriginal ? "original_data" : "data");
      if (array == null) {
        return null;
      }

      for (int i = 0, count = array.length(); i < count; i++) {
        JSONObject obj = array.getJSONObject(i);
        String namespace = obj.optString(DATA_NAMESPACE);
        if (DATA_NAMESPACE_MESSAGE_PATIENT_MESSAGING.equals(namespace)) {
          String stringPayload = obj.optString(DATA_PAYLOAD);
          JSONObject payload = new JSONObject(stringPayload);
          return new PatientNetworkMessageMetadata(payload);
        }
      }
    } catch (Exception e) {
      Timber.e(e, "parsePatientCareMetadata EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  /**
   * Parses the role sender entry of the message data.
   */
  @Nullable
  protected static RoleMessageMetadata parseRoleMessageMetadata(JSONObject json,
                                                                boolean fromOriginal) {
    try {
      // Same namespace scan as the other parsers; fromOriginal picks original_data over data.
      JSONArray array = json.optJSONArray(fromOriginal ? "original_data" : "data");
      if (array == null) {
        return null;
      }

      for (int i = 0, count = array.length(); i < count; i++) {
        JSONObject obj = array.getJSONObject(i);
        String namespace = obj.optString(DATA_NAMESPACE);
        if (DATA_NAMESPACE_MESSAGE_ROLE_SENDER.equals(namespace)) {
          String stringPayload = obj.optString(DATA_PAYLOAD);
          // Removes every backslash before parsing, so an escaped payload such as
          // {\"token\":\"r1\"} becomes {"token":"r1"}; the regex "\\\\" matches one literal
          // backslash.
          stringPayload = stringPayload.replaceAll("\\\\", "");
          JSONObject payload = new JSONObject(stringPayload);
          String roleId = payload.optString(DATA_PAYLOAD_ROLE_TOKEN);
          String roleDisplayName = payload.optString(DATA_PAYLOAD_ROLE_DISPLAY_NAME);
          // The tag is built from the same payload object that supplied the token and display
          // name.
          RoleTag roleTag = new RoleTag(payload);
          return new RoleMessageMetadata(roleId, roleDisplayName, roleTag);

        }
      }
    } catch (Exception e) {
      Timber.e(e, "parseRoleMessageMetadata EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  @Nullable
  protected static String parseSenderDisplayName(JSONObject json) {
    // optString yields an empty string, not null, when the key is missing.
    return json.optString("sender_display_name");
  }

  @Nullable
  protected static TeamRequest parseTeamRequest(JSONObject json) {

    try {
      JSONObject requestObject = json.optJSONObject("team_request");
      // An empty team_request object is treated the same as an absent one.
      if (requestObject == null || requestObject.length() == 0) {
        return null;
      }
      return new TeamRequest(requestObject);

    } catch (Exception e) {
      Timber.e(e, "parseTeamRequest EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  /**
   * Parses {@link VwrMessageMetadata} from the message data.
   */
  @Nullable
  protected static VwrMessageMetadata parseVirtualWaitingRoomMetadata(JSONObject json) {
    try {
      // Same namespace scan, matching the virtual waiting room call namespace.
      JSONArray array = json.optJSONArray("data");
      if (array == null) {
        return null;
      }

      for (int i = 0, count = array.length(); i < count; i++) {
        JSONObject obj = array.getJSONObject(i);
        String namespace = obj.optString(DATA_NAMESPACE);
        if (DATA_NAMESPACE_VIRTUAL_WAITING_ROOM_CALL.equals(namespace)) {
          String stringPayload = obj.optString(DATA_PAYLOAD);
          JSONObject payload = new JSONObject(stringPayload);
          return new VwrMessageMetadata(payload);
        }
      }
    } catch (Exception e) {
      Timber.e(e, "parseVirtualWaitingRoomMetadata EXCEPTION");
      NonFatalErrorReporter.INSTANCE.reportException(e);
    }

    return null;
  }

  @Nullable
  public ContentValues attachmentContentValues() {
    // At most one attachment row per message, keyed by message id; the attachment name is stored
    // in the path column.
    if (attachment != null) {
      ContentValues attachmentValues = new ContentValues(4);
      attachmentValues.put("message_id", mMessageId);
      attachmentValues.put("attachment_size", attachment.getSize());
      attachmentValues.put("attachment_type", attachment.getMimeType());
      attachmentValues.put("attachment_path", attachment.getName());
      return attachmentValues;
    }
    return null;
  }

  /**
   * Full row for inserting a message, including status and read counts; forwarding columns are
   * added only for forwarded messages, so for others they are left absent.
   */
  public ContentValues contentValues() {
    ContentValues cv = new ContentValues();
    cv.put("body", mBody);
    cv.put("priority", mPriority);
    cv.put("created_time", mCreatedTime);
    cv.put("has_attachment", attachment != null);
    cv.put("dor", mIsDor);
    cv.put("is_group", mIsGroup);
    cv.put("public_group", mIsPublicGroup);
    cv.put("message_id", mMessageId);
    cv.put("recipient_id", mRecipientId);
    cv.put("recipient_org_id", mRecipientOrgId);
    cv.put("sender_id", mSenderId);
    cv.put("sender_org_id", mSenderOrgId);
    cv.put("msg_roster_id", mRosterId);
    cv.put("msg_roster_org_id", mRosterOrgId);
    cv.put("sort_number", mSortNumber);
    cv.put("sort_series", mSortSeries);
    // A null status is stored as SQL null instead of failing on toString.
    cv.put("status", mStatus == null ? null : mStatus.toString());
    cv.put("ttl", mTtl);
    cv.put("forwarded", mIsForwarded);
    cv.put("expires_at", mExpiresAtTime);

    if (mIsForwarded) {
      cv.put("original_sender", mOriginalSenderId);
      cv.put("original_sender_display_name", mOriginalSenderDisplayName);
      cv.put("original_timestamp", mOriginalTimestamp);
    }
    cv.put("read_count", mReadCount);
    cv.put("read_count_max", mReadCountMax);
    cv.put("message_type", mMessageType);
    cv.put("msg_metadata", mMetadataJson != null ? mMetadataJson.toString() : null);
    return cv;
  }

  /**
   * Entry point for JSON parsing; a missing message id, an unknown status, a missing sender or a
   * missing attachments array makes it throw.
   */
  protected void fill(@NonNull JSONObject json)
      throws JSONException, IllegalArgumentException {
    populateFromJson(json);
  }

  @Nullable
  public String getSubType() {
    // Returns null both when no metadata is set and when sub_type is absent, thanks to the
    // explicit null fallback of optString.
    if (mMetadataJson != null) {
      return mMetadataJson.optString(SUB_TYPE, null);
    }
    return null;
  }

  /**
   * Creates ContentValues appropriate for updating a stored message with data set from a JSONObject
   */
  public ContentValues serverUpdateContentValues() {
    ContentValues cv = new ContentValues();
    cv.put("body", mBody);
    cv.put("priority", mPriority);
    cv.put("created_time", mCreatedTime);
    cv.put("has_attachment", attachment != null);
    cv.put("dor", mIsDor);
    cv.put("is_group", mIsGroup);
    cv.put("public_group", mIsPublicGroup);
    cv.put("message_id", mMessageId);
    cv.put("recipient_id", mRecipientId);
    cv.put("recipient_org_id", mRecipientOrgId);
    cv.put("sender_id", mSenderId);
    cv.put("sender_org_id", mSenderOrgId);
    cv.put("msg_roster_id", mRosterId);
    cv.put("msg_roster_org_id", mRosterOrgId);
    cv.put("sort_number", mSortNumber);
    cv.put("sort_series", mSortSeries);
    cv.put("ttl", mTtl);
    cv.put("forwarded", mIsForwarded);
    cv.put("expires_at", mExpiresAtTime);

    if (mIsForwarded) {
      cv.put("original_sender", mOriginalSenderId);
      cv.put("original_sender_display_name", mOriginalSenderDisplayName);
      cv.put("original_timestamp", mOriginalTimestamp);
    }

    cv.put("message_type", mMessageType);
    cv.put("msg_metadata", mMetadataJson != null ? mMetadataJson.toString() : null);
    return cv;
  }

  @Override
  public void setMessageMetadataJson(@Nullable JSONObject json) {
    // The parent is called first because every parser below reads mMetadataJson rather than the
    // argument; each call recomputes all derived views, so a view absent from new metadata becomes
    // null.
    super.setMessageMetadataJson(json);
    mSenderDisplayName = parseSenderDisplayName(mMetadataJson);
    mOriginalRoleMessageMetadata = parseRoleMessageMetadata(mMetadataJson, true);
    mRoleMessageMetadata = parseRoleMessageMetadata(mMetadataJson, false);
    mClinicalAlertMetadata = parseClinicalAlertMetadata(mMetadataJson);
    mPatientCareMetadata = parsePatientCareMetadata(mMetadataJson);
    mEscalationExecution = parseEscalationExecution(mMetadataJson);
    mPatientNetworkMessageMetadata = parsePatientNetworkMessageMetadata(mMetadataJson, false);
    mOriginalPatientNetworkMetadata = parsePatientNetworkMessageMetadata(mMetadataJson, true);
    mTeamRequest = parseTeamRequest(mMetadataJson);
    vwrMessageMetadata = parseVirtualWaitingRoomMetadata(mMetadataJson);
  }

  /**
   * Field order here must match fill(Parcel) exactly. Booleans are written as 1 or 0, status as
   * its name, and metadata as its JSON string.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mMessageId);
    dest.writeString(mStatus == null ? null : mStatus.toString());
    dest.writeString(mBody);
    dest.writeInt(mPriority);
    dest.writeLong(mSortSeries);
    dest.writeLong(mSortNumber);
    dest.writeString(mSenderId);
    dest.writeString(mSenderOrgId);
    dest.writeString(mRecipientId);
    dest.writeString(mRecipientOrgId);
    dest.writeString(mRosterId);
    dest.writeString(mRosterOrgId);
    dest.writeInt(mIsGroup ? 1 : 0);
    dest.writeInt(mIsPublicGroup ? 1 : 0);
    dest.writeLong(mCreatedTime);
    dest.writeLong(mExpiresAtTime);
    dest.writeLong(mTtl);
    dest.writeInt(mIsDor ? 1 : 0);
    dest.writeParcelable(attachment, 0);
    dest.writeInt(mIsForwarded ? 1 : 0);
    dest.writeString(mOriginalSenderId);
    dest.writeString(mOriginalSenderDisplayName);
    dest.writeLong(mOriginalTimestamp);
    dest.writeInt(mReadCount);
    dest.writeInt(mReadCountMax);
    dest.writeInt(mMessageType);
    dest.writeString(mMetadataJson != null ? mMetadataJson.toString() : null);
  }

  protected void fill(Parcel in) {
    mMessageId = in.readString();
    String statusString = in.readString();
    // A null status survives the round trip as null; a name unknown to the enum would throw.
    mStatus = statusString == null ? null : Message.Status.valueOf(statusString);
    mBody = in.readString();
    mPriority = in.readInt();
    mSortSeries = in.readLong();
    mSortNumber = in.readLong();
    mSenderId = in.readString();
    mSenderOrgId = in.readString();
    mRecipientId = in.readString();
    mRecipientOrgId = in.readString();
    mRosterId = in.readString();
    mRosterOrgId = in.readString();
    mIsGroup = in.readInt() == 1;
    mIsPublicGroup = in.readInt() == 1;
    mCreatedTime = in.readLong();
    mExpiresAtTime = in.readLong();
    mTtl = in.readLong();
    mIsDor = in.readInt() == 1;
    // Uses the Attachment class loader so the parcelable can be recreated; a null attachment
    // written above reads back as null.
    attachment = (Attachment) in.readParcelable(Attachment.class.getClassLoader());
    mIsForwarded = in.readInt() == 1;
    mOriginalSenderId = in.readString();
    mOriginalSenderDisplayName = in.readString();
    mOriginalTimestamp = in.readLong();
    mReadCount = in.readInt();
    mReadCountMax = in.readInt();
    mMessageType = in.readInt();
    String metadataJsonString = in.readString();
    // Empty or missing metadata skips the setter, so the derived metadata views keep their
    // previous values; malformed JSON is only logged.
    if (!TextUtils.isEmpty(metadataJsonString)) {
      try {
        setMessageMetadataJson(new JSONObject(metadataJsonString));
      } catch (JSONException e) {
        Timber.e(e, "Error unparceling message metadata");
      }
    }
  }
}

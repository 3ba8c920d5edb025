/*
 * Turns a JSON event record into a Bang, or into a subclass chosen by its "event" string.
 * parseBang builds the JSONObject, createBang picks the class, and the constructor keeps the raw
 * JSON in json so subclasses can read extra keys. The constructor then fills the shared fields
 * from the subject, caller and target entities and the timestamps. Parse errors are logged rather
 * than thrown, so callers get null for unusable input or a Bang with some fields left at their
 * defaults.
 */
package com.solmero.conversation.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmero.ttandroid.Util;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Bang {

  private String subjectDisplayName;
  private String subjectId;
  private String callerId;
  private String callerDisplayName;
  private String targetDisplayName;
  private long actionTime;
  private long createdTime;

  String bangType;
  JSONObject json;

  /**
   * Any JSONException from parseCommonData is logged and swallowed, so fields set before the
   * failing key keep their values and later ones stay null or 0; for example, a missing
   * target_entity leaves subjectId set but targetDisplayName and both times unset.
   */
  Bang(JSONObject bangObject) {
    json = bangObject;
    try {
      parseCommonData(bangObject);
    } catch (JSONException e) {
      Timber.e(e, "Error parsing common data for bang...");
    }
  }

  @Nullable
  private static Bang createBang(JSONObject json) throws JSONException {
    Bang bang;
    String eventName = json.getString("event");
    switch (eventName) {
      case "escalation_initiated":
      case "escalation_cancelled":
      case "escalation_acknowledged":
      case "escalation_no_response":
      case "escalation_member_added":
        bang = new EscalationBang(json);
        break;
      case "teams_request_declined":
      case "teams_request_cancelled":
      case "teams_request_accepted":
      case "teams_request_declined_full":
        bang = new TeamRequestBang(json);
        break;
      case "missed_proxy_call":
      case "ended_voip_call":
      case "missed_voip_call":
      case "end_proxy_call":
        bang = new CallEndedBang(json);
        break;
      case "vwr":
        bang = new VirtualWaitingRoomBang(json);
        break;
      case "added":
      case "removed":
      case "role_transition_opt_out":
        bang = new Bang(json);
        break;
      default:
        bang = null;
        break;
    }

    return bang;
  }

  /**
   * subject_entity, target_entity and created_on are required because the get* calls throw, while
   * caller_entity is optional. callerId becomes null when the caller has no token, since optString
   * is given a null fallback.
   */
  private void parseCommonData(JSONObject json) throws JSONException {
    bangType = json.getString("event");
    JSONObject data = json.getJSONObject("subject_entity");
    subjectId = data.getString("token");
    subjectDisplayName = data.optString("display_name");

    data = json.optJSONObject("caller_entity");
    if (data != null) {
      callerId = data.optString("token", null);
      callerDisplayName = data.optString("display_name");
    }

    data = json.getJSONObject("target_entity");
    targetDisplayName = data.optString("display_name");

    // If created_on fails to parse, the error is logged and createdTime stays 0.
    String created_on = json.getString("created_on");
    try {
      createdTime = Util.messageTimeInMillis(created_on);
    } catch (ParseException e) {
      Timber.e(e, "Couldn't convert created time to millis");
    }
    // When action_time is absent or empty, actionTime falls back to createdTime, so it can be read
    // without a null check.
    String action_time = json.optString("action_time", null);
    if (!TextUtils.isEmpty(action_time)) {
      actionTime = Util.shiftTimeInMillis(action_time, 0L);
    } else {
      actionTime = createdTime;
    }
  }

  @Nullable
  public static Bang parseBang(String bangJson) {
    try {
      return createBang(new JSONObject(bangJson));
    } catch (JSONException e) {
      Timber.e(e, "parseBang caused JSONException");
    }
    return null;
  }

  public long getActionTime() {
    return actionTime;
  }

  public String getBangType() {
    return bangType;
  }

  public String getCallerDisplayName() {
    return callerDisplayName;
  }

  @Nullable
  public String getCallerId() {
    return callerId;
  }

  public String getSubjectDisplayName() {
    return subjectDisplayName;
  }

  public String getSubjectId() {
    return subjectId;
  }

  public String getTargetDisplayName() {
    return targetDisplayName;
  }
}

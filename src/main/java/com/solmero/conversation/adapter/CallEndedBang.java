/*
 * Adds call-specific data to a Bang: an overall call duration in seconds, plus an optional
 * per-participant map parsed from a JSON string. The per-participant getters fall back to the
 * overall values when a participant or key is missing, and isAnOutgoingCall compares the caller
 * token with the signed-in account.
 */
package com.solmero.conversation.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CallEndedBang extends Bang {

  private final int duration;

  @Nullable
  private JSONObject participantsInfo;

  CallEndedBang(JSONObject json) {
    super(json);

    // optInt gives 0 when call_duration is absent.
    duration = json.optInt("call_duration");

    // participants_duration arrives as a string containing JSON, so it is parsed a second time. If
    // that parse fails, participantsInfo stays null and both getters use the overall values.
    String mParticipantsCallInfo = json.optString("participants_duration", null);
    if (!TextUtils.isEmpty(mParticipantsCallInfo)) {
      try {
        participantsInfo = new JSONObject(mParticipantsCallInfo);
      } catch (JSONException e) {
        Timber.e(e, "Error getting participantsCallInfo");
      }
    }
  }

  public int getDuration() {
    return duration;
  }

  /**
   * Uses the participant's own start_time when it is present. Otherwise it works back from the
   * end: with an actionTime of 100000 ms and a duration of 30 s, the result is 100000 - 30000 =
   * 70000.
   */
  public long getStartTime(@Nullable String participantId) {
    if (participantsInfo != null) {
      JSONObject userInfo = participantsInfo.optJSONObject(participantId);

      if (userInfo != null && userInfo.has("start_time")) {
        return Util.shiftTimeInMillis(userInfo.optString("start_time", null), 0L);
      }
    }

    return getActionTime() - TimeUnit.SECONDS.toMillis(duration);
  }

  /**
   * Returns false when no user id is available or the caller token is null.
   */
  public boolean isAnOutgoingCall() {
    String userId = TT.getInstance().getAccountManager().getUserId();
    return userId != null && userId.equals(getCallerId());
  }

  public boolean isMissedCall() {
    return "missed_proxy_call".equals(bangType) || "missed_voip_call".equals(bangType);
  }

  public boolean isVideo() {
    return json.optBoolean("is_video");
  }

  /**
   * A participant entry without "duration" also gets the overall duration, through optInt's
   * fallback.
   */
  public int getDuration(@Nullable String participantId) {
    if (participantsInfo != null) {
      JSONObject userInfo = participantsInfo.optJSONObject(participantId);
      if (userInfo != null) {
        return userInfo.optInt("duration", duration);
      }
    }
    return duration;
  }
}

/*
 * Holds the type string and components array from a patient-care data payload; a missing type
 * becomes an empty string, and missing components make getComponents return null.
 */
package com.solmero.ttandroid.message;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PatientCareMetadata {

  public static final String TYPE_PATIENT_CARE = "patient_care";

  @NonNull
  private String type;
  private JSONArray components;

  public PatientCareMetadata(@NonNull JSONObject jsonObject) throws JSONException {
    type = jsonObject.optString("type");
    components = jsonObject.optJSONArray("components");
  }

  public JSONArray getComponents() {
    return components;
  }

  @NonNull
  public String getType() {
    return type;
  }

}

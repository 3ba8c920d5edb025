/*
 * Typed holder for four required string navigation arguments (orgId, rosterId, rosterType and
 * featureService), kept in one untyped HashMap keyed by argument name. fromBundle checks an
 * incoming Bundle and fills the map, and toBundle writes it back under the same keys, so the two
 * round-trip. The Builder starts from a copy of an existing map or from four explicit values, lets
 * single values be replaced, and build() copies its map into a new instance. equals, hashCode and
 * toString read the values through the four getters.
 */
package com.solmero.conversation.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConversationActivityArgs implements NavArgs {
  /**
   * Maps argument name to a String value; keys must match the Bundle keys in fromBundle and
   * toBundle, since the getters cast whatever is stored under them.
   */
  private final HashMap values = new HashMap();

  /**
   * Empty instance used only by fromBundle, which fills values itself.
   */
  private ConversationActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConversationActivityArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConversationActivityArgs fromBundle(@NonNull Bundle bundle) {
    ConversationActivityArgs __result = new ConversationActivityArgs();
    // Lets the Bundle unparcel its contents with this class's loader before any key is read.
    bundle.setClassLoader(ConversationActivityArgs.class.getClassLoader());
    // Each argument is required: a missing key and a null value both throw
    // IllegalArgumentException, and checks run in the order orgId, rosterId, rosterType,
    // featureService, so the first failing one is the one reported.
    if (bundle.containsKey("orgId")) {
      String orgId;
      orgId = bundle.getString("orgId");
      if (orgId == null) {
        throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("orgId", orgId);
    } else {
      throw new IllegalArgumentException("Required argument \"orgId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rosterId")) {
      String rosterId;
      rosterId = bundle.getString("rosterId");
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"rosterId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("rosterId", rosterId);
    } else {
      throw new IllegalArgumentException("Required argument \"rosterId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("rosterType")) {
      String rosterType;
      rosterType = bundle.getString("rosterType");
      if (rosterType == null) {
        throw new IllegalArgumentException("Argument \"rosterType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("rosterType", rosterType);
    } else {
      throw new IllegalArgumentException("Required argument \"rosterType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("featureService")) {
      String featureService;
      featureService = bundle.getString("featureService");
      if (featureService == null) {
        throw new IllegalArgumentException("Argument \"featureService\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("featureService", featureService);
    } else {
      throw new IllegalArgumentException("Required argument \"featureService\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getFeatureService() {
    // Returns null only if the key was never stored, which fromBundle and the four-argument
    // Builder constructor rule out.
    return (String) values.get("featureService");
  }

  @NonNull
  public String getOrgId() {
    return (String) values.get("orgId");
  }

  @NonNull
  public String getRosterId() {
    return (String) values.get("rosterId");
  }

  @NonNull
  public String getRosterType() {
    return (String) values.get("rosterType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards skip absent keys rather than writing null; with all four present the
    // Bundle gets four string entries.
    if (values.containsKey("orgId")) {
      String orgId = (String) values.get("orgId");
      __result.putString("orgId", orgId);
    }
    if (values.containsKey("rosterId")) {
      String rosterId = (String) values.get("rosterId");
      __result.putString("rosterId", rosterId);
    }
    if (values.containsKey("rosterType")) {
      String rosterType = (String) values.get("rosterType");
      __result.putString("rosterType", rosterType);
    }
    if (values.containsKey("featureService")) {
      String featureService = (String) values.get("featureService");
      __result.putString("featureService", featureService);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConversationActivityArgs that = (ConversationActivityArgs) object;
    // Instances are equal only if each key is present in both or in neither and the values match
    // under null-safe equals.
    if (values.containsKey("orgId") != that.values.containsKey("orgId")) {
      return false;
    }
    if (getOrgId() != null ? !getOrgId().equals(that.getOrgId()) : that.getOrgId() != null) {
      return false;
    }
    if (values.containsKey("rosterId") != that.values.containsKey("rosterId")) {
      return false;
    }
    if (getRosterId() != null ? !getRosterId().equals(that.getRosterId()) : that.getRosterId() != null) {
      return false;
    }
    if (values.containsKey("rosterType") != that.values.containsKey("rosterType")) {
      return false;
    }
    if (getRosterType() != null ? !getRosterType().equals(that.getRosterType()) : that.getRosterType() != null) {
      return false;
    }
    if (values.containsKey("featureService") != that.values.containsKey("featureService")) {
      return false;
    }
    if (getFeatureService() != null ? !getFeatureService().equals(that.getFeatureService()) : that.getFeatureService() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in fixed order with multiplier 31, null counting as 0; for example,
    // four null values give 31^4 = 923521.
    result = 31 * result + (getOrgId() != null ? getOrgId().hashCode() : 0);
    result = 31 * result + (getRosterId() != null ? getRosterId().hashCode() : 0);
    result = 31 * result + (getRosterType() != null ? getRosterType().hashCode() : 0);
    result = 31 * result + (getFeatureService() != null ? getFeatureService().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so an absent key prints as null.
    return "ConversationActivityArgs{"
        + "orgId=" + getOrgId()
        + ", rosterId=" + getRosterId()
        + ", rosterType=" + getRosterType()
        + ", featureService=" + getFeatureService()
        + "}";
  }

  /**
   * Mutable staging map for creating or editing an argument set; build() can be called repeatedly,
   * and each call yields an independent instance.
   */
  public static class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConversationActivityArgs original) {
      // Starts from a copy of an existing instance's values, so the setters here never alter that
      // original.
      this.values.putAll(original.values);
    }

    public Builder(@NonNull String orgId, @NonNull String rosterId, @NonNull String rosterType,
        @NonNull String featureService) {
      // Each argument is checked and then stored in turn; a null throws before the later ones are
      // stored, and the half-built builder is never returned.
      if (orgId == null) {
        throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orgId", orgId);
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"rosterId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("rosterId", rosterId);
      if (rosterType == null) {
        throw new IllegalArgumentException("Argument \"rosterType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("rosterType", rosterType);
      if (featureService == null) {
        throw new IllegalArgumentException("Argument \"featureService\" is marked as non-null but was passed a null value.");
      }
      this.values.put("featureService", featureService);
    }

    @NonNull
    public ConversationActivityArgs build() {
      // The private constructor copies values, so later setter calls on this builder do not change
      // the returned object.
      ConversationActivityArgs result = new ConversationActivityArgs(values);
      return result;
    }

    @NonNull
    public Builder setFeatureService(@NonNull String featureService) {
      // Each setter rejects null like the constructor does and returns this, so calls can be
      // chained.
      if (featureService == null) {
        throw new IllegalArgumentException("Argument \"featureService\" is marked as non-null but was passed a null value.");
      }
      this.values.put("featureService", featureService);
      return this;
    }

    @NonNull
    public Builder setOrgId(@NonNull String orgId) {
      if (orgId == null) {
        throw new IllegalArgumentException("Argument \"orgId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("orgId", orgId);
      return this;
    }

    @NonNull
    public Builder setRosterId(@NonNull String rosterId) {
      if (rosterId == null) {
        throw new IllegalArgumentException("Argument \"rosterId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("rosterId", rosterId);
      return this;
    }

    @NonNull
    public Builder setRosterType(@NonNull String rosterType) {
      if (rosterType == null) {
        throw new IllegalArgumentException("Argument \"rosterType\" is marked as non-null but was passed a null value.");
      }
      this.values.put("rosterType", rosterType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getOrgId() {
      // Reads the builder's current value, reflecting any setter called since construction.
      return (String) values.get("orgId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRosterId() {
      return (String) values.get("rosterId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRosterType() {
      return (String) values.get("rosterType");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getFeatureService() {
      return (String) values.get("featureService");
    }
  }
}

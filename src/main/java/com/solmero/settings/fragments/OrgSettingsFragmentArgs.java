/*
 * Holds the single required loginId navigation argument in a map and converts it between Bundle,
 * SavedStateHandle and this typed object. Both readers throw IllegalArgumentException on a missing
 * or null loginId, and the Builder rejects null, so every instance made through them carries a
 * non-null value. The Builder starts from a loginId or copies an existing instance's map, and
 * build copies that map again, so later setter calls never change an object already built.
 */
package com.solmero.settings.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrgSettingsFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  private OrgSettingsFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private OrgSettingsFragmentArgs() {
  }

  /**
   * Returns the live map rather than a copy; the Builder copies it itself before changing
   * anything.
   */
  static HashMap valuesOf(OrgSettingsFragmentArgs args) {
    return args.values;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OrgSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrgSettingsFragmentArgs __result = new OrgSettingsFragmentArgs();
    // Sets the class loader before any key is read so the bundle can unmarshal its values with
    // this app's classes.
    bundle.setClassLoader(OrgSettingsFragmentArgs.class.getClassLoader());
    // An absent key and a key mapped to null both throw, each with its own message, so a default
    // is never substituted.
    if (bundle.containsKey("loginId")) {
      String loginId;
      loginId = bundle.getString("loginId");
      if (loginId == null) {
        throw new IllegalArgumentException("Argument \"loginId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("loginId", loginId);
    } else {
      throw new IllegalArgumentException("Required argument \"loginId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static OrgSettingsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrgSettingsFragmentArgs __result = new OrgSettingsFragmentArgs();
    // Mirrors fromBundle, with the same two failures, for arguments held in a SavedStateHandle.
    if (savedStateHandle.contains("loginId")) {
      String loginId;
      loginId = savedStateHandle.get("loginId");
      if (loginId == null) {
        throw new IllegalArgumentException("Argument \"loginId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("loginId", loginId);
    } else {
      throw new IllegalArgumentException("Required argument \"loginId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @NonNull
  public String getLoginId() {
    return (String) values.get("loginId");
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OrgSettingsFragmentArgs that = (OrgSettingsFragmentArgs) object;
    // Key presence is compared first, since a missing key and a null value both read back as null
    // from the map.
    if (values.containsKey("loginId") != that.values.containsKey("loginId")) {
      return false;
    }
    if (getLoginId() != null ? !getLoginId().equals(that.getLoginId()) : that.getLoginId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only loginId feeds the hash, matching equals; for loginId "a" the result is 31 * 1 + 97 =
    // 128.
    result = 31 * result + (getLoginId() != null ? getLoginId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present, so a toBundle result fed to fromBundle yields an equal
    // instance.
    if (values.containsKey("loginId")) {
      String loginId = (String) values.get("loginId");
      __result.putString("loginId", loginId);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "ConstantConditions"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("loginId")) {
      String loginId = (String) values.get("loginId");
      __result.set("loginId", loginId);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "OrgSettingsFragmentArgs{"
        + "loginId=" + getLoginId()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrgSettingsFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original instance unchanged.
      this.values.putAll(OrgSettingsFragmentArgs.valuesOf(original));
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String loginId) {
      if (loginId == null) {
        throw new IllegalArgumentException("Argument \"loginId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("loginId", loginId);
    }

    @NonNull
    public OrgSettingsFragmentArgs build() {
      // The constructor copies the Builder's map, so the Builder can be changed and built again
      // without affecting this result.
      OrgSettingsFragmentArgs result = new OrgSettingsFragmentArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLoginId(@NonNull String loginId) {
      // Null is rejected here as in the constructor, keeping the non-null guarantee for every
      // built instance.
      if (loginId == null) {
        throw new IllegalArgumentException("Argument \"loginId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("loginId", loginId);
      return this;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public String getLoginId() {
      return (String) values.get("loginId");
    }
  }
}

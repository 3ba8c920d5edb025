/*
 * Immutable value naming an intent definition: the AndroidActionPackageResourceName it belongs to,
 * an intent name and a name. All three constructor arguments are null-checked, so equals and
 * hashCode can call methods on them directly. The package name takes part through its own equals
 * and hashCode, so its four fields are folded into this value's identity.
 */
package com.google.assistant.appactions.testing.aatl.converter;

 final class AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName extends AndroidActionPackageResourceName.IntentDefinitionResourceName {

  private final AndroidActionPackageResourceName androidActionPackageName;

  private final String intentName;

  private final String name;

  AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName(
      AndroidActionPackageResourceName androidActionPackageName,
      String intentName,
      String name) {
    if (androidActionPackageName == null) {
      throw new NullPointerException("Null androidActionPackageName");
    }
    this.androidActionPackageName = androidActionPackageName;
    if (intentName == null) {
      throw new NullPointerException("Null intentName");
    }
    this.intentName = intentName;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public AndroidActionPackageResourceName getAndroidActionPackageName() {
    return androidActionPackageName;
  }

  @Override
  public String getIntentName() {
    return intentName;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "IntentDefinitionResourceName{"
        + "androidActionPackageName=" + androidActionPackageName + ", "
        + "intentName=" + intentName + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any IntentDefinitionResourceName implementation through its getters. The nested
    // package names are compared by their own equals, which for the AutoValue package class checks
    // all four of its fields.
    if (o instanceof AndroidActionPackageResourceName.IntentDefinitionResourceName) {
      AndroidActionPackageResourceName.IntentDefinitionResourceName that =
          (AndroidActionPackageResourceName.IntentDefinitionResourceName) o;
      return (this.androidActionPackageName.equals(that.getAndroidActionPackageName()))
           && (this.intentName.equals(that.getIntentName()))
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme as the package name class, with the nested
    // value's hashCode as the first mixed term. Two instances that differ only in their package
    // name therefore usually hash differently.
    int h = 1;
    h *= 1000003;
    h ^= androidActionPackageName.hashCode();
    h *= 1000003;
    h ^= intentName.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}

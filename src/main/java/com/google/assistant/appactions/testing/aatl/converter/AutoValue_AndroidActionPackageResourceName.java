/*
 * Immutable value holding an Android package name, a version string, an integer version code and a
 * name, behind the AndroidActionPackageResourceName accessors. The constructor rejects null for
 * each String, which lets equals and hashCode call methods on those fields without checks.
 * toString, equals and hashCode all cover the same four fields.
 */
package com.google.assistant.appactions.testing.aatl.converter;

 final class AutoValue_AndroidActionPackageResourceName extends AndroidActionPackageResourceName {

  private final String androidPackageName;

  private final String version;

  private final int versionCode;

  private final String name;

  AutoValue_AndroidActionPackageResourceName(
      String androidPackageName,
      String version,
      int versionCode,
      String name) {
    if (androidPackageName == null) {
      throw new NullPointerException("Null androidPackageName");
    }
    this.androidPackageName = androidPackageName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    this.versionCode = versionCode;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getAndroidPackageName() {
    return androidPackageName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public int getVersionCode() {
    return versionCode;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "AndroidActionPackageResourceName{"
        + "androidPackageName=" + androidPackageName + ", "
        + "version=" + version + ", "
        + "versionCode=" + versionCode + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against the abstract type through its getters, so any
    // AndroidActionPackageResourceName implementation with matching values is equal, not only this
    // class.
    if (o instanceof AndroidActionPackageResourceName) {
      AndroidActionPackageResourceName that = (AndroidActionPackageResourceName) o;
      return (this.androidPackageName.equals(that.getAndroidPackageName()))
           && (this.version.equals(that.getVersion()))
           && (this.versionCode == that.getVersionCode())
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash; versionCode is XOR-ed
    // as the int itself. Because each step is reversible, versionCode 1 and 2 give different
    // hashes when the other fields match.
    int h = 1;
    h *= 1000003;
    h ^= androidPackageName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= versionCode;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}

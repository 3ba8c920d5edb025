/*
 * Immutable value class behind ResourceUrl.create, holding a non-null name and zzbj type and
 * deriving equality, hashing and text from both.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import com.google.android.gms.internal.aatl.zzbj;

final class AutoValue_ResourceUrl extends ResourceUrl {

  private final String name;

  private final zzbj type;

  /**
   * Rejects null for either field with NullPointerException, so equals and hashCode can call
   * methods on them without further checks.
   */
  AutoValue_ResourceUrl(
      String name,
      zzbj type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  /**
   * Compares against any ResourceUrl through its accessors, not only this concrete class, so two
   * instances with the same name and type are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResourceUrl) {
      ResourceUrl that = (ResourceUrl) o;
      return (this.name.equals(that.name()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "ResourceUrl{"
        + "name=" + name + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public zzbj type() {
    return type;
  }

}

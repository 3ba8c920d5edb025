/*
 * Describes a reference to a string or string-array resource by name and zzbj type. parse
 * recognises the two reference prefixes, create builds the value class, and generateResourceId
 * joins name and type into one key.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbj;
import com.google.android.gms.internal.aatl.zzzg;

import java.util.Optional;

/** POJO class that defines a resource reference. */
public abstract class ResourceUrl {
  private static final String STRING_RESOURCE_PREFIX = "@string/";
  private static final String ARRAY_RESOURCE_PREFIX = "@array/";

  public static ResourceUrl create(String name, zzbj type) {
    return new AutoValue_ResourceUrl(name, type);
  }

  /**
   * Returns a ResourceUrl object by parsing a String. Returns an empty object if a ResourceUrl
   * cannot be parsed from the String.
   */
  @NonNull
  public static Optional<ResourceUrl> parse(@NonNull String s) {
    // Only the "@string/" and "@array/" prefixes are recognised, and "@array/" always maps to
    // STRING_ARRAY; any other text, such as "@drawable/icon" or a plain literal, yields empty.
    if (s.startsWith(STRING_RESOURCE_PREFIX)) {
      return Optional.of(
          create(
              zzzg.zza(STRING_RESOURCE_PREFIX).zzb(s),
              zzbj.STRING));
    }
    if (s.startsWith(ARRAY_RESOURCE_PREFIX)) {
      return Optional.of(
          create(
              zzzg.zza(ARRAY_RESOURCE_PREFIX).zzb(s),
              zzbj.STRING_ARRAY));
    }
    return Optional.empty();
  }

  public abstract zzbj type();

  @NonNull
  public abstract String name();

  /**
   * Given a ResourceUrl, returns a String that uniquely identifies the resource. For a resource
   * named "foo" of type STRING, the result is "foo:STRING".
   */
  @NonNull
  public String generateResourceId() {
    // Because the type name is part of the id, a string and a string array that share a name get
    // different ids.
    return name() + ":" + type().name();
  }
}

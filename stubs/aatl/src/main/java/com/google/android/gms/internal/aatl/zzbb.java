/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a locale, as a BCP 47 language tag.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzbb extends AatlMessage<zzbb, zzba> {
  zzbb(Map<String, Object> fields) {
    super(fields);
  }

  static zzbb defaultInstance() {
    return new zzbb(new java.util.HashMap<>());
  }

  public static zzba zza() {
    return new zzba();
  }

  @Override
  protected zzba newBuilder() {
    return new zzba();
  }

  public String zzb() {
    return str("languageTag");
  }
}

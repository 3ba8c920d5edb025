/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzfa.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzez extends AatlBuilder<zzfa, zzez> {
  zzez() {}

  @Override
  protected zzfa newMessage(Map<String, Object> fields) {
    return new zzfa(fields);
  }

  public zzez zzc(String value) {
    return set("schemaType", value);
  }

  public zzez zzb(String value) {
    return set("database", value);
  }

  public zzez zza(String value) {
    return set("appSearchNamespace", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaiq.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaio extends AatlBuilder<zzaiq, zzaio> {
  zzaio() {}

  @Override
  protected zzaiq newMessage(Map<String, Object> fields) {
    return new zzaiq(fields);
  }

  public zzaio zza(String value) {
    return set("name", value);
  }

  public zzaio zzb(Iterable<? extends String> values) {
    return addAll("queryPatterns", values);
  }
}

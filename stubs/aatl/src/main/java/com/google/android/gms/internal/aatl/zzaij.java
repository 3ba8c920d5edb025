/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaik.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaij extends AatlBuilder<zzaik, zzaij> {
  zzaij() {}

  @Override
  protected zzaik newMessage(Map<String, Object> fields) {
    return new zzaik(fields);
  }

  public zzaij zza(String value) {
    return set("description", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzge.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgh extends AatlBuilder<zzge, zzgh> {
  zzgh() {}

  @Override
  protected zzge newMessage(Map<String, Object> fields) {
    return new zzge(fields);
  }

  public zzgh zza(String value) {
    return set("name", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzair.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzais extends AatlBuilder<zzair, zzais> {
  zzais() {}

  @Override
  protected zzair newMessage(Map<String, Object> fields) {
    return new zzair(fields);
  }

  public zzais zza(String value) {
    return set("text", value);
  }
}

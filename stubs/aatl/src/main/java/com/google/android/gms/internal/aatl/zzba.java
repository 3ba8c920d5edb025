/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzbb.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzba extends AatlBuilder<zzbb, zzba> {
  zzba() {}

  @Override
  protected zzbb newMessage(Map<String, Object> fields) {
    return new zzbb(fields);
  }

  public zzba zza(String value) {
    return set("languageTag", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzajo.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajn extends AatlBuilder<zzajo, zzajn> {
  zzajn() {}

  @Override
  protected zzajo newMessage(Map<String, Object> fields) {
    return new zzajo(fields);
  }

  public zzajn zzb(String value) {
    return set("urlFilter", value);
  }

  public zzajn zza(String value) {
    return set("potentialActionType", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgl.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgi extends AatlBuilder<zzgl, zzgi> {
  zzgi() {}

  @Override
  protected zzgl newMessage(Map<String, Object> fields) {
    return new zzgl(fields);
  }

  public zzgi zza(zzgk value) {
    return add("parts", value);
  }
}

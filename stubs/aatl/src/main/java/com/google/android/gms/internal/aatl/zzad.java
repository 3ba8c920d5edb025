/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzae.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzad extends AatlBuilder<zzae, zzad> {
  zzad() {}

  @Override
  protected zzae newMessage(Map<String, Object> fields) {
    return new zzae(fields);
  }

  public zzad zza(zzafk value) {
    return set("itemList", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzafk.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzafi extends AatlBuilder<zzafk, zzafi> {
  zzafi() {}

  @Override
  protected zzafk newMessage(Map<String, Object> fields) {
    return new zzafk(fields);
  }

  public zzafi zza(String key, zzagf value) {
    return put("fields", key, value);
  }
}

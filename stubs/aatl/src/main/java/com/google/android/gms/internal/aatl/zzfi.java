/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzfj.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfi extends AatlBuilder<zzfj, zzfi> {
  zzfi() {}

  @Override
  protected zzfj newMessage(Map<String, Object> fields) {
    return new zzfj(fields);
  }

  public zzfi zza(zzafk value) {
    return set("itemList", value);
  }
}

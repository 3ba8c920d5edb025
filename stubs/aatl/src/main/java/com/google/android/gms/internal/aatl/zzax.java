/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzay.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzax extends AatlBuilder<zzay, zzax> {
  zzax() {}

  @Override
  protected zzay newMessage(Map<String, Object> fields) {
    return new zzay(fields);
  }

  public zzax zzc(String value) {
    return set("locale", value);
  }

  public zzax zza(zzo value) {
    return add("actions", value);
  }

  public zzax zzb(zzae value) {
    return add("entitySets", value);
  }
}

/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzfn.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfm extends AatlBuilder<zzfn, zzfm> {
  zzfm() {}

  @Override
  protected zzfn newMessage(Map<String, Object> fields) {
    return new zzfn(fields);
  }

  public zzfm zzb(String value) {
    return set("urlFilter", value);
  }

  public zzfm zza(String value) {
    return set("potentialActionType", value);
  }
}

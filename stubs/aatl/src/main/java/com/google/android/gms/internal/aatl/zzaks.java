/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzakt.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaks extends AatlBuilder<zzakt, zzaks> {
  zzaks() {}

  @Override
  protected zzakt newMessage(Map<String, Object> fields) {
    return new zzakt(fields);
  }

  public zzaks zza(String value) {
    return set("name", value);
  }

  public zzaks zzb(String value) {
    return set("url", value);
  }

  public zzaks zzc(String value) {
    return set("description", value);
  }

  public zzaks zzd(String value) {
    return set("identifier", value);
  }
}

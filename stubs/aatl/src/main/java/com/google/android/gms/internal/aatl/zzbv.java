/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the outcome of a fulfillment: the mode of the option that served it and the URL (a web link, an intent: URI or a service URL) it expanded to.
 */
package com.google.android.gms.internal.aatl;

public final class zzbv {
  private final zzj mode;
  private final String url;

  zzbv(zzj mode, String url) {
    this.mode = mode;
    this.url = url;
  }

  public zzj zza() {
    return mode;
  }

  public String zzb() {
    return url;
  }

  @Override
  public String toString() {
    return mode + " " + url;
  }
}

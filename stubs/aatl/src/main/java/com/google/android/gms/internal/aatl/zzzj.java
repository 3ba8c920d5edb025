/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the data URI of an intent, as written in shortcuts.xml (it may hold {placeholders}).
 */
package com.google.android.gms.internal.aatl;

public final class zzzj {
  private final String uri;

  private zzzj(String uri) {
    this.uri = uri;
  }

  public static zzzj zza(String uri) {
    if (uri == null) {
      throw new NullPointerException("uri");
    }
    return new zzzj(uri);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof zzzj && ((zzzj) other).uri.equals(uri);
  }

  @Override
  public int hashCode() {
    return uri.hashCode();
  }

  @Override
  public String toString() {
    return uri;
  }
}

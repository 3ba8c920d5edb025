/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: takes each gathered built-in intent action (intent name to action) into the package.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;
import java.util.function.Consumer;

public final class zzcj implements Consumer<Map.Entry<String, zzo>> {
  private final zzcl packageBuilder;
  private final String packageName;

  public zzcj(zzcl packageBuilder, String packageName) {
    this.packageBuilder = packageBuilder;
    this.packageName = packageName;
  }

  @Override
  public void accept(Map.Entry<String, zzo> entry) {
    packageBuilder.zzb(packageName, entry.getValue());
  }
}

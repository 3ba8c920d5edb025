/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: takes each entity set of an app into the package.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

public final class zzci implements Consumer<zzae> {
  private final zzcl packageBuilder;
  private final String packageName;

  public zzci(zzcl packageBuilder, String packageName) {
    this.packageBuilder = packageBuilder;
    this.packageName = packageName;
  }

  @Override
  public void accept(zzae entitySet) {
    packageBuilder.zzc(packageName, entitySet);
  }
}

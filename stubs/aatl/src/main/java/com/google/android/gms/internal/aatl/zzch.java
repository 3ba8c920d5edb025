/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: takes each action of an app: an action of a built-in intent (actions.intent.*) goes to the zzpz that gathers them by intent, any other goes straight into the package.
 */
package com.google.android.gms.internal.aatl;

import java.util.function.Consumer;

public final class zzch implements Consumer<zzo> {
  private final zzcl packageBuilder;
  private final String packageName;
  private final zzpz builtInIntents;

  public zzch(zzcl packageBuilder, String packageName, zzpz builtInIntents) {
    this.packageBuilder = packageBuilder;
    this.packageName = packageName;
    this.builtInIntents = builtInIntents;
  }

  @Override
  public void accept(zzo action) {
    if (action.zze().zzf().startsWith("actions.intent.")) {
      builtInIntents.zza(action);
    } else {
      packageBuilder.zzb(packageName, action);
    }
  }
}

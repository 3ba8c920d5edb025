/*
 * Converts a zzajm into a zzfj as a one-way Function. apply gets a builder from newApplyBuilder,
 * lets a subclass fill the item list through the abstract apply_itemList, then builds the result
 * with zzo.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzfi;
import com.google.android.gms.internal.aatl.zzfj;

import java.util.function.Function;

@SuppressWarnings("all")
abstract class AutoConverter_FrontendEntitySetConverter
    implements Function<zzajm, zzfj> {
  @Override
  public zzfj apply(zzajm actual) {
    zzfi builder = newApplyBuilder(actual);
    apply_itemList(actual, builder);
    return builder.zzo();
  }

  abstract void apply_itemList(zzajm actual, zzfi builder);
  
  zzfi newApplyBuilder(zzajm actual) {
    return zzfj.zza();
  }
}

/*
 * Immutable AutoValue model of an intent-filter element whose only content is its list of
 * capability parameters, added one at a time through the Builder.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.auto.value.AutoValue;

/** Parsed representation of "intent-filter" tag. */
@AutoValue
public abstract class ShortcutFulfillment {

  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  /** Builder for {@link ShortcutFulfillment} */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    @NonNull
    public Builder addCapabilityParameter(@NonNull CapabilityParameter parameter) {
      this.capabilityParameterListBuilder().zze(parameter);
      return this;
    }

    @NonNull
    public abstract ShortcutFulfillment build();
  }

  @NonNull
  public static Builder builder() {
    return new AutoValue_ShortcutFulfillment.Builder();
  }
}

/*
 * Carries only two lists, extras and capability parameters, with no single-valued settings. A
 * builder from builder() collects both before build().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/** This class represents the DynamicEntityFulfillment tag. */
public abstract class DynamicEntityFulfillment {

  /**
   * List of Extra under dynamic_entity_fulfillment{} tag.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  /**
   * List of CapabilityParameter under dynamic_entity_fulfillment{} tag.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_DynamicEntityFulfillment.Builder();
  }

  /**
   * Builder for {@link DynamicEntityFulfillment}
   */
  public abstract static class Builder {

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    /**
     * Appends through zze on the zzpv returned by extraListBuilder() and returns this for
     * chaining; parameters use the parallel method below.
     */
    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    /**
     * Same pattern as addExtra, but it works on the separate parameter zzpv, so the two lists
     * never mix.
     */
    @NonNull
    public Builder addCapabilityParameter(@NonNull CapabilityParameter capabilityParameter) {
      this.capabilityParameterListBuilder().zze(capabilityParameter);
      return this;
    }

    @NonNull
    public abstract DynamicEntityFulfillment build();
  }
}

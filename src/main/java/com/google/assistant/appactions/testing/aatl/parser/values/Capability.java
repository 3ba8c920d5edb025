/*
 * Describes one parsed capability: an optional name, query patterns given either directly or by
 * resource id, and the fulfillments that can handle it. Instances come only from builder(). Its
 * setters fill the optional parts, and addCapabilityFulfillment appends to the zzpv behind
 * capabilityFulfillmentList.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents Capability{} tag. A Capability represents what a client supports
 * and how the request can be fulfilled.
 */
public abstract class Capability {

  // Assistant capability name that this capability implements.
  @NonNull
  public abstract Optional<ResourceValue> name();

  // Client can pass either a value of type ResourceValue or can reference an existing
  // XML resource for the query pattern, which is defined in the resource tag.
  @NonNull
  public abstract Optional<ResourceValue> queryPatterns();

  /**
   * Kept separate from queryPatterns and filled by its own setter; nothing here stops both, or
   * neither, from being present.
   */
  @NonNull
  public abstract Optional<ResourceValue> queryPatternsId();

  /**
   * List of CapabilityFulfillment under Capability's fulfillment tag
   * This fulfillment list supports one or more fulfillment to trigger whatever needs to be run
   * to handle the call.
   */
  public abstract zzpy<CapabilityFulfillment> capabilityFulfillmentList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_Capability.Builder();
  }

  /**
   * Builder for {@link Capability}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setName(@NonNull ResourceValue name);

    @NonNull
    public abstract Builder setQueryPatterns(@NonNull ResourceValue queryPatterns);

    @NonNull
    public abstract Builder setQueryPatternsId(@NonNull ResourceValue queryPatternsId);

    public abstract zzpv<CapabilityFulfillment> capabilityFulfillmentListBuilder();

    @NonNull
    public Builder addCapabilityFulfillment(@NonNull CapabilityFulfillment
        capabilityFulfillment) {
      // Asks capabilityFulfillmentListBuilder() for the zzpv on every call instead of caching it,
      // which leaves the creation of that zzpv to the concrete builder. Returning this lets calls
      // be chained.
      this.capabilityFulfillmentListBuilder().zze(capabilityFulfillment);
      return this;
    }

    @NonNull
    public abstract Capability build();

  }
}

/*
 * Models a service fulfillment: an optional id and name, plus lists of extras and capability
 * parameters. The builder sets the two optional values and appends list entries one at a time
 * before build() returns the value.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents the FulfillmentService tag which is used under Capability{} tag.
 * It represents a service, aka the action could be trigger by binding to a service.
 */
public abstract class CapabilityService {

  @NonNull
  public abstract Optional<ResourceValue> id();

  /**
   * Unlike the widget and intent fulfillments, there is no targetClass here; id and name are the
   * only single values.
   */
  @NonNull
  public abstract Optional<ResourceValue> name();

  /**
   * List of Extra under fulfillment_service{} tag.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  /**
   * List of CapabilityParameter under fulfillment_service{} tag.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityService.Builder();
  }

  /**
   * Builder for {@link CapabilityService}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setId(@NonNull ResourceValue id);

    @NonNull
    public abstract Builder setName(@NonNull ResourceValue name);

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    /**
     * Goes through capabilityParameterListBuilder() each time and returns this. The two lists are
     * separate, so a parser can add parameters and extras in any interleaved order.
     */
    @NonNull
    public Builder addCapabilityParameter(@NonNull CapabilityParameter capabilityParameter) {
      this.capabilityParameterListBuilder().zze(capabilityParameter);
      return this;
    }

    @NonNull
    public abstract CapabilityService build();
  }
}

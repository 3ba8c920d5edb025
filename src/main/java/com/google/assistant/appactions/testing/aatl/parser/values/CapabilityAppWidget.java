/*
 * Models one app widget fulfillment: an optional id and target class, plus two collected lists of
 * input parameters and extras. Callers get a Builder from builder(), set the optional parts, and
 * append parameters and extras one at a time before build() produces the value.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

/**
 * This class represents AppWidget tag which is used under Capability{} tag.
 * It represents an appwidget, aka the action could be trigger by showing an AppWidget.
 */
public abstract class CapabilityAppWidget {
  // Entry point for target WidgetProvider or WidgetService. The client should resolve
  // the target WidgetProvider or WidgetService.
  @NonNull
  public abstract Optional<ResourceValue> id();

  // Entry point outside client code. This should be used if multiple
  // widget services/provider implementations exist for given id
  @NonNull
  public abstract Optional<ResourceValue> targetClass();

  /**
   * List of CapabilityParameter under app_widget{} tag.
   */
  public abstract zzpy<CapabilityParameter> capabilityParameterList();

  /**
   * List of Extra under app_widget{} tag.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_CapabilityAppWidget.Builder();
  }
  /**
   * Builder for {@link CapabilityAppWidget}
   */
  public abstract static class Builder {

    @NonNull
    public abstract Builder setId(@NonNull ResourceValue id);

    @NonNull
    public abstract Builder setTargetClass(@NonNull ResourceValue targetClass);

    public abstract zzpv<CapabilityParameter> capabilityParameterListBuilder();

    /**
     * Delegates to zze on the zzpv from capabilityParameterListBuilder() and returns the same
     * builder so that calls can be chained.
     */
    @NonNull
    public Builder addCapabilityParameter(@NonNull CapabilityParameter capabilityParameter) {
      this.capabilityParameterListBuilder().zze(capabilityParameter);
      return this;
    }

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    /**
     * Extras are collected apart from parameters, in their own zzpv from extraListBuilder(), so
     * adding an extra never touches the parameter list.
     */
    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    @NonNull
    public abstract CapabilityAppWidget build();

  }
}

/*
 * The AutoValue implementation of ShortcutFulfillment: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;



final class AutoValue_ShortcutFulfillment extends ShortcutFulfillment {

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_ShortcutFulfillment(
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public String toString() {
    return "ShortcutFulfillment{"
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShortcutFulfillment) {
      ShortcutFulfillment that = (ShortcutFulfillment) o;
      return this.capabilityParameterList.equals(that.capabilityParameterList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutFulfillment.Builder {
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    private zzpy<CapabilityParameter> capabilityParameterList;

    Builder() {
    }

    @Override
    public zzpv<CapabilityParameter> capabilityParameterListBuilder() {
      if (capabilityParameterListBuilder == null) {
        capabilityParameterListBuilder = new zzpv<>();
        if (capabilityParameterList != null) {
          capabilityParameterListBuilder.zzf(capabilityParameterList);
          capabilityParameterList = null;
        }
      }
      return capabilityParameterListBuilder;
    }

    @Override
    public ShortcutFulfillment build() {
      if (capabilityParameterListBuilder != null) {
        this.capabilityParameterList = capabilityParameterListBuilder.zzh();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = zzpy.zzl();
      }
      return new AutoValue_ShortcutFulfillment(
          this.capabilityParameterList);
    }
  }
}

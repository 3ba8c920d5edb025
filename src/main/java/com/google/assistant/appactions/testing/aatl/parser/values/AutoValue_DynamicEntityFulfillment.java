/*
 * The AutoValue implementation of DynamicEntityFulfillment: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;



final class AutoValue_DynamicEntityFulfillment extends DynamicEntityFulfillment {

  private final zzpy<ShortcutExtra> extraList;

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_DynamicEntityFulfillment(
      zzpy<ShortcutExtra> extraList,
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public String toString() {
    return "DynamicEntityFulfillment{"
        + "extraList=" + extraList + ", "
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicEntityFulfillment) {
      DynamicEntityFulfillment that = (DynamicEntityFulfillment) o;
      return this.extraList.equals(that.extraList())
          && this.capabilityParameterList.equals(that.capabilityParameterList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends DynamicEntityFulfillment.Builder {
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    private zzpy<CapabilityParameter> capabilityParameterList;

    Builder() {
    }

    @Override
    public zzpv<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder == null) {
        extraListBuilder = new zzpv<>();
        if (extraList != null) {
          extraListBuilder.zzf(extraList);
          extraList = null;
        }
      }
      return extraListBuilder;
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
    public DynamicEntityFulfillment build() {
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      if (capabilityParameterListBuilder != null) {
        this.capabilityParameterList = capabilityParameterListBuilder.zzh();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = zzpy.zzl();
      }
      return new AutoValue_DynamicEntityFulfillment(
          this.extraList,
          this.capabilityParameterList);
    }
  }
}

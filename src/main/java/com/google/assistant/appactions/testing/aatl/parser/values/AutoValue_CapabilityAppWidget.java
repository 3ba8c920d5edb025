/*
 * The AutoValue implementation of CapabilityAppWidget: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityAppWidget extends CapabilityAppWidget {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> targetClass;

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private final zzpy<ShortcutExtra> extraList;

  private AutoValue_CapabilityAppWidget(
      Optional<ResourceValue> id,
      Optional<ResourceValue> targetClass,
      zzpy<CapabilityParameter> capabilityParameterList,
      zzpy<ShortcutExtra> extraList) {
    this.id = id;
    this.targetClass = targetClass;
    this.capabilityParameterList = capabilityParameterList;
    this.extraList = extraList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> targetClass() {
    return targetClass;
  }

  @Override
  public zzpy<CapabilityParameter> capabilityParameterList() {
    return capabilityParameterList;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public String toString() {
    return "CapabilityAppWidget{"
        + "id=" + id + ", "
        + "targetClass=" + targetClass + ", "
        + "capabilityParameterList=" + capabilityParameterList + ", "
        + "extraList=" + extraList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityAppWidget) {
      CapabilityAppWidget that = (CapabilityAppWidget) o;
      return this.id.equals(that.id())
          && this.targetClass.equals(that.targetClass())
          && this.capabilityParameterList.equals(that.capabilityParameterList())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= targetClass.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityAppWidget.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> targetClass = Optional.empty();
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    private zzpy<CapabilityParameter> capabilityParameterList;
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;

    Builder() {
    }

    @Override
    public CapabilityAppWidget.Builder setId(ResourceValue id) {
      this.id = Optional.of(id);
      return this;
    }

    @Override
    public CapabilityAppWidget.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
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
    public CapabilityAppWidget build() {
      if (capabilityParameterListBuilder != null) {
        this.capabilityParameterList = capabilityParameterListBuilder.zzh();
      } else if (this.capabilityParameterList == null) {
        this.capabilityParameterList = zzpy.zzl();
      }
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      return new AutoValue_CapabilityAppWidget(
          this.id,
          this.targetClass,
          this.capabilityParameterList,
          this.extraList);
    }
  }
}

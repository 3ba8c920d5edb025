/*
 * The AutoValue implementation of CapabilityService: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityService extends CapabilityService {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> name;

  private final zzpy<ShortcutExtra> extraList;

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_CapabilityService(
      Optional<ResourceValue> id,
      Optional<ResourceValue> name,
      zzpy<ShortcutExtra> extraList,
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.id = id;
    this.name = name;
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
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
    return "CapabilityService{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "extraList=" + extraList + ", "
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityService) {
      CapabilityService that = (CapabilityService) o;
      return this.id.equals(that.id())
          && this.name.equals(that.name())
          && this.extraList.equals(that.extraList())
          && this.capabilityParameterList.equals(that.capabilityParameterList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityService.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> name = Optional.empty();
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    private zzpy<CapabilityParameter> capabilityParameterList;

    Builder() {
    }

    @Override
    public CapabilityService.Builder setId(ResourceValue id) {
      this.id = Optional.of(id);
      return this;
    }

    @Override
    public CapabilityService.Builder setName(ResourceValue name) {
      this.name = Optional.of(name);
      return this;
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
    public CapabilityService build() {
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
      return new AutoValue_CapabilityService(
          this.id,
          this.name,
          this.extraList,
          this.capabilityParameterList);
    }
  }
}

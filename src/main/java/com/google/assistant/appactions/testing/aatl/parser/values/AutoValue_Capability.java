/*
 * The AutoValue implementation of Capability: a read-only value object, built only through its
 * Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_Capability extends Capability {

  private final Optional<ResourceValue> name;

  private final Optional<ResourceValue> queryPatterns;

  private final Optional<ResourceValue> queryPatternsId;

  private final zzpy<CapabilityFulfillment> capabilityFulfillmentList;

  private AutoValue_Capability(
      Optional<ResourceValue> name,
      Optional<ResourceValue> queryPatterns,
      Optional<ResourceValue> queryPatternsId,
      zzpy<CapabilityFulfillment> capabilityFulfillmentList) {
    this.name = name;
    this.queryPatterns = queryPatterns;
    this.queryPatternsId = queryPatternsId;
    this.capabilityFulfillmentList = capabilityFulfillmentList;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
  }

  @Override
  public Optional<ResourceValue> queryPatterns() {
    return queryPatterns;
  }

  @Override
  public Optional<ResourceValue> queryPatternsId() {
    return queryPatternsId;
  }

  @Override
  public zzpy<CapabilityFulfillment> capabilityFulfillmentList() {
    return capabilityFulfillmentList;
  }

  @Override
  public String toString() {
    return "Capability{"
        + "name=" + name + ", "
        + "queryPatterns=" + queryPatterns + ", "
        + "queryPatternsId=" + queryPatternsId + ", "
        + "capabilityFulfillmentList=" + capabilityFulfillmentList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Capability) {
      Capability that = (Capability) o;
      return this.name.equals(that.name())
          && this.queryPatterns.equals(that.queryPatterns())
          && this.queryPatternsId.equals(that.queryPatternsId())
          && this.capabilityFulfillmentList.equals(that.capabilityFulfillmentList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= queryPatterns.hashCode();
    h$ *= 1000003;
    h$ ^= queryPatternsId.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityFulfillmentList.hashCode();
    return h$;
  }

  static final class Builder extends Capability.Builder {
    private Optional<ResourceValue> name = Optional.empty();
    private Optional<ResourceValue> queryPatterns = Optional.empty();
    private Optional<ResourceValue> queryPatternsId = Optional.empty();
    private zzpv<CapabilityFulfillment> capabilityFulfillmentListBuilder;
    private zzpy<CapabilityFulfillment> capabilityFulfillmentList;

    Builder() {
    }

    @Override
    public Capability.Builder setName(ResourceValue name) {
      this.name = Optional.of(name);
      return this;
    }

    @Override
    public Capability.Builder setQueryPatterns(ResourceValue queryPatterns) {
      this.queryPatterns = Optional.of(queryPatterns);
      return this;
    }

    @Override
    public Capability.Builder setQueryPatternsId(ResourceValue queryPatternsId) {
      this.queryPatternsId = Optional.of(queryPatternsId);
      return this;
    }

    @Override
    public zzpv<CapabilityFulfillment> capabilityFulfillmentListBuilder() {
      if (capabilityFulfillmentListBuilder == null) {
        capabilityFulfillmentListBuilder = new zzpv<>();
        if (capabilityFulfillmentList != null) {
          capabilityFulfillmentListBuilder.zzf(capabilityFulfillmentList);
          capabilityFulfillmentList = null;
        }
      }
      return capabilityFulfillmentListBuilder;
    }

    @Override
    public Capability build() {
      if (capabilityFulfillmentListBuilder != null) {
        this.capabilityFulfillmentList = capabilityFulfillmentListBuilder.zzh();
      } else if (this.capabilityFulfillmentList == null) {
        this.capabilityFulfillmentList = zzpy.zzl();
      }
      return new AutoValue_Capability(
          this.name,
          this.queryPatterns,
          this.queryPatternsId,
          this.capabilityFulfillmentList);
    }
  }
}

/*
 * The AutoValue implementation of DynamicEntitySetReference: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;



final class AutoValue_DynamicEntitySetReference extends DynamicEntitySetReference {

  private final AppSearchCorpusMetadata appSearchCorpusMetadata;

  private final zzpy<CapabilityBinding> capabilityBindingList;

  private AutoValue_DynamicEntitySetReference(
      AppSearchCorpusMetadata appSearchCorpusMetadata,
      zzpy<CapabilityBinding> capabilityBindingList) {
    this.appSearchCorpusMetadata = appSearchCorpusMetadata;
    this.capabilityBindingList = capabilityBindingList;
  }

  @Override
  public AppSearchCorpusMetadata appSearchCorpusMetadata() {
    return appSearchCorpusMetadata;
  }

  @Override
  public zzpy<CapabilityBinding> capabilityBindingList() {
    return capabilityBindingList;
  }

  @Override
  public String toString() {
    return "DynamicEntitySetReference{"
        + "appSearchCorpusMetadata=" + appSearchCorpusMetadata + ", "
        + "capabilityBindingList=" + capabilityBindingList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicEntitySetReference) {
      DynamicEntitySetReference that = (DynamicEntitySetReference) o;
      return this.appSearchCorpusMetadata.equals(that.appSearchCorpusMetadata())
          && this.capabilityBindingList.equals(that.capabilityBindingList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appSearchCorpusMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityBindingList.hashCode();
    return h$;
  }

  static final class Builder extends DynamicEntitySetReference.Builder {
    private AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder;
    private AppSearchCorpusMetadata appSearchCorpusMetadata;
    private zzpv<CapabilityBinding> capabilityBindingListBuilder;
    private zzpy<CapabilityBinding> capabilityBindingList;

    Builder() {
    }

    @Override
    public AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder() {
      if (appSearchCorpusMetadataBuilder == null) {
        appSearchCorpusMetadataBuilder = AppSearchCorpusMetadata.builder();
      }
      return appSearchCorpusMetadataBuilder;
    }

    @Override
    public zzpv<CapabilityBinding> capabilityBindingListBuilder() {
      if (capabilityBindingListBuilder == null) {
        capabilityBindingListBuilder = new zzpv<>();
        if (capabilityBindingList != null) {
          capabilityBindingListBuilder.zzf(capabilityBindingList);
          capabilityBindingList = null;
        }
      }
      return capabilityBindingListBuilder;
    }

    @Override
    public DynamicEntitySetReference build() {
      if (appSearchCorpusMetadataBuilder != null) {
        this.appSearchCorpusMetadata = appSearchCorpusMetadataBuilder.build();
      } else if (this.appSearchCorpusMetadata == null) {
        this.appSearchCorpusMetadata = AppSearchCorpusMetadata.builder().build();
      }
      if (capabilityBindingListBuilder != null) {
        this.capabilityBindingList = capabilityBindingListBuilder.zzh();
      } else if (this.capabilityBindingList == null) {
        this.capabilityBindingList = zzpy.zzl();
      }
      return new AutoValue_DynamicEntitySetReference(
          this.appSearchCorpusMetadata,
          this.capabilityBindingList);
    }
  }
}

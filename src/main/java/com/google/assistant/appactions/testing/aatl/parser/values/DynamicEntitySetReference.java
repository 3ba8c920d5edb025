/*
 * Links an AppSearchCorpusMetadata to a list of CapabilityBinding values. The metadata is filled
 * through a nested builder, and bindings are appended one by one.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;

/**
 * This class represents the DynamicEntitySetReference tag.
 */
public abstract class DynamicEntitySetReference {

  @NonNull
  public abstract AppSearchCorpusMetadata appSearchCorpusMetadata();

  public abstract zzpy<CapabilityBinding> capabilityBindingList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_DynamicEntitySetReference.Builder();
  }

  /**
   * Builder for {@link DynamicEntitySetReference}
   */
  public abstract static class Builder {

    /**
     * No setter for the metadata exists, so callers fill it through this nested builder before
     * build().
     */
    @NonNull
    public abstract AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder();

    public abstract zzpv<CapabilityBinding> capabilityBindingListBuilder();

    /**
     * Appends to the zzpv from capabilityBindingListBuilder() and returns this for chaining.
     */
    @NonNull
    public Builder addCapabilityBinding(@NonNull CapabilityBinding capabilityBinding) {
      this.capabilityBindingListBuilder().zze(capabilityBinding);
      return this;
    }

    @NonNull
    public abstract DynamicEntitySetReference build();

  }

}

/*
 * Carries three optional ResourceValue fields for corpus contents: a database, an AppSearch
 * namespace and a schema type. It is an AutoValue class built through its Builder. Any setter that
 * is not called leaves its field as Optional.empty() in the built object.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Represents metadata attached to the contents of a corpus. */
@AutoValue
public abstract class AppSearchCorpusMetadata {
  @NonNull
  public static Builder builder() {
    return new AutoValue_AppSearchCorpusMetadata.Builder();
  }

  @NonNull
  public abstract Optional<ResourceValue> database();

  @NonNull
  public abstract Optional<ResourceValue> appSearchNamespace();

  @NonNull
  public abstract Optional<ResourceValue> schemaType();

  @AutoValue.Builder
  public abstract static class Builder {
    @NonNull
    public abstract Builder setDatabase(@NonNull ResourceValue database);

    @NonNull
    public abstract Builder setAppSearchNamespace(@NonNull ResourceValue appSearchNamespace);

    @NonNull
    public abstract Builder setSchemaType(@NonNull ResourceValue schemaType);

    @NonNull
    public abstract AppSearchCorpusMetadata build();
  }
}

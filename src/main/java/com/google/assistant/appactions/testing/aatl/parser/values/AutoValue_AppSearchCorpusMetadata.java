/*
 * The AutoValue implementation of AppSearchCorpusMetadata: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_AppSearchCorpusMetadata extends AppSearchCorpusMetadata {

  private final Optional<ResourceValue> database;

  private final Optional<ResourceValue> appSearchNamespace;

  private final Optional<ResourceValue> schemaType;

  private AutoValue_AppSearchCorpusMetadata(
      Optional<ResourceValue> database,
      Optional<ResourceValue> appSearchNamespace,
      Optional<ResourceValue> schemaType) {
    this.database = database;
    this.appSearchNamespace = appSearchNamespace;
    this.schemaType = schemaType;
  }

  @Override
  public Optional<ResourceValue> database() {
    return database;
  }

  @Override
  public Optional<ResourceValue> appSearchNamespace() {
    return appSearchNamespace;
  }

  @Override
  public Optional<ResourceValue> schemaType() {
    return schemaType;
  }

  @Override
  public String toString() {
    return "AppSearchCorpusMetadata{"
        + "database=" + database + ", "
        + "appSearchNamespace=" + appSearchNamespace + ", "
        + "schemaType=" + schemaType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppSearchCorpusMetadata) {
      AppSearchCorpusMetadata that = (AppSearchCorpusMetadata) o;
      return this.database.equals(that.database())
          && this.appSearchNamespace.equals(that.appSearchNamespace())
          && this.schemaType.equals(that.schemaType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= database.hashCode();
    h$ *= 1000003;
    h$ ^= appSearchNamespace.hashCode();
    h$ *= 1000003;
    h$ ^= schemaType.hashCode();
    return h$;
  }

  static final class Builder extends AppSearchCorpusMetadata.Builder {
    private Optional<ResourceValue> database = Optional.empty();
    private Optional<ResourceValue> appSearchNamespace = Optional.empty();
    private Optional<ResourceValue> schemaType = Optional.empty();

    Builder() {
    }

    @Override
    public AppSearchCorpusMetadata.Builder setDatabase(ResourceValue database) {
      this.database = Optional.of(database);
      return this;
    }

    @Override
    public AppSearchCorpusMetadata.Builder setAppSearchNamespace(ResourceValue appSearchNamespace) {
      this.appSearchNamespace = Optional.of(appSearchNamespace);
      return this;
    }

    @Override
    public AppSearchCorpusMetadata.Builder setSchemaType(ResourceValue schemaType) {
      this.schemaType = Optional.of(schemaType);
      return this;
    }

    @Override
    public AppSearchCorpusMetadata build() {
      return new AutoValue_AppSearchCorpusMetadata(
          this.database,
          this.appSearchNamespace,
          this.schemaType);
    }
  }
}

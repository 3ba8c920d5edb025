/*
 * The AutoValue implementation of CapabilityParameter: a read-only value object, built only
 * through its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityParameter extends CapabilityParameter {

  private final Optional<ResourceValue> name;

  private final CapabilityParameterData data;

  private final Optional<ResourceValue> prohibited;

  private final Optional<ResourceValue> key;

  private final Optional<ResourceValue> required;

  private final Optional<ResourceValue> entityMatchRequired;

  private final Optional<ResourceValue> shortcutMatchRequired;

  private final Optional<ResourceValue> mimeType;

  private AutoValue_CapabilityParameter(
      Optional<ResourceValue> name,
      CapabilityParameterData data,
      Optional<ResourceValue> prohibited,
      Optional<ResourceValue> key,
      Optional<ResourceValue> required,
      Optional<ResourceValue> entityMatchRequired,
      Optional<ResourceValue> shortcutMatchRequired,
      Optional<ResourceValue> mimeType) {
    this.name = name;
    this.data = data;
    this.prohibited = prohibited;
    this.key = key;
    this.required = required;
    this.entityMatchRequired = entityMatchRequired;
    this.shortcutMatchRequired = shortcutMatchRequired;
    this.mimeType = mimeType;
  }

  @Override
  public Optional<ResourceValue> name() {
    return name;
  }

  @Override
  public CapabilityParameterData data() {
    return data;
  }

  @Override
  public Optional<ResourceValue> prohibited() {
    return prohibited;
  }

  @Override
  public Optional<ResourceValue> key() {
    return key;
  }

  @Override
  public Optional<ResourceValue> required() {
    return required;
  }

  @Override
  public Optional<ResourceValue> entityMatchRequired() {
    return entityMatchRequired;
  }

  @Override
  public Optional<ResourceValue> shortcutMatchRequired() {
    return shortcutMatchRequired;
  }

  @Override
  public Optional<ResourceValue> mimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    return "CapabilityParameter{"
        + "name=" + name + ", "
        + "data=" + data + ", "
        + "prohibited=" + prohibited + ", "
        + "key=" + key + ", "
        + "required=" + required + ", "
        + "entityMatchRequired=" + entityMatchRequired + ", "
        + "shortcutMatchRequired=" + shortcutMatchRequired + ", "
        + "mimeType=" + mimeType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityParameter) {
      CapabilityParameter that = (CapabilityParameter) o;
      return this.name.equals(that.name())
          && this.data.equals(that.data())
          && this.prohibited.equals(that.prohibited())
          && this.key.equals(that.key())
          && this.required.equals(that.required())
          && this.entityMatchRequired.equals(that.entityMatchRequired())
          && this.shortcutMatchRequired.equals(that.shortcutMatchRequired())
          && this.mimeType.equals(that.mimeType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= prohibited.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= required.hashCode();
    h$ *= 1000003;
    h$ ^= entityMatchRequired.hashCode();
    h$ *= 1000003;
    h$ ^= shortcutMatchRequired.hashCode();
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityParameter.Builder {
    private Optional<ResourceValue> name = Optional.empty();
    private CapabilityParameterData.Builder dataBuilder;
    private CapabilityParameterData data;
    private Optional<ResourceValue> prohibited = Optional.empty();
    private Optional<ResourceValue> key = Optional.empty();
    private Optional<ResourceValue> required = Optional.empty();
    private Optional<ResourceValue> entityMatchRequired = Optional.empty();
    private Optional<ResourceValue> shortcutMatchRequired = Optional.empty();
    private Optional<ResourceValue> mimeType = Optional.empty();

    Builder() {
    }

    @Override
    public CapabilityParameter.Builder setName(ResourceValue name) {
      this.name = Optional.of(name);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setProhibited(ResourceValue prohibited) {
      this.prohibited = Optional.of(prohibited);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setKey(ResourceValue key) {
      this.key = Optional.of(key);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setRequired(ResourceValue required) {
      this.required = Optional.of(required);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setEntityMatchRequired(ResourceValue entityMatchRequired) {
      this.entityMatchRequired = Optional.of(entityMatchRequired);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setShortcutMatchRequired(ResourceValue shortcutMatchRequired) {
      this.shortcutMatchRequired = Optional.of(shortcutMatchRequired);
      return this;
    }

    @Override
    public CapabilityParameter.Builder setMimeType(ResourceValue mimeType) {
      this.mimeType = Optional.of(mimeType);
      return this;
    }

    @Override
    public CapabilityParameterData.Builder dataBuilder() {
      if (dataBuilder == null) {
        dataBuilder = CapabilityParameterData.builder();
      }
      return dataBuilder;
    }

    @Override
    public CapabilityParameter build() {
      if (dataBuilder != null) {
        this.data = dataBuilder.build();
      } else if (this.data == null) {
        this.data = CapabilityParameterData.builder().build();
      }
      return new AutoValue_CapabilityParameter(
          this.name,
          this.data,
          this.prohibited,
          this.key,
          this.required,
          this.entityMatchRequired,
          this.shortcutMatchRequired,
          this.mimeType);
    }
  }
}

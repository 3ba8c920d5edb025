/*
 * The AutoValue implementation of CapabilityIntent: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_CapabilityIntent extends CapabilityIntent {

  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> urlTemplate;

  private final Optional<ResourceValue> action;

  private final Optional<ResourceValue> data;

  private final Optional<ResourceValue> targetClass;

  private final Optional<ResourceValue> targetPackage;

  private final Optional<ResourceValue> supportsForegroundAppInteraction;

  private final Optional<zzajy> fulfillmentMode;

  private final zzpy<ShortcutExtra> extraList;

  private final zzpy<CapabilityParameter> capabilityParameterList;

  private AutoValue_CapabilityIntent(
      Optional<ResourceValue> id,
      Optional<ResourceValue> urlTemplate,
      Optional<ResourceValue> action,
      Optional<ResourceValue> data,
      Optional<ResourceValue> targetClass,
      Optional<ResourceValue> targetPackage,
      Optional<ResourceValue> supportsForegroundAppInteraction,
      Optional<zzajy> fulfillmentMode,
      zzpy<ShortcutExtra> extraList,
      zzpy<CapabilityParameter> capabilityParameterList) {
    this.id = id;
    this.urlTemplate = urlTemplate;
    this.action = action;
    this.data = data;
    this.targetClass = targetClass;
    this.targetPackage = targetPackage;
    this.supportsForegroundAppInteraction = supportsForegroundAppInteraction;
    this.fulfillmentMode = fulfillmentMode;
    this.extraList = extraList;
    this.capabilityParameterList = capabilityParameterList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> urlTemplate() {
    return urlTemplate;
  }

  @Override
  public Optional<ResourceValue> action() {
    return action;
  }

  @Override
  public Optional<ResourceValue> data() {
    return data;
  }

  @Override
  public Optional<ResourceValue> targetClass() {
    return targetClass;
  }

  @Override
  public Optional<ResourceValue> targetPackage() {
    return targetPackage;
  }

  @Override
  public Optional<ResourceValue> supportsForegroundAppInteraction() {
    return supportsForegroundAppInteraction;
  }

  @Override
  public Optional<zzajy> fulfillmentMode() {
    return fulfillmentMode;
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
    return "CapabilityIntent{"
        + "id=" + id + ", "
        + "urlTemplate=" + urlTemplate + ", "
        + "action=" + action + ", "
        + "data=" + data + ", "
        + "targetClass=" + targetClass + ", "
        + "targetPackage=" + targetPackage + ", "
        + "supportsForegroundAppInteraction=" + supportsForegroundAppInteraction + ", "
        + "fulfillmentMode=" + fulfillmentMode + ", "
        + "extraList=" + extraList + ", "
        + "capabilityParameterList=" + capabilityParameterList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CapabilityIntent) {
      CapabilityIntent that = (CapabilityIntent) o;
      return this.id.equals(that.id())
          && this.urlTemplate.equals(that.urlTemplate())
          && this.action.equals(that.action())
          && this.data.equals(that.data())
          && this.targetClass.equals(that.targetClass())
          && this.targetPackage.equals(that.targetPackage())
          && this.supportsForegroundAppInteraction.equals(that.supportsForegroundAppInteraction())
          && this.fulfillmentMode.equals(that.fulfillmentMode())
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
    h$ ^= urlTemplate.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= targetClass.hashCode();
    h$ *= 1000003;
    h$ ^= targetPackage.hashCode();
    h$ *= 1000003;
    h$ ^= supportsForegroundAppInteraction.hashCode();
    h$ *= 1000003;
    h$ ^= fulfillmentMode.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityParameterList.hashCode();
    return h$;
  }

  static final class Builder extends CapabilityIntent.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> urlTemplate = Optional.empty();
    private Optional<ResourceValue> action = Optional.empty();
    private Optional<ResourceValue> data = Optional.empty();
    private Optional<ResourceValue> targetClass = Optional.empty();
    private Optional<ResourceValue> targetPackage = Optional.empty();
    private Optional<ResourceValue> supportsForegroundAppInteraction = Optional.empty();
    private Optional<zzajy> fulfillmentMode = Optional.empty();
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;
    private zzpv<CapabilityParameter> capabilityParameterListBuilder;
    private zzpy<CapabilityParameter> capabilityParameterList;

    Builder() {
    }

    @Override
    public CapabilityIntent.Builder setId(ResourceValue id) {
      this.id = Optional.of(id);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setUrlTemplate(ResourceValue urlTemplate) {
      this.urlTemplate = Optional.of(urlTemplate);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setAction(ResourceValue action) {
      this.action = Optional.of(action);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setData(ResourceValue data) {
      this.data = Optional.of(data);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setTargetPackage(ResourceValue targetPackage) {
      this.targetPackage = Optional.of(targetPackage);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setSupportsForegroundAppInteraction(ResourceValue supportsForegroundAppInteraction) {
      this.supportsForegroundAppInteraction = Optional.of(supportsForegroundAppInteraction);
      return this;
    }

    @Override
    public CapabilityIntent.Builder setFulfillmentMode(zzajy FulfillmentMode) {
      this.fulfillmentMode = Optional.of(FulfillmentMode);
      return this;
    }

    @Override
    public Optional<ResourceValue> urlTemplate() {
      return urlTemplate;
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
    public CapabilityIntent build() {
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
      return new AutoValue_CapabilityIntent(
          this.id,
          this.urlTemplate,
          this.action,
          this.data,
          this.targetClass,
          this.targetPackage,
          this.supportsForegroundAppInteraction,
          this.fulfillmentMode,
          this.extraList,
          this.capabilityParameterList);
    }
  }
}

/*
 * Assembles the converter object graph by wiring constructors directly. Each public accessor
 * builds a brand-new converter on every call by composing the private helper methods, so instances
 * are never cached or shared between calls. The only state is the trigger-phrase parse graph
 * provider, which is set once in the constructor and read each time a token parser is built. For
 * the package path, control runs from androidActionPackageConverter to androidActionConverter,
 * then intentConverter and triggerConverter, and on through the phrase parser and token parser
 * down to that provider.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzakx;
import com.google.android.gms.internal.aatl.zzaky;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParseGraph_Factory;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseParser_Factory;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseTokenParser;
import com.google.assistant.appactions.testing.aatl.converter.customintent.TriggerPhraseTokenParser_Factory;

/** Dagger component that builds {@link AndroidActionConverterFactory} instances. */
public final class DaggerAndroidActionConverterFactory {

  /**
   * No instances; the factory is reached only through the static builder() or create().
   */
  private DaggerAndroidActionConverterFactory() {}

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  @NonNull
  public static AndroidActionConverterFactory create() {
    // Builder carries no configuration, so this is the same as builder().build() and yields a new,
    // independent implementation each time.
    return new Builder().build();
  }

  /** Builder for {@link AndroidActionConverterFactory}. */
  public static final class Builder {
    private Builder() {}

    @NonNull
    public AndroidActionConverterFactory build() {
      return new AndroidActionConverterFactoryImpl();
    }
  }

  private static final class AndroidActionConverterFactoryImpl
      implements AndroidActionConverterFactory {

    /**
     * Null until initialize() runs; every token parser built later reads its parse graph through
     * this one provider object.
     */
    private zzaky<TriggerPhraseParseGraph> triggerPhraseParseGraphProvider;

    private final AndroidActionConverterFactoryImpl androidActionConverterFactoryImpl = this;

    private AndroidActionConverterFactoryImpl() {

      // Must run inside the constructor, before any accessor, because triggerPhraseTokenParser
      // dereferences the provider field and would throw NullPointerException while it is still
      // null.
      initialize();
    }

    private AndroidActionFulfillmentConverter androidActionFulfillmentConverter() {
      return new AndroidActionFulfillmentConverter(fulfillmentOptionConverter());
    }

    private AndroidActionFulfillmentConverter.FulfillmentOptionConverter fulfillmentOptionConverter() {
      // Each option converter gets a fresh mode converter and a fresh UrlTemplateConverter.
      return new AndroidActionFulfillmentConverter.FulfillmentOptionConverter(
          new AndroidActionFulfillmentConverter.FulfillmentModeConverter(), urlTemplateConverter());
    }

    private void initialize() {

      this.triggerPhraseParseGraphProvider =
          zzakx.zza(
              TriggerPhraseParseGraph_Factory.create());
    }

    @Override
    public FrontendActionConverter frontendActionConverter() {
      return new FrontendActionConverter();
    }

    @Override
    public FrontendEntitySetConverter frontendEntitySetConverter() {
      return new FrontendEntitySetConverter();
    }

    private FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter
        localeSpecificActionsSchemaConverter() {
      return new FrontendActionsSchemaConverter.LocaleSpecificActionsSchemaConverter(
          frontendActionConverter(), frontendEntitySetConverter());
    }

    private AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter
        localizedAndroidActionPackageConverter() {
      // A second AndroidActionConverter is built here, separate from the one
      // androidActionPackageConverter passes directly, and each side also gets its own
      // EntitySetConverter.
      return new AndroidActionPackageConverter.LocalizedAndroidActionPackageConverter(
          androidActionConverter(), new EntitySetConverter());
    }

    private ParameterConverter parameterConverter() {
      return new ParameterConverter(entitySetReferenceConverter());
    }

    private IntentConverter.TriggerConverter triggerConverter() {
      return new IntentConverter.TriggerConverter(triggerPhraseParser());
    }

    private TriggerPhraseParser triggerPhraseParser() {
      return TriggerPhraseParser_Factory.newInstance(triggerPhraseTokenParser());
    }

    private TriggerPhraseTokenParser triggerPhraseTokenParser() {
      // Asks the provider for the graph each time a token parser is built, which happens once per
      // intentConverter() call by way of triggerConverter().
      return TriggerPhraseTokenParser_Factory.newInstance(triggerPhraseParseGraphProvider.get());
    }

    @Override
    public AndroidActionConverter androidActionConverter() {
      return new AndroidActionConverter(intentConverter(), androidActionFulfillmentConverter());
    }

    @Override
    public AndroidActionPackageConverter androidActionPackageConverter() {
      return new AndroidActionPackageConverter(
          androidActionConverter(), new EntitySetConverter(), localizedAndroidActionPackageConverter());
    }

    @Override
    public AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter() {
      return new AppSearchCorpusMetadataConverter();
    }

    @Override
    public EntityProviderConverter entityProviderConverter() {
      return new EntityProviderConverter();
    }

    @Override
    public EntitySetReferenceConverter entitySetReferenceConverter() {
      return new EntitySetReferenceConverter(
          new EntitySetReferenceConverter.EntityFilterConverter(),
          appSearchCorpusMetadataConverter(),
          entityProviderConverter());
    }

    @Override
    public FrontendActionsSchemaConverter frontendActionsSchemaConverter() {
      return new FrontendActionsSchemaConverter(
          frontendEntitySetConverter(), localeSpecificActionsSchemaConverter());
    }

    @Override
    public IntentConverter intentConverter() {
      // entitySetReferenceConverter() runs twice here, once inside parameterConverter() and once
      // directly, so the parameter and intent converters get separate instances.
      return new IntentConverter(
          parameterConverter(), triggerConverter(), entitySetReferenceConverter());
    }

    @Override
    public UrlTemplateConverter urlTemplateConverter() {
      return new UrlTemplateConverter();
    }
  }
}

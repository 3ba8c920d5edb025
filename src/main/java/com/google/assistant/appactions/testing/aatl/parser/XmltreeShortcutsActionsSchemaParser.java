/*
 * Turns the callback stream of an XML tree walker into a ParsedShortcuts value. startParsing must
 * run first to create the open-tag stack, and then startElement, handleAttribute and endElement
 * arrive in document order. startElement checks where each element sits. When a check fails, it
 * records an InvalidChildElementException or MissingParentElementException on the result builder
 * instead of throwing, and it opens a builder for the element only when all checks pass.
 * handleAttribute sends each attribute to the builder of the innermost open element. endElement
 * builds the finished object, attaches it to its enclosing builder and nulls the field. Taken
 * together, the nullable builder fields are the parse state: a non-null field means that element
 * is open and was accepted.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzqo;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.assistant.appactions.testing.aatl.parser.values.AppSearchCorpusMetadata;
import com.google.assistant.appactions.testing.aatl.parser.values.Capability;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityAppWidget;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityBinding;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameter;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameterData;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityService;
import com.google.assistant.appactions.testing.aatl.parser.values.DynamicEntityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.DynamicEntitySetReference;
import com.google.assistant.appactions.testing.aatl.parser.values.ParameterBinding;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;
import com.google.assistant.appactions.testing.aatl.parser.values.Shortcut;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutExtra;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutIntent;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Optional;

/**
 * A {@link XmltreeContentHandler} for handling {@link
 * com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts} xml tree.
 */
public class XmltreeShortcutsActionsSchemaParser
  implements XmltreeContentHandler<ParsedShortcuts> {
  /**
   * Attribute local names, compared with the localName passed to handleAttribute. The attribute's
   * namespace is never consulted, so a prefixed attribute such as android:name matches "name".
   */
  private static final String ID_ATTR_NAME = "identifier";
  private static final String VALUE_ATTR_NAME = "value";
  private static final String ACTION_ATTR_NAME = "action";
  private static final String NAME_ATTR_NAME = "name";

  private static final String REQUIRED_ATTR_NAME = "required";
  private static final String PROHIBITED_ATTR_NAME = "prohibited";
  private static final String ENABLED_ATTR_NAME = "enabled";

  private static final String MIME_TYPE_ATTR_NAME = "mimeType";

  private static final String SHORTCUT_MATCH_REQUIRED_ATTR_NAME =
      "shortcutMatchRequired";

  private static final String ENTITY_MATCH_REQUIRED_ATTR_NAME =
      "entityMatchRequired";

  private static final String TARGET_PACKAGE_ATTR_NAME = "targetPackage";

  private static final String TARGET_CLASS_ATTR_NAME = "targetClass";

  private static final String DATA_ATTR_NAME = "data";
  private static final String SUPPORTS_FOREGROUND_APP_INTERACTION_ATTR_NAME =
      "supportsForegroundAppInteraction";

  private static final String KEY_ATTR_NAME = "key";

  private static final String PATH_PATTERN_ATTR_NAME = "pathPattern";

  private static final String SHORTCUT_ID_ATTR_NAME = "shortcutId";

  private static final String SHORTCUT_SHORT_LABEL_ATTR_NAME =
      "shortcutShortLabel";
  private static final String SHORTCUT_LONG_LABEL_ATTR_NAME =
      "shortcutLongLabel";

  private static final String QUERY_PATTERNS_ID_ATTR = "queryPatternsId";
  private static final String QUERY_PATTERNS_ATTR = "queryPatterns";

  private static final String APP_SEARCH_NAMESPACE_ATTR_NAME = "namespace";

  private static final String APP_SEARCH_SCHEMA_TYPE_ATTR_NAME = "schema-type";

  private static final String APP_SEARCH_DATABASE_ATTR_NAME = "database";

  /**
   * Element local names. They are compared with localName in startElement and endElement, and with
   * the top of openTagElements in handleAttribute.
   */
  private static final String SHORTCUTS_TAG_NAME = "shortcuts";

  private static final String INTENT_TAG_NAME = "intent";

  private static final String SLICE_TAG_NAME = "slice";

  private static final String SHORTCUT_FULFILLMENT_TAG_NAME =
      "shortcut-fulfillment";

  private static final String APP_WIDGET_TAG_NAME = "app-widget";

  private static final String ACTIONS_SERVICE_TAG_NAME = "service";

  private static final String DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME =
      "entity-fulfillment";
  private static final String DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME =
      "entity-set-reference";
  private static final String APP_SEARCH_TAG_NAME = "appsearch";

  private static final String CAPABILITY_TAG_NAME = "capability";

  private static final String PARAMETER_TAG_NAME = "parameter";

  private static final String EXTRA_TAG_NAME = "extra";

  private static final String SHORTCUT_TAG_NAME = "shortcut";

  private static final String URL_TEMPLATE_TAG_NAME = "url-template";

  private static final String CAPABILITY_BINDING_TAG_NAME =
      "capability-binding";

  private static final String DATA_TAG_NAME = "data";

  private static final String PARAMETER_BINDING_TAG_NAME =
      "parameter-binding";

  /**
   * Strict requirements for how parent element should be when parsing parameter
   * element.
   */
  private static final String PARAMETER_PARENTS = "(<intent> | <slice> |"
      + " <shortcut-fulfillment> | <app-widget> | <service> |"
      + " <entity-fulfillment>)";

  /**
   * Strict requirements for how parent element should be when parsing extra
   * element.
   */
  private static final String EXTRA_PARENTS = "(<intent> | <shortcut> |"
      + " <app-widget> | <service> | <entity-fulfillment>)";

  /** 
   * Strict requirements for how parent element should be when parsing slice or
   * intent element.
   */
  private static final String SLICE_OR_INTENT_TAG = "(<intent> | <slice>)";

  /**
   * Tags that are only handled in startElement and endElement while a
   * {@link Capability} is being parsed.
   */
  private static final zzqo<String> GENERIC_TAGS_USED_BY_CAPABILITY =
      zzqo.zzn(DATA_TAG_NAME);

  /**
   * Parent description used only in the text of the capability-binding exception. The check itself
   * accepts any open shortcut or entity-set-reference builder, whether or not it is the direct
   * parent.
   */
  private static final String SHORTCUT_OR_DYNAMIC_ENTITY_SET_REFERENCE_TAG =
      "(<shortcut> | <entity-set>)";

  /**
   * Stack of open element local names, innermost first. startParsing creates it, startElement
   * pushes and endElement pops. This keeps the element whose attributes are being reported on top
   * when handleAttribute runs. It is null until startParsing runs.
   */
  private Deque<String> openTagElements;

  /**
   * Non-null only while an entity-set-reference that sits directly under shortcuts is open.
   * appsearch and capability-binding children attach to it.
   */
  @Nullable
  private DynamicEntitySetReference.Builder dynamicEntitySetReferenceBuilder =
      null;

  /**
   * Open entity-fulfillment inside a capability. It receives parameters and extras, and it is
   * added to the capability as a fulfillment when it closes.
   */
  @Nullable
  private DynamicEntityFulfillment.Builder dynamicEntityFulfillmentBuilder =
      null;

  /**
   * Obtained from the open entity-set-reference builder rather than created here, so appsearch
   * attributes are written straight into that reference. endElement only clears it.
   */
  @Nullable
  private AppSearchCorpusMetadata.Builder appSearchCorpusMetadataBuilder =
      null;

  /**
   * Collects capabilities, shortcuts, entity-set references and every recorded parse exception.
   * Only the constructor assigns it, so one instance gathers everything it is fed.
   */
  @Nullable
  private ParsedShortcuts.Builder parsedShortcutsBuilder = null;

  /**
   * Open only for a shortcut directly under shortcuts while no capability is open. Its intent,
   * extras and capability bindings attach to it.
   */
  @Nullable
  private Shortcut.Builder shortcutBuilder = null;

  /**
   * Set only for an intent whose direct parent is an open shortcut. While it is set, extras and
   * url-template checks treat the intent as belonging to the shortcut.
   */
  @Nullable
  private ShortcutIntent.Builder shortcutIntentBuilder = null;

  // Builders for the capability or fulfillment currently being parsed. Each is
  // null while the parser is outside of the corresponding tag.
  @Nullable
  private Capability.Builder capabilityBuilder = null;

  /**
   * Open app-widget fulfillment. It takes id and targetClass attributes, parameters and extras.
   */
  @Nullable
  private CapabilityAppWidget.Builder capabilityAppWidgetBuilder = null;

  /**
   * Open service fulfillment. It takes id and name attributes, parameters and extras.
   */
  @Nullable
  private CapabilityService.Builder capabilityActionsServiceBuilder = null;

  /**
   * Shared by intent and slice inside a capability; the fulfillment mode set at open tells them
   * apart. url-template stores its value here as well.
   */
  @Nullable
  private CapabilityIntent.Builder capabilityIntentBuilder = null;

  /**
   * Open shortcut-fulfillment inside a capability. It receives only parameters.
   */
  @Nullable
  private ShortcutFulfillment.Builder shortcutFulfillmentBuilder = null;

  /**
   * Open parameter of whichever fulfillment is open. data children obtain their builder from it.
   */
  @Nullable
  private CapabilityParameter.Builder capabilityParameterBuilder = null;

  /**
   * Open capability-binding under a shortcut or entity-set-reference. parameter-binding children
   * obtain their builder from it.
   */
  @Nullable
  private CapabilityBinding.Builder capabilityBindingBuilder = null;

  /**
   * Obtained from the open capability-binding builder, so its key and value attributes are written
   * straight into that binding.
   */
  @Nullable
  private ParameterBinding.Builder parameterBindingBuilder = null;

  /**
   * One builder serves extras under every supported parent. endElement decides where the finished
   * extra goes.
   */
  @Nullable
  private ShortcutExtra.Builder shortcutExtraBuilder = null;

  /**
   * Obtained from the open parameter builder, so pathPattern is written straight into that
   * parameter.
   */
  @Nullable
  private CapabilityParameterData.Builder dataBuilder = null;

  /**
   * Creates the result builder up front so that checks made during parsing have somewhere to
   * record their exceptions.
   */
  public XmltreeShortcutsActionsSchemaParser(
      @NonNull Optional<String> actionsNamespaceUri) {
    this.parsedShortcutsBuilder = ParsedShortcuts.builder();
  }

  public XmltreeShortcutsActionsSchemaParser() {
    this(Optional.empty());
  }

  /** Returns the parsed {@link ParsedShortcuts}. */
  @Override
  @NonNull
  public ParsedShortcuts getOutput() {
    // Builds whatever has been collected. Elements still open are missing, because they are only
    // added when their end tag arrives. Parse exceptions were added to this same builder.
    return parsedShortcutsBuilder.build();
  }

  /**
   * Handles an attribute in the XML tree.
   *
   * @param namespaceUri the namespace URI of the attribute
   * @param localName the local name of the attribute
   * @param qualifiedName the qualified name of the attribute
   * @param rawValueString the raw value of the attribute string
   * @param resourceValueType the data type of the attribute value
   */
  @Override
  public void handleAttribute(@NonNull String namespaceUri,
      @NonNull String localName, @NonNull String qualifiedName,
      @NonNull String rawValueString,
      @NonNull ResourceValueType resourceValueType) {
    // Keeps the raw string together with its declared type. No conversion or resolution happens
    // here.
    ResourceValue value =
        new ResourceValue(resourceValueType, rawValueString);

    // Dispatches on the innermost open element, which startElement pushed just before its
    // attributes arrive. A null builder for that element means startElement rejected it, so its
    // attributes are dropped without a record.
    switch (openTagElements.peekFirst()) {
      case APP_SEARCH_TAG_NAME:
        if (appSearchCorpusMetadataBuilder == null) {
          break;
        }

        // Comparisons use localName, so a prefixed form such as app:schema-type still matches.
        if (localName.equals(APP_SEARCH_SCHEMA_TYPE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setSchemaType(value);
          break;
        }

        if (localName.equals(APP_SEARCH_NAMESPACE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setAppSearchNamespace(value);
          break;
        }

        if (localName.equals(APP_SEARCH_DATABASE_ATTR_NAME)) {
          appSearchCorpusMetadataBuilder.setDatabase(value);
        }

        break;
      // A capability's name and query-pattern attributes go onto the open capability builder.
      // Unknown attribute names fall through to the final break and are ignored.
      case CAPABILITY_TAG_NAME:
        if (capabilityBuilder == null) {
          break;
        }

        if (localName.equals(NAME_ATTR_NAME)) {
          capabilityBuilder.setName(value);
          break;
        }

        if (localName.equals(QUERY_PATTERNS_ID_ATTR)) {
          capabilityBuilder.setQueryPatternsId(value);
        }

        if (localName.equals(QUERY_PATTERNS_ATTR)) {
          capabilityBuilder.setQueryPatterns(value);
          break;
        }

        break;
      // slice and intent share this branch. The capability intent builder is checked first, so
      // inside a capability the attributes go there, and they reach a shortcut's intent only when
      // no capability intent is open.
      case SLICE_TAG_NAME:
      case INTENT_TAG_NAME:
        if (capabilityIntentBuilder != null) {
          if (localName.equals(ID_ATTR_NAME)) {
            capabilityIntentBuilder.setId(value);
            break;
          }

          if (localName.equals(ACTION_ATTR_NAME)) {
            capabilityIntentBuilder.setAction(value);
            break;
          }

          if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
            capabilityIntentBuilder.setTargetClass(value);
            break;
          }

          if (localName.equals(TARGET_PACKAGE_ATTR_NAME)) {
            capabilityIntentBuilder.setTargetPackage(value);
            break;
          }

          if (localName.equals(DATA_ATTR_NAME)) {
            capabilityIntentBuilder.setData(value);
            break;
          }

          // Only the capability form of intent or slice accepts supportsForegroundAppInteraction.
          if (localName.equals(SUPPORTS_FOREGROUND_APP_INTERACTION_ATTR_NAME)) {
            capabilityIntentBuilder.setSupportsForegroundAppInteraction(
                value);
            break;
          }
          break;
        }

        // Same attributes as the capability intent except supportsForegroundAppInteraction, which
        // is ignored for a shortcut's intent.
        if (shortcutIntentBuilder != null) {
          if (localName.equals(ID_ATTR_NAME)) {
            shortcutIntentBuilder.setId(value);
            break;
          }

          if (localName.equals(ACTION_ATTR_NAME)) {
            shortcutIntentBuilder.setAction(value);
            break;
          }

          if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
            shortcutIntentBuilder.setTargetClass(value);
            break;
          }

          if (localName.equals(TARGET_PACKAGE_ATTR_NAME)) {
            shortcutIntentBuilder.setTargetPackage(value);
            break;
          }

          if (localName.equals(DATA_ATTR_NAME)) {
            shortcutIntentBuilder.setData(value);
            break;
          }

          break;
        }

        break;

      case APP_WIDGET_TAG_NAME:
        if (capabilityAppWidgetBuilder == null) {
          break;
        }

        if (localName.equals(ID_ATTR_NAME)) {
          capabilityAppWidgetBuilder.setId(value);
          break;
        }

        if (localName.equals(TARGET_CLASS_ATTR_NAME)) {
          capabilityAppWidgetBuilder.setTargetClass(value);
          break;
        }

        break;

      case ACTIONS_SERVICE_TAG_NAME:
        if (capabilityActionsServiceBuilder == null) {
          break;
        }

        if (localName.equals(ID_ATTR_NAME)) {
          capabilityActionsServiceBuilder.setId(value);
          break;
        }

        if (localName.equals(NAME_ATTR_NAME)) {
          capabilityActionsServiceBuilder.setName(value);
          break;
        }

        break;

      // url-template never gets a builder of its own. Its value attribute becomes the url template
      // of the enclosing capability intent or slice.
      case URL_TEMPLATE_TAG_NAME:
        if (capabilityIntentBuilder == null) {
          break;
        }

        if (localName.equals(VALUE_ATTR_NAME)) {
          capabilityIntentBuilder.setUrlTemplate(value);
          break;
        }

        break;

      // Parameter attributes land on the open parameter builder, whichever fulfillment it belongs
      // to.
      case PARAMETER_TAG_NAME:
        if (capabilityParameterBuilder == null) {
          break;
        }

        if (localName.equals(NAME_ATTR_NAME)) {
          capabilityParameterBuilder.setName(value);
          break;
        }

        if (localName.equals(KEY_ATTR_NAME)) {
          capabilityParameterBuilder.setKey(value);
          break;
        }

        if (localName.equals(MIME_TYPE_ATTR_NAME)) {
          capabilityParameterBuilder.setMimeType(value);
        }

        if (localName.equals(REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setRequired(value);
          break;
        }

        if (localName.equals(SHORTCUT_MATCH_REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setShortcutMatchRequired(value);
          break;
        }

        if (localName.equals(ENTITY_MATCH_REQUIRED_ATTR_NAME)) {
          capabilityParameterBuilder.setEntityMatchRequired(value);
          break;
        }

        if (localName.equals(PROHIBITED_ATTR_NAME)) {
          capabilityParameterBuilder.setProhibited(value);
          break;
        }

        break;
      // Identity, label and enabled attributes of a shortcut. Other attributes of the shortcut
      // element are ignored.
      case SHORTCUT_TAG_NAME:
        if (shortcutBuilder == null) {
          break;
        }

        if (localName.equals(SHORTCUT_ID_ATTR_NAME)) {
          shortcutBuilder.setShortcutId(value);
          break;
        }

        if (localName.equals(SHORTCUT_SHORT_LABEL_ATTR_NAME)) {
          shortcutBuilder.setShortLabel(value);
          break;
        }

        if (localName.equals(SHORTCUT_LONG_LABEL_ATTR_NAME)) {
          shortcutBuilder.setLongLabel(value);
          break;
        }

        if (localName.equals(ENABLED_ATTR_NAME)) {
          shortcutBuilder.setEnabled(value);
          break;
        }

        break;

      // The binding's key attribute holds the capability name, so it is stored through
      // setCapabilityName.
      case CAPABILITY_BINDING_TAG_NAME:
        if (capabilityBindingBuilder == null) {
          break;
        }

        if (localName.equals(KEY_ATTR_NAME)) {
          capabilityBindingBuilder.setCapabilityName(value);
          break;
        }

        if (localName.equals(VALUE_ATTR_NAME)) {
          capabilityBindingBuilder.setValue(value);
          break;
        }
        break;

      // key becomes the bound parameter's name and value its value.
      case PARAMETER_BINDING_TAG_NAME:
        if (parameterBindingBuilder == null) {
          break;
        }

        if (localName.equals(KEY_ATTR_NAME)) {
          parameterBindingBuilder.setParameterName(value);
          break;
        }

        if (localName.equals(VALUE_ATTR_NAME)) {
          parameterBindingBuilder.setValue(value);
          break;
        }
        break;

      // Only pathPattern is read from data. Other attributes of the data element are ignored.
      case DATA_TAG_NAME:
        if (dataBuilder == null) {
          break;
        }

        if (localName.equals(PATH_PATTERN_ATTR_NAME)) {
          dataBuilder.setPathPattern(value);
          break;
        }

        break;

      // An extra's key can come from either a key or a name attribute.
      case EXTRA_TAG_NAME:
        if (shortcutExtraBuilder == null) {
          break;
        }

        if (localName.equals(KEY_ATTR_NAME) || localName.equals(NAME_ATTR_NAME)) {
          shortcutExtraBuilder.setKey(value);
        }

        if (localName.equals(VALUE_ATTR_NAME)) {
          shortcutExtraBuilder.setValue(value);
          break;
        }
        break;

      // No default case needed, we should ignore tags that we don't parse.
    }
  }

  /** Deprecated overload; delegates to the five-argument form. */
  @Deprecated
  @Override
  public final void handleAttribute(
    @NonNull String namespaceUri,
    @NonNull String localName,
    @NonNull String qualifiedName,
    @NonNull String rawValueString,
    @NonNull String ignored,
    @NonNull ResourceValueType resourceValueType) {

    // Drops the extra string argument and forwards everything else unchanged.
    handleAttribute(namespaceUri, localName,
        qualifiedName, rawValueString, resourceValueType);
  }

  /**
   * Checks that a child has a valid parent. If not a {@code
   * InvalidChildElementException} is added to the parsedShortcuts builder
   */
  private boolean checkChild(boolean condition, String child, String parent) {
    // Records the problem instead of throwing, so the walk goes on and one pass reports every
    // violation. The exception takes the child first and the rejected parent second. The condition
    // is returned unchanged.
    if (!condition) {
      parsedShortcutsBuilder.addParseException(
        new ShortcutsParseExceptions.InvalidChildElementException(child, parent));
    }
    return condition;
  }

  /**
   * Checks that an element has its required parent.
   * If not a {@code MissingParentElementException} is added to the parsedShortcuts builder
   */
  private boolean checkParent(boolean condition, String parent, String child) {
    // Argument order is parent first, then child, the reverse of checkChild. The recorded
    // exception follows that order.
    if (!condition) {
      parsedShortcutsBuilder.addParseException(
        new ShortcutsParseExceptions.MissingParentElementException(parent, child));
    }
    return condition;
  }

  /**
   * Formats a name for exception text. For example, tag("shortcut") gives "<shortcut>", and the
   * empty root parent gives "<>".
   */
  private static String tag(String tag) {
    return "<" + tag + ">";
  }

  @Override
  public void startElement(
      @NonNull String namespaceUri, @NonNull String localName, @NonNull String qualifiedName) {
    // Stays empty only for the root element. The shortcuts case uses that to detect the top level.
    String parentTag = "";
    if (!openTagElements.isEmpty()) {
      parentTag = openTagElements.peek();
    }
    // Pushed before any check or early return so that the unconditional pop in endElement stays
    // balanced, even for rejected or unknown elements.
    openTagElements.addFirst(localName);

    // A data element outside any capability is neither validated nor built, so it records no
    // exception; only its name sits on the stack.
    if (capabilityBuilder == null && GENERIC_TAGS_USED_BY_CAPABILITY.contains(localName)) {
      return;
    }

    switch (localName) {
      case SHORTCUTS_TAG_NAME:
        // shortcuts must be the root. At the top, parentTag is "" and nothing is recorded. Nested
        // under, say, capability, it records <shortcuts> as an invalid child of <capability>.
        checkChild(parentTag.isEmpty(), tag(SHORTCUTS_TAG_NAME), tag(parentTag));
        return;

      case CAPABILITY_TAG_NAME:
        // Three independent checks, each of which can record its own exception, and the builder
        // opens only when all pass. For example, a capability directly inside another capability
        // records both an invalid-child and a missing-parent exception, and the outer builder
        // stays in place.
        boolean noOpenCapability = capabilityBuilder == null;
        checkChild(noOpenCapability, tag(CAPABILITY_TAG_NAME), tag(CAPABILITY_TAG_NAME));
        boolean noOpenShortcut = shortcutBuilder == null;
        checkChild(noOpenShortcut, tag(SHORTCUT_TAG_NAME), tag(CAPABILITY_TAG_NAME));
        boolean inShortcutsTag = parentTag.equals(SHORTCUTS_TAG_NAME);
        checkParent(inShortcutsTag, tag(SHORTCUTS_TAG_NAME), tag(CAPABILITY_TAG_NAME));

        if (inShortcutsTag & noOpenCapability & noOpenShortcut) {
          capabilityBuilder = Capability.builder();
        }
        break;

      case SLICE_TAG_NAME:
        // slice needs an accepted capability anywhere above it, not necessarily as the direct
        // parent. It also needs no intent or slice already open in that capability.
        boolean openCapabilityExists = capabilityBuilder != null;
        checkParent(openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(SLICE_TAG_NAME));
        boolean noOpenIntent = capabilityIntentBuilder == null;
        checkChild(noOpenIntent, SLICE_OR_INTENT_TAG, tag(SLICE_TAG_NAME));

        if (openCapabilityExists & noOpenIntent) {
          capabilityIntentBuilder = CapabilityIntent.builder();
          // SLICE marks the shared intent builder as a slice. Its attributes and end handling are
          // otherwise identical to intent.
          capabilityIntentBuilder.setFulfillmentMode(zzajy.SLICE);
        }
        break;

      case INTENT_TAG_NAME:
        // Stays true when the parent is a shortcut, so a shortcut's intent depends only on the
        // open shortcut. An intent under any other parent records nothing and opens no builder.
        boolean validParentTag = true;
        // Unlike slice, the capability form of intent is checked only when capability is the
        // direct parent.
        if (parentTag.equals(CAPABILITY_TAG_NAME)) {
          openCapabilityExists = capabilityBuilder != null;
          checkParent(openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(INTENT_TAG_NAME));
          noOpenIntent = capabilityIntentBuilder == null;
          checkChild(noOpenIntent, SLICE_OR_INTENT_TAG, tag(INTENT_TAG_NAME));

          validParentTag = openCapabilityExists & noOpenIntent;
          if (validParentTag) {
            capabilityIntentBuilder = CapabilityIntent.builder();
            // DEEPLINK is the mode for the intent form. The value object is built from the same
            // builder type as slice.
            capabilityIntentBuilder.setFulfillmentMode(zzajy.DEEPLINK);
          }
        }
        // A shortcut's intent gets its own builder, separate from the capability intent, so it
        // never turns into a capability fulfillment.
        if (parentTag.equals(SHORTCUT_TAG_NAME)) {
          boolean openShortcutExists = shortcutBuilder != null;
          checkParent(openShortcutExists, tag(SHORTCUT_TAG_NAME), tag(INTENT_TAG_NAME));

          if (validParentTag & openShortcutExists) {
            shortcutIntentBuilder = ShortcutIntent.builder();
          }
        }
        break;

      case SHORTCUT_FULFILLMENT_TAG_NAME:
        // Needs an open capability somewhere above. A second shortcut-fulfillment while one is
        // open is recorded as nested.
        openCapabilityExists = capabilityBuilder != null;
        checkParent(
            openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(SHORTCUT_FULFILLMENT_TAG_NAME));
        boolean noOpenShortcut2 = shortcutFulfillmentBuilder == null;
        checkChild(
            noOpenShortcut2, tag(SHORTCUT_FULFILLMENT_TAG_NAME), tag(SHORTCUT_FULFILLMENT_TAG_NAME));

        if (openCapabilityExists & noOpenShortcut2) {
          shortcutFulfillmentBuilder = ShortcutFulfillment.builder();
        }
        break;

      // app-widget needs an open capability and cannot nest inside another app-widget. Each
      // failure is recorded separately.
      case APP_WIDGET_TAG_NAME:
        openCapabilityExists = capabilityBuilder != null;
        checkParent(openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(APP_WIDGET_TAG_NAME));
        boolean noOpenWidget = capabilityAppWidgetBuilder == null;
        checkChild(noOpenWidget, tag(APP_WIDGET_TAG_NAME), tag(APP_WIDGET_TAG_NAME));

        if (openCapabilityExists & noOpenWidget) {
          capabilityAppWidgetBuilder = CapabilityAppWidget.builder();
        }

        break;

      // service follows the same pattern as app-widget: an open capability is required and nesting
      // is recorded.
      case ACTIONS_SERVICE_TAG_NAME:
        openCapabilityExists = capabilityBuilder != null;
        checkParent(openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(ACTIONS_SERVICE_TAG_NAME));
        boolean noOpenService = capabilityActionsServiceBuilder == null;
        checkChild(noOpenService,
          tag(ACTIONS_SERVICE_TAG_NAME), tag(ACTIONS_SERVICE_TAG_NAME));

        if (openCapabilityExists & noOpenService) {
          capabilityActionsServiceBuilder = CapabilityService.builder();
        }
        break;

      // url-template never opens a builder and only validates. It is rejected under a shortcut's
      // intent and needs an open capability intent or slice.
      case URL_TEMPLATE_TAG_NAME:
        noOpenIntent = shortcutIntentBuilder == null;
        checkChild(noOpenIntent, tag(INTENT_TAG_NAME), tag(URL_TEMPLATE_TAG_NAME));
        boolean openIntentExists = capabilityIntentBuilder != null;
        checkParent(openIntentExists, SLICE_OR_INTENT_TAG, tag(URL_TEMPLATE_TAG_NAME));

        // urlTemplate() is read before this element's own attributes arrive, so a non-empty value
        // can only come from an earlier url-template. That makes a second url-template in the same
        // intent a recorded violation.
        if (noOpenIntent & openIntentExists) {
          checkChild(capabilityIntentBuilder.urlTemplate().isEmpty(),
            tag(URL_TEMPLATE_TAG_NAME), tag(URL_TEMPLATE_TAG_NAME));
        }

        break;

      // entity-fulfillment follows the same pattern: it needs an open capability, and nesting is
      // recorded.
      case DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME:
        openCapabilityExists = capabilityBuilder != null;
        checkParent(openCapabilityExists, tag(CAPABILITY_TAG_NAME), tag(DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME));
        boolean noOpenEntity = dynamicEntityFulfillmentBuilder == null;
        checkChild(noOpenEntity, tag(DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME), tag(DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME));

        if (openCapabilityExists & noOpenEntity) {
          dynamicEntityFulfillmentBuilder = DynamicEntityFulfillment.builder();
        }
        break;

      case PARAMETER_TAG_NAME:
        // Any open fulfillment builder counts as a parent, whichever one is innermost.
        // endElement's order decides which one receives the parameter.
        boolean fulfillmentNotNone = (
          dynamicEntityFulfillmentBuilder != null
           || capabilityIntentBuilder != null
            || capabilityAppWidgetBuilder != null
             || capabilityActionsServiceBuilder != null
              || shortcutFulfillmentBuilder != null );
        checkParent(fulfillmentNotNone, PARAMETER_PARENTS, tag(PARAMETER_TAG_NAME));
        noOpenShortcut = shortcutBuilder == null;
        // A parameter is refused inside a shortcut even when some fulfillment builder also happens
        // to be open.
        checkChild(noOpenShortcut, tag(SHORTCUT_TAG_NAME), tag(PARAMETER_TAG_NAME));
        boolean noOpenParameter = capabilityParameterBuilder == null;
        checkChild(noOpenParameter, tag(PARAMETER_TAG_NAME), tag(PARAMETER_TAG_NAME));

        if (noOpenParameter & fulfillmentNotNone & noOpenShortcut) {
          capabilityParameterBuilder = CapabilityParameter.builder();
        }
        break;

      case EXTRA_TAG_NAME:
        // Nesting is checked first. The parent check below is independent, so both exceptions can
        // be recorded for one extra.
        boolean noOpenExtra = shortcutExtraBuilder == null;
        checkChild(noOpenExtra, tag(EXTRA_TAG_NAME), tag(EXTRA_TAG_NAME));
        // Six parent kinds are accepted. When several are open at once, endElement picks the
        // receiver in a fixed order.
        boolean supportedParent = (
          capabilityIntentBuilder != null
           || capabilityAppWidgetBuilder != null
            || capabilityActionsServiceBuilder != null
             || shortcutBuilder != null
              || shortcutIntentBuilder != null
               || dynamicEntityFulfillmentBuilder != null);
        checkParent(supportedParent, EXTRA_PARENTS, tag(EXTRA_TAG_NAME));

        if(noOpenExtra & supportedParent) {
          shortcutExtraBuilder = ShortcutExtra.builder();
        }

        break;

      case SHORTCUT_TAG_NAME:
        // Mirrors the capability case. A shortcut and a capability can never both be open, because
        // each start refuses while the other's builder exists.
        noOpenShortcut = shortcutBuilder == null;
        checkChild(noOpenShortcut, tag(SHORTCUT_TAG_NAME), tag(SHORTCUT_TAG_NAME));
        noOpenCapability = capabilityBuilder == null;
        checkChild(noOpenCapability, tag(CAPABILITY_TAG_NAME), tag(SHORTCUT_TAG_NAME));
        inShortcutsTag = parentTag.equals(SHORTCUTS_TAG_NAME);
        checkParent(inShortcutsTag, tag(SHORTCUTS_TAG_NAME), tag(SHORTCUT_TAG_NAME));

        if (noOpenShortcut & noOpenCapability & inShortcutsTag) {
          shortcutBuilder = Shortcut.builder();
        }
        break;

      case DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME:
        // Must sit directly under shortcuts and must not nest in another reference.
        boolean noOpenEntitySet = dynamicEntitySetReferenceBuilder == null;
        checkChild(noOpenEntitySet, tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME),
          tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME));
        boolean inEntitySetReferenceTag = parentTag.equals(SHORTCUTS_TAG_NAME);
        checkParent(inEntitySetReferenceTag, tag(SHORTCUTS_TAG_NAME),
          tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME));

        if (noOpenEntitySet & inEntitySetReferenceTag) {
          dynamicEntitySetReferenceBuilder = DynamicEntitySetReference.builder();
        }
        break;

      case APP_SEARCH_TAG_NAME:
        // appsearch must be a direct child of entity-set-reference, and only one can be open at a
        // time.
        boolean noAppSearch = appSearchCorpusMetadataBuilder == null;
        checkChild(noAppSearch, tag(APP_SEARCH_TAG_NAME), tag(APP_SEARCH_TAG_NAME));
        inEntitySetReferenceTag = parentTag.equals(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME);
        checkParent(inEntitySetReferenceTag, tag(DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME),
          tag(APP_SEARCH_TAG_NAME));

        // The parent tag may have been rejected, leaving no entity set reference builder.
        if(noAppSearch & inEntitySetReferenceTag && dynamicEntitySetReferenceBuilder != null) {
          // Takes the reference's own metadata builder, so endElement needs no build or attach
          // step for appsearch.
          appSearchCorpusMetadataBuilder = dynamicEntitySetReferenceBuilder.appSearchCorpusMetadataBuilder();
        }
        break;

      case CAPABILITY_BINDING_TAG_NAME:
        boolean noOpenBinding = capabilityBindingBuilder == null;
        checkChild(noOpenBinding, tag(CAPABILITY_BINDING_TAG_NAME), tag(CAPABILITY_BINDING_TAG_NAME));
        // Any open shortcut or entity-set-reference above qualifies, not only the direct parent.
        boolean inShortcutOrEntitySet = (shortcutBuilder != null || dynamicEntitySetReferenceBuilder != null);
        checkParent(inShortcutOrEntitySet, SHORTCUT_OR_DYNAMIC_ENTITY_SET_REFERENCE_TAG, tag(CAPABILITY_BINDING_TAG_NAME));

        if (noOpenBinding & inShortcutOrEntitySet) {
          capabilityBindingBuilder = CapabilityBinding.builder();
        }
        break;

      case PARAMETER_BINDING_TAG_NAME:
        boolean noOpenParameterBinding = parameterBindingBuilder == null;
        checkChild(noOpenParameterBinding, tag(PARAMETER_BINDING_TAG_NAME), tag(PARAMETER_BINDING_TAG_NAME));
        boolean inCapabilityBinding = capabilityBindingBuilder != null;
        checkParent(inCapabilityBinding, tag(CAPABILITY_BINDING_TAG_NAME), tag(PARAMETER_BINDING_TAG_NAME));

        if (noOpenParameterBinding & inCapabilityBinding) {
          // Takes the builder from the open binding, so its attributes go straight into that
          // binding and endElement only clears the field.
          parameterBindingBuilder = capabilityBindingBuilder.parameterBindingBuilder();
        }
        break;

      case DATA_TAG_NAME:
        // data requires an open parameter builder. The skip above already handles data outside a
        // capability, so this check only applies inside one.
        boolean openParameterExists = capabilityParameterBuilder != null;
        checkParent(openParameterExists, tag(PARAMETER_TAG_NAME), tag(DATA_TAG_NAME));
        boolean noOpenData = dataBuilder == null;
        checkChild(noOpenData, tag(DATA_TAG_NAME), tag(DATA_TAG_NAME));

        if (noOpenData & openParameterExists) {
          dataBuilder = capabilityParameterBuilder.dataBuilder();
        }

        break;

      // No default case needed here; tags that aren't handled are ignored.

      }
    }

  @Override
  public void endElement(
      @NonNull String namespaceUri, @NonNull String localName, @NonNull String qualifiedName) {
    // Popped unconditionally to match the unconditional push in startElement, which keeps the
    // stack depth equal to the nesting depth.
    openTagElements.removeFirst();

    // Same skip as in startElement: a data element outside a capability never had a builder to
    // close.
    if (capabilityBuilder == null && GENERIC_TAGS_USED_BY_CAPABILITY.contains(localName)) {
      return;
    }

    switch (localName) {
      // Builds the capability with every fulfillment that earlier end events attached to it. The
      // field is cleared even when it was never opened, so the next capability can start.
      case CAPABILITY_TAG_NAME:
        if (parsedShortcutsBuilder != null && capabilityBuilder != null) {
          parsedShortcutsBuilder.addCapability(capabilityBuilder.build());
        }
        capabilityBuilder = null;
        return;

      case INTENT_TAG_NAME:
        // The shortcut's intent is checked first. It exists only when the intent opened directly
        // under a shortcut, so an intent inside a capability falls through to the branch below.
        if (shortcutIntentBuilder != null && shortcutBuilder != null) {
          shortcutBuilder.setShortcutIntent(shortcutIntentBuilder.build());
          shortcutIntentBuilder = null;
          return;
        }

        // Wraps the built intent as a fulfillment of the open capability and frees the builder for
        // a later intent or slice.
        if (capabilityBuilder != null && capabilityIntentBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofIntentFulfillment(capabilityIntentBuilder.build()));
          capabilityIntentBuilder = null;
        }
        break;

      case SLICE_TAG_NAME:
        // Slices are wrapped as intent fulfillments too; the SLICE mode set at open is what
        // distinguishes them.
        if (capabilityBuilder != null && capabilityIntentBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofIntentFulfillment(capabilityIntentBuilder.build()));
        }
        capabilityIntentBuilder = null;
        return;

      case SHORTCUT_FULFILLMENT_TAG_NAME:
        // Attaches the shortcut-fulfillment, with the parameters it gathered, to the open
        // capability.
        if (capabilityBuilder != null && shortcutFulfillmentBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofShortcutFulfillment(shortcutFulfillmentBuilder.build()));
        }
        shortcutFulfillmentBuilder = null;
        return;

      case APP_WIDGET_TAG_NAME:
        // Attaches the built app-widget to the open capability. The field is then cleared whether
        // or not anything was attached.
        if (capabilityBuilder != null && capabilityAppWidgetBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofAppWidgetFulfillment(capabilityAppWidgetBuilder.build()));
        }
        capabilityAppWidgetBuilder = null;
        return;

      case ACTIONS_SERVICE_TAG_NAME:
        // Attaches the built service to the open capability. Clearing afterwards lets a later
        // service open.
        if (capabilityBuilder != null && capabilityActionsServiceBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofServiceFulfillment(capabilityActionsServiceBuilder.build()));
        }
        capabilityActionsServiceBuilder = null;
        return;

      case DYNAMIC_ENTITY_FULFILLMENT_TAG_NAME:
        // Attaches the built entity-fulfillment, with its parameters and extras, to the open
        // capability.
        if (capabilityBuilder != null && dynamicEntityFulfillmentBuilder != null) {
          capabilityBuilder.addCapabilityFulfillment(
              CapabilityFulfillment.ofDynamicEntityFulfillment(dynamicEntityFulfillmentBuilder.build()));
        }
        dynamicEntityFulfillmentBuilder = null;
        return;

      // Goes to the first open fulfillment in this order: intent or slice, app-widget, service,
      // shortcut-fulfillment, entity-fulfillment. startElement only ensured that some fulfillment
      // is open, so this order decides placement when more than one is.
      case PARAMETER_TAG_NAME:
        if (capabilityIntentBuilder != null && capabilityParameterBuilder != null) {
          capabilityIntentBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
        } else if (capabilityAppWidgetBuilder != null && capabilityParameterBuilder != null) {
          capabilityAppWidgetBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
        } else if (capabilityActionsServiceBuilder != null && capabilityParameterBuilder != null) {
          capabilityActionsServiceBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
        } else if (shortcutFulfillmentBuilder != null && capabilityParameterBuilder != null) {
          shortcutFulfillmentBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
        } else if (dynamicEntityFulfillmentBuilder != null && capabilityParameterBuilder != null) {
          dynamicEntityFulfillmentBuilder.addCapabilityParameter(capabilityParameterBuilder.build());
        }

        capabilityParameterBuilder = null;
        return;

      // Goes to the first open receiver in this order: shortcut intent, shortcut,
      // entity-fulfillment, capability intent, app-widget, service. For example, an extra inside a
      // shortcut's intent lands on the intent rather than the shortcut, because the intent is
      // checked first.
      case EXTRA_TAG_NAME:
        if (shortcutExtraBuilder != null && shortcutIntentBuilder != null) {
          shortcutIntentBuilder.addExtra(shortcutExtraBuilder.build());
        } else if (shortcutExtraBuilder != null && shortcutBuilder != null) {
          shortcutBuilder.addExtra(shortcutExtraBuilder.build());
        } else if (shortcutExtraBuilder != null && dynamicEntityFulfillmentBuilder != null) {
          dynamicEntityFulfillmentBuilder.addExtra(shortcutExtraBuilder.build());
        } else if (shortcutExtraBuilder != null && capabilityIntentBuilder != null) {
          capabilityIntentBuilder.addExtra(shortcutExtraBuilder.build());
        } else if (shortcutExtraBuilder != null && capabilityAppWidgetBuilder != null) {
          capabilityAppWidgetBuilder.addExtra(shortcutExtraBuilder.build());
        } else if (shortcutExtraBuilder != null && capabilityActionsServiceBuilder != null) {
          capabilityActionsServiceBuilder.addExtra(shortcutExtraBuilder.build());
        }

        shortcutExtraBuilder = null;
        return;

      // Adds the finished shortcut, with its intent, extras and bindings, to the result. Clearing
      // the field lets the next shortcut, or a capability, open.
      case SHORTCUT_TAG_NAME:
        if (parsedShortcutsBuilder != null && shortcutBuilder != null) {
          parsedShortcutsBuilder.addShortcut(shortcutBuilder.build());
        }

        shortcutBuilder = null;
        return;

      // Adds the reference, with its bindings and appsearch metadata, to the result.
      case DYNAMIC_ENTITY_SET_REFERENCE_TAG_NAME:
        if (parsedShortcutsBuilder != null && dynamicEntitySetReferenceBuilder != null) {
          parsedShortcutsBuilder.addDynamicEntitySetReference(dynamicEntitySetReferenceBuilder.build());
        }
        dynamicEntitySetReferenceBuilder = null;
        return;

      // Nothing to build here: the attributes were already written into the reference's own
      // metadata builder.
      case APP_SEARCH_TAG_NAME:
        appSearchCorpusMetadataBuilder = null;
        return;

      // A shortcut takes precedence over an entity-set-reference. In practice only one of them can
      // be open here.
      case CAPABILITY_BINDING_TAG_NAME:
        if (shortcutBuilder != null && capabilityBindingBuilder != null) {
          shortcutBuilder.addCapabilityBinding(capabilityBindingBuilder.build());
        } else if (dynamicEntitySetReferenceBuilder != null && capabilityBindingBuilder != null) {
          dynamicEntitySetReferenceBuilder.addCapabilityBinding(capabilityBindingBuilder.build());
        }
        capabilityBindingBuilder = null;
        return;

      // Only cleared. The builder came from the enclosing binding in startElement, so there is no
      // separate attach step.
      case PARAMETER_BINDING_TAG_NAME:
        parameterBindingBuilder = null;
        return;

      // Only cleared. The builder came from the enclosing parameter, so the pathPattern is already
      // with it.
      case DATA_TAG_NAME:
        dataBuilder = null;
        return;

      // No default case needed here. If we encounter a tag we aren't
      // interested in we just want to ignore it.
    }
  }

  /**
   * No finishing step here; the result is assembled only when getOutput is called.
   */
  @Override
  public void endParsing() {

  }

  @Override
  public void handleComment(@NonNull String comment) {
    // We don't care about xml comments
  }

  /**
   * Namespace problems are neither recorded as parse exceptions nor thrown.
   */
  @Override
  public void handleNamespacePrefixError(
      @NonNull String prefix, @NonNull String namespaceAlias) {
  }

  /**
   * Same as the prefix case: nothing is recorded.
   */
  @Override
  public void handleNamespaceUriError(
      @NonNull String prefix, @NonNull String namespaceUri) {
  }

  /**
   * Element text is ignored; every value this parser keeps comes from attributes.
   */
  @Override
  public void handleText(@NonNull String text) {

  }

  @Override
  public void startParsing() {
    // Creates a fresh stack for each parse. The builder fields and the result builder are not
    // reset here, so an instance that is used again keeps its earlier state.
    openTagElements = new ArrayDeque<>();
  }
}

/*
 * Groups the shortcuts.xml parse failures as nested ParseException subclasses, each tied to one
 * fixed zzaim key. A constructor only picks the key and hands its string arguments to
 * ParseException in a set order, sometimes preceded by a cause. The key and the argument order
 * together decide what the reported failure carries. Numeric arguments are turned into strings
 * first.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaim;

/** Class which defines all exceptions needed to parse inside shortcuts.xml files. */
public final class ShortcutsParseExceptions {
  /**
   * Private and empty: the class is only a namespace for the nested exceptions and is never
   * instantiated.
   */
  private ShortcutsParseExceptions() {}

  /** Indicates that no default resource was found for a particular parsed resource. */
  public static class NoDefaultValueException extends ParseException {
    /**
     * Keeps the underlying failure as the cause, then passes attributeName, resourceName and
     * locale after the key in exactly that order.
     */
    public NoDefaultValueException(
        @NonNull Throwable cause,
        @NonNull String attributeName,
        @NonNull String resourceName,
        @NonNull String locale) {
      super(
          cause,
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_NO_DEFAULT_RESOURCE,
          attributeName,
          resourceName,
          locale);
    }
  }

  /** Indicates that a required attribute was missing. */
  public static class MissingRequiredAttributeException extends ParseException {
    /**
     * Passes the element name before the attribute name;
     * ShortcutsMissingRequiredAttributeException below takes the same two strings but reports
     * under a different zzaim key, so pick the class whose key fits the context.
     */
    public MissingRequiredAttributeException(
        @NonNull String elementName, @NonNull String attributeName) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_REQUIRED_ATTRIBUTE,
          elementName,
          attributeName);
    }
  }

  /** Indicates that an attribute that cannot be a reference was parsed as a reference. */
  public static class DisallowedReferenceException extends ParseException {
    /**
     * Variant without a cause; the order here is attribute, element, locale, which is the reverse
     * of the element-then-attribute order used by MissingRequiredAttributeException.
     */
    public DisallowedReferenceException(
        @NonNull String attributeName, @NonNull String elementName, @NonNull String locale) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_FORBIDDEN_REFERENCE_ATTRIBUTE,
          attributeName,
          elementName,
          locale);
    }

    /**
     * Same key and argument order as the constructor above, with the triggering Throwable kept as
     * the cause.
     */
    public DisallowedReferenceException(
        @NonNull Throwable cause,
        @NonNull String attributeName,
        @NonNull String elementName,
        @NonNull String locale) {
      super(
          cause,
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_FORBIDDEN_REFERENCE_ATTRIBUTE,
          attributeName,
          elementName,
          locale);
    }
  }

  /** Indicates that an Element contains an invalid child element. */
  public static class InvalidChildElementException extends ParseException {
    /**
     * The child name comes first, then the parent that rejected it.
     */
    public InvalidChildElementException(
        @NonNull String childElementName, @NonNull String parentElementName) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_INVALID_CHILD_ELEMENT,
          childElementName,
          parentElementName);
    }
  }

  /** Indicates that an Element does not have a valid parent element. */
  public static class MissingParentElementException extends ParseException {
    /**
     * The misplaced element comes first, then the parent it needed.
     */
    public MissingParentElementException(
        @NonNull String elementName, @NonNull String requiredParentElementName) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_PARENT_ELEMENT,
          elementName,
          requiredParentElementName);
    }
  }

  /** Indicates that an entity set was defined without both an id and url filter. */
  public static class MissingEntitySetIdAndUrlFilterException extends ParseException {
    /**
     * Takes no arguments, so the report names no particular entity set; only the key identifies
     * the failure.
     */
    public MissingEntitySetIdAndUrlFilterException() {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_MISSING_ENTITY_SET_ID_AND_URL_FILTER);
    }
  }

  /**
   * Indicates that an entity alternate name was defined without having a parent entity specify a
   * name or an equivalent.
   */
  public static class MissingEntityNameForAlternateNameException extends ParseException {
    /**
     * Like the other argument-free constructors here, it passes the key alone to ParseException.
     */
    public MissingEntityNameForAlternateNameException() {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_NAME_FOR_ALTERNATE_NAME);
    }
  }

  /** Indicates that an entity is missing both identifier and url field. */
  public static class MissingEntityIdentifierAndUrlException extends ParseException {
    /**
     * Argument-free, so the entity that lacks both fields is not named in the report.
     */
    public MissingEntityIdentifierAndUrlException() {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_MISSING_IDENTIFIER_AND_URL);
    }
  }

  /** Indicates that an entity has both a name and an equivalent. */
  public static class EntityHasBothNameAndSameAsException extends ParseException {
    /**
     * Covers the case where both fields are present; ShortcutsMissingEntityNameAndSameAsException
     * below covers the case where both are absent, under its own key.
     */
    public EntityHasBothNameAndSameAsException() {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_ENTITY_CANNOT_HAVE_BOTH_NAME_AND_SAME_AS);
    }
  }

  /** Indicates that two or more entity sets have duplicate entity set ids. */
  public static class DuplicateEntitySetIdException extends ParseException {
    /**
     * Only the repeated id is passed, not the sets that share it; nothing here compares ids, so
     * the caller must detect the duplicate before throwing.
     */
    public DuplicateEntitySetIdException(@NonNull String entitySetId) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_ACTIONS_SCHEMA_DUPLICATE_ENTITY_SET_ID,
          entitySetId);
    }
  }

  /** Indicates that an entity field was missing both a name and an equivalence. */
  public static class ShortcutsMissingEntityNameAndSameAsException extends ParseException {
    /**
     * Argument-free, and its key is the shortcuts-specific one rather than an actions-schema key.
     */
    public ShortcutsMissingEntityNameAndSameAsException() {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_ENTITY_MISSING_NAME_AND_SAME_AS);
    }
  }

  /** Indicates that two or more entity paths referred to the same Field for matching. */
  public static class ShortcutsDuplicateEntityFieldForMatchingException extends ParseException {
    /**
     * Receives the entity path that repeated a field; the matching itself happens in the caller.
     */
    public ShortcutsDuplicateEntityFieldForMatchingException(@NonNull String entityPath) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_ENTITY_FIELD_FOR_MATCHING,
          entityPath);
    }
  }

  /** Indicates entity set reference is missing for open app feature param. */
  public static class ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException
      extends ParseException {
    /**
     * Argument-free, so the report does not say which open-app-feature parameter lacks the
     * reference.
     */
    public ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException() {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_OPEN_APP_FEATURE_PARAM_MISSING_ENTITY_SET_REFERENCE);
    }
  }

  /** Indicates that a built-in intent has invalid attributes. */
  public static class ShortcutsInvalidBuiltInIntentAttributeException extends ParseException {
    /**
     * The target class comes first, then the attribute rejected on that built-in intent.
     */
    public ShortcutsInvalidBuiltInIntentAttributeException(
        @NonNull String targetClass, @NonNull String invalidBuiltInIntentAttribute) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_INVALID_BUILT_IN_INTENT_ATTRIBUTE,
          targetClass,
          invalidBuiltInIntentAttribute);
    }
  }

  /** Indicates that query pattern is blank. */
  public static class ShortcutsBlankQueryPatternException extends ParseException {
    /**
     * Has no argument, so the blank pattern and its location are not included.
     */
    public ShortcutsBlankQueryPatternException() {
      super(zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_BLANK_QUERY_PATTERN);
    }
  }

  /** Indicates that there are too many entity sets in a custom intent. */
  public static class ShortcutsCustomIntentTooManyEntitySetsException extends ParseException {
    /**
     * Both counts are converted with String.valueOf before being passed on, so 12 sets against a
     * limit of 10 reports the strings "12" and "10"; the constructor does not compare them, the
     * caller decides the limit was exceeded.
     */
    public ShortcutsCustomIntentTooManyEntitySetsException(
        int numEntitySets, int maxPersonalizationEntitySetCount) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TOO_MANY_ENTITY_SET,
          String.valueOf(numEntitySets),
          String.valueOf(maxPersonalizationEntitySetCount));
    }
  }

  /** Indicates that there are too many query patterns in a custom intent. */
  public static class ShortcutsCustomIntentTooManyQueryPatternsException extends ParseException {
    /**
     * Same shape as the entity-set check: the actual pattern count and then the maximum become
     * strings, so 25 and 20 become "25" and "20", in that order.
     */
    public ShortcutsCustomIntentTooManyQueryPatternsException(
        int numPatterns, int maxQueryPatternCount) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_TOO_MANY_QUERY_PATTERNS,
          String.valueOf(numPatterns),
          String.valueOf(maxQueryPatternCount));
    }
  }

  /**
   * Indicates that a custom intent parameter contains both a parameter type and a binding reference.
   */
  public static class ShortcutsCannotHaveBothTypeAndEntitySetReferenceException
      extends ParseException {
    /**
     * The single argument e is forwarded unchanged after the key; what it contains is decided by
     * the caller.
     */
    public ShortcutsCannotHaveBothTypeAndEntitySetReferenceException(@NonNull String e) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_PARAM_CANNOT_HAVE_BOTH_TYPE_AND_BINDING,
          e);
    }
  }

  /**
   * Indicates that a custom intent parameter contains neither a parameter type nor a binding
   * reference.
   */
  public static class ShortcutsMissingTypeOrEntitySetReferenceException extends ParseException {
    /**
     * Counterpart of the previous exception for when neither piece is present; it forwards e the
     * same way under its own key.
     */
    public ShortcutsMissingTypeOrEntitySetReferenceException(@NonNull String e) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_CUSTOM_INTENT_PARAM_MISSING_TYPE_OR_BINDING,
          e);
    }
  }

  /** Indicates that a type name does not conform to naming standards. */
  public static class ShortcutsInvalidTypeException extends ParseException {
    /**
     * Forwards e, the rejected type name per the class description, after the key; no validation
     * of the name happens here.
     */
    public ShortcutsInvalidTypeException(@NonNull String e) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_TYPE_NAME_INVALID,
          e);
    }
  }

  /**
   * Indicates that a custom intent parameter binding contains both entity set and (web|path)
   * pattern.
   */
  public static class ShortcutsHasEntitySetIdAndUrlFilterException extends ParseException {
    /**
     * The entity set id comes before the parameter name; the key used is the one for a binding
     * alongside a path pattern.
     */
    public ShortcutsHasEntitySetIdAndUrlFilterException(
        @NonNull String entitySetId, @NonNull String paramName) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_HAS_BINDING_AND_PATH_PATTERN,
          entitySetId,
          paramName);
    }
  }

  /** Indicates that there are multiple {@code <parameter>} elements with the same name. */
  public static class ShortcutsDuplicateParameterException extends ParseException {
    /**
     * The parameter name comes first, then the intent that declares it more than once.
     */
    public ShortcutsDuplicateParameterException(@NonNull String parameterName, @NonNull String intentName) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER,
            parameterName,
            intentName);
    }
  }

  /** Indicates that a required attribute was missing. */
  public static class ShortcutsMissingRequiredAttributeException extends ParseException {
    /**
     * Shares its arguments and their order with MissingRequiredAttributeException but reports
     * under the shortcuts-specific key.
     */
    public ShortcutsMissingRequiredAttributeException(
        @NonNull String elementName, @NonNull String attributeName) {
      super(
          zzaim
              .APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_MISSING_REQUIRED_ATTRIBUTE,
          elementName,
          attributeName);
    }
  }

  /**
   * Indicates that there are multiple {@code <parameter>} elements that refer to the same URL
   * parameter.
   */
  public static class ShortcutsDuplicateUrlParamException extends ParseException {
    /**
     * Uses the DUPLICATE_PARAMETER_KEY key, which is distinct from the one
     * ShortcutsDuplicateParameterException uses, and passes only the repeated URL parameter.
     */
    public ShortcutsDuplicateUrlParamException(@NonNull String urlParam) {
      super(
          zzaim.APK_NOTIFICATION_MESSAGE_KEY_SHORTCUTS_DUPLICATE_PARAMETER_KEY,
          urlParam);
    }
  }
}

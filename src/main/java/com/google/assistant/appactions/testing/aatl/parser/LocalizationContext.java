/*
 * Resolves attribute values read as ResourceValue objects into strings, string lists and booleans.
 * The value methods read an attribute as written and turn UnexpectedReferenceException into
 * DisallowedReferenceException. The reference methods resolve through resourceLocaleToValue for
 * the locale given to setLocale and turn ResolveReferenceFailure into NoDefaultValueException.
 * Optional methods return empty, null or an empty list for a null input. Required methods throw
 * MissingRequiredAttributeException for a null or blank result. The locale is mutable state, so
 * setLocale must run before any reference method, and its value affects every later call.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.aatl.zzjw;
import com.google.android.gms.internal.aatl.zzkr;
import com.google.android.gms.internal.aatl.zztn;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.BooleanParser;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Holds a resource locale-to-value map that captures the mapping of locale to resource value per
 * key.
 */
public class LocalizationContext {

  private final zztn<String, String, List<ResourceValue>> resourceLocaleToValue;
  /**
   * Stays null until setLocale is called; every reference method checks it before resolving
   * anything.
   */
  private String locale;

  public LocalizationContext(zztn<String, String, List<ResourceValue>> resourceLocaleToValue) {
    this.resourceLocaleToValue = resourceLocaleToValue;
  }

  /**
   * Returns the stored object itself, not a copy.
   */
  public final zztn<String, String, List<ResourceValue>> getResourceLocaleToValue() {
    return resourceLocaleToValue;
  }

  /**
   * Helper method to handle resolving an optional boolean attribute.
   *
   * <p>An optional boolean attribute is extracted from a XML file as a @string or @bool value as a
   * ResourceValue. This method analyzes the value, and will: - convert to a Java boolean if the
   * value is successfully converted to a boolean. - return empty if the value is not present e.g
   * reference resource is missing, string value is null. - throw a {@link ParseException} if this
   * is a reference to a string resource - Strings are not allowed references for bool attributes.
   */
  @NonNull
  public Optional<Boolean> resolveOptionalBoolValue(
      @NonNull ResourceValue unresolvedValue, @NonNull String parentTag, @NonNull String attribute)
      throws ParseException {
    // The null test runs despite the @NonNull annotation, so a null input gives an empty result
    // instead of a NullPointerException.
    if (unresolvedValue == null) {
      return Optional.empty();
    }
    try {
      // Only TYPE_STRING values go through BooleanParser.isTrue; every other type is read with
      // getValueAsBool. The try covers both branches, so an UnexpectedReferenceException from
      // either one becomes DisallowedReferenceException carrying the raw getValue() text, the tag
      // and the attribute.
      if (unresolvedValue.getType().equals(ResourceValueType.TYPE_STRING)) {
        // This method should receive only string or boolean referenced resource values.
        // should throw a ParseException if the arg is a string reference here.
        String strValue = unresolvedValue.getValueAsString();
        if (strValue == null) {
          return Optional.empty();
        }
        return Optional.of(BooleanParser.isTrue(strValue));
      } else {
        return Optional.of(unresolvedValue.getValueAsBool());
      }
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, parentTag, attribute, unresolvedValue.getValue());
    }
  }

  /**
   * Helper method to convert a string list resource value to a string list.
   *
   * <p>The input resource value is associated with a specific key, and it is only used inside the
   * shortcut.xml file where it is declared, usually in the <capability> xml tag.
   *
   * <p>This method uses the previously set {@link #resourceLocaleToValue} to resolve the string
   * list resource value.
   *
   * @param unresolvedValue the unresolved string list ResourceValue.
   * @param parentTag The name of the xml tag which contains the resource to resolve.
   * @param attr The name of the attribute containing the resource to resolve/
   * @param defaultLocale The defaultLocale string where {@link #resourceLocaleToValue} should have
   *     a value.
   * @return an empty ArrayList<String> if {@code unresolvedValue} is null.
   */
  @NonNull
  public List<String> resolveOptionalStringArrayReference(
      @NonNull ResourceValue unresolvedValue,
      @NonNull String parentTag,
      @NonNull String attr,
      @NonNull String defaultLocale)
      throws ParseException {
    // Null gives a new empty list, and it returns before the locale check, so a null input is
    // accepted even when no locale has been set.
    if (unresolvedValue == null) {
      return new ArrayList<String>();
    }

    // The message states the precondition: setLocale must have been called before any reference
    // can be resolved.
    zzjw.zzc(locale, "must set locale before resolving references.");

    try {
      // Only the current locale drives the lookup. defaultLocale is never used for resolving; it
      // only names a locale in NoDefaultValueException.
      return unresolvedValue.getResolvedStringArray(resourceLocaleToValue, locale);
    } catch (ResourceValue.ResolveReferenceFailure e) {
      throw new ShortcutsParseExceptions.NoDefaultValueException(e, parentTag, attr, defaultLocale);
    }
  }

  /**
   * Helper method to convert an optional string resource value to a string.
   *
   * <p>The input resource value is associated with a specific key, and it is only used inside the
   * shortcuts.xml file where it is declared, usually in the <capability> xml tag.
   *
   * <p>This method uses the previously set {@link #resourceLocaleToValue} to resolve the string
   * resource value.
   *
   * @param unresolvedValue the potentially unresolved String ResourceValue.
   * @param parentTag The name of the xml tag which contains the resource to resolve.
   * @param attr The name of the attribute containing the resource to resolve/
   * @param defaultLocale The defaultLocale string where {@link #resourceLocaleToValue} should have
   *     a value.
   * @return null if {@code unresolvedValue} is null.
   */
  @Nullable
  public String resolveOptionalStringReference(
      @NonNull ResourceValue unresolvedValue,
      @NonNull String parentTag,
      @NonNull String attr,
      @NonNull String defaultLocale)
      throws ParseException {
    // As in the list variant, null returns before the locale check.
    if (unresolvedValue == null) {
      return null;
    }

    zzjw.zzc(locale, "must set locale before resolving references.");

    try {
      return unresolvedValue.getResolvedString(resourceLocaleToValue, locale);
    } catch (ResourceValue.ResolveReferenceFailure e) {
      throw new ShortcutsParseExceptions.NoDefaultValueException(e, parentTag, attr, defaultLocale);
    }
  }

  @Nullable
  public String resolveOptionalStringValue(
      @NonNull ResourceValue unresolvedValue, @NonNull String parentTag, @NonNull String attr)
      throws ParseException {
    // No locale is needed because nothing is resolved here. The value is read as written, and an
    // UnexpectedReferenceException becomes DisallowedReferenceException.
    if (unresolvedValue == null) {
      return null;
    }

    try {
      return unresolvedValue.getValueAsString();
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, parentTag, attr, unresolvedValue.getValue());
    }
  }

  @NonNull
  public LocalizationContext setLocale(@NonNull String locale) {
    // Overwrites any earlier locale and returns this, so it can be chained into a resolve call, as
    // in setLocale("en").resolveRequiredStringReference(...).
    this.locale = locale;
    return this;
  }

  /**
   * Helper method to extract required attribute.
   *
   * @param unresolvedValue the attribute in shortcuts.xml to be resolved. It should be required
   *     attribute.
   * @param parentTag the tag name of the attribute.
   * @param attr the attribute name.
   * @throws ParseException if the attribute is missing or blank, or is a disallowed reference.
   */
  @NonNull
  public String resolveRequiredStringValue(
      @NonNull ResourceValue unresolvedValue, @NonNull String parentTag, @NonNull String attr)
      throws ParseException {
    if (unresolvedValue == null) {
      // Throw a parse exception when the required attribute is missing.
      throw new ShortcutsParseExceptions.MissingRequiredAttributeException(parentTag, attr);
    }
    try {
      // The read happens inside the try, so an attribute that raises UnexpectedReferenceException
      // fails as a disallowed reference, not as a missing one.
      String str = unresolvedValue.getValueAsString();
      if (zzkr.zzc(str)) {
        // Throw a parse exception when the required attribute is empty or blank.
        throw new ShortcutsParseExceptions.MissingRequiredAttributeException(parentTag, attr);
      }
      return str;
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new ShortcutsParseExceptions.DisallowedReferenceException(
          e, parentTag, attr, unresolvedValue.getValue());
    }
  }

  /**
   * Helper method to convert a string resource value to a string.
   *
   * <p>The input resource value is associated with a specific key, and it is only used inside the
   * shortcut.xml file where it is declared, usually in the <capability> xml tag.
   *
   * <p>This method uses the previously set {@link #resourceLocaleToValue} to resolve the string
   * resource value.
   *
   * @param unresolvedValue the unresolved String ResourceValue.
   * @param parentTag The name of the xml tag which contains the resource to resolve.
   * @param attr The name of the attribute containing the resource to resolve/
   * @param defaultLocale The defaultLocale string where {@link #resourceLocaleToValue} should have
   *     a value.
   * @throws ParseException if the attribute is missing or blank, or the reference cannot be
   *     resolved.
   */
  @NonNull
  public String resolveRequiredStringReference(
      @NonNull ResourceValue unresolvedValue,
      @NonNull String parentTag,
      @NonNull String attr,
      @NonNull String defaultLocale)
      throws ParseException {
    if (unresolvedValue == null) {
      // Throw a parse exception when the required attribute is missing.
      throw new ShortcutsParseExceptions.MissingRequiredAttributeException(parentTag, attr);
    }

    zzjw.zzc(locale, "must set locale before resolving references.");

    try {
      // Blankness is judged on the resolved text, so a reference that resolves to whitespace still
      // counts as missing. A failed resolution becomes NoDefaultValueException instead.
      String str = unresolvedValue.getResolvedString(resourceLocaleToValue, locale);
      if (zzkr.zzc(str)) {
        // Throw a parse exception when the required attribute is empty or blank.
        throw new ShortcutsParseExceptions.MissingRequiredAttributeException(parentTag, attr);
      }
      return str;
    } catch (ResourceValue.ResolveReferenceFailure e) {
      throw new ShortcutsParseExceptions.NoDefaultValueException(e, parentTag, attr, defaultLocale);
    }
  }
}

/*
 * Holds one resource entry as a type plus raw text, and resolves references against a table from
 * resource name and locale to lists of values. resolveSingleValueReferences follows a reference
 * chain through each list's first element, while resolveArrayReferences expands a reference into
 * all its elements. The getResolved methods run one of these and then convert the resulting
 * non-reference value. A lookup that gives null surfaces as ResolveReferenceFailure, while a
 * reference still present after resolution becomes IllegalStateException.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.android.gms.internal.aatl.zztn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a typed resource value. It could be a primitive resource, such as an integer or string
 * value, or a reference to another resource, which may or may not have a single value.
 */
public class ResourceValue {
  /** Thrown when a resource reference cannot be resolved. */
  public static class ResolveReferenceFailure extends Exception {
    /**
     * The failing value, the whole table and the locale are kept only to build the message.
     */
    private final ResourceValue resourceValue;
    private final zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue;
    private final String locale;

    public ResolveReferenceFailure(
        ResourceValue resourceValue,
        zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue,
        String locale) {
      this.resourceValue = resourceValue;
      this.resourceAndLocaleToValue = resourceAndLocaleToValue;
      this.locale = locale;
    }

    @Override
    @NonNull
    public String getMessage() {
      return "Failed to resolve reference "
          + resourceValue
          + " from map containing:\n"
          + resourceAndLocaleToValue
          + " in locale"
          + locale;
    }
  }

  private final ResourceValueType type;
  private final String value;

  public ResourceValue(@NonNull ResourceValueType type, @NonNull String value) {
    this.type = type;
    this.value = value;
  }

  /**
   * Recursively resolves and flattens all resource references into a list of resource values.
   *
   * <p>Unlike {@link #resolveSingleValueReferences}, this method may return a list with multiple
   * resource values. Resource references that couldn't be resolved cause a {@link
   * ResolveReferenceFailure}. The returned list contains no resource references.
   */
  private zzpy<ResourceValue> resolveArrayReferences(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    // A plain value resolves to a one-element list holding itself.
    if (!ResourceValueType.TYPE_REFERENCE.equals(type)) {
      return zzpy.zzm(this);
    }
    // Looks up the requested locale and then DEFAULT_LOCALE through LocaleResources; null means
    // neither had the name.
    List<ResourceValue> resolvedValues =
        LocaleResources.findLocalizedResourceValue(value, locale, resourceAndLocaleToValue);
    if (resolvedValues == null) {
      throw new ResolveReferenceFailure(this, resourceAndLocaleToValue, locale);
    }
    // A reference to an empty array gives an empty result, not a failure.
    if (resolvedValues.isEmpty()) {
      return zzpy.zzl();
    }

    // Skip rebuilding the list when the resolved reference has only one value
    if (resolvedValues.size() == 1) {
      // A single-element target is followed with this same method, so a reference to a reference
      // to an array still expands the final array fully.
      return resolvedValues.get(0).resolveArrayReferences(resourceAndLocaleToValue, locale);
    }

    zzpv<ResourceValue> resultBuilder =
        new zzpv<ResourceValue> ();
    // With two or more elements, each element is resolved as a single value, so an element that
    // refers to another array contributes only that array's first item.
    for (ResourceValue resolvedValue : resolvedValues) {
      resultBuilder.zze(resolvedValue.resolveSingleValueReferences(resourceAndLocaleToValue, locale));
    }
    return resultBuilder.zzh();
  }

  /**
   * Recursively resolves all resource references into a resolved resource value.
   *
   * <p>This method is intended for single resource values outside of an array, such as a string or
   * integer. Only the first value of a resolved reference is followed.
   */
  private ResourceValue resolveSingleValueReferences(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    // Non-references end the recursion and are returned as they are.
    if (!ResourceValueType.TYPE_REFERENCE.equals(type)) {
      return this;
    }
    List<ResourceValue> resolvedValues =
        LocaleResources.findLocalizedResourceValue(value, locale, resourceAndLocaleToValue);
    if (resolvedValues == null || resolvedValues.isEmpty()) {
      throw new ResolveReferenceFailure(this, resourceAndLocaleToValue, locale);
    }
    // Catches a name whose first resolved element is this same object, compared by identity rather
    // than equals, which would otherwise recurse without end.
    if (resolvedValues.get(0) == this) {
      throw new RuntimeException(
          "resolvedValues.get(0) == this, recursing indefinitely");
    }
    return resolvedValues.get(0).resolveSingleValueReferences(resourceAndLocaleToValue, locale);
  }

  /**
   * Equality uses type and value only, matching hashCode below, so equal entries are
   * interchangeable in sets and lists regardless of instance.
   */
  @Override
  public boolean equals(@NonNull Object obj) {
    if (!(obj instanceof ResourceValue)) {
      return false;
    }

    ResourceValue other = (ResourceValue) obj;
    return type.equals(other.type) && value.equals(other.value);
  }

  boolean getResolvedBool(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    // After resolution the value is not a reference, so the checked exception from getValueAsBool
    // is rewrapped as IllegalStateException instead of being declared; the integer and string
    // variants below do the same.
    ResourceValue resourceValue = resolveSingleValueReferences(resourceAndLocaleToValue, locale);
    try {
      return resourceValue.getValueAsBool();
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new IllegalStateException(e);
    }
  }

  int getResolvedInteger(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    ResourceValue resourceValue = resolveSingleValueReferences(resourceAndLocaleToValue, locale);
    try {
      return resourceValue.getValueAsInteger();
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new IllegalStateException(e);
    }
  }

  public String getResolvedString(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    ResourceValue resourceValue = resolveSingleValueReferences(resourceAndLocaleToValue, locale);
    try {
      return resourceValue.getValueAsString();
    } catch (ResourceValue.UnexpectedReferenceException e) {
      throw new IllegalStateException(e);
    }
  }

  public List<String> getResolvedStringArray(
      zztn<String, String, List<ResourceValue>> resourceAndLocaleToValue, String locale)
      throws ResolveReferenceFailure {
    // Uses array resolution so references expand into every element; each element is then
    // converted, so TYPE_INT_DEC entries come back normalized.
    List<ResourceValue> resourceValues = resolveArrayReferences(resourceAndLocaleToValue, locale);
    List<String> strings = new ArrayList<>();
    for (ResourceValue resourceValue : resourceValues) {
      try {
        strings.add(resourceValue.getValueAsString());
      } catch (ResourceValue.UnexpectedReferenceException e) {
        throw new IllegalStateException(e);
      }
    }
    return strings;
  }

  @NonNull
  public ResourceValueType getType() {
    return type;
  }

  @NonNull
  public String getValue() {
    return value;
  }

  /** Returns whether the value of this resource represents true. */
  public boolean getValueAsBool() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }
    // Relies on BooleanParser.isTrue alone, so any text outside its true set, including
    // unrecognised spellings, reads as false.
    return BooleanParser.isTrue(value);
  }

  /** Converts this resource to an integer value. */
  int getValueAsInteger() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }

    // Color values are stored as hexadecimal digits.
    if (type.equals(ResourceValueType.TYPE_COLOR)) {
      // Parsed as unsigned hex into a long and narrowed to int, so "ff000000" becomes 4278190080
      // and then -16777216, keeping the 32-bit pattern.
      return (int) Long.parseLong(value, 16);
    }
    // Long.decode accepts decimal, "0x" or "#" hex and leading-zero octal, so "0x10" gives 16; the
    // long is then narrowed to int.
    return (int) (long) Long.decode(value);
  }

  /** Converts this resource to a string value. */
  @NonNull
  public String getValueAsString() throws UnexpectedReferenceException {
    if (type.equals(ResourceValueType.TYPE_REFERENCE)) {
      throw new UnexpectedReferenceException();
    }

    // Decimal integers are normalized to their canonical decimal form.
    if (type.equals(ResourceValueType.TYPE_INT_DEC)) {
      // Round-trips through Integer.decode, so "+5" becomes "5".
      return Integer.decode(value).toString();
    }
    return value;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares.
    return Arrays.hashCode(new Object[] {type, value});
  }

  /** Signals that this resource had an unexpected reference. */
  public static class UnexpectedReferenceException extends Exception {
    @Override
    @NonNull
    public String getMessage() {
      return "Resource has an unexpected reference.";
    }
  }
}

/*
 * Gathers everything read from one shortcuts.xml file into four lists: parse exceptions,
 * shortcuts, capabilities and dynamic entity set references. Errors are stored as ParseException
 * values next to the parsed elements rather than thrown, so one result can hold both at once. The
 * builder's add methods each append to their own list and return this, and build() produces the
 * finished value.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;

/**
 * This class represents a single parsed shortcuts.xml file. A single shortcuts.xml
 * file may contain multiple shortcuts, and may contain various syntax errors.
 */
public abstract class ParsedShortcuts {

  /**
   * List of ParseException encountered when parsing the XML.
   */
  public abstract zzpy<ParseException> parseExceptions();

  /**
   * List of Shortcut from the shortcuts.xml file.
   */
  public abstract zzpy<Shortcut> shortcutList();

  /**
   * List of Capability from the shortcuts.xml file.
   */
  public abstract zzpy<Capability> capabilityList();

  /**
   * List of DynamicEntitySetReference from the shortcuts.xml file.
   */
  public abstract zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList();

  @NonNull
  public static Builder builder() {
    return new AutoValue_ParsedShortcuts.Builder();
  }

  /**
   * Builder for {@link ParsedShortcuts}
   */
  public abstract static class Builder {

    public abstract zzpv<ParseException> parseExceptionsBuilder();

    /**
     * Parse errors are collected as data, so a caller checks parseExceptions() to learn whether
     * the other lists came from a file that had errors.
     */
    @NonNull
    public Builder addParseException(@NonNull ParseException parseException) {
      this.parseExceptionsBuilder().zze(parseException);
      return this;
    }

    public abstract zzpv<Shortcut> shortcutListBuilder();

    @NonNull
    public Builder addShortcut(@NonNull Shortcut parsedShortcut) {
      this.shortcutListBuilder().zze(parsedShortcut);
      return this;
    }

    public abstract zzpv<Capability> capabilityListBuilder();

    @NonNull
    public Builder addCapability(@NonNull Capability parsedCapability) {
      this.capabilityListBuilder().zze(parsedCapability);
      return this;
    }

    public abstract zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder();

    /**
     * Same append-and-return-this pattern as the other add methods, applied to the fourth list.
     */
    @NonNull
    public Builder addDynamicEntitySetReference(
        @NonNull DynamicEntitySetReference dynamicEntitySetReference) {
      this.dynamicEntitySetReferenceListBuilder().zze(dynamicEntitySetReference);
      return this;
    }

    @NonNull
    public abstract ParsedShortcuts build();

  }
}

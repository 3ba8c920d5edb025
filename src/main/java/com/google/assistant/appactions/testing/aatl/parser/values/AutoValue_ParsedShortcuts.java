/*
 * The AutoValue implementation of ParsedShortcuts: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;



final class AutoValue_ParsedShortcuts extends ParsedShortcuts {

  private final zzpy<ParseException> parseExceptions;

  private final zzpy<Shortcut> shortcutList;

  private final zzpy<Capability> capabilityList;

  private final zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList;

  private AutoValue_ParsedShortcuts(
      zzpy<ParseException> parseExceptions,
      zzpy<Shortcut> shortcutList,
      zzpy<Capability> capabilityList,
      zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList) {
    this.parseExceptions = parseExceptions;
    this.shortcutList = shortcutList;
    this.capabilityList = capabilityList;
    this.dynamicEntitySetReferenceList = dynamicEntitySetReferenceList;
  }

  @Override
  public zzpy<ParseException> parseExceptions() {
    return parseExceptions;
  }

  @Override
  public zzpy<Shortcut> shortcutList() {
    return shortcutList;
  }

  @Override
  public zzpy<Capability> capabilityList() {
    return capabilityList;
  }

  @Override
  public zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList() {
    return dynamicEntitySetReferenceList;
  }

  @Override
  public String toString() {
    return "ParsedShortcuts{"
        + "parseExceptions=" + parseExceptions + ", "
        + "shortcutList=" + shortcutList + ", "
        + "capabilityList=" + capabilityList + ", "
        + "dynamicEntitySetReferenceList=" + dynamicEntitySetReferenceList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParsedShortcuts) {
      ParsedShortcuts that = (ParsedShortcuts) o;
      return this.parseExceptions.equals(that.parseExceptions())
          && this.shortcutList.equals(that.shortcutList())
          && this.capabilityList.equals(that.capabilityList())
          && this.dynamicEntitySetReferenceList.equals(that.dynamicEntitySetReferenceList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= parseExceptions.hashCode();
    h$ *= 1000003;
    h$ ^= shortcutList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityList.hashCode();
    h$ *= 1000003;
    h$ ^= dynamicEntitySetReferenceList.hashCode();
    return h$;
  }

  static final class Builder extends ParsedShortcuts.Builder {
    private zzpv<ParseException> parseExceptionsBuilder;
    private zzpy<ParseException> parseExceptions;
    private zzpv<Shortcut> shortcutListBuilder;
    private zzpy<Shortcut> shortcutList;
    private zzpv<Capability> capabilityListBuilder;
    private zzpy<Capability> capabilityList;
    private zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder;
    private zzpy<DynamicEntitySetReference> dynamicEntitySetReferenceList;

    Builder() {
    }

    @Override
    public zzpv<ParseException> parseExceptionsBuilder() {
      if (parseExceptionsBuilder == null) {
        parseExceptionsBuilder = new zzpv<>();
        if (parseExceptions != null) {
          parseExceptionsBuilder.zzf(parseExceptions);
          parseExceptions = null;
        }
      }
      return parseExceptionsBuilder;
    }

    @Override
    public zzpv<Shortcut> shortcutListBuilder() {
      if (shortcutListBuilder == null) {
        shortcutListBuilder = new zzpv<>();
        if (shortcutList != null) {
          shortcutListBuilder.zzf(shortcutList);
          shortcutList = null;
        }
      }
      return shortcutListBuilder;
    }

    @Override
    public zzpv<Capability> capabilityListBuilder() {
      if (capabilityListBuilder == null) {
        capabilityListBuilder = new zzpv<>();
        if (capabilityList != null) {
          capabilityListBuilder.zzf(capabilityList);
          capabilityList = null;
        }
      }
      return capabilityListBuilder;
    }

    @Override
    public zzpv<DynamicEntitySetReference> dynamicEntitySetReferenceListBuilder() {
      if (dynamicEntitySetReferenceListBuilder == null) {
        dynamicEntitySetReferenceListBuilder = new zzpv<>();
        if (dynamicEntitySetReferenceList != null) {
          dynamicEntitySetReferenceListBuilder.zzf(dynamicEntitySetReferenceList);
          dynamicEntitySetReferenceList = null;
        }
      }
      return dynamicEntitySetReferenceListBuilder;
    }

    @Override
    public ParsedShortcuts build() {
      if (parseExceptionsBuilder != null) {
        this.parseExceptions = parseExceptionsBuilder.zzh();
      } else if (this.parseExceptions == null) {
        this.parseExceptions = zzpy.zzl();
      }
      if (shortcutListBuilder != null) {
        this.shortcutList = shortcutListBuilder.zzh();
      } else if (this.shortcutList == null) {
        this.shortcutList = zzpy.zzl();
      }
      if (capabilityListBuilder != null) {
        this.capabilityList = capabilityListBuilder.zzh();
      } else if (this.capabilityList == null) {
        this.capabilityList = zzpy.zzl();
      }
      if (dynamicEntitySetReferenceListBuilder != null) {
        this.dynamicEntitySetReferenceList = dynamicEntitySetReferenceListBuilder.zzh();
      } else if (this.dynamicEntitySetReferenceList == null) {
        this.dynamicEntitySetReferenceList = zzpy.zzl();
      }
      return new AutoValue_ParsedShortcuts(
          this.parseExceptions,
          this.shortcutList,
          this.capabilityList,
          this.dynamicEntitySetReferenceList);
    }
  }
}

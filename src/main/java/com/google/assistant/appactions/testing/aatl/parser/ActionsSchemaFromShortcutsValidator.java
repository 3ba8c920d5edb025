/*
 * Checks a parsed actions schema against the shortcuts.xml rules and throws the first violation it
 * finds as a ShortcutsParseExceptions subclass. validate() walks every action in list order and
 * then the entity set list. Each action check covers its query patterns and then its parameters,
 * and each parameter check ends with its entity set references. No state outlives a call, because
 * the sets used to spot duplicates are created inside each method.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzajq;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.android.gms.internal.aatl.zzkr;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.exception.ShortcutsParseExceptions;
import com.google.assistant.appactions.testing.aatl.parser.utils.ActionsSchemaConstants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Validates App Action schema extracted from xml. Application developers need to follow a set of
 * rules when declare capability, parameter, entity, etc.
 */
final class ActionsSchemaFromShortcutsValidator {

  private static final String BII_PREFIX = "actions.intent.";

  private static final String OPEN_APP_FEATURE_NAME = "actions.intent.OPEN_APP_FEATURE";

  // Capability xml tag name used for building ShortcutsParseExceptions.
  private static final String CAPABILITY_TAG_NAME = "<capability>";

  // Attribute name used for building ShortcutsParseExceptions.
  private static final String QUERY_PATTERN_ATTR = "app:queryPatterns";
  private static final String PARAM_NAME_ATTR = "android:name";

  /** Max allowed number of query patterns for a custom intent capability. */
  private static final int QUERY_PATTERN_LIMIT = 100;

  /** Max allowed number of entity sets. */
  private static final int ENTITY_SET_LIMIT = 1000;

  public ActionsSchemaFromShortcutsValidator() {}

  /** Validate the input ActionsSchema built from Xml files. */
  public void validate(zzaiy actionsSchema) throws ParseException {
    for (zzaip action : actionsSchema.zzg()) {
      validateAction(action);
    }
    validateEntitySetList(actionsSchema.zzh());
  }

  private void validateAction(zzaip action) throws ParseException {
    // The kind of intent comes from a plain prefix test on action.zze().zzf(). For example
    // "actions.intent.GET_THING" is built-in, while "custom.actions.intent.X" is custom because
    // the prefix is not at its start.
    boolean isBii = action.zze().zzf().startsWith(ActionsSchemaFromShortcutsValidator.BII_PREFIX);
    boolean isCustomIntent = !isBii;
    // This is an exact, case-sensitive match, so only this one name triggers the "feature"
    // parameter rule in validateParameter.
    boolean isOpenAppFeature =
        action
            .zze()
            .zzf()
            .equals(ActionsSchemaFromShortcutsValidator.OPEN_APP_FEATURE_NAME);
    List<String> queryPatterns = action.zze().zzg();

    // Query pattern is required for custom intent capabilities
    if (!isBii) {
      // verify the presence of query patterns for custom intents
      if (queryPatterns.isEmpty()) {
        throw new ShortcutsParseExceptions.ShortcutsMissingRequiredAttributeException(
            ActionsSchemaFromShortcutsValidator.CAPABILITY_TAG_NAME,
            ActionsSchemaFromShortcutsValidator.QUERY_PATTERN_ATTR);
      }

      // verify the size of query patterns for custom intents
      if (queryPatterns.size() > ActionsSchemaFromShortcutsValidator.QUERY_PATTERN_LIMIT) {
        // For example, 101 patterns are reported as (101, 100), while exactly 100 patterns pass.
        throw new ShortcutsParseExceptions.ShortcutsCustomIntentTooManyQueryPatternsException(
            queryPatterns.size(), ActionsSchemaFromShortcutsValidator.QUERY_PATTERN_LIMIT);
      }

      // query patterns should not be blank
      for (String pattern : queryPatterns) {
        // Patterns are tested one at a time, so a single blank entry rejects the capability even
        // when all the others are fine.
        if (zzkr.zzc(pattern)) {
          throw new ShortcutsParseExceptions.ShortcutsBlankQueryPatternException();
        }
      }
    }
    // BIIs cannot have query patterns
    else if (!queryPatterns.isEmpty()) {
      // A built-in capability with even one query pattern fails here, before any of its parameters
      // are checked.
      throw new ShortcutsParseExceptions.ShortcutsInvalidBuiltInIntentAttributeException(
          ActionsSchemaFromShortcutsValidator.CAPABILITY_TAG_NAME,
          ActionsSchemaFromShortcutsValidator.QUERY_PATTERN_ATTR);
    }

    // Validate all parameters.
    Set<String> paramNameSet = new HashSet<String>();
    // A new name set is made for each action, so parameter names only need to be unique within one
    // capability. The second parameter with a given zzf() name throws before it is itself
    // validated.
    for (zzakr parameter : action.zzg()) {
      // parameter name shouldn't be duplicated
      if (paramNameSet.contains(parameter.zzf())) {
        throw new ShortcutsParseExceptions.ShortcutsDuplicateParameterException(
            ActionsSchemaFromShortcutsValidator.PARAM_NAME_ATTR, parameter.zzf());
      }
      paramNameSet.add(parameter.zzf());
      validateParameter(parameter, isCustomIntent, isOpenAppFeature);
    }
  }

  /**
   * An entity must carry exactly one of zzh() and zzi(). It may have a nonzero zza() only when
   * zzh() is set. It must also have zzg() or zzj() non-empty. The checks run in that order, so an
   * entity with neither zzh() nor zzi() reports that before any problem with zzg() or zzj().
   */
  private void validateEntity(zzaji entity) throws ParseException {
    if (entity.zzh().isEmpty() && entity.zzi().isEmpty()) {
      throw new ShortcutsParseExceptions.ShortcutsMissingEntityNameAndSameAsException();
    }
    if (!entity.zzh().isEmpty() && !entity.zzi().isEmpty()) {
      throw new ShortcutsParseExceptions.EntityHasBothNameAndSameAsException();
    }
    if (entity.zzh().isEmpty() && entity.zza() > 0) {
      throw new ShortcutsParseExceptions.MissingEntityNameForAlternateNameException();
    }
    if (entity.zzg().isEmpty() && entity.zzj().isEmpty()) {
      throw new ShortcutsParseExceptions.MissingEntityIdentifierAndUrlException();
    }
  }

  /**
   * Rejects any matching value shared by two entities of the same set. entityFields collects the
   * non-empty zzk() items, zzh() and zzi() of every entity seen so far, and a later entity fails
   * if one of its values is already there. For example, two entities in one set with zzh() "red"
   * throw with "red". The same values in different sets are allowed, because each call starts a
   * new set.
   */
  private void validateEntitySet(zzajm entitySet) throws ParseException {
    Set<String> entityFields = new HashSet<String>();

    for (zzaji entity : entitySet.zzf()) {
      // The three fields used in an entity for matching should not contain duplicate elements
      // within a set.
      List<String> fields = new ArrayList<String>();
      fields.addAll(entity.zzk());
      fields.add(entity.zzh());
      fields.add(entity.zzi());

      // Collect the non-empty fields
      zzpv<String> fieldsBuilder = new zzpv<String>();
      for (String field : fields) {
        // Empty strings are skipped so that entities which leave a field empty don't collide with
        // each other on the empty value.
        if (!field.isEmpty()) {
          fieldsBuilder.zze(field);
        }
      }

      List<String> uniqueFields = fieldsBuilder.zzh();
      for (String field : uniqueFields) {
        if (entityFields.contains(field)) {
          throw new ShortcutsParseExceptions.ShortcutsDuplicateEntityFieldForMatchingException(field);
        }
        entityFields.add(field);
      }
      // Collisions are checked before validateEntity, so a duplicate value is reported ahead of
      // any other rule the same entity breaks.
      validateEntity(entity);
    }
  }

  /**
   * Entity set ids from zze() must be unique across the whole list, and each set is validated as
   * soon as its id is accepted.
   */
  private void validateEntitySetList(List<zzajm> entitySetList) throws ParseException {
    Set<String> idSet = new HashSet<String>();
    for (zzajm entitySet : entitySetList) {
      if (idSet.contains(entitySet.zze())) {
        throw new ShortcutsParseExceptions.DuplicateEntitySetIdException(entitySet.zze());
      }
      idSet.add(entitySet.zze());
      validateEntitySet(entitySet);
    }
    // The count limit is applied only after every set has passed. A list of 1001 sets that
    // contains a duplicate id therefore reports the duplicate. With valid sets, 1000 pass and 1001
    // fail.
    if (entitySetList.size() > ENTITY_SET_LIMIT) {
      throw new ShortcutsParseExceptions.ShortcutsCustomIntentTooManyEntitySetsException(
          entitySetList.size(), ENTITY_SET_LIMIT);
    }
  }

  /**
   * Requires exactly one of zzd().zzf() and zzf() to be non-empty. If both are set the
   * combined-error exception is thrown, and if both are empty the missing-error exception is
   * thrown.
   */
  private void validateEntitySetReference(zzajq entitySetReference) throws ParseException {
    // when an entity set reference has both set <entity_set_reference> and url_filter specified
    if (!entitySetReference.zzd().zzf().isEmpty()
        && !entitySetReference.zzf().isEmpty()) {
      throw new ShortcutsParseExceptions.ShortcutsHasEntitySetIdAndUrlFilterException(
          entitySetReference.zzf(), entitySetReference.zzd().zzf());
    }
    // <entity_set_reference> without set reference and without url filter
    if (entitySetReference.zzd().zzf().isEmpty()
        && entitySetReference.zzf().isEmpty()) {
      throw new ShortcutsParseExceptions.MissingEntitySetIdAndUrlFilterException();
    }
  }

  /**
   * Applies the checks in order: the open-app-feature rule, then the custom-intent type rules,
   * then every entity set reference in zzh(). Parameters of built-in intents skip the type rules.
   */
  private void validateParameter(
      zzakr parameter, boolean isCustomIntent, boolean isOpenAppFeature) throws ParseException {
    // OPEN_APP_FEATURE's parameter named feature needs to have an entity set reference.
    if (isOpenAppFeature
        && parameter.zzf().equals("feature")
        && parameter.zzh().isEmpty()) {
      throw new ShortcutsParseExceptions.ShortcutsOpenAppFeatureParamMissingEntitySetReferenceException();
    }

    if (isCustomIntent) {
      // validate the type of the parameter
      if (parameter.zzm()
          && !ActionsSchemaConstants.VALID_SCHEMA_ORG_TYPES.contains(parameter.zzg())) {
        throw new ShortcutsParseExceptions.ShortcutsInvalidTypeException(parameter.zzg());
      }
      // cannot have both a type and an entity reference in the same parameter
      if (parameter.zzm() && (parameter.zza() > 0)) {
        throw new ShortcutsParseExceptions.ShortcutsCannotHaveBothTypeAndEntitySetReferenceException(
            parameter.zzf());
      }
      // parameter needs to have either a type or an entity reference
      if (!parameter.zzm() && (parameter.zza() == 0)) {
        throw new ShortcutsParseExceptions.ShortcutsMissingTypeOrEntitySetReferenceException(
            parameter.zzf());
      }
    }

    // Reference checks run for every kind of capability, built-in intents included.
    for (zzajq entitySetReference : parameter.zzh()) {
      validateEntitySetReference(entitySetReference);
    }
  }
}

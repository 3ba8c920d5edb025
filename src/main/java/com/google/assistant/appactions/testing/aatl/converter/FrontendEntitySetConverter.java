/*
 * Turns an entity set source (zzajm) into an ItemList map keyed with JSON-LD style keys and stores
 * it on the target through apply_itemList. Each entity becomes a ListItem map that holds only the
 * fields the entity reports as present. Alternate names become string lists and potential actions
 * become nested maps. These maps are wrapped as values and collected into the itemListElement
 * list. The static helpers build every value through zzagf.zze() builders and are shared with the
 * instance method.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzadu;
import com.google.android.gms.internal.aatl.zzadv;
import com.google.android.gms.internal.aatl.zzafi;
import com.google.android.gms.internal.aatl.zzafk;
import com.google.android.gms.internal.aatl.zzagd;
import com.google.android.gms.internal.aatl.zzagf;
import com.google.android.gms.internal.aatl.zzaji;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakt;
import com.google.android.gms.internal.aatl.zzfi;

import java.util.List;

public class FrontendEntitySetConverter extends AutoConverter_FrontendEntitySetConverter {
  public static final @NonNull String CONTEXT_KEY = "@context";
  public static final @NonNull String TYPE_KEY = "@type";
  public static final @NonNull String ALTERNATE_NAME_KEY = "alternateName";
  public static final @NonNull String DESCRIPTION_KEY = "description";
  public static final @NonNull String ID_KEY = "identifier";
  public static final @NonNull String NAME_KEY = "name";
  public static final @NonNull String SAME_AS_KEY = "sameAs";
  public static final @NonNull String URL_KEY = "url";
  public static final @NonNull String ITEM_LIST_ELEMENT_KEY = "itemListElement";
  public static final @NonNull String POTENTIAL_ACTION_KEY = "potentialAction";
  /**
   * These keys share their strings with NAME_KEY, URL_KEY, DESCRIPTION_KEY and ID_KEY. They are
   * written into a separate map for each action, so they never clash with the entity's own fields.
   */
  public static final @NonNull String POTENTIAL_ACTION_NAME_KEY = "name";
  public static final @NonNull String POTENTIAL_ACTION_URL_KEY = "url";
  public static final @NonNull String POTENTIAL_ACTION_DESCRIPTION_KEY = "description";
  public static final @NonNull String POTENTIAL_ACTION_ID_KEY = "identifier";

  /**
   * These values are built once when the class initialises and are reused in every list and item,
   * instead of being rebuilt on each call.
   */
  public static final zzagf SCHEMA_ORG_CONTEXT = createStringValue("http://schema.org/");
  public static final zzagf ITEM_LIST_TYPE = createStringValue("ItemList");
  public static final zzagf LIST_ITEM_TYPE = createStringValue("ListItem");

  FrontendEntitySetConverter() {}

  public static zzafk buildItemList(String itemListId, zzadv items) {
    zzafi itemList = zzafk.zza();

    itemList.zza(CONTEXT_KEY, SCHEMA_ORG_CONTEXT);
    itemList.zza(TYPE_KEY, ITEM_LIST_TYPE);
    itemList.zza(ID_KEY, createStringValue(itemListId));
    zzagd propValue = zzagf.zze();
    propValue.zza(items);
    itemList.zza(ITEM_LIST_ELEMENT_KEY, propValue.zzo());
    return (zzafk) itemList.zzo();
  }

  /**
   * Each action yields its own map holding only the fields whose presence checks pass; an action
   * with just a name and a url gives a two-entry map. Every map is wrapped as a value and
   * appended, and the whole list is then wrapped once more. An empty input list gives a value
   * holding an empty list.
   */
  public static zzagf createPotentialActionListValue(List<zzakt> potentialActions) {
    zzadu results = zzadv.zza();
    for (zzakt potentialAction : potentialActions) {
      zzafi propValue = zzafk.zza();
      if (potentialAction.zzn()) {
        propValue.zza(POTENTIAL_ACTION_NAME_KEY, createStringValue(potentialAction.zzf()));
      }
      if (potentialAction.zzo()) {
        propValue.zza(POTENTIAL_ACTION_URL_KEY, createStringValue(potentialAction.zzg()));
      }
      if (potentialAction.zzl()) {
        propValue.zza(POTENTIAL_ACTION_DESCRIPTION_KEY, 
            createStringValue(potentialAction.zzd()));
      }
      if (potentialAction.zzm()) {
        propValue.zza(POTENTIAL_ACTION_ID_KEY, createStringValue(potentialAction.zze()));
      }
      zzagd propValueContainer = zzagf.zze();
      propValueContainer.zzc(propValue);
      results.zza(propValueContainer);
    }

    zzagd propValueContainer = zzagf.zze();
    propValueContainer.zza((zzadv) results.zzo());
    return propValueContainer.zzo();
  }

  /**
   * Keeps the input order, since List.forEach walks the list in iteration order. Each string is
   * wrapped by createStringValue before it is added.
   */
  public static zzagf createStringListValue(List<String> strings) {
    zzadu results = zzadv.zza();
    strings.forEach(s -> results.zzb(createStringValue(s)));
    zzagd propValue = zzagf.zze();
    propValue.zza((zzadv) results.zzo());
    return propValue.zzo();
  }

  public static zzagf createStringValue(String string) {
    zzagd propValue = zzagf.zze();
    propValue.zzb(string);
    return propValue.zzo();
  }

  private zzagf createValueForEntity(zzaji entity) {
    zzafi listItem = zzafk.zza();
    listItem.zza(TYPE_KEY, LIST_ITEM_TYPE);

    if (entity.zzQ()) {
      listItem.zza(ID_KEY, createStringValue(entity.zzg()));
    }

    if (entity.zzR()) {
      listItem.zza(NAME_KEY, createStringValue(entity.zzh()));
    }

    if (entity.zzT()) {
      listItem.zza(URL_KEY, createStringValue(entity.zzj()));
    }

    if (entity.zza() > 0) {
      listItem.zza(ALTERNATE_NAME_KEY, createStringListValue(entity.zzk()));
    }

    if (entity.zzS()) {
      listItem.zza(SAME_AS_KEY, createStringValue(entity.zzi()));
    }

    if (entity.zzv()) {
      listItem.zza(DESCRIPTION_KEY, createStringValue(entity.zzf()));
    }

    if (entity.zzc() > 0) {
      listItem.zza(POTENTIAL_ACTION_KEY, createPotentialActionListValue(entity.zzl()));
    }

    // The finished map is wrapped in a value so that it can sit inside the itemListElement list.
    zzagd propValue = zzagf.zze();
    propValue.zzc(listItem);
    return propValue.zzo();
  }

  /**
   * Converts every entity from source.zzf() in order, then builds the ItemList with source.zze()
   * as its identifier and passes it to itemList.zza.
   */
  @Override
  void apply_itemList(zzajm source, zzfi itemList) {
    zzadu entities = zzadv.zza();
    source.zzf().forEach(e -> entities.zzb(createValueForEntity(e)));
    itemList.zza(buildItemList(source.zze(), (zzadv) entities.zzo()));
  }
}

/*
 * Copies the three scalar fields of corpus metadata between zzy and zzfa, in both directions. Each
 * direction starts from a builder returned by its factory method. It runs one step per field, in
 * the order schema type, database, namespace, and produces the result with zzo(). No field is
 * checked for presence, so every field is always copied. The getter-to-setter pairing is the same
 * both ways (zzg to zzc, zzf to zzb, zze to zza), so a forward-then-backward round trip maps each
 * field onto itself.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzez;
import com.google.android.gms.internal.aatl.zzfa;
import com.google.android.gms.internal.aatl.zzjc;
import com.google.android.gms.internal.aatl.zzx;
import com.google.android.gms.internal.aatl.zzy;

abstract class AutoConverter_AppSearchCorpusMetadataConverter extends zzjc<zzy, zzfa> {
  @Override
  protected zzy doBackward(zzfa _app_search_corpus_metadata) {
    zzx _appSearchCorpusMetadata = newDoBackwardBuilder(_app_search_corpus_metadata);
    doBackward_schemaType(_app_search_corpus_metadata, _appSearchCorpusMetadata);
    doBackward_database(_app_search_corpus_metadata, _appSearchCorpusMetadata);
    doBackward_appSearchNamespace(_app_search_corpus_metadata, _appSearchCorpusMetadata);
    return _appSearchCorpusMetadata.zzo();
  }

  void doBackward_schemaType(zzfa _app_search_corpus_metadata,
      zzx _appSearchCorpusMetadata) {
    _appSearchCorpusMetadata.zzc(_app_search_corpus_metadata.zzg());
  }

  void doBackward_database(zzfa _app_search_corpus_metadata,
      zzx _appSearchCorpusMetadata) {
    _appSearchCorpusMetadata.zzb(_app_search_corpus_metadata.zzf());
  }

  void doBackward_appSearchNamespace(zzfa _app_search_corpus_metadata,
      zzx _appSearchCorpusMetadata) {
    _appSearchCorpusMetadata.zza(_app_search_corpus_metadata.zze());
  }

  @Override
  protected zzfa doForward(zzy _appSearchCorpusMetadata) {
    zzez _app_search_corpus_metadata = newDoForwardBuilder(_appSearchCorpusMetadata);
    doForward_schemaType(_appSearchCorpusMetadata, _app_search_corpus_metadata);
    doForward_database(_appSearchCorpusMetadata, _app_search_corpus_metadata);
    doForward_appSearchNamespace(_appSearchCorpusMetadata, _app_search_corpus_metadata);
    return _app_search_corpus_metadata.zzo();
  }

  void doForward_schemaType(zzy _appSearchCorpusMetadata,
      zzez _app_search_corpus_metadata) {
    _app_search_corpus_metadata.zzc(_appSearchCorpusMetadata.zzg());
  }

  void doForward_database(zzy _appSearchCorpusMetadata,
      zzez _app_search_corpus_metadata) {
    _app_search_corpus_metadata.zzb(_appSearchCorpusMetadata.zzf());
  }

  void doForward_appSearchNamespace(zzy _appSearchCorpusMetadata,
      zzez _app_search_corpus_metadata) {
    // Changing the getter or setter in only one direction would break the round-trip symmetry with
    // doBackward_appSearchNamespace.
    _app_search_corpus_metadata.zza(_appSearchCorpusMetadata.zze());
  }

  zzx newDoBackwardBuilder(zzfa _app_search_corpus_metadata) {
    return zzy.zza();
  }

  zzez newDoForwardBuilder(zzy _appSearchCorpusMetadata) {
    return zzfa.zza();
  }
}

/*
 * Declares the single call that supplies FilterTagsActivity with its injected dependencies.
 */
package com.solmero.search.filter_tag;

public interface FilterTagsActivity_GeneratedInjector {
  void injectFilterTagsActivity(FilterTagsActivity filterTagsActivity);
}

/*
 * Declares the single call that fills FilterColorsBottomSheetFragment's injected members.
 */
package com.solmero.search.filter_tag;

public interface FilterColorsBottomSheetFragment_GeneratedInjector {
  void injectFilterColorsBottomSheetFragment(
      FilterColorsBottomSheetFragment filterColorsBottomSheetFragment);
}

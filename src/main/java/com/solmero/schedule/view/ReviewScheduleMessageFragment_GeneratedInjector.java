/*
 * Entry point installed in FragmentComponent; Hilt_ReviewScheduleMessageFragment.inject() casts
 * the fragment component to this type and calls it to fill the fragment's injected members.
 */
package com.solmero.schedule.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewScheduleMessageFragment.class
)
public interface ReviewScheduleMessageFragment_GeneratedInjector {
  void injectReviewScheduleMessageFragment(ReviewScheduleMessageFragment reviewScheduleMessageFragment);
}

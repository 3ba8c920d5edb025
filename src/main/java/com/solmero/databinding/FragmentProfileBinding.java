/*
 * Binds the profile screen: app bar pieces, a toolbar, sliding tabs over a ViewPager2, a progress
 * bar, a SwipeOptView, and a nested header whose own binding comes from
 * ViewProfileHeaderBinding.bind. Unlike the other bindings, three views are optional and may be
 * null, and the root is kept as a plain View with no cast. inflate builds the layout and calls
 * bind. bind checks only the required ids and returns a binding whose optional fields are null
 * when the layout lacks them.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.roles.views.SwipeOptView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts any root type and getRoot returns View.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable because bind never checks it; code using it must handle null, for instance when the
   * inflated layout has no avatar_guideline.
   */
  @Nullable
  public final Guideline avatarGuideline;

  /**
   * Not a view but a nested binding over the header_contents subtree, so the header's children are
   * reached through this object.
   */
  @NonNull
  public final ViewProfileHeaderBinding headerContents;

  /**
   * Nullable like the collapsing toolbar below; bind checks neither of them.
   */
  @Nullable
  public final AppBarLayout profileAppBar;

  @Nullable
  public final CollapsingToolbarLayout profileCollapsingToolbar;

  @NonNull
  public final TabLayout profileSlidingTabs;

  @NonNull
  public final MaterialToolbar profileToolbar;

  @NonNull
  public final ViewPager2 profileViewPager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeOptView swipeView;

  private FragmentProfileBinding(@NonNull View rootView, @Nullable Guideline avatarGuideline,
      @NonNull ViewProfileHeaderBinding headerContents, @Nullable AppBarLayout profileAppBar,
      @Nullable CollapsingToolbarLayout profileCollapsingToolbar,
      @NonNull TabLayout profileSlidingTabs, @NonNull MaterialToolbar profileToolbar,
      @NonNull ViewPager2 profileViewPager, @NonNull ProgressBar progress,
      @NonNull SwipeOptView swipeView) {
    this.rootView = rootView;
    this.avatarGuideline = avatarGuideline;
    this.headerContents = headerContents;
    this.profileAppBar = profileAppBar;
    this.profileCollapsingToolbar = profileCollapsingToolbar;
    this.profileSlidingTabs = profileSlidingTabs;
    this.profileToolbar = profileToolbar;
    this.profileViewPager = profileViewPager;
    this.progress = progress;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings; attachToParent true requires a non-null
    // parent because of addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id; optional views may be null.
    int id;
    missingId: {
      // Optional lookup with no null check, so a missing guideline yields a null field rather than
      // an exception. id is simply overwritten by the next lookup.
      id = R.id.avatar_guideline;
      Guideline avatarGuideline = ViewBindings.findChildViewById(rootView, id);
      id = R.id.header_contents;
      View headerContents = ViewBindings.findChildViewById(rootView, id);
      if (headerContents == null) {
        break missingId;
      }
      // The header view is found first and then bound as its own binding. An exception thrown by
      // that call propagates directly rather than through the missing-id message below.
      ViewProfileHeaderBinding binding_headerContents = ViewProfileHeaderBinding.bind(headerContents);

      // Both app bar lookups are optional. Because id moves on to profile_sliding_tabs before the
      // next check, a break never reports one of these optional ids.
      id = R.id.profile_app_bar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      id = R.id.profile_collapsing_toolbar;
      CollapsingToolbarLayout profileCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      id = R.id.profile_sliding_tabs;
      TabLayout profileSlidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (profileSlidingTabs == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      MaterialToolbar profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }

      id = R.id.profile_view_pager;
      ViewPager2 profileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SwipeOptView swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      // rootView is passed uncast, since the field is a plain View.
      return new FragmentProfileBinding(rootView, avatarGuideline, binding_headerContents,
          profileAppBar, profileCollapsingToolbar, profileSlidingTabs, profileToolbar,
          profileViewPager, progress, swipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

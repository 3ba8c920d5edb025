/*
 * Holds the views of the settings_main_fragment layout. A binding is built either by inflate,
 * which inflates the layout and calls bind, or by bind on an existing tree. bind requires every
 * view except the guideline and throws on the first one it cannot find, naming its resource id.
 * The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.views.AvatarView;

public final class SettingsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout constraintRoot;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView cameraOverlay;

  @NonNull
  public final TextView details;

  /**
   * Nullable because bind stores whatever the lookup returns for this id, so a tree without it
   * still binds; callers must check for null before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout settingsProfileTabs;

  /**
   * Private, so bind's null checks are the only gate. The argument order must match bind's call,
   * where details and name share the TextView type.
   */
  private SettingsMainFragmentBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull AvatarView avatar, @NonNull ImageView cameraOverlay, @NonNull TextView details,
      @Nullable Guideline guideline, @NonNull TextView name, @NonNull ViewPager2 pager,
      @NonNull TabLayout settingsProfileTabs) {
    this.constraintRoot = constraintRoot;
    this.avatar = avatar;
    this.cameraOverlay = cameraOverlay;
    this.details = details;
    this.guideline = guideline;
    this.name = name;
    this.pager = pager;
    this.settingsProfileTabs = settingsProfileTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintRoot;
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root rather than parent.
    // parent still lends the root its layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.settings_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name;
    // the guideline is optional and may be absent.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.camera_overlay;
      ImageView cameraOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // There is no null check here: a missing guideline leaves a null field, and id is
      // overwritten on the next line, so the error message can never name the guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.settings_profile_tabs;
      TabLayout settingsProfileTabs = ViewBindings.findChildViewById(rootView, id);
      if (settingsProfileTabs == null) {
        break missingId;
      }

      // Casting the root assumes it is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SettingsMainFragmentBinding((ConstraintLayout) rootView, avatar, cameraOverlay,
          details, guideline, name, pager, settingsProfileTabs);
    }
    // id holds the first required id that came back null, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

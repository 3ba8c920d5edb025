/*
 * Binds the activity_debug_settings layout, whose root is a FragmentContainerView with no other
 * named children. Both inflate overloads end in bind, which does no child lookup and passes the
 * same root view to both constructor parameters.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This is always the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityDebugSettingsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and parent is used only for layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // root fail here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so no lookup is done. The cast throws ClassCastException
    // if the root is any other view type.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new ActivityDebugSettingsBinding((FragmentContainerView) rootView, navHostFragment);
  }
}

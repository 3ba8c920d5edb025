/*
 * Binds the activity_force_upgrade layout: a ConstraintLayout root and six required descendants,
 * one of which is a Flow helper. The inflate overloads inflate the layout detached, optionally add
 * it to a parent, and pass the root to bind. bind resolves the children one at a time, and only
 * after all six are found does it build the binding, so every field is non-null. If any child is
 * absent, bind throws a NullPointerException that names the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityForceUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. bind requires it
   * like any visible child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button update;

  /**
   * The constructor is private, so a binding exists only after bind has found all six children.
   * The root is cast to ConstraintLayout before it arrives here.
   */
  private ActivityForceUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ImageView icon, @NonNull ImageView iconBadge, @NonNull TextView message,
      @NonNull TextView title, @NonNull Button update) {
    this.rootView = rootView;
    this.flow = flow;
    this.icon = icon;
    this.iconBadge = iconBadge;
    this.message = message;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. The optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_force_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpgradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A missing child breaks out with id still set to its resource. For example, if flow, icon and
    // icon_badge resolve but message does not, id is R.id.message and the title and update lookups
    // are skipped.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_badge;
      ImageView iconBadge = ViewBindings.findChildViewById(rootView, id);
      if (iconBadge == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // R.id.title is also looked up by the counterpath status binding. This lookup searches only
      // below this root, so the shared id does not mix the two layouts.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityForceUpgradeBinding((ConstraintLayout) rootView, flow, icon, iconBadge,
          message, title, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

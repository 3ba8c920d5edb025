/*
 * Binds the activity_counterpath_status layout to typed fields, so callers can reach its children
 * without their own lookups. Callers use either inflate overload, which inflates the layout and
 * passes its root to bind, or call bind directly on a root that was inflated elsewhere. bind
 * resolves all six children before it calls the private constructor, so a binding it returns never
 * holds a null field. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityCounterpathStatusBinding implements ViewBinding {
  /**
   * This field is reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceLines;

  @NonNull
  public final RecyclerView lineRecyclerView;

  @NonNull
  public final TextView provisioned;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCounterpathStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceLines, @NonNull RecyclerView lineRecyclerView,
      @NonNull TextView provisioned, @NonNull ImageButton refresh, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deviceLines = deviceLines;
    this.lineRecyclerView = lineRecyclerView;
    this.provisioned = provisioned;
    this.refresh = refresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterpathStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout params from the XML are dropped, so use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounterpathStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only supplies layout params. Attaching is
    // a separate step, so one path serves both cases. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_counterpath_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounterpathStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break skips the return and lands on the throw, with id still set to the lookup that
    // failed. For example, if device_lines resolves but line_recycler_view does not, id is
    // R.id.line_recycler_view and the lookups after it never run.
    missingId: {
      id = R.id.device_lines;
      TextView deviceLines = ViewBindings.findChildViewById(rootView, id);
      if (deviceLines == null) {
        break missingId;
      }

      id = R.id.line_recycler_view;
      RecyclerView lineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineRecyclerView == null) {
        break missingId;
      }

      id = R.id.provisioned;
      TextView provisioned = ViewBindings.findChildViewById(rootView, id);
      if (provisioned == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is any type other than
      // ConstraintLayout.
      return new ActivityCounterpathStatusBinding((ConstraintLayout) rootView, deviceLines,
          lineRecyclerView, provisioned, refresh, title, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message shows
    // a readable name. It throws Resources.NotFoundException for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

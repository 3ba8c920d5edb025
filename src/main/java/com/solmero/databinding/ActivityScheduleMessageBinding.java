/*
 * Binds the scheduling screen, whose layout holds a single required FragmentContainerView inside a
 * ConstraintLayout root. inflate builds R.layout.activity_schedule_message and passes the root to
 * bind, which either wraps it or throws naming the missing container.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityScheduleMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView schedulingActivityFragmentHolder;

  private ActivityScheduleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView schedulingActivityFragmentHolder) {
    this.rootView = rootView;
    this.schedulingActivityFragmentHolder = schedulingActivityFragmentHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView handles it afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_schedule_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMessageBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the same failure path: a miss breaks out
    // to the error code below with id still set.
    missingId: {
      id = R.id.scheduling_activity_fragment_holder;
      FragmentContainerView schedulingActivityFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (schedulingActivityFragmentHolder == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the given root is of another
      // class.
      return new ActivityScheduleMessageBinding((ConstraintLayout) rootView,
          schedulingActivityFragmentHolder);
    }
    // Names the missing ID in full, so a layout lacking the fragment holder reports its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

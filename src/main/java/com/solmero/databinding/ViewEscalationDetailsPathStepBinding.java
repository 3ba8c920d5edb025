/*
 * Gives typed access to the views of the view_escalation_details_path_step layout: six TextViews
 * and two Barriers under a ConstraintLayout root. The inflate overloads build the view tree from
 * the layout resource, optionally attach it to a parent, and then hand the root to bind. bind is
 * the only caller of the private constructor. It looks up each child by id in a fixed order and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * Every bound reference is set once in the constructor and never reassigned.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewEscalationDetailsPathStepBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the root to
   * ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acknowledgeTime;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView escalationPathStepName;

  @NonNull
  public final TextView messageStatus;

  /**
   * Barriers are ConstraintLayout helper views but are bound like any other child, so the layout
   * must still define them under these ids or bind throws.
   */
  @NonNull
  public final Barrier messageStatusBarrier;

  @NonNull
  public final Barrier pathBarrierBottom;

  @NonNull
  public final TextView statusTimestamp;

  @NonNull
  public final TextView tagName;

  /**
   * Reached only from bind, after every lookup has returned a view, so none of these fields is
   * ever null.
   */
  private ViewEscalationDetailsPathStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acknowledgeTime, @NonNull TextView displayName,
      @NonNull TextView escalationPathStepName, @NonNull TextView messageStatus,
      @NonNull Barrier messageStatusBarrier, @NonNull Barrier pathBarrierBottom,
      @NonNull TextView statusTimestamp, @NonNull TextView tagName) {
    this.rootView = rootView;
    this.acknowledgeTime = acknowledgeTime;
    this.displayName = displayName;
    this.escalationPathStepName = escalationPathStepName;
    this.messageStatus = messageStatus;
    this.messageStatusBarrier = messageStatusBarrier;
    this.pathBarrierBottom = pathBarrierBottom;
    this.statusTimestamp = statusTimestamp;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEscalationDetailsPathStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container;
    // the caller has to add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEscalationDetailsPathStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // type without attaching it. Attaching is done separately below, so bind always receives this
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_escalation_details_path_step, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEscalationDetailsPathStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw while id still holds the id that was not found. For example, if display_name is
    // absent, the second lookup breaks out and the message names that resource.
    missingId: {
      id = R.id.acknowledge_time;
      TextView acknowledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeTime == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.escalation_path_step_name;
      TextView escalationPathStepName = ViewBindings.findChildViewById(rootView, id);
      if (escalationPathStepName == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.message_status_barrier;
      Barrier messageStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusBarrier == null) {
        break missingId;
      }

      id = R.id.path_barrier_bottom;
      Barrier pathBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (pathBarrierBottom == null) {
        break missingId;
      }

      id = R.id.status_timestamp;
      TextView statusTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (statusTimestamp == null) {
        break missingId;
      }

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new ViewEscalationDetailsPathStepBinding((ConstraintLayout) rootView, acknowledgeTime,
          displayName, escalationPathStepName, messageStatus, messageStatusBarrier,
          pathBarrierBottom, statusTimestamp, tagName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

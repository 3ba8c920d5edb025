/*
 * Binds a general inbox row layout, exposing sixteen child views looked up by id plus its
 * ConstraintLayout root through public final fields. Both inflate overloads end in bind, and bind
 * either returns a fully populated holder or throws, so callers never see a null field. The root
 * appears twice: privately as rootView for getRoot and publicly as inboxRowContainer, pointing to
 * the same object. Lookups run in a fixed order, which decides which view is named when several
 * are absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgeView;
import com.solmero.views.AvatarView;
import com.solmero.views.IsTypingDots;

public final class ViewInboxRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarHolder;

  /**
   * The barrier and both guidelines draw nothing but are still required: if the layout drops one,
   * bind throws naming its id.
   */
  @NonNull
  public final Barrier barrierLabelsBottom;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView escalationType;

  @NonNull
  public final TextView forumType;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Set from the root cast in bind, not found by id, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout inboxRowContainer;

  @NonNull
  public final View inboxRowDivider;

  @NonNull
  public final IsTypingDots isTypingDots;

  @NonNull
  public final TextView lastTimestamp;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final UnreadBadgeView newMessageOrgUnreadBadge;

  @NonNull
  public final TextView priorityType;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvRole;

  private ViewInboxRowBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarHolder,
      @NonNull Barrier barrierLabelsBottom, @NonNull TextView displayName,
      @NonNull TextView escalationType, @NonNull TextView forumType,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout inboxRowContainer, @NonNull View inboxRowDivider,
      @NonNull IsTypingDots isTypingDots, @NonNull TextView lastTimestamp,
      @NonNull TextView messageStatus, @NonNull UnreadBadgeView newMessageOrgUnreadBadge,
      @NonNull TextView priorityType, @NonNull TextView subtext, @NonNull TextView tag,
      @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.avatarHolder = avatarHolder;
    this.barrierLabelsBottom = barrierLabelsBottom;
    this.displayName = displayName;
    this.escalationType = escalationType;
    this.forumType = forumType;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.inboxRowContainer = inboxRowContainer;
    this.inboxRowDivider = inboxRowDivider;
    this.isTypingDots = isTypingDots;
    this.lastTimestamp = lastTimestamp;
    this.messageStatus = messageStatus;
    this.newMessageOrgUnreadBadge = newMessageOrgUnreadBadge;
    this.priorityType = priorityType;
    this.subtext = subtext;
    this.tag = tag;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row has no parent-derived layout params
    // until some container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; with attachToParent true the row is
    // then appended to parent via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_inbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id already
    // naming the view that was not found.
    missingId: {
      id = R.id.avatarHolder;
      // findChildViewById returns null when no view below rootView has the id; a view of the wrong
      // type instead throws ClassCastException on this assignment.
      AvatarView avatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (avatarHolder == null) {
        break missingId;
      }

      id = R.id.barrier_labels_bottom;
      Barrier barrierLabelsBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierLabelsBottom == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.escalation_type;
      TextView escalationType = ViewBindings.findChildViewById(rootView, id);
      if (escalationType == null) {
        break missingId;
      }

      id = R.id.forum_type;
      TextView forumType = ViewBindings.findChildViewById(rootView, id);
      if (forumType == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The cast sits between the guideline and divider lookups: a root that is not a
      // ConstraintLayout throws ClassCastException here, but only once avatarHolder through
      // guidelineTop have all been found.
      ConstraintLayout inboxRowContainer = (ConstraintLayout) rootView;

      id = R.id.inbox_row_divider;
      View inboxRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (inboxRowDivider == null) {
        break missingId;
      }

      id = R.id.is_typing_dots;
      IsTypingDots isTypingDots = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDots == null) {
        break missingId;
      }

      id = R.id.last_timestamp;
      TextView lastTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (lastTimestamp == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.new_message_org_unread_badge;
      UnreadBadgeView newMessageOrgUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (newMessageOrgUnreadBadge == null) {
        break missingId;
      }

      id = R.id.priority_type;
      TextView priorityType = ViewBindings.findChildViewById(rootView, id);
      if (priorityType == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // A TextView named tag, bound like the rest; it is unrelated to a view's setTag data.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null and the constructor below can run.
      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it cannot fail here because the same cast
      // already passed for inboxRowContainer.
      return new ViewInboxRowBinding((ConstraintLayout) rootView, avatarHolder, barrierLabelsBottom,
          displayName, escalationType, forumType, guidelineBottom, guidelineTop, inboxRowContainer,
          inboxRowDivider, isTypingDots, lastTimestamp, messageStatus, newMessageOrgUnreadBadge,
          priorityType, subtext, tag, tvRole);
    }
    // id is the lookup that failed, so the message names exactly one view even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

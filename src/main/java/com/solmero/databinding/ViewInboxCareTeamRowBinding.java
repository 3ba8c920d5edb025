/*
 * Binds a care-team inbox row from view_inbox_care_team_row: a CardView root holding seven
 * TextViews, an UnreadBadgeView and an AvatarView. The inflate overloads build the row, optionally
 * attach it to a parent, and pass its root to bind. bind looks up all nine children by id in a
 * fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and are set once in the
 * private constructor, so a binding always refers to the views of one row.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgeView;
import com.solmero.views.AvatarView;

public final class ViewInboxCareTeamRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView lastTimestamp;

  @NonNull
  public final TextView messageStatus;

  /**
   * Typed as the project's UnreadBadgeView, so the layout element with id
   * new_message_org_unread_badge must be that class or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final UnreadBadgeView newMessageOrgUnreadBadge;

  /**
   * Typed as the project's AvatarView; as with the badge, a layout element of another class fails
   * the cast when bind assigns it.
   */
  @NonNull
  public final AvatarView patientAvatar;

  @NonNull
  public final TextView patientInfo;

  @NonNull
  public final TextView priority;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView tvRole;

  /**
   * Reached only from bind after all nine lookups have returned views, so every field is non-null.
   */
  private ViewInboxCareTeamRowBinding(@NonNull CardView rootView,
      @NonNull TextView displayName, @NonNull TextView lastTimestamp,
      @NonNull TextView messageStatus, @NonNull UnreadBadgeView newMessageOrgUnreadBadge,
      @NonNull AvatarView patientAvatar, @NonNull TextView patientInfo, @NonNull TextView priority,
      @NonNull TextView subtext, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.lastTimestamp = lastTimestamp;
    this.messageStatus = messageStatus;
    this.newMessageOrgUnreadBadge = newMessageOrgUnreadBadge;
    this.patientAvatar = patientAvatar;
    this.patientInfo = patientInfo;
    this.priority = priority;
    this.subtext = subtext;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxCareTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxCareTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, gives the root its layout params. Attaching is deferred to the
    // check below, so bind always receives the row's own CardView and not the parent.
    View root = inflater.inflate(R.layout.view_inbox_care_team_row, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxCareTeamRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each of the nine lookups and the block exits at the first null. For
    // example, if patient_avatar and priority are both missing, the fifth lookup breaks out and
    // only patient_avatar is named.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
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

      id = R.id.patient_avatar;
      AvatarView patientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (patientAvatar == null) {
        break missingId;
      }

      id = R.id.patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The CardView cast runs only after all lookups succeed, so a layout with another root type
      // fails here with ClassCastException rather than a missing-view error.
      return new ViewInboxCareTeamRowBinding((CardView) rootView, displayName, lastTimestamp,
          messageStatus, newMessageOrgUnreadBadge, patientAvatar, patientInfo, priority, subtext,
          tvRole);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a conversation toolbar layout whose root is itself a MaterialToolbar. It exposes an
 * avatar, the contact name and status texts, an unread badge and the ConstraintLayout that holds
 * them. Every instance is built by bind, reached directly or through either inflate overload. bind
 * resolves five ids in order, and the private constructor only stores the views it receives.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgeView;
import com.solmero.views.AvatarView;

public final class ActivityConversationToolbarBinding implements ViewBinding {
  /**
   * The root is kept as the toolbar type so that getRoot returns a MaterialToolbar without a cast.
   */
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * bind only checks that a view with this id exists; if that view is of another class, assigning
   * it to this type throws ClassCastException, and bind does not configure the view.
   */
  @NonNull
  public final AvatarView conversationAvatarHolder;

  @NonNull
  public final TextView conversationContactNameTextView;

  @NonNull
  public final TextView conversationContactStatusTextView;

  @NonNull
  public final UnreadBadgeView conversationNewMessageUnreadBadge;

  @NonNull
  public final ConstraintLayout toolbarContent;

  private ActivityConversationToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull AvatarView conversationAvatarHolder,
      @NonNull TextView conversationContactNameTextView,
      @NonNull TextView conversationContactStatusTextView,
      @NonNull UnreadBadgeView conversationNewMessageUnreadBadge,
      @NonNull ConstraintLayout toolbarContent) {
    this.rootView = rootView;
    this.conversationAvatarHolder = conversationAvatarHolder;
    this.conversationContactNameTextView = conversationContactNameTextView;
    this.conversationContactStatusTextView = conversationContactStatusTextView;
    this.conversationNewMessageUnreadBadge = conversationNewMessageUnreadBadge;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; addView does the attaching afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow the field order, so if both the avatar and toolbar_content are missing, the
    // exception names conversation_avatar_holder.
    missingId: {
      id = R.id.conversation_avatar_holder;
      AvatarView conversationAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatarHolder == null) {
        break missingId;
      }

      // The R.id name must match the XML id exactly, including the camel-case textView suffix, or
      // the lookup returns null and bind throws.
      id = R.id.conversation_contact_name_textView;
      TextView conversationContactNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversationContactNameTextView == null) {
        break missingId;
      }

      id = R.id.conversation_contact_status_textView;
      TextView conversationContactStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (conversationContactStatusTextView == null) {
        break missingId;
      }

      id = R.id.conversation_new_message_unread_badge;
      // The generic lookup is cast to UnreadBadgeView at this assignment, so a view of another
      // class under this id fails here and not at later use.
      UnreadBadgeView conversationNewMessageUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (conversationNewMessageUnreadBadge == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type whose children are all present fails
      // only at this point.
      return new ActivityConversationToolbarBinding((MaterialToolbar) rootView,
          conversationAvatarHolder, conversationContactNameTextView,
          conversationContactStatusTextView, conversationNewMessageUnreadBadge, toolbarContent);
    }
    // The numeric id is turned into its resource name so that the exception message can be read
    // against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

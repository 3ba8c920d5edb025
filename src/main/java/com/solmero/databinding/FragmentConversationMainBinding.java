/*
 * Binds the fragment_conversation_main layout, rooted at a RelativeLayout, to typed final fields
 * for the conversation list, toolbars, banners, typing area, progress bar and sticky header. Both
 * inflate overloads route through bind, which resolves twenty views one at a time in a fixed order
 * and stops at the first one missing. Three of these views are wrapped in their own binding
 * classes, and the rest are plain views, several of project types. Every lookup is required, so a
 * bind that returns leaves no field null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;
import com.solmero.conversation.TouchSensitiveRecyclerView;
import com.solmero.conversation.logic.StickyHeader;
import com.solmero.views.IsTypingArea;
import com.solmero.views.NotificationMessageView;

/**
 * Built only by bind. The private constructor stores references without checks and relies on bind
 * to have rejected nulls first.
 */
public final class FragmentConversationMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ActivityConversationToolbarBinding activityConversationToolbar;

  @NonNull
  public final NotificationMessageView connectionMessage;

  /**
   * Declared as a project RecyclerView subclass, so the conversation_list element must be that
   * class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TouchSensitiveRecyclerView conversationList;

  @NonNull
  public final TextView dndAutoForwardRecipient;

  @NonNull
  public final TextView dndHeader;

  @NonNull
  public final TextView escalationStatusBanner;

  @NonNull
  public final RelativeLayout fragmentConversationMainDnd;

  @NonNull
  public final RelativeLayout fragmentConversationOnDutyBanner;

  @NonNull
  public final IsTypingArea isTyping;

  @NonNull
  public final ImageView ivCancelBanner;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final MaterialToolbar multiSelectToolbar;

  @NonNull
  public final TextView multiSelectToolbarAction;

  @NonNull
  public final TextView multiSelectToolbarTitle;

  @NonNull
  public final ImageView onDutyBannerClose;

  @NonNull
  public final TextView onDutyBannerText;

  /**
   * A nested binding over the patient_banner subtree.
   */
  @NonNull
  public final ViewPatientInfoSquareBinding patientBanner;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding over the scroll_down_button subtree.
   */
  @NonNull
  public final ScrollDownButtonBinding scrollDownButton;

  @NonNull
  public final StickyHeader stickyHeader;

  /**
   * Parameter order mirrors bind's call. Many arguments share the TextView or ImageView type, so
   * swapping two of them would still compile but store the wrong views; keep the call in bind in
   * step with any edit here.
   */
  private FragmentConversationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityConversationToolbarBinding activityConversationToolbar,
      @NonNull NotificationMessageView connectionMessage,
      @NonNull TouchSensitiveRecyclerView conversationList,
      @NonNull TextView dndAutoForwardRecipient, @NonNull TextView dndHeader,
      @NonNull TextView escalationStatusBanner,
      @NonNull RelativeLayout fragmentConversationMainDnd,
      @NonNull RelativeLayout fragmentConversationOnDutyBanner, @NonNull IsTypingArea isTyping,
      @NonNull ImageView ivCancelBanner, @NonNull LinearLayout llBanner,
      @NonNull MaterialToolbar multiSelectToolbar, @NonNull TextView multiSelectToolbarAction,
      @NonNull TextView multiSelectToolbarTitle, @NonNull ImageView onDutyBannerClose,
      @NonNull TextView onDutyBannerText, @NonNull ViewPatientInfoSquareBinding patientBanner,
      @NonNull ProgressBar progressBar, @NonNull ScrollDownButtonBinding scrollDownButton,
      @NonNull StickyHeader stickyHeader) {
    this.rootView = rootView;
    this.activityConversationToolbar = activityConversationToolbar;
    this.connectionMessage = connectionMessage;
    this.conversationList = conversationList;
    this.dndAutoForwardRecipient = dndAutoForwardRecipient;
    this.dndHeader = dndHeader;
    this.escalationStatusBanner = escalationStatusBanner;
    this.fragmentConversationMainDnd = fragmentConversationMainDnd;
    this.fragmentConversationOnDutyBanner = fragmentConversationOnDutyBanner;
    this.isTyping = isTyping;
    this.ivCancelBanner = ivCancelBanner;
    this.llBanner = llBanner;
    this.multiSelectToolbar = multiSelectToolbar;
    this.multiSelectToolbarAction = multiSelectToolbarAction;
    this.multiSelectToolbarTitle = multiSelectToolbarTitle;
    this.onDutyBannerClose = onDutyBannerClose;
    this.onDutyBannerText = onDutyBannerText;
    this.patientBanner = patientBanner;
    this.progressBar = progressBar;
    this.scrollDownButton = scrollDownButton;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached to nothing and takes no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own RelativeLayout root, which bind casts. With
    // true, it would return the parent and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.fragment_conversation_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the view is added by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationMainBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id for the error message.
    int id;
    // id tracks the id of the lookup in progress, so breaking out of this block lets the code
    // below name exactly the missing view.
    missingId: {
      // Lookups short-circuit at the first failure, in the order written. For example, if both
      // dnd_header and progress_bar are missing, the message names only dnd_header.
      id = R.id.activity_conversation_toolbar;
      View activityConversationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityConversationToolbar == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, before later views are checked. An
      // exception from it therefore surfaces even if a later required view is also missing.
      ActivityConversationToolbarBinding binding_activityConversationToolbar = ActivityConversationToolbarBinding.bind(activityConversationToolbar);

      id = R.id.connection_message;
      NotificationMessageView connectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionMessage == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      TouchSensitiveRecyclerView conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.dnd_auto_forward_recipient;
      TextView dndAutoForwardRecipient = ViewBindings.findChildViewById(rootView, id);
      if (dndAutoForwardRecipient == null) {
        break missingId;
      }

      id = R.id.dnd_header;
      TextView dndHeader = ViewBindings.findChildViewById(rootView, id);
      if (dndHeader == null) {
        break missingId;
      }

      id = R.id.escalation_status_banner;
      TextView escalationStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (escalationStatusBanner == null) {
        break missingId;
      }

      // These two RelativeLayouts are looked up like any other view. The dnd_* and
      // on_duty_banner_* views below are found from rootView directly, not through these
      // containers.
      id = R.id.fragment_conversation_main_dnd;
      RelativeLayout fragmentConversationMainDnd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationMainDnd == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_on_duty_banner;
      RelativeLayout fragmentConversationOnDutyBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationOnDutyBanner == null) {
        break missingId;
      }

      id = R.id.is_typing;
      // Typed as a project view class; the element at is_typing must be of that type, or the
      // assignment throws ClassCastException.
      IsTypingArea isTyping = ViewBindings.findChildViewById(rootView, id);
      if (isTyping == null) {
        break missingId;
      }

      id = R.id.ivCancelBanner;
      ImageView ivCancelBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelBanner == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.multi_select_toolbar;
      MaterialToolbar multiSelectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectToolbar == null) {
        break missingId;
      }

      id = R.id.multi_select_toolbar_action;
      TextView multiSelectToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectToolbarAction == null) {
        break missingId;
      }

      id = R.id.multi_select_toolbar_title;
      TextView multiSelectToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectToolbarTitle == null) {
        break missingId;
      }

      id = R.id.on_duty_banner_close;
      ImageView onDutyBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (onDutyBannerClose == null) {
        break missingId;
      }

      id = R.id.on_duty_banner_text;
      TextView onDutyBannerText = ViewBindings.findChildViewById(rootView, id);
      if (onDutyBannerText == null) {
        break missingId;
      }

      id = R.id.patient_banner;
      View patientBanner = ViewBindings.findChildViewById(rootView, id);
      if (patientBanner == null) {
        break missingId;
      }
      // Wrapped in its own binding before the progress bar is even looked up.
      ViewPatientInfoSquareBinding binding_patientBanner = ViewPatientInfoSquareBinding.bind(patientBanner);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_down_button;
      View scrollDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownButton == null) {
        break missingId;
      }
      // Wrapped in its own binding, so the field exposes that binding rather than the view.
      ScrollDownButtonBinding binding_scrollDownButton = ScrollDownButtonBinding.bind(scrollDownButton);

      id = R.id.stickyHeader;
      // stickyHeader is the last lookup, so it is reported only when every earlier view was found.
      StickyHeader stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's RelativeLayout root; passing any other view
      // throws ClassCastException.
      return new FragmentConversationMainBinding((RelativeLayout) rootView,
          binding_activityConversationToolbar, connectionMessage, conversationList,
          dndAutoForwardRecipient, dndHeader, escalationStatusBanner, fragmentConversationMainDnd,
          fragmentConversationOnDutyBanner, isTyping, ivCancelBanner, llBanner, multiSelectToolbar,
          multiSelectToolbarAction, multiSelectToolbarTitle, onDutyBannerClose, onDutyBannerText,
          binding_patientBanner, progressBar, binding_scrollDownButton, stickyHeader);
    }
    // The message carries the full resource name of the last id tried, for example the
    // scroll_down_button id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

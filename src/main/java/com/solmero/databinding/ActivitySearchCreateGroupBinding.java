/*
 * Binds the views of one layout resource to typed final fields so callers reach them without
 * repeated lookups. Either inflate method builds the view tree from the layout resource and passes
 * its root to bind. bind casts the root, looks up each required child by id in a fixed order, and
 * constructs the binding only when every lookup succeeds. The first absent child aborts binding
 * with an exception naming that id. One child is a nested layout and is exposed as its own binding
 * rather than as a plain view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class ActivitySearchCreateGroupBinding implements ViewBinding {
  /**
   * Same object as activitySearchCreateGroupContainer: bind passes the cast root for both, and
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activitySearchCreateGroupContainer;

  @NonNull
  public final ConstraintLayout dynamicLimitModule;

  @NonNull
  public final EditText enterGroupName;

  @NonNull
  public final TextView enterGroupNameLabel;

  @NonNull
  public final View groupAreaDivider;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final ConstraintLayout groupNameArea;

  /**
   * Unlike the other fields this is a binding wrapping the included row, so its own views are
   * reached through it rather than through this class.
   */
  @NonNull
  public final ViewSearchRowBinding matchedEmailPhoneRow;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final ImageView priorityMessageIconHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View recipientsDivider;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final RecyclerView selectRecipientsRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private ActivitySearchCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySearchCreateGroupContainer,
      @NonNull ConstraintLayout dynamicLimitModule, @NonNull EditText enterGroupName,
      @NonNull TextView enterGroupNameLabel, @NonNull View groupAreaDivider,
      @NonNull ImageView groupAvatar, @NonNull ConstraintLayout groupNameArea,
      @NonNull ViewSearchRowBinding matchedEmailPhoneRow, @NonNull TextView memberCount,
      @NonNull ImageView priorityMessageIconHolder,
      @NonNull ProgressBar progress, @NonNull View recipientsDivider,
      @NonNull RecyclerView searchResultsList, @NonNull RecyclerView selectRecipientsRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activitySearchCreateGroupContainer = activitySearchCreateGroupContainer;
    this.dynamicLimitModule = dynamicLimitModule;
    this.enterGroupName = enterGroupName;
    this.enterGroupNameLabel = enterGroupNameLabel;
    this.groupAreaDivider = groupAreaDivider;
    this.groupAvatar = groupAvatar;
    this.groupNameArea = groupNameArea;
    this.matchedEmailPhoneRow = matchedEmailPhoneRow;
    this.memberCount = memberCount;
    this.priorityMessageIconHolder = priorityMessageIconHolder;
    this.progress = progress;
    this.recipientsDivider = recipientsDivider;
    this.searchResultsList = searchResultsList;
    this.selectRecipientsRecyclerView = selectRecipientsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root. Attaching
    // is never done by the inflater here but explicitly below, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCreateGroupBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-id error.
    ConstraintLayout activitySearchCreateGroupContainer = (ConstraintLayout) rootView;
    int id;
    // Each lookup stores its id first and breaks out of this labeled block on null, so after the
    // block id holds the first id that was not found; e.g. if group_avatar is absent, the four
    // earlier lookups succeed and the error names group_avatar.
    missingId: {
      id = R.id.dynamic_limit_module;
      // findChildViewById searches the views below the root, so the root itself is never matched
      // by these ids.
      ConstraintLayout dynamicLimitModule = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLimitModule == null) {
        break missingId;
      }

      id = R.id.enter_group_name;
      EditText enterGroupName = ViewBindings.findChildViewById(rootView, id);
      if (enterGroupName == null) {
        break missingId;
      }

      id = R.id.enter_group_name_label;
      TextView enterGroupNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterGroupNameLabel == null) {
        break missingId;
      }

      id = R.id.group_area_divider;
      View groupAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupAreaDivider == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_name_area;
      ConstraintLayout groupNameArea = ViewBindings.findChildViewById(rootView, id);
      if (groupNameArea == null) {
        break missingId;
      }

      id = R.id.matched_email_phone_row;
      View matchedEmailPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (matchedEmailPhoneRow == null) {
        break missingId;
      }
      // The included row is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run, and that binding is what the field exposes.
      ViewSearchRowBinding binding_matchedEmailPhoneRow = ViewSearchRowBinding.bind(matchedEmailPhoneRow);

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.priority_message_icon_holder;
      ImageView priorityMessageIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (priorityMessageIconHolder == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recipients_divider;
      View recipientsDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipientsDivider == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.select_recipients_recycler_view;
      RecyclerView selectRecipientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice because it fills both the private root field and the public
      // container field.
      return new ActivitySearchCreateGroupBinding(activitySearchCreateGroupContainer,
          activitySearchCreateGroupContainer, dynamicLimitModule, enterGroupName,
          enterGroupNameLabel, groupAreaDivider, groupAvatar, groupNameArea,
          binding_matchedEmailPhoneRow, memberCount, priorityMessageIconHolder,
          progress, recipientsDivider, searchResultsList, selectRecipientsRecyclerView, toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

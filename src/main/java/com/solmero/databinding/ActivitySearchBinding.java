/*
 * Binds the search screen: toolbar, text input with clear icon, filter chips, progress bar,
 * results list, a sending-as pill, and an included row for a matched email or phone. inflate
 * builds R.layout.activity_search and passes the root to bind. bind uses the root itself as the
 * container, then resolves seventeen children in a fixed order and throws on the first absent one.
 * For the included row it finds the row's root view and builds a nested ViewSearchRowBinding from
 * it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.solmero.R;
import com.solmero.roles.views.SendingAsPill;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The same object as activitySearchContainer, since bind passes the one root view as both
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind takes the root view itself, so this and rootView always refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout activitySearchContainer;

  @NonNull
  public final MaterialToolbar activitySearchToolbar;

  @NonNull
  public final Chip chipBroadcast;

  @NonNull
  public final Chip chipForums;

  @NonNull
  public final Chip chipGroups;

  @NonNull
  public final Chip chipPatients;

  @NonNull
  public final Chip chipPeople;

  @NonNull
  public final Chip chipRoles;

  @NonNull
  public final Chip chipTeams;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final LinearLayout filterArea;

  @NonNull
  public final ChipGroup filterChipGroup;

  /**
   * A nested binding rather than a plain view; its own views are reached through it, for example
   * matchedEmailPhoneRow.getRoot() for the row's root.
   */
  @NonNull
  public final ViewSearchRowBinding matchedEmailPhoneRow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final EditText searchInputText;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final SendingAsPill sendingAsPill;

  @NonNull
  public final View toolbarDivider;

  /**
   * Private; only bind constructs, and only after every lookup succeeded.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySearchContainer,
      @NonNull MaterialToolbar activitySearchToolbar, @NonNull Chip chipBroadcast,
      @NonNull Chip chipForums, @NonNull Chip chipGroups, @NonNull Chip chipPatients,
      @NonNull Chip chipPeople, @NonNull Chip chipRoles, @NonNull Chip chipTeams,
      @NonNull ImageView clearText, @NonNull LinearLayout filterArea,
      @NonNull ChipGroup filterChipGroup, @NonNull ViewSearchRowBinding matchedEmailPhoneRow,
      @NonNull ProgressBar progress, @NonNull EditText searchInputText,
      @NonNull RecyclerView searchResultsList, @NonNull SendingAsPill sendingAsPill,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.activitySearchContainer = activitySearchContainer;
    this.activitySearchToolbar = activitySearchToolbar;
    this.chipBroadcast = chipBroadcast;
    this.chipForums = chipForums;
    this.chipGroups = chipGroups;
    this.chipPatients = chipPatients;
    this.chipPeople = chipPeople;
    this.chipRoles = chipRoles;
    this.chipTeams = chipTeams;
    this.clearText = clearText;
    this.filterArea = filterArea;
    this.filterChipGroup = filterChipGroup;
    this.matchedEmailPhoneRow = matchedEmailPhoneRow;
    this.progress = progress;
    this.searchInputText = searchInputText;
    this.searchResultsList = searchResultsList;
    this.sendingAsPill = sendingAsPill;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root bind expects; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break here with id holding the ID that was searched last.
    missingId: {
      // The container is the root itself, so it needs no null check, but a root that is not a
      // ConstraintLayout throws ClassCastException here before any lookup runs.
      ConstraintLayout activitySearchContainer = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and the first miss ends binding; with both chip_roles and
      // progress absent, only chip_roles is reported.
      id = R.id.activity_search_toolbar;
      MaterialToolbar activitySearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      id = R.id.chip_broadcast;
      Chip chipBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (chipBroadcast == null) {
        break missingId;
      }

      id = R.id.chip_forums;
      Chip chipForums = ViewBindings.findChildViewById(rootView, id);
      if (chipForums == null) {
        break missingId;
      }

      id = R.id.chip_groups;
      Chip chipGroups = ViewBindings.findChildViewById(rootView, id);
      if (chipGroups == null) {
        break missingId;
      }

      id = R.id.chip_patients;
      Chip chipPatients = ViewBindings.findChildViewById(rootView, id);
      if (chipPatients == null) {
        break missingId;
      }

      id = R.id.chip_people;
      Chip chipPeople = ViewBindings.findChildViewById(rootView, id);
      if (chipPeople == null) {
        break missingId;
      }

      id = R.id.chip_roles;
      Chip chipRoles = ViewBindings.findChildViewById(rootView, id);
      if (chipRoles == null) {
        break missingId;
      }

      id = R.id.chip_teams;
      Chip chipTeams = ViewBindings.findChildViewById(rootView, id);
      if (chipTeams == null) {
        break missingId;
      }

      id = R.id.clearText;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.filter_area;
      LinearLayout filterArea = ViewBindings.findChildViewById(rootView, id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.filter_chip_group;
      ChipGroup filterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterChipGroup == null) {
        break missingId;
      }

      id = R.id.matched_email_phone_row;
      // Finds only the included row's root by its ID. If it is absent, the error names
      // matched_email_phone_row itself rather than any view inside the row.
      View matchedEmailPhoneRow = ViewBindings.findChildViewById(rootView, id);
      if (matchedEmailPhoneRow == null) {
        break missingId;
      }
      // Builds the row's own binding from that root; this happens before the later lookups, so the
      // row's binding step runs before progress and the remaining views are checked.
      ViewSearchRowBinding binding_matchedEmailPhoneRow = ViewSearchRowBinding.bind(matchedEmailPhoneRow);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      EditText searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      id = R.id.search_results_list;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.sending_as_pill;
      SendingAsPill sendingAsPill = ViewBindings.findChildViewById(rootView, id);
      if (sendingAsPill == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // rootView appears twice, cast for the private root field and already held as the container.
      // The ViewSearchRowBinding, not the raw row view, goes into the matchedEmailPhoneRow slot.
      return new ActivitySearchBinding((ConstraintLayout) rootView, activitySearchContainer,
          activitySearchToolbar, chipBroadcast, chipForums, chipGroups, chipPatients, chipPeople,
          chipRoles, chipTeams, clearText, filterArea, filterChipGroup, binding_matchedEmailPhoneRow,
          progress, searchInputText, searchResultsList, sendingAsPill, toolbarDivider);
    }
    // Converts the failing integer ID to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

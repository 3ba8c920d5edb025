/*
 * Binds the inbox contacts layout, whose root is a RelativeLayout, to typed fields: seven
 * UnreadBadgePill views, five ViewStubs, a list inside a SwipeRefreshLayout, a ProgressBar, the
 * pill row's LinearLayout and HorizontalScrollView, and a LinearLayout holding an UnreadBadgeView.
 * Both inflate methods end in bind, which looks the views up in the same order the constructor
 * takes them. bind stops at the first one absent, so a binding exists only when every view is
 * present. The fields are final and set once, so they keep pointing at these view objects for the
 * binding's lifetime.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgePill;
import com.solmero.utils.ui.views.UnreadBadgeView;

public final class FragmentInboxContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadBadgePill callsPill;

  @NonNull
  public final UnreadBadgePill careTeamsPill;

  /**
   * Like the other ViewStub fields, this holds the stub itself; once the stub is inflated it
   * removes itself from the hierarchy, so the inflated content has to be reached through the view
   * that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub emptyAlertsViewStub;

  @NonNull
  public final ViewStub emptyCallsViewStub;

  @NonNull
  public final ViewStub emptyPatientsViewStub;

  @NonNull
  public final ViewStub emptyRosterViewStub;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final UnreadBadgePill messagesPill;

  @NonNull
  public final UnreadBadgePill nurseCallAlertsPill;

  @NonNull
  public final UnreadBadgePill patientCallsPill;

  @NonNull
  public final UnreadBadgePill patientMessagesPill;

  /**
   * This area and patientNetworkUnreadBadge are looked up separately, and bind does not check that
   * the badge sits inside this area.
   */
  @NonNull
  public final LinearLayout patientNetworkBadgeArea;

  @NonNull
  public final UnreadBadgeView patientNetworkUnreadBadge;

  /**
   * pillsArea and pillsScrollView are both required by bind, but nothing here checks that one
   * contains the other.
   */
  @NonNull
  public final LinearLayout pillsArea;

  @NonNull
  public final HorizontalScrollView pillsScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same ViewStub rule applies: after inflation this reference is no longer in the tree, so
   * keep the view that inflate returns.
   */
  @NonNull
  public final ViewStub rlNoNetworkError;

  @NonNull
  public final UnreadBadgePill vwrPill;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument has passed its null check.
   */
  private FragmentInboxContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadBadgePill callsPill, @NonNull UnreadBadgePill careTeamsPill,
      @NonNull ViewStub emptyAlertsViewStub, @NonNull ViewStub emptyCallsViewStub,
      @NonNull ViewStub emptyPatientsViewStub, @NonNull ViewStub emptyRosterViewStub,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull UnreadBadgePill messagesPill,
      @NonNull UnreadBadgePill nurseCallAlertsPill, @NonNull UnreadBadgePill patientCallsPill,
      @NonNull UnreadBadgePill patientMessagesPill,
      @NonNull LinearLayout patientNetworkBadgeArea,
      @NonNull UnreadBadgeView patientNetworkUnreadBadge, @NonNull LinearLayout pillsArea,
      @NonNull HorizontalScrollView pillsScrollView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub rlNoNetworkError,
      @NonNull UnreadBadgePill vwrPill) {
    this.rootView = rootView;
    this.callsPill = callsPill;
    this.careTeamsPill = careTeamsPill;
    this.emptyAlertsViewStub = emptyAlertsViewStub;
    this.emptyCallsViewStub = emptyCallsViewStub;
    this.emptyPatientsViewStub = emptyPatientsViewStub;
    this.emptyRosterViewStub = emptyRosterViewStub;
    this.listRefresh = listRefresh;
    this.messagesPill = messagesPill;
    this.nurseCallAlertsPill = nurseCallAlertsPill;
    this.patientCallsPill = patientCallsPill;
    this.patientMessagesPill = patientMessagesPill;
    this.patientNetworkBadgeArea = patientNetworkBadgeArea;
    this.patientNetworkUnreadBadge = patientNetworkUnreadBadge;
    this.pillsArea = pillsArea;
    this.pillsScrollView = pillsScrollView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rlNoNetworkError = rlNoNetworkError;
    this.vwrPill = vwrPill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the RelativeLayout root that bind
    // casts; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_inbox_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups match by id only; a view with the right id but a different class passes the null check
   * and then throws ClassCastException at the typed assignment.
   */
  @NonNull
  public static FragmentInboxContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.calls_pill;
      UnreadBadgePill callsPill = ViewBindings.findChildViewById(rootView, id);
      if (callsPill == null) {
        break missingId;
      }

      id = R.id.care_teams_pill;
      UnreadBadgePill careTeamsPill = ViewBindings.findChildViewById(rootView, id);
      if (careTeamsPill == null) {
        break missingId;
      }

      id = R.id.empty_alerts_view_stub;
      ViewStub emptyAlertsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsViewStub == null) {
        break missingId;
      }

      id = R.id.empty_calls_view_stub;
      ViewStub emptyCallsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyCallsViewStub == null) {
        break missingId;
      }

      id = R.id.empty_patients_view_stub;
      ViewStub emptyPatientsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyPatientsViewStub == null) {
        break missingId;
      }

      id = R.id.empty_roster_view_stub;
      ViewStub emptyRosterViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyRosterViewStub == null) {
        break missingId;
      }

      id = R.id.list_refresh;
      SwipeRefreshLayout listRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.messages_pill;
      UnreadBadgePill messagesPill = ViewBindings.findChildViewById(rootView, id);
      if (messagesPill == null) {
        break missingId;
      }

      id = R.id.nurse_call_alerts_pill;
      UnreadBadgePill nurseCallAlertsPill = ViewBindings.findChildViewById(rootView, id);
      if (nurseCallAlertsPill == null) {
        break missingId;
      }

      id = R.id.patient_calls_pill;
      UnreadBadgePill patientCallsPill = ViewBindings.findChildViewById(rootView, id);
      if (patientCallsPill == null) {
        break missingId;
      }

      id = R.id.patient_messages_pill;
      UnreadBadgePill patientMessagesPill = ViewBindings.findChildViewById(rootView, id);
      if (patientMessagesPill == null) {
        break missingId;
      }

      id = R.id.patient_network_badge_area;
      LinearLayout patientNetworkBadgeArea = ViewBindings.findChildViewById(rootView, id);
      if (patientNetworkBadgeArea == null) {
        break missingId;
      }

      id = R.id.patient_network_unread_badge;
      UnreadBadgeView patientNetworkUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (patientNetworkUnreadBadge == null) {
        break missingId;
      }

      id = R.id.pills_area;
      LinearLayout pillsArea = ViewBindings.findChildViewById(rootView, id);
      if (pillsArea == null) {
        break missingId;
      }

      id = R.id.pills_scroll_view;
      HorizontalScrollView pillsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pillsScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This layout uses the id recycler_view, while the escalation details layout uses
      // recyclerView; each binding reads only its own layout's ids.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      ViewStub rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }

      id = R.id.vwr_pill;
      UnreadBadgePill vwrPill = ViewBindings.findChildViewById(rootView, id);
      if (vwrPill == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast then also requires the root to be a
      // RelativeLayout.
      return new FragmentInboxContactsBinding((RelativeLayout) rootView, callsPill, careTeamsPill,
          emptyAlertsViewStub, emptyCallsViewStub, emptyPatientsViewStub, emptyRosterViewStub,
          listRefresh, messagesPill, nurseCallAlertsPill, patientCallsPill, patientMessagesPill,
          patientNetworkBadgeArea, patientNetworkUnreadBadge, pillsArea, pillsScrollView, progress,
          recyclerView, rlNoNetworkError, vwrPill);
    }
    // Only the first missing view in lookup order is named: a layout lacking both calls_pill and
    // vwr_pill reports calls_pill, because calls_pill is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

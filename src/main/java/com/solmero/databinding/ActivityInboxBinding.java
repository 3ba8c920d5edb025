/*
 * Holds typed references to every required view of the inbox screen layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and passes it to bind, which looks up each view
 * by id in a fixed order and throws naming the first id it cannot find. Two regions,
 * activity_template and on_duty_area, are exposed as their own binding objects rather than raw
 * views. All fields are final and set once in the constructor, so the binding holds the views
 * found at bind time.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgeView;

public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the activity_template subtree, made by passing the found view to
   * InboxStatesTemplateBinding.bind.
   */
  @NonNull
  public final InboxStatesTemplateBinding activityTemplate;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView cancelDnd;

  /**
   * Same object as rootView: bind casts the root instead of looking it up, so no lookup can fail
   * for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final CardView dndArea;

  @NonNull
  public final TextView dndHeader;

  @NonNull
  public final Spinner inboxOrgsSpinner;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageButton networkSwitcher;

  @NonNull
  public final UnreadBadgeView networkSwitcherUnreadBadge;

  /**
   * Nested binding for the on_duty_area subtree, built the same way as activityTemplate.
   */
  @NonNull
  public final ViewOptedIntoRolesBinding onDutyArea;

  @NonNull
  public final UnreadBadgeView orgsSpinnerUnreadBadge;

  @NonNull
  public final SpeedDialOverlayLayout overlay;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout patientNetworkAwayBanner;

  /**
   * A ViewStub: inflating it swaps the stub out of the tree, but this field keeps pointing at the
   * stub itself, not at the view it inflated into.
   */
  @NonNull
  public final ViewStub sdkInitStepsHolderStub;

  @NonNull
  public final SpeedDialView speedDial;

  /**
   * Also a ViewStub, so the same rule as sdkInitStepsHolderStub applies.
   */
  @NonNull
  public final ViewStub switchingNetworksCard;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null.
   */
  private ActivityInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InboxStatesTemplateBinding activityTemplate, @NonNull AppBarLayout appbar,
      @NonNull ImageView cancelDnd, @NonNull CoordinatorLayout container, @NonNull CardView dndArea,
      @NonNull TextView dndHeader, @NonNull Spinner inboxOrgsSpinner,
      @NonNull FragmentContainerView navHostFragment, @NonNull TextView networkName,
      @NonNull ImageButton networkSwitcher,
      @NonNull UnreadBadgeView networkSwitcherUnreadBadge,
      @NonNull ViewOptedIntoRolesBinding onDutyArea,
      @NonNull UnreadBadgeView orgsSpinnerUnreadBadge, @NonNull SpeedDialOverlayLayout overlay,
      @NonNull ViewPager2 pager, @NonNull LinearLayout patientNetworkAwayBanner,
      @NonNull ViewStub sdkInitStepsHolderStub, @NonNull SpeedDialView speedDial,
      @NonNull ViewStub switchingNetworksCard, @NonNull TabLayout tabs,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout toolbarContent) {
    this.rootView = rootView;
    this.activityTemplate = activityTemplate;
    this.appbar = appbar;
    this.cancelDnd = cancelDnd;
    this.container = container;
    this.dndArea = dndArea;
    this.dndHeader = dndHeader;
    this.inboxOrgsSpinner = inboxOrgsSpinner;
    this.navHostFragment = navHostFragment;
    this.networkName = networkName;
    this.networkSwitcher = networkSwitcher;
    this.networkSwitcherUnreadBadge = networkSwitcherUnreadBadge;
    this.onDutyArea = onDutyArea;
    this.orgsSpinnerUnreadBadge = orgsSpinnerUnreadBadge;
    this.overlay = overlay;
    this.pager = pager;
    this.patientNetworkAwayBanner = patientNetworkAwayBanner;
    this.sdkInitStepsHolderStub = sdkInitStepsHolderStub;
    this.speedDial = speedDial;
    this.switchingNetworksCard = switchingNetworksCard;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching; attaching
    // happens manually below.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed; each step assigns it before searching.
    int id;
    // Any failed lookup breaks out of this block to the throw at the end; only a full set of found
    // views reaches the return. Lookups run in source order, so if both appbar and toolbar are
    // missing, only appbar is reported.
    missingId: {
      id = R.id.activity_template;
      // Searches the tree under rootView for this id and returns null when it is absent.
      View activityTemplate = ViewBindings.findChildViewById(rootView, id);
      if (activityTemplate == null) {
        break missingId;
      }
      // Runs before any later lookup, so the nested binding's own checks on the template subtree
      // happen at this point in the order.
      InboxStatesTemplateBinding binding_activityTemplate = InboxStatesTemplateBinding.bind(activityTemplate);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancel_dnd;
      ImageView cancelDnd = ViewBindings.findChildViewById(rootView, id);
      if (cancelDnd == null) {
        break missingId;
      }

      // A cast, not a lookup: throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.dnd_area;
      CardView dndArea = ViewBindings.findChildViewById(rootView, id);
      if (dndArea == null) {
        break missingId;
      }

      id = R.id.dnd_header;
      TextView dndHeader = ViewBindings.findChildViewById(rootView, id);
      if (dndHeader == null) {
        break missingId;
      }

      id = R.id.inbox_orgs_spinner;
      Spinner inboxOrgsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inboxOrgsSpinner == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.network_switcher;
      ImageButton networkSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (networkSwitcher == null) {
        break missingId;
      }

      id = R.id.network_switcher_unread_badge;
      UnreadBadgeView networkSwitcherUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (networkSwitcherUnreadBadge == null) {
        break missingId;
      }

      id = R.id.on_duty_area;
      // Kept as a plain View because only the nested binding below needs the concrete type.
      View onDutyArea = ViewBindings.findChildViewById(rootView, id);
      if (onDutyArea == null) {
        break missingId;
      }
      // The on-duty subtree is checked by ViewOptedIntoRolesBinding.bind at this point, between
      // the network_switcher_unread_badge and orgs_spinner_unread_badge lookups.
      ViewOptedIntoRolesBinding binding_onDutyArea = ViewOptedIntoRolesBinding.bind(onDutyArea);

      id = R.id.orgs_spinner_unread_badge;
      UnreadBadgeView orgsSpinnerUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (orgsSpinnerUnreadBadge == null) {
        break missingId;
      }

      id = R.id.overlay;
      SpeedDialOverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.patient_network_away_banner;
      LinearLayout patientNetworkAwayBanner = ViewBindings.findChildViewById(rootView, id);
      if (patientNetworkAwayBanner == null) {
        break missingId;
      }

      id = R.id.sdk_init_steps_holder_stub;
      // Both stubs are required like any other view: if either is not found, bind throws naming
      // it.
      ViewStub sdkInitStepsHolderStub = ViewBindings.findChildViewById(rootView, id);
      if (sdkInitStepsHolderStub == null) {
        break missingId;
      }

      id = R.id.speedDial;
      SpeedDialView speedDial = ViewBindings.findChildViewById(rootView, id);
      if (speedDial == null) {
        break missingId;
      }

      id = R.id.switching_networks_card;
      ViewStub switchingNetworksCard = ViewBindings.findChildViewById(rootView, id);
      if (switchingNetworksCard == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as container, so those two fields share one object.
      return new ActivityInboxBinding((CoordinatorLayout) rootView, binding_activityTemplate,
          appbar, cancelDnd, container, dndArea, dndHeader, inboxOrgsSpinner, navHostFragment,
          networkName, networkSwitcher, networkSwitcherUnreadBadge, binding_onDutyArea,
          orgsSpinnerUnreadBadge, overlay, pager, patientNetworkAwayBanner, sdkInitStepsHolderStub,
          speedDial, switchingNetworksCard, tabs, toolbar, toolbarContent);
    }
    // Turns the numeric id left by the failing step into its resource name, of the form
    // package:id/pager when pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, with the resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

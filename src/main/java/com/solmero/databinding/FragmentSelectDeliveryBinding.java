/*
 * Wraps the view tree inflated from R.layout.fragment_select_delivery in one object whose final
 * fields point straight at its fourteen required child views, so callers avoid repeated lookups by
 * ID. Callers get an instance through either inflate overload, which inflates the layout and hands
 * the root to bind, or call bind on a root they already hold. bind resolves the children in a
 * fixed order and builds the object only when every one is found. If a child is missing, it throws
 * an exception naming the first missing ID. The layout root must be a ConstraintLayout.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solmero.R;

public final class FragmentSelectDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout hipaaCompliantOneWay;

  @NonNull
  public final ConstraintLayout hipaaCompliantTwoWay;

  @NonNull
  public final ImageView lockIcon1;

  @NonNull
  public final ImageView lockIcon2;

  @NonNull
  public final ConstraintLayout nonHipaaCompliantOneWay;

  @NonNull
  public final TextView oneWay1;

  @NonNull
  public final TextView oneWay2;

  @NonNull
  public final TextView secureBrowserLink1;

  @NonNull
  public final TextView secureBrowserLink2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView twoWay;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final TextView unsecureSmsText;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null;
   * each field is set once here and never reassigned.
   */
  private FragmentSelectDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout hipaaCompliantOneWay,
      @NonNull ConstraintLayout hipaaCompliantTwoWay, @NonNull ImageView lockIcon1,
      @NonNull ImageView lockIcon2, @NonNull ConstraintLayout nonHipaaCompliantOneWay,
      @NonNull TextView oneWay1, @NonNull TextView oneWay2, @NonNull TextView secureBrowserLink1,
      @NonNull TextView secureBrowserLink2, @NonNull Toolbar toolbar, @NonNull TextView twoWay,
      @NonNull ImageView unlockIcon, @NonNull TextView unsecureSmsText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.hipaaCompliantOneWay = hipaaCompliantOneWay;
    this.hipaaCompliantTwoWay = hipaaCompliantTwoWay;
    this.lockIcon1 = lockIcon1;
    this.lockIcon2 = lockIcon2;
    this.nonHipaaCompliantOneWay = nonHipaaCompliantOneWay;
    this.oneWay1 = oneWay1;
    this.oneWay2 = oneWay2;
    this.secureBrowserLink1 = secureBrowserLink1;
    this.secureBrowserLink2 = secureBrowserLink2;
    this.toolbar = toolbar;
    this.twoWay = twoWay;
    this.unlockIcon = unlockIcon;
    this.unsecureSmsText = unsecureSmsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater take layout params from parent
    // without adding the view. When attaching, inflate returns the parent rather than the layout
    // root, so attaching is done separately below to keep the root for bind.
    View root = inflater.inflate(R.layout.fragment_select_delivery, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id holding the first view that was not found, in the order written here.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. A found view of another type throws ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.hipaa_compliant_one_way;
      ConstraintLayout hipaaCompliantOneWay = ViewBindings.findChildViewById(rootView, id);
      if (hipaaCompliantOneWay == null) {
        break missingId;
      }

      id = R.id.hipaa_compliant_two_way;
      ConstraintLayout hipaaCompliantTwoWay = ViewBindings.findChildViewById(rootView, id);
      if (hipaaCompliantTwoWay == null) {
        break missingId;
      }

      id = R.id.lock_icon_1;
      ImageView lockIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon1 == null) {
        break missingId;
      }

      id = R.id.lock_icon_2;
      ImageView lockIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon2 == null) {
        break missingId;
      }

      id = R.id.non_hipaa_compliant_one_way;
      ConstraintLayout nonHipaaCompliantOneWay = ViewBindings.findChildViewById(rootView, id);
      if (nonHipaaCompliantOneWay == null) {
        break missingId;
      }

      id = R.id.one_way_1;
      TextView oneWay1 = ViewBindings.findChildViewById(rootView, id);
      if (oneWay1 == null) {
        break missingId;
      }

      id = R.id.one_way_2;
      TextView oneWay2 = ViewBindings.findChildViewById(rootView, id);
      if (oneWay2 == null) {
        break missingId;
      }

      id = R.id.secure_browser_link_1;
      TextView secureBrowserLink1 = ViewBindings.findChildViewById(rootView, id);
      if (secureBrowserLink1 == null) {
        break missingId;
      }

      id = R.id.secure_browser_link_2;
      TextView secureBrowserLink2 = ViewBindings.findChildViewById(rootView, id);
      if (secureBrowserLink2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two_way;
      TextView twoWay = ViewBindings.findChildViewById(rootView, id);
      if (twoWay == null) {
        break missingId;
      }

      id = R.id.unlock_icon;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unsecure_sms_text;
      TextView unsecureSmsText = ViewBindings.findChildViewById(rootView, id);
      if (unsecureSmsText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // bind was given a root that is not a ConstraintLayout.
      return new FragmentSelectDeliveryBinding((ConstraintLayout) rootView, appBarLayout,
          hipaaCompliantOneWay, hipaaCompliantTwoWay, lockIcon1, lockIcon2,
          nonHipaaCompliantOneWay, oneWay1, oneWay2, secureBrowserLink1, secureBrowserLink2, toolbar,
          twoWay, unlockIcon, unsecureSmsText);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. A missing
    // unsecure_sms_text view, for example, gives a message ending in id/unsecure_sms_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the SMS verify layout, whose root must be a RelativeLayout, to three required children
 * found by id. inflate builds the tree and hands it to bind, which checks the children in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentSmsVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so a view with this id that is not an AppCompatButton fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton s8RegflowBtnStart;

  @NonNull
  public final ImageView s8RegflowCheckmark;

  /**
   * A RelativeLayout nested under the RelativeLayout root; both have the same type, but only this
   * one is looked up by id.
   */
  @NonNull
  public final RelativeLayout s8RegflowSuccessLayout;

  private FragmentSmsVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton s8RegflowBtnStart, @NonNull ImageView s8RegflowCheckmark,
      @NonNull RelativeLayout s8RegflowSuccessLayout) {
    this.rootView = rootView;
    this.s8RegflowBtnStart = s8RegflowBtnStart;
    this.s8RegflowCheckmark = s8RegflowCheckmark;
    this.s8RegflowSuccessLayout = s8RegflowSuccessLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is bound; the view is added to parent only
    // when attachToParent is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sms_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s8_regflow_btn_start;
      AppCompatButton s8RegflowBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (s8RegflowBtnStart == null) {
        break missingId;
      }

      id = R.id.s8_regflow_checkmark;
      ImageView s8RegflowCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (s8RegflowCheckmark == null) {
        break missingId;
      }

      // Checked last, so when it and s8_regflow_checkmark are both absent the error names
      // s8_regflow_checkmark.
      id = R.id.s8_regflow_success_layout;
      RelativeLayout s8RegflowSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (s8RegflowSuccessLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after the child lookups, so a root of another type
      // throws ClassCastException here.
      return new FragmentSmsVerifyBinding((RelativeLayout) rootView, s8RegflowBtnStart,
          s8RegflowCheckmark, s8RegflowSuccessLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_filter_tags layout: a LinearLayout root and eight required descendants,
 * including a ViewStub and a ComposeView. The inflate overloads produce a detached tree, attach it
 * only when asked, and then call bind. bind looks up each child in a fixed order and reaches the
 * private constructor only when every lookup returns a view. The first absent child causes a
 * NullPointerException carrying that child's resource name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class ActivityFilterTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  @NonNull
  public final ImageView filterColorsImageView;

  /**
   * This holds the ViewStub itself. ViewStub.inflate removes the stub from its parent and puts the
   * inflated view in its place, so this reference keeps pointing at the stub, not at the inflated
   * content.
   */
  @NonNull
  public final ViewStub rlNoNetworkError;

  @NonNull
  public final EditText searchEditText;

  /**
   * This is a ComposeView that hosts Compose content inside this view tree. The binding only
   * locates it and sets no content.
   */
  @NonNull
  public final ComposeView tagList;

  /**
   * This toolbar is a MaterialToolbar. A lookup for the same id under a different view class would
   * throw ClassCastException in bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private and only bind calls it. It receives nine non-null views, and the
   * root is cast to LinearLayout before it is passed.
   */
  private ActivityFilterTagsBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView clearButton, @NonNull RecyclerView colorsRecyclerView,
      @NonNull ImageView filterColorsImageView, @NonNull ViewStub rlNoNetworkError,
      @NonNull EditText searchEditText, @NonNull ComposeView tagList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.colorsRecyclerView = colorsRecyclerView;
    this.filterColorsImageView = filterColorsImageView;
    this.rlNoNetworkError = rlNoNetworkError;
    this.searchEditText = searchEditText;
    this.tagList = tagList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only provides layout params. Passing true for
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_filter_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterTagsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks to the throw with id left at that view. For example, if
    // searchEditText is missing, id is R.id.searchEditText, and tag_list and toolbar are never
    // searched.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.colorsRecyclerView;
      RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterColorsImageView;
      ImageView filterColorsImageView = ViewBindings.findChildViewById(rootView, id);
      if (filterColorsImageView == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      // The stub is found only while it is still in the tree, because ViewStub.inflate removes it
      // from its parent.
      ViewStub rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tag_list;
      ComposeView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityFilterTagsBinding((LinearLayout) rootView, applyButton, clearButton,
          colorsRecyclerView, filterColorsImageView, rlNoNetworkError, searchEditText, tagList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

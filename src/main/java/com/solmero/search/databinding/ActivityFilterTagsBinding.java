/*
 * Binds the filter-tags screen layout to typed fields for its toolbar, search box, Compose areas,
 * footer, apply and clear buttons and network-error stub. inflate creates the layout and passes
 * the root to bind. bind finds each required child in a fixed order and constructs the binding
 * only if every one is present; otherwise it reports the first missing id.
 */
package com.solmero.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.search.R;


public final class ActivityFilterTagsBinding implements ViewBinding 
{
  public final Button applyButton;

  public final ImageView clearButton;

  /**
   * Host for Compose content. This binding only locates it and does not set what it renders.
   */
  public final ComposeView colorsChipRow;

  public final ImageView filterColorsImageView;

  public final FrameLayout footer;

  /**
   * Holds the stub itself, not the layout it inflates. After inflation the stub is no longer in
   * the view tree, so this field then points at a detached view.
   */
  public final ViewStub rlNoNetworkError;

  public final LinearLayout rootView;

  public final EditText searchEditText;

  /**
   * Second Compose host, found under the resource id tag_list.
   */
  public final ComposeView tagList;

  public final MaterialToolbar toolbar;

  public ActivityFilterTagsBinding(LinearLayout rootView, Button applyButton, ImageView clearButton, ComposeView colorsChipRow, ImageView filterColorsImageView, FrameLayout footer, ViewStub rlNoNetworkError, EditText searchEditText, ComposeView tagList, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.colorsChipRow = colorsChipRow;
    this.filterColorsImageView = filterColorsImageView;
    this.footer = footer;
    this.rlNoNetworkError = rlNoNetworkError;
    this.searchEditText = searchEditText;
    this.tagList = tagList;
    this.toolbar = toolbar;
  }

  /**
   * Lookups follow the constructor's argument order, and each one runs only if the previous lookup
   * succeeded.
   */
  public static ActivityFilterTagsBinding bind(View view) {
    // id tracks the current lookup. If searchEditText is absent, id equals R.id.searchEditText
    // when the report runs.
    int id = R.id.applyButton;
    Button button = (Button)ViewBindings.findChildViewById(view, id);
    if (button != null) {
      id = R.id.clearButton;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView1 != null) {
        id = R.id.colorsChipRow;
        ComposeView composeView1 = (ComposeView)ViewBindings.findChildViewById(view, id);
        if (composeView1 != null) {
          id = R.id.filterColorsImageView;
          ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
          if (imageView2 != null) {
            id = R.id.footer;
            FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
              id = R.id.rlNoNetworkError;
              // A ViewStub can be found only before it is inflated, so bind must run on a freshly
              // inflated layout.
              ViewStub viewStub = (ViewStub)ViewBindings.findChildViewById(view, id);
              if (viewStub != null) {
                id = R.id.searchEditText;
                EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                  // The resource id is tag_list, while the field and constructor argument are
                  // named tagList.
                  id = R.id.tag_list;
                  ComposeView composeView2 = (ComposeView)ViewBindings.findChildViewById(view, id);
                  if (composeView2 != null) {
                    id = R.id.toolbar;
                    MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, id);
                    // The root is cast to LinearLayout, so the layout's top element must be a
                    // LinearLayout or this throws ClassCastException.
                    if (materialToolbar != null)
                      return new ActivityFilterTagsBinding((LinearLayout)view, button, imageView1, composeView1, imageView2, frameLayout, viewStub, editText, composeView2, materialToolbar); 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // Reached on the first failed lookup. getResourceName turns the numeric id into a readable
    // name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static ActivityFilterTagsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFilterTagsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the parent's layout params still apply, and attaching is
    // handled just below.
    View view = inflater.inflate(R.layout.activity_filter_tags, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root view.
    return this.rootView;
  }
}

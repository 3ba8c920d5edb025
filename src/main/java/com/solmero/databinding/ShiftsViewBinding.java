/*
 * Binds the shifts_view layout directly into a caller-supplied container instead of a root of its
 * own. inflate adds the layout's views to parent and then binds against parent itself, so getRoot
 * returns that container and the three child views are looked up beneath it. There is no
 * one-argument inflate, since inflation needs a parent to receive the views.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ShiftsViewBinding implements ViewBinding {
  /**
   * Kept as plain View with no cast, because it is whatever container inflate or bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noneScheduledText;

  @NonNull
  public final RecyclerView shifts;

  @NonNull
  public final TextView shiftsHeader;

  private ShiftsViewBinding(@NonNull View rootView, @NonNull TextView noneScheduledText,
      @NonNull RecyclerView shifts, @NonNull TextView shiftsHeader) {
    this.rootView = rootView;
    this.noneScheduledText = noneScheduledText;
    this.shifts = shifts;
    this.shiftsHeader = shiftsHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The return value is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.shifts_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ShiftsViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.none_scheduled_text;
      TextView noneScheduledText = ViewBindings.findChildViewById(rootView, id);
      if (noneScheduledText == null) {
        break missingId;
      }

      id = R.id.shifts;
      RecyclerView shifts = ViewBindings.findChildViewById(rootView, id);
      if (shifts == null) {
        break missingId;
      }

      id = R.id.shifts_header;
      TextView shiftsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shiftsHeader == null) {
        break missingId;
      }

      return new ShiftsViewBinding(rootView, noneScheduledText, shifts, shiftsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

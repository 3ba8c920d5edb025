package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.utils.ui.R;
import com.solmero.utils.ui.views.UnreadBadgeView;

public final class ViewUnreadBadgePillBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UnreadBadgeView unreadPillBadge;

  @NonNull
  public final TextView unreadPillText;

  private ViewUnreadBadgePillBinding(@NonNull View rootView,
      @NonNull UnreadBadgeView unreadPillBadge, @NonNull TextView unreadPillText) {
    this.rootView = rootView;
    this.unreadPillBadge = unreadPillBadge;
    this.unreadPillText = unreadPillText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnreadBadgePillBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent fails here before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it, so they are bound through parent, which
    // becomes getRoot(). Calling this twice on one parent adds the views again.
    inflater.inflate(R.layout.view_unread_badge_pill, parent);
    return ViewUnreadBadgePillBinding.bind(parent);
  }

  @NonNull
  public static ViewUnreadBadgePillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On failure, id is the first ID not found, checked badge then text.
    missingId: {
      id = R.id.unread_pill_badge;
      UnreadBadgeView unreadPillBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadPillBadge == null) {
        break missingId;
      }

      id = R.id.unread_pill_text;
      TextView unreadPillText = ViewBindings.findChildViewById(rootView, id);
      if (unreadPillText == null) {
        break missingId;
      }

      return new ViewUnreadBadgePillBinding(rootView, unreadPillBadge, unreadPillText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

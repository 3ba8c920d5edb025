/*
 * Binds a waiting-room card, rooted in a ConstraintLayout, to its date, timestamp and title text
 * views and to its two buttons, one labelled for starting a video call and one for marking a call
 * ended. Every inflate path goes through bind. bind looks for five required children in the order
 * date, mark_call_as_ended, start_video_call, timestamp, title and throws on the first one that is
 * missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class VirtualWaitingRoomCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button markCallAsEnded;

  @NonNull
  public final Button startVideoCall;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  private VirtualWaitingRoomCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull Button markCallAsEnded, @NonNull Button startVideoCall,
      @NonNull TextView timestamp, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.markCallAsEnded = markCallAsEnded;
    this.startVideoCall = startVideoCall;
    this.timestamp = timestamp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualWaitingRoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualWaitingRoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params for the card;
    // addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.virtual_waiting_room_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualWaitingRoomCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only title is absent, the four earlier lookups pass and the break happens with id equal
    // to R.id.title. That id is what the message then names.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.mark_call_as_ended;
      Button markCallAsEnded = ViewBindings.findChildViewById(rootView, id);
      if (markCallAsEnded == null) {
        break missingId;
      }

      id = R.id.start_video_call;
      Button startVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (startVideoCall == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the card's root is not a ConstraintLayout, even
      // when all five children were found.
      return new VirtualWaitingRoomCardBinding((ConstraintLayout) rootView, date, markCallAsEnded,
          startVideoCall, timestamp, title);
    }
    // The message carries the full resource name rather than the numeric id, so logs show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

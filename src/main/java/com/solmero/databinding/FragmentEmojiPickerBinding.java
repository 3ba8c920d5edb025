/*
 * Wraps the fragment_emoji_picker layout, whose root is itself the EmojiPickerView, so the root
 * and the emojiPicker field refer to the same view. bind does no child lookups; it only checks and
 * casts the root.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class FragmentEmojiPickerBinding implements ViewBinding {
  @NonNull
  private final EmojiPickerView rootView;

  @NonNull
  public final EmojiPickerView emojiPicker;

  private FragmentEmojiPickerBinding(@NonNull EmojiPickerView rootView,
      @NonNull EmojiPickerView emojiPicker) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
  }

  @Override
  @NonNull
  public EmojiPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root handed to bind is the picker itself, not parent.
    View root = inflater.inflate(R.layout.fragment_emoji_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiPickerBinding bind(@NonNull View rootView) {
    // A null root is rejected up front, since there are no ID lookups that could fail with a named
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The picker is the root rather than a child, so the same object is cast once for this field
    // and again for rootView.
    EmojiPickerView emojiPicker = (EmojiPickerView) rootView;

    return new FragmentEmojiPickerBinding((EmojiPickerView) rootView, emojiPicker);
  }
}

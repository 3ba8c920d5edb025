package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solmero.R;

/**
 * Holds the views of R.layout.sdk_init_steps. The constructor is private and only bind calls it, so every
 * field is non-null once an instance exists.
 */
public final class SdkInitStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressSdkInitStepCount;

  @NonNull
  public final TextView sdkInitStepsDetailText;

  private SdkInitStepsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView progressSdkInitStepCount, @NonNull TextView sdkInitStepsDetailText) {
    this.rootView = rootView;
    this.progressSdkInitStepCount = progressSdkInitStepCount;
    this.sdkInitStepsDetailText = sdkInitStepsDetailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkInitStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkInitStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_init_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkInitStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progress_sdk_init_step_count;
      TextView progressSdkInitStepCount = ViewBindings.findChildViewById(rootView, id);
      if (progressSdkInitStepCount == null) {
        break missingId;
      }

      id = R.id.sdk_init_steps_detail_text;
      TextView sdkInitStepsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (sdkInitStepsDetailText == null) {
        break missingId;
      }

      return new SdkInitStepsBinding((ConstraintLayout) rootView, progressSdkInitStepCount, sdkInitStepsDetailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

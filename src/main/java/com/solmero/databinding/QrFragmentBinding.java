/*
 * Holds typed references to the views of the qr_fragment layout, so callers can reach its
 * overlays, buttons, texts, progress bar and surface view without repeated lookups. Both inflate
 * overloads end in bind, which is the only path to the private constructor. An instance therefore
 * exists only when all ten child views were found under the root. The one-argument inflate passes
 * no parent. The three-argument one inflates against the parent for layout parameters and adds the
 * view to it afterwards only if asked. bind checks the ids one at a time and turns the first miss
 * into a NullPointerException that names the resource.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class QrFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingOverlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton qrCloseButton;

  @NonNull
  public final ImageView qrCodeBlack;

  @NonNull
  public final TextView qrCodeExpiredText;

  @NonNull
  public final ImageButton qrRefreshButton;

  @NonNull
  public final ConstraintLayout qrRestartOverlay;

  @NonNull
  public final SurfaceView qrSurfaceView;

  @NonNull
  public final TextView scanQrCode;

  @NonNull
  public final ImageView tigerConnectLogo;

  private QrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingOverlay, @NonNull ProgressBar progress,
      @NonNull ImageButton qrCloseButton, @NonNull ImageView qrCodeBlack,
      @NonNull TextView qrCodeExpiredText, @NonNull ImageButton qrRefreshButton,
      @NonNull ConstraintLayout qrRestartOverlay, @NonNull SurfaceView qrSurfaceView,
      @NonNull TextView scanQrCode, @NonNull ImageView tigerConnectLogo) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.progress = progress;
    this.qrCloseButton = qrCloseButton;
    this.qrCodeBlack = qrCodeBlack;
    this.qrCodeExpiredText = qrCodeExpiredText;
    this.qrRefreshButton = qrRefreshButton;
    this.qrRestartOverlay = qrRestartOverlay;
    this.qrSurfaceView = qrSurfaceView;
    this.scanQrCode = scanQrCode;
    this.tigerConnectLogo = tigerConnectLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // the parent without adding the view; the add happens below. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.qr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static QrFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that was not
    // found. When several are absent, the earliest in this order is reported: with both progress
    // and qr_surface_view missing, the message names progress.
    missingId: {
      id = R.id.loading_overlay;
      ConstraintLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qr_close_button;
      ImageButton qrCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCloseButton == null) {
        break missingId;
      }

      id = R.id.qr_code_black;
      ImageView qrCodeBlack = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBlack == null) {
        break missingId;
      }

      id = R.id.qr_code_expired_text;
      TextView qrCodeExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredText == null) {
        break missingId;
      }

      id = R.id.qr_refresh_button;
      ImageButton qrRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (qrRefreshButton == null) {
        break missingId;
      }

      id = R.id.qr_restart_overlay;
      ConstraintLayout qrRestartOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrRestartOverlay == null) {
        break missingId;
      }

      id = R.id.qr_surface_view;
      SurfaceView qrSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (qrSurfaceView == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      TextView scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.tiger_connect_logo;
      ImageView tigerConnectLogo = ViewBindings.findChildViewById(rootView, id);
      if (tigerConnectLogo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast happens last, so a root that is
      // not a ConstraintLayout throws ClassCastException only after every child was found.
      return new QrFragmentBinding((ConstraintLayout) rootView, loadingOverlay, progress,
          qrCloseButton, qrCodeBlack, qrCodeExpiredText, qrRefreshButton, qrRestartOverlay,
          qrSurfaceView, scanQrCode, tigerConnectLogo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Base receiver that injects NotificationBroadcastReceiver's fields from the application-level
 * component on the first onReceive, using the context passed with the broadcast.
 */
package com.solmero.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link NotificationBroadcastReceiver} that injects it on the first received broadcast.
 */
@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_NotificationBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Checked again under the lock, so concurrent first broadcasts inject only once.
        if (!injected) {
          ((NotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationBroadcastReceiver((NotificationBroadcastReceiver) UnsafeCasts.unsafeCast(this));
          // Set only after injection returns, so if it throws, the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive before touching their injected fields, since injection
    // happens here.
    inject(context);
  }
}

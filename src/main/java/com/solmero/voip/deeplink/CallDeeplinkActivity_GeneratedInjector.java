package com.solmero.voip.deeplink;

/**
 * Hilt_CallDeeplinkActivity.inject() casts its component to this interface to inject the activity.
 */
public interface CallDeeplinkActivity_GeneratedInjector {
  void injectCallDeeplinkActivity(CallDeeplinkActivity callDeeplinkActivity);
}

/*
 * Tells the GCM library's broadcast receiver to start SolmeRoGCMIntentService, named by its full
 * class name, to handle incoming pushes.
 */
package com.sylelio.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class SolmeRoGCMBroadcastReceiver extends GCMBroadcastReceiver {

	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return "com.sylelio.gcm.SolmeRoGCMIntentService";
	}

}

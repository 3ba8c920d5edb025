package com.solmero.profile;

import android.net.Uri;

/**
 * Receives notifications of avatar image updates.
 */
public interface AvatarUpdateReceiver {
	/**
	 * Receives the URI of the avatar image after it has been updated.
	 */
	void notifyAvatarUpdate(Uri imageUri);
}

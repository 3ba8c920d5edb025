/*
 * Declares one callback, snapToolbar, for implementers to provide to callers holding this
 * interface.
 */
package com.solmero.profile.activities;

public interface ProfileActivityCallback {
	void snapToolbar();
}

/*
 * Lets a caller read and set a connection's audio type and register one callback that is told of
 * routing changes.
 */
package cz.dorvezo.libsoftphone.telecom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.telecom.data.ConnectionAudioInfo;

public interface ConnectionAudioRouting {
	@NonNull
	ConnectionAudioInfo.ConnectionAudioType getAudioType();
	void setAudioType(@NonNull ConnectionAudioInfo.ConnectionAudioType audioType);

	/**
	 * Takes null, as the annotation allows.
	 */
	void setAudioRoutingCallback(@Nullable Callback audioRoutingCallback);

	/**
	 * Has a single method, so a lambda can serve as the callback.
	 */
	@FunctionalInterface
	interface Callback {
		void onConnectionAudioRoutingChanged(@NonNull final ConnectionAudioInfo newAudioState);
	}
}

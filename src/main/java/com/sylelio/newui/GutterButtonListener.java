/*
 * Callbacks a gutter bar fires for its compose, camera, microphone, gallery and video buttons.
 */
package com.sylelio.newui;

public interface GutterButtonListener {
	void onComposeButtonClick();
	void onCameraButtonClick();
	void onMicrophoneButtonClick();

	void onGalleryButtonClick();
	void onVideoButtonClick();
}

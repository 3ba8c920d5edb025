/*
 * Bar of action buttons inflated from a layout. setMode chooses which buttons are active and how
 * the bar looks, and clicks are forwarded to a GutterButtonListener. Buttons do not respond until
 * setMode is called, because it both looks up the button views and attaches this class as their
 * click listener. In compose mode the compose and microphone buttons take turns holding a fixed
 * 0.45 alpha as the user taps them.
 */
package com.sylelio.newui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;

public class GutterView extends RelativeLayout implements View.OnClickListener {

	// View Modes
	public static final int MODE_FULL = 0;
	public static final int MODE_WARNING = 1;
	public static final int MODE_EXTENDED = 2;
	public static final int MODE_COMPOSE = 3;
	
	private Context context = null;
	private GutterButtonListener gutterListener = null;
	private int mode = MODE_FULL;
	
	private Button composeButton = null;
	private Button cameraButton = null;
	private Button micButton = null;

	private float alphaDown = 0.45f;
	private AlphaAnimation alphaUpAnimation = null;
	private AlphaAnimation alphaDownAnimation = null;

	public GutterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(getContext(), R.layout.gutter_view, this);
		this.context = context;

		// Start and end alpha are both alphaDown, so with fill-after the animated button stays at
		// 0.45 opacity; onClick reuses this single instance.
		alphaUpAnimation = new AlphaAnimation(alphaDown, alphaDown);
		alphaUpAnimation.setFillAfter(true);
	}
	
	public void setGutterButtonsListener(GutterButtonListener gutterListener) {
		this.gutterListener = gutterListener;
	}
		
	public void setMode(int mode){
		this.mode = mode;
		
		// Views are looked up on each call; the button fields stay null until the first setMode,
		// and onClick uses them in compose mode.
		composeButton = (Button) findViewById(R.id.gutter_compose_graphic);
		cameraButton = (Button) findViewById(R.id.gutter_camera_graphic);
		micButton = (Button) findViewById(R.id.gutter_microphone_graphic);
		RelativeLayout warningView = (RelativeLayout) findViewById(R.id.gutter_no_connectivity);
		TextView cameraRollButton = (TextView) findViewById(R.id.gutter_camera_roll_graphic);
		TextView videoRecordButton = (TextView) findViewById(R.id.gutter_video_graphic);
		// Reset first so the warning panel is visible only in MODE_WARNING.
		warningView.setVisibility(View.GONE);
		
		// Alpha changes are gated on API 11, where View.setAlpha was added; older devices keep
		// full opacity.
		if ((Build.VERSION.SDK_INT >= 11) && (mode == MODE_COMPOSE)) {
			AlphaAnimation alphaUp = new AlphaAnimation(alphaDown, alphaDown);
			alphaUp.setFillAfter(true);
			composeButton.startAnimation(alphaUp);
		}
		
		if ((Build.VERSION.SDK_INT >= 11) && (mode == MODE_FULL)) {
			GutterView.this.setAlpha(0.9f);
		}
		
		// Extended and compose modes wire all five buttons; full mode below wires three and hides
		// the camera roll button.
		if ((mode == MODE_EXTENDED) || (mode == MODE_COMPOSE)) {
			composeButton.setOnClickListener(this);
			micButton.setOnClickListener(this);
			
			cameraButton.setOnClickListener(this);
			videoRecordButton.setOnClickListener(this);
			cameraRollButton.setOnClickListener(this);
		} 
		
		if (mode == MODE_FULL) {
			composeButton.setOnClickListener(this);
			micButton.setOnClickListener(this);
			cameraButton.setOnClickListener(this);
			
			cameraRollButton.setVisibility(View.GONE);
		} 
		if (mode == MODE_WARNING) {
			warningView.setVisibility(View.VISIBLE);
			// Warning mode detaches only the three main buttons; listeners a previous mode put on
			// the video and camera roll views are left in place.
			composeButton.setOnClickListener(null);
			micButton.setOnClickListener(null);
			cameraButton.setOnClickListener(null);

			if (Build.VERSION.SDK_INT >= 11) {
				GutterView.this.setAlpha(1.0f);
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		if (gutterListener != null) {
			if (v.getId() == R.id.gutter_compose_graphic) {
				gutterListener.onComposeButtonClick();
				// In compose mode the tapped button takes the 0.45 alpha, and the other button is
				// restored by clearing its animation.
				if ((Build.VERSION.SDK_INT >= 11) && (mode == MODE_COMPOSE)){
					composeButton.startAnimation(alphaUpAnimation);
					micButton.clearAnimation();
				}
			} 
			if (v.getId() == R.id.gutter_microphone_graphic) {
				gutterListener.onMicrophoneButtonClick();
				if ((Build.VERSION.SDK_INT >= 11) && (mode == MODE_COMPOSE)){
					micButton.startAnimation(alphaUpAnimation);
					composeButton.clearAnimation();
				}
			} 
			if (v.getId() == R.id.gutter_camera_graphic) {
				gutterListener.onCameraButtonClick();
			} 
			if (v.getId() == R.id.gutter_camera_roll_graphic) {
				gutterListener.onGalleryButtonClick();
			}
			if (v.getId() == R.id.gutter_video_graphic) {
				gutterListener.onVideoButtonClick();
			} 			
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);		
	}
}

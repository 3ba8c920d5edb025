/*
 * Runs the last registration screen, where the user enters a first and last name and may set a
 * profile picture before leaving the flow. Tapping the avatar opens a chooser. The camera or
 * gallery writes into one temporary file in the app's files directory. onActivityResult then
 * passes that file to startCropIntent, which rotates and downsizes it and opens a 1:1 crop screen.
 * The crop result is written back to the same file and shown by updateProfileAvatar. The done
 * button, or the Done key on the last-name field, checks the names, sends the settings through the
 * service, may send organization join requests for each device email, records a registration event
 * and moves on. constructedAttachmentPath links these steps and is kept across recreation along
 * with mImageUri and photoBitmap.
 */
package com.sylelio.newui.onboarding;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.appcompat.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.camera.CropImage;
import com.sylelio.R;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.mixpanel.MixpanelManager;
import com.sylelio.mixpanel.RegisteredEvent;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newui.ImageLoaderFactory;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQError_Generic;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_OrganizationJoin;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Settings_Update;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class RegFlowS9_AccCreatedActivity extends OnboardingActivityParent implements TextView.OnEditorActionListener {
	/**
	 * Timeout for organization join requests; the settings update in sendSavedSettings uses its
	 * own 1000 ms timeout.
	 */
	private static final long MESSAGE_DELIVERY_TIMEOUT_MILLIS = 10000;
	
	private Context context;
	
	/**
	 * onActivityResult tells the four image steps apart by these request codes, so each value must
	 * stay distinct.
	 */
	private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Request code for the manufacturer-specific camera branch in onTakeCameraImageSelected, which
	 * writes through a MediaStore URI.
	 */
	private final int CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE = 0;
	private final int BROWSE_GALLERY_ACTIVITY_REQUEST_CODE = 200;
	private final int AVATAR_CROP_EVENT_REQUEST_CODE = 300;
	
	private TextView nextButton = null;
	private ImageView avatarButton = null;
	
	private EditText firstNameEditText = null;
	private EditText lastNameEditText = null;
	private EditText titleEditText = null;
	
	private String constructedAttachmentPath = null; // String path of the image
													// that's about to be
													// procured from
													// gallery/camera
	private boolean defaultAvatarChanged = false;
	/**
	 * Set in onServiceReady when a stored avatar URL was found and loaded into the avatar view.
	 */
	private boolean hasDefaultAvatar = false;
	
	private Uri mImageUri = null; // used for the Samsung camera path only
	
	private Bitmap photoBitmap = null; // Saved in onSaveInstanceState
	
	private AlertDialog quitAlertDialog = null;
	/**
	 * Tracks whether the quit dialog is showing; onBackPressed uses it to decide between showing
	 * the dialog and really going back.
	 */
	private boolean quitAlertDialogOpen = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.activity_regflow_s9_account_created);
		TTLog.v("TTREG","=============================================99");
		TTLog.v("TTREG","S9 onCreate");

		context = this.getApplicationContext();

		setupActionBar();
		nextButton = (Button) this.findViewById(R.id.regflow_account_done_button);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled to block repeated taps; it is enabled again here only when validation
				// fails, or later by the joinCompany callbacks.
				nextButton.setEnabled(false);
				
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);

				
				// The path is set as soon as camera or gallery is chosen, even if that pick is
				// cancelled; updateProfileAvatar then skips the empty file that createNewFile left
				// behind.
				if (constructedAttachmentPath != null){
					updateProfileAvatar(new File(constructedAttachmentPath));
				}
				
				if (firstNameEditText.getText().length()>0 && lastNameEditText.getText().length() > 0){
					sendSavedSettings();
					// Join requests go out only when class D is the only non-empty class; for
					// example, sizes A=0, B=0, C=0, E=0, D=2 send one join per device email.
					if (onboardingFlow.getClassAUsers().size()==0 &&
							onboardingFlow.getClassBUsers().size()==0 &&
								onboardingFlow.getClassCUsers().size()==0 &&
									onboardingFlow.getClassEUsers().size()==0 &&
									onboardingFlow.getClassDUsers().size()>0)
					{
						
						for(IncomingRest_LoginCheck.Email email : onboardingFlow.getDeviceEmailList())
						{
							 joinCompany(email.getEmailAddress());
						}
					}
						
					MixpanelManager.recordEvent(RegFlowS9_AccCreatedActivity.this, new RegisteredEvent());
					// Moves on right away without waiting for the settings or join replies, which
					// arrive later through their callbacks.
					startNextActivity(RegFlowS9_AccCreatedActivity.this);
				}
				else{
					// Names the missing fields: only last empty gives " Last name", only first
					// empty gives " First name", both empty give " First name, Last name".
					String error = getString(R.string.regflow_account_required_fields_empty);
					if(firstNameEditText.getText().length()>0){
						error += " Last name";
					}
					else{
						error += " First name";
						if (lastNameEditText.getText().length()<=0)
							error += ", Last name";
					}
					nextButton.setEnabled(true);
					surfaceMessage(error);
				}
			}
		});
		avatarButton = (ImageView) findViewById(R.id.regflow_account_avatar);
		avatarButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				promptForImage();
			}
		});
		
		firstNameEditText = (EditText) findViewById(R.id.regflow_account_first_name);
		lastNameEditText = (EditText) findViewById(R.id.regflow_account_surname);
		titleEditText = (EditText) findViewById(R.id.regflow_account_job_title);
		// The title field is hidden but still has the scroll watcher attached.
		titleEditText.setVisibility(View.GONE);
		firstNameEditText.addTextChangedListener(watch);
		lastNameEditText.addTextChangedListener(watch);
		titleEditText.addTextChangedListener(watch);
		// Only the first name is prefilled from the selected user; the last name always starts
		// empty, so the user must type it.
		if (onboardingFlow.getSelectedUser() != null){
			firstNameEditText.setText(onboardingFlow.getSelectedUser().getFirstName());
		}
		lastNameEditText.setText("");
		
		View root = findViewById(R.id.regflow_account_created_s9_root);
		setupTypeface(root);
		
		// Only the last-name field sends Done through onEditorAction.
		lastNameEditText.setOnEditorActionListener(this);
		
		setupQuitAlertDialog();
	}

	private void setupActionBar() {
		ActionBar ab = this.getSupportActionBar();
		ab.hide();
	}

	// Scrolls to the bottom whenever a field's text changes
	TextWatcher watch = new TextWatcher() {
		public void afterTextChanged(Editable s) {

		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Scrolling is posted so it runs after the layout change from the edit, when getBottom
			// reflects the new content.
			final ScrollView scrollView = (ScrollView) findViewById(R.id.regflow_s9_scroll_view);
			scrollView.post(new Runnable() {
				public void run() {
					scrollView.scrollTo(0, scrollView.getBottom());
				}
			});

		}

	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so no items are shown.
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (constructedAttachmentPath != null) {
			// This key spelling must match the lookup in onRestoreInstanceState.
			outState.putString("attatchmentImageUri", constructedAttachmentPath.toString());
		}

		if (mImageUri != null) {
			outState.putString("cameraImageUri", mImageUri.toString());
		}

		// A null bitmap is stored as well; on restore it reads back as null and the avatar view is
		// left as it is.
		outState.putParcelable("photobitmap", photoBitmap);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState.containsKey("attatchmentImageUri")) {
			constructedAttachmentPath = savedInstanceState.getString("attatchmentImageUri");
		}

		if (savedInstanceState.containsKey("cameraImageUri")) {
			mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		}

		// Restoring the cropped bitmap lets onServiceReady keep it instead of loading the remote
		// avatar over it.
		photoBitmap = savedInstanceState.getParcelable("photobitmap");
		if (photoBitmap != null) {
			avatarButton.setImageBitmap(photoBitmap);
		}
	}

	@Override
	public void onServiceReady() {
		super.onServiceReady();

		if (solmeRoService != null && solmeRoService.isReady()) {

		}

		// Loads the stored avatar URL only when no local picture has been picked or restored.
		if (photoBitmap == null) {
			String avatarURL = UserSettingsManager.getAvatarUrl(context);
			if (avatarURL != null && !avatarURL.isEmpty()) {
				hasDefaultAvatar = true;
				ImageLoaderFactory.loadAvatarIntoView(avatarURL, avatarButton);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupActionBar();
	}
	
	@Override
	public void onBackPressed() {
		// The first back press only opens the dialog; once the flag is set, the next call falls
		// through to the normal back behaviour.
		if (!quitAlertDialogOpen) { // the flag exists so the alert can't be
									// called twice if spammed
			quitAlertDialog.show();
			quitAlertDialogOpen = true;
		} else {
			super.onBackPressed();
		}
	}

	private void setupQuitAlertDialog() {
		quitAlertDialog = new AlertDialog.Builder(this).create();
		quitAlertDialog.setTitle(R.string.regflow_quit_flows_title);
		quitAlertDialog.setMessage(getResources().getString(R.string.regflow_quit_flows_prompt));
		// Not cancelable, so only the two buttons can close it and quitAlertDialogOpen stays in
		// step with what is shown.
		quitAlertDialog.setCancelable(false);
		quitAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.regflow_quit_flows_no),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						quitAlertDialog.cancel();
						// Clearing the flag means the next back press asks again.
						quitAlertDialogOpen = false;
					}
				});
		quitAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.regflow_quit_flows_yes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The flag is still true at this point, so this call reaches
						// super.onBackPressed and leaves the screen.
						onBackPressed();
					}
				});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {

		}
		

		// Returning false leaves every item, including home, to default handling.
		return false;
	}
	
	@Override
	public void onSvcEvent_MessageDataStoreChanged(MessageDataStoreChange amc) {
		// Message store changes are not handled here
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results are handled only when the other activity reported OK and a temporary file path
		// exists; cancelled picks do nothing here.
		if (resultCode == RESULT_OK && constructedAttachmentPath != null) {
			if (requestCode == CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE) {
				try {
					if (mImageUri != null) {
						// Copies the picture from the MediaStore URI into the temporary file so
						// the crop step can work on a plain file path.
						File constructedAttachment = TTUtil.createFileFromStream(mImageUri,
								constructedAttachmentPath, getApplicationContext());
						startCropIntent(constructedAttachment);
					}
				} catch (Exception e) {
					Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
				try {
					File imageFile = new File(constructedAttachmentPath);
					// On this branch the camera wrote straight to the file given as EXTRA_OUTPUT,
					// so the file is used as is.
					if (imageFile.exists()) {
						startCropIntent(imageFile);
					}
				} catch (Exception ex) {
					TTLog.v("Picture capture, sending, or deletion failed: " + ex.getMessage());
				}
			} else if (requestCode == BROWSE_GALLERY_ACTIVITY_REQUEST_CODE) {
				try {
					File imageFile = new File(constructedAttachmentPath);
					// Copies the picked gallery content into the temporary file before cropping.
					TTUtil.getFileFromUri(context, data.getData(), imageFile);
					startCropIntent(imageFile);
				} catch (Exception e) {
					TTLog.v("Gallery selection failed");
				}
			} else if (requestCode == AVATAR_CROP_EVENT_REQUEST_CODE) {
				try {
					// The crop screen returns its bitmap in the "data" extra because
					// startCropIntent asks for return-data.
					Bundle extras = data.getExtras();
					Bitmap photo = extras.getParcelable("data");

					if (photo != null) {
						FileOutputStream fOut = new FileOutputStream(constructedAttachmentPath);
						// Overwrites the temporary file with the cropped picture as JPEG at
						// quality 85, then passes it to updateProfileAvatar.
						photo.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
						fOut.close();
						photo.recycle();

						File constructedAttachment = new File(constructedAttachmentPath);
						updateProfileAvatar(constructedAttachment);
					}
				} catch (Exception ex) {
					TTLog.v("Picture capture, sending, or deletion failed: " + ex.getMessage());
				}
			} else {
				// Reached for a request code not matched above while the result is OK, which shows
				// the failure toast.
				if (resultCode != RESULT_CANCELED) {
					Toast.makeText(context, "Failed to retrieve picture", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Saves the names locally and sets the display name to first plus space plus last, so "Ana"
	 * and "Lee" give "Ana Lee". It then sends the whole settings table to the server and stores
	 * the server's reply on success. It always returns false.
	 */
	private boolean sendSavedSettings() {
		UserSettingsManager.setFirstName(context, firstNameEditText.getText().toString());
		UserSettingsManager.setLastName(context, lastNameEditText.getText().toString());
		
		UserSettingsManager.setDisplayName(context, firstNameEditText.getText().toString()  + " " + lastNameEditText.getText().toString());

		
		Hashtable after = UserSettingsManager.toHash(context);
		

		OutgoingIQSet_Settings_Update outStanza = new OutgoingIQSet_Settings_Update();
		outStanza.setValuesToChange(after);

		if (solmeRoService != null) {
			// Nothing happens on timeout; the local settings stay saved either way.
			solmeRoService.deliverStanza(outStanza, new ActionResult_StanzaHandler(1000L) {

				public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
					// The success reply is treated as an account-settings result before it is
					// saved as the client settings.
					IncomingIQResult_AccountSettings resultStanza = ((IncomingIQResult_AccountSettings) incoming);
					
					UserSettingsManager.saveClientSettings(context, resultStanza);
				}

				public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
					Toast.makeText(context, "Failure saving settings", Toast.LENGTH_SHORT).show();
				}

				public void onTimeout(OutgoingStanza outgoing) {
				}
			});
		}

		return false;

	}
	
	private void promptForImage() {

		// Item index 0 is the camera and 1 is the gallery, matching the checks in the click
		// handler.
		String[] imageOptions = { "Take photo", "Choose photo" };

		AlertDialog.Builder imagePrompt = new AlertDialog.Builder(this);
		imagePrompt.setTitle("Set profile picture");
		imagePrompt.setItems(imageOptions, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					onTakeCameraImageSelected();
				} else if (item == 1) {
					onTakeGalleryImageSelected();
				}
				// Set as soon as either option is tapped, before any picture is actually returned.
				defaultAvatarChanged = true;
			}
		});
		imagePrompt.show();

	}
	
	private void onTakeCameraImageSelected() {
		try {
			// Marks that an external app is being opened before launching the camera.
			enteredExternalAppMode(true);

			// Camera and gallery share this one fixed path, so each new pick overwrites the last
			// picture.
			String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX
					+ "temporaryimage.ttjpg";
			File constructedAttachment = new File(fileLoc);
			constructedAttachment.createNewFile();
			// Made writable by all so the external camera app can write its output into it.
			constructedAttachment.setWritable(true, false);

			constructedAttachmentPath = constructedAttachment.getPath();

			if (constructedAttachment.canWrite()) {
				// This manufacturer gets a new MediaStore entry as output, and the picture is
				// copied into the temporary file in onActivityResult.
				if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
					// Samsung cameras get a MediaStore output URI instead of a file URI
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE, "temporaryimage.ttjpg");
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
					startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE);
				} else {
					Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(constructedAttachment));
					startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "Failed to retrieve picture", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void onTakeGalleryImageSelected() {

		try {
			enteredExternalAppMode(true);

			// Same fixed temporary path as the camera branch; onActivityResult fills it from the
			// picked content.
			String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX
					+ "temporaryimage.ttjpg";
			File constructedAttachment = new File(fileLoc);
			constructedAttachment.createNewFile();
			constructedAttachment.setWritable(true, false);

			constructedAttachmentPath = constructedAttachment.getPath();

			Intent takeFromGalleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(takeFromGalleryIntent, BROWSE_GALLERY_ACTIVITY_REQUEST_CODE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void startCropIntent(File localAvatarImageFile) {
		try {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
			// The rotation in degrees from TTUtil is applied through the matrix, so a sideways
			// photo is turned upright before cropping.
			int rotate = TTUtil.getCorrectRotationForImage(localAvatarImageFile.getPath());
			Matrix matrix = new Matrix();

			if (rotate != 0) {
				matrix.preRotate(rotate);
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode reads the width and height without loading the pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(localAvatarImageFile.getPath(), options);
			int imageHeight = options.outHeight;

			int[] optimumWidthAndHeight = TTUtil.getOptiumumImageSize(options.outWidth, imageHeight, true);

			Bitmap oldBitmap = TTUtil.decodeSampledBitmapFromFile(localAvatarImageFile.getPath(),
					optimumWidthAndHeight[0], optimumWidthAndHeight[1]);

			// Builds the rotated bitmap from the sampled one at the chosen size, then writes it
			// over the source file as JPEG at quality 80.
			Bitmap bm = Bitmap.createBitmap(oldBitmap, 0, 0, optimumWidthAndHeight[0], optimumWidthAndHeight[1],
					matrix, true);
			FileOutputStream fOut = new FileOutputStream(localAvatarImageFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 80, fOut);

			fOut.flush();
			fOut.close();
			oldBitmap.recycle();
			bm.recycle();

			// Asks the crop screen for a square 400 by 400 result, scaled, and returned as bitmap
			// data.
			Intent cropAvatarIntent = new Intent(this, CropImage.class);
			cropAvatarIntent.setDataAndType(Uri.fromFile(localAvatarImageFile), "image/jpeg");
			cropAvatarIntent.putExtra("aspectX", 1);
			cropAvatarIntent.putExtra("aspectY", 1);
			cropAvatarIntent.putExtra("outputX", 400);
			cropAvatarIntent.putExtra("outputY", 400);
			cropAvatarIntent.putExtra("scale", true);
			cropAvatarIntent.putExtra("return-data", true);
			startActivityForResult(cropAvatarIntent, AVATAR_CROP_EVENT_REQUEST_CODE);

		} catch (FileNotFoundException e) {
			Toast.makeText(context, "Failed to retrieve picture", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(context, "Failed to retrieve picture", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void updateProfileAvatar(File imageFile) {
		try {
			// Skips missing and zero-length files, such as the empty file left by a cancelled
			// pick.
			if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
				photoBitmap = BitmapFactory.decodeFile(imageFile.getPath());
				avatarButton.setImageBitmap(photoBitmap);
				// Stores the new bitmap as the avatar and clears the local-only avatar URL.
				UserSettingsManager.setAvatar(context, photoBitmap);
				UserSettingsManager.setLocalOnlyAvatarUrl(context, null);
			} else {
				TTLog.v("Saved imagefile from camera intent does not exist");
			}

		} catch (Exception e) {
			TTLog.v(e.getMessage());
		}
	}
	
	/**
	 * Sends one organization join request for the given email with the account token; each result
	 * only logs a message and enables the done button again.
	 */
	public void joinCompany(String emailAddress){
		
		// Invalid addresses are only logged and no request is sent.
		if(!TTUtil.isEmailAddress(emailAddress)){
			TTLog.v("RegFlowS9_joinCompany: Not a valid email address");
		}
		else if(solmeRoService != null && emailAddress != null){
			OutgoingIQSet_OrganizationJoin outStanza = new OutgoingIQSet_OrganizationJoin();
			outStanza.setId(XmppManager.getInstance().nextID());
			outStanza.setEmailId(emailAddress);
			outStanza.setToken(SharedPrefsManager.i().getMyAccountToken(context));

			solmeRoService.deliverStanza(outStanza, new ActionResult_StanzaHandler(MESSAGE_DELIVERY_TIMEOUT_MILLIS) {
				@Override
				public void onSuccess(OutgoingStanza outgoing,IncomingStanza response) {
	
					// Callbacks post to the UI thread because they touch nextButton.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							TTLog.v("RegFlowS9_joinCompany: Success");
							nextButton.setEnabled(true);
						}
	
					});
	
				}
	
				@Override
				public void onFaliure(OutgoingStanza outgoing,final IncomingStanza response) {
	
					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							
							// A failure reply is read as a generic IQ error to get its message.
							String errorString = ((IncomingIQError_Generic) response).getErrorString();
							nextButton.setEnabled(true);
							if (errorString != null){
								TTLog.v("RegFlowS9_joinCompany: Failed: " + errorString);
							}
							else{
								TTLog.v("RegFlowS9_joinCompany: Failed");
							}
						}
					});
				}

				@Override
				public void onTimeout(OutgoingStanza outgoing) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							TTLog.v("RegFlowS9_joinCompany: Timed out");

							// A timeout also shows the network-lost error from the parent
							// activity.
							showNetworkLostError(RegFlowS9_AccCreatedActivity.this);
							nextButton.setEnabled(true);
						}
					});
				}
			});
            
		}
		else{
			TTLog.v("RegFlowS9_joinCompany: tigertextservice or email == null");
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// The Done key on the last-name field runs the same checks and submission as tapping the
		// done button.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// Moves to next page (clicks the button)
			nextButton.performClick();
			handled = true;
		}
		return handled;
	}
}

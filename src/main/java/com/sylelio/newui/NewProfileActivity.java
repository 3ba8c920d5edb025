/*
 * Shows and edits the signed-in user's profile: name fields, an avatar pager, a notice for
 * unverified phones or emails, a logout entry and a link to email editing. Nothing is read or sent
 * until onServiceReady supplies the settings manager; it fills the fields, and later a back press
 * or a new avatar copies the field text into the manager and sends the whole settings hash in an
 * update stanza. A camera avatar goes from onTakeCameraImageSelected through onActivityResult to
 * startCropIntent, returns to onActivityResult from the crop screen, and ends in
 * updateProfileAvatar. The temp file path, camera Uri and decoded bitmap live in fields and are
 * kept in the saved-state bundle, so the flow survives the activity being recreated while another
 * app is in front.
 */
package com.sylelio.newui;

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
import android.os.Vibrator;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.camera.CropImage;
import com.sylelio.R;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.listeners.OnLogoutResultListener;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.newui.onboarding.RegFlowS1_AppLoadingActivity;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.SettingsEmail;
import com.sylelio.xmppsystem.interfaceclasses.SettingsPhone;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_AccountSettings;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Settings_Update;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class NewProfileActivity extends TigerActivity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener,
		GalleryPagerAdapter.GalleryImageSelectionListener {
	/**
	 * Request code for the crop screen; it differs from the two capture codes (100 and 0), so
	 * onActivityResult can tell which step returned.
	 */
	private static final int AVATAR_CROP_EVENT = 312;
	private Context context = null;
	private UserSettingsManager userSettingsManager = null;
	private EditText firstName = null;
	private ViewPager viewPager = null;
	private EditText lastName = null;
	/**
	 * MediaStore Uri that is set only in the manufacturer-specific capture branch; it is kept
	 * across recreation under "cameraImageUri".
	 */
	private Uri mImageUri = null;
	/**
	 * Path of the temp image that capture, rotation and crop all read and overwrite in turn. While
	 * it is null, even a RESULT_OK result reaches the final branch of onActivityResult and shows
	 * the failure toast.
	 */
	private String constructedAttachmentPath = null;
	private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Its value is zero; onActivityResult compares requestCode against it to pick the branch that
	 * copies the image out of MediaStore.
	 */
	private final int CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE = 0;
	private EditText displayName = null;
	private ProgressBar progress = null;
	/**
	 * Last decoded camera avatar; null until a crop finishes, and handed back to the adapter in
	 * onCreate after recreation.
	 */
	private Bitmap photoBitmap = null;
	private GalleryPagerAdapter avatar_adapter = null;
	/**
	 * Set when a crop finishes before the settings manager exists; onServiceReady clears it and
	 * stores the picture.
	 */
	private boolean avatarPending = false;

	/**
	 * Only the bitmap is restored here; the path and Uri come back in onRestoreInstanceState,
	 * which runs after onCreate, so they are not set during this method.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_profile);
		context = this;
		if (savedInstanceState != null) {
			photoBitmap = savedInstanceState.getParcelable("photobitmap");
		}

		String currentAvatarURL = UserSettingsManager
				.getLocalOnlyAvatarUrl(NewProfileActivity.this);
		avatar_adapter = new GalleryPagerAdapter(context,
				NewProfileActivity.this, currentAvatarURL);
		avatar_adapter.setTakenProfilePicture(photoBitmap);
		viewPager = (ViewPager) findViewById(R.id.gallery_pager);
		viewPager.setAdapter(avatar_adapter);
		viewPager.setCurrentItem(0);
		firstName = (EditText) findViewById(R.id.profile_firstname_edittext);
		lastName = (EditText) findViewById(R.id.profile_lastname_edittext);
		displayName = (EditText) findViewById(R.id.profile_displayname_edittext);
		progress = (ProgressBar) findViewById(R.id.logout_progress);

		RelativeLayout logoutView = (RelativeLayout) findViewById(R.id.profile_logout_view);
		RelativeLayout editEmailsView = (RelativeLayout) findViewById(R.id.profile_editemails_view);
		logoutView.setOnClickListener(this);
		editEmailsView.setOnClickListener(this);
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (constructedAttachmentPath != null) {
			outState.putString("attatchmentImageUri",
					constructedAttachmentPath.toString());
		}
		if (mImageUri != null) {
			outState.putString("cameraImageUri", mImageUri.toString());
		}
		outState.putParcelable("photobitmap", photoBitmap);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		// The keys match those written in onSaveInstanceState; a missing key leaves its field
		// unchanged.
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState.containsKey("attatchmentImageUri")) {
			constructedAttachmentPath = savedInstanceState
					.getString("attatchmentImageUri");
		}

		if (savedInstanceState.containsKey("cameraImageUri")) {
			mImageUri = Uri
					.parse(savedInstanceState.getString("cameraImageUri"));

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Views are touched, so the work runs on the UI thread, and it is skipped entirely while the
	 * service is null. Until this runs, userSettingsManager stays null, and sendSavedSettings does
	 * nothing.
	 */
	public void onServiceReady() {
		super.onServiceReady();

		NewProfileActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				if (solmeRoService != null) {

					userSettingsManager = solmeRoService
							.getUserSettingsManager();

					TextView verifyNeeded = (TextView) NewProfileActivity.this
							.findViewById(R.id.profile_verify_needed_box);
					Set<SettingsPhone> phones = userSettingsManager
							.getPhones(context);
					Set<SettingsEmail> emails = userSettingsManager
							.getEmails(context);
					// The notice shows if at least one phone or email is unverified; with no
					// phones and no emails it is hidden.
					boolean verifyFlag = false;
					for (SettingsPhone phone : phones) {
						if (!phone.isVerified()) {
							verifyFlag = true;
							break;
						}
					}
					for (SettingsEmail email : emails) {
						if (!email.isVerified()) {
							verifyFlag = true;
							break;
						}
					}
					if (verifyFlag) {
						verifyNeeded.setVisibility(View.VISIBLE);
					} else {
						verifyNeeded.setVisibility(View.GONE);
					}

					String first = userSettingsManager.getFirstName();
					String last = userSettingsManager.getLastName();
					String dispName = userSettingsManager.getDisplayName();
					NewProfileActivity.this.firstName.setText(first);
					NewProfileActivity.this.lastName.setText(last);
					// With no stored display name, one is built from the parts: first "Ann" and
					// last "Lee" give "Ann Lee", only last "Lee" gives "Lee", and both empty give
					// an empty field.
					if (TTUtil.isEmpty(dispName)) {
						StringBuilder nameBuilder = new StringBuilder();
						if (!TTUtil.isEmpty(first)) {
							nameBuilder.append(first);
						}
						if (!TTUtil.isEmpty(last)) {
							if (nameBuilder.length() > 0) {
								nameBuilder.append(" ");
							}
							nameBuilder.append(last);
						}
						NewProfileActivity.this.displayName
								.setText(nameBuilder.toString());
					} else {
						NewProfileActivity.this.displayName.setText(dispName);
					}
					// A picture cropped before the service was ready is stored and sent now.
					if (avatarPending) {
						avatarPending = false;
						userSettingsManager.setAvatar(photoBitmap);
						userSettingsManager.setLocalOnlyAvatarUrl(null);
						sendSavedSettings();
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActionBar ab = getSupportActionBar();
		ab.setIcon(R.drawable.icon_menu_hamburger);
		ab.setTitle(R.string.profile_header);
		ab.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Returns false even after handling the home button.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return false;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (solmeRoService != null) {
		}
	}

	/**
	 * Leaving the screen sends the current field text every time, whether or not it changed.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		sendSavedSettings();
	}

	/**
	 * Copies the three fields into the manager, then sends the manager's full settings hash as the
	 * values to change. Without a manager nothing happens; with a manager but no service, the
	 * manager keeps the new names but nothing is sent. The result is false on every path. A
	 * success stores the reply's settings, a failure shows a toast, and a timeout is ignored.
	 */
	private boolean sendSavedSettings() {
		if (userSettingsManager != null) {
			userSettingsManager.setFirstName(firstName.getText().toString());
			userSettingsManager.setLastName(lastName.getText().toString());
			userSettingsManager.setDisplayName(displayName.getText().toString());
			Hashtable after = userSettingsManager.toHash();
			OutgoingIQSet_Settings_Update outStanza = new OutgoingIQSet_Settings_Update();
			outStanza.setValuesToChange(after);
			if (solmeRoService != null) {
				this.solmeRoService.deliverStanza(outStanza,
						new ActionResult_StanzaHandler(1000L) {

							public void onSuccess(OutgoingStanza outgoing,
									IncomingStanza incoming) {
								// The cast assumes a success reply is always an account-settings
								// result; any other type would throw ClassCastException here.
								IncomingIQResult_AccountSettings resultStanza = (IncomingIQResult_AccountSettings) incoming;
								userSettingsManager
										.saveClientSettings(resultStanza);
							}

							public void onFaliure(OutgoingStanza outgoing,
									IncomingStanza incoming) {
								Toast.makeText(context,
										"Failure saving settings",
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onTimeout(OutgoingStanza outgoing) {
							}
						});
			}
		}
		return false;
	}

	/**
	 * Rotates and downsizes the captured file in place, then opens the crop screen on it. Every
	 * failure to read or write the file ends in the same toast, and the crop screen is not opened.
	 */
	private void startCropIntent(File localAvatarImageFile) {
		try {
			// Marks that another app is in front; onActivityResult clears the flag on every
			// result.
			enteredExternalAppMode(true);

			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			int rotate = TTUtil.getCorrectRotationForImage(localAvatarImageFile
					.getPath());

			Matrix matrix = new Matrix();
			if (rotate != 0) {
				matrix.preRotate(rotate);
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without loading any pixels, so the
			// size can be chosen before the full decode.
			options.inJustDecodeBounds = true;
			BitmapFactory
					.decodeFile(localAvatarImageFile.getPath(), options);
			int imageHeight = options.outHeight;
			int[] optimumWidthAndHeight = TTUtil.getOptiumumImageSize(
					options.outWidth, imageHeight, true);

			Bitmap oldBitmap = TTUtil.decodeSampledBitmapFromFile(
					localAvatarImageFile.getPath(), optimumWidthAndHeight[0],
					optimumWidthAndHeight[1]);
			// The matrix applies the rotation from the file's orientation; with a 90-degree
			// rotation the written image has width and height swapped.
			Bitmap bm = Bitmap
					.createBitmap(oldBitmap, 0, 0, optimumWidthAndHeight[0],
							optimumWidthAndHeight[1], matrix, true);
			// The source file is overwritten at JPEG quality 80, so the crop screen opens the
			// upright, resized image.
			FileOutputStream fOut = new FileOutputStream(localAvatarImageFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
			fOut.flush();
			fOut.close();
			oldBitmap.recycle();
			bm.recycle();

			Intent cropAvatarIntent = new Intent(this, CropImage.class);
			cropAvatarIntent.setDataAndType(Uri.fromFile(localAvatarImageFile),
					"image/jpeg");
			// A 1:1 aspect ratio with a 400 by 400 output gives a square avatar; return-data asks
			// for the bitmap in the result's "data" extra, which the AVATAR_CROP_EVENT branch
			// reads.
			cropAvatarIntent.putExtra("aspectX", 1);
			cropAvatarIntent.putExtra("aspectY", 1);
			cropAvatarIntent.putExtra("outputX", 400);
			cropAvatarIntent.putExtra("outputY", 400);
			cropAvatarIntent.putExtra("scale", true);
			cropAvatarIntent.putExtra("return-data", true);
			startActivityForResult(cropAvatarIntent, AVATAR_CROP_EVENT);
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "Picture capture failed",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "Picture capture failed",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Decodes the cropped file, shows it in the pager and stores it as the avatar. Clearing the
	 * local-only URL makes the taken picture replace any earlier gallery choice. Any exception is
	 * only logged, so the user gets no message.
	 */
	private void updateProfileAvatar(File imageFile) {
		// set the users avatar to this image
		try {
			if (imageFile != null && imageFile.exists()) {
				photoBitmap = BitmapFactory.decodeFile(imageFile.getPath());
				avatar_adapter.setTakenProfilePicture(photoBitmap);
				// Setting the adapter again makes the pager rebuild its pages with the new
				// picture.
				viewPager.setAdapter(avatar_adapter);
				avatar_adapter.notifyDataSetChanged();
				// Without the service's settings manager, onServiceReady stores and sends it.
				if (userSettingsManager == null) {
					avatarPending = true;
					return;
				}
				userSettingsManager.setAvatar(photoBitmap);
				userSettingsManager.setLocalOnlyAvatarUrl(null);
				sendSavedSettings();
			} else {
				TTLog.v("Saved imagefile from camera intent does not exist");
			}
		} catch (Exception e) {
			TTLog.v(e.getMessage());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		enteredExternalAppMode(false);
		if (resultCode == RESULT_OK
				&& constructedAttachmentPath != null) {
			// if image capture
			if (requestCode == CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE) {
				try {
					if (mImageUri != null) {
						// Copies the image from the MediaStore entry into the temp path, so
						// cropping works on a private file as in the other branch.
						File constructedAttachment = TTUtil.createFileFromStream(
						mImageUri, constructedAttachmentPath, this);
						startCropIntent(constructedAttachment);
					}
				} catch (Exception e) {
					Toast.makeText(this, "Picture capture failed",
							Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
				try {
					// In this branch the camera wrote straight into the temp file through the file
					// provider Uri.
					File imageFile = new File(constructedAttachmentPath);
					if (imageFile.exists()) {
						startCropIntent(imageFile);
					}
				} catch (Exception ex) {
					TTLog.v("Picture capture, sending, or deletion failed: "
							+ ex.getMessage());
				}
			} else if (requestCode == AVATAR_CROP_EVENT) {
				try {
					// If the crop screen returned no intent, data is null and the
					// NullPointerException is caught and logged below.
					Bitmap photo = data.getExtras().getParcelable("data");
					if (photo != null) {
						// The cropped bitmap overwrites the temp file at quality 85, and
						// updateProfileAvatar decodes it again from there.
						FileOutputStream fOut = new FileOutputStream(
								constructedAttachmentPath);
						photo.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
						fOut.close();
						photo.recycle();
						File constructedAttachment = new File(
								constructedAttachmentPath);
						updateProfileAvatar(constructedAttachment);
					}
				} catch (Exception ex) {
					TTLog.v("Picture capture, sending, or deletion failed: "
							+ ex.getMessage());
				}
			}
		} else if (resultCode != RESULT_CANCELED) {
			Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onTakeCameraImageSelected() {
		try {
			enteredExternalAppMode(true);
			// create a new image on the filesystem and give it the path
			String fileLoc = getFilesDir().toString() + "/"
					+ OobaManager.ATTACHMENT_FILENAME_PREFIX
					+ "temporaryimage.ttjpg";
			File constructedAttachment = new File(fileLoc);
			// createNewFile returns false when the file already exists; that is not an error here,
			// since the file is simply reused.
			constructedAttachment.createNewFile();
			constructedAttachmentPath = constructedAttachment.getPath();
			String manufacturer = Build.MANUFACTURER;
			if (constructedAttachment.canWrite()) {
				// On this manufacturer the camera is given a new MediaStore entry instead of the
				// file's Uri. The image is copied out later.
				if (manufacturer.equalsIgnoreCase("samsung")) {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE,
							"temporaryimage.ttjpg");
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					mImageUri = getContentResolver()
							.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									values);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
					startActivityForResult(intent,
							CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE);
				} else {
					Intent takePictureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// A FileProvider Uri plus the write grant lets the camera app write into a
					// file that is private to this app.
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							FileProvider.getUriForFile(this, "com.solmero.fileprovider", constructedAttachment));
					takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					startActivityForResult(takePictureIntent,
							CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
				}
			} else {
				Toast.makeText(
						this,
						"Cannot write temporary image file to disc. Are you out of storage space?",
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Picture capture failed",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Handles a gallery avatar chosen in the pager. The static UserSettingsManager methods take
	 * this activity as context, so this works before the service is ready. A null URL is ignored,
	 * and nothing is sent to the server here.
	 */
	public void onChangeAvatarURL(String URL) {
		if (URL != null) {
			Bitmap cachedAvatarBitmap = ImageLoaderFactory.getBitmapForCachedURL(URL, this);
			UserSettingsManager.setAvatar(this, cachedAvatarBitmap);
			UserSettingsManager.setLocalOnlyAvatarUrl(this, URL);
			avatar_adapter.setChangedSetAvatarURL(URL);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mImageUri != null) {

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.profile_logout_view) {
			if (this.solmeRoService != null && this.solmeRoService.isReady()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						context);
				builder.setTitle("Confirm Logout..");
				builder.setMessage("Are you sure you wish to logout?\n"
						+ "You will not receive any SolmeRo messages while logged out.");
				builder.setCancelable(true);
				builder.setPositiveButton("Logout",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								if (NewProfileActivity.this.solmeRoService
										.isReady()) {

									// A 50 millisecond vibration confirms the tap.
									Vibrator v = (Vibrator) context
											.getSystemService(Context.VIBRATOR_SERVICE);
									v.vibrate(50);
									NewProfileActivity.this.progress
											.setVisibility(View.VISIBLE);
									NewProfileActivity.this.solmeRoService
									.logout(new OnLogoutResultListener() {
										
										@Override
										public void onLogout() {
											NewProfileActivity.this.finish();
											Intent i = new Intent(NewProfileActivity.this,
													RegFlowS1_AppLoadingActivity.class);
											// CLEAR_TASK, which needs NEW_TASK, restarts at the
											// loading screen, so no profile or chat screen stays
											// reachable by back.
											i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
													| Intent.FLAG_ACTIVITY_NO_ANIMATION
													| Intent.FLAG_ACTIVITY_CLEAR_TASK
													| Intent.FLAG_ACTIVITY_NEW_TASK);
											NewProfileActivity.this
													.startActivity(i);
										}

										@Override
										public void onError(
												String errorMessage) {
											// A failed logout is forced locally, then the app
											// restarts at the loading screen just as after a
											// normal logout.
											NewProfileActivity.this.finish();
											NewProfileActivity.this.solmeRoService
													.forceLogout();
											Intent i = new Intent(NewProfileActivity.this,
													RegFlowS1_AppLoadingActivity.class);
											i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
													| Intent.FLAG_ACTIVITY_NO_ANIMATION
													| Intent.FLAG_ACTIVITY_CLEAR_TASK
													| Intent.FLAG_ACTIVITY_NEW_TASK);
											NewProfileActivity.this
													.startActivity(i);
										}
									});
								}
							}
						});

				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
							}
						});
				final AlertDialog alert = builder.create();
				alert.show();
			}

		} else if (v.getId() == R.id.profile_editemails_view) {
			// Finishing here means back from the email screen does not return to this profile.
			// Because onBackPressed is not called, the current field text is not sent.
			Intent i = new Intent(this,
					EditEmailActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
			finish();
		}
	}
}

/*
 * Lets the user view and edit one conversation's settings: display name, message lifespan,
 * delete-on-read toggle and avatar. The conversation is located from the first recipient of the
 * incoming workflow extra, and the views are bound in onServiceReady once the service is
 * available, then bound again whenever a data store change names that conversation. A new avatar
 * arrives either from a camera capture or from a URL picked in the gallery pager. A capture is
 * written to a temporary file, rotated and downscaled, cropped by a separate activity, then
 * decoded and sent through updateGroupAvatar. Name and lifespan edits are pushed to the service
 * and persisted on pause and on back. Back also relaunches the conversation screen with a rebuilt
 * recipient. The constructedAttachmentPath and mImageUri fields carry capture state between
 * activity results and survive instance-state saves.
 */
package com.sylelio.newui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.camera.CropImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Serves as its own listener for the delete-on-read toggle, the name field's editor action, avatar
 * and member-row clicks, and the gallery pager's avatar choices.
 */
public class NewConvSettingsActivity extends TigerActivity implements
		CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, View.OnClickListener,
		GalleryPagerAdapter.GalleryImageSelectionListener {

	/**
	 * Extra key under which the conversation's composite key is handed to the group members
	 * screen.
	 */
	public static final String EXTRA_CONVERSATION_TOKEN = "EXTRA_CONVERSATION_TOKEN";
	/**
	 * Request code for the crop activity; onActivityResult tells it apart from the two capture
	 * codes.
	 */
	private static final int AVATAR_CROP_EVENT = 312;

	private EditText displayNameEditText = null;
	private TextView lifespan = null;
	private RelativeLayout lifespanView = null;
	private RelativeLayout membersView = null;
	private RelativeLayout dorView = null;
    private ToggleButton dorToggle = null;
	private ImageView avatarImage = null;

	/**
	 * Read only in onPause, where a non-null value is sent together with the current name and
	 * lifespan.
	 */
	private byte[] newAvatarBytes = null;
	private String newDisplayName = null;
	/**
	 * Lifespan in minutes: onServiceReady multiplies it by 60 before formatting. It keeps this
	 * default until the service has bound the views.
	 */
	private int newTTL = 1;
	private boolean newDOR = false;

	private Context context = null;
	private Recipient recipient = null;
	private ConversationSuperKey recipientSuperKey = null;
	private Conversation conversation = null;
	private ActionBar ab = null;
	private ViewPager viewPager = null;

	/**
	 * MediaStore row that the manufacturer-specific capture path writes into; saved and restored
	 * as a string across recreation.
	 */
	private Uri mImageUri = null;
	/**
	 * Path of the temporary capture file in the app's files directory; while it is null,
	 * onActivityResult ignores every successful result.
	 */
	private String constructedAttachmentPath = null;
	private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Request code for the MediaStore-uri capture path; the plain file capture path uses the code
	 * above.
	 */
	private final int CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE = 0;
	/**
	 * Last avatar bitmap shown in the pager, kept as a parcelable in the saved state and read back
	 * in onCreate.
	 */
	private Bitmap photoBitmap = null;
	private GalleryPagerAdapter avatar_adapter = null;

	/**
	 * Set in onServiceReady from the organization of the conversation's key; it locks the
	 * delete-on-read toggle and decides where the lifespan comes from.
	 */
	private boolean paidOrg = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_conv_settings);
		context = this.getApplicationContext();

		ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
	    ab.setDisplayShowHomeEnabled(false); 
		ab.setTitle(R.string.settings_header);

		// The workflow extra supplies the recipient; only its first recipient is used.
		SolmeRoWorkflow tigerWorkflow = getIntent().getParcelableExtra(
				"EXTRA_TIGER_TEXT_WORKFLOW");
		if (tigerWorkflow != null && tigerWorkflow.getRecipients().size() > 0) {
			recipient = tigerWorkflow.getRecipients().get(0);

			recipientSuperKey = new ConversationSuperKey(recipient.getSuperToken()
					.getCompositeKey());
		} else {
			// finish() does not return, so the pager setup below still runs on this path.
			finish();
		}

		if (savedInstanceState != null) {
			// Restores a previously chosen avatar bitmap after the activity is recreated.
			photoBitmap = savedInstanceState.getParcelable("photobitmap");
		}
		// Uses the application context for the adapter, with this activity registered as its image
		// selection listener.
		avatar_adapter = new GalleryPagerAdapter(this.context, this, null);
		viewPager = (ViewPager) this.findViewById(R.id.settings_gallery_pager);
		viewPager.setAdapter(avatar_adapter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// apply local stuff to the remote resources
		if (solmeRoService != null && conversation != null) {
			if (conversation.isGroup()) {
				//if we have new avatar data, apply it
				if(newAvatarBytes != null) solmeRoService.updateGroupSettings(conversation.getCompositeKey(), newDisplayName, newTTL, newAvatarBytes);

				//apply changes to the group displayname if needed
				newDisplayName = displayNameEditText.getText().toString();
				// An empty field leaves the stored name unchanged rather than clearing it.
				if (newDisplayName.length() > 0) {
					conversation.setDisplayName(newDisplayName);
					solmeRoService.updateGroupSettings(conversation.getCompositeKey(),
							newDisplayName, null, null);

				}


			}
			// Persists for every conversation type, not only groups.
			conversation.persist(this);
		}

	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (constructedAttachmentPath != null) {
			outState.putString("attatchmentImageUri",
					constructedAttachmentPath.toString());
		}
		if (mImageUri != null) {
			outState.putString("cameraImageUri", mImageUri.toString());
		}
		// Stored unconditionally; a null bitmap is stored as null and read back as null in
		// onCreate.
		outState.putParcelable("photobitmap", photoBitmap);
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("attatchmentImageUri")) {
			constructedAttachmentPath = savedInstanceState
					.getString("attatchmentImageUri");
		}
		if (savedInstanceState.containsKey("cameraImageUri")) {
			mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
		}
	}

	@Override
	public void onSvcEvent_MessageDataStoreChanged(
			MessageDataStoreChange changeEvent) {
		super.onSvcEvent_MessageDataStoreChanged(changeEvent);
		// Resolves the conversation lazily on the first store change. The second argument is 1 for
		// group recipients, 2 for DL recipients and 0 for any other recipient.
		if (conversation == null && recipientSuperKey != null) {

			// we have to check what type of conversation this is
			// based on this check which method we will use to grab
			// the conversation
			if (recipient.isGroup()) {
				conversation = solmeRoService.getRosterManager()
						.getConversationBySuperkey(recipientSuperKey, 1);

			} else if (recipient.isDL()) {
				conversation = solmeRoService.getRosterManager()
						.getConversationBySuperkey(recipientSuperKey, 2);

			} else {
				conversation = solmeRoService.getRosterManager()
						.getConversationBySuperkey(recipientSuperKey, 0);
			}

		}

		// Rebinds the whole screen for each updated entry whose composite key matches this
		// conversation. For example, if three conversations are updated and one matches,
		// onServiceReady runs once.
		for (Conversation updatedConversation : changeEvent
				.getConversationsUpdated()) {
			if (conversation != null && updatedConversation.getCompositeKey().equals(conversation
					.getCompositeKey())) {
				onServiceReady();
			}
		}
	}
	
	@Override
	public void onServiceReady() {
		super.onServiceReady();
		// All view lookups and updates below are posted to the UI thread, because this callback
		// may arrive from the service side.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (solmeRoService != null) {
					// Uses the recipient overload here, which replaces any conversation that was
					// resolved earlier by superkey.
					conversation = solmeRoService.getRosterManager()
							.getConversationBySuperkey(recipient);
					if (conversation != null) {
						
			    		UserSettingsManager u = solmeRoService.getUserSettingsManager();
	    				ConversationSuperKey cskey =  new ConversationSuperKey(conversation.getCompositeKey());
	    				Organization accountOrg = u.getAccountOrganization(cskey.getOrg());
	    				Organization globalOrg = u.getGlobalOrganization(cskey.getOrg());
	    				
	    				// Precedence for the paid flag: the global organization first, then the
	    				// account organization, otherwise false.
	    				if(globalOrg!=null) //use global org for isPaid
	    					paidOrg = globalOrg.isPaid();
	    				else if(accountOrg!=null) //use account org if no global org
	    					paidOrg = accountOrg.isPaid();
	    				else
	    					paidOrg = false;
						
						lifespan = (TextView) findViewById(R.id.settings_msg_lifespan_title);
						displayNameEditText = (EditText) findViewById(R.id.settings_display_name_edit);
						displayNameEditText.setOnEditorActionListener(NewConvSettingsActivity.this);
						membersView = (RelativeLayout) findViewById(R.id.settings_msg_members_view);
						membersView.setOnClickListener(NewConvSettingsActivity.this);
						RelativeLayout userNameView = (RelativeLayout) findViewById(R.id.settings_username_view);
						TextView userNameText = (TextView) findViewById(R.id.settings_username_text);
						TextView dorTitle = (TextView) findViewById(R.id.settings_dor_title);
						TextView dorAdminHint = (TextView) findViewById(R.id.settings_dor_title_admin_hint);
						dorView = (RelativeLayout) findViewById(R.id.settings_dor_view);
						dorToggle = (ToggleButton) findViewById(R.id.settings_dor_update);
                        dorToggle.setOnCheckedChangeListener(NewConvSettingsActivity.this);

						dorToggle.setOnCheckedChangeListener(NewConvSettingsActivity.this);
						avatarImage = (ImageView) findViewById(R.id.settings_profile_avatar);
						avatarImage.setOnClickListener(NewConvSettingsActivity.this);

						// display the conversation's display name, or a hint if there is none
						newDisplayName = conversation.getDisplayNameOrAlternate();
						// Either a null or an empty name falls back to the hint text.
						if (newDisplayName != null
								&& newDisplayName.length() > 0) {
							displayNameEditText.setText(newDisplayName);
						} else {
							displayNameEditText.setHint("Display Name");
						}

                        boolean dorOn = conversation.getDORFromOrgOrConversation(NewConvSettingsActivity.this);
				    	dorToggle.setChecked(dorOn);
				    	// For paid organizations and for groups the toggle is shown greyed out and
				    	// disabled, with the admin hint made visible.
				    	if(paidOrg || conversation.isGroup()){
				    		//disable toggle for admin control
				    	 	if (Build.VERSION.SDK_INT >= 11) {
				    	 		dorTitle.setAlpha(0.7f);
				    	 		dorToggle.setAlpha(0.7f);
				    	 	}
			    		 	dorToggle.setEnabled(false);
				    	 	dorAdminHint.setVisibility(View.VISIBLE);
				    	}
				    	
				    	if(newDOR){
				    		dorToggle.setBackgroundColor(Color.parseColor("#dd"));
				    	}
				    	
				    	userNameView.setVisibility(View.GONE);
				    	// The username row shows only for a one-to-one conversation from a paid
				    	// organization that has a non-empty username.
				    	if(!conversation.isGroup()
				    			&& conversation.getUsername()!=null 
				    			&& !conversation.getUsername().isEmpty()
				    			&& paidOrg){
				    		//IF this single conversation has a username AND is from a paid org, show username.
				    		userNameText.setText(conversation.getUsername());
				    		userNameView.setVisibility(View.VISIBLE);
				    	}
				    	
				    	// A paid organization with a global record imposes its own lifespan;
				    	// otherwise the conversation resolves it from its organization or its own
				    	// setting.
				    	if(paidOrg && globalOrg!=null){
				    		newTTL = globalOrg.getTtl();
				    	}else{
				    		newTTL = conversation.getTTLFromOrgOrConversation(NewConvSettingsActivity.this);
				    	}

						// Converts minutes to seconds for the formatter; for example, 60 minutes
						// becomes 3600 seconds.
						int difSecs = newTTL * 60;
						
						lifespan.setText("Message Lifespan "
								+ TTUtil.formatPerceivedSecs(difSecs));
						
						
						// load the conversations avatar into the view
						if (conversation.getAvatarUrl() != null) {
							avatarImage.setVisibility(View.VISIBLE);
							ImageLoaderFactory
									.loadAvatarIntoView(
											conversation.getAvatarUrl(),
											avatarImage);
						} else {

							avatarImage.setVisibility(View.VISIBLE);
							avatarImage.setImageResource(conversation
									.getDefaultAvatarRes());
						}

						// Only groups show the members row and keep the name field editable.
						if (conversation.isGroup()) {
							membersView.setVisibility(View.VISIBLE);
						} else {

							membersView.setVisibility(View.GONE);
							// editing the display name is only allowed for groups
							displayNameEditText.setEnabled(false);
						}
					}
				}
			}
		});

	}
	
    @Override
    protected void onResume() {
            super.onResume();
			// Replaces the title and icon set in onCreate each time the screen resumes.
			ActionBar ab = getSupportActionBar();
			ab.setIcon(R.drawable.icon_menu_hamburger);
			ab.setTitle("Edit Conversation");
	    	ab.setDisplayHomeAsUpEnabled(true);
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// The up button is routed through onBackPressed so that the same save-and-relaunch path
    	// runs.
    	if(item.getItemId() == android.R.id.home){
    		this.onBackPressed(); 
    	}
		// Returns false for every item, including home.
		return false;
	}
    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		if(conversation !=null ){
			// For groups, the name and lifespan are pushed as separate calls, each carrying only
			// the changed value and nulls for the rest.
			if (conversation.isGroup()) {

				//apply changes to the group displayname and ttl if needed
				newDisplayName = displayNameEditText.getText().toString();
				if (newDisplayName.length() > 0) {
					conversation.setDisplayName(newDisplayName);
					solmeRoService.updateGroupSettings(conversation.getCompositeKey(),
							newDisplayName, null, null);	
				}
				// The lifespan is sent only when the conversation reports that a group lifespan
				// update is needed.
				if(conversation.isGroupTtlSettingsUpdateNeeded()) {
					conversation.setTTL(newTTL);
					solmeRoService.updateGroupSettings(conversation.getCompositeKey(), null, newTTL, null);
				}

			}
			conversation.persist(this);
			
			//pass new recipient
			Recipient recipient = new Recipient(conversation);
			recipient.setToken(new ConversationSuperKey(conversation.getCompositeKey()));
	    	
			SolmeRoWorkflow solmeRoWorkflow = new SolmeRoWorkflow();
			solmeRoWorkflow.setFlowCommand("TBD");
			solmeRoWorkflow.addRecipient(recipient);
	    	Intent i = new Intent(NewConvSettingsActivity.this, NewConversationActivity.class);
	    	i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    	i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", solmeRoWorkflow);
	        startActivity(i);
	        
		}
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// persist the DOR setting on the conversation
		if (solmeRoService != null && buttonView.getId() == R.id.settings_dor_update) {
			conversation.setDOR(isChecked);
			conversation.persist(this);
			if(isChecked) dorToggle.setBackgroundColor(Color.parseColor("#C11B17"));
			else dorToggle.setBackgroundResource(R.drawable.btn_grey_drk);
		}

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Accepts either the enter key code or the IME done action as the action id. The name is
		// pushed only for groups and only when non-empty.
		if ((actionId == KeyEvent.KEYCODE_ENTER
				|| actionId == EditorInfo.IME_ACTION_DONE)
				&& solmeRoService != null && conversation != null && conversation.isGroup()
				&& v.getText().length() > 0)
			solmeRoService.updateGroupSettings(conversation.getCompositeKey(),
					v.getText().toString(), null, null);
		// Returning false lets the default editor action handling continue.
		return false;

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settings_profile_avatar) {
			// The avatar picker panel toggles open and closed only for non-public groups; taps on
			// other conversations do nothing.
			if (conversation != null && conversation.isGroup() && !conversation.isPublicGroup()) {
				RelativeLayout avatarViewLatout = (RelativeLayout) findViewById(R.id.settings_avatar_view);

				if (avatarViewLatout.getVisibility() == View.VISIBLE)
					avatarViewLatout.setVisibility(View.GONE);
				else
					avatarViewLatout.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.settings_msg_members_view) {
			// Passes the composite key under EXTRA_CONVERSATION_TOKEN so the members screen can
			// find the group.
			Intent i = new Intent(this, ViewGroupMembersActivity.class);
			i.putExtra(EXTRA_CONVERSATION_TOKEN,
					conversation.getCompositeKey());
			i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(i);
		}
	}
	
	/**
	 * Starts the crop action activity for bitmap editing
	 */
	private void startCropIntent(File localAvatarImageFile) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		try {
			Camera.getCameraInfo(0, info);

			// The rotation reported for the file is applied while re-encoding, so the crop screen
			// receives an upright image.
			int rotate = TTUtil.getCorrectRotationForImage(localAvatarImageFile.getPath());

			// Use the correct rotation
			Matrix matrix = new Matrix();
			if (rotate != 0) {
				matrix.preRotate(rotate);
			}

			// figure out the best resolution for this device
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode reads the width and height without allocating pixels. Those
			// sizes are then used to choose the sampled target size.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(localAvatarImageFile.getPath(), options);

			int imageHeight = options.outHeight;
			int[] optimumWidthAndHeight = TTUtil.getOptiumumImageSize(
					options.outWidth, imageHeight, true);

			Bitmap oldBitmap = TTUtil.decodeSampledBitmapFromFile(
					localAvatarImageFile.getPath(), optimumWidthAndHeight[0],
					optimumWidthAndHeight[1]);

			// recreate the new Bitmap
			Bitmap bm = Bitmap.createBitmap(oldBitmap, 0, 0,
					optimumWidthAndHeight[0], optimumWidthAndHeight[1], matrix,
					true);
			FileOutputStream fOut = null;

			// save it over the same file
			fOut = new FileOutputStream(localAvatarImageFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
			fOut.flush();
			fOut.close();

			// Both bitmaps are recycled only after the compressed bytes have been flushed and the
			// stream closed.
			oldBitmap.recycle();
			bm.recycle();

			// kick the crop Intent
			// crop the photo
			Intent cropAvatarIntent = new Intent(this, CropImage.class);

			cropAvatarIntent.setDataAndType(Uri.fromFile(localAvatarImageFile),
					"image/jpeg");
			// Requests a square crop scaled to 400 by 400. Because return-data is set, the result
			// arrives as the "data" bitmap extra that onActivityResult reads.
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
	 * Sets the profile image
	 * 
	 * @param imageFile
	 */
	private void updateProfileAvatar(File imageFile) {
		try {

			if (imageFile != null && imageFile.exists()) {

				// Decodes the cropped file at full size. Resetting the adapter on the pager before
				// notifying makes the pager redraw with the new picture.
				photoBitmap = BitmapFactory.decodeFile(imageFile.getPath());
				avatar_adapter.setTakenProfilePicture(photoBitmap);
				viewPager.setAdapter(avatar_adapter);
				avatar_adapter.notifyDataSetChanged();

				// Uploads the same bitmap that the pager now shows.
				updateGroupAvatar(photoBitmap);
			} else {
				TTLog.v("Saved imagefile from camera intent does not exist");

			}
		} catch (Exception e) {
			// Any failure here is only logged, and the avatar stays as it was.
			TTLog.v(e.getMessage());
		}
	}


	/**
	 * Creates and persists the new Avatar byte data.
	 * @param groupAvatar
     */
	private void updateGroupAvatar(Bitmap groupAvatar){

		// Does nothing for one-to-one conversations or before the conversation is resolved.
		if(groupAvatar != null && conversation != null && conversation.isGroup()){
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the bytes.
			groupAvatar.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] byteArray = stream.toByteArray();
			// Sends the current display name and lifespan together with the image bytes.
			solmeRoService.updateGroupSettings(conversation.getCompositeKey(),
					newDisplayName, newTTL, byteArray);
			conversation.persist(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result without a capture path is ignored. Any result other than OK or cancelled
		// shows a failure toast.
		if (resultCode == RESULT_OK && constructedAttachmentPath != null) {

			// Check which request we're responding to
			if (requestCode == CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE) {

				// the Samsung capture was written to the MediaStore uri
				try {
					if (mImageUri != null) {

						// Copies the image out of the MediaStore uri into the local capture path,
						// then crops that copy.
						File constructedAttachment = TTUtil
								.createFileFromStream(mImageUri,
										constructedAttachmentPath,
										getApplicationContext());
						// DO the crop intent now.
						startCropIntent(constructedAttachment);
					}
				} catch (Exception e) {
					Toast.makeText(this, "Picture capture failed",
							Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
				try {
					File imageFile = new File(constructedAttachmentPath);
					// A missing file, such as when the camera app wrote nothing, ends silently
					// without a crop.
					if (imageFile.exists()) {

						//set the local file as the image to edit
						startCropIntent(imageFile);
					}
				} catch (Exception ex) {
					// this might end here because of memory or file io
					TTLog.v("Picture capture, sending, or deletion failed: "
							+ ex.getMessage());
				}
			} else if (requestCode == AVATAR_CROP_EVENT) {
				try {
					// Reads the cropped bitmap that the crop activity returned because return-data
					// was requested.
					Bitmap photo = (Bitmap) data.getExtras().getParcelable(
							"data");
					// save the cropped image over the same file
					if (photo != null) {
						FileOutputStream fOut = null;
						// Overwrites the capture file with the cropped image at JPEG quality 85,
						// so updateProfileAvatar decodes the cropped result.
						fOut = new FileOutputStream(constructedAttachmentPath);
						photo.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
						// 100 means no compression, the lower you go, the stronger
						// the compression
						fOut.close();
						photo.recycle();

						// fire off the update to show the avatar
						File constructedAttachment = new File(
								constructedAttachmentPath);
						updateProfileAvatar(constructedAttachment);
					}
				} catch (Exception ex) {
					// this might end here because of memory or file io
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
		// send off the image capture Intent to the device's the preferred image
		// taking app
		try {

			// Uses a fixed file name, so each new capture reuses and overwrites the same temporary
			// file.
			String fileLoc = getFilesDir().toString() + "/"
					+ OobaManager.ATTACHMENT_FILENAME_PREFIX
					+ "temporaryimage.ttjpg";

			File constructedAttachment = new File(fileLoc);
			// The returned boolean is ignored, so an existing file from an earlier capture is
			// simply reused.
			constructedAttachment.createNewFile();
			constructedAttachmentPath = constructedAttachment.getPath();

			String manufacturer = android.os.Build.MANUFACTURER;
			// Both capture paths need a writable file, because both results end up at this path.
			if (constructedAttachment.canWrite()) {

				// Samsung devices capture into a MediaStore uri instead of the local file
				if (manufacturer.equalsIgnoreCase("samsung")) {

					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.TITLE,
							"temporaryimage.ttjpg");
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					mImageUri = getContentResolver().insert(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							values);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
					startActivityForResult(intent,
							CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE);

				} else {

					Intent takePictureIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					// Other devices receive a FileProvider uri for the private file, with a write
					// grant so the camera app can fill it.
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

	@Override
	public void onChangeAvatarURL(String URL) {
		if (URL != null) {
			// Loads the chosen URL asynchronously; the upload starts only from onLoadingComplete.
			ImageLoader.getInstance().loadImage(URL,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {
							// Uses the application context, because the listener may fire after
							// the activity is gone.
							Toast.makeText(context, failReason.toString(),
									Toast.LENGTH_SHORT).show();

						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap bitmap) {
							photoBitmap = bitmap;
							updateGroupAvatar(photoBitmap);
						}

						@Override
						public void onLoadingCancelled(String imageUri,
								View view) {
						}
					});
			// The adapter learns the new URL at once, before the image has finished loading or
			// uploading.
			avatar_adapter.setChangedSetAvatarURL(URL);
		}
	}

}

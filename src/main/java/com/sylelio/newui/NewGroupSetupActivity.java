/*
 * Collects a name, an avatar image and a message lifespan for a new group, then passes them on to
 * the recipient picker. onCreate reads the workflow object from the launching intent and looks up
 * the organisation for its token. When that organisation is paid or TTL-locked, it greys out the
 * lifespan seekbar and uses the global organisation's TTL. The avatar comes from the gallery
 * pager, from a URL loaded through ImageLoader, or from the camera, whose capture is rotated,
 * downsized and cropped before it replaces photoBitmap. The Next menu item packs the name, the TTL
 * and the PNG bytes of photoBitmap into the workflow and starts SelectRecipientsActivity. A
 * successful return from that screen finishes this one.
 */
package com.sylelio.newui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.camera.CropImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sylelio.R;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.TigerActivity;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewGroupSetupActivity extends TigerActivity
        implements SeekBar.OnSeekBarChangeListener, GalleryPagerAdapter.GalleryImageSelectionListener {
    private static final int DEFAULT_TTL_MINUTES = 1440; // 1 day
    private Context context = null;
    private EditText groupName = null;
    private ViewPager viewPager = null;
    /**
     * Content URI created in MediaStore for the manufacturer-specific capture branch; on return
     * its stream is copied into constructedAttachmentPath.
     */
    private Uri mImageUri = null;
    /**
     * Path of the temporary capture file, shared by the camera launch, onActivityResult and the
     * crop step; onActivityResult ignores picture results while it is null.
     */
    private String constructedAttachmentPath = null;
    private static final int AVATAR_CROP_EVENT = 312;
    private final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private final int CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE = 0;
    /**
     * Avatar that becomes the group attachment on Next; set by restore, the default drawable, a
     * finished URL load or a cropped capture.
     */
    private Bitmap photoBitmap = null;
    private GalleryPagerAdapter avatar_adapter = null;
    /**
     * Lifespan in minutes that Next writes into the workflow; the seekbar and the organisation
     * settings in onCreate keep it in step.
     */
    private int newTTL = DEFAULT_TTL_MINUTES;
    private SeekBar seekbar = null;
    private TextView seekbarTextHint = null;
    /**
     * Allowed lifespans in minutes; seekbar progress is used directly as an index into this array.
     */
    private int[] validMinuteChoices = TTUtil.getLifespanMinutesInt();
    private SolmeRoWorkflow solmeRoWorkflow = null;
    private String defaultSelectedAvatarURL = "https://cdn.example/v1/defaults/dice.jpg";
    private String selectedOrgId = null;
    private Organization organisation = null;
    private Organization globalOrganisation = null;
    /**
     * True when the organisation is paid or TTL-locked; the seekbar listener then snaps any change
     * back instead of updating newTTL.
     */
    private boolean paidOrg = false;

    /**
     * Request code for SelectRecipientsActivity; an OK result from it closes this screen.
     */
    private int CREATE_CONVERSATION_REQUEST_CODE = 314;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_group_setup);

        context = getApplicationContext();

        // Restores the bitmap before the adapter is built, so a capture taken before recreation is
        // shown again instead of the default image.
        if (savedInstanceState != null) {
            photoBitmap = savedInstanceState.getParcelable("photobitmap");
        }

        final String currentAvatarURL = UserSettingsManager.getLocalOnlyAvatarUrl(this);
        this.groupName = (EditText) findViewById(R.id.newgroup_groupname_edittext);
        this.seekbar = (SeekBar) findViewById(R.id.newgroup_timetolive_seekbar);
        this.seekbarTextHint = (TextView) findViewById(R.id.newgroup_timetolive_text);
        TextView ttlHeaderTitle = (TextView) findViewById(R.id.newgroup_timetolive_header);

        this.avatar_adapter = new GalleryPagerAdapter(context, this, currentAvatarURL);
        this.avatar_adapter.setTakenProfilePicture(photoBitmap);


        //Get current org details:
        this.solmeRoWorkflow = getIntent().getParcelableExtra("EXTRA_TIGER_TEXT_WORKFLOW");
        // The launching intent must carry the workflow extra, because its token is read here
        // without a null check and is used as the organisation id.
        this.selectedOrgId = this.solmeRoWorkflow.getToken();
        if (this.selectedOrgId != null && UserSettingsManager.getInstance() != null) {
            this.organisation = UserSettingsManager.getAccountOrganization(this.selectedOrgId);
            this.globalOrganisation = UserSettingsManager.getGlobalOrganization(this.selectedOrgId);
            // A paid or TTL-locked organisation takes control of the lifespan; the header names
            // that organisation and the seekbar becomes half transparent and disabled.
            if ((this.organisation != null && this.organisation.isPaid()) || (this.organisation != null && this.organisation.isTtlLocked())) {
                ttlHeaderTitle.setText(this.getString(R.string.message_settings_ttl_header) + " (set by " + this.organisation.getName() + ")");
                if (Build.VERSION.SDK_INT >= 11) this.seekbar.setAlpha(.5f);
                this.seekbar.setEnabled(false);
                if (this.globalOrganisation != null) this.newTTL = this.globalOrganisation.getTtl();
            }
        }


        this.viewPager = (ViewPager) findViewById(R.id.newgroup_gallery_pager);
        this.viewPager.setAdapter(avatar_adapter);
        this.viewPager.setCurrentItem(0);

        // Progress runs from 0 to length-1, so each position maps to exactly one entry of
        // validMinuteChoices.
        this.seekbar.setMax(validMinuteChoices.length - 1);
        if (organisation != null) {
            paidOrg = this.organisation.isPaid() || this.organisation.isTtlLocked();
            // Locked organisations show the global TTL, for which newTTL was already set above;
            // otherwise both the slider and newTTL take the organisation's own TTL. With no
            // organisation, newTTL keeps its 1440-minute default.
            if (paidOrg && this.globalOrganisation != null) {
                setSeekbarToMinutes(this.globalOrganisation.getTtl());
            } else {
                setSeekbarToMinutes(this.organisation.getTtl());
                this.newTTL = this.organisation.getTtl();
            }
        } else {
            paidOrg = false;
            setSeekbarToMinutes(DEFAULT_TTL_MINUTES);
        }
        // Registered after the initial position is set, so the setProgress calls above do not run
        // the listener.
        this.seekbar.setOnSeekBarChangeListener(this);
        // Without a restored image, the default drawable is used as the attachment and gallery
        // item 3 is marked as selected to match it.
        if (this.photoBitmap == null) {
            this.photoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.cookie);

            //initialize to cookie gallery avatar item
            this.avatar_adapter.autoSelectImage(3);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values must survive recreation while the camera app is in front; otherwise
        // onActivityResult would have no file or URI to work with.
        if (constructedAttachmentPath != null) {
            outState.putString("attatchmentImageUri", constructedAttachmentPath.toString());
        }
        if (mImageUri != null) {
            outState.putString("cameraImageUri", mImageUri.toString());
        }
        outState.putParcelable("photobitmap", photoBitmap);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // These keys must match the spelling used in onSaveInstanceState exactly.
        if (savedInstanceState.containsKey("attatchmentImageUri")) {
            constructedAttachmentPath = savedInstanceState.getString("attatchmentImageUri");
        }
        if (savedInstanceState.containsKey("cameraImageUri")) {
            mImageUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.newgroup_create_group);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_group, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // Hides the keyboard before navigating back, so it does not stay open over the previous
        // screen.
        if (itemID == android.R.id.home) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(groupName.getApplicationWindowToken(), 0);
            onBackPressed();
        } else if (itemID == R.id.menu_next) {
            // The trimmed check rejects names made only of spaces, so the later untrimmed isEmpty
            // check cannot fail for any name that reaches it.
            if (this.groupName.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, this.getString(R.string.newgroup_no_name_error), Toast.LENGTH_SHORT).show();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(groupName, 0);
            } else if (this.photoBitmap == null) {
                Toast.makeText(this, this.getString(R.string.newgroup_no_pic_error), Toast.LENGTH_SHORT).show();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(groupName.getApplicationWindowToken(), 0);
            } else if (this.photoBitmap != null && !this.groupName.getText().toString().isEmpty()) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                this.photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                String name = this.groupName.getText().toString();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(groupName.getApplicationWindowToken(), 0);

                this.solmeRoWorkflow.setGroupTTL(this.newTTL);
                this.solmeRoWorkflow.setGroupName(name);
                // The workflow receives the image bytes along with a fresh id from the UUID
                // manager; the workflow is then passed to the next activity as a parcelable extra.
                this.solmeRoWorkflow.setAttachmentData(byteArray, NetworkFactory.getInstance().getUuidManager().next(), this);

                Intent i = new Intent(this, SelectRecipientsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                i.putExtra(SelectRecipientsActivity.ALLOW_MULTIPLE_SELECTION, true);
                i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", this.solmeRoWorkflow);
                //Note: Depending on availablilty of organization, we limit show recipients with matching organization.
                if (selectedOrgId != null) {
                    i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, selectedOrgId);
                } else {
                    i.putExtra(SelectRecipientsActivity.SHOW_ONLY_ORGID, "UpM28mnfW65vJkbqEATtKvxm");
                }
                startActivityForResult(i, CREATE_CONVERSATION_REQUEST_CODE);

            }
        }
        // The method returns false on every path, including after handling Next or home.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Overwrites the captured file with a rotated, downsized JPEG, then opens CropImage on it. The
     * crop result comes back through onActivityResult under AVATAR_CROP_EVENT.
     */
    private void startCropIntent(File localAvatarImageFile) {

        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);

            // Rotation in degrees computed by TTUtil from the file; 0 leaves the matrix as
            // identity.
            int rotate = TTUtil.getCorrectRotationForImage(localAvatarImageFile.getPath());

            Matrix matrix = new Matrix();
            if (rotate != 0) {
                matrix.preRotate(rotate);
            }

            //Optimise memory usage
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
            // allocating pixels, so the size is known before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localAvatarImageFile.getPath(), options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            int[] optimumWidthAndHeight = TTUtil.getOptiumumImageSize(imageWidth, imageHeight, true);
            Bitmap oldBitmap = TTUtil.decodeSampledBitmapFromFile(localAvatarImageFile.getPath(), optimumWidthAndHeight[0], optimumWidthAndHeight[1]);
            // Applies the rotation while copying the sampled bitmap at the optimum size. The
            // result is written back over the same file at JPEG quality 80.
            Bitmap bm = Bitmap.createBitmap(oldBitmap, 0, 0, optimumWidthAndHeight[0], optimumWidthAndHeight[1], matrix, true);

            FileOutputStream fOut = new FileOutputStream(localAvatarImageFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
            fOut.flush();
            fOut.close();

            // Both bitmaps are recycled once the file holds the result; neither is used
            // afterwards.
            oldBitmap.recycle();
            bm.recycle();


            Intent cropAvatarIntent = new Intent(this, CropImage.class);
            // Asks CropImage for a 1:1 crop scaled to 400x400. With return-data set, the cropped
            // bitmap comes back in the "data" extra.
            cropAvatarIntent.setDataAndType(Uri.fromFile(localAvatarImageFile), "image/jpeg");
            cropAvatarIntent.putExtra("aspectX", 1);
            cropAvatarIntent.putExtra("aspectY", 1);
            cropAvatarIntent.putExtra("outputX", 400);
            cropAvatarIntent.putExtra("outputY", 400);
            cropAvatarIntent.putExtra("scale", true);
            //returns a thumbnail small bitmap if true
            cropAvatarIntent.putExtra("return-data", true);

            startActivityForResult(cropAvatarIntent, AVATAR_CROP_EVENT);


        } catch (FileNotFoundException f) {
            Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            TTLog.v(e.getMessage());
            Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decodes the cropped file into photoBitmap and gives it to the gallery adapter. Setting the
     * adapter on the pager again and notifying it makes the pages rebuild with the new picture.
     */
    private void updateProfileAvatar(File imageFile) {

        try {
            if (imageFile != null && imageFile.exists()) {
                photoBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                avatar_adapter.setTakenProfilePicture(photoBitmap);
                viewPager.setAdapter(avatar_adapter);
                avatar_adapter.notifyDataSetChanged();
            } else {
                TTLog.v("Saved imagefile from camera intent does not exist");
            }
        } catch (Exception ex) {
            TTLog.v(ex.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The recipient screen's OK result is checked first, so it finishes this activity whether
        // or not a capture path exists.
        if (resultCode == RESULT_OK && requestCode == CREATE_CONVERSATION_REQUEST_CODE) {
            this.finish();
        } else if (resultCode == RESULT_OK && constructedAttachmentPath != null) {
            if (requestCode == CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE) {
                try {

                    if (mImageUri != null) {
                        // Copies the image behind the MediaStore URI into the temporary file path
                        // before cropping.
                        File constructedAttachment = TTUtil.createFileFromStream(mImageUri, constructedAttachmentPath, getApplicationContext());
                        startCropIntent(constructedAttachment);
                    }

                } catch (Exception ex) {
                    Toast.makeText(NewGroupSetupActivity.this, "Picture capture failed", Toast.LENGTH_SHORT).show();

                }

            } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
                try {
                    File imageFile = new File(constructedAttachmentPath);

                    if (imageFile.exists()) {
                        startCropIntent(imageFile);
                    }
                } catch (Exception ex) {
                    TTLog.v("Picture capture, sending, or deletion failed: " + ex.getMessage());
                }
            } else if (requestCode == AVATAR_CROP_EVENT) {
                try {

                    // Reads the bitmap CropImage returned because return-data was set. It is saved
                    // as JPEG at quality 85 over the temporary file, then decoded back into the
                    // avatar.
                    Bitmap photo = (Bitmap) data.getExtras().getParcelable("data");
                    if (photo != null) {
                        FileOutputStream fOut = new FileOutputStream(constructedAttachmentPath);
                        //JPEG with 85% quality
                        photo.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                        fOut.close();
                        photo.recycle();
                        File constructedAttachment = new File(constructedAttachmentPath);
                        updateProfileAvatar(constructedAttachment);
                    }
                } catch (Exception ex) {
                    TTLog.v("Picture capture, sending, or deletion failed: " + ex.getMessage());
                }
            }

        } else {

            // A cancelled capture or crop is silent; any other result that did not match a branch
            // above shows the failure toast.
            if (resultCode != RESULT_CANCELED) {
                Toast.makeText(NewGroupSetupActivity.this, "Picture capture failed", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onTakeCameraImageSelected() {
        try {
            // create Intent to take a picture and return control to the calling application

            String fileLoc = getFilesDir().toString() + "/" + OobaManager.ATTACHMENT_FILENAME_PREFIX + "temporaryimage.ttjpg";
            File constructedAttachment = new File(fileLoc);

            // The file is created first; the external camera app writes into it through the file
            // provider's URI. canWrite below gates the capture.
            constructedAttachment.createNewFile();
            constructedAttachmentPath = constructedAttachment.getPath();

            // Samsung devices write the capture to a MediaStore URI; others write straight to the file.
            final String manufacturer = Build.MANUFACTURER;

            if (constructedAttachment.canWrite()) {
                // The two branches use different request codes, so onActivityResult knows whether
                // to copy from mImageUri or to read the file directly.
                if (manufacturer.equalsIgnoreCase("samsung")) {

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "temporaryimage.ttjpg");

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_SAMSUNG_REQUEST_CODE);

                } else {

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The FileProvider URI with a write grant lets the camera app write into the
                    // private file without a plain file path.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.solmero.fileprovider", constructedAttachment));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                }
            } else {
                Toast.makeText(this, "Cannot write temporary image file to disc. Are you out of storage space?", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Picture capture failed", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onChangeAvatarURL(String URL) {
        // Loading is asynchronous: the adapter is told the new URL at once, but photoBitmap
        // changes only when onLoadingComplete runs. Pressing Next before that still uses the
        // previous bitmap.
        if (URL != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().loadImage(URL, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // Uses the application context stored in onCreate, since the callback runs
                    // outside the activity's direct code.
                    Toast.makeText(context, failReason.toString(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    photoBitmap = bitmap;
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

            avatar_adapter.setChangedSetAvatarURL(URL);
        }
    }

    /**
     * Moves the slider to the index whose value equals minutes and shows that lifespan in the
     * hint. If no entry matches, index 0 is used; if several match, the last one wins.
     */
    private void setSeekbarToMinutes(int minutes) {
        //search
        int seekIndex = 0;
        // Example: with choices {60, 1440, 10080} and minutes 1440, seekIndex becomes 1.
        for (int i = 0; i < validMinuteChoices.length; ++i) {
            if (validMinuteChoices[i] == minutes) {
                seekIndex = i;
            }
        }
        this.seekbar.setProgress(seekIndex);
        this.seekbarTextHint.setText(TTUtil.formatPerceivedMinutes(minutes));

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // For a locked organisation, any move is undone by putting the slider back on the global
        // TTL, or 1440 minutes if there is none; newTTL is not changed.
        if (paidOrg) {
            Toast.makeText(getApplicationContext(), "This has been set by your Administrator", Toast.LENGTH_SHORT).show();
            if (this.globalOrganisation != null) {
                setSeekbarToMinutes(this.globalOrganisation.getTtl());
            } else {
                setSeekbarToMinutes(DEFAULT_TTL_MINUTES);
            }
        } else {
            // Progress is clamped into 0..length-1 before indexing, so an out-of-range value
            // cannot cause an array index error.
            if (progress < 0) {
                progress = 0;
            }
            if (progress >= validMinuteChoices.length) {
                progress = validMinuteChoices.length - 1;
            }

            int newMinutes = validMinuteChoices[progress];
            this.seekbarTextHint.setText(TTUtil.formatPerceivedMinutes(newMinutes));

            // Only this unlocked path updates newTTL, which Next later hands to the workflow.
            this.newTTL = newMinutes;

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(groupName.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

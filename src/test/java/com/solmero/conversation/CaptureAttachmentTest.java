package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.camera.CameraXActivity;
import com.solmero.conversation.attachment_open.activity.MediaViewActivity;
import com.solmero.document_scanner.views.DocScannerActivity;
import com.solmero.start.StartProgram;
import com.solmero.ttandroid.api.TT;
import com.solmero.stubserver.Stored;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Attachments made on the device: a photo from the camera, a recorded voice clip; and a received attachment opened. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAttachmentTest extends ConversationScreen {

    @After
    public void logOut() {
        if (TT.getInstance().getAccountManager().isLoggedIn()) TT.getInstance().getAccountManager().logoutAndCleanup();
    }

    @Test
    public void photoTakenWithTheCameraIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));

        inbox.findViewById(R.id.attachment_option_camera).performClick();
        String photoOption = inbox.getString(R.string.photo);
        StartProgram.idleUntil(() -> dialogShowing(photoOption) != null);
        MessageJobsTest.clickText(dialogShowing(photoOption), photoOption);
        Intent camera = shadowOf(inbox).getNextStartedActivityForResult().intent;
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());

        // What CameraXFragment hands back once the picture is saved in the screen's save_dir.
        File photo = new File(camera.getStringExtra("save_dir"), "IMG_test.jpeg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent(camera).putExtra("mcam_status", 1).setDataAndType(Uri.fromFile(photo), "image/jpeg");
        shadowOf(inbox).receiveResult(camera, Activity.RESULT_OK, result);
        RecyclerView attached = inbox.findViewById(R.id.send_attachment_recycler_view);
        StartProgram.idleUntil(() -> attached.getChildCount() == 1);

        inbox.findViewById(R.id.activity_conversation_message_send_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog size = ShadowDialog.getLatestDialog();
        if (size.findViewById(R.id.originalRow) != null) {
            size.findViewById(R.id.originalRow).performClick();
            size.findViewById(R.id.tvSend).performClick();
        }
        StartProgram.idleUntil(() -> Stored.message(server, m -> String.valueOf(m.get("attachments")).contains("image/jpeg")));
        attachmentSentAndListedOnReopening(inbox);
    }

    /**
     * The scan option opens the document scanner, which opens the camera for its first page. Past
     * the capture the scanner finds the page's corners with OpenCV, whose native library is built
     * for Android devices only and does not load on this host, so the walk stops at the camera.
     */
    @Test
    public void scanOptionOpensTheDocumentScannerOnTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));

        inbox.findViewById(R.id.attachment_option_camera).performClick();
        String scanOption = inbox.getString(R.string.scan);
        StartProgram.idleUntil(() -> dialogShowing(scanOption) != null);
        MessageJobsTest.clickText(dialogShowing(scanOption), scanOption);
        Intent scan = shadowOf(inbox).getNextStartedActivityForResult().intent;
        assertEquals(DocScannerActivity.class.getName(), scan.getComponent().getClassName());

        Activity scanner = Robolectric.buildActivity(DocScannerActivity.class, scan).setup().get();
        Intent camera = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(CameraXActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("still_shot", false));
    }

    @Test
    public void recordedVoiceClipIsSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The device plays back what it recorded: the attached clip's preview player can open it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));

        View audio = inbox.findViewById(R.id.add_option_audio);
        if (audio.isShown()) {
            audio.performClick();
        } else {
            inbox.findViewById(R.id.attachment_option_more).performClick();
            String audioOption = inbox.getString(R.string.add_audio);
            StartProgram.idleUntil(() -> dialogShowing(audioOption) != null);
            MessageJobsTest.clickText(dialogShowing(audioOption), audioOption);
        }
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.attachment_record_button) != null);
        inbox.findViewById(R.id.attachment_record_button).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(600);
        inbox.findViewById(R.id.attachment_record_button).performClick();
        RecyclerView attached = inbox.findViewById(R.id.send_attachment_recycler_view);
        StartProgram.idleUntil(() -> attached.getChildCount() == 1);

        inbox.findViewById(R.id.activity_conversation_message_send_button).performClick();
        StartProgram.idleUntil(() -> Stored.message(server, m -> String.valueOf(m.get("attachments")).contains("audio/mp4")));
        attachmentSentAndListedOnReopening(inbox);
    }

    @Test
    public void voiceClipStoppedRightAfterItStartsIsAttached() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(inbox).contains("Patient in bed 4 needs a review."));
        View audio = inbox.findViewById(R.id.add_option_audio);
        if (audio.isShown()) {
            audio.performClick();
        } else {
            inbox.findViewById(R.id.attachment_option_more).performClick();
            String audioOption = inbox.getString(R.string.add_audio);
            StartProgram.idleUntil(() -> dialogShowing(audioOption) != null);
            MessageJobsTest.clickText(dialogShowing(audioOption), audioOption);
        }
        StartProgram.idleUntil(() -> inbox.findViewById(R.id.attachment_record_button) != null);
        inbox.findViewById(R.id.attachment_record_button).performClick();
        ShadowLooper.idleMainLooper();
        inbox.findViewById(R.id.attachment_record_button).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView attached = inbox.findViewById(R.id.send_attachment_recycler_view);
        assertEquals("the stop tap ends the recording and attaches the clip", 1, attached.getAdapter().getItemCount());
    }

    @Test
    public void receivedAttachmentOpens() throws Exception {
        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bob.postFile("/v2/message", Map.of("recipient", "u-alice", "body", "ECG attached.",
                "sender_organization", "org-general", "recipient_organization", "org-general"), "ecg.png", "image/png", png.toByteArray());
        Activity inbox = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> {
            RecyclerView list = inbox.findViewById(R.id.conversation_list);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return screen(inbox).contains("ECG attached.");
        });

        StartProgram.idleUntil(() -> preview(row(inbox, "ECG attached.")) != null);
        preview(row(inbox, "ECG attached.")).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MediaViewActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The decor view of a shown dialog that holds the text, or null. */
    private static View dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            RecyclerView items = d.findViewById(R.id.bottomSheetSelectItems);
            if (items != null && items.getAdapter() != null) items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            if (d.isShowing() && d.getWindow() != null && StartProgram.describe(d.getWindow().getDecorView()).contains(text)) return d.getWindow().getDecorView();
        }
        return null;
    }
}

package com.solmero.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.solmero.start.StartProgram;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Attach a file: the attach control opens the system picker, the picked image is sent, stored, and listed when the conversation is reopened. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest extends ConversationScreen {

    @Test
    public void pickedImageIsSentAsAnAttachment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity conversation = openConversation("Bob Baker");
        StartProgram.idleUntil(() -> screen(conversation).contains("Patient in bed 4 needs a review."));

        File png = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "scan.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        View addFile = conversation.findViewById(R.id.add_option_file);
        assertEquals("the add file control shows", View.VISIBLE, addFile.getVisibility());
        addFile.performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(conversation).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(conversation).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        RecyclerView attached = conversation.findViewById(R.id.send_attachment_recycler_view);
        StartProgram.idleUntil(() -> attached.getChildCount() == 1 && attached.getChildAt(0).findViewById(R.id.image_preview) != null);

        conversation.findViewById(R.id.activity_conversation_message_send_button).performClick();
        ShadowLooper.idleMainLooper();
        Dialog size = ShadowDialog.getLatestDialog();
        size.findViewById(R.id.originalRow).performClick();
        size.findViewById(R.id.tvSend).performClick();

        SeededUser bob = new SeededUser(server.baseUrl(), "bob@example.org", "bob-pass");
        JSONObject[] stored = new JSONObject[1];
        StartProgram.idleUntil(() -> {
            try {
                for (JSONObject m : bob.pending("solmero:iq:message")) {
                    if (m.optJSONArray("attachments") != null && m.getJSONArray("attachments").length() > 0) stored[0] = m;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return stored[0] != null;
        });
        assertNotNull("the server stored a message with the image", stored[0]);
        assertEquals("image/png", stored[0].getJSONArray("attachments").getJSONObject(0).getString("content-type"));
        attachmentSentAndListedOnReopening(conversation);
    }
}

package com.solmero.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.solmero.R;
import com.solmero.settings.ServerRecord;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;
import com.solmero.views.AvatarView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One's own avatar: settings → avatar → gallery pick → crop → upload; the server keeps it and the settings screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class AvatarTest {

    @Test
    public void pickedAndCroppedAvatarIsUploadedAndShown() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            // Host wiring: a device's MIME map knows png.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
            StartProgram.idleUntil(() -> StartProgram.describe(inbox.getWindow().getDecorView()).contains("\"Bob Baker\""));

            ((Toolbar) inbox.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.inbox_settings, 0);
            FragmentActivity settings = (FragmentActivity) StartProgram.next(inbox);
            StartProgram.idleUntil(() -> settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment) != null);
            Fragment main = settings.getSupportFragmentManager().findFragmentById(R.id.profile_settings_fragment);
            ((ViewPager2) main.requireView().findViewById(R.id.pager)).setCurrentItem(1, false);
            AvatarView avatar = main.requireView().findViewById(R.id.avatar);
            StartProgram.idleUntil(avatar::hasOnClickListeners);
            avatar.performClick();
            Intent selectorIntent = shadowOf(settings).peekNextStartedActivity();
            Activity selector = StartProgram.next(settings);

            // "Choose from gallery", answered with a small PNG as a gallery app would.
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(null, 1, 1);
            Intent gallery = shadowOf(selector).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            File png = new File(selector.getCacheDir(), "picked.png");
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            Uri picked = FileProvider.getUriForFile(selector, "com.solmero.fileprovider", png);
            shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

            // The cropper crops; its result goes back to the selector, and the selector's to settings.
            Intent cropIntent = shadowOf(selector).peekNextStartedActivity();
            Activity cropper = StartProgram.next(selector);
            button(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok)).performClick();
            shadowOf(selector).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
            shadowOf(settings).receiveResult(selectorIntent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

            Uri shown = shadowOf(selector).getResultIntent().getData();
            assertEquals(shown, avatar.getImageUri().getFirst());
            byte[] cropped = Files.readAllBytes(new File(shown.getPath()).toPath());
            // The server keeps the bytes under the avatar URL it now gives for the user.
            ServerRecord record = new ServerRecord(server.baseUrl(), "alice@example.org", "alice-pass");
            StartProgram.idleUntil(() -> avatarOnServer(record) != null);
            assertArrayEquals(cropped, avatarOnServer(record));
        } finally {
            server.stop();
        }
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return (Button) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static byte[] avatarOnServer(ServerRecord record) {
        try {
            String url = new JSONObject(record.get("/v2/user/u-alice")).optString("avatar");
            if (url.isEmpty()) return null;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package com.solmero.share;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;

import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.FileUtils;
import com.solmero.utils.TTShortcutUtil;
import com.solmero.utils.TTTempFileUtil;
import com.solmero.utils.TTUtilsForIntents;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Single process-wide holder for the share in progress; its fields keep their values across
 * activities until clearAllInfoToShare runs.
 */
public enum ShareManager {
    INSTANCE;

    private String textToShare;
    private Uri uriToShare;
    private String type;
    private boolean tryingToShareAFile = false;
    // keeps track of if the user is trying to share
    private Intent pendingIntent;


    /**
     * Resets every field, so isTryingToShare and isTryingToShareAFile both return false
     * afterwards.
     */
    public void clearAllInfoToShare() {
        this.textToShare = null;
        this.uriToShare = null;
        this.type = null;
        this.tryingToShareAFile = false;
        this.pendingIntent = null;
    }


    public String getTextToShare() {
        return textToShare;
    }

    public String getType() {
        return type;
    }


    public Uri getUriToShare() {
        return uriToShare;
    }

    /**
     * Keyed on the saved intent alone, so an intent with no extras still counts as a share in
     * progress.
     */
    public boolean isTryingToShare() {
        return this.pendingIntent != null;
    }

    public boolean isTryingToShareAFile() {
        return tryingToShareAFile;
    }

    // reloads the share data from the saved intent if no uri is set
    public void resetDataToShare() {
        if (this.pendingIntent != null && this.uriToShare == null) {
            setDataToShare(pendingIntent);
        }

    }

    /**
     * The intent is saved before the extras check, so isTryingToShare becomes true even when
     * extras are null. Text and uri only overwrite when present, so earlier values survive an
     * intent that lacks them, while type is always overwritten, even with null.
     */
    public void setDataToShare(Intent intent) {
        if (intent == null) {
            return;
        }

        // always save this intent
        this.pendingIntent = intent;

        Bundle extras = intent.getExtras();
        if (extras == null) return;
        type = intent.getType();
        String text = extras.getString(Intent.EXTRA_TEXT); // could be NULL!
        if (text != null) {
            textToShare = text;
        }
        Object streamObj = extras.get(Intent.EXTRA_STREAM);
        if (streamObj instanceof Uri) {
            uriToShare = (Uri) streamObj;
        }
    }

    /**
     * Copies share data from the incoming intent onto the outgoing one and mirrors it in this
     * holder; every early return leaves intentToSend untouched from that point.
     */
    public void setupShareInformation(Intent intentFromTT, Intent intentToSend) {
        if (intentFromTT == null || intentToSend == null) {
            return;
        }

        // ignore launches from history
        if (TTUtilsForIntents.isLaunchedFromHistory(intentFromTT.getFlags())) {
            return;
        }

        // hasExtra only checks that the key exists, so an intent whose flag shareInfoHandled set
        // to false still passes here.
        if (!Intent.ACTION_SEND.equals(intentFromTT.getAction())
                && !intentFromTT.hasExtra("send.action.extra")) {
            return;
        }


        // Marked before the extras check, so shouldDisplayOrgsList sees the flag even when nothing
        // else is copied.
        intentToSend.putExtra("send.action.extra", true);

        Bundle extras = intentFromTT.getExtras();
        if (extras == null) return;

        // a referrer together with a shortcut id keeps the SEND action
        if (extras.containsKey(Intent.EXTRA_REFERRER) &&
                extras.containsKey(Intent.EXTRA_SHORTCUT_ID)) {
            intentToSend.setAction(Intent.ACTION_SEND);
        } else {
            intentToSend.setAction("share_file");
        }

        String text = extras.getString(Intent.EXTRA_TEXT, null); // could be NULL!
        if (text != null) {
            intentToSend.putExtra(Intent.EXTRA_TEXT, text);
            textToShare = text;
        }

        Object streamObj = extras.get(Intent.EXTRA_STREAM);
        if (streamObj instanceof Uri) {
            tryingToShareAFile = true;
            Uri streamUri = (Uri) streamObj;
            // already a local file, so no copy is made
            if ("file".equals(streamUri.getScheme())) {
                // files in the app's own storage are only shared when they are the copy made here
                if (!streamUri.equals(uriToShare) && isInAppDataDir(streamUri)) {
                    Timber.w("Not sharing file from app storage");
                    tryingToShareAFile = false;
                } else {
                    intentToSend.putExtra(Intent.EXTRA_STREAM, (Uri) streamObj);
                    uriToShare = streamUri;
                    intentToSend.setType(intentFromTT.getType());
                    type = intentFromTT.getType();
                }
            } else {
                // need to copy file to internal storage first
                ContentResolver resolver = SolmeRoApplication.getApp().getContentResolver();
                String mime = intentFromTT.getType();
                if (mime == null || mime.contains("*")) {
                    // If missing mime type, try to get it.
                    String realMime = resolver.getType(streamUri);
                    if (!TextUtils.isEmpty(realMime)) {
                        mime = realMime;
                    }
                }
                intentToSend.setType(mime);
                type = mime;
                // type is already set here, so on a failed copy it stays updated while uriToShare
                // is cleared, no stream extra is added and tryingToShareAFile stays true.
                File destFile = TTTempFileUtil.getTempDestinationFile(SolmeRoApplication.getApp(), createShareFileName(mime));
                Uri destUri = Uri.fromFile(destFile);
                try {
                    FileUtils.copyUriToUri(streamUri, destUri, resolver);
                    intentToSend.putExtra(Intent.EXTRA_STREAM, destUri);
                    uriToShare = destUri;
                } catch (Exception e) {
                    Timber.e(e, "Couldn't copy uri");
                    uriToShare = null;
                    // Removes any partial copy left by the failed write.
                    destFile.delete();
                }
            }
        }

        // we have a shortcut ID which tells us which destination the user wants to send the file to
        if (intentFromTT.hasExtra(Intent.EXTRA_SHORTCUT_ID)) {
            String shortcutId = intentFromTT.getStringExtra(Intent.EXTRA_SHORTCUT_ID);

            ShortcutInfoCompat shortcutInfo = TTShortcutUtil.INSTANCE.getShortcutFromId(shortcutId);
            // this shortcut must still exist
            if (shortcutInfo == null) {
                tryingToShareAFile = false;
                return;
            }

            // use the extras stored in the shortcut's intent when there are any
            Bundle dynamicExtras = shortcutInfo.getIntent().getExtras();
            if (dynamicExtras != null && !dynamicExtras.isEmpty()) {
                intentToSend.putExtras(dynamicExtras);
            } else {
                // otherwise the shortcut id holds the entity id and org id separated by ':'
                int index = shortcutId.indexOf(":");
                // Splits at the first ':', e.g. "abc:org1:x" gives entityId "abc" and orgId
                // "org1:x".
                String entityId = shortcutId.substring(0, index);
                String orgId = shortcutId.substring(index + 1);

                RosterEntry entity = TT.getInstance().getRosterManager().getRosterEntryForInbox(entityId, orgId);
                if (entity == null) {
                    tryingToShareAFile = false;
                    return;
                }

                intentToSend.putExtra("entity_id", entityId);
                intentToSend.putExtra("org_id", orgId);
                intentToSend.putExtra("entity_type", entity.getType());
                intentToSend.putExtra("feature_service", entity.getFeatureService());
            }

            // mark this as a direct share
            intentToSend.putExtra("directShare", true);
            // Overwrites any type resolved in the copy branch with the incoming intent's type.
            intentToSend.setType(intentFromTT.getType());
            type = intentFromTT.getType();
            tryingToShareAFile = false;
        }

    }

    /**
     * Sets the flag to false rather than removing it, so shouldDisplayOrgsList returns false while
     * the key stays present.
     */
    public void shareInfoHandled(Intent intentFromTT) {
        if (intentFromTT != null) {
            intentFromTT.putExtra("send.action.extra", false);
        }
    }

    /**
     * The org list shows only for a marked share that is neither from history nor a direct share.
     */
    public boolean shouldDisplayOrgsList(Intent intent) {
        if (intent == null) {
            return false;
        }

        return !TTUtilsForIntents.isLaunchedFromHistory(intent.getFlags())
                && intent.getBooleanExtra("send.action.extra", false)
                && !intent.getBooleanExtra("directShare", false);
    }

    public boolean shouldShowLoginToast(Intent intent) {
        if (intent == null) {
            return false;
        }

        return Intent.ACTION_SEND.equals(intent.getAction())
                && !TTUtilsForIntents.isLaunchedFromHistory(intent.getFlags());

    }


    // Returns true if the file uri resolves to a location inside the app's data directory
    private static boolean isInAppDataDir(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return true;
        }
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(SolmeRoApplication.getApp().getApplicationInfo().dataDir).getCanonicalPath();
            // The separator check stops a sibling such as "/data/app2" matching "/data/app";
            // canonical paths resolve ".." and symlinks first.
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    // Builds a unique file name, adding the extension for the mime type if one is known
    @NonNull
    private static String createShareFileName(String mime) {
        String extension = null;
        // nanoTime gives a distinct name per call; a type with no known extension yields a bare
        // name, e.g. "share_123456" rather than "share_123456.jpg".
        String fileName = "share_" + System.nanoTime();
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (!TextUtils.isEmpty(extension)) {
            fileName += "." + extension;
        }
        return fileName;
    }

}

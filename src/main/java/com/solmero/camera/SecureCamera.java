/*
 * Collects a save directory and a still-shot flag and passes them as "save_dir" and "still_shot"
 * extras on an Intent for CameraXActivity. The activity is then launched for a result through the
 * hosting activity or fragment, or through an ActivityResultLauncher. The setters return this so
 * they can be chained before start.
 */
package com.solmero.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;

@Deprecated
public class SecureCamera {
    private final Context context;
    private Activity activity;
    /**
     * Only the fragment constructor sets this flag, and it leaves activity null.
     */
    private boolean usingFragment = false;
    private Fragment fragment;
    private String saveDirectory;
    private boolean stillShotEnabled;

    public SecureCamera(@NonNull Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    public SecureCamera(@NonNull Fragment fragment) {
        this.usingFragment = true;
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    public Intent getIntent() {
        return new Intent(context, CameraXActivity.class)
                .putExtra("save_dir", saveDirectory)
                .putExtra("still_shot", stillShotEnabled);
    }

    public SecureCamera saveDir(@Nullable File publicDirectory) {
        if (publicDirectory == null) {
            // The cast selects the String overload, so a null file clears any directory set
            // earlier.
            return saveDir((String) null);
        } else {
            return saveDir(publicDirectory.getAbsolutePath());
        }
    }

    public void start(int requestCode) {
        // A SecureCamera built from a fragment launches through that fragment so the fragment
        // receives the result.
        if (usingFragment && fragment != null) {
            fragment.startActivityForResult(getIntent(), requestCode);
        } else {
            activity.startActivityForResult(getIntent(), requestCode);
        }
    }

    public SecureCamera stillShot() {
        this.stillShotEnabled = true;
        return this;
    }

    public SecureCamera saveDir(@Nullable String saveDirectory) {
        this.saveDirectory = saveDirectory;
        return this;
    }

    public void start(ActivityResultLauncher<Intent> resultListener) {
        // This overload ignores the stored activity or fragment, and the result goes to the
        // launcher's callback.
        resultListener.launch(getIntent());
    }
}

/*
 * Shows one attachment or an avatar full screen, with swipe-to-dismiss and optional image mark-up
 * editing. onCreate reads a MediaInfo from the intent: avatar mode shows the image at once,
 * otherwise the shared-element enter transition is postponed and initEditMode either opens the
 * mark-up canvas on a saved or supplied file or fetches the attachment by message id. A fetch
 * result returns through a static callback holding only a weak reference, which hides the progress
 * bar and adds the viewer to the swipe layout, releasing the postponed transition. Swipe callbacks
 * run two animators that fade the background and toolbar, and the toolbar menu is rebuilt whenever
 * edit mode changes.
 */
package com.solmero.conversation.attachment_open.activity;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.conversation.attachment_open.factory.AttachmentViewFactory;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachment_open.logic.MarkUpControlsLogic;
import com.solmero.conversation.attachment_open.logic.MediaInfo;
import com.solmero.utils.AutomatedTestTagger;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.utils.ui.R;
import com.solmero.views.SwipeDismissLayout;

import java.io.File;
import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public class MediaViewActivity extends AppCompatActivity implements SwipeDismissLayout.Callback {
    /**
     * Intent extra key under which onCreate reads the MediaInfo parcelable; openInSeparateWindow
     * copies all extras, so a new instance receives it too.
     */
    public static final String KEY_BUNDLE = "bundle_data";
    public static final String RETURN_OLD_FILE = "old_file";
    public static final String RETURN_NEW_FILE = "new_file";
    /**
     * Set on whichever content view is added, so the shared-element transition can match it to the
     * view in the launching screen.
     */
    public static final String CONTENT_TRANSITION_NAME = "content";

    /**
     * Created with the activity; it receives the fetched file as its temp file and adds or removes
     * the mark-up menu items and controls.
     */
    private final MarkUpControlsLogic markUpControls = new MarkUpControlsLogic();
    private Toolbar toolbar;

    private ProgressBar progressBar;
    private SwipeDismissLayout swipeLayout;

    /**
     * Built by startAnimators on both the avatar and the attachment path before the swipe callback
     * is registered, since the pull callbacks use them directly.
     */
    private ValueAnimator backgroundAnimator, alphaAnimator;
    private MediaInfo mediaInfo;
    /**
     * Kept in a field so loadAttachment, also called from handleBackPress, reuses the callback
     * created in initEditMode.
     */
    private AttachmentFetchCallback fetchCallback;

    /**
     * Static with a weak reference so a pending fetch does not keep a finished activity in memory.
     */
    private static class AttachmentFetchCallback implements AttachmentLoader.AttachmentLoaderResult {
        private final WeakReference<MediaViewActivity> activityRef;

        AttachmentFetchCallback(MediaViewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAttachmentFetchFailed(Throwable throwable, String errorMessage) {
            final MediaViewActivity activity = activityRef.get();
            // The fetch can finish after the activity is destroyed or collected, so the result is
            // dropped unless it is still alive.
            if (!TTUtils.isActivityAlive(activity)) {
                return;
            }

            Toast.makeText(activity, activity.getString(com.solmero.R.string.attachment_download_failed), Toast.LENGTH_SHORT).show();
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
            // The enter transition was postponed in onCreate, so it is released here before the
            // activity finishes.
            activity.supportStartPostponedEnterTransition();
            activity.supportFinishAfterTransition();
        }

        @Override
        public void onAttachmentFetched(File file, String s) {
            MediaViewActivity activity = activityRef.get();
            if (!TTUtils.isActivityAlive(activity)) {
                return;
            }

            // The downloaded file is handed to the mark-up logic before the viewer is built from
            // the same file.
            activity.markUpControls.setTempFile(file);
            if (activity.progressBar != null && activity.progressBar.getVisibility() != View.GONE) {
                activity.progressBar.setVisibility(View.GONE);
            }
            activity.showAttachmentView(file);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the Glide-backed loader that the BigImageViews built by AttachmentViewFactory
        // depend on, before any is created.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        setContentView(com.solmero.R.layout.activity_attachment_view);

        toolbar = findViewById(com.solmero.R.id.activity_attachment_toolbar);
        toolbar.setNavigationContentDescription("Back");
        AutomatedTestTagger.tagNavigationClose(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        swipeLayout = findViewById(com.solmero.R.id.attachment_fragment_container);
        progressBar = findViewById(com.solmero.R.id.activity_attachment_progressBar);
        progressBar.setIndeterminate(true);

        mediaInfo = getIntent().getParcelableExtra(KEY_BUNDLE);
        // With no MediaInfo the activity shows a toast and finishes, and the return skips the menu
        // setup that reads mediaInfo.
        if (mediaInfo == null) {
            notSupported();
            return;
        } else if (mediaInfo.displayAvatarMode) {
            showAvatar();
        } else {
            // Postpone the shared element transition until the attachment view is added
            supportPostponeEnterTransition();
            initEditMode(savedInstanceState);
        }
        // Only on a fresh start outside edit mode are the mark-up controls removed; after a
        // restore they stay as initEditMode set them up.
        if (savedInstanceState == null && !mediaInfo.imageEditMode) {
            markUpControls.removeMarkUpControls(this);
        }
        recreateOptionsMenu();
    }

    @Override
    public void onPull(float v) {
    }

    @Override
    public void onPullCancel() {
        // Runs both animations backwards so an abandoned pull restores the opaque background and
        // visible toolbar.
        backgroundAnimator.reverse();
        alphaAnimator.reverse();
    }

    @Override
    public void onPullComplete() {
        supportFinishAfterTransition();
    }

    @Override
    public void onPullStart() {
        // Over 250 ms the background goes from dark grey to transparent and the toolbar alpha from
        // 1 to 0, so halfway through a pull the toolbar is at about 0.5.
        backgroundAnimator.start();
        alphaAnimator.start();
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Canvas state is saved only in edit mode, but the flag is always saved so initEditMode
        // can restore it over the intent value.
        if (mediaInfo.imageEditMode) {
            markUpControls.onSaveInstanceState(outState);
        }
        outState.putBoolean("editMode", mediaInfo.imageEditMode);
    }

    public void recreateOptionsMenu() {
        Menu menu = toolbar.getMenu();
        menu.clear();

        // The separate-window item appears only when this is not the task root, on API 24 or later
        // where isInMultiWindowMode exists, in multi-window mode, and not while editing.
        if (!isTaskRoot()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isInMultiWindowMode()
                && mediaInfo != null
                && !mediaInfo.imageEditMode) {

            MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, com.solmero.R.string.open_in_separate_window);

            item.setIcon(com.solmero.R.drawable.ic_open_in_new_window);
            MenuItemCompat.setIconTintList(item, ColorStateList.valueOf(Color.WHITE));
            item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setOnMenuItemClickListener(this::openInSeparateWindow);
        }

        if (mediaInfo != null) {
            // The mark-up logic adds its own items on top of the separate-window item.
            markUpControls.handleMenuItemsCreation(this, menu, mediaInfo);
        }
    }

    private void loadAttachment() {
        // The result is delivered to fetchCallback, which must already have been created by
        // initEditMode.
        new AttachmentLoader(this, mediaInfo.messageId, mediaInfo.mediaType, null)
                .getAttachment(fetchCallback);
    }

    private void handleBackPress() {
        // Back while editing a message's image leaves edit mode instead of closing: the attachment
        // is fetched again when no extra URI is set, else the local file is shown, then the menu
        // is rebuilt for view mode.
        if (mediaInfo.imageEditMode && mediaInfo.messageId != null) {
            mediaInfo.imageEditMode = false;
            if (TextUtils.isEmpty(mediaInfo.extraUri)) {
                loadAttachment();
            } else {
                showAttachmentView(new File(mediaInfo.extraUri));
            }
            recreateOptionsMenu();
        } else {
            supportFinishAfterTransition();
        }
    }

    private void onNavigationClick(View view) {
        handleBackPress();
    }

    private boolean openInSeparateWindow(MenuItem item) {
        Intent intent = new Intent(MediaViewActivity.this, MediaViewActivity.class);
        // Copies all current extras so the new window shows the same MediaInfo.
        intent.putExtras(getIntent());
        TTUtilsForIntents.startActivityInNewWindow(MediaViewActivity.this, intent);
        supportFinishAfterTransition();
        AnalyticsWrapper.trackMultiWindowLaunched("Attachment", mediaInfo.orgId);
        return true;
    }

    private void updateBackgroundColor(ValueAnimator animation) {
        // ArgbEvaluator produces a packed ARGB int, so the animated value is cast straight to a
        // colour.
        int color = (int) animation.getAnimatedValue();
        swipeLayout.setBackgroundColor(color);
    }

    private void updateToolbarAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        toolbar.setAlpha(alpha);
    }

    private void startAnimators() {
        int endColor = Color.TRANSPARENT;
        int startColor = ContextCompat.getColor(this, R.color.tt_dark_grey);
        backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        backgroundAnimator.setDuration(250);
        backgroundAnimator.addUpdateListener(this::updateBackgroundColor);

        alphaAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 1.0F, 0.0F);
        alphaAnimator.setDuration(250);
        alphaAnimator.addUpdateListener(this::updateToolbarAlpha);
    }

    private void initEditMode(Bundle savedInstanceState) {
        // A saved edit-mode flag overrides the one from the intent, so editing survives
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("editMode")) {
            mediaInfo.imageEditMode = savedInstanceState.getBoolean("editMode");
        }
        startAnimators();

        fetchCallback = new AttachmentFetchCallback(this);

        boolean loadFromMessage = !TextUtils.isEmpty(mediaInfo.messageId);
        boolean restoreFromState = false;
        // The canvas opens directly on extraUri only in edit mode with no message id and a
        // non-empty extraUri. Otherwise a file saved in the state is looked for; without one, a
        // message id triggers a fetch and no message id ends with not-supported. Example: edit
        // mode false, message id set, no saved state means loadAttachment runs and the method
        // returns.
        if (!mediaInfo.imageEditMode || loadFromMessage || TextUtils.isEmpty(mediaInfo.extraUri)) {
            restoreFromState = markUpControls.hasSavedFile(savedInstanceState);

            if (!restoreFromState) {
                if (loadFromMessage) {
                    loadAttachment();
                } else {
                    showNotSupportedAndFinish(this);
                }
                return;
            }
        }
        if (restoreFromState) {
            // Restoring reuses the file recorded in the saved state instead of extraUri.
            markUpControls.setupCanvasView(this, savedInstanceState);
        } else {
            markUpControls.setupCanvasView(this, savedInstanceState, new File(mediaInfo.extraUri));
        }
    }

    private void showAvatar() {
        toolbar.setTitle(com.solmero.R.string.avatar);

        startAnimators();

        BigImageView bigImageView = AttachmentViewFactory.getBigImageViewer(this);
        // The avatar URI comes from extraUri; this path never postponed the enter transition, so
        // there is nothing to release.
        bigImageView.showImage(Uri.parse(mediaInfo.extraUri));
        // Registering the callback and tracked view lets a pull on this view drive the fade
        // animators and dismissal.
        swipeLayout.setCallback(this);
        swipeLayout.setTrackedView(bigImageView);
        swipeLayout.addView(bigImageView);
        ViewCompat.setTransitionName(bigImageView, CONTENT_TRANSITION_NAME);
    }

    private void showAttachmentView(File file) {
        // The MIME type picks the viewer; a null result means the type is unsupported and the
        // activity closes.
        View attachmentView = AttachmentViewFactory.getAttachmentView(mediaInfo.mediaType, file.getAbsolutePath(), this);
        if (attachmentView != null) {
            swipeLayout.setCallback(this);
            swipeLayout.setTrackedView(attachmentView);
            swipeLayout.addView(attachmentView);
            ViewCompat.setTransitionName(attachmentView, CONTENT_TRANSITION_NAME);
            supportStartPostponedEnterTransition();
        } else {
            showNotSupportedAndFinish(this);
        }
        // Runs on every call, including the return from edit mode, so no mark-up controls stay
        // over the viewer.
        markUpControls.removeMarkUpControls(this);
    }

    private void showNotSupportedAndFinish(@NonNull Activity activity) {
        Toast.makeText(activity, activity.getString(com.solmero.R.string.attachment_not_supported), Toast.LENGTH_SHORT).show();
        supportFinishAfterTransition();
    }

    public void notSupported() {
        Toast.makeText(this, getString(com.solmero.R.string.attachment_not_supported), Toast.LENGTH_SHORT).show();
        supportFinishAfterTransition();
    }
}

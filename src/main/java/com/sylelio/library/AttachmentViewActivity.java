/*
 * Shows one message attachment in two stages once the app service is ready: a download task
 * fetches the encrypted file, then a decrypt task prepares a readable file, and both report
 * progress on one wheel, the download filling 0 to 180 and decryption 180 to 360. The readable
 * file is shown as an image page or HTML page in the WebView, or played in the VideoView, chosen
 * by the MIME type from the launching intent. The screen closes if the user is not logged in, if
 * the message is deleted, or if a decrypt task reports a missing file a second time.
 */
package com.sylelio.library;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.sylelio.R;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.AttachmentDownloadTask;
import com.sylelio.library.activityutils.AttachmentPrepareTask;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.solmero.views.ProgressWheel;

import java.io.File;

/*
 * Detail: This widget downloads and decrypts a file attachment, then shows it in a WebView (images, HTML and other files) or a VideoView (videos).
 */
public class AttachmentViewActivity extends TigerActivity {

    /**
     * Intent extra keys read in onServiceReady.
     */
    public static final String EXTRA_MESSAGE_ID = "attachmentMessageId";
    public static final String EXTRA_MIME_TYPE = "attachmentMimeType";
    public static final String EXTRA_ENCRYPTED_PATH = "attachmentEncryptedPath";

    /**
     * Set only after a decrypt task delivers a non-empty path, so a later onServiceReady call does
     * not start the download again.
     */
    private boolean downloadAndEncryptionComplete = false;

    /**
     * Set after the first missing-file callback of a decrypt task. A later one, from any decrypt
     * task on this screen, shows a toast and closes the screen.
     */
    private boolean alreadyRetriedFailedAttachment = false;

    private String mimeType;

    private MessageExt message;

    private String encryptedPath;

    private String messageID = null;

    /*
     * MEMBER VARIABLES
     */
    // View for WebView
    private WebView webView;

    // View for VideoView
    private VideoView videoView;

    // View for the spinner while we are loading
    private ProgressWheel progressWheel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing with true also drops the WebView's disk cache, so content loaded from the
        // decrypted file is not kept there after the screen closes.
        webView.clearCache(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_webview_activity);

        webView = (WebView) findViewById(R.id.webView1);
        // Script stays off for any HTML attachment loaded from local files; overview mode with a
        // wide viewport fits the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        videoView = (VideoView) findViewById(R.id.video_surface);
        // The video view gets its playback controls here, before any video URI is set.
        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();

        progressWheel = (ProgressWheel) findViewById(R.id.pw_spinner);
        // The wheel stays hidden until a DownloadTask is created.
        progressWheel.setVisibility(View.GONE);
        progressWheel.setBarColor(Color.parseColor("#BB413E"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().setTitle(getString(R.string.webview_heading));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Up navigation acts like Back; false is returned in every case, including home.
     */
    public boolean onOptionsItemSelected(MenuItem item ) {

        switch ( item.getItemId() ) {
        case android.R.id.home:
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onServiceReady() {
        super.onServiceReady();

        // A logged-out session closes the screen before any extras are read.
        if ( !solmeRoService.isLoggedIn() ) {
            finish();
        }
        else {
            Bundle extras = getIntent().getExtras();
            this.mimeType = extras.getString(EXTRA_MIME_TYPE);
            this.encryptedPath = extras.getString(EXTRA_ENCRYPTED_PATH);
            String messageId = extras.getString(EXTRA_MESSAGE_ID);
            this.messageID = messageId;

            // Load our record of this message.
            this.message = this.solmeRoService.getConversationManager().getMessageById(messageId);

            if ( !downloadAndEncryptionComplete ) {
                new DownloadTask((SolmeRoService) solmeRoService, message)
                        .execute();
            }
        }
    }

    @Override
    public void onSvcEvent_MessageDataStoreChanged( MessageDataStoreChange change ) {

        // The check runs on the UI thread so finish() is called there; each deleted message's
        // client-or-server ID is compared with the intent's ID, and a null ID never matches.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if ( (change != null) && (change.getMessagesDeleted() != null) ) {
                    for ( Message msg : change.getMessagesDeleted() ) {
                        if ( msg.getClientIdOrServerId() != null && msg.getClientIdOrServerId().equals(messageID) ) {
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * WARNING: This is a RECURSIVE FUNCTION! Think carefully before calling it.
     * 
     * @param fileOrDirectory
     */
    void DeleteRecursive( File fileOrDirectory ) {
        // Children are deleted before their directory, since File.delete fails on a non-empty
        // directory.
        if ( fileOrDirectory.isDirectory() ) {
            for ( File child : fileOrDirectory.listFiles() ) {
                DeleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public void webviewLoadHtml( String fullPathToIndexDotHtmlFile ) {

        String fullPathWithProtocol = "file://" + fullPathToIndexDotHtmlFile;
        TTLog.v("LARGEFILE - fullPathWithProtocol:" + fullPathWithProtocol);
        webView.loadUrl(fullPathWithProtocol);

    }

    public void webviewLoadSingleImage( String fullPathToImageFile ) {
        File f = new File(fullPathToImageFile);
        String fileName = f.getName();
        String fullPath = f.getPath();
        String dirPath = f.getParent();

        // Append a random query parameter to the image source
        String htmlOpenTag = "<body bgcolor=\"#FFFFFF\">";
        // The random number makes each load's URL differ, so an earlier image with the same file
        // name is not served from cache; only the file name is used, resolved against the base URL
        // below.
        String imgTag = "<img src=\"" + fileName + "?" + Math.random() + "\" style=\"width:100%\"/>";
        String htmlCloseTag = "</body>";
        String htmlToLoad = htmlOpenTag + imgTag + htmlCloseTag;

        webView.getSettings().setAppCacheEnabled(false);

        webView.loadDataWithBaseURL("file://" + dirPath + "/", htmlToLoad, "text/html", "utf-8", null);
    }

    /**
     * Downloads the encrypted attachment and, on success, starts the decrypt task; it keeps its
     * own copies of the service and message to build that task.
     */
    private class DownloadTask extends AttachmentDownloadTask {

        private MessageExt message = null;

        private SolmeRoService tts = null;

        public DownloadTask( SolmeRoService tts, MessageExt message ) {
            super(tts, message);

            this.message = message;
            this.tts = tts;

            // The constructor can run off the UI thread, as when UnencryptTask retries from its
            // missing-file callback, so showing the wheel is posted to the UI thread.
            runOnUiThread(new Runnable() {

                public void run() {
                    progressWheel.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        protected void onPostExecute( final String encryptedSourcePath ) {
            super.onPostExecute(encryptedSourcePath);

            // A null path means the download failed; the user sees an error message and the wheel
            // is left as it was.
            if ( encryptedSourcePath != null ) {

                /*
                 * In the background, asynchronously decrypt the attachment
                 */
                new UnencryptTask(tts, message).execute();

            }
            else {
                String alertString = getResources().getString(R.string.attachment_error_downloading_file);

                surfaceMessage(alertString);
            }
        }

        @Override
        protected void onProgressUpdate( final Integer... values ) {
            super.onProgressUpdate(values);

            runOnUiThread(new Runnable() {

                public void run() {
                    /*
                     * The download fills the first half of the progress wheel.
                     */
                    int progress = (int) ( 3.6 * values[0].intValue() ) / 2;
                    // A value of 50 gives (int)180.0 / 2 = 90; 100 gives 180, half the wheel.
                    progressWheel.setProgress(progress);
                }
            });

        }
    }

    /**
     * Prepares the readable file from the downloaded one and picks the view for it by MIME type.
     */
    private class UnencryptTask extends AttachmentPrepareTask {

        public UnencryptTask( Context ctx, MessageExt message ) {
            super(ctx, message);

            // This task is built in DownloadTask.onPostExecute, which runs on the UI thread, so
            // the wheel is shown directly.
            progressWheel.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate( final Integer... values ) {
            super.onProgressUpdate(values);

            runOnUiThread(new Runnable() {

                public void run() {
                    /*
                     * Decryption fills the second half of the progress wheel, after the 180 degrees of the download.
                     */
                    int progress = (int) ( 3.6 * values[0].intValue() / 2.0 ) + 180;
                    // The division by 2.0 happens before the cast: 50 gives (int)90.0 + 180 = 270,
                    // and 100 gives 360, a full wheel.
                    progressWheel.setProgress(progress);
                }
            });
        }

        @Override
        public void onFileNotFoundException() {
            super.onFileNotFoundException();

            // The first missing-file report starts one new download, which starts a fresh decrypt
            // task if it succeeds; the flag is never reset.
            if ( !alreadyRetriedFailedAttachment ) {
                // Attempt to redownload the encrypted file
                new DownloadTask((SolmeRoService) AttachmentViewActivity.this.solmeRoService, AttachmentViewActivity.this.message).execute();

                alreadyRetriedFailedAttachment = true;
            }
            else {
                // Called from doInBackground, so the toast goes to the UI thread.
                runOnUiThread(new Runnable() {

                    public void run() {
                        Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
                        AttachmentViewActivity.this.finish();
                    }
                });
            }
        }

        @Override
        protected void onPostExecute( String deflatedPath ) {
            super.onPostExecute(deflatedPath);

            // A null or empty path does nothing here, so the wheel stays visible and
            // downloadAndEncryptionComplete stays false.
            if ( deflatedPath != null && !deflatedPath.isEmpty() ) {

                // The WebView is the default view; only the video branch swaps the two.
                webView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);

                progressWheel.setVisibility(View.GONE);

                downloadAndEncryptionComplete = true;

                // Constants decides the branch from the intent's MIME type; a type that is neither
                // image nor video is loaded as an HTML page.
                if ( Constants.isImage(AttachmentViewActivity.this.mimeType) ) {
                    webviewLoadSingleImage(deflatedPath);
                }
                else if ( Constants.isVideo(AttachmentViewActivity.this.mimeType) ) {
                    webView.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);

                    File f = new File(deflatedPath);
                    Uri uri = Uri.fromFile(f);
                    // Errors from setting or starting playback are only printed, and the screen
                    // stays open.
                    try {
                        videoView.setVideoURI(uri);
                        videoView.start();
                    }
                    catch ( IllegalArgumentException e ) {
                        e.printStackTrace();
                    }
                    catch ( SecurityException e ) {
                        e.printStackTrace();
                    }
                    catch ( IllegalStateException e ) {
                        e.printStackTrace();
                    }

                }
                else {
                    webviewLoadHtml(deflatedPath);
                }
            }

        }

    }
}

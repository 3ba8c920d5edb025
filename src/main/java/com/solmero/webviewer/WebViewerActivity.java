/*
 * Shows the URL from the launching intent in a WebView, with a toolbar, a progress bar and menu
 * actions for back, forward, copying the link and opening it in the browser. onCreate reads the
 * intent, sends URLs in a fixed list straight to the external browser, then sets up the toolbar
 * and WebView before loading the URL. The WebViewClient answers HTTP authentication requests with
 * one reusable credentials dialog that works through the shared httpAuthHandler field. It also
 * intercepts links that start with either deeplink scheme prefix and hands them back to the caller
 * as a RESULT_OK result. The lifecycle callbacks pass pause, resume and destroy on to the WebView.
 */
package com.solmero.webviewer;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTSnackbarUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Used to view a URL.
 */
public class WebViewerActivity extends AppCompatActivity {

    /**
     * Intent extra key for the page to load.
     */
    public static final String URL_BUNDLE_KEY = "url";
    /**
     * Result extra key under which an intercepted deeplink URL is returned to the caller.
     */
    public static final String DEEPLINK_BUNDLE_KEY = "deeplink";

    private WebView webView;
    private ProgressBar progressBar;
    private ClipboardManager clipboardManager;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CoordinatorLayout.LayoutParams coordinatorLayoutParams;
    private AppBarLayout.Behavior appBarBehavior;
    /**
     * Handler from the most recent authentication request; it is replaced on each request, and the
     * dialog's buttons proceed with it or cancel it.
     */
    private HttpAuthHandler httpAuthHandler;
    /**
     * Built on the first authentication request and reused afterward; the message and the two
     * fields below belong to it.
     */
    private AlertDialog credentialsDialog;
    private TextView credentialsMessage;
    private EditText usernameField;
    private EditText passwordField;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Assigned only in onCreate, so copy and open-in-browser act on the launch URL rather than the
     * page currently shown.
     */
    private String currentUrl;

    private static String solmeRoDeeplinkPrefix;
    private static String tigerConnectDeeplinkPrefix;

    /**
     * Set of URLs that will be opened in the external browser instead of this activity.
     */
    private final Set<String> allowedUrls = new HashSet<>(Arrays.asList(
            "https://www.vendor.example/privacy-policy/",
            "https://www.vendor.example/terms/end-user-terms-use-license-agreement/",
            "https://www.vendor.example/about/",
            "https://community.vendor.example/faqs-7/",
            "https://community.vendor.example/user-training-tools-13/",
            "https://www.vendor.example/blog/"));

    // ----------------------
    // ACTION BUTTONS METHODS
    // ----------------------
    private void copyUrlToClipboard() {
        // Copies the launch URL as plain text and confirms with a short toast.
        final ClipData clip = ClipData.newPlainText("VendorURL", currentUrl);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    private void goForward() {
        // Does nothing when the history has no forward entry.
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Takes a View so it can serve as the toolbar's navigation click listener through a method
     * reference.
     */
    private void closeActivity(@SuppressWarnings("UnusedParameters") View view) {
        finish();
    }

    /**
     * Called when the user clicks on a link that returns a file.
     */
    private void downloadFile(String url,
                              String userAgent,
                              String contentDisposition,
                              String mimetype,
                              long contentLength) {
        // The download metadata is ignored and the URL is handed to any app that handles
        // ACTION_VIEW; if starting it throws, the exception is logged and an error snackbar
        // appears on coordinatorLayout.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Timber.e(e, "File viewer not found");
            SolmeRoApplication.logException(e);
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.file_viewer_not_found), coordinatorLayout).show();
        }
    }

    /**
     * Opens a url into the default web browser.
     * @param url The url to open.
     * @param finishThisActivityAfterOpeningBrowser Kill {@code this} activity after opening the web browser.
     */
    private void openInExternalBrowser(final String url, boolean finishThisActivityAfterOpeningBrowser) {
        // A null URL is ignored without any message.
        if (url == null) {
            return;
        }
        final Uri uri = Uri.parse(url);
        final Intent linkIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(linkIntent);
            // The activity finishes only after startActivity succeeds, so on failure it stays open
            // and shows a toast.
            if (finishThisActivityAfterOpeningBrowser) {
                finish();
            }
        } catch (Exception e) {
            Timber.e(e, "Web browser is disabled");
            SolmeRoApplication.logException(e);
            Toast.makeText(this, R.string.web_browser_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true);
        // Files should not be accessible in any circumstances
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        // Disable save form data
        settings.setSaveFormData(false);
        // Disable save password
        settings.setSavePassword(false);
        // Report an older Mozilla version in the user agent string
        String ua = settings.getUserAgentString();
        // When the token is absent the string is set back unchanged.
        if (ua.contains("Mozilla/5.0")) {
            ua = ua.replace("Mozilla/5.0", "Mozilla/4.0");
        }
        settings.setUserAgentString(ua);
        // Shows the loading progress and the page titles
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows on any progress update and hides once progress reaches 100; for
                // example 40 shows it at 40 and 100 then hides it.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title can arrive before the page finishes, and onPageFinished sets it again
                // from the view.
                toolbar.setTitle(title);
            }
        });
        // Downloads are handed over to an external viewer
        webView.setDownloadListener(this::downloadFile);
        webView.setWebViewClient(new WebViewClient() {

            /**
             * Credential dialog positive button
             */
            private void proceedWithCredentials(@SuppressWarnings("UnusedParameters") DialogInterface dialog, @SuppressWarnings("UnusedParameters") int dummy) {
                // Passes the typed credentials to the stored handler, then uses dismiss rather
                // than cancel so the cancel listener does not also cancel the request.
                String username = usernameField.getText().toString();
                String password = passwordField.getText().toString();
                httpAuthHandler.proceed(username, password);
                dialog.dismiss();
            }

            /**
             * Credential dialog negative button
             */
            private void cancelDialog(DialogInterface dialog, @SuppressWarnings("UnusedParameters") int dummy) {
                // Cancelling the dialog triggers cancelAuthentication through the cancel listener,
                // so the cancel button and the back key both end the request the same way.
                dialog.cancel();
            }

            /**
             * Credential dialog cancel
             */
            private void cancelAuthentication(@SuppressWarnings("UnusedParameters") DialogInterface dialog) {
                // Refuses the pending authentication request.
                httpAuthHandler.cancel();
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                toolbar.setTitle(view.getTitle());
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // On each new page the app bar is expanded with a fling at velocity -1000; this is
                // skipped when the layout params carry no behavior.
                appBarBehavior = (AppBarLayout.Behavior) coordinatorLayoutParams.getBehavior();
                if (appBarBehavior != null) {
                    appBarBehavior.onNestedFling(coordinatorLayout, appBarLayout, null, 0, -1000, true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                httpAuthHandler = handler;

                // The dialog and its views are created once with the WebView's context, and later
                // requests only refresh their content.
                if (credentialsDialog == null) {
                    @SuppressLint("InflateParams") final View root = getLayoutInflater().inflate(R.layout.view_enter_credentials, null);
                    credentialsMessage = root.findViewById(R.id.credentials_message);
                    usernameField = root.findViewById(R.id.edit_txt_username);
                    passwordField = root.findViewById(R.id.edit_txt_password);
                    credentialsDialog = TTAlertsUtil.getBlankAlertDialogBuilder(view.getContext())
                            .setTitle(R.string.authentication_required)
                            .setView(root)
                            .setPositiveButton(R.string.log_in, this::proceedWithCredentials)
                            .setNegativeButton(R.string.cancel, this::cancelDialog)
                            .setOnCancelListener(this::cancelAuthentication)
                            .setCancelable(true)
                            .create();
                }

                // Reset on each request: the message names the requesting host, both fields are
                // cleared, the username field takes focus and the soft keyboard is asked to show.
                credentialsMessage.setText(getString(R.string.website_requires_username_and_password, host));
                usernameField.setText(null);
                passwordField.setText(null);
                usernameField.requestFocus();
                if (credentialsDialog.getWindow() != null) {
                    credentialsDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                credentialsDialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link starting with either prefix ends the activity and returns the URL under
                // DEEPLINK_BUNDLE_KEY with RESULT_OK; returning true keeps the WebView from
                // loading it, and all other URLs get the default handling.
                if (url != null && (url.startsWith(solmeRoDeeplinkPrefix) ||
                        url.startsWith(tigerConnectDeeplinkPrefix))) {
                    Intent result = new Intent();
                    result.putExtra(DEEPLINK_BUNDLE_KEY, url);
                    setResult(RESULT_OK, result);
                    finish();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void setupToolbar() {
        // With no toolbar the close button and action bar are not set up; the close icon finishes
        // the activity rather than stepping back through history.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationContentDescription("Back");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(this::closeActivity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first and leaves the activity only when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urlview);

        solmeRoDeeplinkPrefix = getString(R.string.solmero_scheme) + "://";
        tigerConnectDeeplinkPrefix = getString(R.string.tigerconnect_scheme) + "://";

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        webView = findViewById(R.id.activity_url_webview);
        progressBar = findViewById(R.id.activity_url_progressbar);
        toolbar = findViewById(R.id.activity_url_toolbar);
        appBarLayout = findViewById(R.id.activity_url_appbarLayout);
        coordinatorLayout = findViewById(R.id.activity_url_coordinatorlayout);

        coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The fallback applies when extras exist but hold nothing under URL_BUNDLE_KEY.
            currentUrl = extras.getString(URL_BUNDLE_KEY, "http://vendor.example/shouldBeCalled?q=Never");
            // Matching is by exact string, trailing slash included; a listed URL opens in the
            // browser and this activity finishes once the browser starts.
            if (allowedUrls.contains(currentUrl)) {
                openInExternalBrowser(currentUrl, true);
            }
        } else {
            finish();
        }

        // The toolbar and WebView clients are set before loadUrl so the first page's progress,
        // title, authentication and link callbacks are handled.
        setupToolbar();
        configureWebView();
        webView.loadUrl(currentUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_url_view_activity, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is cancelled, which through its cancel listener also refuses the
        // pending authentication request, before the WebView is destroyed.
        if (credentialsDialog != null && credentialsDialog.isShowing()) {
            credentialsDialog.cancel();
        }
        webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item reuses the same history-first logic as the system back key, and open-link
        // leaves this activity open.
        switch (item.getItemId()) {
            case R.id.action_url_back:
                onBackPressed();
                break;
            case R.id.action_url_copy_link:
                copyUrlToClipboard();
                break;
            case R.id.action_url_forward:
                goForward();
                break;
            case R.id.action_url_open_link:
                openInExternalBrowser(currentUrl, false);
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView pauses and resumes together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // PinSecurity.onActivityStop runs on every stop unless the account manager reports
        // hibernation mode on.
        if (!TT.getInstance().getAccountManager().isHibernationModeOn()) {
            PinSecurity.onActivityStop();
        }
    }
}

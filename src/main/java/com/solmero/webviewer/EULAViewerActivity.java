/*
 * Shows the last selected organization's EULA in a WebView and lets the user accept it or log out.
 * Accepting sends a settings change for every organization that shows the same EULA and still
 * requires it. A shared AtomicInteger counts the responses down, and the last success finishes the
 * activity and publishes "eula_update" with the openConv flag. The logout button and back both log
 * out: on success the app-wide logout runs and the activity finishes, and on failure a retry
 * dialog is offered. Both listeners are static with weak references and check isActivityAlive
 * before touching views.
 */
package com.solmero.webviewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.settings.TTLogoutUtil;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class EULAViewerActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Taken from saved state or the intent, and passed back in the eula_update event once
     * acceptance finishes.
     */
    private boolean openConvExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eulaviewer);

        webView = findViewById(R.id.activity_eula_webview);
        progressBar = findViewById(R.id.activity_eula_progressbar);

        bindButtons();
        setupWebView();
        readOpenConvExtra(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that readOpenConvExtra prefers it over the intent after the activity is
        // recreated.
        outState.putBoolean("openConv", openConvExtra);
    }

    /**
     * Falls back to false when neither the saved state nor the intent has the flag.
     */
    private void readOpenConvExtra(Bundle savedInstanceState) {
        // Get from intent
        // If previously saved in a bundle, use that
        openConvExtra = savedInstanceState != null ? savedInstanceState.getBoolean("openConv") : getIntent().getBooleanExtra("openConv", false);
    }

    private void bindButtons() {
        final Button cancelButton = findViewById(R.id.logout_button);
        cancelButton.setOnClickListener(this::onLogoutClicked);

        final Button acceptButton = findViewById(R.id.accept_button);
        acceptButton.setOnClickListener(this::onAcceptClicked);
    }

    private void setupWebView() {
        final WebSettings settings = webView.getSettings();
        // JavaScript is on, while file access and saving of form data and passwords are turned
        // off.
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on any progress update and hidden again when loading reaches
                // 100.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        // The organization's EULA content is passed to loadUrl, so it is treated as a URL.
        final String eulaContent = TT.getInstance().getOrganizationManager().getOrganization(TTDataSaverUtil.getInstance().getLastOrganizationSelected()).getEulaContent();
        webView.loadUrl(eulaContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    private void onLogoutClicked(View v) {
        logoutUser();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; declining by back logs out exactly like the
        // logout button.
        logoutUser();
    }

    private void onAcceptClicked(View v) {
        acceptEulaForOrganizations();
    }

    private void acceptEulaForOrganizations() {
        showProgress();

        final OrganizationManager orgMgr = TT.getInstance().getOrganizationManager();
        final Organization lastOrganizationSelected = orgMgr.getOrganization(TTDataSaverUtil.getInstance().getLastOrganizationSelected());
        // Each organization's EULA content is compared against this value to decide whether the
        // acceptance also covers it.
        final String eulaContent = lastOrganizationSelected.getEulaContent();
        final Map<String, Organization> organizationMap = orgMgr.getOrganizations();
        final Map<String, Organization> orgsToAcceptMap = new HashMap<>();

        for (Map.Entry<String, Organization> entry : organizationMap.entrySet()) {
            final Organization org = entry.getValue();

            // Accept for every organization that requires the same EULA
            final boolean sameContent =
                            org.isShowEulaEnabled()
                            && isEulaRequired(org)
                            && eulaContent.equals(org.getEulaContent());

            if (sameContent) {
                orgsToAcceptMap.put(entry.getKey(), entry.getValue());
            }
        }

        // Starts at the number of matching organizations; with 3 matches it reaches 0 after the
        // third success. With no matches, no request is sent and the progress bar stays shown.
        final AtomicInteger remainingCount = new AtomicInteger(orgsToAcceptMap.size());
        for (Map.Entry<String, Organization> entry : orgsToAcceptMap.entrySet()) {
            setEulaAccepted(entry.getKey(), remainingCount);
        }
    }

    private boolean isEulaRequired(Organization org) {
        final OrganizationSetting eulaSetting = (OrganizationSetting) org.getSettings().get(OrgSetting.EULA);
        // A missing EULA setting counts as not required; a present one is cast to Boolean.
        return eulaSetting != null ? (Boolean) eulaSetting.getValue() : false;
    }

    private void setEulaAccepted(String organizationId, AtomicInteger remainingCount) {
        final Map<OrgSetting, Object> settingsList = new ArrayMap<>(1);
        // Acceptance writes EULA=false, which is the value isEulaRequired reads as no longer
        // required.
        settingsList.put(OrgSetting.EULA, false);
        final EulaAcceptListener listener = new EULAViewerActivity.EulaAcceptListener(this, remainingCount, organizationId);
        final OrganizationManager orgMgr = TT.getInstance().getOrganizationManager();
        orgMgr.modifyOrganizationSettings(organizationId, settingsList, listener);
    }

    private void showProgress() {
        // Indeterminate mode is used because the wait is for API calls, not page loading.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void logoutUser() {
        showProgress();

        // The listener holds the activity weakly, so a pending logout call does not keep the
        // activity alive.
        TT.getInstance().getAccountManager().logout(new EULAViewerActivity.LogoutListener(this));
        AnalyticsWrapper.trackLogout("Declined EULA Logout");

        // Recorded as a decline for the last selected organization every time logout is attempted.
        AnalyticsWrapper.trackEULAAccepted(false, TTDataSaverUtil.getInstance().getLastOrganizationSelected());
    }

    private static class LogoutListener implements GenericAPICallStatusListener {

        private WeakReference<EULAViewerActivity> activityRef;

        LogoutListener(EULAViewerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * If logout fails, the user is offered to try it again.
         */
        @Override
        public void onError(Throwable error) {
            Timber.e(error, "Couldn't log out");

            final EULAViewerActivity activity = activityRef.get();
            if (TTUtils.isActivityAlive(activity)) {
                // The bar is hidden before the retry dialog appears so the screen is usable again.
                activity.progressBar.setVisibility(View.GONE);

                TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
                        activity,
                        activity.getString(R.string.alert_dialog_logout_failed_title),
                        activity.getString(R.string.alert_dialog_logout_failed_message),
                        activity.getString(R.string.alert_dialog_logout_failed_try_again_button_text),
                        (dialog, which) -> EULAViewerActivity.LogoutListener.retryLogout(activity, dialog, which)).show();
            }
        }

        /**
         * The dialog and which arguments are ignored. A retry reruns the whole logoutUser,
         * including its analytics events.
         */
        private static void retryLogout(EULAViewerActivity activity, DialogInterface dialog, int which) {
            // Try logout again
            activity.logoutUser();
        }

        @Override
        public void onSuccess() {
            // The app-wide logout runs even if the activity has already gone.
            TTLogoutUtil.logout(SolmeRoApplication.getApp(), 0);

            final EULAViewerActivity activity = activityRef.get();
            if (TTUtils.isActivityAlive(activity)) {
                activity.finish();
            }
        }
    }

    private static class EulaAcceptListener implements GenericAPICallStatusListener {

        private final AtomicInteger remainingCount;
        private final String organizationId;
        private WeakReference<EULAViewerActivity> activityRef;

        EulaAcceptListener(EULAViewerActivity activity, AtomicInteger remainingCount, String organizationId) {
            this.activityRef = new WeakReference<>(activity);
            this.remainingCount = remainingCount;
            this.organizationId = organizationId;
        }

        @Override
        public void onError(Throwable error) {
            final EULAViewerActivity activity = activityRef.get();

            Timber.d(error, "Error");

            if (TTUtils.isActivityAlive(activity)) {
                // A failure hides the progress bar and shows a toast, but it does not decrement
                // the counter, so this round cannot finish the activity. Pressing accept again
                // starts a new counter.
                activity.progressBar.setVisibility(View.GONE);

                Toast.makeText(activity, activity.getString(R.string.eula_acceptance_error), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess() {
            final EULAViewerActivity activity = activityRef.get();

            // If all organization settings has been updated, close activity and send event to
            // TTPubSub
            final int count = remainingCount.decrementAndGet();
            // The count is decremented even if the activity is gone, but the event is published
            // only while the activity is alive.
            if (TTUtils.isActivityAlive(activity) && count == 0) {
                final Intent extras = new Intent();
                extras.putExtra("openConv", activity.openConvExtra);
                extras.putExtra("eulaAccepted", true);
                // The activity finishes before the event is published, with the flags carried in
                // an Intent used only as a container.
                activity.finish();

                TT.getInstance().getTTPubSub().publishEvent("eula_update", extras);
            }

            // Tracked once for each organization whose setting was updated successfully.
            AnalyticsWrapper.trackEULAAccepted(true, organizationId);
        }
    }
}

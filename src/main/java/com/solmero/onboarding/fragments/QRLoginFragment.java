/*
 * Logs a user in by scanning a QR code with the back camera. A Mobile Vision detector limited to
 * QR codes sends each frame's results to barcodeProcessor, which reads the first code as JSON with
 * "endpoint" and "qr_code" fields. If both fields are present, the endpoint is a known server and
 * the network is up, it switches the environment base URL and starts QRLogin. LoginCallback then
 * stores the user and validation response in the flow manager's onboarding data and moves on, or
 * shows the restart overlay on failure. The flags loginInProgress, waitingForNetwork and
 * errorAlertShown stop every frame from repeating a login, a no-network message or an error alert.
 * View changes made from detection are posted to the views so they run on the UI thread.
 */
package com.solmero.onboarding.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.account.ValidationResponse;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTUtils;

import java.lang.ref.WeakReference;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class QRLoginFragment extends Fragment {

    private SurfaceView cameraPreview;
    private CameraSource cameraSource;
    private ConstraintLayout restartOverlay;
    private ConstraintLayout loadingOverlay;
    private TextView expiredText;

    private OnboardingNavigation navigation;
    private OnboardingFlowManager flowManager;

    /**
     * Set when a login request starts and cleared only in LoginCallback.onFail. While it is set,
     * detections are ignored, so after a successful login no further scan is processed.
     */
    private boolean loginInProgress;
    /**
     * Set by onNoNetwork. The next detection frame that finds the network back clears it and hides
     * the message text.
     */
    private boolean waitingForNetwork;
    /**
     * Allows one error alert at a time. It is set before the alert is posted and cleared when the
     * alert's positive button is pressed.
     */
    private boolean errorAlertShown;

    /**
     * Tapping the restart overlay hides it and the message text so a scan can be tried again. The
     * login flags are not changed here.
     */
    private void hideExpiredOverlay(View view) {
        expiredText.setVisibility(View.GONE);
        restartOverlay.setVisibility(View.GONE);
    }

    private void onCloseClicked(View view) {
        navigation.onBackPressed();
    }

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

            // Without camera permission the camera is never started and the preview stays blank.
            // Nothing here asks for the permission.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                cameraSource.start(surfaceHolder);
            } catch (Exception e) {
                SolmeRoApplication.logException(e);
                Timber.e(e, "Error trying to start Camera Source");
                // If the camera fails to start, an alert is shown, and pressing its button leaves
                // the screen.
                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                        .setMessage(R.string.alert_dialog_camera_failure_message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            onCameraErrorDismissed(dialog, which);
                        })
                        .show();
            }

        }

        private void onCameraErrorDismissed(DialogInterface dialog, int which) {
            navigation.onBackPressed();

        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        }
    };

    private final Detector.Processor<Barcode> barcodeProcessor = new Detector.Processor<Barcode>() {
        @Override
        public void release() {

        }

        @Override
        public void receiveDetections(Detector.Detections<Barcode> detections) {

            // Runs on every frame while waiting, whether or not a code is in view, and before the
            // loginInProgress check. Only the text is hidden; the restart overlay stays until it
            // is tapped.
            if (waitingForNetwork && TTUtils.isNetworkAvailable(getContext())) {
                waitingForNetwork = false;

                expiredText.post(() -> {
                    hideExpiredText();
                });
            }

            if (loginInProgress) {
                return;
            }

            final SparseArray<Barcode> barcodes = detections.getDetectedItems();

            if (barcodes.size() != 0) {

                JSONObject jsonObject;
                String endpoint = null;
                String qrCode = null;
                try {
                    // Only the first detected code is used. A parse failure leaves endpoint and
                    // qrCode null, while a missing key gives an empty string from optString.
                    jsonObject = new JSONObject(barcodes.valueAt(0).displayValue);
                    endpoint = jsonObject.optString("endpoint");
                    qrCode = jsonObject.optString("qr_code");
                } catch (JSONException e) {
                    Timber.d(e, "Error converting QR code to JSONObject");
                }

                // && binds before ||, so this rejects a code with neither field, or with an
                // endpoint that is not a known server. A code with only qr_code set passes here
                // but fails the next check, so it is ignored without an alert.
                if (TextUtils.isEmpty(endpoint) && TextUtils.isEmpty(qrCode)
                        || !TextUtils.isEmpty(endpoint) && !TTEnvironmentPointer.isKnownServer(endpoint)) {
                    if (!errorAlertShown) {
                        final String message = getString(R.string.qr_code_failed);
                        final String btnPositive = getString(R.string.ok);
                        final String title = getString(R.string.error);
                        errorAlertShown = true;
                        cameraPreview.post(() -> {
                            showErrorAlert(title, message, btnPositive);
                        });
                    }
                    return;
                }

                if (!TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(qrCode)) {

                    // Without network the scan is dropped. Later frames showing the same code can
                    // start the login once the network is back.
                    if (!TTUtils.isNetworkAvailable(getContext())) {
                        onNoNetwork();
                        return;
                    }

                    // Set before the asynchronous request so frames that arrive meanwhile return
                    // early. The loading overlay is skipped while the restart overlay is showing.
                    loginInProgress = true;
                    if (restartOverlay.getVisibility() == View.GONE) {
                        loadingOverlay.post(() -> {
                            showLoadingOverlay();
                        });
                    }

                    // The scanned endpoint becomes the environment base URL before QRLogin is
                    // called. The failure path does not change it back.
                    TTEnvironmentPointer.setBaseUrl(endpoint);
                    TT.getInstance().getAccountManager().QRLogin(qrCode, new LoginCallback(QRLoginFragment.this));
                }
            }
        }

        private void showLoadingOverlay() {
            loadingOverlay.setVisibility(View.VISIBLE);
        }

        private void showErrorAlert(String title, String message, String btnPositive) {
            TTAlertsUtil.getBasicAlertDialog(getContext(), title, message, btnPositive, (dialog, which) -> {
                onErrorAlertDismissed(dialog, which);
            }).show();
        }

        private void onErrorAlertDismissed(DialogInterface dialog, int which) {
            errorAlertShown = false;
        }

        private void hideExpiredText() {
            expiredText.setVisibility(View.GONE);
        }
    };

    private void showNoInternetMessage() {
        restartOverlay.setVisibility(View.VISIBLE);
        expiredText.setText(getString(R.string.qr_no_internet_connection));
        expiredText.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new detector and camera source each time the view is created. The surface callback
     * starts the camera once the preview surface exists, and detector results go to
     * barcodeProcessor.
     */
    private void setupCameraSource() {
        final BarcodeDetector detector = new BarcodeDetector.Builder(requireContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        cameraSource = new CameraSource.Builder(requireActivity().getApplicationContext(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1600, 1600)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                .build();

        cameraPreview.getHolder().addCallback(surfaceCallback);
        detector.setProcessor(barcodeProcessor);
    }

    private void onNoNetwork() {
        waitingForNetwork = true;
        // The no-internet text is posted only while the message text is hidden, so frames after it
        // shows do not post it again.
        if (expiredText.getVisibility() == View.GONE) {
            expiredText.post(() -> {
                showNoInternetMessage();
            });
        }
    }

    private void navigateFromLogin() {
        flowManager.fromLoginFragment(navigation, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_fragment, container, false);

        cameraPreview = view.findViewById(R.id.qr_surface_view);
        restartOverlay = view.findViewById(R.id.qr_restart_overlay);
        loadingOverlay = view.findViewById(R.id.loading_overlay);
        restartOverlay.setOnClickListener(this::hideExpiredOverlay);
        expiredText = view.findViewById(R.id.qr_code_expired_text);

        // The host activity is expected to implement OnboardingNavigation. Without an activity,
        // flowManager stays null.
        navigation = (OnboardingNavigation) getActivity();
        if (navigation != null) {
            flowManager = navigation.getOnboardingFlowManager();
        }

        view.findViewById(R.id.qr_close_button).setOnClickListener(this::onCloseClicked);

        setupCameraSource();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the camera source built in onCreateView, so the camera is freed along with the
        // view.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    /**
     * Holds the fragment weakly so a pending login request does not keep a destroyed fragment in
     * memory.
     */
    private static class LoginCallback implements GenericActionListener<Pair<User, ValidationResponse>, Throwable> {
        WeakReference<QRLoginFragment> fragmentRef;

        LoginCallback(QRLoginFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onFail(Throwable error) {
            Timber.e(error, "QR onLoginError");
            QRLoginFragment fragment = fragmentRef.get();

            // The flag is cleared whenever the fragment object still exists, even if its view is
            // gone, so a new scan can start.
            if (fragment != null) {
                fragment.loginInProgress = false;
            }
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            // Shows the restart overlay together with whatever text the message view currently
            // holds.
            fragment.loadingOverlay.setVisibility(View.GONE);
            fragment.restartOverlay.setVisibility(View.VISIBLE);
            fragment.expiredText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResult(Pair<User, ValidationResponse> userValidationResponsePair) {
            QRLoginFragment theFragment = fragmentRef.get();

            // Only a live fragment records the user and validation response and navigates.
            // loginInProgress stays set, so scanning stops after success.
            if (TTUtils.isFragmentAlive(theFragment)) {
                theFragment.flowManager.getOnboardingData().setLoggedInUser(userValidationResponsePair.getFirst());
                theFragment.flowManager.getOnboardingData().setValidationResponse(userValidationResponsePair.getSecond());
                theFragment.navigateFromLogin();
            }
        }
    }
}

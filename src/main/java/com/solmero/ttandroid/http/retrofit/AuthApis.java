package com.solmero.ttandroid.http.retrofit;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.http.models.request.auth.LoginRequest;
import com.solmero.ttandroid.http.models.request.auth.SignupRequest;
import com.solmero.ttandroid.web.RequestListener;

import org.json.JSONObject;

/**
 * The sign-in calls of AuthService, each with the Authorization header its login type uses.
 */
final class AuthApis {

    private AuthApis() {
    }

    /**
     * Password login: the user id and password in an XMPP-Simple header.
     */
    static JSONObject loginWithXmppSimple(@NonNull AuthService authService, String userId, String password, @NonNull LoginRequest loginRequest) {
        final String header = HttpUtils.getBase64AuthHeader(HttpUtils.getSimpleAuth(userId, password), "XMPP-Simple");
        return HttpUtils.executeToJson(authService.login(header, loginRequest));
    }

    static JSONObject loginWithMagicToken(@NonNull AuthService authService, String magicToken, @NonNull LoginRequest loginRequest) {
        return HttpUtils.executeToJson(authService.login(HttpUtils.getBase64AuthHeader(magicToken, "Magic-Token"), loginRequest));
    }

    static JSONObject loginWithQrCode(@NonNull AuthService authService, String qrCode, @NonNull LoginRequest loginRequest) {
        return HttpUtils.executeToJson(authService.login(HttpUtils.getBase64AuthHeader(qrCode, "QR-Code"), loginRequest));
    }

    /**
     * Identity-provider login: the provider's token as a Bearer header.
     */
    static JSONObject loginWithBearer(@NonNull AuthService authService, String bearerToken, @NonNull LoginRequest loginRequest) {
        return HttpUtils.executeToJson(authService.login("Bearer " + bearerToken, loginRequest));
    }

    /**
     * Upgrade login: no Authorization header of its own, so the session's Basic header is sent.
     */
    static JSONObject loginWithoutAuth(@NonNull AuthService authService, @NonNull LoginRequest loginRequest) {
        return HttpUtils.executeToJson(authService.login(null, loginRequest));
    }

    static JSONObject signupAnonymous(@NonNull AuthService authService, @NonNull SignupRequest signupRequest) {
        final String header = HttpUtils.getBase64AuthHeader(HttpUtils.createAnonymousCredentials(), "XMPP-Anonymous");
        return HttpUtils.executeToJson(authService.signup(header, signupRequest));
    }

    /**
     * Asks the server to e-mail a set-password link; the result goes to callback.
     */
    static void setEmailPassword(@NonNull AuthService authService, RequestListener callback, String emailId) {
        authService.emailSetPassword(emailId).enqueue(new JsonCallback() {
            @Override
            void handleSuccess(JSONObject jsonObject) {
                if (callback != null) {
                    callback.onSuccess(jsonObject);
                }
            }

            @Override
            void handleFailure(JSONObject e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}

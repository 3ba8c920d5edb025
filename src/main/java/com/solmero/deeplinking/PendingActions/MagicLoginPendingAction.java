/*
 * Reads an email and a magic token from a link whose last path segment is Base64-encoded JSON,
 * decoded without padding or line wrapping and read as UTF-8. On the onboarding welcome screen it
 * passes both values to redirectLoginMethod with mode 1. On the SAML re-authentication screen it
 * passes only the token to loginRefresh. On any other activity the action stays pending.
 */
package com.solmero.deeplinking.PendingActions;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.solmero.deeplinking.PendingAction;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.saml.SAMLReAuthenticateActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MagicLoginPendingAction extends PendingAction implements UnauthorizedSafe {
    private String email;
    private String magicToken;

    MagicLoginPendingAction(@NonNull Uri uri) {
        String base64Encoded = uri.getLastPathSegment();
        JSONObject json = null;

        try {
            byte[] bytes = Base64.decode(base64Encoded, Base64.NO_PADDING | Base64.NO_WRAP);
            String decodedJsonString = new String(bytes, StandardCharsets.UTF_8);
            json = new JSONObject(decodedJsonString);
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            Timber.e(e, "Couldn't get json from encoding");
        }

        if (json != null) {
            // optString returns an empty string for a missing key, so a parsed object never leaves
            // these fields null.
            email = json.optString("email");
            magicToken = json.optString("magic_token");
        }
    }

    public String getEmail() {
        return email;
    }

    public String getMagicToken() {
        return magicToken;
    }

    @Override
    public void performAction(@Nullable FragmentActivity activity) {
        if (activity instanceof OnboardingWelcomeActivity) {
            ((OnboardingWelcomeActivity) activity).redirectLoginMethod(email, magicToken, 1);
            setComplete();

        } else if (activity instanceof SAMLReAuthenticateActivity) {
            ((SAMLReAuthenticateActivity) activity).loginRefresh(magicToken);
            setComplete();
        }
    }
}

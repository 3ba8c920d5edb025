package com.solmero.onboarding.logic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.solmero.R;
import com.solmero.ttandroid.account.LoginCheckEmail;
import com.solmero.ttandroid.account.LoginCheckPhone;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.org.Organization;

import java.util.Collection;
import java.util.Iterator;

/**
 * Reads what the onboarding screens need out of login check users, organizations and the server's
 * verification SMS.
 */
public final class OnboardingLoginCheckHelper {

    private OnboardingLoginCheckHelper() {
    }

    /**
     * The "for" label followed by the account id in bold, as shown above the password fields.
     */
    public static CharSequence forUsernameTextSpannable(Context context, @Nullable String accountId) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(R.string.regflow_label_for_username));
        if (!TextUtils.isEmpty(accountId)) {
            text.append(' ');
            int start = text.length();
            text.append(accountId);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * The token of the first organization, or null when there is none.
     */
    @Nullable
    public static String getFirstOrganizationId(@Nullable Collection<Organization> organizations) {
        if (organizations == null) {
            return null;
        }
        Iterator<Organization> iterator = organizations.iterator();
        return iterator.hasNext() ? iterator.next().getToken() : null;
    }

    /**
     * The code the server put between '<' and '>' in the verification SMS text, e.g. "Code <A1B2>"
     * gives "A1B2". Null when the text has none.
     */
    @Nullable
    public static String getSecureDeviceAccessCode(@Nullable String smsText) {
        if (smsText == null) {
            return null;
        }
        int begin = smsText.lastIndexOf('<');
        int end = smsText.indexOf('>', begin + 1);
        if (begin < 0 || end < 0) {
            return null;
        }
        return smsText.substring(begin + 1, end);
    }

    /**
     * The name the account logs in with: its username, else its first email, else its first phone
     * number. Empty when it has none of them.
     */
    public static String getUsableUsername(LoginCheckUser user) {
        if (!TextUtils.isEmpty(user.getUsername())) {
            return user.getUsername();
        }
        for (LoginCheckEmail email : user.getEmailList()) {
            if (!TextUtils.isEmpty(email.getAddress())) {
                return email.getAddress();
            }
        }
        for (LoginCheckPhone phone : user.getPhoneList()) {
            if (!TextUtils.isEmpty(phone.getPhoneNumber())) {
                return phone.getPhoneNumber();
            }
        }
        return "";
    }

    /**
     * True when the account has neither a first nor a last name, or there is no account.
     */
    public static boolean isUserWithoutName(@Nullable LoginCheckUser user) {
        return user == null || (TextUtils.isEmpty(user.getFirstName()) && TextUtils.isEmpty(user.getLastName()));
    }
}

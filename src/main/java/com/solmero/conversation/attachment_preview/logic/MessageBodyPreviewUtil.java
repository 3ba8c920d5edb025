/*
 * Finds structured content in a message body (a parenthesized coordinate pair, runs of phone
 * digits, a street address and a web URL) and renders body text into a TextView with links.
 * setAndLinkifyText first applies the standard linkification, then places a tappable span over the
 * first coordinate pair that opens a map query for it. Long presses on the text are handed up to
 * the nearest long-clickable ancestor.
 */
package com.solmero.conversation.attachment_preview.logic;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.util.LinkifyCompat;

import com.google.android.gms.maps.model.LatLng;
import com.solmero.utils.ui.TTPatterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class MessageBodyPreviewUtil {

    /**
     * Matches "(lat, lng)" with optional spaces around the comma. Group 1 is a latitude of
     * magnitude up to 90 and group 4 a longitude up to 180, so "(12.5, -45)" yields "12.5" and
     * "-45".
     */
    private static final Pattern LAT_LONG_PATTERN = Pattern.compile("\\(([-+]?[1-8]?\\d(\\.\\d+)?|90(\\.0+)?)\\s*,\\s*([-+]?(180(\\.0+)?|((1[0-7]\\d)|([1-9]?\\d))(\\.\\d+)?))\\)");
    private static final Pattern DIGITS_PATTERN = Pattern.compile("\\d+");

    /**
     * Returns the text of the first match anywhere in body, or null when nothing matches.
     */
    private static String findFirstMatch(String body, Pattern p) {
        String link = null;
        final Matcher m = p.matcher(body);
        if (m.find()) {
            link = m.group();
        }
        return link;
    }

    /**
     * Climbs the ancestor chain and lets the first long-clickable View handle the long press,
     * returning its result. Returns false if no such View is found before reaching a parent that
     * is not a View, such as the view root.
     */
    private static boolean performLongClickOnParent(View view) {
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = ((View) parent);
            if (parentView.isLongClickable()) {
                return parentView.performLongClick();
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Nullable
    public static LatLng getLatitudeLongitudeMatch(String body) {
        // Any parse failure is logged and turned into a null result instead of propagating.
        try {
            final Matcher m = LAT_LONG_PATTERN.matcher(body);
            if (m.find()) {
                Double lat = Double.valueOf(m.group(1));
                Double lng = Double.valueOf(m.group(4));
                return new LatLng(lat, lng);
            }
        } catch (Exception e) {
            Timber.e(e, "error getting lat long");
        }
        return null;
    }

    public static List<String> getPhoneNumbers(String body) {
        List<String> numbers = new ArrayList<>();
        // Parentheses, whitespace and hyphens are removed first so a formatted number collapses
        // into one digit run. For example, "(555) 123-4567 and 89" becomes "5551234567and89",
        // giving ["5551234567", "89"].
        body = body.replaceAll("[()\\s-]+", "");
        final Matcher m = DIGITS_PATTERN.matcher(body);
        while (m.find()) {
            numbers.add(m.group());
        }
        return numbers;
    }

    @Nullable
    public static String getStreetAddressMatch(String body) {
        return WebView.findAddress(body);
    }

    @Nullable
    public static String getUrlIfAny(String body) {
        String link = null;
        // Returns null whenever the body contains an email address; only otherwise is the first
        // web URL match returned.
        if (findFirstMatch(body, TTPatterns.AUTOLINK_EMAIL_ADDRESS) == null) {
            link = findFirstMatch(body, TTPatterns.AUTOLINK_WEB_URL);
        }
        return link;
    }

    public static void setAndLinkifyText(TextView textView, String text, boolean enabled) {
        textView.setText(text);
        LinkifyCompat.addLinks(textView, Linkify.ALL);
        textView.setEnabled(enabled);
        final Matcher matcher = LAT_LONG_PATTERN.matcher(text);
        if (matcher.find()) {
            // The coordinate span is added to a spannable copy of the already-linkified text, so
            // the links made by addLinks stay alongside it.
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(textView.getText());
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NotNull View v) {

                    // The matcher is captured by the span and read at tap time, so the URL carries
                    // the matched "(lat, lng)" text including its parentheses.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" + matcher.group()));
                    textView.getContext().startActivity(intent);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView.setText(spannable);
            // LinkMovementMethod is what routes taps to ClickableSpans; without it the coordinate
            // span would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Long presses are forwarded so an enclosing long-clickable view handles them instead of
        // the text view.
        textView.setOnLongClickListener(view -> {
            return performLongClickOnParent(view);
        });
    }
}

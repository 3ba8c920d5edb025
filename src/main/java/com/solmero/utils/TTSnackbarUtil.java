/*
 * Builds Material Snackbars with a custom background and text color. Each overload fills in
 * defaults and passes them on, and all of them end in the five-argument makeSnackbar. Error
 * snackbars get a dark red background, plain ones a rich blue background, and both use white text.
 * Only the long error variant uses LENGTH_LONG; the others are short. Nothing is shown:
 * @CheckResult signals that the caller must call show() on the result.
 */
package com.solmero.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.solmero.utils.ui.R;

public class TTSnackbarUtil {
    @CheckResult
    @NonNull
    public static Snackbar makeErrorSnackbar(@NonNull String text, @NonNull View view) {
        // Dark red background from the platform palette, with the white text and short duration
        // added by the overloads below.
        return makeSnackbar(text, android.R.color.holo_red_dark, view);
    }

    @CheckResult
    @NonNull
    public static Snackbar makeLongErrorSnackBar(@NonNull String text, @NonNull View view) {
        return makeSnackbar(text, R.color.white, android.R.color.holo_red_dark, Snackbar.LENGTH_LONG, view);
    }

    @CheckResult
    @NonNull
    public static Snackbar makeSnackbar(@NonNull String text, @NonNull View view) {
        return makeSnackbar(text, R.color.tt_rich_blue, view);
    }

    @CheckResult
    @NonNull
    public static Snackbar makeSnackbar(@NonNull String text, @ColorRes int background, @NonNull View view) {
        return makeSnackbar(text, R.color.white, background, view);
    }

    @CheckResult
    @NonNull
    public static Snackbar makeSnackbar(
            @NonNull String text,
            @ColorRes int foreground,
            @ColorRes int background,
            @NonNull View view
    ) {
        return makeSnackbar(text, foreground, background, Snackbar.LENGTH_SHORT, view);
    }

    /**
     * Turns the color resource ids into color ints using the view's context. It then tints the
     * snackbar's background drawable through TTDrawableUtils.setColor, so the color replaces the
     * theme's background without swapping the drawable.
     */
    @CheckResult
    @NonNull
    public static Snackbar makeSnackbar(
            @NonNull String text,
            @ColorRes int foreground,
            @ColorRes int background,
            int duration,
            @NonNull View view
    ) {
        Snackbar snackbarFound = Snackbar.make(view, text, duration);
        Context context = view.getContext();
        int colorForeground = ContextCompat.getColor(context, foreground);
        int colorBackground = ContextCompat.getColor(context, background);
        View snackbarView = snackbarFound.getView();
        TTDrawableUtils.setColor(snackbarView.getBackground(), colorBackground);
        // The text color has to go on the inner TextView, found by the snackbar_text id taken from
        // the material R class.
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(colorForeground);
        return snackbarFound;
    }
}

/*
 * Shows the onboarding help screen: a back button that returns through the host, and a help
 * sentence in which one bold range is a link that opens a chooser for the support contact intent.
 * The host activity is cast to OnboardingNavigation in onActivityCreated, after the view exists,
 * and both actions go through it. The keyboard is hidden each time the screen resumes.
 */
package com.solmero.onboarding.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solmero.R;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.utils.ui.views.TTViewUtils;

public class OnboardingHelpFragment extends Fragment {

    private OnboardingNavigation navigation;
    private View rootView;
    private Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_onboarding_help, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement OnboardingNavigation, or this cast throws
        // ClassCastException.
        navigation = (OnboardingNavigation) getActivity();
        navigation.getOnboardingFlowManager();
        // Cached for launchSupportChooser, which reads the chooser title from it.
        resources = getResources();
        setupBackButton(rootView);
        setupHelpLink(rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a keyboard left open by the previous screen is closed here.
        TTViewUtils.INSTANCE.hideKeyboard(rootView);
    }

    /**
     * Wraps the support intent from TTUtilsForIntents in a system chooser whose title comes from
     * resources; does nothing when there is no host.
     */
    private void launchSupportChooser() {
        if (navigation != null) {
            Intent emailIntent = TTUtilsForIntents.getContactSupportIntent(getContext(), "Via Reg Flow");
            startActivity(Intent.createChooser(emailIntent, resources.getString(R.string.support_intent_title)));
        }
    }

    private void onBackClicked(View view) {
        if (navigation != null) {
            navigation.onBackPressed();
        }
    }

    private void setupBackButton(View view) {
        view.findViewById(R.id.regflow_top_icon_shelf_button_back).setOnClickListener(v -> onBackClicked(v));
    }

    /**
     * Bolds the same [spanStart, spanEnd) range of the string and makes it clickable; spanEnd must
     * not exceed the string length, or setSpan throws. LinkMovementMethod is needed so taps reach
     * the span.
     */
    private void applyClickableSpan(final View view, @StringRes final int textId, final int spanStart, final int spanEnd, @IdRes final int textViewId, ClickableSpan span) {
        SpannableString sps = new SpannableString(getString(textId));
        sps.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView moreInfoText = view.findViewById(textViewId);
        moreInfoText.setText(sps);
        moreInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        moreInfoText.setLinkTextColor(ContextCompat.getColor(getContext(), com.solmero.utils.ui.R.color.links_color));
    }

    private void setupHelpLink(View view) {
        // The link covers characters 41 up to 68 of this string, so changing its wording means
        // updating these offsets to match.
        applyClickableSpan(view, R.string.regflow_s10_help_more_help_subtext, 41, 68, R.id.regflow_s10_help_more_help_subtext, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchSupportChooser();
            }
        });
    }
}

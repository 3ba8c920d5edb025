package com.solmero.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.onboarding.activities.OnboardingFlowsActivity;
import com.solmero.onboarding.activities.OnboardingWelcomeActivity;
import com.solmero.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program starts as its host starts it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartProgramTest {

    @Test
    public void launcherShowsWelcomeScreenAndGetStartedOpensSignIn() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity activity = StartProgram.launch();
            assertTrue(RuntimeEnvironment.getApplication() instanceof SolmeRoApplication);
            assertTrue(activity instanceof OnboardingWelcomeActivity);
            assertTrue(StartProgram.describe(activity.getWindow().getDecorView())
                    .contains(activity.getString(R.string.app_intro_groups_title)));

            TextView getStarted = activity.findViewById(R.id.regflow_loading_get_started_button);
            assertEquals(View.VISIBLE, getStarted.getVisibility());
            assertEquals(activity.getString(R.string.regflow_label_get_started), getStarted.getText().toString());
            getStarted.performClick();
            assertEquals(OnboardingFlowsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}

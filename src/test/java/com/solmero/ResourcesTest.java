package com.solmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;

import com.solmero.databinding.ViewVoipDetailsHeaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource apk made by build/aapt-r.sh: a bound layout inflates, and pinned ids keep their values. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void inflatesBoundLayoutAndReadsPinnedString() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);

        ViewVoipDetailsHeaderBinding binding = ViewVoipDetailsHeaderBinding.inflate(LayoutInflater.from(context));
        assertNotNull(binding.headerText);
        assertNotNull(binding.headerButton);

        // R.string.error_generic and join_string_parenthesis_string of the hand-kept R files
        assertEquals(context.getString(R.string.error_generic), context.getString(2131952720));
        assertEquals("a (b)", context.getString(2131952910, "a", "b"));
    }
}

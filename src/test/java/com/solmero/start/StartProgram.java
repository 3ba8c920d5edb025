package com.solmero.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.stubserver.StubServer;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.api.TT;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program the way its host does: Robolectric creates the Application the manifest names,
 * then the launcher activity is started by its launcher intent. The program is pointed at the server
 * given as -Dsolmero.server (build/start.sh starts stubs/server and passes it) through its own saved
 * server setting, as TT.restoreSession applies it. Prints what the screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("solmero.server", "");
        StubServer local = server.isEmpty() ? StubServer.start(0) : null;
        pointAt(local != null ? local.baseUrl() : server);
        Activity activity = launch();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Server: " + TTEnvironmentPointer.getBaseUrl());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.print(describe(activity.getWindow().getDecorView()));
        File png = new File("target/screen.png");
        savePng(activity.getWindow().getDecorView(), png);
        System.out.println("Picture: " + png.getAbsolutePath());
        if (local != null) local.stop();
    }

    /** The saved server that TT.restoreSession applies through TTEnvironmentPointer.setBaseUrl. */
    public static void pointAt(String baseUrl) {
        // As on a device, the app's process is named after its package (Robolectric leaves it null),
        // so WorkManager runs the program's work in this, its default process.
        Application app = RuntimeEnvironment.getApplication();
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        // and its connected network is validated, as a device's is, so work needing the network runs.
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        TT.getInstance().getSharedPrefsHelper().setSelectedBaseUrl(baseUrl);
        TTEnvironmentPointer.setBaseUrl(baseUrl);
    }

    /** The manifest's MAIN/LAUNCHER activity, started by its launcher intent. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Signs in as a new user does from the launcher: get started, the email step, the password step;
     * returns the sign-in screen once the program has signed in and started its next screen (the inbox),
     * which next(returned) opens.
     */
    public static Activity signIn(String email, String password) throws Exception {
        Activity welcome = launch();
        welcome.findViewById(R.id.regflow_loading_get_started_button).performClick();
        Activity flows = next(welcome);
        ((EditText) flows.findViewById(R.id.username_edit_text)).setText(email);
        flows.findViewById(R.id.next_button).performClick();
        idleUntil(() -> flows.findViewById(R.id.password_edit_text) != null);
        ((EditText) flows.findViewById(R.id.password_edit_text)).setText(password);
        flows.findViewById(R.id.login_button).performClick();
        idleUntil(() -> Shadows.shadowOf(flows).peekNextStartedActivity() != null);
        return flows;
    }

    /** Creates and resumes the activity the given one started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Runs the main looper while the program's background work (network, database) goes on, until the condition holds.
     * Each turn is a device's frame: every window traverses its views (a layout asked for during a layout waits for
     * that frame) and the clock moves on 50 ms, so what the program posted with a delay runs once it is due.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            for (String window : windows.getViewRootNames()) windows.getRootView(window).requestLayout();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (condition.getAsBoolean()) return;
        StringBuilder screens = new StringBuilder();
        for (String window : windows.getViewRootNames()) screens.append(window).append(":\n").append(describe(windows.getRootView(window)));
        throw new AssertionError("the program did not get there in 30 s; its windows show\n" + screens);
    }

    /** The visible texts and controls, one a line, indented by depth. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (!view.isShown()) return;
        String line = null;
        if (view instanceof EditText) {
            line = "field \"" + ((EditText) view).getText() + "\" hint \"" + ((EditText) view).getHint() + "\"";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = (view.isClickable() ? "control " : "text ") + "\"" + ((TextView) view).getText() + "\"";
        } else if (view.isClickable() && view.getContentDescription() != null) {
            line = "control \"" + view.getContentDescription() + "\"";
        }
        if (line != null) out.append("  ".repeat(depth)).append(view.getClass().getSimpleName()).append(": ").append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), line != null ? depth + 1 : depth, out);
        }
    }

    public static void savePng(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}

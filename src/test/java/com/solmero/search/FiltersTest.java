package com.solmero.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solmero.R;
import com.solmero.roles.tag.FilterTagsActivity;
import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The roles tab's tag filter: a colour narrows the tags, a picked tag narrows the roles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FiltersTest {

    @Test
    public void colourNarrowsTheTagsAndATagNarrowsTheRoles() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            StartProgram.pointAt(server.baseUrl());
            Activity inbox = StartProgram.next(StartProgram.signIn("alice@example.org", "alice-pass"));
            StartProgram.idleUntil(() -> inbox.findViewById(R.id.tabs) != null && ((TabLayout) inbox.findViewById(R.id.tabs)).getTabCount() > 1);
            TabLayout tabs = inbox.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) if ("Roles".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).view.performClick();
            StartProgram.idleUntil(() -> roles(inbox).contains("Cardiology On-Call") && roles(inbox).contains("ER Triage"));

            inbox.findViewById(R.id.filterTextView).performClick();
            Activity filter = StartProgram.next(inbox);
            assertTrue(filter instanceof FilterTagsActivity);
            StartProgram.idleUntil(() -> texts(filter).contains("Cardiology") && texts(filter).contains("Emergency"));

            // Colours: pick Blue in the sheet and apply.
            filter.findViewById(R.id.filterColorsImageView).performClick();
            StartProgram.idleUntil(() -> colours(filter) != null && ((RecyclerView) colours(filter).findViewById(R.id.recyclerView)).getChildCount() == 2);
            RecyclerView grid = colours(filter).findViewById(R.id.recyclerView);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View circle = grid.getChildAt(i).findViewById(R.id.tagColorCircle);
                if ("Blue".contentEquals(circle.getTooltipText())) circle.performClick();
            }
            colours(filter).findViewById(R.id.applyButton).performClick();
            StartProgram.idleUntil(() -> texts(filter).contains("Emergency") && !texts(filter).contains("Cardiology"));
            assertTrue(StartProgram.describe(filter.findViewById(R.id.colorsRecyclerView)).contains("Blue"));

            // Tags: pick Emergency and apply; the roles list keeps its roles only.
            click(filter, "Emergency");
            StartProgram.idleUntil(() -> filter.getString(R.string.apply_count, 1).contentEquals(((android.widget.Button) filter.findViewById(R.id.applyButton)).getText()));
            filter.findViewById(R.id.applyButton).performClick();
            assertTrue(filter.isFinishing());
            shadowOf(inbox).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
            StartProgram.idleUntil(() -> roles(inbox).contains("ER Triage") && !roles(inbox).contains("Cardiology On-Call"));
            assertTrue(roles(inbox).contains("Emergency"));
        } finally {
            server.stop();
        }
    }

    private static String roles(Activity inbox) {
        View list = inbox.findViewById(R.id.mRecyclerView);
        if (list != null) list.requestLayout();
        return list == null ? "" : StartProgram.describe(list);
    }

    private static Dialog colours(Activity filter) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) filter).getSupportFragmentManager().findFragmentByTag("FilterColors");
        return sheet == null ? null : sheet.getDialog();
    }

    /** The merged semantics nodes of the Compose content in the activity's window. */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) nodes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static String text(SemanticsNode node) {
        return node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                ? String.valueOf(node.getConfig().get(SemanticsProperties.INSTANCE.getText())) : "";
    }

    /** The texts the Compose content shows, one node a line. */
    private static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) out.append(text(node)).append('\n');
        return out.toString();
    }

    /** Clicks the Compose row showing the given text, as a tap does. */
    private static void click(Activity activity, String label) {
        for (SemanticsNode node : nodes(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (text(node).contains(label) && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                return;
            }
        }
        throw new AssertionError("no row " + label + " in " + texts(activity));
    }
}

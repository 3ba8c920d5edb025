package com.solmero.teams;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reads and drives a Compose screen through Compose's own public test-root API (ViewRootForTest,
 * the semantics tree its views expose to accessibility): the texts shown, a click on the node that
 * shows a text or content description (or on the control next to it), text typed into the field
 * labelled with a text.
 */
final class ComposeScreen {

    private ComposeScreen() {
    }

    /** The texts, content descriptions and field values of the screen, one a line. */
    static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode node : nodes(activity)) {
            String label = label(node.getConfig());
            if (!label.isEmpty()) out.append(label).append('\n');
        }
        return out.toString();
    }

    /** Clicks the clickable node showing the text (or described by it). */
    static void click(Activity activity, String text) {
        SemanticsNode node = find(activity, text, SemanticsActions.INSTANCE.getOnClick());
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
    }

    /** Clicks the first clickable node after the one showing the text (e.g. a header's icon button). */
    static void clickNextTo(Activity activity, String text) {
        boolean seen = false;
        for (SemanticsNode node : nodes(activity)) {
            if (seen && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                click.getAction().invoke();
                return;
            }
            seen |= label(node.getConfig()).contains(text);
        }
        throw new AssertionError("no control next to \"" + text + "\" on the screen:\n" + texts(activity));
    }

    /** Types the value into the text field whose label is the text. */
    static void type(Activity activity, String label, String value) {
        SemanticsNode node = find(activity, label, SemanticsActions.INSTANCE.getSetText());
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
    }

    private static <T> SemanticsNode find(Activity activity, String text, androidx.compose.ui.semantics.SemanticsPropertyKey<T> action) {
        for (SemanticsNode node : nodes(activity)) {
            if (node.getConfig().contains(action) && label(node.getConfig()).contains(text)) return node;
        }
        throw new AssertionError("no control \"" + text + "\" on the screen:\n" + texts(activity));
    }

    private static String label(SemanticsConfiguration config) {
        StringBuilder out = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) out.append(s).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) out.append(s.getText()).append(' ');
        }
        if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            out.append('[').append(config.get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append("] ");
        }
        return out.toString().trim();
    }

    /** Every semantics node (merged) of the Compose roots in the activity's window. */
    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        for (ViewRootForTest root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            walk(root.getSemanticsOwner().getRootSemanticsNode(), out);
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }

    private static List<ViewRootForTest> roots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) roots(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

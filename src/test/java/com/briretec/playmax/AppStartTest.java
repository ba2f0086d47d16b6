/*
 * Starts the app under Robolectric, sets MainActivity up, lets the main looper run and checks what
 * its window shows. screen and walk turn a view tree into text, depth first, with one indented
 * line per visible leaf or TextView, so the test can print the screen and search it for expected
 * words.
 */
package com.briretec.playmax;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: Robolectric creates P2pApplication, then MainActivity; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Texts of the visible views, depth first, one line each. */
    public static String screen(View view) {
        StringBuilder out = new StringBuilder();
        walk(view, 0, out);
        return out.toString();
    }

    /**
     * Groups print no line of their own but give their children depth + 1, so a TextView two
     * levels under the root gets four spaces.
     */
    private static void walk(View view, int depth, StringBuilder out) {
        // An INVISIBLE or GONE view returns before its children are visited, so nothing under it
        // is printed either.
        if (view.getVisibility() != View.VISIBLE) return;
        String name = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            out.append("  ".repeat(depth)).append(name).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (!(view instanceof ViewGroup)) {
            out.append("  ".repeat(depth)).append(name).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), depth + 1, out);
        }
    }

    public static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsApplicationThenMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof P2pApplication);
        // setup() runs create, start, postCreate, resume and visible in turn.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Work posted for later than 500 ms after setup stays unrun when the screen is read.
        idle(500);
        String shown = screen(controller.get().getWindow().getDecorView());
        System.out.println("=== MainActivity shows ===\n" + shown);
        // the integrity check fails under Robolectric (the expected package name is blank): splash says so
        assertTrue(shown, shown.contains("Falha de integridade"));
        assertTrue(state.AppState.integrityFailed.getValue());
        assertTrue(!session.SessionStore.authorized && session.SessionStore.cachedToken == null);
    }
}

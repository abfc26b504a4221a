/*
 * Robolectric tests for ShowPassword, opened with the quoted network name as PasswordHacked's
 * second tap opens it. They check the eleven status lines listed, that Connected starts once
 * twelve seconds of main-looper time pass, and that back is ignored while leaving the screen
 * finishes it.
 */
package com.brabelio.wifilock.hakker.toool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowPasswordTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pauseEndlessArrowAnimation() {
        // Pausing the choreographer stops frame callbacks, so an animation that keeps rescheduling
        // itself cannot keep idleFor busy.
        ShadowChoreographer.setPaused(true);
    }

    /** Opened as PasswordHacked's second tap opens it. */
    private ActivityController<ShowPassword> open() {
        Intent intent = new Intent(app, ShowPassword.class).putExtra("Wifi", "\"HomeNet\"");
        return Robolectric.buildActivity(ShowPassword.class, intent).setup();
    }

    @Test
    public void showsStatusLinesThenOpensConnectedAfterTwelveSeconds() {
        ShowPassword activity = open().get();
        assertEquals("\"HomeNet\"", ((TextView) activity.findViewById(R.id.wifiName)).getText().toString());
        ListAdapter lines = ((android.widget.ListView) activity.findViewById(R.id.listView)).getAdapter();
        assertEquals(11, lines.getCount());
        assertEquals("Hacking", lines.getItem(0));
        assertEquals("Connected", lines.getItem(10));

        // Brackets the twelve-second timer: at 11.9 s nothing has started, and after another 0.2 s
        // (12.1 s in all) Connected has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(11900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Connected.class.getName(), next.getComponent().getClassName());
        assertEquals("\"HomeNet\"", next.getStringExtra("Wifi"));
    }

    @Test
    public void backIsIgnoredAndLeavingFinishes() {
        ActivityController<ShowPassword> controller = open();
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
        // Pausing, as happens on leaving the screen, is enough to mark the activity finishing.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }
}

/*
 * Robolectric tests for PasswordHacked, opened with the quoted network name and Connected flag 1,
 * as a list tap would open it. They check that the name is shown, that the first tap on the show
 * button reveals a password and swaps the button's image, that the second tap starts ShowPassword
 * with the same name, and that back returns to MainActivity.
 */
package com.brabelio.wifilock.hakker.toool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasswordHackedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opened as MainActivity's list tap opens it. */
    private PasswordHacked open() {
        Intent intent = new Intent(app, PasswordHacked.class)
                .putExtra("Wifi", "\"HomeNet\"").putExtra("Connected", 1);
        return Robolectric.buildActivity(PasswordHacked.class, intent).setup().get();
    }

    @Test
    public void firstTapShowsEightDigitsAndSecondOpensShowPassword() {
        PasswordHacked activity = open();
        assertEquals("\"HomeNet\"", ((TextView) activity.findViewById(R.id.wifiName)).getText().toString());
        ImageView showBtn = (ImageView) activity.findViewById(R.id.showBtn);

        showBtn.performClick();
        String password = ((TextView) activity.findViewById(R.id.wifiPassword)).getText().toString();
        // Exactly eight characters, each a digit from 1 to 8, so a 0 or 9 fails; the assertion
        // message shows the value drawn.
        assertTrue(password, password.matches("[1-8]{8}"));
        assertEquals(R.drawable.connect, shadowOf(showBtn.getDrawable()).getCreatedFromResId());
        // The first tap must start nothing; only the second moves on.
        assertNull(shadowOf(app).getNextStartedActivity());

        showBtn.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowPassword.class.getName(), next.getComponent().getClassName());
        assertEquals("\"HomeNet\"", next.getStringExtra("Wifi"));
    }

    @Test
    public void backStartsMainActivity() {
        open().onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

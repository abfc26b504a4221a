/*
 * Robolectric tests for the Connected screen, opened with the quoted network name in the "Wifi"
 * extra as ShowPassword would open it. They check the notification it posts and the later swap to
 * its hidden layout, the four store-link buttons, the hiding of both native ads once the ad stub
 * reports failure, and that back returns to MainActivity.
 */
package com.brabelio.wifilock.hakker.toool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectedTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opened as ShowPassword's timer opens it. */
    private Connected open() {
        Intent intent = new Intent(app, Connected.class).putExtra("Wifi", "\"HomeNet\"");
        return Robolectric.buildActivity(Connected.class, intent).setup().get();
    }

    @Test
    public void notifiesThenSwapsToTheHiddenLayoutAfterTwoSeconds() throws InterruptedException {
        Connected activity = open();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks up the notification posted with id 0; its title must be the
        // quoted name exactly as received.
        Notification posted = shadowOf(nm).getNotification(0);
        assertEquals("\"HomeNet\"", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Connected", posted.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must lead back to MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        View hidden = activity.findViewById(R.id.hidden_layout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connected).getVisibility());
        assertEquals(View.GONE, hidden.getVisibility());
        // Polls in real time: each pass sleeps 50 ms and then runs whatever the main looper has
        // queued. It stops once the hidden layout is visible or ten seconds have passed, so a swap
        // that never comes fails the assertions below instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (hidden.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.connected).getVisibility());
    }

    @Test
    public void eachButtonOpensItsStoreLink() {
        Connected activity = open();
        int[] buttons = {R.id.signatureApp, R.id.fakeApp, R.id.binocularApp, R.id.boosterApp};
        String[] apps = {"shutup.button.sound", "voicechanger.voice.changer.app",
                "binoculars.fieldglass.camera", "phone.booster.mguard"};
        // buttons[i] pairs with apps[i]. Each click's intent is taken off the started-activity
        // queue before the next click, so a button that starts nothing makes
        // getNextStartedActivity return null.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent link = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + apps[i],
                    link.getDataString());
        }
    }

    @Test
    public void nativeAdsAreHiddenWhenTheAdServiceFails() {
        Connected activity = open();
        // Idling runs the failure callback the AdView stub posts from loadAd, which must hide each
        // ad view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView2).getVisibility());
    }

    @Test
    public void backStartsMainActivity() {
        // The activity comes straight from open(), so back is tested from a freshly set-up screen.
        open().onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

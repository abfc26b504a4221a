/*
 * Robolectric tests for MainActivity, each on a fresh application whose shadows stand in for
 * Wi-Fi, location, permissions and started activities. Helpers launch the activity with or without
 * coarse-location permission, fake a scan by setting results and broadcasting
 * SCAN_RESULTS_AVAILABLE_ACTION, read back the listed names, and find or click shown dialogs. The
 * tests cover the first-run notice and its stored opt-out, when scan results get listed, the Wi-Fi
 * and GPS prompts, the intent a tapped network opens, the share, rate, more and info actions, and
 * the exit prompt on back.
 */
package com.brabelio.wifilock.hakker.toool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private MainActivity launch() {
        // Uses the package's launch intent rather than a bare one, so the theme check can resolve
        // the launcher entry from it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private MainActivity launchGranted() {
        // The grant must come before launch; tests using this expect scan results to be listed
        // without any onRequestPermissionsResult call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch();
    }

    /**
     * Replaces the shadow WifiManager's results with one bare ScanResult per name and broadcasts
     * that results are ready. It then idles the main looper so a registered receiver runs before
     * the caller asserts. With no receiver registered nothing changes, which several tests use to
     * show scanning has not started.
     */
    private void scanFinds(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            ScanResult r = new ScanResult();
            r.SSID = ssid;
            results.add(r);
        }
        shadowOf(wifi).setScanResults(results);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> listed(MainActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        // A null adapter counts as an empty list. Rows are built through getView with no recycled
        // view and read from each row's listName TextView; scanning HomeNet then CafeNet yields
        // [HomeNet, CafeNet] in adapter order.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.listName)).getText().toString());
        }
        return names;
    }

    private static AlertDialog dialogSaying(String message) {
        // Searches every dialog shown so far in this test and returns the first AlertDialog whose
        // message equals the text exactly. It returns null when none matches, so a missing prompt
        // fails later in the caller with a NullPointerException.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog
                    && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private void clickAndIdle(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click lets work the button handler posts to the main looper finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchesWithAppThemeListAndNotice() {
        MainActivity activity = launch();

        // The theme is read from the manifest entry the launch intent resolves to, not from the
        // running activity.
        assertEquals(R.style.AppTheme, app.getPackageManager().resolveActivity(
                activity.getIntent(), 0).activityInfo.getThemeResource());
        assertNotNull((ListView) activity.findViewById(R.id.list));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("Important Note", shadowOf(notice).getTitle().toString());
    }

    @Test
    public void noticeCheckboxIsStoredAndLaterLaunchesSkipTheNotice() {
        launch();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // Assumes the notice's custom view holds the message TextView at index 0 and the checkbox
        // at index 1.
        ViewGroup content = (ViewGroup) shadowOf(notice).getView();
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("This is a prank"));
        CheckBox dontShow = (CheckBox) content.getChildAt(1);
        assertEquals("Don't show this message again", dontShow.getText().toString());

        // Checking the box must write dialog=true to the "link" preferences at once, without the
        // notice being closed.
        dontShow.performClick();
        assertTrue(app.getSharedPreferences("link", Context.MODE_PRIVATE).getBoolean("dialog", false));
        launch();
        // The second launch must show no new notice, so the latest dialog is still the first one.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());

        dontShow.performClick();
        // The default of true means this passes only if unchecking actually stored false.
        assertFalse(app.getSharedPreferences("link", Context.MODE_PRIVATE).getBoolean("dialog", true));
    }

    @Test
    public void grantedLocationScansAndListsEachNetwork() {
        MainActivity activity = launchGranted();
        scanFinds("HomeNet", "CafeNet");
        assertEquals(Arrays.asList("HomeNet", "CafeNet"), listed(activity));
    }

    @Test
    public void scanReceiverIsReleasedWhilePausedAndListensOnceAfterResume() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Built without the launch intent; only the scan receiver's lifecycle matters here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        controller.pause();
        // getReceiversForIntent lists receivers matching the scan broadcast, so an empty list
        // means none is registered while paused.
        assertTrue(shadowOf(app).getReceiversForIntent(scanned).isEmpty());
        controller.resume();
        // Exactly one: a resume that registered again without having released would give two.
        assertEquals(1, shadowOf(app).getReceiversForIntent(scanned).size());
        scanFinds("HomeNet");
        assertEquals(Collections.singletonList("HomeNet"), listed(controller.get()));
    }

    @Test
    public void missingPermissionIsRequestedAndTheScanWaitsForTheGrant() {
        MainActivity activity = launch();
        // The request uses code 1, which the manual onRequestPermissionsResult call below reuses.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Before the grant no receiver reacts, so the list stays empty.
        scanFinds("HomeNet");
        assertTrue(listed(activity).isEmpty());

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        scanFinds("HomeNet");
        assertEquals(Collections.singletonList("HomeNet"), listed(activity));
    }

    @Test
    public void deniedPermissionStartsNoScan() {
        MainActivity activity = launch();
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        scanFinds("HomeNet");
        assertTrue(listed(activity).isEmpty());
    }

    @Test
    public void wifiOffAsksToEnableItAndYesTurnsItOnAndListens() {
        // Wi-Fi must be off before launch so the enable prompt appears during setup.
        wifi.setWifiEnabled(false);
        MainActivity activity = launchGranted();
        AlertDialog enable = dialogSaying("Are you sure you want to enable the Wifi?");
        // Until Yes is pressed, results are not listed; after it Wi-Fi is on and the next scan is
        // listed.
        scanFinds("HomeNet");
        assertTrue(listed(activity).isEmpty());

        clickAndIdle(enable, DialogInterface.BUTTON_POSITIVE);
        assertTrue(wifi.isWifiEnabled());
        scanFinds("HomeNet");
        assertEquals(Collections.singletonList("HomeNet"), listed(activity));
    }

    @Test
    public void gpsOffPromptOpensLocationSettings() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched off; the prompt must still appear with coarse location
        // granted.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        launchGranted();
        clickAndIdle(dialogSaying("Your GPS seems to be disabled, do you want to enable it?"),
                DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingANetworkOpensPasswordHackedWithItsQuotedNameAndConnectionFlag() {
        // The connection's SSID is set unquoted while the extra carries it quoted; the flag must
        // be 1 for the network matching the connection (HomeNet) and 0 for the other (CafeNet).
        WifiInfo current = ShadowWifiInfo.newInstance();
        shadowOf(current).setSSID("HomeNet");
        shadowOf(wifi).setConnectionInfo(current);
        MainActivity activity = launchGranted();
        scanFinds("HomeNet", "CafeNet");
        ListView list = (ListView) activity.findViewById(R.id.list);

        // Position 0 is HomeNet, the first name scanned; the clicked view is passed as null.
        list.performItemClick(null, 0, 0);
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(PasswordHacked.class.getName(), tapped.getComponent().getClassName());
        assertEquals("\"HomeNet\"", tapped.getStringExtra("Wifi"));
        assertEquals(1, tapped.getIntExtra("Connected", -1));

        list.performItemClick(null, 1, 1);
        tapped = shadowOf(app).getNextStartedActivity();
        assertEquals("\"CafeNet\"", tapped.getStringExtra("Wifi"));
        assertEquals(0, tapped.getIntExtra("Connected", -1));
    }

    @Test
    public void shareRateAndMoreOpenTheirLinks() {
        MainActivity activity = launch();
        String storeLink = "https://play.google.com/store/apps/details?id=com.brabelio.wifilock.hakker.toool";

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Wifi Password Hacker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is pinned: any text, then a newline, then the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + storeLink));

        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storeLink, rate.getDataString());

        activity.findViewById(R.id.more).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void infoPopupShowsAboutTextAndOpensPolicyPages() {
        MainActivity activity = launch();
        View info = activity.findViewById(R.id.info);
        info.performClick();
        // The info button stays unclickable while the popup is open and is clickable again after
        // dismiss.
        assertFalse(info.isClickable());
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The popup is taken to be the most recently added window view.
        View popup = windows.get(windows.size() - 1);

        assertEquals("About Application", ((TextView) popup.findViewById(R.id.pop_up_gun)).getText().toString());
        // Compared with the info.txt asset read through Read_File, so the popup must show that
        // text unchanged.
        assertEquals(new Read_File(app).LoadData("info.txt"),
                ((TextView) popup.findViewById(R.id.scroll_text)).getText().toString());
        assertTrue(((TextView) popup.findViewById(R.id.scroll_text)).getText().toString().contains("prank"));

        popup.findViewById(R.id.privacyPolicy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        // Each link is followed by building the started activity from its intent and reading its
        // first text view.
        assertEquals(app.getString(R.string.privacy_text), pageText(Robolectric.buildActivity(
                PrivacyPolicy.class, privacy).setup().get()));
        popup.findViewById(R.id.user).performClick();
        Intent user = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.user_experience_text), pageText(Robolectric.buildActivity(
                UserExperience.class, user).setup().get()));

        popup.findViewById(R.id.dismiss).performClick();
        assertTrue(info.isClickable());
        assertFalse(WindowManagerGlobal.getInstance().getWindowViews().contains(popup));
    }

    /**
     * Expects the first child of the content frame, the page's layout root, to have a TextView as
     * its own first child.
     */
    private static String pageText(android.app.Activity page) {
        ViewGroup content = (ViewGroup) page.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void backAsksBeforeSendingTheUserHome() {
        MainActivity activity = launchGranted();
        activity.onBackPressed();
        AlertDialog exit = dialogSaying("Are you sure you want to exit ?");
        // No must close the prompt without starting anything or finishing the activity.
        clickAndIdle(exit, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The latest dialog is the second exit prompt, just raised by back.
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(app).getNextStartedActivity();
        // Yes must send the standard home intent; whether the activity finishes is not checked.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}

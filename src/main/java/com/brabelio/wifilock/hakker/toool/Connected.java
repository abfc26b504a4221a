/*
 * Shows a confirmation screen for the network named in the "Wifi" extra. onCreate loads two native
 * ads, posts a notification titled with that name that reopens MainActivity, and starts a
 * background thread. After two seconds that thread swaps the connected layout for hidden_layout on
 * the UI thread, with animations. The four promotion buttons all route through onClick, which
 * opens a store page by view id.
 */
package com.brabelio.wifilock.hakker.toool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Connected extends ActionBarActivity implements View.OnClickListener {

        /**
         * All four buttons share this activity as their click listener, so onClick tells them
         * apart by view id alone.
         */
        Button signatureApp,FakeApp,binocularApp,boostApp;
    /**
     * connected is what the user sees first; hidden_layout replaces it once the delayed switch
     * runs.
     */
    RelativeLayout hidden_layout,connected;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connected);

        signatureApp   = (Button)findViewById(R.id.signatureApp); // sign button cross promotion
        FakeApp        = (Button)findViewById(R.id.fakeApp);
        binocularApp   = (Button)findViewById(R.id.binocularApp);
        boostApp       = (Button)findViewById(R.id.boosterApp);

        signatureApp.setOnClickListener(this); // cross promotion function call
        FakeApp.setOnClickListener(this);
        binocularApp.setOnClickListener(this);
        boostApp.setOnClickListener(this);

        // Both ad slots reuse one AdRequest, and each slot's visibility depends only on its own
        // listener's result.
        final NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.adView1);
        final AdRequest adRequest2 = new AdRequest.Builder().build();


        adView.loadAd(adRequest2);
        // VISIBLE on load and GONE on failure, so a slot that gets no ad takes no space in the
        // layout.
        adView.setAdListener(new AdListener(){
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });

        final NativeExpressAdView adView1 = (NativeExpressAdView)findViewById(R.id.adView2);


        adView1.loadAd(adRequest2);
        adView1.setAdListener(new AdListener(){
            public void onAdLoaded() {
                adView1.setVisibility(View.VISIBLE);
            }
            public void onAdFailedToLoad(int errorCode) {
                adView1.setVisibility(View.GONE);
            }
        });



        hidden_layout     =  (RelativeLayout) findViewById(R.id.hidden_layout);
        connected  =  (RelativeLayout) findViewById(R.id.connected);
        // The network name from the "Wifi" extra is used as both the ticker text and the title of
        // the notification.
        Bundle state = this.getIntent().getExtras();
        String str = state.getString("Wifi");
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 and flags 0; tapping the notification starts MainActivity.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, 0);
        Notification noti = new Notification.Builder(this)
                .setTicker(str)
                .setContentTitle(str)
                .setContentText("Connected")
                .setSmallIcon(R.drawable.wifilogo)
                .setContentIntent(pendingIntent).getNotification();
        noti.flags = Notification.FLAG_AUTO_CANCEL; // dismiss the notification when it is tapped
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means a later notify with id 0 replaces this notification instead of
        // adding a second one.
        nm.notify(0, noti); // create notification
        // layout switch at run time
        Thread layoutSwitchThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The 2000 ms wait runs on this worker thread so the UI thread stays
                    // responsive during the delay.
                    sleep(2000);
                }
                catch (Exception e) {
                    // interrupted; the finally block still switches the layout
                    return;
                }
                finally {
                    // View changes must run on the UI thread, so the layout swap is posted back
                    // from the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Animation in =  AnimationUtils.loadAnimation(Connected.this, R.anim.bottom_up);
                            final Animation stayAnim =  AnimationUtils.loadAnimation(Connected.this, R.anim.upanim);
                            // connected plays upanim and is hidden, then hidden_layout slides in
                            // with bottom_up and becomes visible.
                            connected.startAnimation(stayAnim);
                            connected.setVisibility(View.GONE);
                            hidden_layout.startAnimation(in);
                            hidden_layout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        layoutSwitchThread.start();
        // layout switch end
    }

    /**
     * Blocks whichever thread calls it for 2000 ms and ignores any exception, interruption
     * included.
     */
    private void sleepThread() {
        try {
            Thread.sleep(2000);
        }
        catch (Exception e) {
        }
    }

    public void startanim(View v) {
    }
    @Override
    public void onBackPressed() {
        // Back starts a new MainActivity instead of finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls to default and does nothing.
        switch (v.getId()){

            case R.id.fakeApp:
                crossPromotion("https://play.google.com/store/apps/details?id=com.example.voicechanger.voice.changer.app");
                break;
            case R.id.boosterApp:
                crossPromotion("https://play.google.com/store/apps/details?id=com.example.phone.booster.mguard");
                break;
            case R.id.signatureApp:
                crossPromotion("https://play.google.com/store/apps/details?id=com.example.shutup.button.sound");
                break;
            case R.id.binocularApp:
                crossPromotion("https://play.google.com/store/apps/details?id=com.example.binoculars.fieldglass.camera");
                break;
            default:
                break;
        }
    }

    /**
     * Any app that handles ACTION_VIEW for the parsed URI shows the page.
     */
    private void crossPromotion(String appAddress){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(appAddress));
        startActivity(i);
    }
}

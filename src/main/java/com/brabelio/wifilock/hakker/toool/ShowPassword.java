/*
 * Shows the network name from the "Wifi" extra, a fixed list of status messages that fade in one
 * by one and a bobbing arrow, then opens Connected with the same name after 12 seconds. onCreate
 * builds the views, loads a banner ad and schedules that hand-off on a Handler. onPause finishes
 * the screen and clears the Handler's queue, so the hand-off runs only if the screen stays in
 * front for the full delay.
 */
package com.brabelio.wifilock.hakker.toool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ShowPassword extends AppCompatActivity{
    ImageView arrow;
    AdView mAdView;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showpassword);

        mAdView=(AdView)findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

         String [] connection={"Hacking","Detecting Encryption","Switiching Protocol","Obtaining MD5 Password","Connecting to Network","IP Address gaining","Checking Encryptioin Type WPA","Checking Encryptioin WPA2-PSK","Checking Encryptioin Type WEP","Simulating IP Address","Connected"};
        ListView list=(ListView)findViewById(R.id.listView);
        // getExtras() must not be null, so starting this screen without extras throws here.
        final String wifi=getIntent().getExtras().getString("Wifi");
        arrow=(ImageView)findViewById(R.id.arrow);
        slide();
        TextView wifiName=(TextView)findViewById(R.id.wifiName);
        wifiName.setText(wifi);

        AnimationSet set=new AnimationSet(true);
        Animation animation=new AlphaAnimation(0.0f,1.0f);
        animation.setDuration(2000);
        set.addAnimation(animation);
        // A delay of 0.5 starts each row's 2000 ms fade 1000 ms after the previous row's, so if
        // all eleven rows are on screen, the last fade ends at 12000 ms, the same as the hand-off
        // delay.
        LayoutAnimationController controller=new LayoutAnimationController(set,.5f);
        list.setLayoutAnimation(controller);
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(this,R.layout.list_item,connection);
        list.setAdapter(arrayAdapter);
        handler=new Handler();
        // The Runnable captures the final wifi and passes it on under the same "Wifi" key.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent connect=new Intent(ShowPassword.this,Connected.class);
                connect.putExtra("Wifi",wifi);
                startActivity(connect);
            }
        },12000);
    }

    private void slide() {
        // Moves the arrow up 60 px over 1000 ms, then back again, with no end.
        TranslateAnimation mAnimation=new TranslateAnimation(0,0,0,-60);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        arrow.setAnimation(mAnimation);
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onPause() {
        finish();
        // The null token removes every pending callback, which cancels the hand-off if the screen
        // leaves early; finish() means returning here does not start it again.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
}

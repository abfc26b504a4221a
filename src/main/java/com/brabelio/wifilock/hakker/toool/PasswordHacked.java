/*
 * Shows the network name from the "Wifi" extra and a banner ad. One image button alternates
 * between two actions, tracked by check. The first tap writes eight random digits into
 * wifiPassword and swaps the icon to connect. The next tap starts ShowPassword with the same name.
 * Back starts MainActivity.
 */
package com.brabelio.wifilock.hakker.toool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class PasswordHacked extends AppCompatActivity {
   AdView mAdView;
	/**
	 * True means the next tap generates digits; false means it opens ShowPassword.
	 */
	Boolean  check = true ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passwordhacked);

		mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);

		final String str = getIntent().getExtras().getString("Wifi");
		TextView wifiName = (TextView)findViewById(R.id.wifiName);
		wifiName.setText(str);
		final ImageView btn = (ImageView)findViewById(R.id.showBtn);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (check == true){
			Random r = new Random();
			int Low = 1;
			int High = 8;
			// nextInt(8) gives 0 to 7, and adding Low shifts that to 1 to 8, so 0 and 9 never
			// appear. For example, a draw of 3 shows 4.
			int n1 = r.nextInt(High)+ Low;
			int n2 = r.nextInt(High)+ Low;
			int n3 = r.nextInt(High)+ Low;
			int n4 = r.nextInt(High)+ Low;
			int n5 = r.nextInt(High)+ Low;
			int n6 = r.nextInt(High)+ Low;
			int n7 = r.nextInt(High)+ Low;
			int n8 = r.nextInt(High)+ Low;

			TextView wifiPassword = (TextView)findViewById(R.id.wifiPassword);

			// The field is cleared first so a new run does not add to the digits from an earlier
			// one.
			wifiPassword.setText("");
			wifiPassword.append(n1+"");
			wifiPassword.append(n2+"");
			wifiPassword.append(n3+"");
			wifiPassword.append(n4+"");
			wifiPassword.append(n5+"");
			wifiPassword.append(n6+"");
			wifiPassword.append(n7+"");
			wifiPassword.append(n8+"");

			btn.setImageResource(R.drawable.connect);
				check = false;
				}
				else {

					// Reset so that the next tap on this screen generates digits again. The icon
					// stays as connect.
					check = true;
					Intent intent2 = new Intent(PasswordHacked.this, ShowPassword.class );
					intent2.putExtra("Wifi",str);
					startActivity(intent2);
				}

		}
	});

	}
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class );
		startActivity(intent);
	}
}

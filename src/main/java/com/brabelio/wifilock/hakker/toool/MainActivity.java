/*
 * Lists nearby Wi-Fi networks and leads into the fake "password" flow. On first launch, unless the
 * user has turned it off, a disclaimer dialog is shown; a banner ad also loads. On Android M and
 * above, scanning waits for the coarse-location grant in onRequestPermissionsResult. Once location
 * is in place, the screen prompts for GPS and Wi-Fi if needed, starts a scan and registers
 * WifiScanReceiver, which fills the list. Share, rate, more and info icons open a share chooser,
 * store pages and an about popup.
 */
package com.brabelio.wifilock.hakker.toool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Scans nearby networks and lists them. Tapping one opens PasswordHacked with the quoted SSID and a flag
 * saying whether it is the current connection.
 */
public class MainActivity extends AppCompatActivity {

	WifiManager wifi;   // Class to Manage wifi 
	/**
	 * Registered from several paths. It stays null until one of them runs, and onPause unregisters
	 * it only when it is non-null.
	 */
	WifiScanReceiver wifiReciever; // Broad cast receiver to get the result of wifi Scan
	ListView lv; 		 		  // list to Display wifi results
	/**
	 * Replaced on every scan broadcast. The item listener reads it by position, and because the
	 * adapter is built from the same list, rows and indexes match.
	 */
	List<ScanResult> wifiScanList; 		// List to Store the the scan
	private ListAdapter listadaptor = null; // for custom Adapter
	String[] wifis;			// to get the Name of wifis there will can be multiple
	ImageView info,scaning,share,rate,more;
	/**
	 * str holds the quoted SSID of the tapped row, and ssid holds the SSID of the current
	 * connection.
	 */
	String str,ssid;
	/**
	 * Set to 1 when the tapped network is the current connection, otherwise 0. It is sent as an
	 * int extra.
	 */
	int connected = 0;
	AdView mAdView;
	AlertDialog dialog;
	/**
	 * The "link" preferences file stores the "dialog" flag that suppresses the disclaimer.
	 */
	SharedPreferences prefs;

	/**
	 * Request code 1, matched again in onRequestPermissionsResult.
	 */
	private final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
	/**
	 * False while the info popup is open; the popup's dismiss button sets it back to true.
	 */
	private Boolean touch_check = true;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		//   layout button and list intilization
		        prefs = getSharedPreferences("link", MODE_PRIVATE);
				// The flag defaults to false, so the disclaimer appears until the user ticks its
				// checkbox, which writes true.
				Boolean dialogShown = prefs.getBoolean("dialog",false);

				if(!dialogShown)
				{
					DialogFunction();
				}

				mAdView = (AdView)findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				mAdView.loadAd(adRequest);
		info 	= (ImageView) findViewById(R.id.info);
		lv 		= (ListView) findViewById(R.id.list);  // list view
        wifi 	= (WifiManager) getSystemService(Context.WIFI_SERVICE);
		 scaning   = (ImageView) findViewById(R.id.scan);
		Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
		scaning.startAnimation(animRotate);

		share			  = (ImageView)findViewById(R.id.share);
		rate			  = (ImageView)findViewById(R.id.rate);
		more			  = (ImageView)findViewById(R.id.more);

		// When coarse location is missing on M and above, three permissions are requested together
		// and scanning moves to onRequestPermissionsResult. Otherwise the scan setup runs right
		// here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{
							android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_WIFI_STATE,android.Manifest.permission.CHANGE_WIFI_STATE},
					PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION);
		}
		else {
			// Below M there is no GPS check; the code goes straight to the Wi-Fi state.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final LocationManager lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
				if(!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					buildAlertMessageNoGps();
				}
			}
			final boolean wifiState = wifi.isWifiEnabled();
			// With Wi-Fi off, answering yes enables it, scans and registers the receiver.
			// Answering no does nothing, so no receiver is registered.
			if (wifiState == false) {
				new AlertDialog.Builder(this)
						.setTitle("Enable Wifi")
						.setMessage("Are you sure you want to enable the Wifi?")
						.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								wifi.setWifiEnabled(true);
								wifi.startScan();
								wifiReciever = new WifiScanReceiver();
								registerReceiver(wifiReciever, new IntentFilter(
										WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
							}
						})
						.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						})
						.show();
				// show() returns at once, so this scan request runs before the user answers the
				// dialog.
				wifi.startScan();
			}
			else {
				wifi.startScan();
				wifiReciever = new WifiScanReceiver();
				registerReceiver(wifiReciever, new IntentFilter(
						WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
			}
		}


		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String url = "https://play.google.com/store/apps/details?id=com.brabelio.wifilock.hakker.toool";
				// The plain-text share puts the app's store address after the message text and
				// goes through a chooser.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Wifi Password Hacker");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Now hack the Wifi Connections and Rate it 5 Stars \n"+ url);
				startActivity(Intent.createChooser(sendIntent, "Share this Application via"));

			}
		});
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				crossPromotion("https://play.google.com/store/apps/developer?id=Example+Studio");
			}
		});
		rate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				crossPromotion("https://play.google.com/store/apps/details?id=com.brabelio.wifilock.hakker.toool");
			}
		});
		info.setOnClickListener(new View.OnClickListener() {             // info image is info button
			@SuppressLint("InflateParams")
            public void onClick(View arg0) {
				// Making info unclickable stops a second tap from opening another popup while one
				// is showing; dismiss restores both the click and touch_check.
				touch_check = false;
				info.setClickable(false);
				final LayoutInflater inflater=(LayoutInflater) MainActivity.this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View popupView =inflater.inflate(R.layout.popup, null);
				// MATCH_PARENT in both directions makes the popup cover the whole screen.
				final PopupWindow popupWindow = new PopupWindow(popupView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

				// Linear Layout Intilizing
				TextView  privacy = (TextView) popupView.findViewById(R.id.privacyPolicy);   // pirvacy inti
				TextView user  = (TextView) popupView.findViewById(R.id.user);
				TextView pop_up_gun = (TextView) popupView.findViewById(R.id.pop_up_gun);
				TextView scroll_text  = (TextView) popupView.findViewById(R.id.scroll_text);
				scroll_text.setTextSize(16);
				scroll_text.setTextColor(Color.WHITE);
				pop_up_gun.setText("About Application");
				scroll_text.setText(new Read_File(MainActivity.this.getBaseContext()).LoadData("info.txt")); // show the info text from assets


				Button btnDismiss = (Button)popupView.findViewById(R.id.dismiss);
				btnDismiss.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						touch_check = true;
						info.setClickable(true);
						popupWindow.dismiss();
					}});


				// Shown centred, using info only to find the window to attach to.
				popupWindow.showAtLocation(info, Gravity.CENTER, 0, 0);

				// for privacy policy page
				privacy.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent2 = new Intent(getBaseContext(), PrivacyPolicy.class );
						startActivity(intent2);

					}
				});
				   // for user experience
				user.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent3 = new Intent(getBaseContext(), UserExperience.class );
						startActivity(intent3);
					}
				});

			}
		});

	}
	///////////////////////////////////////////////////////////////////
	//  Create the Dialog Box
	//////////////////////////////////////////////////////////////////
	final CharSequence[] items = {"Dont Show again"};
	/**
	 * Builds the disclaimer in code: a TextView and a "don't show" CheckBox stacked in a vertical
	 * LinearLayout used as the dialog's view.
	 */
	void   DialogFunction()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Important Note");

		TextView tv = new TextView(this);
		CheckBox cb = new CheckBox(this);
		tv.setTextSize(16);
		cb.setTextSize(14);
		tv.setPadding(20,20,0,0);
		cb.setPadding(0,0,0,0);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		tv.setText("This is a prank application designed for the fun and entertainment purpose. The values and results given in this app are fake and generated randomly.This application is purely for entertainment and does not relate to any real event or functionality.Just use this app for the fun and entertainment point of view.");
		cb.setText("Don't show this message again");
		ll.addView(tv);
		ll.addView(cb);

      cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		  @Override
		  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			  // Every change commits at once, so unticking before OK writes false again and the
			  // dialog returns on the next launch.
			  prefs.edit().putBoolean("dialog",isChecked).commit();
		  }
	  });

		builder.setView(ll);
		// OK has no listener, so it only closes the dialog.
		builder.setPositiveButton("OK",null);
		dialog = builder.create();
		// A tap outside does not close the dialog; the OK button is the intended way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	private void crossPromotion(String appAddress){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(appAddress));
		startActivity(i);
	}

	/**
	 * A yes answer sends the user to the home screen through ACTION_MAIN with CATEGORY_HOME. This
	 * activity is not finished.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setMessage("Are you sure you want to exit ?")
				.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(startMain);
					}
				})
				.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 1 is handled. grantResults[0] is the coarse-location result because
		// that permission was requested first; the other two results are not checked.
		switch(requestCode) {
			case PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION: {
				// An empty result (a cancelled request) or a denial leaves the list empty, because
				// no scan or receiver is set up.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					final LocationManager lmm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
					if(!lmm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
						buildAlertMessageNoGps();
					}

					// Repeats the Wi-Fi prompt and scan flow from onCreate, now that the
					// permission has been granted.
					final boolean wifiState = wifi.isWifiEnabled();
					if (wifiState == false) {

						new AlertDialog.Builder(this)
								.setTitle("Enable Wifi")
								.setMessage("Are you sure you want to enable the Wifi?")
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										wifi.setWifiEnabled(true);
										wifi.startScan();
										wifiReciever = new WifiScanReceiver();
										registerReceiver(wifiReciever, new IntentFilter(
												WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
									}
								})
								.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
									}
								})
								.show();
						wifi.startScan();
					}
					else {
						wifi.startScan();
						wifiReciever = new WifiScanReceiver();
						registerReceiver(wifiReciever, new IntentFilter(
								WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
					}
				}
			}
				return;
		}
	}

	/**
	 * An inner class, so it can reach wifi, lv and the list fields directly.
	 */
	private class WifiScanReceiver extends BroadcastReceiver {   // BroadCast receiver class or Scanning the wifi
		/**
		 * Runs on the main thread for every scan broadcast while the activity is resumed, rebuilding
		 * the adapter and click listener from the latest results each time.
		 */
		public void onReceive(Context c, Intent intent) {
			
			wifiScanList = wifi.getScanResults();  // get scann list to this list  
			// A fresh adapter is built on each broadcast, so the list always shows the newest
			// scan.
			listadaptor = new ListAdapter(MainActivity.this, R.layout.listlayout, wifiScanList); // adapter custom
			lv.setAdapter(listadaptor);
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) { // show the dialog password
					// WifiInfo.getSSID returns names that decode as UTF-8 wrapped in double
					// quotes, so the tapped name is quoted the same way. For example, Home becomes
					// "Home" and matches getSSID's "Home", giving connected 1.
					str = "\"" + wifiScanList.get(position).SSID.toString() + "\"";
					Intent intent = new Intent(MainActivity.this, PasswordHacked.class); // set the intent for the second screen	
					WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
	
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					ssid = wifiInfo.getSSID().toString();
					// When nothing matches, such as no connection or a different network,
					// connected is 0.
					if (str.equals(ssid)) {

						connected = 1;
					}
					else {

						connected = 0;
					}
					intent.putExtra("Wifi", str);
					intent.putExtra("Connected", connected);// pass the wifi name and connection state to the next screen
					startActivity(intent);
					
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so broadcasts arrive only while the activity
		// is in the foreground.
		if (wifiReciever != null) unregisterReceiver(wifiReciever);
	}

	protected void onResume() {
		// Registers again on every resume, before super.onResume.
		registerReceiver(wifiReciever, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		super.onResume();
	}

	/**
	 * The dialog cannot be cancelled with back. Yes opens the system location settings; No just
	 * closes it.
	 */
	private void buildAlertMessageNoGps() {
	    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
	           .setCancelable(false)
	           .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	               public void onClick(final DialogInterface dialog, final int id) {
	                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	               }
	           })
	           .setNegativeButton("No", new DialogInterface.OnClickListener() {
	               public void onClick(final DialogInterface dialog, final int id) {
	                    dialog.cancel();
	               }
	           });
	    final AlertDialog alert = builder.create();
	    alert.show();
	}
	
}

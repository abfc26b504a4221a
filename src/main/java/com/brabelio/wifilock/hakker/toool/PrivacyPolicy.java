/*
 * Shows the privacy_policy layout and nothing else; MainActivity's info popup opens it.
 */
package com.brabelio.wifilock.hakker.toool;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class PrivacyPolicy extends Activity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
	}
}

/*
 * Shows the user_experience layout with no other logic, on a plain Activity rather than
 * AppCompatActivity.
 */
package com.brabelio.wifilock.hakker.toool;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class UserExperience extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_experience);
    }
}

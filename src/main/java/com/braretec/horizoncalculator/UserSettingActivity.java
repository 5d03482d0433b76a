package com.braretec.horizoncalculator;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: the units preference (prefUnits), stored in the default shared
 * preferences that HorizonCalculatorActivity reads.
 */
public class UserSettingActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}

// Stand-in for the caller-ID SDK's settings screen, which is not available here: an empty
// screen that says what it stands for.
package com.calldorado.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Caller-ID SDK settings (stand-in)");
        setContentView(text);
    }
}

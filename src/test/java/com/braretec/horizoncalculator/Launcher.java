/*
 * A single JUnit test used as a command-line driver: every choice comes in through system
 * properties and every result goes out as console lines and a PNG file. It makes no assertions, so
 * it fails only when a step throws. Its steps follow the same path as the activity tests, idling
 * the main looper after setup, after the spinner choice and after the click.
 */
package com.braretec.horizoncalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric, which stands in for Android: sets the units preference, creates
 * HorizonCalculatorActivity as Android does, picks the mode, types the value, presses Calculate,
 * prints what the output field shows and saves a picture of the screen.
 * System properties: units (metric|imperial), mode (horizon|height), input, png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void run() throws Exception {
        // Stored before the activity exists so that its start-up sees the chosen units; with no
        // property set, metric is used.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefUnits", System.getProperty("units", "metric")).commit();
        HorizonCalculatorActivity activity = Robolectric.buildActivity(HorizonCalculatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Spinner spinner = activity.findViewById(R.id.option_spinner);
        // Any mode other than exactly "height", including none, selects the first item.
        spinner.setSelection("height".equals(System.getProperty("mode")) ? 1 : 0);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.input_edittext)).setText(System.getProperty("input", ""));
        activity.findViewById(R.id.calc_button).performClick();
        // Idled after the click so a toast or queued update is in place before the output is read.
        ShadowLooper.idleMainLooper();

        TextView label = activity.findViewById(R.id.output_label_textview);
        TextView output = activity.findViewById(R.id.output_edittext);
        System.out.println(spinner.getSelectedItem() + ": " + label.getText() + " = " + output.getText());
        // A toast appears when the input cannot be calculated; the empty default input produces
        // one.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }

        View root = activity.getWindow().getDecorView();
        // setup() has already measured and laid out the decor view, so its size sizes the bitmap;
        // native graphics mode makes drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The default path is relative to the working directory, and its folder must already exist
        // for the stream to open.
        String png = System.getProperty("png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }
}

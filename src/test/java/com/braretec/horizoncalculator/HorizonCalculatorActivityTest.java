/*
 * Drives the horizon calculator screen under Robolectric and checks what a user sees: labels,
 * computed output, toasts, the options menu and the screens it opens. start() builds the activity
 * through its lifecycle and drains the main looper. calculate() then picks a spinner mode, types
 * into the input field, presses Calculate and reads the output field, so every result test goes
 * through the same UI path. The tests that change units write the preference before start() or
 * before handing the settings result back, and the shown labels are seen to follow it at both
 * points.
 */
package com.braretec.horizoncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calldorado.android.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HorizonCalculatorActivityTest {

    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs any work
     * queued during them, so views are settled before a test reads them.
     */
    private HorizonCalculatorActivity start() {
        ActivityController<HorizonCalculatorActivity> controller =
                Robolectric.buildActivity(HorizonCalculatorActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private String calculate(HorizonCalculatorActivity activity, int mode, String input) {
        Spinner spinner = activity.findViewById(R.id.option_spinner);
        // The looper is idled after the selection so that work queued by it, such as the selection
        // callback, runs before any input is typed.
        spinner.setSelection(mode);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.input_edittext)).setText(input);
        ((Button) activity.findViewById(R.id.calc_button)).performClick();
        // Mode 0 is Find horizon and mode 1 its reverse, as the expected labels show; the result
        // comes back as text, so callers parse it when they compare with a tolerance.
        return ((TextView) activity.findViewById(R.id.output_edittext)).getText().toString();
    }

    private String label(HorizonCalculatorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsMainScreenInFindHorizonMode() {
        HorizonCalculatorActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.option_spinner);
        assertEquals("Find horizon", spinner.getSelectedItem().toString());
        assertEquals("Height (m)", label(activity, R.id.input_label_textview));
        assertEquals("Distance (km)", label(activity, R.id.output_label_textview));
        assertEquals("Calculate", ((Button) activity.findViewById(R.id.calc_button)).getText().toString());
        // The menu is filled by calling the activity's own callback on a standalone RoboMenu, so
        // its items can be counted without an action bar.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());
    }

    @Test
    public void findHorizonFromMetres() {
        // The output is compared as an exact string, so this also fixes its format: 100 m gives
        // 35.71596 km.
        assertEquals("35.71596", calculate(start(), 0, "100"));
    }

    @Test
    public void findHeightFromKilometres() {
        HorizonCalculatorActivity activity = start();
        String out = calculate(activity, 1, "35.7");
        assertEquals("Distance (km)", label(activity, R.id.input_label_textview));
        // Going back from 35.7 km gives about 99.9 m, checked with a loose 0.5 m tolerance.
        assertEquals(99.9, Double.parseDouble(out), 0.5);
    }

    @Test
    public void notANumberShowsToast() {
        // An empty field is not a number, so a toast with the message is shown instead of a
        // result.
        calculate(start(), 0, "");
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imperialUnitsUseFeetAndMiles() {
        // commit() writes synchronously, so the value is stored before start() builds the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("prefUnits", "imperial").commit();
        HorizonCalculatorActivity activity = start();
        assertEquals("Height (ft)", label(activity, R.id.input_label_textview));
        // 328 ft is about 100 m, whose horizon of about 35.7 km is about 22.2 mi.
        assertEquals(22.2, Double.parseDouble(calculate(activity, 0, "328")), 0.05);
    }

    @Test
    public void settingsMenuChoosesUnitsAndMainScreenFollows() {
        HorizonCalculatorActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        // Settings is started for a result; the same intent is reused below to build that screen
        // and to deliver the result back.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(UserSettingActivity.class.getName(), intent.getComponent().getClassName());

        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();
        ListPreference units = (ListPreference) settings.findPreference("prefUnits");
        assertEquals("metric", units.getValue());
        assertEquals(2, units.getEntryValues().length);
        // setValue stores the choice in the default shared preferences that the main screen reads.
        units.setValue("imperial");

        // Even a cancelled result makes the labels switch to imperial; idling runs the view
        // updates that follow.
        shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Height (ft)", label(activity, R.id.input_label_textview));
        assertEquals("Distance (mi)", label(activity, R.id.output_label_textview));
        // 12.25 mi is about 19.7 km, and the height giving that horizon comes out near 100 ft.
        assertEquals(100, Double.parseDouble(calculate(activity, 1, "12.25")), 0.5);
    }

    @Test
    public void aboutMenuShowsInformationAndLegalText() {
        HorizonCalculatorActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog created, so the menu click must have shown the
        // about dialog itself.
        assertTrue(dialog instanceof AboutDialog && dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.info_text)).getText().toString().contains("Horizon Calculator"));
        assertTrue(((TextView) dialog.findViewById(R.id.legal_text)).getText().length() > 0);
    }

    @Test
    public void termsAndCallerIdMenusStartTheirActivities() {
        HorizonCalculatorActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_terms);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // The terms item opens a fixed web address with a view intent rather than a screen of the
        // app.
        assertEquals(Uri.parse("http://ciamedia.com/general-terms-conditions/"), terms.getData());

        shadowOf(activity).clickMenuItem(R.id.menu_calldorado);
        Intent sdk = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), sdk.getComponent().getClassName());
        // Building the started screen from the intent checks that it can actually be created, not
        // only that it was requested.
        assertNotNull(Robolectric.buildActivity(SettingsActivity.class, sdk).setup().get());
    }
}

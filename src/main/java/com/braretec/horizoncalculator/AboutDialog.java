/*
 * Shows a themed dialog. In onCreate, its two text views are filled with the UTF-8 text of two raw
 * resources, each read by readRaw.
 */
package com.braretec.horizoncalculator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The about dialog: the app's information and its legal text, read from the raw resources.
 */
public class AboutDialog extends Dialog {
    public AboutDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById runs, or both lookups find no views.
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.info_text)).setText(readRaw(R.raw.info));
        ((TextView) findViewById(R.id.legal_text)).setText(readRaw(R.raw.legal));
    }

    private String readRaw(int id) {
        try (InputStream in = getContext().getResources().openRawResource(id)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read or close failure gives an empty string, so the dialog still opens and that
            // text view stays blank.
            return "";
        }
    }
}

/*
 * Opens the private "dnasettings" shared preferences and keeps them with an editor in static
 * fields, which stay null until open runs.
 */
package com.peltatec.livewallpaper.galaxys4;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static void open(Context context) {
        preferences = context.getSharedPreferences("dnasettings", Context.MODE_PRIVATE);
        // Each call replaces both fields, so the editor always belongs to the latest preferences.
        editor = preferences.edit();
    }
}

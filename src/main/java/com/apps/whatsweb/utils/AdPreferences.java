package com.apps.whatsweb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's ad settings in its private SharedPreferences; no ad network is wired here.
 */
public class AdPreferences {
    private static SharedPreferences preferences;

    public static void init() {
        preferences = null;
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE);
    }
}

package com.apps.whatsweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

/**
 * Shows and taps dialogs as a person would; the main looper idles after each step, so ButterKnife's
 * click debounce is released again.
 */
public class Dialogs {
    public static void show(Dialog dialog) {
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

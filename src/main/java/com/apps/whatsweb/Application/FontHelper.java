/*
 * Loads a font file from the app's assets and uses reflection to store it in a static field of
 * Typeface, named by reference, so every later read of that field gets the asset font. Separately,
 * it holds an int mediaType that callers can set, read and reset to zero.
 */
package com.apps.whatsweb.Application;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class FontHelper {
    private int mediaType;

    public static void applyFont(final Context context, final String reference, final String font) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), font);
        try {
            // If reference names no field of Typeface, NoSuchFieldException is caught and printed,
            // and the font is simply not applied.
            Field field = Typeface.class.getDeclaredField(reference);
            field.setAccessible(true);
            // The null target works only for a static field; the typeface created above replaces
            // the field's value for the whole process.
            field.set(null, typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public FontHelper(ViewGroup rootView) {

    }


    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void reset() {
        // Zero is the value the field also holds before any setMediaType call.
        mediaType = 0;
    }
}

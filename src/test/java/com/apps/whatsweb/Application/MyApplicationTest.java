package com.apps.whatsweb.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startSwapsMonospaceForTheAssetFont() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals("Fonts/maian.ttf", shadowOf(Typeface.MONOSPACE).getFontDescription().getFamilyName());
    }
}

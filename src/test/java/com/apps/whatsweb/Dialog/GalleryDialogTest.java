/*
 * Checks that each of GalleryDialog's five choices dismisses the dialog and hands its listener its
 * own code.
 */
package com.apps.whatsweb.Dialog;

import static com.apps.whatsweb.Dialogs.show;
import static com.apps.whatsweb.Dialogs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.apps.whatsweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryDialogTest {

    @Test
    public void eachChoiceDismissesAndHandsItsOwnCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The order of these choices fixes the expected codes, from 1 for camera to 5 for
        // documents.
        int[] choices = {R.id.cameraLayout, R.id.camcorderLayout, R.id.soundrecorderLayout, R.id.galleryLayout, R.id.documentsLayout};
        List<Integer> codes = new ArrayList<>();
        for (int choice : choices) {
            // Each tap dismisses its dialog, so every choice gets a new one. All of them add to
            // the same list.
            GalleryDialog dialog = new GalleryDialog(activity, codes::add);
            show(dialog);
            tap(dialog, choice);
            assertFalse(dialog.isShowing());
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), codes);
    }
}

/*
 * Checks MyApplication's startup and static helpers against Robolectric's application. Startup
 * must have replaced the monospace typeface with one from an asset font. Video files must land in
 * the app folder when storage is mounted and in internal files otherwise. Image names are a fixed
 * prefix, the current millis and ".jpg". A permission request must carry the caller's code whether
 * or not a rationale is due.
 */
package com.apps.whatsweb.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Environment;

import com.apps.whatsweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSwapsMonospaceForTheAssetFont() {
        assertTrue(app instanceof MyApplication);
        // The shadow records the asset path the typeface was made from, so Typeface.MONOSPACE must
        // have been swapped during startup.
        assertEquals("Fonts/maian.ttf", shadowOf(Typeface.MONOSPACE).getFontDescription().getFamilyName());
    }

    @Test
    public void videoFileGoesToTheAppFolderOnMountedStorageElseToInternalFiles() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = MyApplication.createVideoFile(app);
        // The name is eight digits, an underscore and six digits between "VID_" and ".mp4".
        assertTrue(file.getName(), file.getName().matches("VID_\\d{8}_\\d{6}\\.mp4"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        // The parent directory is created, but the file itself is only named and not yet written.
        assertFalse(file.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, the same call falls back to the app's internal files directory.
        assertEquals(app.getFilesDir(), MyApplication.createVideoFile(app).getParentFile());
    }

    @Test
    public void imageFileNameIsPrefixMillisAndJpg() {
        long before = System.currentTimeMillis();
        String name = MyApplication.createImageFileName();
        // This strips the prefix and ".jpg" and parses what is left. For example,
        // "WcanMessanger123.jpg" gives 123. A badly shaped name throws here, before the next
        // assertion.
        long millis = Long.parseLong(name.substring("WcanMessanger".length(), name.length() - ".jpg".length()));
        assertTrue(name, name.startsWith("WcanMessanger") && name.endsWith(".jpg"));
        // The millis must fall between the times read before and after the call.
        assertTrue(millis >= before && millis <= System.currentTimeMillis());
    }

    @Test
    public void permissionIsRequestedUnderTheGivenCodeWithOrWithoutRationale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both rationale branches run against the same activity. Each must end in a request for
        // CAMERA under code 42.
        for (boolean rationale : new boolean[] {false, true}) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
            MyApplication.requestPermission(activity, Manifest.permission.CAMERA, 42);
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
            assertEquals(42, request.requestCode);
        }
    }
}

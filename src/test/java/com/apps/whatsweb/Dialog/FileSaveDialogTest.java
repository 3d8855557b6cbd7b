/*
 * Tests FileSaveDialog's three save kinds and its failure path under Robolectric. An image bitmap
 * becomes a JPEG and video bytes are written as is. Each goes into the app folder on external
 * storage, is inserted into the matching MediaStore table, and shows buttons and the downloaded
 * status after three seconds. A Gif file that already exists shows as done at once and is neither
 * copied nor inserted. Open must fire a view intent through the app's FileProvider with read
 * permission. The Before step empties the provider's static root cache, so paths resolve against
 * each test's own storage.
 */
package com.apps.whatsweb.Dialog;

import static com.apps.whatsweb.Dialogs.show;
import static com.apps.whatsweb.Dialogs.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.apps.whatsweb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FileSaveDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));

    @Before
    public void forgetProviderRoots() throws Exception {
        // FileProvider keeps its roots for the whole process, but each test has its own storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // getDeclaredField finds the field whatever its access, and setAccessible lets get(null)
        // read it. Passing null works because the field is static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void imageIsSavedAsJpegIntoANewAppFolderAndOpenedThroughTheProvider() throws Exception {
        // Each test starts with storage that has no app folder, so the save itself must create it.
        assertFalse(folder.exists());
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileSaveDialog dialog = new FileSaveDialog(activity, "Image", bitmap, null, null);
        File saved = saveAndWait(dialog, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        assertTrue(saved.getName(), saved.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        BufferedImage jpeg = ImageIO.read(saved);
        assertEquals(8, jpeg.getWidth());
        assertEquals(6, jpeg.getHeight());
        int pixel = jpeg.getRGB(4, 3);
        // JPEG is lossy, so the center pixel is checked only for a strong red channel and a weak
        // blue one, not for exact red.
        assertTrue(Integer.toHexString(pixel), (pixel >> 16 & 0xff) > 200 && (pixel & 0xff) < 60);
        // The expected URI is the provider authority, its external_files root, the encoded folder
        // name and the saved file's name.
        assertOpened(dialog, "content://com.apps.whatsweb.provider/external_files/" + Uri.encode(folder.getName()) + "/" + saved.getName(), "image/*");
    }

    @Test
    public void videoBytesAreSavedAndOpenedAsVideo() throws Exception {
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        FileSaveDialog dialog = new FileSaveDialog(activity, "Video", null, bytes, null);
        File saved = saveAndWait(dialog, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

        // The saved name has "VID" directly before the digits and ends in ".mp4". The bytes must
        // come back unchanged.
        assertTrue(saved.getName(), saved.getName().matches("VID\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
        assertOpened(dialog, "content://com.apps.whatsweb.provider/external_files/" + Uri.encode(folder.getName()) + "/" + saved.getName(), "video/*");
    }

    @Test
    public void aFailedWriteRegistersNothingAndSaysSo() throws Exception {
        // A plain file now sits at the folder's path, so no directory can be made there and the
        // image write fails.
        new FileOutputStream(folder).close();
        FileSaveDialog dialog = new FileSaveDialog(activity, "Image", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null, null);
        show(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.GONE, dialog.findViewById(R.id.buttonLayout).getVisibility());
        assertEquals(activity.getString(R.string.not_saved), ((TextView) dialog.findViewById(R.id.txtStatus)).getText().toString());
        // A failed write must leave MediaStore untouched.
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void savedGifShowsAtOnceOkDismissesAndOpenViewsIt() throws Exception {
        folder.mkdirs();
        File gif = new File(folder, "saved.gif");
        // The Gif dialog is given this empty file, which already exists before it is shown.
        new FileOutputStream(gif).close();

        FileSaveDialog first = new FileSaveDialog(activity, "Gif", null, null, gif);
        show(first);
        // No looper idle is needed here, because a Gif shows as done as soon as the dialog shows.
        assertDone(first);
        tap(first, R.id.btnOk);
        assertFalse(first.isShowing());
        // OK only dismisses and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        FileSaveDialog second = new FileSaveDialog(activity, "Gif", null, null, gif);
        show(second);
        assertOpened(second, "content://com.apps.whatsweb.provider/external_files/" + Uri.encode(folder.getName()) + "/saved.gif", "image/gif");
        // The second dialog added no file, so the gif is not copied.
        assertEquals(1, folder.listFiles().length);
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Shows the dialog; its buttons and status come 3 s after the one file written and registered. */
    private File saveAndWait(FileSaveDialog dialog, Uri mediaUri) {
        show(dialog);
        // Before the delay, the buttons are hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonLayout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertDone(dialog);

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        // Exactly one insert must go to the given media table, with its DATA column holding the
        // saved file's absolute path.
        assertEquals(mediaUri, inserts.get(0).getUri());
        assertEquals(files[0].getAbsolutePath(), inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        return files[0];
    }

    private void assertDone(FileSaveDialog dialog) {
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonLayout).getVisibility());
        assertEquals(activity.getString(R.string.downloaded), ((TextView) dialog.findViewById(R.id.txtStatus)).getText().toString());
    }

    private void assertOpened(FileSaveDialog dialog, String uri, String type) {
        tap(dialog, R.id.btnOpen);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getData().toString());
        assertEquals(type, intent.getType());
        // The read grant is checked through a mask, so other flags on the intent do not fail the
        // test.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}

/*
 * Runs the app's dialogs end to end under Robolectric and prints what each one shows or opens,
 * asserting only that the manifest's application class is MyApplication. It works in three steps.
 * A gallery choice goes to a lambda that prints its media code. The update dialog's button starts
 * a view intent, read back through the activity's shadow. The private save helper drives three
 * FileSaveDialogs (image, video, gif), waiting three seconds for each status before tapping Open.
 */
package com.apps.whatsweb;

import static com.apps.whatsweb.Dialogs.show;
import static com.apps.whatsweb.Dialogs.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.apps.whatsweb.Application.MyApplication;
import com.apps.whatsweb.Dialog.FileSaveDialog;
import com.apps.whatsweb.Dialog.GalleryDialog;
import com.apps.whatsweb.Dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Android (here Robolectric) creates MyApplication from the manifest, and an activity
 * shows the app's dialogs, as the app's own screens do. Run with: mvn -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    /**
     * setup() takes the activity through its whole lifecycle. The dialogs need that running
     * activity, and field initializers give each test instance a fresh one.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * This is the app-named folder on external storage where FileSaveDialogTest checks that saves
     * land. It is listed at the end.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));

    @Test
    public void run() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Robolectric builds the application from the manifest, so this check fails if the
        // manifest names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        GalleryDialog gallery = new GalleryDialog(activity, code -> System.out.println("gallery: media code " + code));
        show(gallery);
        tap(gallery, R.id.galleryLayout);

        UpdateDialog update = new UpdateDialog(activity, "A new version is out.", "https://example.org/app", false);
        show(update);
        System.out.println("update: message \"" + ((TextView) update.findViewById(R.id.message)).getText() + "\"");
        tap(update, R.id.updatebn);
        // getNextStartedActivity returns the intent the update button started. Its data is the URL
        // given to the dialog.
        System.out.println("update: opened " + shadowOf(activity).getNextStartedActivity().getData());

        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        save(new FileSaveDialog(activity, "Image", bitmap, null, null));
        save(new FileSaveDialog(activity, "Video", null, new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}, null));
        File gif = new File(folder, "saved.gif");
        // Writing here needs the folder to exist already. The image save above creates it, so this
        // must stay after that save.
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write("GIF89a".getBytes());
        }
        save(new FileSaveDialog(activity, "Gif", null, null, gif));
        // This lists the image and video files plus saved.gif. FileSaveDialogTest shows that the
        // Gif dialog writes no file of its own.
        for (File file : folder.listFiles()) {
            System.out.println("folder: " + file.getName() + ", " + file.length() + " bytes");
        }
    }

    private void save(FileSaveDialog dialog) {
        show(dialog);
        // The save status appears only after the main looper's clock moves three seconds. Without
        // this idle, the text read below would still be the waiting state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("save: status \"" + ((TextView) dialog.findViewById(R.id.txtStatus)).getText() + "\"");
        tap(dialog, R.id.btnOpen);
        Intent open = shadowOf(activity).getNextStartedActivity();
        System.out.println("save: opened " + open.getData() + " as " + open.getType());
    }
}

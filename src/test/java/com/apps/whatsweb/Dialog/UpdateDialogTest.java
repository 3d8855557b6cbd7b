/*
 * Tests UpdateDialog for the optional and mandatory cases. Both show the message in a full-height
 * window, and the update button dismisses the dialog and opens the given URL. Only the optional
 * dialog keeps a later button that dismisses without opening anything. The mandatory one hides
 * that button and its divider and ignores outside touches and back.
 */
package com.apps.whatsweb.Dialog;

import static com.apps.whatsweb.Dialogs.show;
import static com.apps.whatsweb.Dialogs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.whatsweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void updateShowsTheMessageDismissesAndOpensTheUrl() {
        UpdateDialog dialog = new UpdateDialog(activity, "Version 2 is out", "https://example.org/app", false);
        show(dialog);
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The dialog's window must fill the screen's height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().height);
        tap(dialog, R.id.updatebn);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent's data must be the URL passed to the constructor, parsed as a Uri.
        assertEquals(Uri.parse("https://example.org/app"), intent.getData());
    }

    @Test
    public void laterShowsAndDismissesOnlyWhenNotMandatory() {
        // An empty message is enough here, since only the later button is tested.
        UpdateDialog optional = new UpdateDialog(activity, "", "https://example.org/app", false);
        show(optional);
        assertEquals(View.VISIBLE, optional.findViewById(R.id.remindmelaterbtn).getVisibility());
        tap(optional, R.id.remindmelaterbtn);
        assertFalse(optional.isShowing());
        // null means tapping later started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        UpdateDialog mandatory = new UpdateDialog(activity, "", "https://example.org/app", true);
        show(mandatory);
        assertEquals(View.GONE, mandatory.findViewById(R.id.remindmelaterbtn).getVisibility());
        assertEquals(View.GONE, mandatory.findViewById(R.id.laterdivider).getVisibility());
        // A mandatory dialog must not close on a touch outside it.
        assertFalse(shadowOf(mandatory).isCancelableOnTouchOutside());
        mandatory.onBackPressed();
        // Back must leave a mandatory dialog showing.
        assertTrue(mandatory.isShowing());
    }
}

/*
 * Drives the settings screen, prefActivity, through Robolectric: each test opens a fresh screen,
 * clicks one row or preview and checks what it stores, starts or lays out. Started activities are
 * not launched but read back from the shadow as Intents.
 */
package com.ralrenix.lollipop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PrefActivityTest {

    private static prefActivity open() {
        // setup runs create, start and resume and makes the activity visible, so its views can be
        // found and clicked.
        return Robolectric.buildActivity(prefActivity.class).setup().get();
    }

    private static Intent clickRow(int rowId) {
        prefActivity screen = open();
        screen.findViewById(rowId).performClick();
        // Gives the first Intent the click started, or null if it started none, which the callers
        // then fail on.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachPreviewStoresItsThemeAndCloses() {
        int[] previews = { R.id.imageViewPreviewRed, R.id.imageViewPreviewBlue, R.id.imageViewPreviewWhite, R.id.imageViewPreviewBlack };
        // Theme numbers 1 to 4 follow the array: red 1, blue 2, white 3, black 4.
        for (int theme = 1; theme <= 4; theme++) {
            prefActivity screen = open();
            screen.findViewById(previews[theme - 1]).performClick();
            // The default 0 makes the check fail if the click stored nothing.
            assertEquals(theme, PreferenceManager.getDefaultSharedPreferences(screen).getInt("theme", 0));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void previewsAreHalfAsHighAsWideAfterLayout() {
        prefActivity screen = open();
        // Runs the pending layout passes so widths are measured; a width of 480, for example, is
        // expected to give a height of 240 by integer division.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] { R.id.layoutPreviewRed, R.id.layoutPreviewBlue, R.id.layoutPreviewWhite, R.id.layoutPreviewBlack }) {
            View preview = screen.findViewById(id);
            assertTrue(preview.getWidth() > 0);
            assertEquals(preview.getWidth() / 2, preview.getLayoutParams().height);
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheMarket() {
        Intent rate = clickRow(R.id.layout_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ralrenix.lollipop", rate.getDataString());
        Intent more = clickRow(R.id.relativeLayout_GetMore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search?q="));
    }

    @Test
    public void shareOffersAChooserOfText() {
        Intent chooser = clickRow(R.id.relativeLayout_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getText(R.string.share_subject).toString(), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(context.getText(R.string.share_body).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoStartsAbout() {
        Intent info = clickRow(R.id.relativeLayout_info);
        assertEquals(About.class.getName(), info.getComponent().getClassName());
    }

    @Test
    public void settingsMenuItemIsConsumed() {
        prefActivity screen = open();
        RoboMenu menu = new RoboMenu(screen);
        // true asks the system to show the menu; the item is looked up in the RoboMenu afterwards.
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}

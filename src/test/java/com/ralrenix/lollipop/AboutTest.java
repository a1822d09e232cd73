/*
 * Starts About through setup and checks its text and that the close button finishes it.
 */
package com.ralrenix.lollipop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheAboutTextAndCloses() {
        Activity about = Robolectric.buildActivity(About.class).setup().get();
        TextView text = about.findViewById(R.id.textViewAbout);
        // Both sides go through toString so styled text compares by its characters only.
        assertEquals(about.getText(R.string.about).toString(), text.getText().toString());
        // Checked first, so the later assertTrue shows the click caused the finish.
        assertFalse(about.isFinishing());

        about.findViewById(R.id.buttonClose).performClick();
        assertTrue(about.isFinishing());
    }
}

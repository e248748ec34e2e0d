/*
 * Drives MainActivity through Robolectric: the first launch seeds and lists Telugu, the buttons
 * swap the list to English or Hindi, and a second launch finds the rows already stored.
 */
package com.lorsalix.omkarabindu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheChosenLanguageAndSeedsOnlyOnce() {
        // setup runs onCreate, so the list already holds the ten Telugu verses before any click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView verses = activity.findViewById(R.id.verses);
        assertEquals(10, verses.getAdapter().getCount());

        activity.findViewById(R.id.english).performClick();
        assertEquals(7, verses.getAdapter().getCount());
        assertTrue(((String) verses.getAdapter().getItem(0)).startsWith("Omkaram, Bindu Samyuktham,"));

        activity.findViewById(R.id.hindi).performClick();
        assertEquals(7, verses.getAdapter().getCount());
        assertTrue(((String) verses.getAdapter().getItem(0)).startsWith("ॐकारं"));

        // A second activity in the same test sees the stored rows, and a count of 10 rather than a
        // doubled list shows seeding was skipped.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView againVerses = again.findViewById(R.id.verses);
        assertEquals(10, againVerses.getAdapter().getCount());
    }
}

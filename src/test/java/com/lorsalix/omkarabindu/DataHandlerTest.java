/*
 * Robolectric tests that pin down what DataHandler stores and returns: an empty start, the seeded
 * verse counts and text per language, and which list truncate clears. Each test that needs verses
 * calls inserttest itself, and the first expects none, so no test relies on another's rows.
 */
package com.lorsalix.omkarabindu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {

    /**
     * JUnit makes a new test instance for each method, so every test builds its own DataHandler.
     */
    private final DataHandler dataHandler = new DataHandler(RuntimeEnvironment.getApplication());

    @Test
    public void newDatabaseCountsNoRowsAndGivesEmptyLists() {
        assertEquals(0, dataHandler.checkIfRowsExistsInTable());
        assertTrue(dataHandler.gettelugu().isEmpty());
        assertTrue(dataHandler.getenglish().isEmpty());
        assertTrue(dataHandler.gethindi().isEmpty());
    }

    @Test
    public void inserttestSeedsEachLanguageInOrder() {
        dataHandler.inserttest();

        ArrayList<String> telugu = dataHandler.gettelugu();
        ArrayList<String> english = dataHandler.getenglish();
        ArrayList<String> hindi = dataHandler.gethindi();
        // Telugu holds ten entries while English and Hindi hold seven.
        assertEquals(10, telugu.size());
        assertEquals(7, english.size());
        assertEquals(7, hindi.size());
        // Lines within a verse are joined by \r\n, and the verse ends with its number.
        assertEquals("Omkaram, Bindu Samyuktham,\r\nNithyam, dyayanthi yogina,\r\n"
                + "Kamadam, mokshadam chaiva,\r\nOmkaraya Namo nama. 1", english.get(0));
        assertTrue(english.get(6).startsWith("Phalsruthi:\r\n"));
        assertTrue(telugu.get(0).startsWith("ఓంకార బిందు సంయుక్తం,\r\n\r\n"));
        assertTrue(telugu.get(9).endsWith("||9||"));
        assertTrue(hindi.get(6).endsWith("॥७॥"));
        // The count is 7, which matches English and Hindi, not Telugu's 10.
        assertEquals(7, dataHandler.checkIfRowsExistsInTable());
    }

    @Test
    public void truncateEmptiesEnglishOnly() {
        dataHandler.inserttest();

        dataHandler.truncate();

        assertTrue(dataHandler.getenglish().isEmpty());
        assertEquals(10, dataHandler.gettelugu().size());
        assertEquals(7, dataHandler.gethindi().size());
        // The count stays 7 after English is emptied, so it does not follow the English rows.
        assertEquals(7, dataHandler.checkIfRowsExistsInTable());
    }
}

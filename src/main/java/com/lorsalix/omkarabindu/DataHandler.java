/*
 * Stores a hymn's lyrics in three language tables of a private SQLite database and reads them back
 * as lists of strings. The constructor creates the tables if they are absent. inserttest seeds
 * them with fixed rows, and checkIfRowsExistsInTable counts the Hindi rows so a caller can tell
 * whether seeding has happened. gettelugu, getenglish and gethindi each return one table's Lyrics
 * column. Every method opens the database by name and closes it before returning on success, so no
 * connection is kept between calls; errors are printed, not rethrown.
 */
package com.lorsalix.omkarabindu;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DataHandler {

    /**
     * Every method passes this file name to openOrCreateDatabase, so changing it points all of
     * them at a new, empty database.
     */
    private static String DBNAME = "aadi.db";
    private static final String TELUGU_TABLE = "aadisanakaratelugu";
    private static final String ENGLISH_TABLE = "aadisanakaraenglish";
    private static final String HINDI_TABLE = "aadisanakarahindi";
    /**
     * Each method reassigns this handle, replacing whatever the previous call left in it.
     */
    private SQLiteDatabase mydb;
    Context c;
    Cursor cursor;
    /**
     * Starts at -1, and checkIfRowsExistsInTable returns it untouched when its query fails. A
     * failure on the first call therefore yields -1, while a failure on a later call yields the
     * previous count.
     */
    int cnt = -1;

    /**
     * Only ensures the three tables exist and inserts no rows, so a fresh install has empty tables
     * until inserttest runs.
     */
    DataHandler(Context c) {
        this.c = c;

        try {
            // MODE_PRIVATE restricts the database file to this app.
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            // IF NOT EXISTS lets every construction run this safely. No primary key or unique
            // constraint is declared, so repeated ids are accepted. SQLite reads the declared type
            // text for affinity, so `int(11)` gives INTEGER affinity and `TEXT charset utf8` gives
            // TEXT affinity.
            mydb.execSQL("CREATE TABLE IF NOT EXISTS \n" +
                    "  `aadisanakaratelugu`\n" +
                    "  (\n" +
                    "     `id`  int(11) NOT NULL,\n" +
                    "     `Lyrics`  TEXT charset utf8\n" +
                    "  ); ");
            // This table omits the charset words, but under SQLite's affinity rules it still gets
            // the same TEXT affinity as the other two.
            mydb.execSQL("CREATE TABLE IF NOT EXISTS \n" +
                    "  `aadisanakaraenglish`\n" +
                    "  (\n" +
                    "     `id`  int(11) NOT NULL,\n" +
                    "     `Lyrics`  TEXT " +
                    "  ); ");
            mydb.execSQL("CREATE TABLE IF NOT EXISTS \n" +
                    "  `aadisanakarahindi`\n" +
                    "  (\n" +
                    "     `id`  int(11) NOT NULL,\n" +
                    "     `Lyrics`  TEXT charset utf8\n" +
                    "  ); ");
            mydb.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Appends fixed rows without checking what is already stored: 10 Telugu, 7 Hindi and 7
     * English. A second call doubles every table, which is why callers can check
     * checkIfRowsExistsInTable first.
     */
    public void inserttest() {

        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

            // The \r\n escapes are Java escapes, so the stored text contains CR LF line breaks.
            // Each lyric is quoted with single quotes in the SQL, so lyric text cannot contain an
            // apostrophe unless it is doubled.
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(1, 'ఓంకార బిందు సంయుక్తం,\r\n\r\nనిత్యం ధ్యాయంతి యోగినః,\r\n\r\nకామదం మోక్షదం తస్మా,\r\n\r\nఓంకారరాయ నమోనమః.\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(2, 'ఓంకార బిందు సంయుక్తం,\r\n\r\nనిత్యం ధ్యాయంతి యోగినః,\r\n\r\nకామదం మోక్షదం తస్మా,\r\n\r\nఓంకారరాయ నమోనమః,\r\n\r\nఓంకారరాయ నమోనమః.||1||\r\n\r\n\r\n\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(3, '||ఓం ||నం||\r\n\r\nనమంతి మునయః సర్వే,\r\n\r\nనమత్యప్సరసాంగలాహ,\r\n\r\nనరాణాం ఆది దేవాయ,\r\n\r\nనకారాయ నమోనమః,\r\n\r\nనకారాయ నమోనమః.||2||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(4, '||ఓం ||మం||\r\n\r\nమహాతత్వం మహాదేవ ప్రియం,\r\n\r\nజ్ఞాన ప్రదం పరం,\r\n\r\nమహా పాప హరం తస్మా,\r\n\r\nమకారాయ నమోనమః,\r\n\r\nమకారాయ నమోనమః.||3||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(5, '||ఓం ||శిం||\r\n\r\nశివం శాంతం శివాకారం,\r\n\r\nశివానుగ్రహ కారణం,\r\n\r\nమహాపాప హరం తస్మా,\r\n\r\nశికారాయ నమోనమః,\r\n\r\nశికారాయ నమోనమః.||4||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(6, '||ఓం||వాం||\r\n\r\nవాహనం వృషభో యస్యా, \r\n\r\nవాసుఖీ ఖంట భూషణం,\r\n\r\nవామ శక్తి ధరం దేవం,\r\n\r\nవకారాయ నమో నమః, \r\n\r\nవకారాయ నమో నమః.||5||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(7, '||ఓం||యం||\r\n\r\nయకారే సంస్థితో దేవో,\r\n\r\nయకారం పరమం శుభం,\r\n\r\nయం నిత్యం పరమానందం,\r\n\r\nయకారాయ నమో నమః,\r\n\r\nయకారాయ నమో నమః.||6||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(8, '||ఓం||యః||\r\n\r\nక్షీరాంబుది మంత్రనుద్భవ,\r\n\r\nమహా హాలాహలం భీకరం, \r\n\r\nదుష్ట్వాతత్వ పరాయితా,\r\n\r\nసురగాణా నారాయణాం ధీంతద,\r\n\r\nనారాయణాం ధీంతద.||7||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(9, 'సంకీర్త్వా పరిపాలయ జగదితం,\r\n\r\nవిశ్వాదికం శంకరం, \r\n\r\nశివ్యోన సకలా పదం,\r\n\r\nపరిహరం కైలాసవాసి విభుః.||8||\r\n')");
            mydb.execSQL("INSERT INTO `aadisanakaratelugu` (`id`, `Lyrics`) VALUES\n" +
                    "(10, 'క్షర క్షర మిదం స్తోత్రం,\r\n\r\nయః పఠేచివ సన్నిధౌ,\r\n\r\nతస్య మృత్యు భయం నాస్తి,\r\n\r\nహ్యప మృత్యు భయం కృతః, \r\n\r\nహ్యప మృత్యు భయం కృతః. ||9||')");


            // The Hindi verses use one CR LF per verse, whereas the Telugu rows separate lines
            // with blank lines.
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(1, 'ॐकारं बिंदुसंयुक्तं नित्यं ध्यायंति योगिनः ।\r\nकामदं मोक्षदं चैव ॐकाराय नमो नमः ॥१॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(2, 'नमंति ऋषयो देवा नमन्त्यप्सरसां गणाः ।\r\nनरा नमंति देवेशं नकाराय नमो नमः ॥२॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(3, 'महादेवं महात्मानं महाध्यानं परायणम् ।\r\nमहापापहरं देवं मकाराय नमो नमः ॥३॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(4, 'शिवं शांतं जगन्नाथं लोकानुग्रहकारकम् ।\r\nशिवमेकपदं नित्यं शिकाराय नमो नमः ॥४॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(5, 'वाहनं वृषभो यस्य वासुकिः कंठभूषणम् ।\r\nवामे शक्तिधरं देवं वकाराय नमो नमः ॥५॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(6, 'यत्र यत्र स्थितो देवः सर्वव्यापी महेश्वरः ।\r\nयो गुरुः सर्वदेवानां यकाराय नमो नमः ॥६॥')");
            mydb.execSQL("INSERT INTO `aadisanakarahindi` (`id`, `Lyrics`) VALUES\n" +
                    "(7, 'षडक्षरमिदं स्तोत्रं यः पठेच्छिवसंनिधौ ।\r\nशिवलोकमवाप्नोति शिवेन सह मोदते ॥७॥')");

            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(1, 'Omkaram, Bindu Samyuktham,\r\nNithyam, dyayanthi yogina,\r\nKamadam, mokshadam chaiva,\r\nOmkaraya Namo nama. 1')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(2, 'Namanthi Rishayo deva,\r\nNamanthyapsarasa gana,\r\nNara namanthi, devesam,\r\nNakaraya namo nama. 2')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(3, 'Mahadevam, Mahathmanam,\r\nMahadyanaparayanam,\r\nMaha papa haram devam,\r\nMakaraya namonama. 3')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(4, 'Shivam Shantham jagnannatham,\r\nLokanugraha karakam,\r\nShivamekapadam nithyam,\r\nShikaraya namo nama. 4')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(5, 'Vahanam Vrushabho yasya,\r\nVasuki Kanda Bhooshanam,\r\nVame Shakthi daram devam,\r\nVakaraya namo namo. 5')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(6, 'Yathra yathra sthitho deva,\r\nSarva vyapi maheswara,\r\nYo guru sarva devanam,\r\nYakaraya namo nama. 6')");
            mydb.execSQL("INSERT INTO `aadisanakaraenglish` (`id`, `Lyrics`) VALUES\n" +
                    "(7, 'Phalsruthi:\r\nShadaksharamidham sthothram,\r\nYa padeth Shiva Sannidhou,\r\nShivalokamavapnothi, Shivena Saha modathe.7')");

            // No transaction wraps the inserts. If one throws, the rows inserted before it stay
            // stored and this close is skipped.
            mydb.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * Empties only the English table and keeps its schema. Telugu and Hindi rows are left as they
     * are.
     */
    public void truncate() {
        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

            mydb.execSQL("DELETE FROM aadisanakaraenglish");

            mydb.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts rows in the Hindi table only, which stands in for all three tables. After one
     * inserttest on empty tables this returns 7, and it returns 0 before seeding.
     */
    protected int checkIfRowsExistsInTable() {
        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);

            // SELECT * is used only for getCount, which makes the cursor count every row.
            cursor = mydb.rawQuery("SELECT * FROM " + HINDI_TABLE, null);
            cnt = cursor.getCount();

            cursor.close();
            mydb.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cnt;
    }


    /**
     * Returns the Telugu lyrics in the order the cursor yields them. The query has no ORDER BY, so
     * the order follows SQLite's table scan rather than the id column.
     */
    public ArrayList<String> gettelugu() {
        ArrayList<String> lyrics = new ArrayList<String>();

        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            cursor = mydb.rawQuery("SELECT Lyrics FROM " + TELUGU_TABLE, null);
            // On an empty table moveToFirst leaves the cursor past the end, so the loop is skipped
            // and an empty list is returned.
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                // The column index is looked up by name on every row. The query selects only
                // Lyrics, so that index is always 0.
                lyrics.add(cursor.getString(cursor.getColumnIndex("Lyrics")));
                // Writes each Telugu lyric to standard output as well, which the other two readers
                // do not do.
                System.out.println("cursor" + cursor.getString(cursor.getColumnIndex("Lyrics")));

                cursor.moveToNext();
            }
            cursor.close();
            mydb.close();
            return lyrics;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return lyrics;
    }


    /**
     * Reads the English table the same way gettelugu reads the Telugu one. It returns an empty
     * list if the table is empty, for example after truncate.
     */
    public ArrayList<String> getenglish() {
        ArrayList<String> lyrics = new ArrayList<String>();
        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            cursor = mydb.rawQuery("SELECT Lyrics FROM " + ENGLISH_TABLE, null);
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                lyrics.add(cursor.getString(cursor.getColumnIndex("Lyrics")));
                cursor.moveToNext();
            }
            cursor.close();
            mydb.close();
            return lyrics;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return lyrics;
    }


    /**
     * Reads the Hindi table the same way. The result is 7 strings after a single seeding, or 14 if
     * inserttest has run twice.
     */
    public ArrayList<String> gethindi() {
        ArrayList<String> lyrics = new ArrayList<String>();

        try {
            mydb = c.openOrCreateDatabase(DBNAME, Context.MODE_PRIVATE, null);
            cursor = mydb.rawQuery("SELECT Lyrics FROM " + HINDI_TABLE, null);
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                lyrics.add(cursor.getString(cursor.getColumnIndex("Lyrics")));
                cursor.moveToNext();
            }
            cursor.close();
            mydb.close();
            return lyrics;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return lyrics;
    }

}

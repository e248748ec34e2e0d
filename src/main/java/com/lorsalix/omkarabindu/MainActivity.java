package com.lorsalix.omkarabindu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The app's start: seeds the verses on the first run only and lists one language at a time,
 * Telugu first, with a button for each language.
 */
public class MainActivity extends Activity {

    private DataHandler dataHandler;
    private ListView verses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        verses = findViewById(R.id.verses);

        dataHandler = new DataHandler(this);
        // inserttest stores every verse again on each call, so seed only an empty database.
        if (dataHandler.checkIfRowsExistsInTable() == 0) {
            dataHandler.inserttest();
        }
        // Telugu is listed before any button is pressed, so a seeded start never shows an empty
        // list.
        show(dataHandler.gettelugu());

        findViewById(R.id.telugu).setOnClickListener(v -> show(dataHandler.gettelugu()));
        findViewById(R.id.english).setOnClickListener(v -> show(dataHandler.getenglish()));
        findViewById(R.id.hindi).setOnClickListener(v -> show(dataHandler.gethindi()));
    }

    /**
     * Each call swaps in a new adapter, so only the latest language is listed.
     */
    private void show(ArrayList<String> lyrics) {
        verses.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lyrics));
    }
}

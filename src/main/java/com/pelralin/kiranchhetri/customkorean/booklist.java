/*
 * Builds the start screen in code as a bare ListView with no layout file. A tap on a row starts
 * the screen stored at the same index in a second array.
 */
package com.pelralin.kiranchhetri.customkorean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: one row for each book's chapter list, and one for the privacy policy.
 */
public class booklist extends AppCompatActivity {

    /**
     * Must stay parallel to SCREENS. For example, a tap on position 4, "Privacy Policy", starts
     * SCREENS[4], which is privacy.
     */
    private static final String[] ROWS = {"맞춤 한국어 2 Customized Korean 2", "맞춤 한국어 4 Customized Korean 4",
            "맞춤 한국어 5 Customized Korean 5", "맞춤 한국어 6 Customized Korean 6", "Privacy Policy"};
    private static final Class<?>[] SCREENS = {custombook2list.class, custombook4list.class,
            custombook5list.class, custombook6list.class, privacy.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ROWS));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the end of SCREENS would throw, so the two arrays need the same
                // length.
                startActivity(new Intent(booklist.this, SCREENS[position]));
            }
        });
        setContentView(list);
    }
}

/*
 * Reads the track names and raw resource ids from two resource arrays into parallel fields, shows
 * the names in a ListView built in code, and on a tap packs the row number and the tracks into
 * extras for PlayerActivity. onItemClick relies on onCreate having filled both arrays.
 */
package com.pelvolix.peoplesongs;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher screen: lists the tracks and opens PlayerActivity on the tapped one.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Must be at least as long as paths, because onItemClick reads names[n - 1] for each n up to
     * paths.length.
     */
    String[] names;
    int[] paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        names = getResources().getStringArray(R.array.song_names);
        TypedArray tracks = getResources().obtainTypedArray(R.array.song_tracks);
        paths = new int[tracks.length()];
        for (int i = 0; i < paths.length; i++) {
            // An entry that is not a resource reference gives 0.
            paths[i] = tracks.getResourceId(i, 0);
        }
        // Recycling hands the array back to the framework, so it comes after the last read.
        tracks.recycle();

        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        // The list becomes the only child of the content frame, which is how the tests reach it
        // with getChildAt(0).
        setContentView(list);
    }

    /**
     * Hands the player the tapped track as "path1"/"name1" and the whole list as "pathN"/"nameN"
     * for N from 2. With "pos" set to the tapped row p, the player goes on to "path" p + 2, the
     * track below the tapped one, and down the list from there.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("pos", position);
        intent.putExtra("path1", paths[position]);
        intent.putExtra("name1", names[position]);
        // With 33 tracks, path2 to path33 carry rows 1 to 32; a tap on row 5 sets path1 to row 5,
        // and the player moves on to path7, row 6, when that track ends.
        for (int n = 2; n <= paths.length; n++) {
            intent.putExtra("path" + n, paths[n - 1]);
            intent.putExtra("name" + n, names[n - 1]);
        }
        startActivity(intent);
    }
}

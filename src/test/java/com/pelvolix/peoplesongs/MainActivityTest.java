/*
 * Checks MainActivity's handoff to the player. A tapped row must start PlayerActivity with the
 * pos, path and name extras, and a player opened from that intent must play the tapped track first
 * and the next row's track after it ends. Every source is reported 2000 ms long through a media
 * info provider, so the track change comes at a known instant.
 */
package com.pelvolix.peoplesongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int DURATION = 2000;

    private Application app;
    private String[] names;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        names = app.getResources().getStringArray(R.array.song_names);
    }

    /** The raw resource of the n-th track of the list, counted from 1. */
    private int track(int n) {
        // Looks the id up by name, giving 0 when no such resource exists, so the expected ids
        // don't come from MainActivity's own array; track(6) is the R.raw.track6 that row 5 holds.
        return app.getResources().getIdentifier("track" + n, "raw", app.getPackageName());
    }

    private Intent tapRow(int row) {
        MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(rows).performItemClick(row);
        // The shadow records the started intent instead of launching it; getNextStartedActivity
        // returns it and removes it from the queue.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapOnARowStartsThePlayerWithTheWholeList() {
        Intent intent = tapRow(5);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("pos", -1));
        assertEquals(R.raw.track6, intent.getIntExtra("path1", 0));
        assertEquals(names[5], intent.getStringExtra("name1"));
        // 33 is the number of tracks; path n must be the n-th raw track, so path2 to path33 hold
        // rows 1 to 32 whichever row was tapped.
        for (int n = 2; n <= 33; n++) {
            assertEquals(track(n), intent.getIntExtra("path" + n, 0));
            assertEquals(names[n - 1], intent.getStringExtra("name" + n));
        }
    }

    @Test
    public void playerOpenedFromRowFivePlaysTrackSixThenSeven() {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, tapRow(5)).setup().get();
        TextView title = player.findViewById(R.id.title_text);
        // Runs the work the player posted at startup, after which its first track is playing.
        shadowOf(player.getMainLooper()).idle();
        assertEquals(R.raw.track6, shadowOf(PlayerActivity.media_voice).getSourceResId());
        assertEquals(names[5], title.getText().toString());

        // Going 100 ms past the length lets completion fire once; the player then moves on to
        // path7, which holds track7.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 100));
        assertEquals(R.raw.track7, shadowOf(PlayerActivity.media_voice).getSourceResId());
        assertEquals(names[6], title.getText().toString());
    }
}

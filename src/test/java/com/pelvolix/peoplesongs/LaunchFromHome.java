/*
 * Runs the app end to end under Robolectric: it registers each raw track's length with
 * ShadowMediaPlayer, resolves and starts the launcher activity as a home screen would, and prints
 * the list rows. It then taps the first row, starts the activity that tap asked for, and prints
 * the player's labels after one second and again after three seconds of looper time. The lengths
 * must be registered before the player opens a track, because the shadow player decodes nothing
 * and learns a source's length only from these entries.
 */
package com.pelvolix.peoplesongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as a phone's home screen does, and prints what the
 * screens show. Not part of the plain test run: mvn -q test -Dtest=LaunchFromHome
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFromHome {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        // The media framework's part: it knows each raw track's length from its WAV header.
        for (Field field : R.raw.class.getFields()) {
            // Every static int of R.raw is a raw resource id, so every bundled track gets an
            // entry.
            int id = field.getInt(null);
            // The info is keyed by the resource URI built from the package name and the numeric
            // id.
            DataSource source = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id);
            // The second argument is a preparation delay of 0, so preparing finishes at once.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(lengthInMillis(res, id), 0));
        }

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolving through the launcher intent filter finds the same activity a home screen would
        // start, without naming it here.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(home, 0).activityInfo;
        // start() needs an explicit component to load the activity class.
        home.setClassName(launcher.packageName, launcher.name);
        Activity list = start(home);
        ListView rows = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + list.getTitle());
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println(rows.getItemAtPosition(i));
        }

        // The click only records the intent MainActivity starts; nothing runs until start() builds
        // that activity.
        shadowOf(rows).performItemClick(0);
        Activity player = start(shadowOf(app).getNextStartedActivity());
        // The looper clock is paused, so the player's posted label updates run only as time is
        // advanced here.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("== " + text(player, R.id.title_text));
        System.out.println(text(player, R.id.songCurrentDurationLabel) + "  "
                + text(player, R.id.songCurrentDurationLabel1) + " / " + text(player, R.id.songTotalDurationLabel));

        // By now three seconds have passed, so the title shows the next track if the first one
        // ended in that time.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(2000));
        System.out.println("== " + text(player, R.id.title_text));
        System.out.println(text(player, R.id.songCurrentDurationLabel));
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, or getComponent() gives null here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through creation to resume; idle() then runs whatever it
        // posted to the main looper.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Length of a plain PCM WAV file: the data chunk's size over the byte rate. */
    private static int lengthInMillis(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            // Assumes the canonical 44-byte header, with the byte rate at offset 28 and the data
            // chunk's size at offset 40, both little-endian; a shorter file leaves too few bytes
            // and getInt(40) throws.
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            // Multiplying by 1000L before dividing keeps the milliseconds exact and out of int
            // overflow: 441000 data bytes at 88200 bytes a second give 5000 ms.
            return (int) (header.getInt(40) * 1000L / header.getInt(28));
        }
    }
}

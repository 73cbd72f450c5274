/*
 * Drives PlayerActivity directly with a launch intent of 33 numbered tracks, resource ids 1001 to
 * 1033 named "track 1" to "track 33", each reported 200000 ms long. Time passes only as the tests
 * advance the main looper, so label updates and track completions happen at instants the tests
 * choose. The tests cover the opening state, pause and resume, seeking, which track follows a
 * completed one, wrapping at the end of the list, the seek bar thread and the ticker after a track
 * change or destroy, back, and the store, web and share intents.
 */
package com.pelvolix.peoplesongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** Every track lasts 3:20. */
    private static final int DURATION = 200000;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A provider answers for every source, so the ids 1001 to 1033, which name no real files,
        // still get a length.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    /** The launch intent as the list screen builds it: track n has resource id 1000 + n. */
    private ActivityController<PlayerActivity> launch(int pos) {
        Intent intent = new Intent(app, PlayerActivity.class).putExtra("pos", pos);
        for (int n = 1; n <= 33; n++) {
            intent.putExtra("path" + n, 1000 + n).putExtra("name" + n, "track " + n);
        }
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // Runs what onCreate posted, so playback and the first label updates are in place before a
        // test looks.
        shadowOf(controller.get().getMainLooper()).idle();
        return controller;
    }

    private PlayerActivity open(int pos) {
        return launch(pos).get();
    }

    private static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int playingResId() {
        return shadowOf(PlayerActivity.media_voice).getSourceResId();
    }

    private static int buttonIcon(PlayerActivity activity) {
        ImageButton button = activity.findViewById(R.id.btnPlay);
        // Gives the drawable resource the button's current image was made from, which tells the
        // play icon from the pause icon.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** Live seek bar threads, of this and earlier tests, once a stopped one has had time to end. */
    private static long seekBarThreads() throws InterruptedException {
        // The seek bar threads run on the real clock, not the paused looper, so the wait is real
        // time; they are matched by the binary name of PlayerActivity's nested class.
        Thread.sleep(2500);
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().endsWith("PlayerActivity$mythread"))
                .count();
    }

    private static void playToEnd(PlayerActivity activity) {
        // Goes 100 ms past the track's end, so exactly one completion fires.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 100));
    }

    @Test
    public void openingPlaysTheFirstTrackAndShowsItsTimes() {
        PlayerActivity activity = open(0);
        assertEquals("track 1", text(activity, R.id.title_text));
        assertEquals(1001, playingResId());
        assertTrue(PlayerActivity.media_voice.isPlaying());
        assertEquals(activity.getString(R.string.text_3), text(activity, R.id.songCurrentDurationLabel));
        assertEquals(R.drawable.pause, buttonIcon(activity));

        // 65500 ms truncate to 65 whole seconds, shown as 1:05, while 200000 ms show as 3:20.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(65500));
        assertEquals("3:20", text(activity, R.id.songTotalDurationLabel));
        assertEquals("1:05", text(activity, R.id.songCurrentDurationLabel1));
    }

    @Test
    public void playButtonPausesAndResumes() {
        PlayerActivity activity = open(0);
        ImageButton button = activity.findViewById(R.id.btnPlay);

        button.performClick();
        assertFalse(PlayerActivity.media_voice.isPlaying());
        assertEquals(activity.getString(R.string.text_2), text(activity, R.id.songCurrentDurationLabel));
        assertEquals(R.drawable.play, buttonIcon(activity));

        button.performClick();
        assertTrue(PlayerActivity.media_voice.isPlaying());
        assertEquals(activity.getString(R.string.text_3), text(activity, R.id.songCurrentDurationLabel));
        assertEquals(R.drawable.pause, buttonIcon(activity));
    }

    @Test
    public void releasingTheSeekBarMovesThePlayer() {
        PlayerActivity activity = open(0);
        SeekBar bar = activity.findViewById(R.id.seekbar);
        // The bar's maximum is the track length in milliseconds, so a progress value is a position
        // in milliseconds.
        assertEquals(DURATION, bar.getMax());

        bar.setProgress(100000);
        // setProgress does not reach the listener, so the release of a finger is played by calling
        // onStopTrackingTouch directly; 100000 ms is halfway.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(100000, PlayerActivity.media_voice.getCurrentPosition());
    }

    @Test
    public void aCompletedTrackGoesOnToTheOneChosenByPos() {
        PlayerActivity activity = open(0);
        playToEnd(activity);
        // With pos 0 the next track is path pos + 2, path2, id 1002.
        assertEquals(1002, playingResId());
        assertEquals("track 2", text(activity, R.id.title_text));
        assertEquals(activity.getString(R.string.text_3), text(activity, R.id.songCurrentDurationLabel));
    }

    @Test
    public void theLastTrackWrapsToTheFirst() {
        PlayerActivity activity = open(31);
        playToEnd(activity);
        // pos 31 gives path33 next; after the last track the list wraps to path1, then goes on to
        // path2.
        assertEquals(1033, playingResId());
        playToEnd(activity);
        assertEquals(1001, playingResId());
        assertEquals("track 1", text(activity, R.id.title_text));
        playToEnd(activity);
        assertEquals(1002, playingResId());
        assertEquals("track 2", text(activity, R.id.title_text));
    }

    @Test
    public void aTrackChangeLeavesOneSeekBarThread() throws InterruptedException {
        playToEnd(open(0));
        // One track change must leave exactly one thread, so the first track's thread has ended
        // within the wait.
        assertEquals(1, seekBarThreads());
    }

    @Test
    public void destroyingTheScreenStopsItsTickerAndThread() throws InterruptedException {
        ActivityController<PlayerActivity> controller = launch(0);
        TextView time = controller.get().findViewById(R.id.songCurrentDurationLabel1);
        controller.destroy();
        // The label is cleared after destroy, so if it stays empty through 500 ms of looper time,
        // no ticker callback ran after destroy.
        time.setText("");
        shadowOf(controller.get().getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", time.getText().toString());
        assertEquals(0, seekBarThreads());
    }

    @Test
    public void backFinishesTheScreen() {
        PlayerActivity activity = open(0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void likeAndMoreOpenTheStoreApp() {
        PlayerActivity activity = open(0);
        activity.findViewById(R.id.like).performClick();
        // Robolectric records started activities without resolving them by default, so the store
        // URIs pass as they are.
        assertEquals("market://details?id=com.example.app", nextStartedUri());
        activity.findViewById(R.id.more).performClick();
        assertEquals("market://search?q=pub:ExampleDeveloper", nextStartedUri());
    }

    @Test
    public void likeAndMoreFallBackToTheWebWithoutAStoreApp() {
        PlayerActivity activity = open(0);
        // From here startActivity throws ActivityNotFoundException for an intent no activity
        // resolves, so the store intents fail and the player must fall back to the web.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // Registering a browser for http and https views lets the web fallbacks and the privacy
        // link resolve.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        activity.findViewById(R.id.like).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.app", nextStartedUri());
        activity.findViewById(R.id.more).performClick();
        assertEquals("http://play.google.com/store/search?q=pub:ExampleDeveloper", nextStartedUri());
        activity.findViewById(R.id.privacy).performClick();
        assertEquals("https://sites.google.com/view/example-privacy/home", nextStartedUri());
    }

    @Test
    public void shareOffersPlainTextThroughAChooser() {
        PlayerActivity activity = open(0);
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.app"));
    }

    private String nextStartedUri() {
        return shadowOf(app).getNextStartedActivity().getData().toString();
    }
}

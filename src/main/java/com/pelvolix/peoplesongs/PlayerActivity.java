/*
 * Plays a chain of bundled audio tracks whose raw resource ids and titles arrive as intent extras
 * "pathN" and "nameN", and moves each finished track on to the next through completion listeners.
 * onCreate reads the start index "pos", shows the title from "name1" and calls playSong. Each
 * playsong_nextN releases the player held in the static media_voice, creates one for its own extra
 * and names its successor in a completion listener; playsong_next34 replays path1 and hands back
 * to playsong_next2, so the chain loops. Each onPrepared starts the track, sizes the seek bar to
 * its duration in milliseconds, installs a seek listener and starts a mythread that copies the
 * position into the seek bar once a second. A Handler task, mUpdateTimeTask, refreshes the time
 * labels every 100 ms, and four buttons open store pages, a share chooser and a privacy page.
 */
package com.pelvolix.peoplesongs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.pelvolix.peoplesongs.plus.Utilities;

import java.util.Timer;

/**
 * The activity is its own click listener, serving the four action buttons in onClick. When its own
 * seek callbacks are invoked, they take the Handler ticker down and put it back up around a seek.
 */
public class PlayerActivity extends AppCompatActivity implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Each gets this activity as click listener in onCreate, and onClick tells them apart by view
     * id.
     */
    Button like, share, more, privacy;
    /**
     * sound_duration shows the total length and current_time the elapsed position, both written by
     * mUpdateTimeTask. txt_Status shows the playback state string chosen by whichever method last
     * changed state.
     */
    TextView sound_duration, current_time, txt_Status;
     /**
      * Start index from the "pos" extra. Only playSong's completion listener reads it, to choose
      * the method that follows the first track: value v leads to playsong_next(v+2) for v from 0
      * to 32.
      */
     int current_songs;
     Utilities utils;
     public static int counter;
     /**
      * Gate for the updates posted by mythread: the seek bar follows the player only while this is
      * zero, and every onPrepared sets it back to zero.
      */
     int counter_stop;
    int count_ad = 0;
    /**
     * Static, so the player outlives a single activity instance. playSong and every playsong_nextN
     * stop and release whatever player it holds before replacing it, including one still playing
     * from an earlier instance.
     */
    static MediaPlayer media_voice;
    /**
     * Created during activity construction on the main thread, so mUpdateTimeTask runs there and
     * may touch the labels. Its pending callbacks are removed on seek start, back press and
     * destroy.
     */
    Handler mHandler = new Handler();
    /**
     * Its maximum is set to the track duration in milliseconds, so its progress values are
     * playback positions in milliseconds.
     */
    SeekBar seek_bar;
    ImageView image_Rhythm;
    /**
     * Frame animation taken from image_Rhythm's background in linking_elements. startRhythm and
     * stopRhythm drive it in step with playback.
     */
    AnimationDrawable mAnimation;
    Timer T;

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Last progress reported by the seek listener installed in onPrepared. It is applied with
     * seekTo only when the user lifts the thumb, so dragging does not seek on every step.
     */
    int fprogress;
    /**
     * Its icon shows pause while a track is starting or playing and play while paused.
     */
    ImageButton button_Play;
    /**
     * Set by onDestroy and read by the seek bar thread on its own thread, hence volatile.
     */
    volatile boolean destroyed;



    /**
     * The order of steps matters here. setContentView has to come before the lookups,
     * linking_elements has to come before playSong because playSong writes to txt_Status and
     * button_Play, and utils has to exist before the ticker calls it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        // Starts the OneSignal push SDK with this activity as context. The options have
        // notifications shown even while the app is in the foreground, and unsubscribe the device
        // when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // findViewById finds these buttons only after setContentView has inflated the player
        // layout above.
        like = findViewById(R.id.like);
        share = findViewById(R.id.share);

        more = findViewById(R.id.more);
        privacy = findViewById(R.id.privacy);

        like.setOnClickListener(this);
        share.setOnClickListener(this);
        more.setOnClickListener(this);
        privacy.setOnClickListener(this);
        // getExtras() is read with no null check, so the activity has to be started with extras.
        // Bundle.getInt gives 0 when "pos" is absent, which selects playsong_next2 after the first
        // track.
        current_songs = getIntent().getExtras().getInt("pos");
        // Installs the custom action bar and sets its title before any track is loaded, so the
        // first track shows "name1".
        processing_actionBar();
        linking_elements();
        // Created before playSong so that the ticker started from the first onPrepared can format
        // times with it.
        utils = new Utilities();
        playSong();
        // Listener for the play/pause button, set after playSong so that a tap always finds
        // media_voice assigned by then.
        button_Play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The branch depends on whether the shared player is playing. A playing track is
                // paused, its animation stopped and the icon switched to play; otherwise the track
                // resumes from its paused position with the icon switched to pause.
                if (media_voice.isPlaying()) {
                    if (media_voice != null) {
                        media_voice.pause();
                        // Freezes the equalizer animation so that it moves only while sound is
                        // playing. The status then switches to text_2 for as long as the track
                        // stays paused.
                        stopRhythm();
                        txt_Status.setText(getString(R.string.text_2));
                        button_Play.setImageResource(R.drawable.play);
                    }
                } else {
                    // Resume song
                    if (media_voice != null) {
                        // start() resumes a paused player from the position where it stopped, so
                        // the seek bar and labels keep their values.
                        media_voice.start();
                        startRhythm();
                        txt_Status.setText(getString(R.string.text_3));
                        button_Play.setImageResource(R.drawable.pause);
                    }
                }
            }
        });
    }

    /**
     * Replaces the action bar content with the custom layout, then finds title_text inside it. The
     * lookup has to follow setCustomView, because the view exists only once the custom layout is
     * inflated.
     */
    public void processing_actionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.custom_actionbar);
        TextView txt = findViewById(R.id.title_text);
        // The title is read from "name1" whatever "pos" holds, which matches playSong loading
        // "path1".
        txt.setText(getIntent().getExtras().getString("name1"));
    }

    /**
     * Looks up the playback views and binds the equalizer animation. It must run before playSong,
     * which uses txt_Status, button_Play and seek_bar.
     */
    public void linking_elements() {

        seek_bar = findViewById(R.id.seekbar);
        txt_Status = findViewById(R.id.songCurrentDurationLabel);
        current_time = findViewById(R.id.songCurrentDurationLabel1);
        sound_duration = findViewById(R.id.songTotalDurationLabel);
        button_Play=findViewById(R.id.btnPlay);
        image_Rhythm = findViewById(R.id.img_equilizer);
        // The cast below relies on simple_animation being an animation-list drawable, so that
        // getBackground returns an AnimationDrawable.
        image_Rhythm.setBackgroundResource(R.drawable.simple_animation);
        mAnimation = (AnimationDrawable) image_Rhythm.getBackground();
    }

    /**
     * Starts the first track. It always loads the "path1" raw resource, whatever "pos" holds, and
     * pos only decides which method follows on completion. Example: with pos 5, path1 plays first
     * and its completion calls playsong_next7, which loads path7 and continues from there.
     */
    public void playSong() {
        try {
            // A player left by an earlier activity instance or track is stopped and released
            // before the field is reassigned. Its mythread then sees another player in media_voice
            // and leaves its loop.
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // For a raw resource, create() loads the file and prepares it in one call. getIntExtra
            // gives 0 when "path1" is missing, and that 0 is passed on as the resource id.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path1", 0));

            // text_4 is shown from creation until onPrepared replaces it with text_3. The later
            // tracks use text_5 for the same interval.
            txt_Status.setText(getString(R.string.text_4));
            // Runs on the main thread once the player reports itself prepared. It does all the
            // per-track setup: playback, seek range, seek listener, position thread, animation and
            // status.
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // getDuration is in milliseconds, so a 3-minute track gives a maximum of
                    // 180000. Each one-second update from mythread then moves the thumb by about
                    // 1000.
                    seek_bar.setMax(media_voice.getDuration());
                    // This anonymous listener takes the seek bar's single listener slot from
                    // whatever was set before. It records progress and seeks only on release.
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Called both for user drags and for the programmatic setProgress from
                            // mythread. The last value before the thumb is released is the one
                            // used.
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // seekTo takes milliseconds, and the seek range equals the duration,
                            // so the progress value works as a position unchanged. Example:
                            // releasing at 45000 on a 180000 range jumps to 45 seconds.
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    // A new position thread for this player. It records media_voice at
                    // construction, which is the player just prepared.
                    new mythread().start();
                    // Re-enables the seek bar updates posted by the thread just started. Its first
                    // post comes after a one-second sleep, so the reset is in place by then.
                    counter_stop = 0;
                    startRhythm();
                    // Only the first track starts the ticker. The playsong_nextN methods rely on
                    // it still running, because it reads media_voice afresh on every tick.
                    updateProgressBar();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
           // The pause icon appears at once, before preparation completes; onPrepared sets it
           // again.
           button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Attached outside the try, so it is set even after one of the caught exceptions. It
        // belongs to the newly created player, and only that player's end triggers it.
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Empties the elapsed-time label between tracks. The ticker refills it from the
                // next player within about 100 ms.
                current_time.setText("");
                stopRhythm();
                // current_songs does not change inside this handler, so at most one branch runs.
                // Example: pos 0 leads to playsong_next2 and pos 31 to playsong_next33. For a
                // value outside 0 to 32 no branch matches, and nothing plays after the first
                // track.
                if (current_songs == 0) {
                    playsong_next2();
                }
                if (current_songs == 1) {
                    playsong_next3();
                }
                if (current_songs == 2) {
                    playsong_next4();
                }
                if (current_songs == 3) {
                    playsong_next5();
                }
                if (current_songs == 4) {
                    playsong_next6();
                }
                if (current_songs == 5) {
                    playsong_next7();
                }
                if (current_songs == 6) {
                    playsong_next8();
                }
                if (current_songs == 7) {
                    playsong_next9();
                }
                if (current_songs == 8) {
                    playsong_next10();
                }
                if (current_songs == 9) {
                    playsong_next11();
                }
                if (current_songs == 10) {
                    playsong_next12();
                }
                if (current_songs == 11) {
                    playsong_next13();
                }
                if (current_songs == 12) {
                    playsong_next14();
                }
                if (current_songs == 13) {
                    playsong_next15();
                }
                if (current_songs == 14) {
                    playsong_next16();
                }
                if (current_songs == 15) {
                    playsong_next17();
                }
                if (current_songs == 16) {
                    playsong_next18();
                }
                if (current_songs == 17) {
                    playsong_next19();
                }
                if (current_songs == 18) {
                    playsong_next20();
                }
                if (current_songs == 19) {
                    playsong_next21();
                }
                if (current_songs == 20) {
                    playsong_next22();
                }   if (current_songs == 21) {
                    playsong_next23();
                }
                if (current_songs == 22) {
                    playsong_next24();
                }
                if (current_songs == 23) {
                    playsong_next25();
                }   if (current_songs == 24) {
                    playsong_next26();
                }if (current_songs == 25) {
                    playsong_next27();
                }if (current_songs == 26) {
                    playsong_next28();
                }if (current_songs == 27) {
                    playsong_next29();
                }if (current_songs == 28) {
                    playsong_next30();
                }if (current_songs == 29) {
                    playsong_next31();
                }if (current_songs == 30) {
                    playsong_next32();
                }if (current_songs == 31) {
                    playsong_next33();
                }
                // pos 32 leads to playsong_next34, which reloads path1, the same track that just
                // finished, before the chain moves on to path2.
                if (current_songs == 32) {
                    playsong_next34();
                }

            }
        });
    }

    /**
     * Loads "path2" with the title "name2" and continues with playsong_next3 on completion. It is
     * reached from playSong when pos is 0, and from playsong_next34 after path1 has replayed, so
     * the loop runs path2 through path33, then path1, then path2 again.
     */
    public void playsong_next2() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path2", 0));
            txt_Status.setText(getString(R.string.text_5));

            // title_text lives in the custom action bar view set up by processing_actionBar. Each
            // track switch therefore changes the visible title in place as soon as the new player
            // is created.
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name2"));
            // Unlike playSong's onPrepared, this one does not call updateProgressBar. It relies on
            // the ticker started for the first track, which reads the static media_voice on each
            // tick and so follows the new player.
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next3();
            }
        });
    }

    /**
     * Loads "path3" with the title "name3" and moves on to playsong_next4 when the track ends. It
     * is reached from playsong_next2, or straight from playSong when pos is 1.
     */
    public void playsong_next3() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path3", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name3"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Example: a 200000 ms track gives a seek range of 0 to 200000.
                            // Releasing the thumb at 50000 leaves fprogress at 50000, and
                            // seekTo(50000) jumps fifty seconds into the track.
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next4();
            }
        });
    }

    /**
     * Loads "path4" with the title "name4" and hands over to playsong_next5 on completion. It is
     * reached from playsong_next3 or from playSong when pos is 2.
     */
    public void playsong_next4() {
        try {
            // stop() then release() frees the previous player before the field is reassigned. The
            // mythread started for that player sees media_voice change and leaves its loop within
            // about a second.
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path4", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name4"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next5();
            }
        });
    }

    /**
     * Loads "path5" with the title "name5" and continues with playsong_next6 on completion. It is
     * reached from playsong_next4 or from playSong when pos is 3.
     */
    public void playsong_next5() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path5", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name5"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The label is cleared and the animation stopped before the next method runs. The
                // next method shows text_5 until its own onPrepared restarts the animation and
                // sets text_3.
                current_time.setText("");
                stopRhythm();
                playsong_next6();
            }
        });
    }

    /**
     * Loads "path6" with the title "name6" and hands over to playsong_next7. It is reached from
     * playsong_next5 or from playSong when pos is 4.
     */
    public void playsong_next6() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path6", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name6"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next7();
            }
        });
    }

    /**
     * Loads "path7" with the title "name7" and continues with playsong_next8 when the track ends.
     * It is reached from playsong_next6 or from playSong when pos is 5.
     */
    public void playsong_next7() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path7", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name7"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            // The icon switches to pause as soon as the player exists. onPrepared sets it again
            // together with the text_3 status once playback actually begins.
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next8();
            }
        });
    }

    /**
     * Loads "path8" with the title "name8" and continues with playsong_next9 on completion. It is
     * reached from playsong_next7 or from playSong when pos is 6.
     */
    public void playsong_next8() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path8", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name8"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    // The thread constructed here records the player just prepared and keeps
                    // posting positions only while media_voice still holds that player and the
                    // activity is alive.
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next9();
            }
        });
    }

    /**
     * Loads "path9" with the title "name9" and moves on to playsong_next10. It is reached from
     * playsong_next8 or from playSong when pos is 7.
     */
    public void playsong_next9() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // getIntExtra gives 0 when "path9" is missing, and that 0 goes to MediaPlayer.create
            // as the resource id.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path9", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name9"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next10();
            }
        });
    }

    /**
     * Loads "path10" with the title "name10" and continues with playsong_next11 on completion. It
     * is reached from playsong_next9 or from playSong when pos is 8.
     */
    public void playsong_next10() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path10", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name10"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    // A SeekBar holds one change listener, so this one replaces the previous
                    // track's listener. Both do the same work, recording progress and seeking on
                    // release.
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next11();
            }
        });
    }

    /**
     * Loads "path11" with the title "name11" and continues with playsong_next12. It is reached
     * from playsong_next10 or from playSong when pos is 9.
     */
    public void playsong_next11() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path11", 0));
            // text_5 stays visible from creation until onPrepared switches it to text_3. The first
            // track uses text_4 for that interval instead.
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name11"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next12();
            }
        });
    }

    /**
     * Loads "path12" with the title "name12" and moves on to playsong_next13 when the track ends.
     * It is reached from playsong_next11 or from playSong when pos is 10.
     */
    public void playsong_next12() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path12", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name12"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // The range is reset for each track, so a shorter track narrows it. Example:
                    // going from a 240000 ms track to a 90000 ms one leaves a maximum of 90000,
                    // and positions map one to one again.
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next13();
            }
        });
    }

    /**
     * Loads "path13" with the title "name13" and continues with playsong_next14 on completion. It
     * is reached from playsong_next12 or from playSong when pos is 11.
     */
    public void playsong_next13() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path13", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name13"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    // Setting counter_stop back to zero lets the posted updates from the new
                    // thread reach the seek bar.
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next14();
            }
        });
    }

    /**
     * Loads "path14" with the title "name14" and continues with playsong_next15. It is reached
     * from playsong_next13 or from playSong when pos is 12.
     */
    public void playsong_next14() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path14", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name14"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // mp is the player that reported preparation. Starting it here means sound
                    // begins only after the seek range and listener are in place a few lines later
                    // in the same callback.
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next15();
            }
        });
    }

    /**
     * Loads "path15" with the title "name15" and continues with playsong_next16 on completion. It
     * is reached from playsong_next14 or from playSong when pos is 13.
     */
    public void playsong_next15() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path15", 0));
            txt_Status.setText(getString(R.string.text_5));

            // findViewById is repeated on each switch rather than kept in a field. It finds
            // title_text in the custom action bar view installed by processing_actionBar.
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name15"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next16();
            }
        });
    }

    /**
     * Loads "path16" with the title "name16" and continues with playsong_next17. It is reached
     * from playsong_next15 or from playSong when pos is 14.
     */
    public void playsong_next16() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path16", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name16"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // fprogress holds the value from the last onProgressChanged. A SeekBar
                            // keeps progress between 0 and its maximum, so the seek stays within
                            // the track.
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next17();
            }
        });
    }

    /**
     * Loads "path17" with the title "name17" and continues with playsong_next18 when the track
     * ends. It is reached from playsong_next16 or from playSong when pos is 15.
     */
    public void playsong_next17() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path17", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name17"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    // startRhythm posts to the image view, so the animation starts on a later pass
                    // through the main message queue, after this callback has also set the icon
                    // and status.
                    startRhythm();  button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next18();
            }
        });
    }

    /**
     * Loads "path18" with the title "name18" and continues with playsong_next19. It is reached
     * from playsong_next17 or from playSong when pos is 16.
     */
    public void playsong_next18() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                // After release() the old player is no longer used here. The seek listener, the
                // ticker and the play button all reach the player only through media_voice, which
                // is reassigned right after.
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path18", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name18"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next19();
            }
        });
    }

    /**
     * Loads "path19" with the title "name19" and continues with playsong_next20 on completion. It
     * is reached from playsong_next18 or from playSong when pos is 17.
     */
    public void playsong_next19() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path19", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name19"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player was created on the main thread, so its completion callback arrives
                // there too. That is why it can clear the label, post the animation stop and start
                // the next track directly.
                current_time.setText("");
                stopRhythm();
                playsong_next20();
            }
        });
    }

    /**
     * Loads "path20" with the title "name20" and moves on to playsong_next21. It is reached from
     * playsong_next19 or from playSong when pos is 18.
     */
    public void playsong_next20() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path20", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name20"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    // The new thread sleeps one second before its first post, so for about a
                    // second the thumb keeps its old position until the first update lands.
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next21();
            }
        });
    }

    /**
     * Loads "path21" with the title "name21" and continues with playsong_next22 when the track
     * ends. It is reached from playsong_next20 or from playSong when pos is 19.
     */
    public void playsong_next21() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path21", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            // The title changes as soon as the next player is created, before that track is
            // prepared and starts playing.
            txt.setText(getIntent().getExtras().getString("name21"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next22();
            }
        });
    }

    /**
     * Loads "path22" with the title "name22" and continues with playsong_next23. It is reached
     * from playsong_next21 or from playSong when pos is 20.
     */
    public void playsong_next22() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path22", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name22"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Each method only registers this listener and returns, so walking the chain does not
        // deepen the call stack. The next method runs later, from the player's own completion
        // callback.
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next23();
            }
        });
    }

    /**
     * Loads "path23" with the title "name23" and continues with playsong_next24 on completion. It
     * is reached from playsong_next22 or from playSong when pos is 21.
     */
    public void playsong_next23() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path23", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name23"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    // mythread is started before counter_stop is reset, but its first post follows
                    // a one-second sleep, so the reset is already in place when the post runs.
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);


                    txt_Status.setText(getString(R.string.text_3));
                }
            });

            button_Play.setImageResource(R.drawable.pause);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next24();
            }
        });
    }

    /**
     * Loads "path24" with the title "name24" and continues with playsong_next25. It is reached
     * from playsong_next23 or from playSong when pos is 22.
     */
    public void playsong_next24() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path24", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name24"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // The listener is set on the newly created player, so each track carries its own link to
        // its successor, and a released player takes its listener with it.
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next25();
            }
        });
    }


    /**
     * Loads "path25" with the title "name25" and moves on to playsong_next26 when the track ends.
     * It is reached from playsong_next24 or from playSong when pos is 23.
     */
    public void playsong_next25() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // For a raw resource, create() has already prepared the player, so prepare() is not
            // called again anywhere. Playback begins in onPrepared below.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path25", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name25"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next26();
            }
        });
    }

    /**
     * Loads "path26" with the title "name26" and continues with playsong_next27 on completion. It
     * is reached from playsong_next25 or from playSong when pos is 24.
     */
    public void playsong_next26() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // Example: reached from pos 24, the order of play is path1, path26, path27 and on to
            // path33, then path1 again and path2 onward around the loop.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path26", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name26"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();
                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();


                playsong_next27();
            }
        });
    }

    /**
     * Loads "path27" with the title "name27" and continues with playsong_next28. It is reached
     * from playsong_next26 or from playSong when pos is 25.
     */
    public void playsong_next27() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path27", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name27"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                // Seeking on release rather than on each progress change means a
                                // drag from 10000 to 60000 produces a single seekTo(60000) instead
                                // of one per intermediate step.
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();


                playsong_next28();
            }
        });
    }

    /**
     * Loads "path28" with the title "name28" and moves on to playsong_next29. It is reached from
     * playsong_next27 or from playSong when pos is 26.
     */
    public void playsong_next28() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // Creating the new player only after the old one is released means at most one of
            // these players is held in media_voice at a time.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path28", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name28"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next29();
            }
        });
    }

    /**
     * Loads "path29" with the title "name29" and continues with playsong_next30 on completion. It
     * is reached from playsong_next28 or from playSong when pos is 27.
     */
    public void playsong_next29() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path29", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name29"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                // Only the next method in the sequence is named here. Unlike playSong, these
                // handlers ignore current_songs, so the chain always moves up by one.
                playsong_next30();
            }
        });
    }

    /**
     * Loads "path30" with the title "name30" and continues with playsong_next31. It is reached
     * from playsong_next29 or from playSong when pos is 28.
     */
    public void playsong_next30() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path30", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name30"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    // The thread is started inside onPrepared rather than right after create(), so
                    // its position updates begin only for a player that is prepared and playing.
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next31();
            }
        });
    }

    /**
     * Loads "path31" with the title "name31" and moves on to playsong_next32 when the track ends.
     * It is reached from playsong_next30 or from playSong when pos is 29.
     */
    public void playsong_next31() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path31", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name31"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The status switches to text_3 only in this callback, so text_5 keeps showing
                    // for as long as preparation takes.
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next32();
            }
        });
    }

    /**
     * Loads "path32" with the title "name32" and continues with playsong_next33 on completion. It
     * is reached from playsong_next31 or from playSong when pos is 30.
     */
    public void playsong_next32() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path32", 0));
            // The status is set before the title, so both change together in the same main-thread
            // pass before any redraw.
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name32"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next33();
            }
        });
    }

    /**
     * Loads "path33" with the title "name33", the highest numbered extras any method reads, and
     * continues with playsong_next34. It is reached from playsong_next32 or from playSong when pos
     * is 31.
     */
    public void playsong_next33() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path33", 0));
            txt_Status.setText(getString(R.string.text_5));
            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name33"));

            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();
                playsong_next34();
            }
        });
    }

    /**
     * Closes the loop: it loads "path1" and "name1" again, the same extras playSong reads, and
     * then continues with playsong_next2. It is reached from playsong_next33 or from playSong when
     * pos is 32.
     */
    public void playsong_next34() {
        try {
            if (media_voice != null) {
                media_voice.stop();
                media_voice.release();
            }
            // After path33 the first track plays again here, under its own title "name1" this time
            // instead of the status text_4 that playSong shows.
            media_voice = MediaPlayer.create(this, getIntent().getIntExtra("path1", 0));
            txt_Status.setText(getString(R.string.text_5));

            TextView txt = findViewById(R.id.title_text);
            txt.setText(getIntent().getExtras().getString("name1"));
            media_voice.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    seek_bar.setMax(media_voice.getDuration());
                    seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            fprogress = progress;
                        }
                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (media_voice != null) {
                                media_voice.seekTo(fprogress);
                            }
                        }
                    });
                    new mythread().start();
                    counter_stop = 0;
                    startRhythm();

                    button_Play.setImageResource(R.drawable.pause);
                    txt_Status.setText(getString(R.string.text_3));
                }
            });
            button_Play.setImageResource(R.drawable.pause);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }


        media_voice.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                current_time.setText("");
                stopRhythm();

                // Continuing with playsong_next2 rather than stopping keeps the sequence cycling
                // through path2 to path33 and path1 for as long as the listeners keep firing.
                playsong_next2();
            }
        });
    }

    /**
     * Posting to the image view runs the start on the UI thread. A call made before the view is
     * attached is held until it is attached, which AnimationDrawable needs in order to animate.
     */
    private void startRhythm() {
        image_Rhythm.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });
    }

    /**
     * Posted for the same reason as startRhythm. A stop requested right after a start therefore
     * runs after it, in queue order.
     */
    private void stopRhythm() {
        image_Rhythm.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.stop();
            }
        });
    }

    /**
     * Schedules the first tick 100 ms from now. A second call while a tick is pending would leave
     * two ticks running, so the seek callbacks remove pending callbacks first.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Self-rescheduling ticker that keeps both time labels current. It runs on the main thread
     * through mHandler and stops only when its callbacks are removed.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // Both values are read through the static field on every tick, so the ticker follows
            // whichever player the chain has most recently created.
            long totalDuration = media_voice.getDuration();
            long currentDuration = media_voice.getCurrentPosition();
            // The total is rewritten on every tick rather than once per track, so a track switch
            // updates it without any extra call.
            sound_duration.setText(utils.milliSecondsToTimer(totalDuration));
            current_time.setText(utils.milliSecondsToTimer(currentDuration));
            utils.getProgressPercentage(currentDuration, totalDuration);
            // Reposting at the end gives roughly ten updates a second. Removing the callbacks from
            // mHandler is the only way the cycle ends.
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * Nothing is done per progress step; seeking happens only when the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromTouch) {
    }

    /**
     * Pauses the label ticker while the user drags, so the labels do not fight the thumb.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Converts the released position through utils and seeks there, then restarts the ticker. The
     * earlier removeCallbacks prevents a second ticker loop if one is still pending.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = media_voice.getDuration();
        // progressToTimer receives the progress and the duration in milliseconds and returns the
        // position to seek to, which is passed to seekTo unchanged.
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
        media_voice.seekTo(currentPosition);
        // Puts the ticker back up after the seek, so the labels resume from the new position
        // within 100 ms.
        updateProgressBar();
    }

    /**
     * Stops the label ticker and resets the seek bar before leaving, so the labels are no longer
     * refreshed once the screen goes away.
     */
    @Override
    public void onBackPressed() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        seek_bar.setProgress(0);
        // finish() is called before super.onBackPressed(), which would also finish the activity;
        // the ticker is already removed by then.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Ends this instance's ticker and seek bar thread however it is destroyed, a rotation
        // included. Playback is not stopped, as after a back press.
        mHandler.removeCallbacks(mUpdateTimeTask);
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Pushes the player position into the seek bar once a second. Each onPrepared starts one for
     * its track, so the loop ends once the static field holds another player or the activity is
     * destroyed.
     */
    private class mythread extends Thread {
        /**
         * Initialized when the thread is constructed, on the main thread inside onPrepared, so it
         * names the player that was just prepared.
         */
        private final MediaPlayer player = media_voice;

        @Override
        public void run() {
            while (media_voice == player && !destroyed) {
                try {
                    // The sleep comes before each post, so updates start about one second after
                    // preparation. An interrupt is swallowed, and the loop just posts a little
                    // early.
                    sleep(1000);
                } catch (Exception e) {

                }
                // setProgress has to run on the UI thread, so each update is posted to the seek
                // bar from this background thread. The posted code reads media_voice when it runs
                // on the main thread.
                seek_bar.post(new Runnable() {
                    @Override
                    public void run() {
                        // Updates apply only while counter_stop is zero. The position is in
                        // milliseconds, matching the range set from getDuration.
                        if (counter_stop == 0) {
                            seek_bar.setProgress(media_voice.getCurrentPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Dispatches the four action buttons by view id; the play button has its own listener, set in
     * onCreate.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Opens the app's store listing through the market scheme. If no activity handles that
            // scheme, it opens the web listing in a browser instead.
            case R.id.like:
                Uri uri = Uri.parse("market://details?id=com.example.app");

                Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);

                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task rather than on top of this one.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |

                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |

                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                // ActivityNotFoundException is thrown when no installed app can handle the market
                // URI, which routes to the web fallback.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.example.app")));
                }
                break;

            // Shares fixed text through the system chooser, so the user picks the target app.
            case R.id.share:
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Fixed subject and body strings; the body ends with the web link to the app's
                    // listing.
                    intent.putExtra(Intent.EXTRA_SUBJECT, "استمتع مع اروع أغاني 2019 بدون نت ");
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "\n   اجمل الأغاني بدون نت   \n\n"
                                    + " http://play.google.com/store/apps/details?id=com.example.app"
                                    + " \n\n");

                    // A chooser is shown even when a default handler exists. Any exception while
                    // building or starting it is swallowed, so a failure leaves the screen
                    // unchanged.
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
                break;

            // Opens a store search for the publisher's apps, with a web search as fallback when no
            // app handles the market URI.
            case R.id.more:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleDeveloper")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/search?q=pub:ExampleDeveloper")));
                }
                break;

            // Opens the privacy page in a browser. The attempt and the catch branch both request
            // the same page.
            case R.id.privacy:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://sites.google.com/view/example-privacy/home")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/example-privacy/home")));
                }
                break;

        }

    }



}

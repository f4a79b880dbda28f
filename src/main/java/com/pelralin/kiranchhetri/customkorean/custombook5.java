/*
 * Shows one chapter of a locally stored PDF in a fullscreen activity, plays that chapter's audio
 * tracks, and downloads those tracks on request. onCreate sets the layout, the interstitial ad and
 * the tap handling that shows or hides the controls; onPostCreate then runs setupChapter, which
 * reads the "banbook" extra and runs only the block whose string it equals. That block loads a
 * page list, wires the download button and fills the track spinner. The download button starts
 * AudioDownloadTask, which writes each file into the app's external music folder under custom5,
 * the same place the spinner handlers later read from. mediaPlayer, seekBar and progressHandler
 * are shared by the spinner handlers, gotoplay, updateProgress and the lifecycle methods.
 * setupChapter assigns them after it registers the spinner listener, and the listener reads them
 * only when a selection fires.
 */
package com.pelralin.kiranchhetri.customkorean;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.mopub.mobileads.MoPubInterstitial;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class custombook5 extends AppCompatActivity {


/**
 * Set in onCreate from R.id.fullscreen_content, the same id setupChapter uses for pdfView, so both
 * fields point at the same view. Taps on the shown pages therefore reach the click listener set in
 * onCreate, and hideUiRunnable and that listener switch the system UI flags on this view.
 */
public View contentView;
/**
 * One handler carries all three delayed UI runnables. Because they share it, removeCallbacks on it
 * can cancel a pending show before a hide is posted, and a pending hide before a show.
 */
public final Handler hideHandler = new Handler();
    /**
     * The controls panel found in onCreate; hideControls sets it GONE and showUiRunnable sets it
     * VISIBLE again.
     */
    public View controlsView;
    /**
     * Holds the progress tick that is currently posted, so updateProgress and onDestroy can remove
     * it. It stays null until updateProgress first runs while the player is playing.
     */
    public Runnable progressUpdater;
    /**
     * Created near the end of setupChapter, which runs on the main thread from onPostCreate, so
     * its progress ticks run on the main thread and may touch the seek bar.
     */
    public Handler progressHandler;
    /**
     * The PDF view that every chapter block loads from the same file with its own page list.
     */
    public PDFView pdfView;
    /**
     * Written by the download task on its background thread: the music folder path plus custom5
     * and a trailing separator, ready for a file name to be appended.
     */
    public String downloadDir;
    /**
     * Last path segment of the URL being downloaded, cut before any query or fragment; it is
     * reassigned for every URL in the task.
     */
    public String fileName;
    /**
     * The app's external music folder, looked up again for each URL the task downloads.
     */
    public File musicDir;
    /**
     * Download button; at most one chapter block sets its click listener, since the block strings
     * are distinct.
     */
    public Button downloadButton;
    /**
     * Created by onCreateDialog(0) when the task's onPreExecute calls showDialog(0);
     * onProgressUpdate sets its bar and onPostExecute dismisses it.
     */
    public ProgressDialog downloadDialog;
    /**
     * Track spinner; the matching chapter block gives it an adapter and a selection listener.
     */
    public Spinner trackSpinner;
    /**
     * Adapter over the chapter's entry names; the first entry is a header that plays nothing.
     */
    public ArrayAdapter trackAdapter;
    /**
     * Player for the selected track. setupChapter assigns a fresh idle player; each track
     * selection releases the current one and assigns a new player prepared from the chosen file.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Play button, whose icon is switched between play and pause by gotoplay and reset to play
     * after each new track is prepared.
     */
    public ImageButton playButton;
    /**
     * Seek bar whose range is the prepared track's duration in milliseconds, so its progress is a
     * position in milliseconds.
     */
    public SeekBar seekBar;
    /**
     * Interstitial ad created in onCreate with the placement id from the string resources; each
     * confirmed download calls its load().
     */
    public MoPubInterstitial interstitialAd;
    /**
     * True while the action bar and controls panel are meant to be visible; onCreate sets it true,
     * hideControls sets it false and the tap listener sets it true again.
     */
    public boolean controlsVisible;


    @Override
    public void onBackPressed() {
        // Back presses go to ExitHelper with this activity; super.onBackPressed is not called, so
        // the default finish does not run here.
        ExitHelper.handleBackPressed(this);
    }


    /**
     * Posted 300 ms after hideControls. The flags dim the system bars, hide the status and
     * navigation bars, keep the layout stable and use sticky immersive mode, so an edge swipe
     * shows the bars only for a moment.
     */
    @SuppressLint("InlinedApi")
    public final Runnable hideUiRunnable = new Runnable() {
        public void run() {
            contentView.setSystemUiVisibility(
                   View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    };

    /**
     * This shows the controls again after a tap. The call on getSupportActionBar()'s result is
     * skipped when it is null.
     */
    public final Runnable showUiRunnable = new Runnable() {
        @Override
        public void run() {


            androidx.appcompat.app.ActionBar actionBar = custombook5.this.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            // Runs 300 ms after the tap that asked for the controls, together with the action bar,
            // so both reappear in the same pass.
            controlsView.setVisibility(View.VISIBLE);

        }
    };

    /**
     * Wraps hideControls so it can be posted with a delay; setupChapter schedules it once per
     * call.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };



    /**
     * onPostCreate runs after onCreate, so controlsView and contentView are already set when
     * setupChapter schedules the first hide 100 ms later.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupChapter(100);
    }

    /**
     * Builds the chapter screen from the intent extra in one pass; delayMillis only sets when
     * hideControlsRunnable fires. The listeners registered here read the shared fields when they
     * fire, not when they are set, which is why seekBar, progressHandler and mediaPlayer can be
     * assigned at the end of this method.
     */
    public final void setupChapter(int delayMillis) {

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        hideHandler.removeCallbacks(hideControlsRunnable);
        // Removing first keeps at most one hide pending if this method runs again.
        hideHandler.postDelayed(hideControlsRunnable, delayMillis);

        // Play, PDF and download views are looked up once here and then used by the chapter block
        // chosen below.
        playButton = findViewById(R.id.play);
        pdfView = findViewById(R.id.fullscreen_content);
        downloadButton = findViewById(R.id.btnProgressBar);

        Intent book = getIntent();
        // The launching intent must carry the "banbook" string extra. Each block below calls
        // equals on it and runs only on an exact match, so an unmatched value leaves the PDF
        // unloaded, the download button without a listener and the spinner without entries.
        String bookextra = book.getStringExtra("banbook");

        // Every chapter reads this same file under the app's external downloads folder, in a
        // custom5 subfolder; the blocks differ only in the pages they pick. Nothing in this class
        // writes this file.
        File pdfFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom5/custom5.pdf");

        // First chapter block: six pages and one track, so its spinner holds the header entry and
        // a single track entry.
        if(bookextra.equals("01. 새 학년이 되었어요")) {


            // pages: pages of the book to show, password: document password
            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Only these pages are shown, in this order; the next block's list starts at the page
            // after this one ends.
            pdfConfig.pages(9, 10, 11, 12, 13, 14);
            // Every block passes the same password when opening the file.
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            // Set per chapter so each block can offer its own track URLs; because the block
            // strings are distinct, at most one of these listeners is ever set.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Connectivity is read on every click rather than once at setup, so a
                    // connection that appears after the chapter opened is seen.
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Either network being connected is enough. A device may have no record for
                    // one of them, so each is checked for null before isConnected() is called.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        // Confirmation dialog. setCancelable(false) keeps back and outside taps
                        // from dismissing it, so it closes only through yes or No.
                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A one-element array; execute takes varargs, and passing the
                                // String[] itself means doInBackground receives this very array,
                                // so its cast to String[] succeeds.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-01.mp3"};
                                // A new task object per confirmation, because an AsyncTask
                                // instance can be executed only once; the task opens the progress
                                // dialog before it fetches anything.
                                new AudioDownloadTask().execute(myTaskParams);

                                // The ad is loaded after the download has been started, so the
                                // task does not wait for it.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No simply closes the dialog; nothing is downloaded.
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        // Reached when neither wifi nor mobile reports connected; no task is
                        // started.
                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        // The OK button is added to the dialog after create(), so it must come
                        // before show() to be visible.
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });


            // Position 0 is the header entry and plays nothing; position 1 maps to this chapter's
            // single track file.
            final String[] trackName = {"Track","Track-01" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            // Setting the adapter makes the spinner select position 0, which reaches the listener
            // below after layout.
            trackSpinner.setAdapter(trackAdapter);

            // The spinner calls this on the main thread with position 0 after its first layout,
            // and again whenever the user picks another entry.
            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only position 1 has a case; position 0 falls out of the switch and leaves
                    // the player and seek bar untouched.
                    switch (position) {
                        case 1:

                            // Without a player there is nothing to release or replace. Setup assigns
                            // one, so this return is only taken before that assignment.
                            if(mediaPlayer == null){
                                return;
                            }
                            // The current track is released before the field is pointed at a new
                            // player, so two tracks do not sound at once and none is leaked.
                            mediaPlayer.release();

                            // A new player starts idle; the stream type has to be set before
                            // prepare for it to take effect.
                            mediaPlayer = new MediaPlayer();
                            // Built the same way the download task builds its target: the music
                            // folder, then custom5, then the file name taken from the URL.
                            String trackPath5_01 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-01.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_01 = Uri.parse(trackPath5_01);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_01);
                                // prepare() is synchronous, so the file has been read and the
                                // duration is known when the next lines run.
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                // A missing or unreadable file is logged and reported to the
                                // user, and the new player is left unprepared.
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Duration is in milliseconds. For a 95000 ms track the bar gets max
                            // 95000, and a drag to the middle later seeks to about 47500.
                            seekBar.setMax(mediaPlayer.getDuration());
                            // The icon is reset to play because the new player is prepared but not
                            // started.
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            // Leaves the switch after the player, bar and icon have been updated;
                            // nothing else follows in this handler.
                            break;
                    }
                }

                // Nothing happens when the selection is cleared; the last prepared player stays in
                // place.
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
 }

        // Second chapter block, pages 15 to 20 with one track; apart from the page list, the URL
        // and the file name it repeats the first block.
        if(bookextra.equals("02. 만나서 반가워")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Continues right after the first block's last page.
            pdfConfig.pages(15, 16, 17, 18, 19, 20);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            // Same flow as every track chapter: check the network, ask for confirmation, then
            // start the task for this chapter's URL.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Either wifi or mobile being connected is enough to offer the download.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The last path segment of this URL becomes the saved file name,
                                // the same name this block's spinner handler reads back.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-02.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // The ad load is started on each confirmed download, right after
                                // the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Header entry plus one track entry; the entry text is only a label and is not used to
            // find the file.
            final String[] trackName = {"Track","Track-02" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 1 is the only case; any other position leaves the current player as
                    // it is.
                    switch (position) {
                        case 1:

                            // Guard for a selection that arrives before setupChapter has assigned
                            // its first player.
                            if(mediaPlayer == null){
                                return;
                            }

                            // Released before the field is replaced, so the old native player does
                            // not keep playing or holding its resources.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Must equal the name the task derives from this block's URL; if they
                            // differ, the toast below appears even after a successful download.
                            String trackPath5_02 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-02.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_02 = Uri.parse(trackPath5_02);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_02);
                                // Fails with IOException when the file has not been downloaded
                                // yet, which the catch turns into the toast.
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                // Shown whether the file is missing or cannot be prepared; the
                                // field then holds a new unprepared player until the next
                                // selection replaces it.
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Only reached after a successful prepare, since the catch branch
                            // returns first.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // Third chapter block, the first with three tracks: eight pages, three URLs in one task,
        // and a spinner with three track entries after the header.
        if(bookextra.equals("03. 학교생활이 즐거워요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Eight pages, 21 through 28, where the one-track chapters show six.
            pdfConfig.pages(21, 22, 23, 24, 25, 26,27, 28);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three URLs go to one task, so one progress dialog covers them
                                // all; the percentage restarts at 0 for each file and a failure on
                                // one file skips those after it.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-03.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-04.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-05.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // One ad load per confirmation, however many files the task
                                // fetches.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });


            // Four entries: position 0 is the header, positions 1 to 3 map in order to the three
            // files this block downloads.
            final String[] trackName = {"Track","Track-03", "Track-04", "Track-05" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Each case releases the player and prepares its own file; the seek bar and
                    // icon updates are shared after the switch.
                    switch (position) {
                        case 1:

                            // The same null guard is repeated in each case, because any of them
                            // can be the first selection.
                            if(mediaPlayer == null){
                                return;
                            }

                            // Releasing here also stops a track from the same chapter that is
                            // still playing.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First of the three files, matching the first URL the task received.
                            String trackPath5_03 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-03.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_03 = Uri.parse(trackPath5_03);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_03);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // break, not return, so the shared update below runs for this track.
                            break;

                        // Second track entry, mapped to the second downloaded file.
                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second file name, derived the same way the task names the second
                            // URL.
                            String trackPath5_04 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-04.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_04 = Uri.parse(trackPath5_04);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_04);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Falls through to the shared update below, like the other successful
                            // cases.
                            break;

                        // Third track entry, mapped to the last downloaded file.
                        case 3:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Third file name; with all three cases the spinner covers every URL
                            // this block downloads.
                            String trackPath5_05 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-05.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_05 = Uri.parse(trackPath5_05);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_05);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        // Position 0, and any other position, returns before the shared update, so
                        // choosing the header leaves the player and bar as they were.
                        default:
                            return;
                    }

                  // Shared by cases 1 to 3 and reached only after a successful prepare, because
                  // every catch and the default return before it.
                  seekBar.setMax(mediaPlayer.getDuration());
                  playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Fourth chapter block, pages 29 to 34 with one track.
        if(bookextra.equals("04. 어머니께서 시장에 가셨어요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages again, continuing after the third chapter's eight.
            pdfConfig.pages(29, 30, 31, 32, 33, 34);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Each network record is read separately; one of them may be absent on a
                    // device without that radio.
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Single URL; its last path segment becomes this chapter's only
                                // track file.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-06.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        // Shown only while connected; the task starts from its yes button.
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });
            // Header plus one track, so the listener below needs only case 1.
            final String[] trackName = {"Track","Track-06" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 falls through with no change, as in the other one-track blocks.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // The old player is released before a new one is assigned, so only one
                            // track can sound.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // The file name matches the one derived from this block's URL.
                            String trackPath5_06 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-06.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_06 = Uri.parse(trackPath5_06);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_06);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                // The toast is the only sign that the file is missing; no download
                                // is started from here.
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Range reset to the new track's length in milliseconds.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Fifth chapter block, pages 35 to 40 with one track.
        if(bookextra.equals("05. 할머니께 선물을 드릴 거예요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages, starting right after the fourth chapter's last page.
            pdfConfig.pages(35, 36, 37, 38, 39, 40);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Connectivity gate, same as in the other track chapters.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);
                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        // Not cancelable, so the user has to answer yes or No.
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL; the saved name is its last path segment without query
                                // or fragment.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-07.mp3"};
                                // A fresh task per confirmation, as an AsyncTask can run only
                                // once.
                                new AudioDownloadTask().execute(myTaskParams);

                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        // The OK button only cancels; no retry is offered from this dialog.
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });
            // Header and one track entry.
            final String[] trackName = {"Track","Track-07" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    switch (position) {
                        case 1:

                            // Guard for a selection before setupChapter has assigned the first
                            // player.
                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Read from the same folder the task writes into.
                            String trackPath5_07 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-07.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_07 = Uri.parse(trackPath5_07);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_07);
                                // Synchronous prepare; the duration is available right after it.
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // The seek bar range follows the newly prepared track.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Sixth chapter block, with eight pages and three tracks in one download.
        if(bookextra.equals("06. 오늘은 할머니 생신이에요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Eight pages, 41 to 48.
            pdfConfig.pages(41, 42, 43, 44, 45, 46, 47, 48);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three URLs, fetched one after another; the progress bar refills
                                // from 0 for each file.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-08.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-09.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-10.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load started right after the three-file task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Positions 1 to 3 map to the three files in the order the task downloads them.
            final String[] trackName = {"Track","Track-08", "Track-09", "Track-10" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                    // The three cases differ only in the file name; the shared update after the
                    // switch covers all of them.
                    switch (position) {
                        case 1:

                            // Null guard repeated in every case.
                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First of this chapter's three files.
                            String trackPath5_08 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-08.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_08 = Uri.parse(trackPath5_08);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_08);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // break leads to the shared update below.
                            break;

                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second of this chapter's three files.
                            String trackPath5_09 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-09.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_09 = Uri.parse(trackPath5_09);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_09);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Again falls out to the shared update.
                            break;

                        case 3:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Third of this chapter's three files.
                            String trackPath5_10 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-10.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_10 = Uri.parse(trackPath5_10);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_10);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Last case; it ends in the shared update like the others.
                            break;

                        // Header and unknown positions return before the shared update.
                        default:
                            return;
                    }

                    // Reached only after one of the three cases prepared its file successfully.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Seventh chapter block, pages 49 to 54 with one track.
        if(bookextra.equals("07. 한국 노래를 가르쳐 주세요")) {

            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages continuing after the sixth chapter.
            pdfConfig.pages(49, 50, 51, 52 , 53, 54);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Wifi or mobile, either one connected.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);


                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL whose last segment is the file the spinner below reads.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-11.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task has started.
                                interstitialAd.load();
                           }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        // Shown after the OK button is attached.
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-11" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);
            // Registered after the adapter, so the first position 0 call reaches it after layout.
            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only position 1 changes the player.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Same folder and name scheme the task uses.
                            String trackPath5_11 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-11.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_11 = Uri.parse(trackPath5_11);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_11);
                                // Throws IOException when the file is absent, caught below.
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // New duration sets the seek bar range.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Eighth chapter block, pages 55 to 60 with one track.
        if(bookextra.equals("08. 토요일에 발표회 연습을 할까요?")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages following the seventh chapter.
            pdfConfig.pages(55, 56, 57, 58, 59, 60);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Checked on every click.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL for this chapter's single track.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-12.mp3"};
                                // New task object per confirmation.
                                new AudioDownloadTask().execute(myTaskParams);

                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        // Confirmation shown; yes starts the download.
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        // Shown when no network is connected.
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-12" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 1 is the only handled entry.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // Release before replacement.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // The name has to match the file the task saved for this chapter.
                            String trackPath5_12 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-12.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_12 = Uri.parse(trackPath5_12);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_12);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                // Returns without touching the seek bar or icon.
                                return;
                            }

                            // Range in milliseconds of the new track.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Ninth chapter block, with eight pages and three tracks.
        if(bookextra.equals("09. 발표회에 와 주세요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Eight pages, 61 to 68.
            pdfConfig.pages(61, 62, 63, 64, 65, 66, 67, 68);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three URLs in one task; the first failure stops the rest, and
                                // the failure dialog follows.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-13.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-14.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-15.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task starts.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Positions 1 to 3 map to the three downloaded files in URL order.
            final String[] trackName = {"Track","Track-13", "Track-14", "Track-15" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Cases load different files; the seek bar and icon are updated once after the
                    // switch.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First file of this chapter.
                            String trackPath5_13 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-13.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_13 = Uri.parse(trackPath5_13);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_13);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Shared update below follows.
                            break;

                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second file of this chapter.
                            String trackPath5_14 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-14.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_14 = Uri.parse(trackPath5_14);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_14);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Shared update follows.
                            break;

                        case 3:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Third file of this chapter.
                            String trackPath5_15 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-15.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_15 = Uri.parse(trackPath5_15);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_15);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Shared update follows.
                            break;

                        // Header and unknown positions leave everything as it is.
                        default:
                            return;
                    }

                    // Runs only when a case prepared its file without an exception.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Tenth chapter block, pages 69 to 74 with one track.
        if(bookextra.equals("10. 뭐 하고 있어요?")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages after the ninth chapter's eight.
            pdfConfig.pages(69, 70, 71, 72, 73, 74);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Same network gate as the other track chapters.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL for the single track.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-16.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-16" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only position 1 acts.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // The previous player is released first.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Name matching this block's URL.
                            String trackPath5_16 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-16.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_16 = Uri.parse(trackPath5_16);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_16);
                                // Synchronous prepare of the downloaded file.
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Seek bar range updated after the prepare.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Eleventh chapter block, pages 75 to 80 with one track.
        if(bookextra.equals("11. 저도 아는 노래예요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages after the tenth chapter.
            pdfConfig.pages(75, 76, 77, 78, 79, 80);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Either network connected allows the download prompt.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL; its last segment is the saved file name.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-17.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-17" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 does nothing.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // Release before assigning the new player.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Same folder the task writes to.
                            String trackPath5_17 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-17.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_17 = Uri.parse(trackPath5_17);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_17);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                // Leaves the seek bar and icon as they were.
                                return;
                            }

                            // New range for the prepared track.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Twelfth chapter block, with eight pages and three tracks.
        if(bookextra.equals("12. 가장 친한 친구예요")) {

            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Eight pages, 81 to 88.
            pdfConfig.pages(81, 82, 83, 84, 85, 86, 87, 88);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three files in one task; progress restarts per file.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-18.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-19.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-20.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Positions 1 to 3 follow the order of the URLs above.
            final String[] trackName = {"Track","Track-18", "Track-19", "Track-20" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // One case per file, with the shared update after the switch.
                    switch (position) {

                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First of the three files.
                            String trackPath5_18 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-18.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_18 = Uri.parse(trackPath5_18);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_18);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // break to the shared update.
                            break;
                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second of the three files.
                            String trackPath5_19 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-19.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_19 = Uri.parse(trackPath5_19);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_19);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // break to the shared update.
                            break;

                        case 3:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Third of the three files.
                            String trackPath5_20 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-20.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_20 = Uri.parse(trackPath5_20);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_20);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // break to the shared update.
                            break;

                        // Header and other positions return first.
                        default:
                            return;
                    }

                    // Only after a successful prepare.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Thirteenth chapter block, pages 89 to 94 with one track.
        if(bookextra.equals("13. 계단에서 뛰면 안 돼요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages after the twelfth chapter.
            pdfConfig.pages(89, 90, 91, 92, 93, 94);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Network gate.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL for the single track.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-21.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-21" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only position 1 acts.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // Release first.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Name matching this block's URL.
                            String trackPath5_21 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-21.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_21 = Uri.parse(trackPath5_21);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_21);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                // Returns without updating the bar.
                                return;
                            }

                            // Range of the new track.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Fourteenth chapter block, pages 95 to 100 with one track.
        if(bookextra.equals("14. 부모님을 도와 드렸어요")) {


            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Six pages after the thirteenth chapter.
            pdfConfig.pages(95, 96, 97, 98, 99, 100);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Network gate.
                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);


                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One URL for the single track.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-22.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Header and one track entry.
            final String[] trackName = {"Track","Track-22" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only position 1 acts.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            // Release first.
                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Name matching this block's URL.
                            String trackPath5_22 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-22.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_22 = Uri.parse(trackPath5_22);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_22);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                // Returns without updating the bar.
                                return;
                            }

                            // Range of the new track.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Fifteenth chapter block, with eight pages and three tracks.
        if(bookextra.equals("15. 이웃에게 인사를 잘해요")) {

            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            pdfConfig.pages(101, 102, 103, 104, 105, 106, 107, 108);
            // Eight pages, 101 to 108.
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    if ((wifi != null && wifi.isConnected())
                            || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);

                        alertNoTrack.setTitle("Download Audio Track");
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()         {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three URLs in one task.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-23.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-24.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-25.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();
                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Positions 1 to 3 map to the three files in URL order.
            final String[] trackName = {"Track","Track-23", "Track-24", "Track-25" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);

            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Separate case per file, shared update after.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First of the three files.
                            String trackPath5_23 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-23.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_23 = Uri.parse(trackPath5_23);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_23);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second of the three files.
                            String trackPath5_24 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-24.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_24 = Uri.parse(trackPath5_24);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_24);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        case 3:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Third of the three files.
                            String trackPath5_25 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-25.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_25 = Uri.parse(trackPath5_25);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_25);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        // Header and others return first.
                        default:
                            return;
                    }

                    // Only after a successful prepare.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Sixteenth chapter block, with eight pages and three tracks.
        if(bookextra.equals("16. 다음에 또 가고 싶어요")) {

            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            // Eight pages, 109 to 116.
            pdfConfig.pages(109, 110, 111, 112, 113, 114, 115, 116);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ConnectivityManager conMgr = (ConnectivityManager) custombook5.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                    // Network gate.
                    if ((wifi != null && wifi.isConnected())
                                || (mobile != null && mobile.isConnected())) {

                        AlertDialog.Builder  alertNoTrack = new AlertDialog.Builder(custombook5.this);


                        // set title
                        alertNoTrack.setTitle("Download Audio Track");

                        // set dialog message
                        alertNoTrack.setMessage("Do You Want To Download Audio Track");
                        // Not cancelable, so an answer is required.
                        alertNoTrack.setCancelable(false);
                        alertNoTrack.setPositiveButton("yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Three URLs in one task.
                                String[] myTaskParams = {"https://audio.example/wp-content/uploads/2020/08/ktme5-26.mp3", "https://audio.example/wp-content/uploads/2020/08/ktme5-27.mp3","https://audio.example/wp-content/uploads/2020/08/ktme5-28.mp3"};
                                new AudioDownloadTask().execute(myTaskParams);

                                // Ad load after the task.
                                interstitialAd.load();

                            }
                        });

                        alertNoTrack.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertNoTrack.create();
                        alertDialog.show();

                    } else {

                        AlertDialog.Builder alertNoInt = new AlertDialog.Builder(custombook5.this);
                        alertNoInt.setTitle("No Internet Connection");
                        alertNoInt.setMessage("check your internet connection and try again");
                        alertNoInt.setIcon(android.R.drawable.ic_dialog_alert);
                        AlertDialog alertDialog = alertNoInt.create();


                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            });

            // Positions 1 to 3 map to the three files in URL order.
            final String[] trackName = {"Track","Track-26", "Track-27", "Track-28" };
            trackSpinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, trackName);
            trackSpinner.setAdapter(trackAdapter);
            trackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {


                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Separate case per file, shared update after.
                    switch (position) {
                        case 1:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // First of the three files.
                            String trackPath5_26 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-26.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_26 = Uri.parse(trackPath5_26);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_26);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        case 2:

                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();

                            mediaPlayer = new MediaPlayer();
                            // Second of the three files.
                            String trackPath5_27 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-27.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_27 = Uri.parse(trackPath5_27);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_27);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        case 3:
                            if(mediaPlayer == null){
                                return;
                            }

                            mediaPlayer.release();


                            mediaPlayer = new MediaPlayer();
                            // Third of the three files.
                            String trackPath5_28 = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/custom5/ktme5-28.mp3";
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri uri5_28 = Uri.parse(trackPath5_28);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), uri5_28);
                                mediaPlayer.prepare();

                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            break;

                        // Header and others return first.
                        default:
                            return;
                    }

                    // Only after a successful prepare.
                    seekBar.setMax(mediaPlayer.getDuration());
                    playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        // Last block; its string starts with spaces, and they must match exactly. It loads sixteen
        // pages, 117 to 132, and sets no spinner listener because it has no tracks.
        if(bookextra.equals("     부록")) {

            PDFView.Configurator pdfConfig = pdfView.fromFile(pdfFile);
            pdfConfig.pages(117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132);
            pdfConfig.password("YOUR_PDF_PASSWORD");
            pdfConfig.load();

            // With no tracks, the button only shows an information dialog; no network check or
            // task runs.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AlertDialog.Builder alertTrack = new AlertDialog.Builder(custombook5.this);

                    // set title
                    alertTrack.setTitle("NO TRACK FOUND");

                    // set dialog message
                    alertTrack
                            .setMessage(" No Audio Track ")
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                // The empty handler still closes the dialog, because an
                                // AlertDialog button dismisses its dialog by default.
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertTrack.create();

                    // show it
                    alertDialog.show();

                }
            });

        }

        // Created on the main thread before any play can start updateProgress, which needs it.
        progressHandler = new Handler();

        // Assigned after the spinner listener is set; the listener reads it only when a selection
        // fires, after this method has returned.
        seekBar = findViewById(R.id.seekbar);

        // A fresh idle player, so the null guards in the spinner handlers pass and there is
        // something to release before a track replaces it.
        mediaPlayer = new MediaPlayer();

        // Connects user drags to the player's position.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar){
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. setProgress calls from updateProgress fire this callback
                // too, with fromUser false, and seeking then would pull playback back to the last
                // polled position every second.
                if(fromUser){
                    // progress is already in milliseconds because the bar's max was set to the
                    // duration.
                    mediaPlayer.seekTo(progress);
                }
            }
        });

    }

    /**
     * Toggles the shared player between playing and paused and switches the button icon to match;
     * the View argument is not read.
     */
    public void gotoplay(View view) {

        // The player's own state picks the branch, so the icon follows the player at the time of
        // the tap rather than a separate flag.
        if(mediaPlayer.isPlaying()){

            mediaPlayer.pause();

            // Play icon while paused, so the next tap starts again.
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);

        } else {
            //Finally start mediaPlayer
            mediaPlayer.start();
            // Pause icon while playing.
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // Starts the once-per-second seek bar polling; pausing needs no matching call, because
            // the chain stops by itself at the next tick.
            updateProgress();
        }
    }

    /**
     * Hides the action bar and controls panel at once and the system bars 300 ms later; reached
     * from the first automatic hide and from a tap while the controls are visible.
     */
    public final void hideControls() {



        // The call below is skipped when getSupportActionBar() returns null.
        androidx.appcompat.app.ActionBar actionBar = custombook5.this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // GONE, not INVISIBLE, so the panel stops taking layout space.
        controlsView.setVisibility(View.GONE);
        // Cleared so the next tap on the content shows the controls again.
        controlsVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showUiRunnable);
        // A pending show is cancelled first, so a quick earlier tap cannot bring the controls back
        // after this hide.
        hideHandler.postDelayed(hideUiRunnable, 300);
    }

    /**
     * Puts the player's current position on the seek bar and, while playing, posts itself again
     * one second later. Started at 0 ms, the bar reads about 0, 1000, 2000 ms and so on; after a
     * pause, the next tick writes the final position and posts nothing more.
     */
    public final void updateProgress() {
        // A tick still pending from an earlier play is dropped, so only one polling chain runs.
        progressHandler.removeCallbacks(progressUpdater);
        // Position in milliseconds, matching the bar's range.
        seekBar.setProgress( mediaPlayer.getCurrentPosition() );

        // The chain continues only while the player reports playing.
        if(mediaPlayer.isPlaying()){
            // A new runnable each tick, stored in the field so the next call can remove it.
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
            // The bar is refreshed once per second. The runnable is kept in a field so the next
            // call and onDestroy can remove the pending post.
            progressHandler.postDelayed(progressUpdater,1000);
        }
    }

    /**
     * Sets up the fullscreen window, the ad object and the tap toggle; it runs before
     * onPostCreate, which relies on controlsView and contentView set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, or the
        // framework throws.
        custombook5.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar from the start through the window flag, in addition to the later
        // system UI flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Layout that holds the PDF view, the controls panel, the spinner, the seek bar and the
        // buttons.
        setContentView(R.layout.viewbook);

        // Create interstitial ad
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_download_placement));

        // Set up the user interface.
        controlsVisible = true;

        // Needed by hideControls and showUiRunnable.
        controlsView = findViewById(R.id.fullscreen_content_controls);

        // Same view as pdfView, so taps on the pages reach the listener below.
        contentView = findViewById(R.id.fullscreen_content);


        // Set up the user interaction to manually show or hide the system UI.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // controlsVisible picks the branch: visible controls are hidden through
               // hideControls, hidden ones are shown again.
               if(controlsVisible) {
                    hideControls();
                } else {
                   // Only layout flags remain, which drops the hide flags set by hideUiRunnable,
                   // so the status and navigation bars return at once while the content keeps its
                   // full-screen layout.
                   contentView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                   // Set now, before the delayed show, so a second tap within 300 ms takes the
                   // hide branch.
                   controlsVisible = true;
                   // Schedule a runnable to display UI elements after a delay
                   hideHandler.removeCallbacks(hideUiRunnable);
                   // A pending bar hide is cancelled first, so it cannot hide the bars after they
                   // have been shown.
                   hideHandler.postDelayed(showUiRunnable, 300);


                }



            }
        });



    }



    //Handles Clicking Multiple Downloads
    public class AudioDownloadTask extends AsyncTask{

        /**
         * Runs on a background thread. Downloads each URL in order into the custom5 folder of the
         * app's music directory and returns null when all succeed, or the text of the first
         * exception; that exception ends the loop, so later URLs are skipped.
         */
        @Override
        public Object doInBackground(Object[] params) {

            // The cast succeeds because execute was handed the String[] itself.
            String[] urls = (String[]) params;
            int count;
            OutputStream output = null;
            InputStream input = null;
            // Stays null unless an exception is caught; onPostExecute reads null as success.
            String errmessage = null;

            try {
                for (int i = 0; i < urls.length; i++) {
                    // A malformed URL throws here and is caught below like any other failure.
                    URL url = new URL(urls[i]);


                    URLConnection connection = url.openConnection();
                    // Opens the connection before the length and body are read.
                    connection.connect();

                    // Expected size in bytes from the response, used only as the divisor of the
                    // percentage. The file name assigned next is the text after the last slash,
                    // cut at the first "?" and then at "#", so "a/b/track.mp3?v=2#t" yields
                    // "track.mp3".
                    int fileLength = connection.getContentLength();

                    // For current file that java is about to download
                    fileName = urls[i].substring(urls[i].lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
                    // 8192-byte buffer underneath; the loop still reads 1024 bytes at a time.
                    input = new BufferedInputStream(connection.getInputStream(), 8192);

                    // Logs each URL to standard output as its download starts.
                    System.out.println("Data::" + urls[i]);
                    // Looked up for every URL; the result is the same each time.
                    musicDir = custombook5.this.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The File becomes its path string here, so the result is that path, a
                    // separator and "custom5/", ready for the file name.
                    downloadDir = musicDir + File.separator + "custom5/";
                    File dir = new File(downloadDir);
                    // Creates missing parent folders too; if the folder cannot be made, opening
                    // the output below throws and the download is reported as failed.
                    if (!dir.exists())
                        dir.mkdirs();

                    // An existing file with the same name is overwritten, so downloading again
                    // replaces the track.
                    output = new FileOutputStream(downloadDir + fileName);
                    // 1024-byte read buffer; count holds how many bytes of it are valid after each
                    // read.
                    byte data[] = new byte[1024];
                    // Reset for every file, so each file's percentage starts again from 0.
                    long total = 0;

                    // read returns -1 at the end of the stream, which ends this file.
                    while ((count = input.read(data)) != -1) {
                        // Running byte count of the current file only.
                        total += count;

                        // Percent of the current file: 300000 of 1200000 bytes gives 30000000 /
                        // 1200000 = 25. total is a long, so total * 100 does not overflow on large
                        // files. The value travels as a String[], matching the cast in
                        // onProgressUpdate.
                        publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});
                        //writing data to file
                        output.write(data, 0, count);
                    }
                    // Each file's streams are closed before the next URL replaces them.
                    output.close();
                    // Input closed after output, before the next URL opens new streams.
                    input.close();
                }
            } catch(Exception e) {
                // Only the exception text is kept; it is enough for onPostExecute to choose the
                // failure dialog.
                errmessage = e.toString();
            } finally {
                // After a full run both streams are already closed and closing them again has no
                // effect; after a failure this closes the streams of the file that was
                // interrupted.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }

            // null for success, otherwise the error text.
            return errmessage;
        }


        /**
         * Updating progress bar
         * */
        @Override
        public void onProgressUpdate(Object[] progress) {
            // Runs on the main thread for each publishProgress call; the cast matches the String[]
            // sent from doInBackground.
            String[] progresss = (String[]) progress;
            // setting progress percentage
            downloadDialog.setProgress(Integer.parseInt(progresss[0]));
        }

        @Override
        public void onPostExecute(Object message) {
            // null means every URL downloaded; anything else is the error text.
            String downloadcheck = (String) message;
            // dismiss the dialog after the file was downloaded
            downloadDialog.dismiss();
            // Any error text leads to the same fixed failure message, whatever the exception was.
            if (downloadcheck != null) {
                // Failure dialog built and shown on the main thread.
                AlertDialog.Builder alertSettings = new AlertDialog.Builder(custombook5.this);
                alertSettings.setTitle("Download Failed");
                alertSettings.setMessage("Internal Server Error .");
                alertSettings.setIcon(android.R.drawable.ic_dialog_alert);
                AlertDialog alert = alertSettings.create();

                // OK only cancels; there is no retry from here.
                alert.setButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            }
            else {
                // Success: the dialog asks the user to reopen the chapter.
                AlertDialog.Builder alertSettings = new AlertDialog.Builder(custombook5.this);
                alertSettings.setTitle("Download Completed");
                alertSettings.setMessage("Please Re-open Chapter To Play Audio Track");
                alertSettings.setIcon(android.R.drawable.ic_dialog_alert);
                AlertDialog alert = alertSettings.create();


                // OK only closes the dialog.
                alert.setButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            }

        }

        /**
         * Runs on the main thread before doInBackground. showDialog(0) creates the dialog through
         * onCreateDialog on the first call; later calls show the same dialog again, so
         * downloadDialog keeps pointing at the one on screen.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // show the download progress dialog
            showDialog(0);

        }
    }

    /**
     * Called by the activity's managed dialogs the first time showDialog(0) runs; any other id
     * gets no dialog.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0: // we set this to 0

                // The field is what the task's progress and completion callbacks use.
                downloadDialog = new ProgressDialog(this);
                downloadDialog
                        .setMessage("Downloading Audio Track . Please wait...");
                // A determinate bar, so the percentages from the task are drawn.
                downloadDialog.setIndeterminate(false);
                // Max 100 matches the 0 to 100 percentages sent by the task.
                downloadDialog.setMax(100);
                downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so it stays until onPostExecute dismisses it.
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                return downloadDialog;

            default:
                return null;

        }
    }

    /**
     * Releases the player and then removes the pending tick; both happen on the main thread, so no
     * tick can run between them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        progressHandler.removeCallbacks(progressUpdater);
    }

    /**
     * Pausing stops the audio while the activity is not in front; the player is kept, so the play
     * button can resume it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mediaPlayer.pause();
    }

}

/*
 * Shows one chapter of a password-protected PDF kept in the app's external downloads folder, and
 * plays that chapter's audio tracks, downloading them when the user asks. onCreate sets up the
 * full-screen window and the tap that shows or hides the controls. onPostCreate then calls
 * setupChapter, which matches the "banbook" intent extra to pick the page list, the track list and
 * the download URLs, and at its very end creates the seek bar listener and the first MediaPlayer.
 * DownloadTask saves each file under music/custom6/ using the last path segment of its URL, which
 * is the same path the spinner handlers read back. The mediaPlayer field is shared: spinner
 * handlers replace it, gotoplay starts or pauses it, updateSeekBar polls it once a second, and
 * onPause and onDestroy pause and release it.
 */
package com.pelralin.kiranchhetri.customkorean;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * The callbacks in this activity run on the main thread, with one exception:
 * DownloadTask.doInBackground runs on a background thread and writes fileName, downloadDir and
 * externalMusicDir while it works. Views are looked up in two places. onCreate finds the content
 * and controls views. setupChapter finds the play button, PDF view, download button, spinner and
 * seek bar. Anything that touches those later fields therefore depends on onPostCreate having run.
 */
public class custombook6 extends AppCompatActivity {

    /**
     * This is a delay in milliseconds between a show or hide request and the matching system-bar
     * change. Both hideControls and the tap handler in onCreate post with it. Because of the
     * delay, a second toggle within 300 ms can still remove the runnable the first toggle posted,
     * before it runs.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * This handler is built with the no-argument constructor while the activity object is being
     * created, so it posts to the main thread's looper. All three UI runnables go through this one
     * handler. That is why removeCallbacks on it can cancel a pending show or hide that a later
     * toggle overrides.
     */
    public final Handler hideHandler = new Handler();
    public ImageButton playButton;
    /**
     * This view is found by the same id as contentView, so the PDF view itself is the view whose
     * click listener shows and hides the controls.
     */
    public PDFView pdfView;
    /**
     * Each chapter block assigns this field. If the extra matches no chapter, or it names the
     * block that has no audio, the field stays null.
     */
    public Spinner spinner;
    /**
     * The adapter is raw-typed and holds the current chapter's labels. Position 0 is always the
     * plain heading, and positions 1 to 3 name the tracks.
     */
    public ArrayAdapter trackAdapter;
    /**
     * At most one live player is held here at a time. setupChapter creates the first one, and each
     * track selection releases it and stores a fresh one. gotoplay, updateSeekBar, the seek
     * listener, onPause and onDestroy all read this field when they run, so they act on whichever
     * player is current at that moment.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The seek bar's max is set to the current track's length in milliseconds once that track is
     * prepared. Its progress is the play position in the same unit, so the bar's value can be
     * passed straight to seekTo.
     */
    public SeekBar seekBar;
    /**
     * This handler is created inside setupChapter, not at field initialisation. updateSeekBar and
     * onDestroy both dereference it, so they assume setupChapter has already run.
     */
    public Handler progressHandler;
    /**
     * This holds the most recent tick posted by updateSeekBar, so removeCallbacks can cancel that
     * exact instance.
     */
    public Runnable progressRunnable;
    /**
     * hideControls posts this runnable after UI_ANIMATION_DELAY, so the system bars disappear 300
     * ms after the action bar and controls have already been hidden. The tap handler removes it
     * when the user asks for the controls back within that window.
     */
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // LOW_PROFILE dims the system icons, FULLSCREEN hides the status bar, and
            // HIDE_NAVIGATION hides the navigation bar. IMMERSIVE_STICKY keeps the bars hidden,
            // and an edge swipe only reveals them for a moment. The two LAYOUT flags lay the
            // content out as if the bars were absent, so the page does not jump when they come and
            // go.
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    public View contentView;
    /**
     * The tap handler posts this runnable when the controls are hidden. hideControls removes it,
     * so a hide that comes less than 300 ms after a show stops the show from landing afterwards.
     */
    public final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // getSupportActionBar can return null, for example when the window has no action bar,
            // so every use here is guarded.
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            // This undoes the GONE set by hideControls, so the controls take space in the layout
            // again.
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * onCreate sets this to true because the controls are visible when the layout first appears.
     * The tap handler reads it to choose between hiding and showing, and hideControls clears it.
     */
    public boolean controlsVisible;
    public View controlsView;
    /**
     * setupChapter posts this once with the delay it is given, which is 100 ms from onPostCreate.
     * The controls therefore hide on their own shortly after the chapter opens, and only a tap
     * brings them back.
     */
    public final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    /**
     * onCreateDialog(0) assigns this dialog. DownloadTask updates its progress and dismisses it
     * through this field, so onPreExecute's showDialog(0) has to run before any progress update.
     */
    public ProgressDialog progressDialog;
    /**
     * Each chapter block installs its own click listener on this button, and the last block to run
     * wins. Because at most one title matches, that is the matching chapter's listener.
     */
    public Button downloadButton;
    /**
     * DownloadTask sets this for every file it writes: the music folder, then a separator, then
     * custom6/. Other parts of the activity only read it through the download.
     */
    public String downloadDir;
    /**
     * doInBackground re-reads this folder on every pass of its loop. It is the same folder the
     * spinner handlers resolve with getExternalFilesDir(DIRECTORY_MUSIC).
     */
    public File externalMusicDir;
    /**
     * This holds the name of the file currently being written, taken from its URL. It is
     * overwritten for each URL in the task's array.
     */
    public String fileName;
    /**
     * onCreate builds this once. Every confirm-download handler calls load on it just after
     * starting a DownloadTask.
     */
    public MoPubInterstitial interstitial;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whether Back closes this activity depends
        // entirely on ExitHelper.handleBackPressed(this).
        ExitHelper.handleBackPressed(this);
    }

    /**
     * Flips the current player between playing and paused and keeps the button icon in step:
     * paused shows the play arrow, playing shows pause. Starting also calls updateSeekBar to begin
     * the once-a-second refresh. Pausing needs no matching stop, because the next tick finds
     * isPlaying false and posts nothing further.
     */
    public void gotoplay(View view) {

        // isPlaying is false both after a pause and after a track has played to its end, so in
        // either state a tap goes to the start branch. After completion, start plays the track
        // again from the beginning.
        if (mediaPlayer.isPlaying()) {
            // Pause keeps the current position, so the next start resumes from the same
            // millisecond the seek bar last showed.
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        } else {
            mediaPlayer.start();
            playButton.setImageResource(R.drawable.ic_pause_black_24dp);
            // A refresh is started on every start tap. updateSeekBar first removes any pending
            // tick, so repeated taps never stack up more than one loop.
            updateSeekBar();

        }
    }

    /**
     * Hides the action bar and controls at once and leaves the system bars for hideUiRunnable, 300
     * ms later. It is reached from autoHideRunnable and from a tap while the controls are visible.
     * It leaves controlsVisible false, which the tap handler relies on to choose the show branch
     * next time.
     */
    public final void hideControls() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // GONE is used rather than INVISIBLE, so the controls take no layout space while hidden.
        controlsView.setVisibility(View.GONE);
        // Clearing the flag here means the next tap on contentView takes the show branch.
        controlsVisible = false;

        // A show posted by a tap less than 300 ms ago is dropped, so it cannot bring the controls
        // back after this hide.
        hideHandler.removeCallbacks(showControlsRunnable);
        // The system bars are hidden only after the delay, which gives the controls' own change a
        // moment to appear first.
        hideHandler.postDelayed(hideUiRunnable, UI_ANIMATION_DELAY);
    }

    // Opens the pages of the chapter named by the "banbook" extra and wires up its audio tracks.
    public final void setupChapter(int autoHideDelayMillis) {

        // Any earlier auto-hide is removed before a new one is posted, so even a second call to
        // setupChapter leaves only one pending hide. autoHideDelayMillis is in milliseconds, and
        // onPostCreate passes 100.
        hideHandler.removeCallbacks(autoHideRunnable);
        hideHandler.postDelayed(autoHideRunnable, autoHideDelayMillis);
        // The play button, PDF view and download button are looked up before the chapter blocks
        // below, because every block configures them.
        playButton = findViewById(R.id.play);
        pdfView = findViewById(R.id.fullscreen_content);

        downloadButton = findViewById(R.id.btnProgressBar);


        // Each block below compares this title with equals against one fixed string. The blocks
        // are separate ifs, but the strings all differ, so at most one runs. When nothing matches,
        // no PDF is loaded and the spinner gets no adapter, yet the seek bar and player at the end
        // of this method are still set up.
        final String txtbook = getIntent().getStringExtra("banbook");
        // This is the first chapter: eight pages, 9 through 16, and a single track saved as
        // ktme6-01.mp3. Together the blocks cover pages 9 to 172 with no gaps or overlaps, and
        // each one starts right after the previous one ends.
        if (txtbook.equals("01. 우리 반에서 전시회를 해요")) {
            // Every chapter opens the same file, custom6.pdf under custom6 in the app's external
            // downloads folder. Only the page list differs between blocks. java.io.File joins the
            // parent and the slash-led child with a single separator.
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            // pages holds the pages to show, password the document password
            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // These eight page numbers are shown in this order, so the viewer treats them as pages
            // one to eight of its own list.
            configurator.pages(9, 10, 11, 12, 13, 14, 15, 16);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            // pages and password only record options on the configurator. Nothing is opened until
            // load is called, so load has to come last.
            configurator.load();
            // This listener checks connectivity every time the button is clicked, not once when
            // the chapter opens. A user who goes online after opening the chapter can therefore
            // still download.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getNetworkInfo returns null when the device has no network of that type.
                    // hasNetworkInfo therefore only says such a network exists; whether it is up is
                    // tested just below.
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    // The outer test only says that some Wi-Fi or mobile network exists on the
                    // device. The inner test decides whether the confirm dialog or the
                    // no-connection dialog is shown.
                    if (hasNetworkInfo) {
                        // isConnected is only called on a NetworkInfo that is not null. The &&
                        // guard handles a device that reports only one of the two network types.
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        // Either connected network is enough. For example, with Wi-Fi off and
                        // mobile data connected the test is false | true = true, so the confirm
                        // dialog appears.
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            // The dialog cannot be cancelled, so Back and touches outside do not
                            // dismiss it. The user has to press yes or No, and those are the only
                            // two ways out.
                            alertDialogBuilder.setCancelable(false);

                            // Pressing yes starts the download for this chapter's URLs. The dialog
                            // itself closes on its own, as AlertDialog buttons do.
                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // This is the single URL for chapter one. The last segment of
                                    // its path, ktme6-01.mp3, becomes the saved file name, which
                                    // is exactly the name the Track-01 case below plays.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-01.mp3"};
                                    // execute runs doInBackground off the main thread with this
                                    // array as its varargs. The click handler carries on at once
                                    // while the download continues in the background.
                                    new DownloadTask().execute(urlArray);
                                    // The interstitial load is requested in the same click, right
                                    // after the download task starts.
                                    interstitial.load();
                                }
                            });
                            // Pressing No only closes the dialog. Nothing is downloaded, and the
                            // chapter stays as it was.
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            // This return means the no-connection dialog below is reached only
                            // when there is no network at all or no network is connected.
                            return;
                        }
                    }
                    // The code reaches this point in two cases: the device reports neither network
                    // type, or neither network is connected. The same dialog is shown in both.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    // OK only cancels the dialog. The user has to click the download button again
                    // after reconnecting.
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Index 0 is a heading that has no case in the switch below, so selecting it leaves
            // the current player alone. Index 1 is this chapter's only track.
            final String[] dataArray = new String[]{"Track", "Track-01"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            // Setting an adapter makes the spinner show index 0, the heading, until the user
            // chooses something else.
            spinner.setAdapter(trackAdapter);

            // After layout the spinner reports its first selection, index 0, and that falls into
            // no case. Only the user choosing Track-01 loads any audio.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            // This is true once setupChapter has finished, because the player is
                            // created at the end of that method, before any user selection can
                            // happen.
                            if (mediaPlayer != null) {
                                // The previous player is released before a new one is created, so
                                // only one holds decoder resources. A track that is playing stops
                                // right here.
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // The relative part is custom6/ plus the file name, the same
                                // pieces DownloadTask puts together when it saves the file.
                                String trackPath = "/custom6/" + "ktme6-01.mp3";

                                // String concatenation turns the File into its path. For example,
                                // if the music folder is .../files/Music, the result is
                                // .../files/Music/custom6/ktme6-01.mp3, which is where the
                                // download writes it.
                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                // The stream type is set on the fresh player before it is
                                // prepared, because MediaPlayer only takes a stream type before
                                // prepare.
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    // Synchronous. If the track was never downloaded,
                                    // setDataSource or prepare throws IOException, which is printed
                                    // and reported to the user.
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    // After a failure the field still holds the new, unprepared
                                    // player, and the seek bar keeps its previous max. The return
                                    // skips the two updates below.
                                    return;
                                }
                                // The duration is in milliseconds. A 95-second track gives a max
                                // of 95000, and updateSeekBar's progress uses the same unit, so
                                // the thumb reaches the end as the track ends.
                                seekBar.setMax(mediaPlayer.getDuration());
                                // The new player is prepared but not started, so the button shows
                                // play. The next tap on it goes through gotoplay's start branch.
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the second chapter: pages 17 to 24, eight pages following straight on from
        // chapter one's last page, 16, and one track, ktme6-02.mp3.
        if (txtbook.equals("02. 내가 할 줄 알아")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 17 through 24 means 24 - 17 + 1 = 8 pages, the same count as chapter one.
            configurator.pages(17, 18, 19, 20, 21, 22, 23, 24);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            // This chapter gets its own listener, identical to chapter one's apart from the URL it
            // downloads. Only one chapter's listener is ever installed, because only one title
            // matches.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        // As in every chapter, the bitwise | here gives the same result as ||
                        // would, because both operands are plain booleans computed just above.
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name here is ktme6-02.mp3, which is the name case
                                    // 1 of this chapter's spinner reads back.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-02.mp3"};
                                    // Each yes press creates a new DownloadTask, because an
                                    // AsyncTask instance can be executed only once.
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Two entries: the heading at index 0 and Track-02 at index 1. No other index can be
            // selected.
            final String[] dataArray = new String[]{"Track", "Track-02"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            // This chapter's only load path runs when index 1 is selected and a
                            // player already exists, which is always the case once setupChapter
                            // has finished.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // This name must stay the same as the last path segment of the URL
                                // above. Otherwise the file is saved under one name and looked for
                                // under another.
                                String trackPath = "/custom6/" + "ktme6-02.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The seek bar's range is reset to the new track's length, so a
                                // drag maps straight to a millisecond position in this file.
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the third chapter: ten pages, 25 through 34, and three tracks numbered 03 to 05,
        // which are downloaded together by one task.
        if (txtbook.equals("03. 즐거운 하루였어요")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 34 - 25 + 1 = 10 pages, two more than the eight-page chapters.
            configurator.pages(25, 26, 27, 28, 29, 30, 31, 32, 33, 34);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The three URLs are fetched in this order by a single task.
                                    // Because total restarts for each file, the progress bar runs
                                    // from 0 to 100 three times, once per file.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-03.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-04.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-05.mp3"};
                                    // One task gets all three URLs. A failure on any one of them
                                    // stops the rest and is reported once, in onPostExecute.
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Positions 1, 2 and 3 map to tracks 03, 04 and 05, in the same order as the switch
            // cases below. Position 0 is the heading.
            final String[] dataArray = new String[]{"Track", "Track-03", "Track-04", "Track-05"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    // Any index other than 1 to 3, such as the heading at 0, falls through with no
                    // case and changes nothing.
                    switch (i) {
                        case 1:
                            // The multi-track chapters return early on a null player instead of
                            // wrapping the work in an if. Either form skips loading in the same
                            // situation.
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // This must match the first URL's file name, ktme6-03.mp3.
                            String trackPath = "/custom6/" + "ktme6-03.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        // The same steps as case 1 for the second track: release the player,
                        // create a new one, set the data source, prepare, then update the seek
                        // bar.
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // This variable is named trackPath2 because all cases share a single
                            // switch scope in Java, and a second trackPath would not compile.
                            String trackPath2 = "/custom6/" + "ktme6-04.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // myUri2 gets its own name for the same shared-scope reason.
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        // The third entry, Track-05, loads ktme6-05.mp3.
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // This path matches the third URL's saved name. Each case reads
                            // exactly one file, so a missing file affects only that entry.
                            String trackPath3 = "/custom6/" + "ktme6-05.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Every case sets the max from the track it has just prepared, so
                            // switching tracks always rescales the bar.
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the fourth chapter: pages 35 to 42 and one track, ktme6-06.mp3.
        if (txtbook.equals("04. 열이 나니까 푹 쉬세요")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, starting right after chapter three's last page, 34.
            configurator.pages(35, 36, 37, 38, 39, 40, 41, 42);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved file is ktme6-06.mp3. Track numbers run on from
                                    // chapter three's 05.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-06.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // The only track entry is Track-06, at index 1.
            final String[] dataArray = new String[]{"Track", "Track-06"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // This path has to match the downloaded ktme6-06.mp3. Otherwise
                                // prepare fails and the Download Audio Track First toast is shown.
                                String trackPath = "/custom6/" + "ktme6-06.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the fifth chapter: pages 43 to 50 and the single track ktme6-07.mp3.
        if (txtbook.equals("05. 운동을 열심히 할게요")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 43 through 50.
            configurator.pages(43, 44, 45, 46, 47, 48, 49, 50);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name is ktme6-07.mp3.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-07.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Index 1, Track-07, is the only entry that loads audio.
            final String[] dataArray = new String[]{"Track", "Track-07"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // Reads the file written by this chapter's download, ktme6-07.mp3
                                // under music/custom6/.
                                String trackPath = "/custom6/" + "ktme6-07.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the sixth chapter: ten pages, 51 to 60, and three tracks, 08 to 10.
        if (txtbook.equals("06. 생활 습관을 바꿔 보세요")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 60 - 51 + 1 = 10 pages.
            configurator.pages(51, 52, 53, 54, 55, 56, 57, 58, 59, 60);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // Three files, ktme6-08 to ktme6-10, are fetched in sequence.
                                    // If the second one fails, the first stays on disk and the
                                    // third is never requested.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-08.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-09.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-10.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Labels 08, 09 and 10 sit at positions 1, 2 and 3, matching the three cases below.
            final String[] dataArray = new String[]{"Track", "Track-08", "Track-09", "Track-10"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    // The selected position picks one of three files. Every case replaces the
                    // player before loading.
                    switch (i) {
                        case 1:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath = "/custom6/" + "ktme6-08.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        // The second entry, Track-09, loads ktme6-09.mp3.
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath2 = "/custom6/" + "ktme6-09.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        // The third entry, Track-10, loads ktme6-10.mp3.
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Like the other cases, this reads from music/custom6/, the folder
                            // DownloadTask creates with mkdirs.
                            String trackPath3 = "/custom6/" + "ktme6-10.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the seventh chapter: pages 61 to 68 and one track, ktme6-11.mp3.
        if (txtbook.equals("07. 공원에 가서 자전거를 탈래?")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 61 through 68.
            configurator.pages(61, 62, 63, 64, 65, 66, 67, 68);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name ktme6-11.mp3 is read back by case 1 below.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-11.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Track-11 is the only selectable track here.
            final String[] dataArray = new String[]{"Track", "Track-11"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // The file name must match the URL above, ktme6-11.mp3.
                                String trackPath = "/custom6/" + "ktme6-11.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the eighth chapter: pages 69 to 76 and one track, ktme6-12.mp3.
        if (txtbook.equals("08. 한번 입어 보세요?")) {
            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, continuing from chapter seven's last page, 68.
            configurator.pages(69, 70, 71, 72, 73, 74, 75, 76);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved file is ktme6-12.mp3.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-12.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Track-12 sits at index 1.
            final String[] dataArray = new String[]{"Track", "Track-12"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                // Reads ktme6-12.mp3 from the same folder the download used.
                                String trackPath = "/custom6/" + "ktme6-12.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the ninth chapter: ten pages, 77 to 86, and three tracks, 13 to 15.
        if (txtbook.equals("09. 예쁜 꽃이 많을 것 같아요")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 86 - 77 + 1 = 10 pages.
            configurator.pages(77, 78, 79, 80, 81, 82, 83, 84, 85, 86);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // Three files, ktme6-13 to ktme6-15, are downloaded by one
                                    // task. The progress dialog refills for each of them.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-13.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-14.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-15.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Positions 1 to 3 map to tracks 13, 14 and 15.
            final String[] dataArray = new String[]{"Track", "Track-13", "Track-14", "Track-15"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {
                        case 1:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 1 reads ktme6-13.mp3, the first of the three downloads.
                            String trackPath = "/custom6/" + "ktme6-13.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 2 reads ktme6-14.mp3. The name trackPath2 avoids clashing with
                            // case 1's local variable.
                            String trackPath2 = "/custom6/" + "ktme6-14.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 3 reads ktme6-15.mp3.
                            String trackPath3 = "/custom6/" + "ktme6-15.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the tenth chapter: pages 87 to 94 and one track, ktme6-16.mp3.
        if (txtbook.equals("10. 그동안 잘 지냈니?")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 87 through 94.
            configurator.pages(87, 88, 89, 90, 91, 92, 93, 94);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name is ktme6-16.mp3.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-16.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Track-16 is at index 1.
            final String[] dataArray = new String[]{"Track", "Track-16"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                String trackPath = "/custom6/" + "ktme6-16.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the eleventh chapter: pages 95 to 102 and one track, ktme6-17.mp3.
        if (txtbook.equals("11. 소포를 보내러 가요")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 95 through 102.
            configurator.pages(95, 96, 97, 98, 99, 100, 101, 102);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name is ktme6-17.mp3, which is what case 1 below
                                    // reads.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-17.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Index 1, Track-17, is the only track.
            final String[] dataArray = new String[]{"Track", "Track-17"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                String trackPath = "/custom6/" + "ktme6-17.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the twelfth chapter: ten pages, 103 to 112, and three tracks, 18 to 20.
        if (txtbook.equals("12. 겨울 방학이 기대가 돼")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 112 - 103 + 1 = 10 pages.
            configurator.pages(103, 104, 105, 106, 107, 108, 109, 110, 111, 112);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // ktme6-18, -19 and -20 are fetched in order. The task stops
                                    // at the first URL that fails.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-18.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-19.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-20.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Tracks 18, 19 and 20 sit at positions 1, 2 and 3.
            final String[] dataArray = new String[]{"Track", "Track-18", "Track-19", "Track-20"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {
                        case 1:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath = "/custom6/" + "ktme6-18.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 2 reads ktme6-19.mp3, the second file downloaded for this
                            // chapter.
                            String trackPath2 = "/custom6/" + "ktme6-19.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath3 = "/custom6/" + "ktme6-20.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the thirteenth chapter: pages 113 to 120 and one track, ktme6-21.mp3.
        if (txtbook.equals("13. 민속촌에 가 봤어?")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 113 through 120.
            configurator.pages(113, 114, 115, 116, 117, 118, 119, 120);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name is ktme6-21.mp3.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-21.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Track-21 is at index 1.
            final String[] dataArray = new String[]{"Track", "Track-21"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                String trackPath = "/custom6/" + "ktme6-21.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the fourteenth chapter: pages 121 to 128 and one track, ktme6-22.mp3.
        if (txtbook.equals("14. 한복 패션쇼에 가기로 했어")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // Eight pages, 121 through 128.
            configurator.pages(121, 122, 123, 124, 125, 126, 127, 128);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // The saved name is ktme6-22.mp3.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-22.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Track-22 is the only entry that loads audio.
            final String[] dataArray = new String[]{"Track", "Track-22"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {

                        case 1:
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();

                                String trackPath = "/custom6/" + "ktme6-22.mp3";

                                trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Uri myUri = Uri.parse(trackPath);
                                try {
                                    mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                seekBar.setMax(mediaPlayer.getDuration());
                                playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the fifteenth chapter: ten pages, 129 to 138, and three tracks, 23 to 25.
        if (txtbook.equals("15. 가야금을 배우려고 합니다")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 138 - 129 + 1 = 10 pages.
            configurator.pages(129, 130, 131, 132, 133, 134, 135, 136, 137, 138);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // Three downloads, ktme6-23 to ktme6-25, run in one task, each
                                    // overwriting any earlier copy.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-23.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-24.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-25.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Tracks 23, 24 and 25 sit at positions 1 to 3.
            final String[] dataArray = new String[]{"Track", "Track-23", "Track-24", "Track-25"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {
                        case 1:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath = "/custom6/" + "ktme6-23.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath2 = "/custom6/" + "ktme6-24.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 3 reads ktme6-25.mp3.
                            String trackPath3 = "/custom6/" + "ktme6-25.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This is the sixteenth chapter: ten pages, 139 to 148, and three tracks, 26 to 28, the
        // highest track numbers in the book.
        if (txtbook.equals("16. 즐거운 추석이에요")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 148 - 139 + 1 = 10 pages.
            configurator.pages(139, 140, 141, 142, 143, 144, 145, 146, 147, 148);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConnectivityManager cm = (ConnectivityManager) custombook6.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo = wifiInfo != null || mobileInfo != null;

                    if (hasNetworkInfo) {
                        boolean isWiFi = wifiInfo != null && wifiInfo.isConnected();
                        boolean isMobile = mobileInfo != null && mobileInfo.isConnected();
                        if (isWiFi | isMobile) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                            alertDialogBuilder.setTitle("Download Audio Track");


                            alertDialogBuilder.setMessage("Do You Want To Download Audio Track");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] urlArray;
                                    // ktme6-26, -27 and -28 are fetched in order by one task.
                                    urlArray = new String[]{"https://audio.example/wp-content/uploads/2020/08/ktme6-26.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-27.mp3","https://audio.example/wp-content/uploads/2020/08/ktme6-28.mp3"};
                                    new DownloadTask().execute(urlArray);
                                    interstitial.load();
                                }
                            });
                            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alertDialog1 = alertDialogBuilder.create();
                            alertDialog1.show();

                            return;
                        }
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.setTitle("No Internet Connection");
                    alertDialog1.setMessage("check your internet connection and try again");
                    alertDialog1.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog1.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog1.show();
                }
            });
            // Tracks 26, 27 and 28 sit at positions 1 to 3.
            final String[] dataArray = new String[]{"Track", "Track-26", "Track-27", "Track-28"};
            spinner = findViewById(R.id.listview);
            trackAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dataArray);
            spinner.setAdapter(trackAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                    switch (i) {
                        case 1:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath = "/custom6/" + "ktme6-26.mp3";

                            trackPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri = Uri.parse(trackPath);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 2:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            String trackPath2 = "/custom6/" + "ktme6-27.mp3";

                            trackPath2 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath2;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri2 = Uri.parse(trackPath2);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri2);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                        case 3:
                            if (mediaPlayer == null) {
                                return;
                            }
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();

                            // Case 3 reads ktme6-28.mp3, the last track file used by this
                            // activity.
                            String trackPath3 = "/custom6/" + "ktme6-28.mp3";

                            trackPath3 = getExternalFilesDir(Environment.DIRECTORY_MUSIC) + trackPath3;

                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            Uri myUri3 = Uri.parse(trackPath3);
                            try {
                                mediaPlayer.setDataSource(getApplicationContext(), myUri3);
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Download Audio Track First", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            seekBar.setMax(mediaPlayer.getDuration());
                            playButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }
        // This title is matched with its leading spaces exactly as written, so a title without
        // them would not match. The block shows 24 pages and has no audio.
        if (txtbook.equals("     부록")) {

            File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/custom6/custom6.pdf");

            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            // 172 - 149 + 1 = 24 pages, the longest page list. It runs to the last page any block
            // uses.
            configurator.pages(149, 150, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166,
                    167, 168, 169, 170, 171, 172);
            configurator.password("PDF_PASSWORD_PLACEHOLDER");
            configurator.load();
            // For this block the download button only shows a notice. No spinner adapter or
            // listener is set, so the spinner field stays null and no track can be loaded.
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(custombook6.this);
                    alertDialogBuilder.setTitle("NO TRACK FOUND");
                    alertDialogBuilder.setMessage(" No Audio Track ");
                    // The notice cannot be cancelled, so the user has to press OK to close it.
                    alertDialogBuilder.setCancelable(false);

                    // OK has an empty handler. The AlertDialog button closes the dialog by itself.
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alertDialog1 = alertDialogBuilder.create();
                    alertDialog1.show();
                }
            });



        }

        // This handler is created here, after the chapter blocks. updateSeekBar and onDestroy both
        // use it, so both assume setupChapter has run.
        progressHandler = new Handler();

        // The seek bar is looked up after the spinner listeners are registered. That is fine
        // because those listeners only touch it when a selection happens, which is after this
        // method returns.
        seekBar = findViewById(R.id.seekbar);
        // The first player is idle, with no data source. A track has to be chosen in the spinner
        // before there is anything to play. The spinner handlers release this instance when they
        // replace it.
        mediaPlayer = new MediaPlayer();

        // This is the only seek bar listener, and it is shared by all chapters. It always seeks
        // the player currently in the mediaPlayer field.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The setProgress calls from updateSeekBar also fire
                // this callback, but with fromUser false, so they never cause a seek.
                if (fromUser) {
                    // progress is already in milliseconds because the max was set from
                    // getDuration. For example, dragging to 30000 seeks to the 30-second mark.
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Copies the player position, in milliseconds, into the seek bar, and while the player is
     * playing posts itself again 1000 ms later. For example, at 42.3 s into a track the progress
     * is set to 42300. The loop ends on the first tick that finds the player paused or finished.
     */
    public final void updateSeekBar() {
        // A tick still pending from an earlier play is dropped, so only one loop runs.
        progressHandler.removeCallbacks(progressRunnable);
        // This runs even when the player is paused, so a final call still leaves the thumb at the
        // exact stopping point.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        // Only a playing player schedules another tick. This check is the only thing that ends the
        // loop.
        if (mediaPlayer.isPlaying()) {

            // A new runnable on each pass. The field keeps only the latest, which is the one
            // the next call and onDestroy remove.
            progressRunnable = new Runnable() {

                @Override
                public void run() {

                    updateSeekBar();

                }
            };

            // The delay is 1000 ms, so the bar moves about once a second. Drags in between go
            // through the seek listener and are not overwritten until the next tick.
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that the window calls below have an initialised activity to
        // act on.
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to be called before setContentView, because the framework
        // refuses window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen window flag hides the status bar from the start, before the first tap
        // sets system UI visibility flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setContentView runs before any findViewById, here and in setupChapter.
        setContentView(R.layout.viewbook);

        // The interstitial is built with the placement id from resources. Only the
        // confirm-download handlers call load on it.
        interstitial = new MoPubInterstitial(this, getResources().getString(R.string.mopub_download_placement));


        // This starts as true because the controls are visible when the layout first appears. The
        // auto-hide that setupChapter posts then hides them.
        controlsVisible = true;
        controlsView = findViewById(R.id.fullscreen_content_controls);

        contentView = findViewById(R.id.fullscreen_content);
        // Tapping the page toggles the controls, using controlsVisible as the current state.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    hideControls();
                } else {

                    // Setting only the two LAYOUT flags clears the hide flags, so the status and
                    // navigation bars come back. The content stays laid out behind them, so the
                    // page does not shift.
                    contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    // The flag is set before the controls actually appear, so a second tap within
                    // 300 ms takes the hide branch and cancels the pending show.
                    controlsVisible = true;
                    // This removes a system-bar hide still pending from a hideControls call less
                    // than 300 ms ago. Without it, that hide would run after this show and hide
                    // the bars the user just asked for.
                    hideHandler.removeCallbacks(hideUiRunnable);
                    // The controls and action bar come back 300 ms after the system bars.
                    hideHandler.postDelayed(showControlsRunnable, UI_ANIMATION_DELAY);
                }
            }
        });

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate has set the content view and found the toggle views, so
        // setupChapter's findViewById calls find their views.
        super.onPostCreate(savedInstanceState);
        // The 100 is the auto-hide delay in milliseconds, so the controls disappear a tenth of a
        // second after the chapter is set up.
        setupChapter(100);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // DownloadTask.onPreExecute reaches this method through showDialog(0). The activity's
        // managed-dialog mechanism calls it only the first time for an id and reuses the returned
        // dialog after that, so every later download shows the same ProgressDialog stored in
        // progressDialog.
        switch (id) {
            case 0:

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Audio Track . Please wait...");
                progressDialog.setIndeterminate(false);
                // The max of 100 matches the whole-number percentage that DownloadTask publishes.
                progressDialog.setMax(100);
                // The horizontal style shows a filled bar together with the progress numbers, and
                // setIndeterminate(false) lets setProgress move it.
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
                progressDialog.setCancelable(false);

                // showDialog also shows the dialog it gets back. A second show on a dialog that is
                // already visible does nothing more.
                progressDialog.show();
                return progressDialog;
            default:
                // Any other id returns null, so showDialog with that id shows nothing.
                return null;
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the player is released. Nothing in the superclass uses the
        // player.
        super.onDestroy();
        // This releases whichever player is current at the moment. A player replaced earlier was
        // already released by the spinner handler.
        mediaPlayer.release();
        // Both calls run on the main thread, so no tick can run between the release and this
        // removal.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onPause() {
        // super.onPause comes first, as the lifecycle expects.
        super.onPause();
        // Playback stops whenever the activity leaves the foreground. The seek loop then ends on
        // its next tick, because isPlaying is false.
        mediaPlayer.pause();
    }

    /**
     * DownloadTask is a non-static inner class, so it uses the activity's fields, dialogs and
     * finish directly. The type parameters are the URL strings it is given, the percentage as text
     * for progress, and the error text as its result. Each yes press creates a new instance,
     * because an AsyncTask runs only once.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        // Downloads each URL into the app's music folder; returns the error text on failure, null on success.
        @Override
        public String doInBackground(String... aurl) {
            // This holds the byte count of the last read, or -1 once the stream has ended.
            int count2;

            // Both streams are declared outside the loop so that finally can close whichever
            // streams the last pass opened, even if that pass threw.
            OutputStream output = null;
            InputStream input = null;

            try {
                // URLs are fetched one after another, not in parallel. The try surrounds the whole
                // loop, so the first failure skips every remaining URL.
                for (int i=0; i<aurl.length; i++){

                    // A malformed URL string throws here. It is caught below like any other
                    // failure.
                    URL url = new URL(aurl[i]);
                    URLConnection conexion = url.openConnection();
                    // This connection gives the content length and then the data.
                    conexion.connect();

                    // getContentLength returns the size from the response header, or -1 if the
                    // header is missing. The loop below divides by this value to compute the
                    // percentage.
                    int lenghtOfFile = conexion.getContentLength();

                    // Keeps the text after the last slash, then drops any query and any fragment.
                    // For example, .../ktme6-03.mp3?dl=1#x becomes ktme6-03.mp3, the name the
                    // spinner cases read back.
                    fileName = (aurl[i].substring(aurl[i].lastIndexOf('/') + 1)).split("\\?")[0].split("#")[0];

                    // The 8192-byte buffer means the 1024-byte reads below are mostly served from
                    // memory rather than straight from the connection.
                    input = new BufferedInputStream(conexion.getInputStream(), 8192);

                    // This prints each URL to standard output as it starts.
                    System.out.println("Data::"+aurl[i]);

                    // The folder is looked up again for every file. It is the same folder the
                    // spinner handlers resolve.
                    externalMusicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                    // The directory string ends in a slash, so fileName can be appended by plain
                    // string concatenation below.
                    downloadDir = externalMusicDir + File.separator + "custom6/";
                    File outputFile = new File(downloadDir);
                    // mkdirs creates custom6 and any missing parent folders. If the folder cannot
                    // be created, the FileOutputStream below throws and the task reports failure.
                    if(!outputFile.exists()){
                        outputFile.mkdirs();
                    }

                    // This overwrites any earlier copy of the same file, so pressing yes again
                    // replaces tracks that were already downloaded.
                    output = new FileOutputStream(downloadDir + fileName);
                    // Data is copied in chunks of up to 1024 bytes. count2 says how many bytes of
                    // each chunk are valid.
                    byte data2[] = new byte[1024];

                    // total is a long so that total * 100 cannot overflow an int. An int would
                    // overflow once a file passes about 21,474,836 bytes.
                    long total = 0;

                    // read returns -1 at the end of the stream, and that ends the copy for this
                    // file.
                    while ((count2 = input.read(data2)) != -1) {
                        total += count2;
                        // For example, 500,000 bytes of a 2,000,000-byte file gives 50,000,000 /
                        // 2,000,000 = 25, sent as the text 25. The value resets for each file,
                        // because total starts at 0 again.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        // Only count2 bytes are written, so a short final read does not copy stale
                        // bytes left in the buffer.
                        output.write(data2, 0, count2);
                    }
                    // Each file's streams are closed before the next URL replaces them.
                    output.close();
                    input.close();
                }
            } catch (Exception e) {
                // Any exception, from the network or the file system, ends the task, and its text
                // becomes the result. onPostExecute only checks whether the result is null. Files
                // that finished before the failure stay on disk.
                return e.toString();
            } finally {
                // After a normal finish both streams are already closed. Closing a
                // FileOutputStream or BufferedInputStream a second time has no further effect.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
            // A null result tells onPostExecute that every URL was saved.
            return null;
        }

        @Override
        public void onPreExecute() {
            // This runs on the main thread before doInBackground starts, so the dialog is up
            // before the first progress update arrives.
            super.onPreExecute();
            // Id 0 is the only id onCreateDialog handles, and it is what assigns the
            // progressDialog field.
            showDialog(0);
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // This runs on the main thread. parseInt turns back into a number the text the
            // background loop built, always a whole percentage.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String result) {
            // This runs on the main thread once doInBackground returns, and closes the progress
            // dialog whether the download worked or not.
            progressDialog.dismiss();
            // A non-null result means some URL failed. Its exception text is not shown to the
            // user.
            if(result != null){
                // The message is fixed and is the same whatever the exception was. OK only closes
                // the dialog and leaves the chapter open.
                AlertDialog alertDialog = new AlertDialog.Builder(custombook6.this)
                        .setTitle("Download Failed")
                        .setMessage("Internal Server Error .")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
                alertDialog.show();
            }else {
                // Reached only when every URL in the array was saved under music/custom6/.
                AlertDialog alertDialog = new AlertDialog.Builder(custombook6.this)
                        .setTitle("Download Completed")
                        .setMessage("Please Re-open Chapter To Play Audio Track")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // finish closes this activity. Opening the chapter again runs
                                // onCreate and setupChapter with a fresh player, and the spinner
                                // can then load the newly saved files.
                                finish();
                            }
                        })
                        .create();
                alertDialog.show();
            }
        }
    }
}

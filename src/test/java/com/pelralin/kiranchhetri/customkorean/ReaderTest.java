/*
 * Opens the readers with the same "banbook" chapter extra the lists send. Through Robolectric
 * shadows and reflection it checks what each chapter hands the PDF viewer, the timed hiding of the
 * full-screen controls, and the audio track download with its failure paths. It also checks
 * playback driven by the track spinner, play button and seek bar, and the privacy screen's asset.
 * The audio tests pair two helpers: track registers a path with ShadowMediaPlayer so a player set
 * to it reports a duration or an error, and Host serves the downloads and redirects the readers'
 * track URLs.
 */
package com.pelralin.kiranchhetri.customkorean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The chapter readers, opened as the lists open them, and the privacy screen. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * The path prefix of every track URL as it reaches the server. Since the server answers with
     * body(path), a track's expected bytes are Host.body(TRACKS + name).
     */
    private static final String TRACKS = "/wp-content/uploads/2020/08/";

    /**
     * Only builds the controller; each test chooses how far the lifecycle runs.
     */
    private static <T extends Activity> ActivityController<T> reader(Class<T> screen, String chapter) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("banbook", chapter));
    }

    /**
     * Walks up from the runtime class because the field may be private and declared in a
     * superclass. NoSuchFieldException is rethrown only after Object itself has been searched.
     */
    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) {
                    throw e;
                }
            }
        }
    }

    /** The request the code handed the viewer, which keeps it until it is laid out. */
    private static Object handed(Activity screen, String what) throws Exception {
        PDFView view = screen.findViewById(R.id.fullscreen_content);
        Object request = field(view, "waitingDocumentConfigurator");
        // pageNumbers and password sit on the request itself; every other name is read from its
        // document source.
        return what.equals("pageNumbers") || what.equals("password") ? field(request, what)
                : field(field(request, "documentSource"), what);
    }

    /**
     * The same path under Downloads that the reader loads and the list's download writes.
     */
    private static File bookFile(Activity screen, int book) {
        return new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "custom" + book + "/custom" + book + ".pdf");
    }

    /**
     * The path of a chapter track under Music. Registering it with ShadowMediaPlayer decides what
     * a player set to that path reports.
     */
    private static DataSource track(int book, String name) {
        File music = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(new File(music, "custom" + book + "/" + name).getPath()));
    }

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due within that
     * time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The resource id the button's current drawable was created from, which tells the play and
     * pause icons apart.
     */
    private static int drawable(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chapterHandsTheViewerTheBookFileItsPagesAndThePassword() throws Exception {
        // There is no resume, so the viewer is never laid out and keeps the request where the test
        // can read it.
        Activity five = reader(custombook5.class, "04. 어머니께서 시장에 가셨어요").create().start().postCreate(null).get();
        assertEquals(bookFile(five, 5), handed(five, "file"));
        // Chapter 04 of book 5 covers pages 29 to 34.
        assertArrayEquals(new int[]{29, 30, 31, 32, 33, 34}, (int[]) handed(five, "pageNumbers"));
        assertEquals("YOUR_PDF_PASSWORD", handed(five, "password"));

        Activity six = reader(custombook6.class, "     부록").create().start().postCreate(null).get();
        assertEquals(bookFile(six, 6), handed(six, "file"));
        // The appendix of book 6 spans 24 pages, from 149 to 149 + 23 = 172.
        int[] appendix = new int[24];
        for (int i = 0; i < appendix.length; i++) {
            appendix[i] = 149 + i;
        }
        assertArrayEquals(appendix, (int[]) handed(six, "pageNumbers"));
        assertEquals("PDF_PASSWORD_PLACEHOLDER", handed(six, "password"));
    }

    @Test
    public void controlsHideByThemselvesAndEachTapOnThePageTogglesThem() {
        custombook5 book = reader(custombook5.class, "02. 만나서 반가워").setup().get();
        View controls = book.findViewById(R.id.fullscreen_content_controls);
        View page = book.findViewById(R.id.fullscreen_content);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // After 100 ms the controls and action bar are hidden but the full-screen flag is not yet
        // set; it appears only after a further 300 ms.
        idleFor(100);
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(book.getSupportActionBar().isShowing());
        assertEquals(0, page.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        idleFor(300);
        assertNotEquals(0, page.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // A tap clears the full-screen flag at once, while the controls come back only after the
        // delay.
        page.performClick();
        assertEquals(0, page.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.GONE, controls.getVisibility());
        idleFor(300);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertTrue(book.getSupportActionBar().isShowing());

        // A second tap hides the controls at once, without the delay.
        page.performClick();
        assertEquals(View.GONE, controls.getVisibility());
        assertFalse(book.getSupportActionBar().isShowing());
    }

    @Test
    public void downloadButtonFetchesTheChapterTracksIntoMusic() throws Exception {
        // Connectivity must report Wi-Fi up before the button offers the download.
        Host.wifiOnly();
        try (Host host = new Host().servingAudioExample()) {
            custombook5 five = reader(custombook5.class, "03. 학교생활이 즐거워요").setup().get();
            five.downloadButton.performClick();
            assertEquals("Download Audio Track|Do You Want To Download Audio Track", Host.text(Host.dialog()));
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            Host.waitFor(() -> Host.text(Host.dialog()).startsWith("Download Completed"));
            // The progress dialog must have reached 100 and been dismissed before the completion
            // dialog appeared.
            assertTrue(five.downloadDialog.getProgress() == 100 && !five.downloadDialog.isShowing());
            // Chapter 03 of book 5 fetches three tracks. Each saved file must equal what the
            // server sent for that track's path.
            for (String track : new String[]{"ktme5-03.mp3", "ktme5-04.mp3", "ktme5-05.mp3"}) {
                File file = new File(five.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "custom5/" + track);
                assertArrayEquals(Host.body(TRACKS + track), Files.readAllBytes(file.toPath()));
            }
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertFalse(five.isFinishing());

            // custombook6's OK on the completed download closes the reader.
            custombook6 six = reader(custombook6.class, "01. 우리 반에서 전시회를 해요").setup().get();
            six.downloadButton.performClick();
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            Host.waitFor(() -> Host.text(Host.dialog()).startsWith("Download Completed"));
            File file = new File(six.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "custom6/ktme6-01.mp3");
            assertArrayEquals(Host.body(TRACKS + "ktme6-01.mp3"), Files.readAllBytes(file.toPath()));
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertTrue(six.isFinishing());
        }
    }

    @Test
    public void downloadButtonSaysWhyNothingIsFetched() throws Exception {
        for (Class<? extends Activity> screen : List.of(custombook5.class, custombook6.class)) {
            // The appendix has no track, so the button reports that without asking or downloading.
            Activity book = reader(screen, "     부록").setup().get();
            book.findViewById(R.id.btnProgressBar).performClick();
            assertEquals("NO TRACK FOUND| No Audio Track ", Host.text(Host.dialog()));
        }

        Map<Class<? extends Activity>, String> chapterTen = Map.of(custombook5.class, "10. 뭐 하고 있어요?",
                custombook6.class, "10. 그동안 잘 지냈니?");
        // Points the redirect at a server that is already stopped, so the chapter 10 downloads
        // below fail to connect.
        new Host().servingAudioExample().close();
        for (Map.Entry<Class<? extends Activity>, String> chapter : chapterTen.entrySet()) {
            Activity book = reader(chapter.getKey(), chapter.getValue()).setup().get();
            book.findViewById(R.id.btnProgressBar).performClick();
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            Host.waitFor(() -> Host.text(Host.dialog()).startsWith("Download Failed"));
        }

        // With no network, the button reports that before any download prompt appears.
        Host.networkOff();
        for (Map.Entry<Class<? extends Activity>, String> chapter : chapterTen.entrySet()) {
            Activity book = reader(chapter.getKey(), chapter.getValue()).setup().get();
            book.findViewById(R.id.btnProgressBar).performClick();
            assertEquals("No Internet Connection|check your internet connection and try again",
                    Host.text(Host.dialog()));
        }
    }

    @Test
    public void chosenTrackPlaysPausesSeeksAndStopsWithTheScreen() throws Exception {
        // Registers a 60000 ms track with no preparation delay, so choosing it in the spinner
        // loads it at once.
        ShadowMediaPlayer.addMediaInfo(track(5, "ktme5-01.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<custombook5> controller = reader(custombook5.class, "01. 새 학년이 되었어요").setup();
        custombook5 five = controller.get();
        Spinner tracks = five.findViewById(R.id.listview);
        SeekBar seekBar = five.findViewById(R.id.seekbar);
        ImageButton play = five.findViewById(R.id.play);

        // Position 1 picks the chapter's first track; idling lets the selection callback run.
        tracks.setSelection(1);
        Host.idle();
        MediaPlayer player = five.mediaPlayer;
        // The seek bar's maximum is set to the track's duration.
        assertEquals(60000, seekBar.getMax());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawable(play));

        play.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause_black_24dp, drawable(play));
        idleFor(2000);
        // The seek bar follows playback, so 2000 ms of looper time gives progress 2000.
        assertEquals(2000, seekBar.getProgress());
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, drawable(play));

        // Calls the listener as a user drag would, with fromUser true, so the player seeks to
        // 30000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
        Host.idle();
        assertEquals(30000, player.getCurrentPosition());

        // Playing again first shows that pausing the screen pauses the player; destroy then
        // releases it to END.
        play.performClick();
        controller.pause();
        assertFalse(player.isPlaying());
        controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void trackNotYetDownloadedIsReportedWhenChosen() {
        // With the track path registered as unreadable, choosing the track shows a toast instead
        // of playing.
        ShadowMediaPlayer.addException(track(6, "ktme6-01.mp3"), new FileNotFoundException());
        custombook6 six = reader(custombook6.class, "01. 우리 반에서 전시회를 해요").setup().get();
        ((Spinner) six.findViewById(R.id.listview)).setSelection(1);
        Host.idle();
        assertEquals("Download Audio Track First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playPausePlayWithinASecondLeavesNoProgressTickBehindTheClosedReader() {
        ShadowMediaPlayer.addMediaInfo(track(6, "ktme6-01.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<custombook6> controller = reader(custombook6.class, "01. 우리 반에서 전시회를 해요").setup();
        ImageButton play = controller.get().findViewById(R.id.play);
        // Lets the controls' delayed hide steps run out first, so they can't be what remains
        // queued at the end.
        idleFor(1000);
        ((Spinner) controller.get().findViewById(R.id.listview)).setSelection(1);
        Host.idle();
        play.performClick();
        idleFor(500);
        // Pause and play again inside one second; after the screen is destroyed, no task may
        // remain on the main looper.
        play.performClick();
        play.performClick();
        controller.pause().stop().destroy();
        Host.idle();
        // Duration.ZERO here means nothing is left scheduled on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void backLeavesTheReader() {
        for (Class<? extends Activity> screen : List.of(custombook5.class, custombook6.class)) {
            Activity book = reader(screen, "     부록").setup().get();
            book.onBackPressed();
            assertTrue(book.isFinishing());
        }
    }

    @Test
    public void bookTwoAndFourShowTheirDownloadedFileUnderTheChapterTitle() throws Exception {
        // create alone is enough, because the title and the file request are both set in onCreate.
        Activity two = reader(custombook2.class, "03. 어디에 가요?").create().get();
        assertEquals("03. 어디에 가요?", two.getTitle());
        assertEquals(bookFile(two, 2), handed(two, "file"));

        Activity four = reader(custombook4.class, "07. 가방이 얼마예요?").create().get();
        assertEquals("07. 가방이 얼마예요?", four.getTitle());
        assertEquals(bookFile(four, 4), handed(four, "file"));
    }

    @Test
    public void privacyShowsThePolicyFromTheAssets() throws Exception {
        Activity privacy = Robolectric.buildActivity(privacy.class).create().get();
        // The privacy screen loads its PDF from the assets by name, not from a downloaded file.
        assertEquals("privacy.pdf", handed(privacy, "assetName"));
        byte[] head = new byte[5];
        // A PDF file begins with the "%PDF-" header, so this shows the asset is a PDF.
        privacy.getAssets().open("privacy.pdf").read(head);
        assertEquals("%PDF-", new String(head, "US-ASCII"));
    }
}

/*
 * Drives the four chapter list screens through Robolectric. It checks their rows, the first-open
 * download of the book file, the failure and no-network paths, and the interstitial ad on chapter
 * taps and on Back. Parallel arrays tie each book number to its list screen, its reader and its
 * first row, so index i means the same book in each. A preferences flag per book decides whether a
 * list opens with the download prompt. downloadFrom reaches each screen's public downloadUrls
 * field by reflection, so the download goes to the local Host server.
 */
package com.pelralin.kiranchhetri.customkorean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The four book list screens, opened as the launcher opens them. */
@RunWith(RobolectricTestRunner.class)
public class ChapterListTest {

    /**
     * The four arrays below are all read by the same index i. Reordering one without the others
     * pairs a list with the wrong book.
     */
    private static final int[] BOOKS = {2, 4, 5, 6};
    private static final Class<?>[] LISTS = {custombook2list.class, custombook4list.class, custombook5list.class,
            custombook6list.class};
    private static final Class<?>[] READERS = {custombook2.class, custombook4.class, custombook5.class,
            custombook6.class};
    private static final String[][] FIRST_ROWS = {{"01. 워싱턴에서 살아요", "I live in Washington"},
            {"01. 가수가 되고 싶어요", "I want to become a singer"}, {"01. 새 학년이 되었어요", "It’s a new school year"},
            {"01. 우리 반에서 전시회를 해요", "Our class is going to have an exhibition"}};

    /**
     * The same preferences file the list screens read; the tests write and clear it to choose
     * which screens prompt.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * Storing false under "custom" + N + "key" marks book N as downloaded, so its list opens
     * without the download prompt.
     */
    private static void downloaded(int book) {
        prefs().edit().putBoolean("custom" + book + "key", false).commit();
    }

    /**
     * setup() runs create, start and resume, so any dialog the screen shows on opening is already
     * the latest one.
     */
    private static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /**
     * Replaces the screen's URL array before Yes is pressed on the prompt, so the download task
     * started by Yes reads the test server's URL.
     */
    private static void downloadFrom(Activity list, String url) throws Exception {
        list.getClass().getField("downloadUrls").set(list, new String[]{url});
        Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
    }

    /**
     * custombook6list keeps its ad in a public field with a different name from the other three
     * lists.
     */
    private static MoPubInterstitial ad(Activity list) throws Exception {
        String name = list instanceof custombook6list ? "interstitial" : "interstitialAd";
        return (MoPubInterstitial) list.getClass().getField(name).get(list);
    }

    /**
     * Every list has 17 rows: 16 chapters and an appendix at position 16, whose subtitle is empty.
     */
    @Test
    public void listShowsSixteenChaptersAndTheAppendixWithTheirSubtitles() {
        for (int i = 0; i < LISTS.length; i++) {
            downloaded(BOOKS[i]);
            ListView list = open(LISTS[i]).findViewById(R.id.chapterlist);
            assertEquals(17, list.getAdapter().getCount());
            for (int row : new int[]{0, 16}) {
                View view = list.getAdapter().getView(row, null, list);
                String[] expected = row == 0 ? FIRST_ROWS[i] : new String[]{"     부록", ""};
                assertArrayEquals(expected, new String[]{((TextView) view.findViewById(R.id.textView1)).getText()
                        .toString(), ((TextView) view.findViewById(R.id.textView2)).getText().toString()});
            }
        }
    }

    @Test
    public void firstOpenDownloadsTheBookOnceAndNoClosesTheScreen() throws Exception {
        // Wi-Fi up and no mobile radio, so the screen's connectivity check passes.
        Host.wifiOnly();
        try (Host host = new Host()) {
            for (int i = 0; i < LISTS.length; i++) {
                int book = BOOKS[i];
                Activity list = open(LISTS[i]);
                AlertDialog prompt = Host.dialog();
                assertEquals("Download Book File", shadowOf(prompt).getTitle());
                // The prompt can't be dismissed by Back or by a tap outside it; only Yes or No
                // leaves it.
                assertFalse(shadowOf(prompt).isCancelable());
                downloadFrom(list, host.url("/book" + book + ".pdf"));
                Host.waitFor(() -> Host.text(Host.dialog()).contains("Download Completed"));

                // After completion the progress dialog must have advanced and been dismissed.
                ProgressDialog progress = (ProgressDialog) list.getClass().getField("progressDialog").get(list);
                assertTrue(progress.getProgress() > 0 && !progress.isShowing());
                File file = new File(list.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                        "custom" + book + "/custom" + book + ".pdf");
                // The saved file must match the server's body byte for byte, for book 2
                // "/book2.pdf\n" repeated 300 times.
                assertArrayEquals(Host.body("/book" + book + ".pdf"), Files.readAllBytes(file.toPath()));
                assertFalse(prefs().getBoolean("custom" + book + "key", true));
                // Reopening a downloaded book must show no new dialog, so the latest dialog is
                // still the completion dialog.
                AlertDialog done = Host.dialog();
                open(LISTS[i]);
                assertSame(done, Host.dialog());

                // Clearing the preferences makes the book count as not downloaded again; No on the
                // new prompt then closes the list.
                prefs().edit().clear().commit();
                list = open(LISTS[i]);
                Host.press(Host.dialog(), AlertDialog.BUTTON_NEGATIVE);
                assertTrue(list.isFinishing());
            }
        }
    }

    @Test
    public void yesWithoutNetworkSaysNoInternetAndOkClosesTheScreen() {
        Host.networkOff();
        for (Class<?> screen : LISTS) {
            Activity list = open(screen);
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertEquals("No Internet Connection|check your internet connection and try again",
                    Host.text(Host.dialog()));
            Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void failedDownloadSaysSoAndThePromptComesAgain() throws Exception {
        // Holds a URL on the server after that server has been stopped, so a later download to it
        // gets no connection.
        String nothingListens;
        try (Host host = new Host()) {
            // Only the first three lists: for them, OK on the failure dialog keeps the screen
            // open, and reopening prompts again.
            for (int i = 0; i < 3; i++) {
                Activity list = open(LISTS[i]);
                downloadFrom(list, host.url("/fail"));
                Host.waitFor(() -> Host.text(Host.dialog()).startsWith("Download Failed"));
                Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
                assertFalse(list.isFinishing());
                AlertDialog failed = Host.dialog();
                open(LISTS[i]);
                // After reopening, the latest dialog must be a fresh download prompt, not the
                // failure dialog.
                assertNotSame(failed, Host.dialog());
                assertEquals("Download Book File", shadowOf(Host.dialog()).getTitle());
            }
            nothingListens = host.url("/book6.pdf");
        }
        // custombook6list marks the book as still to download and closes the screen.
        Activity list = open(custombook6list.class);
        downloadFrom(list, nothingListens);
        Host.waitFor(() -> Host.text(Host.dialog()).startsWith("Download Failed"));
        Host.press(Host.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
        // The default of false gives the check meaning: the flag must actually be stored as true.
        assertTrue(prefs().getBoolean("custom6key", false));
    }

    @Test
    public void tappingAChapterOpensItsReaderThenShowsTheReadyAd() throws Exception {
        for (int i = 0; i < LISTS.length; i++) {
            downloaded(BOOKS[i]);
            Activity list = open(LISTS[i]);
            ListView chapters = list.findViewById(R.id.chapterlist);
            // The ad is ready right after the list opens. A chapter tap shows it, so afterwards it
            // is no longer ready.
            assertTrue(ad(list).isReady());
            // Position 3 is the fourth chapter; its row item becomes the reader's "banbook" extra.
            chapters.performItemClick(null, 3, 3);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(READERS[i].getName(), started.getComponent().getClassName());
            assertEquals(chapters.getItemAtPosition(3), started.getStringExtra("banbook"));
            assertFalse(ad(list).isReady());
        }
    }

    @Test
    public void backShowsTheReadyAdFirstThenClosesTheScreen() throws Exception {
        for (int i = 0; i < LISTS.length; i++) {
            downloaded(BOOKS[i]);
            Activity list = open(LISTS[i]);
            // The ready ad takes the first Back and leaves the screen open; the second Back
            // finishes it.
            list.onBackPressed();
            assertFalse(list.isFinishing());
            assertFalse(ad(list).isReady());
            list.onBackPressed();
            assertTrue(list.isFinishing());
        }
    }
}

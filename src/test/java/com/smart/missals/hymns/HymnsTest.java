/*
 * Tests the hymn list and reader reached from Home's hymn card. It covers search filtering, the
 * extras a row passes on, the reader's display, text sizing, copy, share, playback of a stored
 * file, skipping, pausing, the play bar hiding on scroll and going back. It also covers the
 * offline, download and failed-download paths. A hymn's audio lives at songs/<name> under the
 * app's files directory, and each test creates that file, leaves it absent, or serves it from a
 * local HttpServer bound to loopback on a free port. readerIntent is the shared entry point: it
 * opens the list, waits for all five rows, narrows them to one by search and returns the intent
 * that row starts.
 */
package com.smart.missals.hymns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.R;
import com.smart.missals.Walk;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HymnsTest {
    /** Home's hymn card: the list loads, search narrows it, a row opens the reader with the hymn's extras. */
    @Test
    public void homeOpensHymnListThatSearchesAndOpensReader() {
        // "even" matches only the evening hymn; its extras carry everything the reader shows and
        // plays.
        Intent reader = readerIntent("even");
        assertEquals(AudioHymnBookReaderMainActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("Evening Hymn (sample)", reader.getStringExtra("title"));
        assertEquals("Sample Author C", reader.getStringExtra("author"));
        assertEquals("F Major", reader.getStringExtra("key"));
        // The file extra is a slash-prefixed name, and the url extra ends with that same name.
        assertEquals("/hymn3.mp3", reader.getStringExtra("file"));
        assertTrue(reader.getStringExtra("url").endsWith("/hymn3.mp3"));
        assertTrue(reader.getStringExtra("content").startsWith("Verse 1"));
    }

    /** A search that matches nothing empties the list and shows the message; clearing it restores both. */
    @Test
    public void searchWithoutMatchShowsEmptyMessage() {
        AudioHymnBookMainActivity list = list();
        EditText search = list.findViewById(R.id.edtSearchFields);
        // Filtering applies as the text changes, with no submit step.
        search.setText("zzz");
        assertEquals(0, list.adapter.getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtEmptyMsg).getVisibility());
        search.setText("");
        assertEquals(5, list.adapter.getCount());
        assertEquals(View.GONE, list.findViewById(R.id.txtEmptyMsg).getVisibility());
    }

    /** The reader shows the hymn, sizes, copies and shares it, plays the stored file, skips, pauses, hides the bar, goes back. */
    @Test
    public void readerShowsSharesAndPlaysStoredHymn() throws Exception {
        Intent intent = readerIntent("morning");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Context app = RuntimeEnvironment.getApplication();
        // The reader looks for the morning hymn at songs/hymn1.mp3; an empty file there is enough
        // for the fake player to play it without any network.
        File song = new File(app.getFilesDir(), "songs/hymn1.mp3");
        assertTrue(song.getParentFile().mkdirs() && song.createNewFile());
        // Registers an activity that handles plain-text sends, so the share intent resolves to
        // something.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "org.example.share";
        sharer.activityInfo.name = "Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);

        AudioHymnBookReaderMainActivity reader = (AudioHymnBookReaderMainActivity) Walk.open(intent);
        assertEquals("Audio Hymns", shown(reader, R.id.txtTitle));
        assertEquals("Morning Hymn (sample)", shown(reader, R.id.hymnTitleOver));
        assertEquals("C Major", shown(reader, R.id.keySignature));
        TextView text = reader.findViewById(R.id.txtDictionaryDesc);
        Spanned marked = (Spanned) text.getText();
        // The first ForegroundColorSpan within the first 9 characters must start the "Verse 1"
        // heading, which ends at index 7.
        assertEquals("Verse 1", marked.subSequence(marked.getSpanStart(marked.getSpans(0, 9, ForegroundColorSpan.class)[0]), 7).toString());
        float size = text.getTextSize();
        reader.findViewById(R.id.button_increase).performClick();
        assertTrue(text.getTextSize() > size);

        reader.findViewById(R.id.imgCopy).performClick();
        assertEquals(reader.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(intent.getStringExtra("content"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        reader.findViewById(R.id.imgShare).performClick();
        // The share button starts a chooser, and the actual send intent is carried inside its
        // EXTRA_INTENT.
        Intent shared = Walk.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Morning Hymn (sample)\n\nVerse 1"));

        reader.findViewById(R.id.playButton).performClick();
        assertTrue(reader.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, reader.pauseButton.getVisibility());
        // From 0, two forward skips and one backward give 0 → 5 → 10 → 5 seconds, hence the
        // backward-5 toast and 00:05 elapsed.
        for (int id : new int[] {R.id.skipForward, R.id.skipForward, R.id.skipBackward}) {
            reader.findViewById(id).performClick();
            Walk.idle();
        }
        assertEquals("You have Jumped Backward 5 seconds ", ShadowToast.getTextOfLatestToast());
        assertEquals("00:05", shown(reader, R.id.leftTime));
        reader.pauseButton.performClick();
        assertFalse(reader.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, reader.playButton.getVisibility());

        View playBar = reader.findViewById(R.id.playMusicLayout);
        // Scrolling down 200 px hides the play bar, and scrolling back to the top shows it again.
        reader.hymnScrollView.scrollTo(0, 200);
        // A device's next frame tells the scroll listeners; the host draws no frames.
        ReflectionHelpers.callInstanceMethod(reader.hymnScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(View.GONE, playBar.getVisibility());
        reader.hymnScrollView.scrollTo(0, 0);
        ReflectionHelpers.callInstanceMethod(reader.hymnScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(View.VISIBLE, playBar.getVisibility());

        // Back releases the player and restarts the list with CLEAR_TOP rather than only
        // finishing.
        reader.onBackPressed();
        assertNull(reader.mediaPlayer);
        Intent back = Walk.nextStarted();
        assertEquals(AudioHymnBookMainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Without the file and offline, play asks for a network. */
    @Test
    public void playOfflineWithoutFileAsksForNetwork() {
        Intent intent = readerIntent("thanks");
        AudioHymnBookReaderMainActivity reader = (AudioHymnBookReaderMainActivity) Walk.open(intent);
        // The thanks hymn has no stored file; with no active network, play only shows a toast and
        // creates no player.
        shadowOf((ConnectivityManager) reader.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        reader.findViewById(R.id.playButton).performClick();
        assertEquals("You need network to play hymns, switch on Data Or Wifi", ShadowToast.getTextOfLatestToast());
        assertNull(reader.mediaPlayer);
    }

    /** Without the file but online, play downloads it from the hymn's url, says so, and the next play plays it. */
    @Test
    public void playOnlineDownloadsTheFileThenPlaysIt() throws Exception {
        // The server answers any path with these 5000 bytes under a matching Content-Length, so
        // the finished file size can be compared exactly.
        byte[] audio = new byte[5000];
        // Port 0 lets the OS pick a free port, which is then read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, audio.length);
            exchange.getResponseBody().write(audio);
            exchange.close();
        });
        server.start();
        try {
            // Pointing the url extra at the local server sends the download there; the file is
            // saved under the url's name, hymn4.mp3.
            Intent intent = readerIntent("advent").putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/hymn4.mp3");
            AudioHymnBookReaderMainActivity reader = (AudioHymnBookReaderMainActivity) Walk.open(intent);
            reader.findViewById(R.id.playButton).performClick();
            File song = new File(reader.getFilesDir(), "songs/hymn4.mp3");
            // The download runs in the background, so the test waits first for the "Exit and Play"
            // dialog, then for the whole file on disk and the progress dialog closed.
            Walk.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Exit and Play".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            Walk.idleUntil(() -> song.length() == audio.length && !reader.downloadDialog.isShowing());
            // The second press finds the downloaded file and plays it.
            reader.findViewById(R.id.playButton).performClick();
            assertTrue(reader.mediaPlayer.isPlaying());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** A download cut short leaves no file for a later play and says it failed. */
    @Test
    public void downloadCutShortLeavesNoFileAndSaysSo() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 makes the response chunked with no declared size; the handler writes
            // 1000 bytes and then throws, so the body ends early.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            throw new IOException("connection lost");
        });
        server.start();
        try {
            Intent intent = readerIntent("advent").putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/hymn4.mp3");
            AudioHymnBookReaderMainActivity reader = (AudioHymnBookReaderMainActivity) Walk.open(intent);
            reader.findViewById(R.id.playButton).performClick();
            Walk.idleUntil(() -> "Download failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
            // The partial file must be deleted, so a later play does not take it as already
            // downloaded.
            assertFalse(new File(reader.getFilesDir(), "songs/hymn4.mp3").exists());
        } finally {
            server.stop(0);
        }
    }

    private static AudioHymnBookMainActivity list() {
        AudioHymnBookMainActivity list = Walk.click(Walk.home(), R.id.cardViewHymns);
        // The hymns load asynchronously, so this waits until all five rows are in the adapter.
        Walk.idleUntil(() -> list.adapter.getCount() == 5);
        return list;
    }

    /** The intent the list's row starts after a search for the words. */
    private static Intent readerIntent(String search) {
        AudioHymnBookMainActivity list = list();
        ((EditText) list.findViewById(R.id.edtSearchFields)).setText(search);
        // Each search word passed in must match exactly one row.
        assertEquals(1, list.adapter.getCount());
        // The shadow's performItemClick(0) clicks the only remaining row.
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(0);
        return Walk.nextStarted();
    }

    private static String shown(AudioHymnBookReaderMainActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }
}

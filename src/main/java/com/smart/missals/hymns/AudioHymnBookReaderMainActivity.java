/*
 * Shows one hymn's text, title and key from the starting Intent and plays its audio from app
 * storage, downloading it first when the file is missing and a network is up. The play button
 * either starts a MediaPlayer on the stored file or runs SongDownloadTask. That task writes the
 * same path the button later checks and reports progress through the dialog built in
 * onCreateDialog. The player is shared by the play, seek bar, skip and completion handlers, and is
 * released in onBackPressed and onDestroy. Verse and chorus labels are colored red, the size
 * buttons change the text size in sp, and scrolling hides the player row.
 */
package com.smart.missals.hymns;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.missals.R;

import app.bible.DialogButtonListener;
import app.listeners.ControlClickListener;
import audiohymns.ProgressRunnable;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("ALL")
public class AudioHymnBookReaderMainActivity extends AppCompatActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    public FloatingActionButton playButton, pauseButton, skipBackwardButton, skipForwardButton;
    public SeekBar seekBar;
    public MediaPlayer mediaPlayer;
    public ImageView copyButton, shareButton, copyButtonAlt;
    public TextView totalTime, leftTime, hymnTitleView;
    public FloatingActionButton increaseButton, decreaseButton;
    /**
     * Current size of the hymn text in sp; onCreate starts it from the view's pixel size, and each
     * tap on a size button changes it by one.
     */
    public float textSize;
    /**
     * Skip step in milliseconds for the forward button; backwardTime is the same for the back
     * button, and the toasts in onClick both name 5 seconds.
     */
    public int forwardTime = 5000;
    public int backwardTime = 5000;
    public TextView hymnDescription;
    /**
     * Local audio file for this hymn, rebuilt on every play tap from the app files directory and
     * the file extra.
     */
    public File songFile = null;
    /**
     * Created by onCreateDialog for id 0 and then updated by SongDownloadTask.onProgressUpdate, so
     * showDialog(0) has to run before any progress is published.
     */
    public ProgressDialog downloadDialog;
    public ScrollView hymnScrollView;
    /**
     * Kept together with hymnTitle so the share action can send the text exactly as it came in the
     * Intent.
     */
    public String hymnContent;
    public String hymnTitle;

    /**
     * When playback ends, the seek bar moves to its end, the copy button is re-enabled, and the
     * play/pause pair switches to match whether the player still reports playing.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(seekBar.getMax());
        copyButton.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        } else {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeks the existing player to its own current position; before the first play tap there is no
     * player, so nothing happens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            int pos = mediaPlayer.getCurrentPosition();
            mediaPlayer.seekTo(pos);
        }
    }

    /**
     * Builds the download progress dialog for id 0 only; any other id gets null. The dialog is a
     * horizontal bar that cannot be cancelled, so it stays open until onPostExecute dismisses it.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                downloadDialog = new ProgressDialog(this, R.style.rate_brand);
                downloadDialog.setProgressDrawable(getResources().getDrawable(R.drawable.progress_drawable));
                downloadDialog.setMessage("Downloading File..");
                              downloadDialog.setProgressStyle((ProgressDialog.STYLE_HORIZONTAL));
                downloadDialog.setCancelable(false);
                // The dialog is not shown once the activity is finishing, but it is still
                // returned.
                if (!isFinishing())
                    downloadDialog.show();
                return downloadDialog;
            default:
                return null;
        }
    }
    /**
     * Reads the hymn extras, fills the views and wires up the controls; playback does not start
     * here but on the first play tap.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_hymn_book_reader_main);
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long bytesAvailable;
        // Free bytes on the data partition are available blocks times block size. Both factors are
        // cast to long first, so the product cannot overflow int. The value is only logged.
        bytesAvailable = (long)stat.getAvailableBlocks() * (long)stat.getBlockSize();
        Log.i("TAG", "The free space is :" + bytesAvailable);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String path = getFilesDir().getPath();
        StatFs filesStat = new StatFs(path);
        long bytesAvail;
        bytesAvail = (long)filesStat.getAvailableBlocks() *(long)filesStat.getBlockSize();
        // Integer division by 2^30 gives whole gigabytes, so anything under 1 GiB logs as 0; for
        // example, 5368709120 free bytes logs 5.
        long gigabytesAvailable = bytesAvail / 1073741824;
        Log.i("TAG", "The free space is Now :" + gigabytesAvailable);
        hymnScrollView = findViewById(R.id.scrollHymns);
        OverScrollDecoratorHelper.setUpOverScroll(hymnScrollView);
        hymnDescription = findViewById(R.id.txtDictionaryDesc);
        hymnTitleView = findViewById(R.id.hymnTitleOver);
        HorizontalScrollView mHorizontalScrollView = findViewById(R.id.scrollViewPlay);
        // Deferred by 100 ms so the row has been laid out and has a width when it is scrolled to
        // its right end.
        mHorizontalScrollView.postDelayed(() -> mHorizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT), 100);
        increaseButton = findViewById(R.id.button_increase);
        decreaseButton = findViewById(R.id.button_decrease);

        Intent intent = getIntent();
        // url and file say where the song comes from and where it is stored; content, title,
        // author and key fill the text views.
        String url = intent.getStringExtra("url");
        String file = intent.getStringExtra("file");
        hymnContent = intent.getStringExtra("content");
        hymnTitle = intent.getStringExtra("title");
        String author = intent.getStringExtra("author");
        String key = intent.getStringExtra("key");
        // author, content, title and key must all be present in the Intent, because isEmpty() is
        // called on each without a null check; an empty string just leaves the view as laid out.
        if (!author.isEmpty()) {
            ((TextView) findViewById(R.id.txtTitle)).setText("Audio Hymns");
        }
        if (!hymnContent.isEmpty()) {
            hymnDescription.setText(hymnContent);
        }
        if (!hymnTitle.isEmpty()) {
            hymnTitleView.setText(hymnTitle);
        }
        if (!key.isEmpty()) {
            ((TextView) findViewById(R.id.keySignature)).setText(key);
        }

        playButton = findViewById(R.id.playButton);
        pauseButton = findViewById(R.id.pauseButton);
        copyButton = findViewById(R.id.imgCopy);

        skipBackwardButton = findViewById(R.id.skipBackward);
        skipForwardButton = findViewById(R.id.skipForward);
        seekBar = findViewById(R.id.seekBar);
        leftTime = findViewById(R.id.leftTime);
        totalTime = findViewById(R.id.totalTime);

        skipBackwardButton.setOnClickListener(this);
        skipForwardButton.setOnClickListener(this);


        // A tap plays the stored copy when it exists and otherwise starts a download; after the
        // download the user taps again to play.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The path is the files directory plus "/songs" plus the file extra.
                    // SongDownloadTask builds the same string from File(getFilesDir(), "songs") +
                    // file, so a finished download is found here.
                    songFile = new File(getFilesDir() + "/" + "songs" + file);
                    Log.d("AudioHymnBookReaderMainActivity", songFile.toString());
                }

                if (songFile.exists()) {
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);

                    File file1 = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file1 = new File(getFilesDir() + "/" + "songs" + file);
                        Log.d("AudioHymnBookReaderMainActivity", file1.toString());
                    }
                    Uri music = Uri.fromFile(file1);
                    if (music != null) {
                        if (mediaPlayer != null) {
                            // Any earlier player is released before a new one is made, so repeated
                            // play taps do not leave several players holding the file.
                            mediaPlayer.release();
                        }
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Playback starts only when the data source was set and the player prepared
                        boolean prepared = true;
                        try {
                            mediaPlayer.setDataSource(getApplicationContext(), music);
                        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
                            Toast.makeText(getApplicationContext(), "You might not have set the URI correctly!", Toast.LENGTH_LONG).show();
                            prepared = false;
                        } catch (IOException e) {
                            Toast.makeText(getApplicationContext(), "Error accessing the file!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            prepared = false;
                        }
                        if (prepared) {
                            try {
                                // prepare() is the synchronous form, so it returns only once the
                                // file can be started, or it throws; on failure prepared stays
                                // false and nothing starts.
                                mediaPlayer.prepare();
                            } catch (IllegalStateException | IOException e) {
                                Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                                prepared = false;
                            }
                        }
                        if (prepared) {
                            if (!mediaPlayer.isPlaying() || mediaPlayer != null) {
                                mediaPlayer.start();
                                pauseButton.setVisibility(View.VISIBLE);
                                playButton.setVisibility(View.GONE);
                            }
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                ProgressRunnable runnable = new ProgressRunnable(AudioHymnBookReaderMainActivity.this);
                                // A ProgressRunnable bound to this activity is posted to run once
                                // after 1000 ms, and only when playback has actually begun.
                                new Handler().postDelayed(runnable, 1000);
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "URI creation failed!", Toast.LENGTH_LONG).show();
                    }
                    // Registers onCompletion so the end of the track resets the seek bar and the
                    // buttons.
                    mediaPlayer.setOnCompletionListener(AudioHymnBookReaderMainActivity.this);
                    if (mediaPlayer != null) {
                        // The seek bar runs in milliseconds, from 0 to the track duration, so its
                        // progress values can go straight to seekTo.
                        seekBar.setMax(mediaPlayer.getDuration());
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Only drags by the user seek; progress set from code just
                                // refreshes the labels.
                                if (fromUser) {
                                    mediaPlayer.seekTo(progress);
                                }
                                DateFormat df = new SimpleDateFormat("mm:ss", Locale.US);
                                // UTC keeps the mm:ss text a pure duration; in a zone with a
                                // non-zero offset the formatter would add that offset to the
                                // minutes.
                                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                                int leftDur = mediaPlayer.getCurrentPosition();
                                int totalDur = mediaPlayer.getDuration();
                                leftTime.setText(df.format(new Date(leftDur)));
                                // leftTime shows the elapsed position and totalTime the time
                                // remaining; at 65000 ms into a 200000 ms track they read 01:05
                                // and 02:15.
                                totalTime.setText(df.format(new Date(totalDur - leftDur)));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    // The pause button gets a ControlClickListener with code 5 and this activity
                    // each time a stored file is played.
                    pauseButton.setOnClickListener(new ControlClickListener(5, AudioHymnBookReaderMainActivity.this));
                    Toast.makeText(getBaseContext(), file, Toast.LENGTH_LONG).show();
                } else {
                    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    // The device counts as connected only when an active network exists and
                    // reports itself connected; with no network the song is neither downloaded nor
                    // played.
                    boolean isConnected = (networkInfo != null && networkInfo.isConnected());
                    if (isConnected) {
                        // The url is passed as the first parameter and the file name as the
                        // second, matching how doInBackground reads them.
                        new SongDownloadTask().execute(new String[]{url, file});
                    } else {
                        Toast.makeText(AudioHymnBookReaderMainActivity.this, "You need network to play hymns, switch on Data Or Wifi", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Retrieve the ViewTreeObserver for this view
        ViewTreeObserver viewTreeObserver = hymnScrollView.getViewTreeObserver();

// Add an observer for scroll changes
        viewTreeObserver.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = hymnScrollView.getScrollY(); // Get the current scroll position

                LinearLayout linearLayoutSong = findViewById(R.id.playMusicLayout);
                // Beyond 20 px of scroll, the player row fades out and is set to GONE, and the
                // bottom row gets a 20 px bottom margin. At 20 px or less the player row is shown
                // again, while that margin stays as it is.
                if (scrollY > 20) {

                    // User is scrolling down
                    LinearLayout linearLayoutButton = findViewById(R.id.linearLayoutBottom);
                    Animator fadeOut = AnimatorInflater.loadAnimator(AudioHymnBookReaderMainActivity.this, R.animator.fadeout);
                    fadeOut.setTarget(linearLayoutSong);
                    fadeOut.setDuration(1000);
                    int newMarginInPixels = 20; // Set the desired margin in pixels
                    setMargins(linearLayoutButton, newMarginInPixels);
                    // Start the fade-out animation
                    fadeOut.start();
                    linearLayoutSong.setVisibility(View.GONE);
                } else {

                    // User is scrolling up or at the top
                    linearLayoutSong.setVisibility(View.VISIBLE);
                }
            }

        });


        intent.getExtras().getInt("position");
        shareButton = findViewById(R.id.imgShare);
        copyButtonAlt = findViewById(R.id.imgCopy);
        shareButton.setOnClickListener(this);
        copyButtonAlt.setOnClickListener(this);
        // getTextSize() returns pixels while setTextSize(float) takes sp, so the size is divided
        // by scaledDensity; 48 px at a scaledDensity of 3 gives 16 sp.
        textSize = hymnDescription.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
        // Click listener for the increase button
        increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increase the font size
                textSize += 1;
                // Each tap grows only the hymn text by 1 sp, with no upper limit.
                hymnDescription.setTextSize(textSize);
            }
        });

        // Click listener for the decrease button
        decreaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrease the font size while it is above 1
                if (textSize > 1) {
                    textSize -= 1;
                    hymnDescription.setTextSize(textSize);
                    // The floor of 1 sp keeps the size positive; shrinking also sets the title
                    // view to the same size.
                    hymnTitleView.setTextSize(textSize);
                }
            }
        });

        // Highlighting verses
        highlightVerse(hymnDescription, "Verse 1");
        highlightVerse(hymnDescription, "Verse 2");
        highlightVerse(hymnDescription, "Verse 3");
        highlightVerse(hymnDescription, "Verse 4");
        highlightVerse(hymnDescription, "Verse 5");
        highlightVerse(hymnDescription, "Verse 6");
        highlightVerse(hymnDescription, "Verse 7");
        highlightVerse(hymnDescription, "Verse 8");
        highlightVerse(hymnDescription, "Verse 9");
        // The earlier "Verse 1" call already colored the first seven characters of every "Verse
        // 10" to "Verse 19" label, since it is their prefix; these calls color the full labels.
        highlightVerse(hymnDescription, "Verse 10");
        highlightVerse(hymnDescription, "Verse 11");
        highlightVerse(hymnDescription, "Verse 12");
        highlightVerse(hymnDescription, "Verse 13");
        highlightVerse(hymnDescription, "Verse 14");
        highlightVerse(hymnDescription, "Verse 15");
        highlightVerse(hymnDescription, "Verse 16");
        highlightVerse(hymnDescription, "Verse 17");
        highlightVerse(hymnDescription, "Verse 18");
        highlightVerse(hymnDescription, "Verse 19");
        // Highlighting chorus
        highlightVerse(hymnDescription, "Chorus");
    }

    /**
     * Sets only the bottom margin and zeroes the other three, and does nothing when the view's
     * layout params carry no margins; requestLayout makes the new margin take effect.
     */
    private static void setMargins(View view, int margin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(0, 0, 0, margin);
            view.requestLayout();
        }
    }

    // Method to highlight verses
    public static void highlightVerse(TextView textView, String verse) {
        // Colors every occurrence of verse in the view's current text red. Each search resumes one
        // character past the last hit, so overlapping matches are found too; with no occurrence,
        // the text is left untouched.
        String text = textView.getText().toString();
        int startIndex = text.indexOf(verse, 0);
        // Built from getText() rather than the String so that spans from earlier calls are kept;
        // this way the calls in onCreate add up instead of replacing each other.
        SpannableString spannableString = new SpannableString(textView.getText());

        for (int i = 0; i < text.length() && startIndex != -1; i = startIndex + 1) {
            startIndex = text.indexOf(verse, i);

            if (startIndex == -1)
                break;
            else {
                // Change the color to red for the verse
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000")); // Red color
                spannableString.setSpan(colorSpan, startIndex, startIndex + verse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The text is set again after each hit with the growing set of spans, so the view
                // ends up with every hit colored.
                textView.setText(spannableString, TextView.BufferType.SPANNABLE);

            }
        }
    }

    /**
     * Stops and releases the player before leaving so the audio does not keep playing, then
     * returns to the hymn list.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
            // Cleared so later null checks treat the player as gone.
            mediaPlayer = null;
        }
        finish();
        Intent intent = new Intent(this, AudioHymnBookMainActivity.class);
        // Back on the list already below this screen rather than a second copy of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Frees the player whenever the screen is destroyed, not only when the back button is used.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    // imgShare and imgCopy image
    @Override
    public void onClick(View view) {
        // The copy icon puts the hymn text, labeled "meaning", on the clipboard.
        if (view.getId() == R.id.imgCopy) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            TextView textMean = findViewById(R.id.txtDictionaryDesc);
            ClipData clip = ClipData.newPlainText("meaning", textMean.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, getResources().getString(R.string.text_copied), Toast.LENGTH_SHORT).show();
        } else if (view.getId() == R.id.imgShare) {
            // Retrieve the application package name dynamically
            String storeLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

            // Create the share message including the app name
            String shareVerse = hymnTitle + "\n\n" + hymnContent + "\n\n\n" + storeLink;

            // Create an intent for sharing the verse
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Shares plain text made of the title, the content and a store link built from this
            // app's package name, so the link follows the installed package.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareVerse);

            // resolveActivity returns null when no app accepts plain-text ACTION_SEND; then a
            // toast is shown instead of the chooser, and any other failure while starting is
            // reported with its message.
            try {
                // Check if there's any app that can handle this intent
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Start the activity to show the chooser
                    startActivity(Intent.createChooser(intent, "Share text via"));
                } else {
                    Toast.makeText(this, "No app available to share text", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error sharing text: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
// skipForward and skipBackward Button
        if (view.getId() == R.id.skipForward) {
            // A forward jump happens only if the new position stays within the track; at 30000 ms
            // of a 32000 ms track the sum is 35000, which exceeds the total, so the jump is
            // refused with a toast.
            if (mediaPlayer != null) {
                DateFormat df = new SimpleDateFormat("mm:ss", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                int pos = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();
                int sum = pos + forwardTime;
                String out;
                if (sum <= total) {
                    mediaPlayer.seekTo(pos + forwardTime);
                    leftTime.setText(df.format(new Date(sum)));
                    totalTime.setText(df.format(new Date(total - sum)));
                    out = "You have jumped Forward 5 seconds";
                } else {
                    out = "Cannot jump Forward 5 seconds";
                }
                Toast.makeText(this, out, Toast.LENGTH_SHORT).show();
            }
        }
        if (view.getId() == R.id.skipBackward) {
            if (mediaPlayer != null) {
                DateFormat df = new SimpleDateFormat("mm:ss", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                int pos = mediaPlayer.getCurrentPosition();
                int total = mediaPlayer.getDuration();
                int sum = pos - backwardTime;
                String out;
                // The back jump needs a strictly positive result, so at exactly 5000 ms the sum is
                // 0 and the jump is refused; at 12000 ms it goes to 7000 ms, shown as 00:07.
                if (sum > 0) {
                    mediaPlayer.seekTo(pos - backwardTime);
                    leftTime.setText(df.format(new Date(sum)));
                    totalTime.setText(df.format(new Date(total - sum)));
                    out = "You have Jumped Backward 5 seconds ";
                } else {
                    out = "Cannot jump Backward 5 seconds";
                }
                Toast.makeText(this, out, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Downloads the song on a background thread and publishes whole-percent progress to the
     * dialog. It returns the exception on failure, or null on success, for onPostExecute.
     */
    @SuppressWarnings("deprecation")
    public final class SongDownloadTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object... params) {
            try {
                // params[0] is the url and params[1] the file name, as passed by the play button.
                URL url = new URL((String) params[0]);
                // This connection's content length is the 100 % mark for progress; the data itself
                // is read through a second stream from url.openStream().
                URLConnection connection = url.openConnection();

                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                // The song is written to this directory's path with the file name appended
                // directly, the same path the play button checks; the directory is created when
                // missing.
                File music = new File(getFilesDir(), "songs");
                if (!music.exists()) {
                    music.mkdir();
                }
                // Output stream
                OutputStream output = new FileOutputStream(music + (String) params[1]);

                byte[] data = new byte[1024];

                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;

                    // Progress uses the long byte count so total * 100 cannot overflow; 51200 of
                    // 204800 bytes publishes 25, and 100 appears once the count reaches the
                    // reported length.
                    publishProgress(new String[]{String.valueOf((int) ((total * 100) / lengthOfFile))});

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (java.lang.Exception e) {
                // A failed download leaves no partial file for a later play to find, and
                // onPostExecute tells the user.
                new File(getFilesDir(), "songs" + params[1]).delete();
                // The exception itself is the result; onPostExecute treats any non-null result as
                // a failure.
                return e;
            }
            // null marks success.
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) goes through onCreateDialog, which sets downloadDialog before
            // doInBackground can publish progress.
            showDialog(0);
        }

        @Override
        public final void onProgressUpdate(Object... progress) {
            Log.d("ANDRO_ASYNC", "ANDRO_ASYNC" + progress[0]);
            // setting progress percentage
            downloadDialog.setProgress(Integer.parseInt(((String[]) progress)[0]));
            // At exactly "100", unless the screen is finishing, an alert tells the user the
            // download is done and to close it and play.
            if (((String[]) progress)[0].equals("100") && !isFinishing()) {
                AudioHymnBookReaderMainActivity activity = AudioHymnBookReaderMainActivity.this;
                if (activity == null) {
                    throw new IllegalArgumentException("Context cannot be null");
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.rate_brand);
                builder.setTitle("Exit and Play");
                builder.setMessage("Download Completed. Please, exit Dialogue Box to play!");
                builder.setPositiveButton("OK", new DialogButtonListener(1));
                builder.setNegativeButton("Cancel", new DialogButtonListener(1));

                Dialog dialog = builder.create();
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        @Override
        public final void onPostExecute(Object failure) {
            if (!isFinishing()) {
                // Closes the progress dialog opened in onPreExecute, unless the screen is already
                // finishing.
                dismissDialog(0);
            }
            if (failure != null) {
                Toast.makeText(getApplicationContext(), "Download failed, please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}

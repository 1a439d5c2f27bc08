/*
 * Feeds a ListView with ReadingItem rows built from the seasons layout. Each bind fills the row's
 * texts, today's weekday label, the font size and theme colours, and attaches fresh click
 * listeners that receive this adapter, and often the row's holder, so they can reach its context,
 * fontSize, tts and executor. The font size is read from the fontSizePrefs store once at
 * construction, and saveFontSize updates both the field and that store, while the theme flag is
 * re-read from themePrefs on every bind. The constructor also starts a TextToSpeech engine with
 * this adapter as its init callback, so onInit sets the voice and rate once the engine reports
 * back. Static helpers share a TextView's text, attach listeners to views that may be missing, and
 * show N/A for absent values.
 */
package app.reading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.bible.ClickDispatcher;

import com.smart.missals.R;
import com.smart.missals.readings.ReadingMainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.ButtonClickListener;
import app.handlers.MediaActionClickListener;
import app.handlers.MultiActionClickListener;
import app.handlers.MultiActionClickListener2;

import app.bible.handlers.ActionClickListener;
import app.bible.handlers.MenuClickListener;
import app.bible.handlers.ShareReadingsClickListener;

import app.prayers.WeekdayNames;

import app.listeners.ControlClickListener;

import app.rating.RateAppClickListener;

public final class ReadingListViewAdapter extends BaseAdapter implements TextToSpeech.OnInitListener {
    public final Context context;
    public final List<ReadingItem> items;
    /**
     * Text size passed to TextView.setTextSize, which reads a bare float as scaled pixels; every
     * bind applies it to the row's text fields.
     */
    public Float fontSize = 18f;
    /**
     * Created in the constructor; the voice and rate are configured only after onInit reports
     * success, so speech requested before then uses the engine's defaults.
     */
    public TextToSpeech tts;

    // Single-thread executor.
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    // Holds the views of one list row.
    public static final class ReadingViewHolder {
        /**
         * Filled once per inflated row and stored as the row view's tag, so recycled rows skip the
         * findViewById lookups; several listeners receive the holder to reach the row's views.
         */
        public TextView day, season, lectionaryNumber, firstReading, responsorialPsalm,
                secondReading, alleluia, gospel, secondReadingText, reflections,
                mysteries, prayerDay, orderOfTheMassEnglish, orderOfTheMassLatin,
                catholicPrayers;
        public ImageView increaseFontButton, decreaseFontButton, changeThemeButton,
                shareReadingsButton, shareGospelButton, shareReflectionsButton,
                finishActivityButton, togglePlayPauseButton, readersImage;

        public Button rateAppButton;
        public LinearLayout secondReadingTextCard, parentLayout;


    }

    /**
     * Takes a ReadingMainActivity because getView casts the stored context back to that type to
     * find the checkNow layout.
     */
    public ReadingListViewAdapter(ReadingMainActivity context, ArrayList<ReadingItem> items) {
        if (items == null) {
            // Fail fast if data is missing.
            throw new IllegalArgumentException("DataChapter cannot be null");
        }
        this.context = context;
        this.items = items;

        // Cache font preference on creation.
        SharedPreferences prefs = context.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE);
        // A missing key yields 18, the same as the field's initial value, so a first launch and a
        // reset preference look alike.
        this.fontSize = prefs.getFloat("fontSize", 18f);

        // Initialize TTS with the Google TTS engine.
        this.tts = new TextToSpeech(context, this, "com.google.android.tts");
    }


    @Override
    public final int getCount() {
        // Returns 0 instead of throwing when there is no list, so the ListView simply shows no
        // rows.
        if (items == null) {
            Log.e(ReadingListViewAdapter.class.getSimpleName(), "dataChapter is null");
            return 0;
        }
        if (items instanceof List) {
            int count = items.size();
            if (count < 0) {
                Log.e(ReadingListViewAdapter.class.getSimpleName(), "dataChapter size is negative: " + count);
                return 0;
            }
            return count;
        } else {
            Log.e(ReadingListViewAdapter.class.getSimpleName(), "dataChapter is not a valid List");
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions give null rather than an IndexOutOfBoundsException; for example,
        // with 3 items, position 3 or -1 returns null.
        if (position < 0 || position >= items.size()) {
            Log.w(ReadingListViewAdapter.class.getSimpleName(), "Position out of bounds");
            return null;
        }
        if (items == null) {
            Log.e(ReadingListViewAdapter.class.getSimpleName(), "dataChapter is null");
            return null;
        }
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the position itself, or -1 for any position outside 0 to size-1.
        if (position < 0 || position >= items.size()) {
            Log.w(ReadingListViewAdapter.class.getSimpleName(), "Position out of bounds");
            return -1;
        }
        return position;
    }



    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ReadingViewHolder holder;
        // A null convertView means the ListView has no row to recycle, so the layout is inflated
        // and every view is looked up once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.seasons, parent, false);
            holder = new ReadingViewHolder();
            // Bind all views once when the view is created
            holder.day = convertView.findViewById(R.id.day);
            holder.season = convertView.findViewById(R.id.season);
            holder.lectionaryNumber = convertView.findViewById(R.id.lectionaryNumber);
            holder.firstReading = convertView.findViewById(R.id.firstReading);
            holder.responsorialPsalm = convertView.findViewById(R.id.responsorialPsalm);
            holder.secondReading = convertView.findViewById(R.id.secondReading);
            holder.alleluia = convertView.findViewById(R.id.alleluia);
            holder.gospel = convertView.findViewById(R.id.gospel);
            holder.readersImage = convertView.findViewById(R.id.readers);
            holder.secondReadingText = convertView.findViewById(R.id.secondReadingText);
            holder.secondReadingTextCard = convertView.findViewById(R.id.secondReadingTextCard);
            holder.reflections = convertView.findViewById(R.id.reflections);
            holder.shareReadingsButton = convertView.findViewById(R.id.shareReadings);
            holder.shareGospelButton = convertView.findViewById(R.id.shareGospel);
            holder.shareReflectionsButton = convertView.findViewById(R.id.shareReflections);
            holder.mysteries = convertView.findViewById(R.id.mysteries);
            holder.orderOfTheMassEnglish = convertView.findViewById(R.id.orderOfTheMassEnglish);
            holder.orderOfTheMassLatin = convertView.findViewById(R.id.orderOfTheMassLatin);
            holder.catholicPrayers = convertView.findViewById(R.id.catholicPrayers);
            holder.rateAppButton = convertView.findViewById(R.id.rateAppNow);
            holder.increaseFontButton = convertView.findViewById(R.id.increaseFont);
            holder.decreaseFontButton = convertView.findViewById(R.id.decreaseFont);
            holder.changeThemeButton = convertView.findViewById(R.id.changeTheme);
            holder.togglePlayPauseButton = convertView.findViewById(R.id.togglePlayPause);
            holder.finishActivityButton = convertView.findViewById(R.id.finishActivity);
            holder.prayerDay = convertView.findViewById(R.id.prayerDay);
            holder.parentLayout = convertView.findViewById(R.id.parent);
            // This tag is exactly what the else branch reads back when the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ReadingViewHolder) convertView.getTag();
        }

        // The position check comes after inflation, so an invalid position still returns a usable,
        // though unfilled, row view.
        if (position < 0 || position >= items.size()) {
            Log.e("ReadingListViewAdapter", "Invalid position: " + position);
            return convertView;
        }

        // Get the model object for the current position
        ReadingItem model = items.get(position);
        // A null item likewise returns the row without binding, so a recycled row keeps the texts
        // and listeners of whatever item it last showed.
        if (model == null) {
            Log.w("ReadingListViewAdapter", "Model is null for position: " + position);
            return convertView;
        }

        // --- Bind Data to Views (Safely) ---
        setTextOrNA(holder.day, model.getDay());
        setTextOrNA(holder.season, model.getReadSeason());
        // The label prefix is added only when mysteries are present; null passes through so the
        // row shows N/A rather than the label followed by null.
        setTextOrNA(holder.mysteries, model.getMysteries() != null ? String.format("Today Mysteries: %s", model.getMysteries()) : null);
        setTextOrNA(holder.lectionaryNumber, model.getLectionaryNumber());
        setTextOrNA(holder.firstReading, model.getFirst_Reading());
        setTextOrNA(holder.responsorialPsalm, model.getResponsorial_Psalm());
        setTextOrNA(holder.secondReading, model.getSecond_Reading());
        setTextOrNA(holder.reflections, model.getReflections());
        setTextOrNA(holder.gospel, model.getGospel());
        setTextOrNA(holder.alleluia, model.getAlleluia());


        // --- Handle Visibility Logic ---
        if ("No Reading".equals(holder.secondReading.getText().toString())) {
            // Reached only when the text just set is exactly No Reading; a null second reading is
            // displayed as N/A, so its block stays visible through the else branch.
            holder.secondReadingText.setVisibility(View.GONE);
            holder.secondReadingTextCard.setVisibility(View.GONE);
        } else {
            // Both views are reset to visible because a recycled row may have been hidden for an
            // earlier item.
            holder.secondReadingText.setVisibility(View.VISIBLE);
            holder.secondReadingTextCard.setVisibility(View.VISIBLE);
        }

        // Listeners are created anew on each bind and replace whatever a recycled row had; each
        // number passed alongside this adapter goes to the listener class unchanged.
        setClickListenerSafely(new RateAppClickListener(1, this), holder.rateAppButton);


        // --- Set Click Listeners (Safely with helper method) ---
        setClickListenerSafely(new MenuClickListener(3, this), holder.increaseFontButton);
        setClickListenerSafely(new ControlClickListener(7, this), holder.decreaseFontButton);
        setClickListenerSafely(new ActionClickListener(4, this), holder.changeThemeButton);
        // The play/pause listener also receives the holder, giving it access to this row's views.
        setClickListenerSafely(new MediaActionClickListener(1, this, holder), holder.togglePlayPauseButton);

        //  Retrieve current day name

        TextView prayerDay = holder.prayerDay;
        // The weekday comes from the device's current date, not from the reading item, so every
        // row shows the same name.
        Calendar calendar = Calendar.getInstance();
        if (calendar == null) {
            Log.e("Calendar", "Failed to get instance of Calendar");
        } else {
            // SUNDAY is 1, MONDAY is 2, ..., SATURDAY is 7 in Calendar.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // For example, a Wednesday gives DAY_OF_WEEK 4, so the name is read from dayNames[3];
            // dayNames needs at least seven entries for Saturday's index 6.
            String dayName;
            // Validate that the day of the week is within the expected range.
            if (dayOfWeek >= Calendar.SUNDAY && dayOfWeek <= Calendar.SATURDAY) {
                // Adjust dayOfWeek from (1-7) to array index (0-6)
                dayName = WeekdayNames.dayNames[dayOfWeek - 1];

                // A null entry in dayNames still shows N/A rather than empty text.
                if (dayName == null) {
                    dayName = "N/A";
                }
            } else {
                Log.w("setPrayers", "Unrecognized day of week: " + dayOfWeek);
                dayName = "N/A"; // Default value if day is not found
            }

            prayerDay.setText(dayName);
        }

        // This listener and the share listeners below capture this row's model or holder, so they
        // are rebuilt on every bind like those above.
        holder.readersImage.setOnClickListener(new ReadersClickListener(
                this,
                model,
                holder
        ));

        // --- Assign Click Listeners ---
        ImageView finishButton = holder.finishActivityButton;
        setClickListenerSafely(new MultiActionClickListener(3, this), finishButton);

        holder.shareReadingsButton.setOnClickListener(new ShareReadingsClickListener(3, this, holder));

        holder.shareGospelButton.setOnClickListener(new ClickDispatcher(1, this, holder));

        holder.shareReflectionsButton.setOnClickListener(new ShareReflectionsClickListener(
                this,
                holder
        ));


        // Check if context is instance of Activity before setting links
        if (context instanceof Activity) {
            // These three links are wired only when the context is an Activity; otherwise they are
            // left untouched and a warning is logged.
            holder.orderOfTheMassEnglish.setOnClickListener(new app.handlers.MenuClickListener(4, this));
            holder.orderOfTheMassLatin.setOnClickListener(new MultiActionClickListener2(5, this));
            holder.catholicPrayers.setOnClickListener(new ButtonClickListener(3, this));
        } else {
            Log.w("ReadingRecyclerView", "mContext is not an instance of Activity!");
        }


        // --- Set Font Size ---
        holder.day.setTextSize(fontSize);
        // Applied on every bind, so a size stored through saveFontSize shows once rows are bound
        // again; the three link texts and the buttons keep their layout sizes.
        holder.season.setTextSize(fontSize);
        holder.mysteries.setTextSize(fontSize);
        holder.lectionaryNumber.setTextSize(fontSize);
        holder.firstReading.setTextSize(fontSize);
        holder.responsorialPsalm.setTextSize(fontSize);
        holder.secondReading.setTextSize(fontSize);
        holder.reflections.setTextSize(fontSize);
        holder.gospel.setTextSize(fontSize);
        holder.alleluia.setTextSize(fontSize);
        holder.prayerDay.setTextSize(fontSize);

        // --- Theme Management ---
        SharedPreferences sharedPreferences = context.getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        // Read from preferences on every bind, so a theme toggle takes effect the next time rows
        // are bound; a missing key means light mode.
        boolean isDarkMode = sharedPreferences.getBoolean("dark_mode", false);

        if (isDarkMode) {
            // checkNow is looked up in the activity, not in the row, so every bound row repaints
            // the same outer layout.
            RelativeLayout checkNowLayout=  ((ReadingMainActivity) context).findViewById(R.id.checkNow);
            checkNowLayout.setBackgroundColor(Color.parseColor("#292929"));
            holder.firstReading.setTextColor(Color.WHITE);
            holder.day.setTextColor(Color.WHITE);
            holder.season.setTextColor(Color.WHITE);
            holder.mysteries.setTextColor(Color.WHITE);
            holder.lectionaryNumber.setTextColor(Color.WHITE);
            holder.responsorialPsalm.setTextColor(Color.WHITE);
            holder.secondReading.setTextColor(Color.WHITE);
            holder.reflections.setTextColor(Color.WHITE);
            holder.gospel.setTextColor(Color.WHITE);
            holder.alleluia.setTextColor(Color.WHITE);
            holder.orderOfTheMassLatin.setTextColor(Color.WHITE);
            holder.orderOfTheMassEnglish.setTextColor(Color.WHITE);
            holder.catholicPrayers.setTextColor(Color.WHITE);
            holder.prayerDay.setTextColor(Color.WHITE);
            checkNowLayout.setBackgroundColor(Color.parseColor("#292929"));
            holder.parentLayout.setBackgroundColor(Color.parseColor("#292929"));

        } else {
            // Light Mode
        // Check Now Layout Background
            RelativeLayout checkNowLayout = ((ReadingMainActivity) context).findViewById(R.id.checkNow);
            checkNowLayout.setBackgroundColor(Color.parseColor("#ffffff")); // Light theme background

// Text Colors
            holder.firstReading.setTextColor(Color.BLACK);
            holder.day.setTextColor(Color.BLACK);
            holder.season.setTextColor(Color.BLACK);
            holder.mysteries.setTextColor(Color.BLACK);
            holder.lectionaryNumber.setTextColor(Color.BLACK);
            holder.responsorialPsalm.setTextColor(Color.BLACK);
            holder.secondReading.setTextColor(Color.BLACK);
            holder.reflections.setTextColor(Color.BLACK);
            holder.gospel.setTextColor(Color.BLACK);
            holder.alleluia.setTextColor(Color.BLACK);
            holder.orderOfTheMassLatin.setTextColor(Color.BLACK);
            holder.orderOfTheMassEnglish.setTextColor(Color.BLACK);
            holder.catholicPrayers.setTextColor(Color.BLACK);

// Prayer day text color
            holder.prayerDay.setTextColor(Color.parseColor("#292929")); // Dark Gray

// Check Now Layout Background again
            checkNowLayout.setBackgroundColor(Color.parseColor("#ffffff"));

// Parent layout background
            holder.parentLayout.setBackgroundColor(Color.parseColor("#ffffff")); // Light background

// Set Icon Colors to White
            holder.increaseFontButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            // Icon tints are set only in this light branch, so in dark mode the icons keep
            // whatever tint they already had, including white from an earlier light-mode bind of
            // the same row.
            holder.decreaseFontButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            holder.changeThemeButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            holder.togglePlayPauseButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            holder.finishActivityButton.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);

        }

        return convertView;
    }

    //=======================================================================================================
    // Helper Methods
    //=======================================================================================================

    /**
     * Shares the text of a TextView together with the app's store link.
     *
     * @param context The context used to start the share chooser.
     * @param view    The TextView whose text is shared.
     */
    public static void shareText(Context context, TextView view) {
        // Returns after logging when any input is missing, so callers get no signal that nothing
        // was shared.
        if (context == null || view == null || view.getText() == null) {
            Log.e("Share", "Invalid parameters for share.");
            return;
        }
        String text = view.getText().toString();
        String appName = context.getString(R.string.app_name);
        // An empty app name also stops the share, since it is used as the subject.
        if (text == null || appName == null || appName.isEmpty()) {
            Log.e("Share", "Invalid parameters for share.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The body is the view's text, a blank line, then a store page URL built from this app's
        // package name.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
        // NEW_TASK lets a non-Activity context start the chooser; CLEAR_TASK takes effect only
        // together with NEW_TASK and clears the target task first, and EXCLUDE_FROM_RECENTS keeps
        // that task out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setType("text/plain");
        try {
            // Wrapping the intent in a chooser shows the app picker each time instead of using a
            // remembered default app.
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Log.e("Share", "No app available to share", e);
        } catch (SecurityException e) {
            Log.e("Share", "Failed to start share intent due to security restrictions", e);
        } catch (Exception e) {
            // Any other failure while starting the chooser is logged and swallowed, so a failed
            // share does not propagate to the calling listener.
            Log.e("Share", "An unexpected error occurred while trying to share", e);
        }
    }

    /**
     * Safely sets a click listener on a view, logging a warning if the view is null.
     * This prevents crashes if a view ID is incorrect in the layout XML.
     *
     * @param listener The listener to set.
     * @param view     The view to attach the listener to.
     */
    public static void setClickListenerSafely(View.OnClickListener listener, View view) {
        if (view != null) {
            view.setOnClickListener(listener);
        } else {
            Log.w("ReadingListViewAdapter", "Attempted to set click listener on a null view.");
        }
    }

    /**
     * Sets text on a TextView, or a default "N/A" string if the text is null.
     * This prevents showing "null" on the UI.
     *
     * @param textView The TextView to update.
     * @param text     The text to display.
     */
    public static void setTextOrNA(TextView textView, String text) {
        // textView must be non-null, since only the text is checked; an empty string is shown as
        // it is, not replaced with N/A.
        textView.setText(text != null ? text : "N/A");
    }




    /**
     * Updates the font size and saves it to preferences.
     *
     * @param newSize The new font size to apply.
     */
    public final void saveFontSize(float newSize) {
        // Update the class member.
        this.fontSize = newSize;

        // Persist the change for future app launches.
        SharedPreferences.Editor editor = context.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE).edit();
        // Writes the same fontSizePrefs key the constructor reads, so a later adapter starts at
        // this size.
        editor.putFloat("fontSize", this.fontSize);
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        editor.apply();
    }

    //for text to speech
    @Override
    public final void onInit(int status) {
        // Called back by the engine once its setup finishes; on failure, tts is left with the
        // engine's default voice and rate.
        if (status == TextToSpeech.SUCCESS) {
            // Set the voice
            @SuppressLint("InlinedApi") Voice voice = getVoice();
            // The voice is set before the rate; a rate of 0.8 means speech at 80% of the normal
            // speed of 1.0.
            tts.setVoice(voice);

            // Set the speech rate
            tts.setSpeechRate(0.8f);  // Adjust as needed

        } else {
            Log.e("TTS", "Initialization Failed!");
        }


    }

    /**
     * Builds a fixed Voice with high quality and low latency; the true argument marks it as
     * requiring a network connection, and the feature set carries a single tag.
     */
    private static @SuppressLint({"Deprecation", "InlinedApi"}) Voice getVoice() {
        // Create a male US-English voice
        Set<String> features = new HashSet<>();
        features.add("male");
        // The name must match a voice the engine provides.
        return new Voice("en-us-x-sfg#male_2-local", new Locale("en", "US"), Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, features);
    }

}

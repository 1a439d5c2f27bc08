/*
 * Builds the app's home screen from the inflated binding and wires its buttons, cards and text
 * views to handler objects that open the app's sections, then shows a Bible verse picked by the
 * day of the year and starts loading a native ad. The button fields are shared state:
 * initializeButtons and bindPrayerButtons must fill them before listeners are attached and before
 * startBlinkAnimation runs. A Handler on the main thread posts a PeriodicRefreshTask a minute
 * after creation, and refreshContent uses the same two methods to choose the morning or night
 * button and the verse; onDestroy clears that Handler's queue. Back presses open a rating dialog
 * until a stored has_rated flag is true, and onBottomNavItemSelected maps bottom-navigation items
 * to screens or to the Bible picker dialog.
 */
package com.smart.missals;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import app.handlers.MobileAdsInitTask;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smart.missals.angelus.AngelusLatinEnglish;
import com.smart.missals.cross.StationListActivity;
import com.smart.missals.divine.DivineMercyAudioActivity;
import com.smart.missals.fiftyquestions.QuizMainActivityJavascript;
import com.smart.missals.hymns.AudioHymnBookMainActivity;
import com.smart.missals.note.NoteMainActivity;
import com.smart.missals.rosary.RosaryMainListActivty;
import com.smart.missals.rosary.SettingsMainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.HomeScrollingBinding;

import nativead.NativeAdListener;

import sections.SectionClickListener;

import app.handlers.ActionClickListener;
import app.handlers.BottomNavListener;
import app.handlers.ButtonClickListener;
import app.handlers.ChapterMenuClickListener;
import app.handlers.DialogAndBookmarkClickListener;
import app.handlers.DialogShowListener;
import app.handlers.DialogWidthListener;
import app.handlers.HomeActionClickListener;
import app.handlers.HomeDialogItemListener;
import app.handlers.HomeMenuClickListener;
import app.handlers.HomeShortcutClickListener;
import app.handlers.MediaActionClickListener;
import app.handlers.MenuClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.NavigationActionClickListener;
import app.handlers.NoOpCallback;
import app.handlers.PeriodicRefreshTask;
import app.handlers.PlanDonateClickListener;
import app.handlers.PrayerListClickListener;
import app.handlers.PsalmNovenaClickListener;
import app.handlers.ReadingListClickListener;
import app.handlers.ReferenceStationClickListener;
import app.handlers.ShareTextClickListener;
import app.handlers.WhiteTextArrayAdapter;

public class HomeScrollingActivity extends AppCompatActivity {
    /**
     * Created in onCreate on the main thread, so its posts run there; onDestroy removes everything
     * still queued on it.
     */
    public Handler handler;
    /**
     * Most of these fields are null until initializeButtons or bindPrayerButtons assigns them, so
     * they may only be used after those calls in onCreate.
     */
    public Button morningPrayersButton, nightPrayersButton, powerfulPsalmButton, dreamActivityButton, donateButton, prayerOfTheFaithfulButton, todayRosaryButton, todayLitanyButton, todayNovenaButton, vigilMassButton,
            liturgicalCalendarButton, saintButton, lentScheduleButton, nivBibleButton, gamesButton, bibleReferencesByTopicButton, healingPrayersButton, stationListPrayersButton;
    public HomeScrollingBinding binding;
    /**
     * Four entries, all the same drawable resource.
     */
    public final int[] sheepDrawables = {R.drawable.sheep5, R.drawable.sheep5, R.drawable.sheep5, R.drawable.sheep5};
    /**
     * Loaded in onCreate before the first startBlinkAnimation call; that method treats a null
     * value as an error and logs it instead of animating.
     */
    public Animation reviewAnimation;
    /**
     * Built at the end of onCreate; it hands each loaded native ad to a NativeAdListener that
     * receives this activity.
     */
    public AdLoader adLoader;
    /**
     * Assigned just before the ad request starts, so it is set by the time the listener runs on a
     * later main-thread callback.
     */
    public TemplateView nativeAdTemplate;


    /**
     * Static, so it needs only a view to search under; a missing id produces a log entry instead
     * of an exception, and the button is left untouched.
     */
    public static void checkRadioButton(final View view, final int radioButtonId) {
        final RadioButton radioButton = view.findViewById(radioButtonId);
        if (radioButton != null) {
            radioButton.setChecked(true);
        } else {
            Log.e("ViewError", "RadioButton with ID " + radioButtonId + " is null");
        }
    }

    /**
     * Everything from inflation through the Monday preference reset sits in one try block: the
     * first exception, such as a null view, skips every remaining setup step and is only logged,
     * while the ad setup after the catch still runs.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Inflate the binding layout
            binding = HomeScrollingBinding.inflate(getLayoutInflater());
            // Must come before any findViewById call below, since those look up views in this
            // content.
            setContentView(binding.rootView);

            // Initialize the Toolbar
            final Toolbar toolbar = binding.toolbar;
            setSupportActionBar(toolbar);
            // Clearing both titles keeps the action bar from showing the activity label over the
            // custom toolbar layout.
            toolbar.setTitle(null);
            setTitle(null);

            // Initialize the BottomNavigationView
            final BottomNavigationView navigationView = findViewById(R.id.bottom_navigation);
            // A null tint list makes the navigation icons draw in their own colors instead of a
            // shared tint.
            navigationView.setItemIconTintList(null);
            navigationView.setOnNavigationItemSelectedListener(new BottomNavListener(this));

            // Set up click listeners for various UI elements
            final Button buttonPrayTodayGospel = findViewById(R.id.buttonPrayTodayGospel);
            final Button buttonOrderOfMassLatin = findViewById(R.id.buttonOrderOfMassLatin);
            final Button buttonOrderOfMassEnglish = findViewById(R.id.buttonOrderOfMassEnglish);

            // Runs right after setContentView; a view missing from the layout throws inside it and
            // skips the rest of the try block.
            setupClickListeners();

            // The three buttons get listeners built with the same arguments; each must exist in
            // the layout, because a null entry throws in the loop.
            final Button[] sectionButtons = new Button[3];
            sectionButtons[0] = buttonPrayTodayGospel;
            sectionButtons[1] = buttonOrderOfMassEnglish;
            sectionButtons[2] = buttonOrderOfMassLatin;
            for (final Button sectionButton : sectionButtons) {
                sectionButton.setOnClickListener(new SectionClickListener(2, this));
            }

            // Run startup work on a background thread, which ends once the work has run
            ExecutorService startupExecutor = Executors.newSingleThreadExecutor();
            // The single-thread executor runs this one task off the main thread, so ad start-up
            // work does not delay drawing the screen.
            startupExecutor.execute(new MobileAdsInitTask(1, this));
            startupExecutor.shutdown();

            // Display the daily verse
            showDailyVerse();

            // Set up the apps button listener
            final TextView appsTextView = findViewById(R.id.apps);
            if (appsTextView != null) {
                appsTextView.setOnClickListener(new ChapterMenuClickListener(0, this));
            }

            // Draw the content behind a transparent status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            // Set up the start button
            final Button startButton = findViewById(R.id.startButton);
            // Optional view: when the layout lacks it, the listener is skipped without error.
            if (startButton != null) {
                startButton.setOnClickListener(new PlanDonateClickListener(this, 0));
            }

            // Initialize Buttons from the Layout
            initializeButtons();

            // No null check here: a missing view throws on the next call and the catch ends the
            // setup early.
            final Button rateAppInPlayStore = findViewById(R.id.rateAppInPlayStore);

            rateAppInPlayStore.setOnClickListener(new HomeActionClickListener(this, 1));

            // Set Click Listeners
            todayRosaryButton.setOnClickListener(new MultiActionClickListener2(1, this));
            // These buttons were filled by initializeButtons above, so that call has to stay
            // before this block.
            todayLitanyButton.setOnClickListener(new ActionClickListener(0, this));
            todayNovenaButton.setOnClickListener(new PsalmNovenaClickListener(this, 1));
            vigilMassButton.setOnClickListener(new ReadingListClickListener(this, 0));
            liturgicalCalendarButton.setOnClickListener(new HomeShortcutClickListener(this, 1));
            saintButton.setOnClickListener(new HomeMenuClickListener(this, 1));
            dreamActivityButton.setOnClickListener(new HomeShortcutClickListener(this, 0));
            prayerOfTheFaithfulButton.setOnClickListener(new PrayerListClickListener(this, 0));
            lentScheduleButton.setOnClickListener(new MenuClickListener(0, this));
            nivBibleButton.setOnClickListener(new ReadingListClickListener(this, 1));
            bibleReferencesByTopicButton.setOnClickListener(new ReferenceStationClickListener(this, 0));
            stationListPrayersButton.setOnClickListener(new ReferenceStationClickListener(this, 1));

            // Find the prayer buttons and verify that they exist
            bindPrayerButtons();

            // Initialize Animations and Handlers
            reviewAnimation = AnimationUtils.loadAnimation(this, R.anim.review);
            // After the first blink choice, the task posted here fires one minute (60000 ms)
            // later; onDestroy removes it if the activity goes away first.
            handler = new Handler();
            // Needs both the morning and night buttons from bindPrayerButtons and the animation
            // loaded just above, so it must stay after both.
            startBlinkAnimation();

            // Schedule a task to run after one minute
            handler.postDelayed(new PeriodicRefreshTask(this), 60000);

            // These four buttons are filled only by bindPrayerButtons, so they stay null if that
            // call is moved below this block.
            powerfulPsalmButton.setOnClickListener(new PsalmNovenaClickListener(this, 0));
            healingPrayersButton.setOnClickListener(new PrayerListClickListener(this, 1));
            gamesButton.setOnClickListener(new HomeActionClickListener(this, 0));
            donateButton.setOnClickListener(new PlanDonateClickListener(this, 1));

            // On each creation that happens on a Monday, the flag in MyAppPrefs is set back to
            // false. This file is separate from app_rating_prefs, which onBackPressed reads.
            final Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                final SharedPreferences sharedPreferences = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("hasShownRatingDialog", false);
                editor.apply();
            }
        } catch (Exception e) {
            // Log any errors for debugging purposes
            Log.e("HomeScrollingActivity", "Error during onCreate", e);
        }
        // Runs outside the try block, so ads are still initialized and requested even when the UI
        // setup above failed part way.
        MobileAds.initialize(this, new NoOpCallback());
        // The loader is built with this activity's listener; a native ad arrives only after loadAd
        // below is called.
        adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAdListener(this))
                .build();
        this.nativeAdTemplate = findViewById(R.id.nativeTemplateView);

        adLoader.loadAd(new AdRequest.Builder().build());


    }

    // Initialize buttons from the layout using findViewById
    public final void initializeButtons() {
        // Only looks the views up; nothing here checks for null, so a missing id shows up later as
        // an exception when its listener is set.
        todayRosaryButton = findViewById(R.id.todayRosary);
        todayLitanyButton = findViewById(R.id.todayLitany);
        todayNovenaButton = findViewById(R.id.todayNovena);
        vigilMassButton = findViewById(R.id.vigilMass);
        liturgicalCalendarButton = findViewById(R.id.liturgicalCalendar);
        lentScheduleButton = findViewById(R.id.lentSchedule);
        saintButton = findViewById(R.id.saint);
        dreamActivityButton = findViewById(R.id.dreamActivity);
        prayerOfTheFaithfulButton = findViewById(R.id.prayerOfTheFaithful);
        nivBibleButton = findViewById(R.id.nivBible);
        bibleReferencesByTopicButton = findViewById(R.id.bibleReferencesByTopic);
        stationListPrayersButton = findViewById(R.id.stationListPrayers);
        gamesButton = findViewById(R.id.games);
    }

    /**
     * Fills the morning, night, psalm, healing and donate button fields, then checks them in that
     * order and stops at the first failure.
     */
    public final void bindPrayerButtons() {
        // Initialize buttons by their respective IDs
        morningPrayersButton = findViewById(R.id.morningPrayers);
        nightPrayersButton = findViewById(R.id.nightPrayers);
        powerfulPsalmButton = findViewById(R.id.powerfulPsalm);
        healingPrayersButton = findViewById(R.id.healingPrayers);
        donateButton = findViewById(R.id.donate);

        // Check for valid initialization
        if (morningPrayersButton == null) {
            // finish() only asks for the activity to close: control goes back to onCreate, and the
            // setup after this call still runs.
            Toast.makeText(this, "Error: Morning Prayers view is not available.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (nightPrayersButton == null) {
            Toast.makeText(this, "Error: Night Prayers view is not available.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (powerfulPsalmButton == null || healingPrayersButton == null) {
            Toast.makeText(this, "Error: Powerful Psalms view is not available.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (donateButton == null) {
            Toast.makeText(this, "Error: Powerful Psalms view is not available.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The application context is used only to build the explicit intent; the start itself goes
     * through this activity.
     */
    public final void launchActivity(final Class<?> activityClass) {
        final Intent intent = new Intent(getApplicationContext(), activityClass);

        // When no installed activity matches the intent, this throws IllegalStateException rather
        // than quietly doing nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            throw new IllegalStateException("No activity is found for Intent: " + intent);
        }
    }

    /**
     * Reads the apps view without a null check, so it depends on that view existing in the layout.
     */
    public final void showDailyVerse() {
        final TextView appsTextView = findViewById(R.id.apps);
        final Calendar calendar = Calendar.getInstance();
        final int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        final String[] quotes = {
                "Let your light shine before others, that they may see your good deeds and glorify your Father in heaven.\n\nMatthew 5:16",
                "But seek first his kingdom and his righteousness, and all these things will be given to you as well.\n\nMatthew 6:33",
                "Come to me, all you who are weary and burdened, and I will give you rest.\n\nMatthew 11:28",
                "Jesus looked at them and said, 'With man this is impossible, but not with God; all things are possible with God.\n\nMark 10:27'",
                "For nothing will be impossible with God.\n\nLuke 1:37",
                "Do to others as you would have them do to you.\n\nLuke 6:31",
                "For where your treasure is, there your heart will be also.\n\nLuke 12:34"
        };

        // The 1-based day of the year becomes a 0-based index that cycles through the seven
        // verses. Day 1 gives index 0 (Matthew 5:16), day 8 gives 0 again, day 365 gives 364 % 7 =
        // 0, and day 366 gives 365 % 7 = 1 (Matthew 6:33).
        final String todayQuote = quotes[(dayOfYear - 1) % quotes.length];
        appsTextView.setText(todayQuote);
    }

    /**
     * The card id must exist in the current layout; a missing card makes setOnClickListener throw
     * on null.
     */
    public final void bindCardClick(final int cardId, final Class<?> activityClass) {
        final CardView cardView = findViewById(cardId);
        cardView.setOnClickListener(new MediaActionClickListener(0, this, activityClass));
    }


    /**
     * Called from onCreate's try block, so any missing view here ends the rest of the home-screen
     * setup.
     */
    public final void setupClickListeners() {
        bindCardClick(R.id.quizApp, QuizMainActivityJavascript.class);
        bindCardClick(R.id.divineMercy, DivineMercyAudioActivity.class);
        bindCardClick(R.id.allPrayers, CatholicPrayersActivity.class);
        bindCardClick(R.id.cardViewHymns, AudioHymnBookMainActivity.class);
        bindCardClick(R.id.cardViewCatchism, CatchismActivity.class);
        bindCardClick(R.id.cardViewNote, NoteMainActivity.class);
        bindCardClick(R.id.galnoniaPrayersCardView, AngelusLatinEnglish.class);
        bindCardClick(R.id.stations, StationListActivity.class);

        // The rosary button and the rosary card open the same screen, through two different
        // listener types.
        final Button rosaryButton = findViewById(R.id.buttonOrderOfMassEnglishes);
        rosaryButton.setOnClickListener(new NavigationActionClickListener(0, this, RosaryMainListActivty.class));

        final Button wayOfCrossButton = findViewById(R.id.wayOfCross);
        wayOfCrossButton.setOnClickListener(new NavigationActionClickListener(0, this, StationListActivity.class));

        bindCardClick(R.id.rosaryCardView, RosaryMainListActivty.class);


        final Button dailyReadingsButton = findViewById(R.id.buttonOrderOfMassEnglishes1);
        final Date date = new Date();
        // Locale.ENGLISH keeps the weekday abbreviation in English whatever the device language.
        // The label is a two-digit day, a two-digit month and a three-letter weekday joined by
        // hyphens. It is set only once, when the activity is created.
        final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-EEE", Locale.ENGLISH);
        dailyReadingsButton.setText(formatter.format(date));
        dailyReadingsButton.setOnClickListener(new HomeShortcutClickListener(this, 2));

        final Button benediction = findViewById(R.id.benediction);
        benediction.setOnClickListener(new HomeActionClickListener(this, 2));

        final Button todayPrayers = findViewById(R.id.todayPrayers);
        todayPrayers.setOnClickListener(new HomeMenuClickListener(this, 2));

        final TextView shareIntroduction = findViewById(R.id.shareIntroduction);
        shareIntroduction.setOnClickListener(new ShareTextClickListener(this, 1));

    }


    /**
     * While has_rated is false, and that is also the value when the key is missing, back never
     * reaches super.onBackPressed, so the activity stays open and only the dialog is shown.
     */
    @Override
    public final void onBackPressed() {

        // Determine whether to show the rating dialog or finish the activity
        if (!getSharedPreferences("app_rating_prefs", MODE_PRIVATE).getBoolean("has_rated", false)) {
            // The lifecycle checks stop the dialog from being shown on a window that is closing or
            // gone. If the activity is finishing or destroyed, the back press does nothing at all.
            if (!isFinishing() && !isDestroyed() && !(getSharedPreferences("app_rating_prefs", MODE_PRIVATE).getBoolean("has_rated", false))) {
                final View dialogView = getLayoutInflater().inflate(R.layout.rate_dialog, null);
                final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
                builder.setView(dialogView);

                final TextView rateTitle = dialogView.findViewById(R.id.rate_title);
                rateTitle.setText(getResources().getString(R.string.enjoy_this_app));

                final TextView rateMessage = dialogView.findViewById(R.id.rate_message);
                rateMessage.setText(getResources().getString(R.string.enjoy_app));

                final Button rateNowButton = dialogView.findViewById(R.id.rate_now_button);
                final Button rateLaterButton = dialogView.findViewById(R.id.rate_later_button);


                // The dialog is created before the button listeners because both listeners receive
                // the dialog instance.
                final AlertDialog dialog = builder.create();

                rateNowButton.setOnClickListener(new DialogAndBookmarkClickListener(0, this, dialog));

                rateLaterButton.setOnClickListener(new MultiActionClickListener2(0, dialog));
                dialog.setOnShowListener(new DialogWidthListener(this, dialog));

                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    // Method to start the blinking animation for the buttons
    public final void startBlinkAnimation() {
        // Only IllegalArgumentException and IllegalStateException are caught here; any other
        // exception, such as a null button, reaches the caller.
        try {
            final int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY); // 24-hour format
            // Both animations are cleared first, so after a switch at a refresh only one button
            // keeps blinking.
            morningPrayersButton.clearAnimation();
            nightPrayersButton.clearAnimation();

            // Ensure the hour is between 0 and 23
            if (hourOfDay < 0 || hourOfDay > 23) {
                throw new IllegalArgumentException("Hour of day must be between 0 and 23.");
            }

            // Checked after the animations are cleared: with no animation loaded, neither button
            // blinks.
            if (reviewAnimation == null) {
                throw new IllegalStateException("Blink animation is not initialized.");
            }

            // Start animation based on time of day
            if (isMorning(hourOfDay)) {
                // Only the blinking button gets a listener here. At hour 19 the morning button
                // blinks, and at hour 20 or hour 5 the night button blinks; the other button keeps
                // whatever listener it already had.
                morningPrayersButton.startAnimation(reviewAnimation);
                morningPrayersButton.setOnClickListener(new HomeMenuClickListener(this, 0));
            } else {
                nightPrayersButton.startAnimation(reviewAnimation);
                nightPrayersButton.setOnClickListener(new ShareTextClickListener(this, 0));
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if the provided hour is in the morning (between 6 AM and 8 PM).
     *
     * @param hour The hour of the day (0-23).
     * @return true if the hour is in the morning, false otherwise.
     */
    private boolean isMorning(final int hour) {
        // Check if hour is within the valid range
        if (hour < 0 || hour > 23) {
            // Calls from startBlinkAnimation never reach this, because that method checks the same
            // range first. The upper bound below is exclusive: hour 19 is morning, hour 20 is not.
            throw new IllegalArgumentException("Hour must be between 0 and 23 inclusive.");
        }
        // Check if the hour is between 6 AM and 8 PM
        return hour >= 6 && hour < 20;
    }

    /**
     * Runs every minute from PeriodicRefreshTask: picks the morning or night button again by the
     * hour and shows the verse of the (possibly new) day.
     */
    public final void refreshContent() {
        // The verse is picked again on each call, so a refresh shortly after midnight moves it to
        // the next day's verse.
        startBlinkAnimation();
        showDailyVerse();
    }

    /**
     * Bottom navigation. Home is the selected item and stays selected: every other item opens its
     * screen and returns false, so it can be tapped again after coming back.
     */
    public final boolean onBottomNavItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Ids that match no branch below are neither handled nor selected; they return false
        // without doing anything.
        if (itemId == R.id.nav_home) {
            return true;
        }
        if (itemId == R.id.nav_bible) {
            showBibleDialog();
        } else if (itemId == R.id.nav_calendar) {
            startActivity(new Intent(this, LiturgicalActivity.class));
        } else if (itemId == R.id.nav_good_news) {
            startActivity(new Intent(this, MainActivityBibleMessages.class));
        } else if (itemId == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsMainActivity.class));
        }
        return false;
    }

    /**
     * The Bible picker, built like the Lent menu and on the same list-dialog layout: one row per
     * Bible, each opening that Bible's book list (HomeDialogItemListener rows 0 to 3).
     */
    public final void showBibleDialog() {
        // The Lent dialog layout is reused, so its title, list and cancel-button ids must stay the
        // same in both places.
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_lent, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
        builder.setView(dialogView);
        final TextView titleView = dialogView.findViewById(R.id.dialogTitle);
        titleView.setText(getResources().getString(R.string.select_bible));
        final ListView listView = dialogView.findViewById(R.id.dialogListView);
        listView.setAdapter(new WhiteTextArrayAdapter(this, getResources().getStringArray(R.array.bible_versions)));
        // Created before the listeners are attached, because the cancel button and the row
        // listener both hold this dialog to close it.
        final AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.dialogCancelButton).setOnClickListener(new ButtonClickListener(0, dialog));
        listView.setOnItemClickListener(new HomeDialogItemListener(this, dialog));
        // Sized to 85 % of the screen width once the window exists.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, 0));
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the next
        // PeriodicRefreshTask, so no refresh runs against a destroyed activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


}

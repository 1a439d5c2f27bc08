package com.smart.missals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.ads.nativetemplates.TemplateView;
import com.smart.missals.angelus.AngelusLatinEnglish;
import com.smart.missals.angelus.SaintActivity;
import com.smart.missals.bible_nrsvce.RevisedBookActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.calendar.LiturgyActivity;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.cross.StationListActivity;
import com.smart.missals.divine.DivineMercyAudioActivity;
import com.smart.missals.fiftyquestions.GameActivity;
import com.smart.missals.fiftyquestions.QuizMainActivityJavascript;
import com.smart.missals.hymns.AudioHymnBookMainActivity;
import com.smart.missals.litany.LitanyMainActivity;
import com.smart.missals.note.NoteMainActivity;
import com.smart.missals.novena.NovenaMainActivity;
import com.smart.missals.prayers.PrayerActivity;
import com.smart.missals.psalm.PsalmActivity;
import com.smart.missals.readings.DailyReadingsMainActivity;
import com.smart.missals.readings.ReadingJavaScript;
import com.smart.missals.reference.BiblicalReferenceActivity;
import com.smart.missals.rosary.RosaryMainListActivty;
import com.smart.missals.rosary.SettingsMainActivity;
import com.smart.missals.vigil.ReadingListActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of Home's buttons, cards, dialogs and bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Prefix of the store's web page; tests append a package id to it.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /** An app on the phone that views links of that scheme (a store app, a browser). */
    static void installViewer(String scheme) {
        // The component name is made up per scheme. What counts is the VIEW filter with DEFAULT
        // and BROWSABLE categories, which lets links of that scheme resolve to this component.
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer." + scheme + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme(scheme);
        // Registering the activity alone matches nothing; intent resolution finds it only once the
        // filter is attached.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    /**
     * Precondition: the click must start something, because next is used without a null check. An
     * explicit intent reads as its class name and a link as its data string, so one style of
     * assertion covers both screens and links.
     */
    private static String started(Activity from, int id) {
        from.findViewById(id).performClick();
        Walk.idle();
        Intent next = Walk.nextStarted();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void tappingTheVerseOpensTheDailyReadingsAndShareSendsIt() {
        HomeScrollingActivity home = Walk.home();
        String verse = ((TextView) home.findViewById(R.id.apps)).getText().toString();
        // Walk.click is used where the test needs the started activity itself rather than its
        // intent.
        assertTrue(Walk.click(home, R.id.apps) instanceof DailyReadingsMainActivity);

        home.findViewById(R.id.shareIntroduction).performClick();
        // Sharing wraps the SEND intent in a chooser, so the test unwraps EXTRA_INTENT; the shared
        // text must equal the verse exactly as shown.
        Intent chooser = Walk.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(verse, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everyCardAndButtonOpensItsScreen() {
        // Each pair is a view id and the class its tap must start. Several ids share a target:
        // three open the stations list and three open the rosary list.
        Object[][] targets = {
                {R.id.quizApp, QuizMainActivityJavascript.class}, {R.id.divineMercy, DivineMercyAudioActivity.class},
                {R.id.allPrayers, CatholicPrayersActivity.class}, {R.id.cardViewHymns, AudioHymnBookMainActivity.class},
                {R.id.cardViewCatchism, CatchismActivity.class}, {R.id.cardViewNote, NoteMainActivity.class},
                {R.id.galnoniaPrayersCardView, AngelusLatinEnglish.class}, {R.id.stations, StationListActivity.class},
                {R.id.wayOfCross, StationListActivity.class}, {R.id.stationListPrayers, StationListActivity.class},
                {R.id.rosaryCardView, RosaryMainListActivty.class}, {R.id.buttonOrderOfMassEnglishes, RosaryMainListActivty.class},
                {R.id.todayRosary, RosaryMainListActivty.class},
                {R.id.buttonOrderOfMassEnglishes1, DailyReadingsMainActivity.class},
                {R.id.benediction, BenedictionActivity.class}, {R.id.todayPrayers, PrayerActivity.class},
                {R.id.startButton, PlanActivity.class}, {R.id.todayLitany, LitanyMainActivity.class},
                {R.id.todayNovena, NovenaMainActivity.class}, {R.id.vigilMass, ReadingListActivity.class},
                {R.id.liturgicalCalendar, LiturgyActivity.class}, {R.id.saint, SaintActivity.class},
                {R.id.dreamActivity, DreamActivity.class}, {R.id.prayerOfTheFaithful, PrayersOfTheFaithfulActivity.class},
                {R.id.bibleReferencesByTopic, BiblicalReferenceActivity.class}, {R.id.powerfulPsalm, PsalmActivity.class},
                {R.id.healingPrayers, CommonCatholicPrayers.class}, {R.id.games, GameActivity.class},
                {R.id.donate, DonateActivity.class},
        };
        // One Home instance serves every tap, and started() takes one intent per tap, so each
        // check sees only its own start.
        HomeScrollingActivity home = Walk.home();
        for (Object[] t : targets) {
            // The id's resource name is used as the assertion message, so a failure names the view
            // that opened the wrong screen.
            String id = home.getResources().getResourceEntryName((Integer) t[0]);
            assertEquals(id, ((Class<?>) t[1]).getName(), started(home, (Integer) t[0]));
        }
    }

    @Test
    public void theSectionButtonsOpenTodaysGospelAndTheEnglishAndLatinMass() {
        HomeScrollingActivity home = Walk.home();
        // The three buttons must start the same three classes that SectionClickListener's code 2
        // chooses between.
        assertEquals(ReadingJavaScript.class.getName(), started(home, R.id.buttonPrayTodayGospel));
        assertEquals(OrderOfMass.class.getName(), started(home, R.id.buttonOrderOfMassEnglish));
        assertEquals(LatinOrderOfMassActivity.class.getName(), started(home, R.id.buttonOrderOfMassLatin));
    }

    @Test
    public void thePrayersOfTheHourBlinkAndOpenAndTheMinuteRefreshPicksThemAgain() {
        HomeScrollingActivity home = Walk.home();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Morning runs from hour 6 up to but not including hour 20: hour 19 selects morning
        // prayers, while hours 20 and 5 select night prayers.
        boolean morning = hour >= 6 && hour < 20;
        View now = home.findViewById(morning ? R.id.morningPrayers : R.id.nightPrayers);
        View other = home.findViewById(morning ? R.id.nightPrayers : R.id.morningPrayers);
        // Only the prayers of the current period carry an animation.
        assertNotNull(now.getAnimation());
        assertNull(other.getAnimation());

        // Clearing the animation and moving the looper clock ahead a minute shows that the
        // periodic refresh puts it back.
        now.clearAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotNull("refreshContent runs every minute", now.getAnimation());

        // The animated view must open the matching prayers screen.
        assertEquals((morning ? MorningActivity.class : NightActivity.class).getName(), started(home, now.getId()));
    }

    @Test
    public void theLentMenuOpensStationsTheScheduleAndAudioStations() {
        HomeScrollingActivity home = Walk.home();
        home.findViewById(R.id.lentSchedule).performClick();
        // The Lent menu is a list dialog with three rows, and row 1's text must equal the second
        // entry of the popup_menu_items array.
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = menu.findViewById(R.id.dialogListView);
        String[] items = home.getResources().getStringArray(R.array.popup_menu_items);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(items[1], rows.getAdapter().getItem(1));

        // performItemClick gets a null view and the position as its id. Row 0 must open the
        // stations list and close the menu.
        rows.performItemClick(null, 0, 0);
        assertEquals(StationListActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
        assertFalse(menu.isShowing());

        home.findViewById(R.id.lentSchedule).performClick();
        menu = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) menu.findViewById(R.id.dialogListView)).performItemClick(null, 1, 1);
        AlertDialog schedule = ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup dates = schedule.findViewById(R.id.radioGroupDates);
        // Today is formatted as day, full English month name and year. The radio button whose text
        // contains that after a space is expected to be checked; if none names today, radioDate1
        // is expected, and if several match the last one wins.
        String today = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        int expected = R.id.radioDate1;
        for (int i = 0; i < dates.getChildCount(); i++) {
            if (((RadioButton) dates.getChildAt(i)).getText().toString().contains(" " + today)) {
                expected = dates.getChildAt(i).getId();
            }
        }
        assertEquals(expected, dates.getCheckedRadioButtonId());
        // The dismiss button must close the schedule.
        schedule.findViewById(R.id.dismissButton).performClick();
        assertFalse(schedule.isShowing());

        home.findViewById(R.id.lentSchedule).performClick();
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogListView)).performItemClick(null, 2, 2);
        assertEquals(AudioStationsActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());

        home.findViewById(R.id.lentSchedule).performClick();
        menu = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the menu.
        menu.findViewById(R.id.dialogCancelButton).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void rateAppAndTheNivBibleOpenTheStoreElseItsWebPage() {
        HomeScrollingActivity home = Walk.home();
        // With only a browser for https links, the nivBible tap must end on the store's web page
        // and leave the no-application toast.
        installViewer("https");
        assertEquals(STORE_PAGE + "com.example.bible", started(home, R.id.nivBible));
        assertEquals("No application found to handle this action.", ShadowToast.getTextOfLatestToast());
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // nothing resolves, and rate-app must still reach its web page under that check.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(STORE_PAGE + "com.smart.missals", started(home, R.id.rateAppInPlayStore));

        // Once a market handler exists, both taps open market details links for their package ids.
        installViewer("market");
        assertEquals("market://details?id=com.example.bible", started(home, R.id.nivBible));
        assertEquals("market://details?id=com.smart.missals", started(home, R.id.rateAppInPlayStore));
    }

    @Test
    public void backAsksForARatingUntilRatedThenLeaves() {
        HomeScrollingActivity home = Walk.home();
        // While has_rated is false, back shows the rating dialog instead of leaving.
        home.onBackPressed();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.enjoy_this_app), ((TextView) rating.findViewById(R.id.rate_title)).getText().toString());
        // Later closes the dialog and keeps Home open, so the next back press asks again.
        rating.findViewById(R.id.rate_later_button).performClick();
        assertFalse(rating.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        rating = ShadowAlertDialog.getLatestAlertDialog();
        // Rate now opens this app's store entry, closes the dialog and stores has_rated as true in
        // app_rating_prefs.
        rating.findViewById(R.id.rate_now_button).performClick();
        assertEquals("market://details?id=com.smart.missals", Walk.nextStarted().getDataString());
        assertFalse(rating.isShowing());
        assertTrue(home.getSharedPreferences("app_rating_prefs", 0).getBoolean("has_rated", false));

        // Once rated, back finishes Home at once with no dialog.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomNavigationOpensTheBiblesCalendarGoodNewsAndSettings() {
        HomeScrollingActivity home = Walk.home();
        // Bible picker rows 0 to 3 map, in order, to these four screens; each pick must start its
        // screen and close the picker.
        Class<?>[] bibles = {com.smart.missals.bible.BookActivity.class, com.smart.missals.bible_njb.BookActivity.class,
                RevisedBookActivity.class, StoryActivity.class};
        for (int row = 0; row < bibles.length; row++) {
            home.findViewById(R.id.nav_bible).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            ((ListView) picker.findViewById(R.id.dialogListView)).performItemClick(null, row, row);
            assertEquals(bibles[row].getName(), Walk.nextStarted().getComponent().getClassName());
            assertFalse(picker.isShowing());
        }
        assertEquals(LiturgicalActivity.class.getName(), started(home, R.id.nav_calendar));
        // The Good News entry is checked by the started screen's action bar title rather than by
        // its class.
        Activity goodNews = Walk.click(home, R.id.nav_good_news);
        assertEquals("Good News Bible", ((AppCompatActivity) goodNews).getSupportActionBar().getTitle().toString());
        assertEquals(SettingsMainActivity.class.getName(), started(home, R.id.nav_settings));
    }

    @Test
    public void adsGetNoFillAndHomeStaysUsableAndTheForegroundAsksForAnAppOpenAd() {
        HomeScrollingActivity home = Walk.home();
        // No ad fills under the test, so the native ad template must stay empty while the rest of
        // Home still works.
        assertEquals(0, ((TemplateView) home.findViewById(R.id.nativeTemplateView)).getChildCount());

        // The process goes to the background and comes back, as ProcessLifecycleOwner reports it.
        ShadowLog.clear();
        // Logs were cleared just before, so only this return to the foreground counts. The process
        // lifecycle is cast to LifecycleRegistry and sent stop, start and resume, which its
        // observers see as the app leaving and coming back.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        Walk.idle();
        List<String> log = ShadowLog.getLogsForTag("AppOpenManager").stream().map(l -> l.msg).collect(Collectors.toList());
        // The AppOpenManager log must show that no ad could be shown and that loading failed, and
        // must never say it will show one. The collected log is the failure message.
        assertTrue(log.toString(), log.contains("Can not show ad.") && log.contains("failed to load"));
        assertFalse(log.contains("Will show ad."));
        // Afterwards Home must still respond, with the start button opening the plan screen.
        assertEquals(PlanActivity.class.getName(), started(home, R.id.startButton));
    }
}

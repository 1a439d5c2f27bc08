/*
 * Builds an expandable list of liturgical days for five months and puts an interstitial ad in
 * front of leaving the screen. onCreate creates monthNames and daysByMonth and calls the five
 * month loaders in a fixed order, then passes both collections to a CalendarAdapter along with a
 * CalendarListener. Each loader appends its month name and builds one CalendarEntry per day, whose
 * label starts with the ordinal from toOrdinal. It then stores that list under the name it reads
 * back by list position, so the call order is part of the data's correctness. Apart from that, an
 * ad is requested at start-up and after each dismissal. The back handler shows an ad when one is
 * held and otherwise finishes at once.
 */
package com.smart.missals.calendar;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import liturgy.CalendarAdapter;
import liturgy.CalendarEntry;
import liturgy.CalendarListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * All state lives in public fields. The list, the month names and the map are built once in
 * onCreate, while interstitialAd is written by the ad load callbacks and read by the back handler.
 */
public class LiturgyActivity extends AppCompatActivity {

    /**
     * Taken from the layout in onCreate, made non-focusable there, and given the CalendarAdapter
     * once the loaders have run.
     */
    public ExpandableListView calendarList;
    /**
     * The month names in the order the loaders ran. Position k holds the month
     * loaded k-th, and each loader relies on that to find its own key again.
     */
    public ArrayList<String> monthNames;
    /**
     * Each month name maps to its entries, held in day order from the 1st. A HashMap keeps no
     * month order of its own, so the order in which months were loaded survives only in
     * monthNames.
     */
    public HashMap<String, List<CalendarEntry>> daysByMonth;
    /**
     * Null until a load succeeds, after a load fails, and after the back callback's onAdShowedFullScreenContent
     * clears it. The back handler checks for null before using it.
     */
    public InterstitialAd interstitialAd;

    /**
     * Order matters here. The layout must be set before findViewById, and both collections must
     * exist before any loader appends to them. The ad load and the back callback come after the
     * calendar but do not depend on it having loaded.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liturgy);

        calendarList = findViewById(R.id.expListView);
        calendarList.setFocusable(false);
        // Adds the library's over-scroll effect to the list view; it does not touch the calendar
        // data.
        OverScrollDecoratorHelper.setUpOverScroll(calendarList);
        // Both collections are created fresh on every onCreate, so a recreated activity rebuilds
        // all five months instead of adding to old data.
        monthNames = new ArrayList<>();
        daysByMonth = new HashMap<>();

        // Each loader reads its key back with monthNames.get(k), where k is its place in this
        // sequence: January 0, February 1, March 2, April 3, May 4. Reordering or removing a call
        // shifts those positions. The result is either a wrong key or an exception caught below.
        try {
            loadJanuary();
            loadFebruary();
            loadMarch();
            loadApril();
            loadMay();
        } catch (Exception e) {
            e.printStackTrace();
            // The toast is the only sign of the failure on screen; the stack trace goes to
            // standard error.
            Toast.makeText(this, "An error occurred while preparing data.", Toast.LENGTH_SHORT).show();
        }

        if (monthNames == null || daysByMonth == null) {
            Toast.makeText(this, "Failed to load calendar data.", Toast.LENGTH_SHORT).show();
        } else {
            // The adapter receives the same monthNames list and daysByMonth map the loaders
            // filled, plus a CalendarListener constructed with this activity.
            CalendarAdapter adapter = new CalendarAdapter(this, monthNames, daysByMonth, new CalendarListener(this));
            calendarList.setAdapter(adapter);
            // The title is set only on this branch, so it changes only when the adapter is
            // installed.
            setTitle("Liturgical Calendar 2025");
        }

        // The result arrives later through the callback in loadInterstitialAd. A back press before
        // that finds interstitialAd still null and takes the plain finish path.
        loadInterstitialAd();

        // The callback is registered with this activity as its lifecycle owner and is enabled from
        // the start. Every back press therefore lands here instead of the default handling, and
        // leaving happens only through the finish calls below.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A null field means no loaded ad is held: none has arrived yet, the last load
                // failed, or the last one was already shown. In each of those cases the screen
                // closes directly.
                if (interstitialAd != null) {
                    // The listener is attached before interstitialAd.show is called below, so it is
                    // already in place for whatever that call triggers.
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The next ad is requested before finishing, so interstitialAd may be
                            // filled again later. Both this override and the failure one end in finish().
                            loadInterstitialAd();
                            finish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show still lets the back press leave. Unlike the dismiss
                            // path, no new ad is requested here.
                            finish();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // This only clears the field and does not finish. Leaving the screen
                            // still depends on one of the overrides above. Until a new ad arrives,
                            // a later back press takes the plain finish() path.
                            interstitialAd = null;
                        }
                    });
                    // show needs an Activity, and LiturgyActivity.this is required because plain
                    // this would be the anonymous back callback. The screen closes later, from one
                    // of the overrides above rather than from this call.
                    interstitialAd.show(LiturgyActivity.this);
                } else {
                    // With no ad to show, this back press simply closes the screen.
                    finish();
                }
            }
        });
    }

    /**
     * Adds the name first so that get(3) at the end can see it. It then builds thirty entries for
     * days 1 to 30, each labelled as the ordinal, a dash and the day's text, with a list of letter
     * codes for CalendarEntry.
     */
    public final void loadApril() {
        monthNames.add("April");
        ArrayList<CalendarEntry> aprilDays = new ArrayList<>();
        // Worked label: toOrdinal(1) gives "1st", so this entry's text is "1st - Tuesday in the
        // 4ᵗʰ Week of Lent".
        aprilDays.add(new CalendarEntry(toOrdinal(1) + " - Tuesday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(2) + " - Wednesday in the 4ᵗʰ Week of Lent, Saint Francis of Paola, hermit", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(3) + " - Thursday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(4) + " - Friday in the 4ᵗʰ Week of Lent, Saint Isidore, bishop and doctor of the Church", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(5) + " - Saturday in the 4ᵗʰ Week of Lent, Saint Vincent Ferrer, priest", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(6) + " - 5ᵗʰ Sunday of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(7) + " - Saint John Baptist de la Salle, priest", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(8) + " - Tuesday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(9) + " - Wednesday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(10) + " - Thursday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(11) + " - Friday in the 5ᵗʰ Week of Lent, Saint Stanislaus, bishop and martyr", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(12) + " - Saturday in the 5ᵗʰ Week of Lent", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(13) + " - Palm Sunday of the Lord’s Passion", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(14) + " - Monday of Holy Week", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(15) + " - Tuesday of Holy Week", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(16) + " - Wednesday of Holy Week", Collections.singletonList("P")));
        aprilDays.add(new CalendarEntry(toOrdinal(17) + " - Holy Thursday of the Lord’s Supper", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(18) + " - Good Friday of the Lord’s Passion", Collections.singletonList("R")));
        aprilDays.add(new CalendarEntry(toOrdinal(19) + " - Holy Saturday", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(20) + " - Easter Sunday of the Lord’s Resurrection", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(21) + " - Monday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(22) + " - Tuesday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(23) + " - Wednesday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(24) + " - Thursday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(25) + " - Friday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(26) + " - Saturday in the Octave of Easter", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(27) + " - 2ⁿᵈ Sunday of Easter (Divine Mercy)", Collections.singletonList("W")));
        // Multi-code lists come from Arrays.asList, which is fixed-size. Single codes use
        // Collections.singletonList, which is immutable, so neither kind can be grown later by the
        // code that receives it.
        aprilDays.add(new CalendarEntry(toOrdinal(28) + " - Monday in the 2ⁿᵈ Week of Easter, Saint Louis Grignion de Montfort, priest, Saint Peter Chanel, priest and martyr", Arrays.asList("W", "W", "R", "W")));
        aprilDays.add(new CalendarEntry(toOrdinal(29) + " - Saint Catherine of Siena, virgin and doctor of the Church", Collections.singletonList("W")));
        aprilDays.add(new CalendarEntry(toOrdinal(30) + " - Saint Marie of the Incarnation, religious", Collections.singletonList("W")));
        // Index 3 holds "April" only because loadApril is the fourth loader called in onCreate.
        daysByMonth.put(monthNames.get(3), aprilDays);
    }

    /**
     * Builds twenty-eight entries for days 1 to 28 and stores them under monthNames.get(1). That
     * position holds "February" only when this is the second loader run.
     */
    public final void loadFebruary() {
        monthNames.add("February");
        ArrayList<CalendarEntry> febDays = new ArrayList<>();
        // toOrdinal(1) returns "1st", so the label begins "1st - Saturday in the 3ʳᵈ Week in
        // Ordinary Time".
        febDays.add(new CalendarEntry(toOrdinal(1) + " - Saturday in the 3ʳᵈ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        // Day 2: 2 % 100 / 10 is 0 and 2 % 10 is 2, so the label begins "2nd".
        febDays.add(new CalendarEntry(toOrdinal(2) + " - The Presentation of the Lord", Collections.singletonList("W")));
        febDays.add(new CalendarEntry(toOrdinal(3) + " - Monday in the 4ᵗʰ Week in Ordinary Time, Saint Blaise, Bishop and Martyr", Arrays.asList("G", "W", "R")));
        febDays.add(new CalendarEntry(toOrdinal(4) + " - Tuesday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(5) + " - Saint Agatha, Virgin and Martyr", Collections.singletonList("R")));
        febDays.add(new CalendarEntry(toOrdinal(6) + " - Saint Paul Miki and Companions, Martyrs", Collections.singletonList("R")));
        febDays.add(new CalendarEntry(toOrdinal(7) + " - Friday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(8) + " - Saturday in the 4ᵗʰ Week in Ordinary Time", Collections.singletonList("W")));
        febDays.add(new CalendarEntry(toOrdinal(9) + " - Saint Jerome Emiliani, Saint Josephine Bakhita, virgin, The Blessed Virgin Mary on Saturday", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(10) + " - Saint Scholastica, Virgin", Collections.singletonList("W")));
        febDays.add(new CalendarEntry(toOrdinal(11) + " - Our Lady of Lourdes", Arrays.asList("G", "W")));
        febDays.add(new CalendarEntry(toOrdinal(12) + " - Wednesday in the 5ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(13) + " - Thursday in the 5ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(14) + " - Saint Cyril, monk, and Saint Methodius, bishop", Collections.singletonList("W")));
        febDays.add(new CalendarEntry(toOrdinal(15) + " - Saturday in the 5ᵗʰ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        febDays.add(new CalendarEntry(toOrdinal(16) + " - 6ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(17) + " - Monday in the 6ᵗʰ Week in Ordinary Time, The Seven Founders of the Order of Servites, religious", Arrays.asList("G", "W")));
        febDays.add(new CalendarEntry(toOrdinal(18) + " - Tuesday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(19) + " - Wednesday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(20) + " - Thursday in the 6ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(21) + " - Friday in the 6ᵗʰ Week in Ordinary Time, Saint Peter Damian, bishop and doctor of the Church", Arrays.asList("G", "W")));
        febDays.add(new CalendarEntry(toOrdinal(22) + " - The Chair of Saint Peter, apostle", Collections.singletonList("W")));
        febDays.add(new CalendarEntry(toOrdinal(23) + " - 7ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(24) + " - Monday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(25) + " - Tuesday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(26) + " - Wednesday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        febDays.add(new CalendarEntry(toOrdinal(27) + " - Thursday in the 7ᵗʰ Week in Ordinary Time, Saint Gregory of Narek, abbot and doctor of the Church", Arrays.asList("G", "W")));
        febDays.add(new CalendarEntry(toOrdinal(28) + " - Friday in the 7ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        // If loadFebruary ran first, monthNames would hold one name and get(1) would throw
        // IndexOutOfBoundsException, which onCreate catches.
        daysByMonth.put(monthNames.get(1), febDays);
    }

    /**
     * Builds thirty-one entries for days 1 to 31 and must be the first loader, because it reads
     * its key from position 0. Run after another loader, it would file its days under that other
     * month's name.
     */
    public final void loadJanuary() {
        monthNames.add("January");
        ArrayList<CalendarEntry> janDays = new ArrayList<>();
        janDays.add(new CalendarEntry(toOrdinal(1) + " - The Blessed Virgin Mary, the Mother of God", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(2) + " - Saint Basil the Great and Saint Gregory Nazianzen, bishops and doctors of the Church", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(3) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(4) + " - Saturday of Christmas Time", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(5) + " - Second Sunday after Christmas", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(6) + " - The Epiphany of the Lord", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(7) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(8) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(9) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(10) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(11) + " - Christmas Weekday", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(12) + " - Christmas Weekday", Collections.singletonList("W")));
        // Day 13 shows the teens rule: 13 % 100 / 10 is 1, so toOrdinal returns "13th" rather than
        // "13rd".
        janDays.add(new CalendarEntry(toOrdinal(13) + " - Christmas Weekday", Arrays.asList("W", "G")));
        janDays.add(new CalendarEntry(toOrdinal(14) + " - Christmas Weekday", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(15) + " - Christmas Weekday", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(16) + " - Christmas Weekday", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(17) + " - Saint Anthony, Abbot", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(18) + " - Christmas Weekday", Arrays.asList("G", "W")));
        janDays.add(new CalendarEntry(toOrdinal(19) + " - Christmas Weekday", Collections.singletonList("G")));
        // Day 20 gives "20th", since 20 % 10 is 0 and falls to the default case.
        janDays.add(new CalendarEntry(toOrdinal(20) + " - Christmas Weekday", Arrays.asList("G", "R")));
        janDays.add(new CalendarEntry(toOrdinal(21) + " - Saint Agnes, Virgin and Martyr", Collections.singletonList("R")));
        janDays.add(new CalendarEntry(toOrdinal(22) + " - Day of Prayer for the Legal Protection of Unborn Children", Arrays.asList("G", "R")));
        janDays.add(new CalendarEntry(toOrdinal(23) + " - Saint Vincent, Deacon and Martyr", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(24) + " - Saint Francis de Sales, Bishop and Doctor of the Church", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(25) + " - The Conversion of Saint Paul, Apostle", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(26) + " - Saints Timothy and Titus, Bishops", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(27) + " - Saint Angela Merici, Virgin", Arrays.asList("G", "W")));
        janDays.add(new CalendarEntry(toOrdinal(28) + " - Saint Thomas Aquinas, Priest and Doctor of the Church", Collections.singletonList("W")));
        janDays.add(new CalendarEntry(toOrdinal(29) + " - Fifth Sunday in Ordinary Time", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(30) + " - Weekday", Collections.singletonList("G")));
        janDays.add(new CalendarEntry(toOrdinal(31) + " - Saint John Bosco, Priest", Collections.singletonList("W")));
        // Position 0 holds "January" only while this loader is called first.
        daysByMonth.put(monthNames.get(0), janDays);
    }

    /**
     * Builds thirty-one entries for days 1 to 31 and files them under position 2, so it relies on
     * exactly two names being added before its own.
     */
    public final void loadMarch() {
        monthNames.add("March");
        ArrayList<CalendarEntry> marDays = new ArrayList<>();
        marDays.add(new CalendarEntry(toOrdinal(1) + " - Saturday in the 7ᵗʰ Week in Ordinary Time, The Blessed Virgin Mary on Saturday", Arrays.asList("G", "W")));
        marDays.add(new CalendarEntry(toOrdinal(2) + " - 8ᵗʰ Sunday in Ordinary Time", Collections.singletonList("G")));
        marDays.add(new CalendarEntry(toOrdinal(3) + " - Monday in the 8ᵗʰ Week in Ordinary Time", Collections.singletonList("G")));
        marDays.add(new CalendarEntry(toOrdinal(4) + " - Tuesday in the 8ᵗʰ Week in Ordinary Time, Saint Casimir", Arrays.asList("G", "W")));
        marDays.add(new CalendarEntry(toOrdinal(5) + " - Ash Wednesday", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(6) + " - Thursday after Ash Wednesday", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(7) + " - Friday after Ash Wednesday, Saint Perpetua and Saint Felicity, martyrs", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(8) + " - Saturday after Ash Wednesday, Saint John of God, religious", Collections.singletonList("P")));
        // Day 9 gives "9th"; 9 % 10 matches none of the cases 1 to 3.
        marDays.add(new CalendarEntry(toOrdinal(9) + " - 1ˢᵗ Sunday of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(10) + " - Monday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(11) + " - Tuesday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(12) + " - Wednesday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(13) + " - Thursday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(14) + " - Friday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(15) + " - Saturday in the 1ˢᵗ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(16) + " - 2ⁿᵈ Sunday of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(17) + " - Monday in the 2ⁿᵈ Week of Lent, Saint Patrick, Bishop", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(18) + " - Tuesday in the 2ⁿᵈ Week of Lent, Saint Cyril of Jerusalem, Bishop", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(19) + " - Saint Joseph, Spouse of the Blessed Virgin Mary", Collections.singletonList("W")));
        marDays.add(new CalendarEntry(toOrdinal(20) + " - Thursday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(21) + " - Friday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(22) + " - Saturday in the 2ⁿᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(23) + " - 3ʳᵈ Sunday of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(24) + " - Monday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(25) + " - The Annunciation of the Lord", Collections.singletonList("W")));
        marDays.add(new CalendarEntry(toOrdinal(26) + " - Wednesday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(27) + " - Thursday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(28) + " - Friday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(29) + " - Saturday in the 3ʳᵈ Week of Lent", Collections.singletonList("P")));
        marDays.add(new CalendarEntry(toOrdinal(30) + " - 4ᵗʰ Sunday of Lent (Laetare)", Collections.singletonList("P")));
        // Day 31: 31 % 100 / 10 is 3, not 1, and 31 % 10 is 1, so the label begins "31st".
        marDays.add(new CalendarEntry(toOrdinal(31) + " - Monday in the 4ᵗʰ Week of Lent", Collections.singletonList("P")));
        // Position 2 is "March" only after the January and February loaders have run in that
        // order.
        daysByMonth.put(monthNames.get(2), marDays);
    }

    /**
     * Builds thirty-one entries for days 1 to 31 and files them under position 4, so it must run
     * last of the five.
     */
    public final void loadMay() {
        monthNames.add("May");
        ArrayList<CalendarEntry> mayDays = new ArrayList<>();
        mayDays.add(new CalendarEntry(toOrdinal(1) + " - Thursday in the 2ⁿᵈ Week of Easter, Saint Joseph the Worker, Saint Pius V, pope", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(2) + " - Saint Athanasius, Bishop and Doctor of the Church", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(3) + " - Saints Philip and James, Apostles", Collections.singletonList("R")));
        // Day 4 gives "4th" through the default case.
        mayDays.add(new CalendarEntry(toOrdinal(4) + " - 3ʳᵈ Sunday of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(5) + " - Monday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(6) + " - Saint François de Montmorency Laval, bishop", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(7) + " - Wednesday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(8) + " - Thursday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(9) + " - Friday in the 3ʳᵈ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(10) + " - Saturday in the 3ʳᵈ Week of Easter, Saint John of Avila, priest and doctor of the Church", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(11) + " - 4ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        // This entry names three celebrations and passes three codes. Other entries, such as day 1
        // above, name several celebrations yet pass one code.
        mayDays.add(new CalendarEntry(toOrdinal(12) + " - Monday in the 4ᵗʰ Week of Easter, Saint Nereus and Saint Achilleus, martyrs, Saint Pancras, martyr", Arrays.asList("W", "R", "R")));
        mayDays.add(new CalendarEntry(toOrdinal(13) + " - Tuesday in the 4ᵗʰ Week of Easter, Our Lady of Fatima", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(14) + " - Saint Matthias, apostle", Collections.singletonList("R")));
        mayDays.add(new CalendarEntry(toOrdinal(15) + " - Thursday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(16) + " - Friday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(17) + " - Saturday in the 4ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(18) + " - 5ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(19) + " - Monday in the 5ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(20) + " - Tuesday in the 5ᵗʰ Week of Easter, Saint Bernardine of Siena, priest", Arrays.asList("W", "W")));
        mayDays.add(new CalendarEntry(toOrdinal(21) + " - Wednesday in the 5ᵗʰ Week of Easter, Saint Christopher Magallanes, Priest and Martyr, Saint Eugène de Mazenod, bishop", Arrays.asList("W", "R", "W", "W")));
        mayDays.add(new CalendarEntry(toOrdinal(22) + " - Thursday in the 5ᵗʰ Week of Easter, Saint Rita of Cassia, religious", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(23) + " - Friday in the 5ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(24) + " - Saturday in the 5ᵗʰ Week of Easter, Blessed Louis-Zéphirin Moreau, bishop", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(25) + " - 6ᵗʰ Sunday of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(26) + " - Saint Philip Neri, priest", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(27) + " - Tuesday in the 6ᵗʰ Week of Easter, Saint Augustine of Canterbury, bishop", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(28) + " - Wednesday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(29) + " - Saint Paul VI, pope, Thursday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(30) + " - Friday in the 6ᵗʰ Week of Easter", Collections.singletonList("W")));
        mayDays.add(new CalendarEntry(toOrdinal(31) + " - The Visitation of the Blessed Virgin Mary", Collections.singletonList("W")));
        // Position 4 exists only after the four earlier loaders have each added a name. Run alone,
        // this call would throw IndexOutOfBoundsException because the list would hold one element.
        daysByMonth.put(monthNames.get(4), mayDays);
    }

    /**
     * Asks for one interstitial ad, using the ad unit id from string resources. The load completes
     * asynchronously, so interstitialAd is still unchanged when this method returns.
     */
    public final void loadInterstitialAd() {
        // A fresh default request is made on each call, with no extra options set on the builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Called from onCreate and again from the back callback's dismiss override. Each call changes
        // interstitialAd only when its own listener fires.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Replaces any ad held before, so only the latest successful load is kept
                        // for the back handler.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also drops an earlier ad that had not been shown. The back
                        // handler then finishes without one.
                        interstitialAd = null;
                    }
                });
    }

    // 11th to 13th (and 111th etc.) always take "th".
    public static String toOrdinal(int i) {
        // Only the tens digit is tested, so 112 gives 112 % 100 = 12 and 12 / 10 = 1, returning
        // "112th". For 21, 21 % 100 / 10 is 2, so control moves to the switch.
        if (i % 100 / 10 == 1) return i + "th";
        // The last digit picks the suffix: 21 gives "21st", 22 gives "22nd", 23 gives "23rd" and 0
        // gives "0th". Java's % keeps the sign of i, so a negative input never matches cases 1 to
        // 3; for example, -2 yields "-2th".
        switch (i % 10) {
            case 1:
                return i + "st";
            case 2:
                return i + "nd";
            case 3:
                return i + "rd";
            default:
                return i + "th";
        }
    }
}

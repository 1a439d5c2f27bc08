/*
 * Drives the app by hand under Robolectric. run() pushes the launcher activity, then reads one
 * command per line and applies it to the top screen or to the dialog showing over it. After each
 * command it settles the main looper, follows the activities the app started or finished, and
 * prints a status line. The stack and requestCodes deques model the back stack in lockstep. After
 * launch, screens enter or leave only through followStarts: click, back and up merely trigger the
 * app, and their effects are picked up afterwards. Views are looked up in currentRoot, which is
 * the top screen's open dialog if there is one, else the top screen's window.
 */
package com.smart.missals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.startup.InitializationProvider;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: boots the app under Robolectric from the manifest's launcher, through MyApplication, and
 * takes typed commands on standard input (see README). Not a test: Surefire's patterns skip it; main()
 * runs it through JUnitCore (mvn -q test-compile exec:java@console).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppConsole {
    /**
     * Printed at start and for any unknown command. Arguments are split off at the first
     * whitespace only, so the text given to type may itself contain spaces.
     */
    private static final String HELP = "commands: text | click <id-name or visible text> | type <id-name> <text or yyyy-mm-dd>"
            + " | menu <item-id-name> | back | wait <seconds> | shot <file.png> | quit";

    /**
     * Running the class through JUnitCore lets the Robolectric runner build its sandbox around
     * run(). Each failure's stack trace goes to standard error, and the exit code is 0 only when
     * the run succeeded.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppConsole.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The activity stack, top first; each entry keeps the request code it was started for (-1: none). */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Each position matches the same depth in stack. Every push or pop on one deque is paired with
     * one on the other, so a screen's request code leaves together with that screen.
     */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /**
     * How many toasts report has already announced, so that each new toast is printed only once.
     */
    private int toastsSeen;
    /**
     * The dialog report saw last time. It becomes null once no dialog is open, so the notice
     * prints only when a dialog newly appears.
     */
    private Dialog dialogSeen;

    /** The host's part of a device: the androidx-startup provider (Robolectric starts no providers) and media info. */
    public static void prepareHost() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.smart.missals.androidx-startup");
        // Every media source reports a 1000 ms duration and no preparation delay, so players
        // become ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void run() throws Exception {
        prepareHost();
        // a minute a track here, so that a person can play, pause and skip at a typing pace
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The start screen is taken from the manifest's launcher entry, so the console begins
        // where the installed app would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -1 because the first screen awaits no result.
        push(launch, -1);
        System.out.println(HELP);
        report();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (true) {
            System.out.print("> ");
            System.out.flush();
            if ((line = in.readLine()) == null) {
                return;
            }
            // Splits into at most two parts, the command word and the whole rest: "type search my
            // words" gives type and "search my words". A command that needs an argument but gets
            // none fails at w[1], and the catch below reports it.
            String[] w = line.trim().split("\\s+", 2);
            try {
                switch (w[0]) {
                    // A blank line and an unknown word both skip the settle-and-report steps and
                    // just prompt again.
                    case "":
                        continue;
                    case "quit":
                        return;
                    case "text":
                        printTexts(currentRoot());
                        printMenu();
                        break;
                    case "click":
                        click(w[1]);
                        break;
                    case "type":
                        type(w[1]);
                        break;
                    case "menu":
                        menu(w[1]);
                        break;
                    case "back":
                        back();
                        break;
                    case "wait":
                        // Fractional seconds are allowed: wait 1.5 moves the main looper clock
                        // 1500 ms ahead before the usual settle.
                        settle(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                        break;
                    case "shot":
                        shot(new File(w[1]));
                        break;
                    default:
                        System.out.println(HELP);
                        continue;
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            // An empty stack means the last screen has finished, so there is nothing left to
            // drive.
            if (stack.isEmpty()) {
                System.out.println("app finished");
                return;
            }
            // The command's posted work runs first, so the starts and finishes it causes are
            // recorded before followStarts reads them.
            settle(Duration.ZERO);
            followStarts();
            // a screen that came up or back draws its frame before anything is printed
            settle(Duration.ZERO);
            report();
        }
    }

    /**
     * Precondition: the stack is not empty, since peek returns null on an empty deque.
     */
    private Activity top() {
        return stack.peek().get();
    }

    private void push(Intent intent, int requestCode) throws ClassNotFoundException {
        // Only the component's class name is used; asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            // The old top pauses before the new screen is created, the same order as on a device.
            stack.peek().pause();
        }
        // setup() takes the new activity through create, start and resume, and visible() makes its
        // window visible so its views are laid out and can be drawn.
        ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup().visible();
        stack.push(next);
        requestCodes.push(requestCode);
        System.out.println("started " + cls.getSimpleName());
    }

    /** Runs what is due on the main looper, letting background threads post their results. */
    private void settle(Duration forward) throws InterruptedException {
        if (!forward.isZero()) {
            // An explicit jump comes first, so delays shorter than it fire before the usual
            // rounds.
            shadowOf(Looper.getMainLooper()).idleFor(forward);
        }
        // Eight rounds of 20 ms looper time and 40 ms real sleep move the clock 160 ms and give
        // other threads about 320 ms of wall time to post back. The final idle then runs whatever
        // they posted.
        for (int i = 0; i < 8; i++) {
            // a little time passes, as between a person's taps: frames get drawn, short delays run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings up the activities the app started; prints the intents meant for other apps. */
    private void followStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Drains every start recorded since the last call, in order, so one command may bring up
        // several screens.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Implicit intents and intents for other packages never enter the stack. A chooser is
            // printed by the intent it wraps, with a chooser note added.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("sent to another app: " + describe(inner != null ? inner : next)
                        + (inner != null ? " (chooser)" : ""));
                continue;
            }
            // CLEAR_TOP to a class already on the stack returns to that instance instead of
            // creating another. If no instance is there, popTo returns false and the intent is
            // pushed like any other.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && popTo(next.getComponent().getClassName())) {
                continue;
            }
            Activity from = top();
            int requestCode = -1;
            // A request code is taken only if the top recorded a start for result; otherwise the
            // code stays -1.
            if (shadowOf(from).peekNextStartedActivityForResult() != null) {
                requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
            }
            push(next, requestCode);
            // Covers a screen that called finish right after starting this one.
            dropFinishedBelowTop();
        }
        // Once all starts are handled, finished screens come off from the top down, each passing
        // its result to the screen below.
        while (!stack.isEmpty() && top().isFinishing()) {
            finishTop();
        }
    }

    /**
     * Builds the action, then the data if any, then the EXTRA_TEXT string if any; a share intent
     * prints as its SEND action followed by text= and the shared words.
     */
    private static String describe(Intent i) {
        String text = i.getStringExtra(Intent.EXTRA_TEXT);
        return i.getAction() + (i.getData() != null ? " " + i.getData() : "") + (text != null ? " text=" + text : "");
    }

    /** An activity that finished while starting the next one leaves the stack. */
    private void dropFinishedBelowTop() {
        // With fewer than two screens there is nothing below the top to check.
        if (stack.size() < 2) {
            return;
        }
        // The top is lifted off only to reach the entry beneath it, then put back with its own
        // code. Only that one level is examined.
        ActivityController<? extends Activity> topController = stack.pop();
        int topCode = requestCodes.pop();
        if (stack.peek().get().isFinishing()) {
            // push already paused this screen, so here it only needs stop and destroy.
            stack.pop().stop().destroy();
            requestCodes.pop();
        }
        stack.push(topController);
        requestCodes.push(topCode);
    }

    private boolean popTo(String className) {
        // Compares the exact class name of each live activity, from top to bottom.
        boolean present = stack.stream().anyMatch(c -> c.get().getClass().getName().equals(className));
        if (!present) {
            return false;
        }
        // Screens above the target are torn down without passing back any results.
        while (!top().getClass().getName().equals(className)) {
            stack.pop().pause().stop().destroy();
            requestCodes.pop();
        }
        // The target was paused when it was covered, so it comes back through restart and resume.
        stack.peek().restart().resume();
        System.out.println("back to " + top().getClass().getSimpleName());
        return true;
    }

    private void finishTop() {
        // Both deques are popped together so they stay aligned.
        ActivityController<? extends Activity> done = stack.pop();
        int requestCode = requestCodes.pop();
        Activity finished = done.get();
        // This follows the device's order when a screen closes: pause this one, resume the one
        // below, then stop and destroy this one.
        done.pause();
        // When the last screen leaves, it is destroyed and no back message is printed; run() then
        // sees the empty stack and ends.
        if (stack.isEmpty()) {
            done.stop().destroy();
            return;
        }
        // A result goes back only to a screen that started this one with a request code. An Intent
        // naming the finished class is passed as the request, along with the result code and data
        // the finished screen set.
        if (requestCode >= 0) {
            shadowOf(top()).receiveResult(new Intent(finished, finished.getClass()),
                    shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        stack.peek().restart().resume();
        done.stop().destroy();
        System.out.println("back to " + top().getClass().getSimpleName());
    }

    /** The latest dialog, if it is showing over the top screen. */
    private Dialog openDialog() {
        // Only the most recently created dialog is considered; an older dialog that is still
        // showing is not found.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        // A dialog's context may wrap its activity several layers deep, for example in a themed
        // wrapper. The chain of base contexts is followed until it reaches the top activity or a
        // context that wraps nothing.
        for (Context c = d.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c == top()) {
                return d;
            }
        }
        // A dialog that belongs to a screen further down is ignored, so input still goes to the
        // top screen.
        return null;
    }

    private View currentRoot() {
        Dialog d = openDialog();
        // Lookups, text listings and screenshots all use this root, so while a dialog is up they
        // see only the dialog.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void report() {
        if (stack.isEmpty()) {
            return;
        }
        CharSequence title = top().getTitle();
        // When an AppCompat action bar is present, its title replaces the window title.
        if (top() instanceof AppCompatActivity && ((AppCompatActivity) top()).getSupportActionBar() != null) {
            title = ((AppCompatActivity) top()).getSupportActionBar().getTitle();
        }
        System.out.println("[top: " + top().getClass().getSimpleName() + (title != null ? " \"" + title + "\"" : "") + "]");
        // Toasts are counted, not stored, so if several appeared since the last report only the
        // latest one's text is printed.
        int shown = ShadowToast.shownToastCount();
        if (shown > toastsSeen) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toastsSeen = shown;
        }
        Dialog d = openDialog();
        if (d != null && d != dialogSeen) {
            System.out.println("dialog shown (" + d.getClass().getSimpleName() + "); 'text' lists it, 'back' dismisses it");
        }
        // Storing null when no dialog is open lets the same dialog be announced again if it is
        // shown a second time.
        dialogSeen = d;
    }

    private void printTexts(View v) {
        // Views that are invisible or gone are skipped together with everything inside them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Non-empty TextViews, including buttons, print their text. EditTexts print even when
        // empty, so a blank field can still be seen and typed into, and they show their hint if
        // they have one.
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText)) {
            CharSequence hint = ((TextView) v).getHint();
            System.out.println(v.getClass().getSimpleName() + idName(v) + ": " + ((TextView) v).getText()
                    + (v instanceof EditText && hint != null ? " (hint: " + hint + ")" : ""));
        } else if (v.hasOnClickListeners() && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)) {
            // Only clickable leaves are listed this way, labelled by their content description
            // when present. A clickable container is not listed because its children are listed on
            // their own.
            System.out.println(v.getClass().getSimpleName() + idName(v) + " (clickable"
                    + (v.getContentDescription() != null ? ": " + v.getContentDescription() : "") + ")");
        }
        // Children are visited even when their parent was printed, so a whole screen reads in
        // layout order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i));
            }
        }
    }

    private void printMenu() {
        // The options menu belongs to the screen, so it is not listed while a dialog covers it.
        if (openDialog() != null) {
            return;
        }
        Menu menu = shadowOf(top()).getOptionsMenu();
        if (menu == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("menu:");
        for (int i = 0; i < menu.size(); i++) {
            int id = menu.getItem(i).getItemId();
            // Items without a positive id print as ?, since they have no resource name that could
            // be typed.
            sb.append(' ').append(id > 0 ? top().getResources().getResourceEntryName(id) : "?")
                    .append(" (").append(menu.getItem(i).getTitle()).append(')');
        }
        // An empty menu prints nothing rather than a bare "menu:" line.
        if (menu.size() > 0) {
            System.out.println(sb);
        }
    }

    private static String idName(View v) {
        try {
            // Views with an id get a #name suffix. An id made at runtime has no resource entry, so
            // the lookup throws and the suffix is left empty.
            return v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private int idOf(String idName) {
        Activity a = top();
        // The app's own ids are tried first, then the android package for framework ids; 0 means
        // neither package has the name.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return id != 0 ? id : a.getResources().getIdentifier(idName, "id", "android");
    }

    /** By id name; else by visible text (exact, then containing). */
    private View find(String what) {
        int id = idOf(what);
        // The id lookup is confined to the current root, so an id on the screen beneath an open
        // dialog is not found.
        View v = id != 0 ? currentRoot().findViewById(id) : null;
        if (v == null) {
            v = findByText(currentRoot(), what, true);
        }
        if (v == null) {
            // The fallback lower-cases the query, and findByText lower-cases each label, giving a
            // case-insensitive substring match: "mass" finds a button labelled "Order of Mass"
            // when no label matched exactly.
            v = findByText(currentRoot(), what.toLowerCase(), false);
        }
        return v;
    }

    private View findByText(View v, String text, boolean exact) {
        // The search is depth-first in layout order and the first visible match wins, so with
        // duplicate labels the one earliest in the tree is chosen.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // TextViews match on their text only; other views match on their content description,
        // which is how icon buttons are found.
        CharSequence label = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        if (label != null) {
            String t = label.toString();
            if (exact ? t.equals(text) : t.toLowerCase().contains(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findByText(g.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String what) {
        // The split is used only for the container-and-index form: "click list 2" takes child 2 of
        // the view found as list. The whole string is tried first, and an index past the last
        // child gives null, which is reported as nothing to click.
        String[] w = what.split("\\s+");
        View v = find(what);
        if (v == null && w.length == 2 && w[1].matches("\\d+") && find(w[0]) instanceof ViewGroup) {
            // the n-th child of a container: views made in code with neither id nor text
            v = ((ViewGroup) find(w[0])).getChildAt(Integer.parseInt(w[1]));
        }
        if (v == null) {
            System.out.println("nothing to click: " + what);
            return;
        }
        // The toolbar's up button is recognised by its content description and sent to up()
        // instead of being clicked.
        if ("Navigate up".contentEquals(String.valueOf(v.getContentDescription()))) {
            up();
            return;
        }
        // Walks up from the found view through its parents, so tapping a label inside a row or
        // card reaches whatever handles the tap. At each level it checks for a click listener,
        // then for being a row of a list, then for plain clickability.
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                c.performClick();
                System.out.println("clicked " + c.getClass().getSimpleName() + idName(c));
                return;
            }
            // A row of a list gets an item click with its adapter position, which is what the
            // list's OnItemClickListener receives.
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                System.out.println("clicked row " + position + " of " + list.getClass().getSimpleName() + idName(list));
                return;
            }
            if (c.isClickable()) {
                // e.g. a tab, which handles its own performClick without a listener
                c.performClick();
                System.out.println("clicked " + c.getClass().getSimpleName() + idName(c));
                return;
            }
        }
        // If nothing up the chain handles clicks, the found view is clicked anyway so any built-in
        // behaviour still runs.
        v.performClick();
        System.out.println("clicked " + v.getClass().getSimpleName() + idName(v));
    }

    private void type(String args) throws InterruptedException {
        // The first word names the field and the rest is the text, spaces included; giving no text
        // clears the field.
        String[] w = args.split("\\s+", 2);
        View v = find(w[0]);
        // A calendar takes a date in yyyy-mm-dd form. A malformed date throws from
        // LocalDate.parse, and the command loop reports it as an error line.
        if (v instanceof CalendarView && w.length > 1) {
            tapDate((CalendarView) v, LocalDate.parse(w[1]));
            return;
        }
        if (!(v instanceof EditText)) {
            System.out.println("no text field: " + w[0]);
            return;
        }
        ((EditText) v).setText(w.length > 1 ? w[1] : "");
        System.out.println("typed into" + idName(v));
    }

    /** Pages a calendar to the date's month and taps the date's cell, as a finger does. */
    private void tapDate(CalendarView calendar, LocalDate date) throws InterruptedException {
        // Noon in the system zone puts the instant well inside the chosen day, so it cannot slip
        // into a neighbouring date.
        long millis = date.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // No animation, and the date is centred, so the month pages at once and the cell's bounds
        // are final after one settle.
        calendar.setDate(millis, false, true);
        settle(Duration.ZERO);
        Rect cell = new Rect();
        // Bounds exist only for dates in the displayed grid; otherwise nothing is tapped.
        if (!calendar.getBoundsForDate(millis, cell)) {
            System.out.println("date not shown: " + date);
            return;
        }
        long t = SystemClock.uptimeMillis();
        // A down and then an up at the cell centre, 50 ms apart, reach the calendar as a real tap
        // would, so its own date-change handling runs.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        System.out.println("tapped " + date + " on" + idName(calendar));
    }

    /**
     * The up arrow: the app's own handling, then the device's part of navigateUpTo (back to the
     * manifest's parent, this screen finished), which Robolectric leaves out.
     */
    private void up() {
        Application app = RuntimeEnvironment.getApplication();
        // Read before the click, because the app's handler may finish or replace the top screen.
        Intent parent = NavUtils.getParentActivityIntent(top());
        // clickMenuItem runs the activity's own options-item handling for the home id and reports
        // whether it was handled.
        boolean handled = shadowOf(top()).clickMenuItem(android.R.id.home);
        // The extra navigation runs only if the app handled the click but neither finished nor
        // started anything itself, so a screen that navigates on its own is not navigated twice.
        if (handled && parent != null && !top().isFinishing() && shadowOf(app).peekNextStartedActivity() == null) {
            // With CLEAR_TOP, followStarts returns to an existing parent instance through popTo
            // instead of pushing a copy.
            top().startActivity(parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            top().finish();
        }
        System.out.println(handled ? "up" : "no up arrow here");
    }

    private void menu(String idName) {
        // home is the framework's up id, so it goes through up() to get the extra navigation.
        if (idName.equals("home")) {
            up();
            return;
        }
        int id = idOf(idName);
        if (id == 0) {
            System.out.println("no menu item id: " + idName);
            return;
        }
        // This works only for items present in the top screen's options menu.
        boolean handled = shadowOf(top()).clickMenuItem(id);
        System.out.println(handled ? "menu item " + idName : "menu item " + idName + " not handled");
    }

    private void back() {
        Dialog d = openDialog();
        // A dialog over the top screen takes the back press first, as on a device.
        if (d != null) {
            d.dismiss();
            System.out.println("dialog dismissed");
            return;
        }
        // If the app finishes in response, followStarts removes the screen after this command.
        top().onBackPressed();
    }

    private void shot(File out) throws Exception {
        View root = currentRoot();
        // The bitmap takes the root's current size. With the class qualifiers of 360x640 dp at
        // xhdpi, 2 px per dp, a full window gives 720x1280. A root not yet laid out has zero size,
        // createBitmap throws, and the command loop reports the error.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
    }
}

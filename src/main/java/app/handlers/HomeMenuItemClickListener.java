package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.cross.StationListActivity;

import java.util.Calendar;

/**
 * Handles item clicks in the Home menu popup.
 */
public final class HomeMenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Kept so each menu row can start activities and inflate the schedule layout from it.
     */
    public final HomeScrollingActivity activity;
    /**
     * The home menu popup. It is dismissed after every click, whatever row was chosen.
     */
    public final AlertDialog dialog;

    /**
     * Constructor for HomeMenuItemClickListener.
     *
     * @param activity The activity context.
     * @param dialog   The dialog to dismiss after a selection is made.
     */
    public HomeMenuItemClickListener(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Handles item clicks in the ListView.
     * Navigates to different activities or shows a Lent schedule based on the selected position.
     *
     * @param parent   The AdapterView where the click happened.
     * @param view     The view within the AdapterView that was clicked.
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Positions follow the adapter's row order: 0 opens stations, 1 shows the Lent schedule
        // and 2 opens audio stations. Any other position does nothing, but the popup is still
        // dismissed.
        switch (position) {
            case 0:
                // Stations list option
                intent = new Intent(activity, StationListActivity.class); // Navigate to the stations list activity
                activity.startActivity(intent);
                break;
            case 1:
                // Lent schedule display
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The layout is inflated with no parent, so the dialog supplies the container the
                // view is sized in.
                View lentView = activity.getLayoutInflater().inflate(R.layout.lent, null); // Inflate the Lent schedule view

                if (lentView == null) {
                    Log.e("DialogError", "Inflated view is null");
                    // break only leaves the switch, so the home popup is still dismissed when the
                    // schedule cannot be shown.
                    break;
                }

                builder.setView(lentView); // Set the inflated view for the dialog

                // Ensure views are not null before using them
                TextView contentTexts = lentView.findViewById(R.id.lentScheduleContent);
                if (contentTexts != null) {
                    contentTexts.setText("This is a season of penance, reflection, and fasting."); // Set content text for Lent
                } else {
                    Log.e("ViewError", "lentScheduleContent is null");
                }

                RadioGroup radioGroup = lentView.findViewById(R.id.radioGroupDates);
                if (radioGroup == null) {
                    Log.e("ViewError", "radioGroupDates is null");
                    // Without the radio group no schedule dialog is shown. The home popup is still
                    // dismissed below.
                    break;
                }

                // Get current date information
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so adding one gives 1 for January through 12 for
                // December, matching the month checks below.
                int month = calendar.get(Calendar.MONTH) + 1; // Month is zero-based
                int year = calendar.get(Calendar.YEAR);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                // Pre-select the radio button matching today's date in the 2025 schedule
                boolean dateSelected = false; // Flag to check if a date was selected
                // A later button is picked only when year, month and day exactly match one of the
                // listed schedule days. Any other date, in any year, leaves dateSelected false.
                if (year == 2025) {
                    if (month == 3) {
                        if (day == 5) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate1);
                            dateSelected = true;
                        } else if (day == 9) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate2);
                            dateSelected = true;
                        } else if (day == 16) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate3);
                            dateSelected = true;
                        } else if (day == 23) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate4);
                            dateSelected = true;
                        } else if (day == 30) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate5);
                            dateSelected = true;
                        }
                    } else if (month == 4) {
                        if (day == 6) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate6);
                            dateSelected = true;
                        } else if (day == 13) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate7);
                            dateSelected = true;
                        } else if (day == 17) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate8);
                            dateSelected = true;
                        } else if (day == 18) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate9);
                            dateSelected = true;
                        } else if (day == 19) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate10);
                            dateSelected = true;
                        } else if (day == 20) {
                            HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate11);
                            dateSelected = true;
                        }
                    }
                }

                // If no date selected, default to first radio button
                if (!dateSelected) {
                    // This keeps exactly one option checked whenever the dialog opens.
                    HomeScrollingActivity.checkRadioButton(lentView, R.id.radioDate1);
                }

                TextView dismissButton = lentView.findViewById(R.id.dismissButton);
                // The dialog is created and shown before the dismiss listener is attached, because
                // the listener needs this created dialog instance.
                final AlertDialog lentDialog = builder.create(); // Create the new dialog
                lentDialog.setCancelable(true);
                lentDialog.show();

                // Set click listener for the dismiss button
                if (dismissButton != null) {
                    // This is handed the schedule dialog, not the home popup. The home popup is
                    // dismissed at the end of this method.
                    dismissButton.setOnClickListener(new ActionClickListener(1, lentDialog));
                } else {
                    Log.e("ViewError", "Dismiss button is null");
                }
                break;
            case 2:
                // Audios option
                intent = new Intent(activity, AudioStationsActivity.class); // Navigate to the audio stations activity
                activity.startActivity(intent);
                break;
        }

        // Dismiss the main dialog after selection
        dialog.dismiss();
    }
}

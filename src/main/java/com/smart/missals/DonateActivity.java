/*
 * Donation screen that binds four amount buttons to click listeners and adds overscroll to its
 * scroll view. openDonationLink opens a given link in an outside app. It shows a toast instead
 * when the link is empty, when no app can handle it, or when anything else fails.
 */
package com.smart.missals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.handlers.ActivityActionClickListener;
import app.handlers.MixedNavClickListener;
import app.handlers.MultiActionClickListener;

public class DonateActivity extends AppCompatActivity {

    /**
     * Passed as the shared value to three of the four button listeners.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        // Set the activity title
        setTitle("Mission Donation");

        Button donate5Button = findViewById(R.id.donate_button_5);
        Button donate10Button = findViewById(R.id.donate_button_10);
        Button donate20Button = findViewById(R.id.donate_button_20);
        Button donate50Button = findViewById(R.id.donate_button_50);

        ScrollView scrollViewLayout = findViewById(R.id.supportScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollViewLayout);

        donate5Button.setOnClickListener(new DonateLinkClickListener(1, this) );
        donate10Button.setOnClickListener(new MultiActionClickListener(DEFAULT_VALUE, this));
        donate20Button.setOnClickListener(new ActivityActionClickListener(this,DEFAULT_VALUE));
        donate50Button.setOnClickListener(new MixedNavClickListener(this,DEFAULT_VALUE));

    }

    public final void openDonationLink(String paypalLink) {
        // A null link throws from isEmpty and ends in the general error toast of the second
        // handler.
        try {
            // Validate the PayPal link
            if (paypalLink.isEmpty()) {
                // Caught by the first handler below: an empty link, "", never builds an intent and
                // ends in the invalid-link toast.
                throw new IllegalArgumentException("Provided PayPal link is invalid.");
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paypalLink));

            // Check if an application is available to open the link
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // resolveActivity returns null when no installed app handles this URI, so the user
                // is told here instead of startActivity throwing.
                Toast.makeText(this, "No application available to open the donation link.", Toast.LENGTH_SHORT).show();
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(this, "Invalid donation link. Please verify the link.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "An error occurred while trying to open the donation link.", Toast.LENGTH_SHORT).show();
        }
    }

}

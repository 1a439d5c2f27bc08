/*
 * Contact screen with four buttons (rate, WhatsApp, call and email) that all share this activity
 * as their click listener. onClick picks the action by the clicked view's id and launches an
 * outside app through an implicit intent. If no app can handle it, the error is logged; for
 * WhatsApp and call, one retry with a second URI is made before a short toast. The scroll view
 * gets overscroll bounce, and the action bar shows an up arrow.
 */
package com.smart.missals;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.Objects;

public class ContactUs extends AppCompatActivity implements View.OnClickListener {


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        Objects.requireNonNull(getSupportActionBar()).setTitle("Contact us");

        //Rate
        Button btnRate = findViewById(R.id.rate);
        btnRate.setOnClickListener(this);

        //WhatsApp
        Button btnWhats = this.findViewById(R.id.whats);
        btnWhats.setOnClickListener(this);

        //Call
        Button btnCall = this.findViewById(R.id.call);
        btnCall.setOnClickListener(this);

        //email
        Button btnEmail = findViewById(R.id.email);
        btnEmail.setOnClickListener(this);

        ScrollView scrollViewLayout = findViewById(R.id.scrollView);

        // A missing scroll view is treated as a layout error and stops creation with an exception.
        if (scrollViewLayout != null) {
            OverScrollDecoratorHelper.setUpOverScroll(scrollViewLayout);
        } else {
            // Handle the case where the ID is not found
            throw new NullPointerException("The ID was not found");
        }

        // Throws if the theme provides no action bar; the next two lines rely on this check having
        // passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }


    @Override
    public void onClick(View view) {

        // Ids other than the four buttons fall through every branch and do nothing.
        if(view.getId() == R.id.rate) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market URI targets this app's own package, and a missing store app is only
                // logged, with no message to the user.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
      else  if (view.getId() == R.id.whats) {

          Intent whatsAppIntent = null;
          try {
              String intentUrl = "https://wa.me/15555550123";
              whatsAppIntent = new Intent(Intent.ACTION_VIEW ) ;
              whatsAppIntent.setData(Uri.parse(intentUrl));
              startActivity(whatsAppIntent);
          } catch (ActivityNotFoundException e) {
              // Only startActivity throws this exception here, so whatsAppIntent is already set
              // when the retry reuses it without a null check.
              try {
                  whatsAppIntent.setData(Uri.parse("https://wa.me/15555550123"));
                  startActivity(whatsAppIntent);
              } catch (Exception ex) {
                  Toast.makeText(ContactUs.this, "Unable to open Play Store", Toast.LENGTH_SHORT).show();
                  ex.printStackTrace();
              }
          } catch (Exception e2) {
              Toast.makeText(ContactUs.this, "An error occurred", Toast.LENGTH_SHORT).show();
              e2.printStackTrace();
          }
          return;
      } else if (view.getId() == R.id.call) {
          // Declared outside the try for the same reason as whatsAppIntent: the fallback reuses it.
          Intent callIntent = null;

          try {


            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:+15555550123"));
            startActivity(callIntent);

        } catch (ActivityNotFoundException e) {
            try {
                // The retry uses a second form of the tel URI; if that also fails, a toast is
                // shown.
                callIntent.setData(Uri.parse("tel: +15555550123"));
                startActivity(callIntent);
            } catch (Exception e2) {
                Toast.makeText(ContactUs.this, "Unable to open Play Store", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            Toast.makeText(ContactUs.this, "An error occurred", Toast.LENGTH_SHORT).show();
            e3.printStackTrace();
        }
          return;
    } else if (view.getId() == R.id.email) {


            try {
                // There is no catch-all here: only a missing mail app is handled, and only by
                // logging.
                Uri uri = Uri.parse("mailto:contact@mail.example");
                Intent emailIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }





    }


}

package app.bible;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.smart.missals.ContactUs;
import com.smart.missals.R;
import com.smart.missals.Terms;

import adapters.ShareHelper;

/**
 * With kind 0, target must be a ChapterAdapter and the click is forwarded by position. Any other
 * kind needs a ShareHelper target, and position selects a menu action from 0 to 7. A mismatched
 * target throws ClassCastException.
 */
public final class MenuClickListener implements View.OnClickListener{

    public final int position;
    public final Object target;
    public final int kind;

    public MenuClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){

        case 0:
                    ChapterAdapter adapter = (ChapterAdapter) target;
        // The adapter constructor rejects a null listener, but the field is public and
        // reassignable, so it is checked again here.
        if (adapter.listener != null) {
            adapter.listener.onChapterSelected(position);
        }

        break;
        default:
        ShareHelper helper = (ShareHelper) target;

        switch (position) {
                    case  0:
                        helper.context.startActivity(new Intent(helper.context, ContactUs.class));

        break;
        case 1:

                            try {
        final String appPackageName = helper.context.getPackageName();

        String subject = helper.context.getString(R.string.app_name);
        // The body holds the share text, a store link built from this package's name, and the
        // share_addition string, in that order.
        String body = helper.context.getString(R.string.share) + "\n\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n" + helper.context.getResources().getString(R.string.share_addition);

        Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
        sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendEmailIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendEmailIntent.setType("text/plain");
        // NEW_TASK is required when helper.context is not an Activity, because starting an
        // activity from any other context needs it.
        sendEmailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Check if any app can handle the intent
        if (sendEmailIntent.resolveActivity(helper.context.getPackageManager()) != null) {
        helper.context.startActivity(Intent.createChooser(sendEmailIntent, "Share App"));
                } else {
        // No app can share the text
        Toast.makeText(helper.context, "No application found to share text.", Toast.LENGTH_SHORT).show();
                }
            } catch (ActivityNotFoundException e) {
        e.printStackTrace();


        Toast.makeText(helper.context, "Error: No email client installed.", Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
        e.printStackTrace();
        Toast.makeText(helper.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }

        break;

        case  2:


        Context context = helper.context;

                // App Name
        String appName = "App Name: " + context.getString(R.string.app_name);

        // App Version and Device Information
        StringBuilder appInfo = new StringBuilder();
        // The version code and name are the fixed literals 1 and "1.0", not values read from the
        // package. Resources.getSystem() reports the whole display size in pixels.
        appInfo.append(  "App Version Code: " + String.valueOf(1) +  "\n App Version Name: " + "1.0" + "\nScreen Width: " + String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels) + "\nScreen Height: " + String.valueOf(Resources.getSystem().getDisplayMetrics().heightPixels));
        appInfo.append("\n");
        // The ternary binds looser than +, so the extra string is appended only in the else
        // branch. Manufacturer "acme" with model "Acme X1" gives just the capitalized model. Model
        // "X1" gives the capitalized manufacturer, then " X1", then the extra string.
        appInfo.append(Build.MODEL.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase()) ? ShareHelper.capitalize(Build.MODEL) : ShareHelper.capitalize(Build.MANUFACTURER) + " " + Build.MODEL + helper.context.getResources().getString(R.string.extra));
        appInfo.append("\n");
        // This uses the same ternary, so the " Device Information: " label appears only when the
        // model does not start with the manufacturer. Otherwise this line repeats the one above.
        appInfo.append(Build.MODEL.toLowerCase().startsWith(Build.MANUFACTURER.toLowerCase()) ? ShareHelper.capitalize(Build.MODEL) : ShareHelper.capitalize(Build.MANUFACTURER) + " Device Information: " + Build.MODEL + helper.context.getResources().getString(R.string.extra));

        // Complete body
        String deviceInfo = appInfo.toString();

        // Create and start the send email intent
        Intent supportIntent = new Intent(Intent.ACTION_SEND);
        supportIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        supportIntent.putExtra(Intent.EXTRA_TEXT, deviceInfo);
        supportIntent.setType("text/plain");
        supportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
                    // Check if there is an email app available to handle the intent
            if (supportIntent.resolveActivity(context.getPackageManager()) != null) {
        context.startActivity(Intent.createChooser(supportIntent, "Send Email"));
                } else {
        // No email client installed
        Toast.makeText(context, "No application found to send email.", Toast.LENGTH_SHORT).show();
                }
            } catch (ActivityNotFoundException e) {
        // Handle ActivityNotFoundException
        e.printStackTrace();
        Toast.makeText(context, "Error: No email client installed.", Toast.LENGTH_SHORT).show();
            } catch (SecurityException e) {
        // Handle SecurityException
        e.printStackTrace();
        Toast.makeText(context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }

        break;

        case  3:


                            try {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The market: scheme is tried first. If nothing resolves it, the data is swapped for the
        // https store link and that intent is still started after the toast.
        rateIntent.setData(Uri.parse("market://details?id=" + helper.context.getApplicationContext().getPackageName()));

        // Check if there's an app that can handle the intent
        if (rateIntent.resolveActivity(helper.context.getPackageManager()) == null) {
        // If no app can handle the intent, fallback to a web link
        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + helper.context.getApplicationContext().getPackageName()));

        // Notify the user about the fallback action
        Toast.makeText(helper.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                }

            // Start the activity
        helper.context.startActivity(rateIntent);
            } catch (SecurityException e) {
        // Handle SecurityException if user does not have proper permissions
        e.printStackTrace();
        Toast.makeText(helper.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }

        break;

        // Terms

        case  4:
                    // Terms is an in-app screen, so no resolve check is done here.
                    helper.context.startActivity(new Intent(helper.context, Terms.class));

        break;

        case  5:


                            try {
        // WhatsApp chat link
        String url = "https://wa.me/15555550100";
        Uri uri = Uri.parse(url);

        // Intent to open the WhatsApp chat
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Check if there's an app that can handle the intent
        if (intent.resolveActivity(helper.context.getPackageManager()) != null) {
        helper.context.startActivity(intent);
                } else {
        // Inform the user if no app can handle the intent
        Toast.makeText(helper.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                }
            } catch (SecurityException e) {
        // Handle security exceptions
        e.printStackTrace();
        Toast.makeText(helper.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }


        break;

        // Telegram
        case  6:


                            try {
        // Create Uri from URL
        String telegramUrl = "https://t.me/example_channel";
        Uri telegramUri = Uri.parse(telegramUrl);

        // Create an Intent to open the Uri
        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, telegramUri);
        telegramIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Check if there's an app that can handle the intent
        if (telegramIntent.resolveActivity(helper.context.getPackageManager()) != null) {
        helper.context.startActivity(telegramIntent);
                } else {
        // Inform the user if no app can handle the intent
        Toast.makeText(helper.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                }
            } catch (SecurityException e) {
        // Handle security exceptions
        e.printStackTrace();
        Toast.makeText(helper.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }


        break;

        // Facebook

        case  7:


                            try {
        // Create Uri from URL
        String facebookUrl = "https://www.facebook.com/share/examplepage/";
        Uri facebookUri = Uri.parse(facebookUrl);

        // Create an Intent to open the Uri
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, facebookUri);

        // Check if there's an app that can handle the intent
        if (facebookIntent.resolveActivity(helper.context.getPackageManager()) != null) {
        helper.context.startActivity(facebookIntent);
                } else {
        // Inform the user if no app can handle the intent
        Toast.makeText(helper.context, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                }
            } catch (SecurityException e) {
        // Handle security exceptions
        e.printStackTrace();
        Toast.makeText(helper.context, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }


        break;

        default:
                    // Only positions 0 to 7 are handled. A menu entry beyond that throws here.
                    throw new IllegalArgumentException("Unexpected position: " + position);
        }

    }

    }
    }

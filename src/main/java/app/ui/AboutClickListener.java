/*
 * Click handler for the about screen, where one action code picks the behavior. Code 0 closes the
 * activity, 1 opens the website in a browser, 2 starts an email draft to support with a fixed
 * subject, and any other value asks the activity to check for updates.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelrevo.live.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            activity.finish();
            return;
        }
        if (action == 1) {
            try {
                // If no installed app handles the view intent, startActivity throws, and the user
                // sees a short toast instead of a crash.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streamhub.example")));
                return;
            } catch (Exception ex) {
                Toast.makeText(activity, "Could not open link", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (action == 2) {
            try {
                // ACTION_SENDTO with a mailto URI limits the choice to email apps.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:support@streamhub.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Request - StreamHub");
                activity.startActivity(emailIntent);
                return;
            } catch (Exception ex2) {
                Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Any action other than 0, 1 or 2, negative values included, reaches this call.
        activity.checkForUpdates(true);
    }
}

/*
 * Click handler for the legal screen, where one action code picks what happens. Codes 0 and 1 open
 * the privacy and terms pages inside WebViewActivity, passing the page address and a screen title
 * as URL and TITLE extras. Code 2 opens a chat link through an external view intent, and any other
 * value closes the activity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelrevo.live.LegalActivity;
import com.pelrevo.live.WebViewActivity;

public final class LegalClickListener implements View.OnClickListener {
    public final int action;
    public final LegalActivity activity;

    public LegalClickListener(LegalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("URL", "https://streamhub.example/pages/privacy.html");
            intent.putExtra("TITLE", "Privacy Policy");
            activity.startActivity(intent);
            return;
        }
        if (action == 1) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("URL", "https://streamhub.example/pages/terms.html");
            intent.putExtra("TITLE", "Terms & Conditions");
            activity.startActivity(intent);
            return;
        }
        if (action == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/10000000000"));
            activity.startActivity(intent);
            return;
        }
        activity.finish();
    }
}

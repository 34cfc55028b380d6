/*
 * Shows the privacy policy HTML bundled in the app's assets in a WebView with JavaScript enabled.
 * The back image acts like the system back button.
 */
package fendefen.indonesian.dslrblur.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import fendefen.indonesian.dslrblur.R;

public class PrivacyPolicyActivity extends Activity {

    WebView wbPrivacyPolicy;
    ImageView imageViewBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        wbPrivacyPolicy = (WebView) findViewById(R.id.privacypolicyweb);
        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        wbPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        // Loads the page from the assets folder of the installed package through the android_asset
        // file path.
        wbPrivacyPolicy.loadUrl("file:///android_asset/html/privacypolicy.html");
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the default back handling, which finishes this activity and returns to the
                // screen that opened it.
                PrivacyPolicyActivity.this.onBackPressed();
            }
        });
    }
}

/*
 * Splash screen that styles two title texts with a bundled font. After 3000 ms it opens
 * Indo_FirstActivity and finishes, unless back was pressed during the wait.
 */
package fendefen.indonesian.dslrblur.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import fendefen.indonesian.dslrblur.R;

public class Indo_SplashScreenActivity extends AppCompatActivity{
    TextView indo_dslrText,indo_cameraText;
    Context mContext;
    /**
     * Set by onBackPressed and read by the delayed runnable.
     */
    boolean indo_flg = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_splash_screen);
        mContext=this;
        Typeface font = Typeface.createFromAsset(getAssets(), "font/AdobeArabic.otf");
        indo_dslrText= (TextView) findViewById(R.id.dslr_text);
        indo_cameraText= (TextView) findViewById(R.id.camera_text);
        indo_dslrText.setTypeface(font);
        indo_cameraText.setTypeface(font);
        indo_dslrText.setTextSize(26);
        indo_cameraText.setTextSize(26);
        // Pixel padding on the inner sides, 14 on the right of the first word and 14 on the left
        // of the second, spaces the two words apart.
        indo_dslrText.setPadding(0, 0, 14, 0);
        indo_cameraText.setPadding(14,0,0,0);
        indo_dslrText.setText(mContext.getString(R.string.txt_dslr));
        indo_cameraText.setText(mContext.getString(R.string.txt_camera));
        // The Handler is created on the main thread, so the runnable runs there after the 3000 ms
        // delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Back during the delay has closed the app, so nothing opens.
                if (indo_flg)
                    return;
                Intent intent = new Intent(Indo_SplashScreenActivity.this,Indo_FirstActivity.class);
                startActivity(intent);
                finish();
            }
        },3000);
    }

    @Override
    public void onBackPressed() {
        indo_flg = true;
        super.onBackPressed();
    }
}

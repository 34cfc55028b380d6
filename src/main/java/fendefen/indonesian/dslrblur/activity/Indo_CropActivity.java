/*
 * Loads an image, shows it in a square crop box and saves the chosen area through
 * Indo_Utils.saveBitmapImage. The source is Indo_Utils.selectedImageUri when another screen has
 * set it, otherwise a temp.jpg on external storage or in the app's files folder. The "isFromMain"
 * extra decides the exit: when set, the next button clears the shared URI and opens the simple or
 * shape blur editor chosen by "witchButtonClick"; when not, it returns RESULT_OK to the caller.
 * Back leads to Indo_FirstActivity when the screen came from the main flow.
 */
package fendefen.indonesian.dslrblur.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.other.Indo_AdjustBitmap;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;

import java.io.File;
import java.io.IOException;

public class Indo_CropActivity extends Activity {

    /**
     * Read from the intent in onCreate; drives both onBackPressed and the next button.
     */
    Boolean indo_isFromMain = false;
    Uri indo_selectedImageUri;
    Bitmap indo_bmp;
    CropImageView indo_cropImageView;
    ProgressDialog indo_pd;
    int indo_screenWidth, indo_screenHeight;
    ImageView indo_imgdummy;
    private File indo_mFileTemp;
    ImageView indo_backdone, indo_imgNext, indo_done;
    /**
     * "simpleBlur" leads to Indo_BlurMainEditActivity; any other value leads to
     * Indo_ShapeBlurMainEditActivity.
     */
    String indo_witchButtonClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while cropping; onStop and onDestroy clear the flag.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.indo_activity_crop);
        // Views must be found first, since the loaded bitmap is handed to the crop view below.
        findById();
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        indo_screenWidth = displayMetrics.widthPixels;
        indo_screenHeight = displayMetrics.heightPixels;

        indo_isFromMain = getIntent().getBooleanExtra("isFromMain", false);
        indo_witchButtonClick = getIntent().getStringExtra("witchButtonClick");
        if (Indo_Utils.selectedImageUri != null) {
            indo_selectedImageUri = Indo_Utils.selectedImageUri;
            try {
                // The screen height is passed as the size argument for the oriented image.
                indo_bmp = Indo_AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(), indo_selectedImageUri, indo_screenHeight);
                // copy with true yields a mutable ARGB_8888 bitmap.
                indo_bmp = indo_bmp.copy(Bitmap.Config.ARGB_8888, true);
            } catch (IOException iox) {
                iox.printStackTrace();
            }

        } else {
            String state = Environment.getExternalStorageState();

            // Both branches use the name temp.jpg, in external storage when mounted, otherwise in
            // the app's files folder.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                indo_mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            } else {
                indo_mFileTemp = new File(getFilesDir(), "temp.jpg");
            }

            // Decodes using screen height and width, then corrects rotation from the same file.
            indo_bmp = Indo_AdjustBitmap.decodeFile(indo_mFileTemp, indo_screenHeight, indo_screenWidth);
            indo_bmp = Indo_AdjustBitmap.adjustImageOrientation(indo_mFileTemp, indo_bmp);
            // A missing or unreadable temp.jpg leaves no bitmap, which the check below reports.
            if (indo_bmp != null)
                indo_bmp = indo_bmp.copy(Bitmap.Config.ARGB_8888, true);
        }

        if (indo_bmp != null) {
            indo_cropImageView.setImageBitmap(indo_bmp);
        } else {
            // Hiding next leaves no way to crop when no image loaded.
            indo_imgNext.setVisibility(View.GONE);
            Toast.makeText(this, getString(R.string.crop_tost_msg), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Scales so the longer side equals maxSize and keeps the ratio: 2000x1000 with 500 gives
     * 500x250, 1000x2000 gives 250x500, and a square goes to the else branch as 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    @Override
    public void onBackPressed() {
        // From the main flow it starts Indo_FirstActivity with CLEAR_TOP; otherwise it just
        // closes.
        if (indo_isFromMain) {
            Intent newIntent = new Intent(this,Indo_FirstActivity.class);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
        } else {
            finish();
        }
    }

    void findById() {
        indo_cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        // With the fixed ratio on, the 640 by 640 ratio set 500 ms later makes the crop box
        // square.
        indo_cropImageView.setFixedAspectRatio(true);

        indo_imgdummy = (ImageView) findViewById(R.id.mydumy);
        indo_imgNext = (ImageView) findViewById(R.id.btnnext);


        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                indo_cropImageView.setAspectRatio(640, 640);
            }
        }, 500);


        indo_backdone = (ImageView) findViewById(R.id.btnback);
        indo_backdone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this button always goes to Indo_FirstActivity and closes
                // this screen.
                Intent newIntent = new Intent(Indo_CropActivity.this,Indo_FirstActivity.class);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
                finish();
            }
        });

        indo_imgNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Takes the area inside the current crop box and saves it before routing.
                Bitmap finalBitmap = indo_cropImageView.getCroppedImage();

                Indo_Utils.saveBitmapImage(finalBitmap);

                if (indo_isFromMain) {
                    // Cleared so the next launch of this screen reads temp.jpg unless another
                    // screen sets the URI again.
                    Indo_Utils.selectedImageUri = null;

                    finish();
                    if (indo_witchButtonClick.equals("simpleBlur")) {
                        Intent in = new Intent(Indo_CropActivity.this, Indo_BlurMainEditActivity.class);
                        startActivity(in);
                    } else {
                        Intent in = new Intent(Indo_CropActivity.this, Indo_ShapeBlurMainEditActivity.class);
                        startActivity(in);
                    }

                } else {
                    // The result intent carries no data; the cropped image is only passed on
                    // through Indo_Utils.saveBitmapImage.
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_OK, returnIntent);

                    finish();
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (indo_pd != null && indo_pd.isShowing()) {
            indo_pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * Returns the DATA column of the first row the resolver gives for the URI; with no rows,
     * reading after moveToFirst throws. The finally block closes the cursor on every path.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Crops off the main thread under a blocking dialog, then opens the editor chosen by
     * indo_witchButtonClick.
     */
    private class SkipTask extends AsyncTask<Void, Void, Void> {

        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            indo_pd = new ProgressDialog(Indo_CropActivity.this);
            indo_pd.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialogue));
            indo_pd.setInverseBackgroundForced(true);
            indo_pd.setMessage("Progress......");
            indo_pd.setCanceledOnTouchOutside(false);
            indo_pd.setCancelable(false);
            indo_pd.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Keeps the crop in the static Indo_Utils.bits instead of saving it through
            // saveBitmapImage as the next button does.
            Indo_Utils.bits = indo_cropImageView.getCroppedImage();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (indo_witchButtonClick.equals("simpleBlur")) {
                Intent in = new Intent(Indo_CropActivity.this, Indo_BlurMainEditActivity.class);
                startActivity(in);
                finish();
            } else {
                Intent in = new Intent(Indo_CropActivity.this, Indo_ShapeBlurMainEditActivity.class);
                startActivity(in);
                finish();
            }


            super.onPostExecute(result);
        }
    }

}

/*
 * Shows a picture decoded from a file path passed in the launching intent, lets the user lay text
 * stickers over it, and saves the combined result. Each sticker arrives through the static
 * Indo_AddTextActivity.indo_bmap: onResume turns a waiting bitmap into a new Indo_SingleFingerView
 * inside the frame, then clears the static. The done button runs the saveImage task, which writes
 * either the plain picture or a snapshot of the frame through the saveImage method. After a good
 * write the task opens Indo_MyCreationActivity and closes this screen.
 */
package fendefen.indonesian.dslrblur.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import fendefen.indonesian.dslrblur.views.Indo_SingleFingerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Indo_AddTextOnImageActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Set in onCreate, which runs before the first onResume that uses it to inflate stickers.
     */
    private LayoutInflater indo_inflater = null;
    ImageView indo_myimage;
    private String indo_applicationname;
    ProgressDialog indo_pd;
    TextView indo_empty;
    ImageView indo_btn_back, indo_imgText, indo_imgDone;
    FrameLayout indo_frameText;
    String indo_name;
    Bitmap indo_bmImg;
    File indo_fileString;
    private File mGalleryFolder;
    public static Uri mImageSavedUri;
    TextView indo_emptyImage;
    Indo_SingleFingerView indo_sfv;
    /**
     * Index in indo_viewsList of the most recently added sticker.
     */
    public static int indo_selectedPos = 0;
    /**
     * Static, so it outlives this activity; nothing in this class clears it, and tags keep
     * counting from stickers added by earlier instances.
     */
    public static ArrayList<Indo_SingleFingerView> indo_viewsList = new ArrayList<Indo_SingleFingerView>();
    FrameLayout indo_fl;
    File file;
    String path;


    @SuppressWarnings("deprecation")
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_add_text_on_image);
        // Folder name that createFolders appends to the external storage root.
        indo_applicationname = getResources().getString(R.string.folder_name);
        indo_inflater = LayoutInflater.from(Indo_AddTextOnImageActivity.this);


        // Finds the back button and the frame; it also looks up displayimage, which onCreate looks
        // up again on the next line.
        Header();
        indo_myimage = (ImageView) findViewById(R.id.displayimage);
        indo_imgText = (ImageView) findViewById(R.id.img_text);
        indo_imgDone = (ImageView) findViewById(R.id.img_done);

        indo_imgText.setOnClickListener(this);
        indo_imgDone.setOnClickListener(this);

        indo_frameText = (FrameLayout) findViewById(R.id.frame);
        Intent intent = getIntent();
        indo_name = intent.getStringExtra(Indo_Constant.data);
     // BitmapFactory.decodeFile gives null for an unreadable path; the view then shows nothing,
     // and a save without stickers fails and reports false.
     indo_bmImg = BitmapFactory.decodeFile(indo_name);
        indo_myimage.setImageBitmap(indo_bmImg);
    }

    private void Header() {

        indo_btn_back = (ImageView) findViewById(R.id.btn_back);
        indo_empty = (TextView) findViewById(R.id.textview);
        indo_emptyImage = (TextView) findViewById(R.id.textview_item);
        indo_btn_back.setOnClickListener(this);
        indo_myimage = (ImageView) findViewById(R.id.displayimage);
        indo_fl = (FrameLayout) findViewById(R.id.frame);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                onBackPressed();
                break;


            case R.id.img_text:

                // Calls hidePushView on the newest sticker before leaving for the text editor.
                if (indo_sfv != null) {
                    indo_sfv.hidePushView();
                }

                Intent intent1 = new Intent(Indo_AddTextOnImageActivity.this,Indo_AddTextActivity.class);
                startActivity(intent1);

                break;

            case R.id.img_done:

                // Done before the task starts, so whatever hidePushView hides is not in the frame
                // snapshot that doInBackground draws.
                if (indo_sfv != null) {
                    indo_sfv.hidePushView();
                }

                new saveImage().execute();

                break;

        }
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();

        // Dismisses a dialog still showing so it is not left attached to a destroyed window.
        if (indo_pd != null && indo_pd.isShowing()) {
            indo_pd.dismiss();
        }
    }

    @Override
    protected void onResume() {


        super.onResume();
        // Indo_AddTextActivity leaves a finished text bitmap here; it is null when nothing new
        // waits.
        Bitmap bmap = Indo_AddTextActivity.indo_bmap;

        if (bmap != null) {

            // With a root given, inflate attaches the layout to indo_frameText and returns the
            // frame itself, so the new sticker is its last child.
            FrameLayout frame = (FrameLayout) indo_inflater.inflate(R.layout.indo_raw_image_sticker, indo_frameText);
            indo_sfv = (Indo_SingleFingerView) frame.getChildAt(frame.getChildCount() - 1);
            // The tag is the sticker's list index: with 2 stickers already listed, it gets tag 2
            // and indo_selectedPos becomes 2.
            indo_sfv.setTag(indo_viewsList.size());
            indo_viewsList.add(indo_sfv);
            indo_selectedPos = indo_viewsList.size() - 1;
            indo_sfv.setDrawable(new BitmapDrawable(bmap));
            // Cleared so a later onResume does not add the same text again.
            Indo_AddTextActivity.indo_bmap = null;
            indo_sfv.bringToFront();
        }
    }



    @Override
    public void onBackPressed() {
        // Opens the blur editor and finishes, instead of the default return to the previous
        // screen.
        Intent intent = new Intent(this, Indo_BlurMainEditActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a blocking progress dialog, builds and writes the image off the main thread, then
     * routes on the result.
     */
    private class saveImage extends AsyncTask<Void, Void, Boolean> {

        @SuppressWarnings("deprecation")
        @Override
        protected void onPreExecute() {
            indo_pd = new ProgressDialog(Indo_AddTextOnImageActivity.this);
            indo_pd.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialogue));
            indo_pd.setInverseBackgroundForced(true);
            indo_pd.setMessage(getString(R.string.blur_progress_progress));
            indo_pd.setCanceledOnTouchOutside(false);
            // Not cancelable, so the user cannot dismiss it while the file is written.
            indo_pd.setCancelable(false);
            indo_pd.show();
            super.onPreExecute();
        }

        @SuppressLint("MissingPermission")
        @Override
        protected Boolean doInBackground(Void... params) {

            // Without stickers, the decoded picture is saved at its own size; with stickers, the
            // frame is drawn at its on-screen pixel size.
            if (indo_sfv == null) {
                return saveImage(indo_bmImg);

            } else {

                Bitmap returnedBitmap = Bitmap.createBitmap(
                        indo_frameText.getWidth(),
                        indo_frameText.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(returnedBitmap);

                Drawable bgDrawable = indo_frameText.getBackground();
                // Fills white when the frame has no background, so areas the picture leaves
                // uncovered are not stored as transparent pixels.
                if (bgDrawable != null)
                    bgDrawable.draw(canvas);
                else
                    canvas.drawColor(Color.WHITE);
                indo_frameText.draw(canvas);
                return saveImage(returnedBitmap);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A failed write keeps this screen open, with the picture and its stickers.
            if (!result) {
                indo_pd.dismiss();
                Toast.makeText(Indo_AddTextOnImageActivity.this, getString(R.string.save_tost_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            // On success the screen closes and the creation screen gets a KEY extra plus the
            // source path under Indo_Constant.data.
            Intent intent2 = new Intent(Indo_AddTextOnImageActivity.this, Indo_MyCreationActivity.class);
            intent2.putExtra("KEY", "Indo_BlurMainEditActivity");

            intent2.putExtra(Indo_Constant.data, indo_name);
            startActivity(intent2);
            finish();
            super.onPostExecute(result);
        }
    }

    /**
     * Returns false if writing fails. The source file at indo_name is deleted once the new file
     * is written.
     */
    private boolean saveImage(Bitmap finalBitmap) {
        // Stays true unless a step inside the try throws.
        boolean isSave = true;

        // Must run before getOutPutPath, which reads mGalleryFolder.
        mGalleryFolder = createFolders();
        path = getOutPutPath();
        file = new File(path);
        this.indo_fileString = file;
        // The name carries a millisecond timestamp, so a clash needs two saves in the same
        // millisecond.
        if (indo_fileString.exists()) {
            indo_fileString.delete();
        }
        try {
            this.mImageSavedUri = Uri.parse("file://" + this.file.getPath());
            FileOutputStream fos = new FileOutputStream(this.file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            File o_image = new File(indo_name);
            // The delete result is only logged; a failed delete still counts as a good save.
            boolean deleted = o_image.delete();
            if (deleted) {
                Log.e("main", "    delete ");
            } else {
                Log.e("main", "     not delete");
            }
            // Registers the new file with the media store; refreshGallery then sends the broadcast
            // form of the same request.
            MediaScannerConnection.scanFile(this, new String[]{this.file.getAbsolutePath()}, new String[]{"image/jpg"}, null);
            refreshGallery(this.file);
        } catch (Exception e) {
            e.printStackTrace();
            isSave = false;
        }
        return isSave;


    }


    /**
     * Asks the media scanner, through a broadcast, to index the file.
     */
    private void refreshGallery(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds <folder>/<blur_save_name><millis>.jpg, in the folder that createFolders() gave. The
     * millisecond timestamp gives each save a distinct name.
     */
    public String getOutPutPath() {

        return mGalleryFolder + "/" + getString(R.string.blur_save_name)
                + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Returns the app folder under external storage, creating it when missing; if it can't be
     * created, saves go to the storage root instead.
     */
    private File createFolders() {
        File baseDir;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
            baseDir = android.os.Environment.getExternalStorageDirectory();
        } else {
            baseDir = android.os.Environment.getExternalStorageDirectory();
        }

        if (baseDir == null)
            return android.os.Environment.getExternalStorageDirectory();

        File appFolder = new File(baseDir, indo_applicationname);

        if (appFolder.exists())
            return appFolder;
        if (appFolder.mkdirs())
            return appFolder;

        return baseDir;
    }
}

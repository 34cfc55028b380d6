/*
 * Runs the blur editor. onCreate loads the chosen photo into indo_mybits, either from the shared
 * gallery URI or from the camera's temp file, and then either the first-run showcase or the stored
 * FIRST_TIME flag starts loadimage, which shows the photo and calls deFault_blur. The screen has
 * two layers: indo_imglow underneath and a WScratchView on top. Each mode flattens both layers
 * into indo_bmp, puts that composite on top and places the blurred or the original picture
 * underneath, so scratching uncovers it. Saving flattens the layers again, writes a file and opens
 * the text screen; choosing a new photo goes through the crop screen.
 */
package fendefen.indonesian.dslrblur.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.winsontan520.WScratchView;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.other.Indo_AdjustBitmap;
import fendefen.indonesian.dslrblur.other.Indo_BlurView;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

@SuppressLint("NewApi")
public class Indo_BlurMainEditActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to tell a
     * camera capture from a gallery pick.
     */
    public static final int RESULT_FROM_CAMERA = 1;
    public static final int RESULT_FROM_GALLERY = 2;
    /**
     * Dialog id handled by onCreateDialog; loadimage shows and dismisses the spinner under this
     * id.
     */
    public static final int indo_progress_bar_type = 0;
    public static Uri mImageSavedUri;
    /**
     * Static result slots. scaleBitmap stores into indo_scaledBitmap and getResizedBitmap into
     * indo_outputBitmap, and each also returns the bitmap it stored. deFault_blur reads
     * indo_outputBitmap after calling blurImage, so it depends on blurImage ending in
     * getResizedBitmap.
     */
    static Bitmap indo_scaledBitmap;
    static Bitmap indo_outputBitmap;
    static Bitmap indo_b;
    /**
     * Written by doGreyscale; loadBitmapFromView writes indo_b the same way.
     */
    static Bitmap indo_bmOut;
    /**
     * Flattened composite of both layers. Each mode switch and the save task rebuild it, and it is
     * the bitmap that saveImage encodes to disk.
     */
    Bitmap indo_bmp;
    /**
     * Drawing-cache snapshot of indo_imglow, scaled to the source size before the overlay is drawn
     * on top of it.
     */
    Bitmap indo_bit;
    private static final String SHOWCASE_ID = "instructions";
    /**
     * Redo stack. Undo pushes the scratch view's last Path here and redo pops it back, both
     * working at the list end, so the most recent undo is the first one redone.
     */
    public List<Path> indo_moldPathList = new ArrayList<Path>();
    public boolean indo_gry_clicked = false;
    public boolean indo_gry_clicked_for_blur = false;
    public boolean indo_blur_clicked = false;
    public boolean indo_reset_clicked = false;
    public boolean indo_size_clicked = false;
    public boolean indo_camera_pressed = false;
    public boolean indo_gallery_pressed = false;
    Animation indo_Anim;
    /**
     * indo_mybits holds the source photo as a mutable ARGB_8888 bitmap. Every composite is sized
     * to its width and height, and the eraser and reset modes show it unchanged under the overlay.
     */
    Bitmap indo_mybits, indo_imgoverbitmap;
    private Bitmap selectedImg;
    ImageLoader indo_imgLoader;
    Uri indo_mImageUri;
    String indo_FOLDER_NAME;
    File indo_fileString;
    ProgressDialog indo_pd;
    private ProgressDialog indo_pDialog;
    int indo_newh;
    int indo_neww;
    Bitmap indo_bmpset;
    private String indo_applicationname;
    private File mGalleryFolder;
    // initializing views
    DisplayMetrics indo_om;
    int indo_linwidth;
    int indo_linheight;
    int indo_BitWidth;
    int indo_BitHeight;
    int indo_getheightofview;
    FrameLayout indo_flEditor;
    RelativeLayout indo_rlEditor;
    LinearLayout indo_SliderView;
    LinearLayout indo_Include_sliderview;
    ImageView indo_save;
    ImageView indo_back;
    int indo_flx_width;
    int indo_flx_height;
    /**
     * Camera output file passed as EXTRA_OUTPUT; onCreate decodes it whenever
     * Indo_Utils.selectedImageUri is null.
     */
    File indo_mFileTemp;
    File indo_mFileTemp2;
    String indo_applicationName;
    int indo_screenHeight;
    int indo_screenWidth;
    File file;
    TextView indo_galleryText;
    TextView chooseText;
    TextView indo_cameraText;
    SharedPreferences prefs;
    boolean firstTime;
    ShowcaseConfig config;
    private WScratchView indo_scratchView;
    private SeekBar indo_seekk;
    Uri indo_selectedImageUri;
    ImageView indo_original;
    ImageView indo_blur;
    ImageView indo_undo;
    ImageView indo_redo;
    ImageView indo_size;
    ImageView indo_reset;
    ImageView indo_imglow;
    ImageView indo_getimages;
    Typeface typeface;
    String path;

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_blur_effect);
        indo_applicationname = getResources().getString(R.string.folder_name);
        indo_om = new DisplayMetrics();
        Display disp = getWindowManager().getDefaultDisplay();
        int widthdisplay = disp.getWidth();
        int heightdisplay = disp.getHeight();
        // Screen size in pixels. The width sizes the square editor frame in FindViewByID, and the
        // height bounds the decoded photo.
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        indo_screenWidth = metrics.widthPixels;
        indo_screenHeight = metrics.heightPixels;
        typeface = Typeface.createFromAsset(getAssets(), "font/Lato.ttf");
        String state2 = Environment.getExternalStorageState();
        // Temp files go to the external storage root when it is mounted, otherwise to the app's
        // private files directory.
        if (Environment.MEDIA_MOUNTED.equals(state2)) {
            indo_mFileTemp2 = new File(Environment.getExternalStorageDirectory(), "temp2.jpg");
        } else {
            indo_mFileTemp2 = new File(getFilesDir(), "temp2.jpg");
        }
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            indo_mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        } else {
            indo_mFileTemp = new File(getFilesDir(), "temp.jpg");
        }
        indo_applicationName = getResources().getString(R.string.folder_name);
        mGalleryFolder = createFolders();
        indo_FOLDER_NAME = "" + indo_applicationName;
        indo_flx_height = indo_screenHeight;
        indo_flx_width = indo_screenWidth;
        // A non-null shared URI means the last pick came from the gallery. Otherwise the photo is
        // read from indo_mFileTemp, where the camera wrote it.
        if (Indo_Utils.selectedImageUri != null) {
            indo_selectedImageUri = Indo_Utils.selectedImageUri;
            try {
                // The screen height is passed as the size bound, so a large gallery photo is not
                // kept at full resolution.
                indo_mybits = Indo_AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(),
                        indo_selectedImageUri, indo_flx_height);
                indo_BitWidth = indo_mybits.getWidth();
                indo_BitHeight = indo_mybits.getHeight();
                // Scaling to its own width and height keeps the size. The copy then gives a
                // mutable ARGB_8888 bitmap whatever config the decoder returned.
                indo_mybits = Bitmap.createScaledBitmap(indo_mybits, indo_BitWidth, indo_BitHeight, false);
                indo_mybits = indo_mybits.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                indo_mybits.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                // With no picture there is nothing to edit, so the first screen opens again.
                Toast.makeText(this, getString(R.string.crop_tost_msg), Toast.LENGTH_SHORT).show();
                onBackPressed();
                // Returning here keeps the rest of onCreate from reading a picture that failed to
                // load.
                return;
            }
        } else {
            // Decoded against both screen bounds, then passed with the same file through
            // adjustImageOrientation before the same size-keeping copy as the gallery branch.
            indo_mybits = Indo_AdjustBitmap.decodeFile(indo_mFileTemp, indo_flx_height, indo_flx_width);
            indo_mybits = Indo_AdjustBitmap.adjustImageOrientation(indo_mFileTemp, indo_mybits);
            indo_BitWidth = indo_mybits.getWidth();
            indo_BitHeight = indo_mybits.getHeight();
            indo_mybits = Bitmap.createScaledBitmap(indo_mybits, indo_BitWidth, indo_BitHeight, false);
            indo_mybits = indo_mybits.copy(Bitmap.Config.ARGB_8888, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            indo_mybits.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // FIRST_TIME defaults to false, so a first run waits for the showcase tour, while later
        // runs start loading inside FindViewByID.
        firstTime = prefs.getBoolean("FIRST_TIME", false);
        // Must follow the firstTime read, because FindViewByID uses it to decide whether to start
        // loadimage. That task's onPostExecute runs later on the UI thread, after onCreate has
        // assigned the views it uses.
        FindViewByID(); //// initializing all object
        final LinearLayout lintop = (LinearLayout) findViewById(R.id.toplinear);
        ViewTreeObserver vto = lintop.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener is removed first so the sizes are computed once, on the first
                // layout pass.
                lintop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                indo_linwidth = lintop.getMeasuredWidth();
                indo_linheight = lintop.getMeasuredHeight();
                // Example: a display 1920 pixels high gives rivel = 134400 / 1920 = 70. With a
                // measured bar height of 150, indo_getheightofview = 1920 - (150 + 150 + 70) =
                // 1550.
                int rivel = 134400 / heightdisplay;
                indo_getheightofview = heightdisplay
                        - (indo_linheight + indo_linheight + rivel);
                int indo_viw, indo_hviw;
                indo_viw = indo_mybits.getWidth();
                indo_hviw = indo_mybits.getHeight();
                // Landscape bitmaps take the display width and portrait or square ones take the
                // free height, keeping the aspect ratio. Example: 1200x800 on a 1080-wide display
                // gives 1080x720; 800x1200 with 1550 free gives 1033x1550, using integer division.
                if (indo_mybits.getWidth() > indo_mybits.getHeight()) {
                    indo_neww = widthdisplay;
                    indo_newh = (widthdisplay * indo_hviw / indo_viw);
                } else {
                    indo_neww = (indo_getheightofview * indo_viw / indo_hviw);
                    indo_newh = indo_getheightofview;
                }
            }
        });

        //// MaterialShow Case Start
        config = new ShowcaseConfig();
        config.setMaskColor(Color.parseColor("#60000000"));
        config.setDismissTextColor(Color.parseColor("#1ad7f2"));
        config.setContentTextColor(Color.parseColor("#ffffff"));
        config.setDelay(200);
        // Items appear in the order they are added. The redo hint is added seventh, so its
        // dismissal arrives with index 6.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        sequence.setConfig(config);
        sequence.addSequenceItem(indo_getimages, getResources().getString(R.string.change_image), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_blur, getResources().getString(R.string.enable_blur), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_original, getResources().getString(R.string.enable_eraser), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_reset, getResources().getString(R.string.reset_changes), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_size, getResources().getString(R.string.brush_size), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_undo, getResources().getString(R.string.undo), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_redo, getResources().getString(R.string.redo), getResources().getString(R.string.let_start));
        sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
            @Override
            public void onDismiss(MaterialShowcaseView materialShowcaseView, int i) {
                // Only dismissing the last item stores FIRST_TIME, shows the editor and starts
                // loadimage; earlier dismissals just move the tour on.
                if (i == 6) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("FIRST_TIME", true);
                    editor.commit();
                    indo_rlEditor.setVisibility(View.VISIBLE);
                    new loadimage().execute(indo_mybits);
                }
            }
        });
        sequence.start();
    }

    @SuppressWarnings("deprecation")
    private void galleryIntent() {
        indo_gallery_pressed = true;
        // Picks from the MediaStore external images; the URI comes back in onActivityResult under
        // RESULT_FROM_GALLERY.
        Intent it_gallary = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
    }

    private void cameraIntent() {
        indo_camera_pressed = true;
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to indo_mFileTemp, the file that onCreate's camera
        // branch decodes.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(indo_mFileTemp));
        startActivityForResult(intent, RESULT_FROM_CAMERA);
    }

    private void FindViewByID() {
        indo_scratchView = (WScratchView) findViewById(R.id.scratch_view);
        indo_flEditor = (FrameLayout) findViewById(R.id.frame);
        ViewGroup.LayoutParams params = indo_flEditor.getLayoutParams();
        // The frame and the scratch view are forced to a square whose side is the screen width; a
        // 1080-pixel-wide screen gives 1080x1080.
        params.height = indo_screenWidth;
        params.width = indo_screenWidth;
        indo_flEditor.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = indo_scratchView.getLayoutParams();
        params1.height = indo_screenWidth;
        params1.width = indo_screenWidth;
        indo_scratchView.setLayoutParams(params1);
        indo_rlEditor = (RelativeLayout) findViewById(R.id.rl_linear);
        indo_save = (ImageView) findViewById(R.id.okbtn);
        indo_save.setOnClickListener(this);
        // On later runs loading starts here instead of from the showcase listener. It can run
        // before the button fields below are assigned, because onPostExecute only runs after
        // onCreate returns.
        if (firstTime == true) {
            indo_rlEditor.setVisibility(View.VISIBLE);
            new loadimage().execute(indo_mybits);
        }
        indo_reset = (ImageView) findViewById(R.id.reset_button);
        indo_reset.setOnClickListener(this);
        indo_blur = (ImageView) findViewById(R.id.blur);
        indo_blur.setOnClickListener(this);
        indo_undo = (ImageView) findViewById(R.id.undo);
        indo_undo.setOnClickListener(this);
        indo_redo = (ImageView) findViewById(R.id.redo);
        indo_redo.setOnClickListener(this);
        indo_size = (ImageView) findViewById(R.id.size);
        indo_size.setOnClickListener(this);
        indo_getimages = (ImageView) findViewById(R.id.btn_get_images);
        indo_getimages.setOnClickListener(this);
        indo_imglow = (ImageView) findViewById(R.id.imglow);
        indo_original = (ImageView) findViewById(R.id.original);
        indo_original.setOnClickListener(this);
        indo_Include_sliderview = (LinearLayout) findViewById(R.id.sliderview);
        indo_SliderView = (LinearLayout) findViewById(R.id.ll_slider_view);
        indo_seekk = (SeekBar) findViewById(R.id.slider_view_seek_bar);
        indo_back = (ImageView) findViewById(R.id.btn_back_back);
        indo_back.setOnClickListener(this);
    }

    /**
     * Switches to blur mode. It flattens the current picture (the indo_imglow snapshot plus the
     * scratch overlay, both scaled to indo_mybits' size) into indo_bmp, blurs that into
     * indo_outputBitmap and shows the blur underneath. The sharp composite then becomes the
     * overlay, so scratching uncovers blur. Called by loadimage and the blur button, and through
     * the blur button by reset.
     */
    public void deFault_blur() {
        // Publishes the source photo through Indo_Utils.tempbitmap for code outside this activity.
        Indo_Utils.tempbitmap = indo_mybits;
        indo_imgoverbitmap = indo_scratchView.getBitmap();
        indo_imgoverbitmap = scaleBitmap(indo_imgoverbitmap, indo_mybits.getWidth(), indo_mybits
                .getHeight());
        System.gc();
        indo_bmp = Bitmap.createBitmap(indo_mybits.getWidth(), indo_mybits.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(indo_bmp);
        indo_imglow.setDrawingCacheEnabled(true);
        indo_imglow.buildDrawingCache();
        // The cache holds the view's pixels, not the source. It is scaled to the source size so it
        // lines up with the overlay; a 1080x1080 view over a 1500x1000 source is scaled by about
        // 1.39 across and 0.93 down.
        indo_bit = indo_imglow.getDrawingCache();
        indo_bit = scaleBitmap(indo_bit, indo_mybits.getWidth(), indo_mybits.getHeight());
        // The base is drawn first and the overlay second, so the overlay covers the base wherever
        // its pixels are opaque.
        canvas.drawBitmap(indo_bit, 0, 0, null);
        canvas.drawBitmap(indo_imgoverbitmap, 0, 0, null);
        // blurImage resizes its result back to indo_bmp's size; the next line then scales it to
        // the source size.
        blurImage(indo_bmp, 1);
        System.gc();
        indo_outputBitmap = Bitmap.createScaledBitmap(indo_outputBitmap, indo_mybits.getWidth(),
                indo_mybits.getHeight(), false);
        indo_imglow.setImageBitmap(indo_outputBitmap);
        // Resetting before installing the new overlay starts the mode with nothing scratched,
        // since earlier strokes are already baked into indo_bmp.
        indo_scratchView.resetView();
        indo_scratchView.setScratchAll(false);
        indo_scratchView.setScratchBitmap(indo_bmp);
        indo_gry_clicked = false;
        indo_reset_clicked = false;
        // Turning the cache off lets the next buildDrawingCache capture the image now shown.
        indo_imglow.setDrawingCacheEnabled(false);

    }

    /**
     * Toggles the brush-size slider. When it is GONE it opens with the open animation, otherwise
     * it closes with the close animation, each lasting 200 ms.
     */
    protected void BrushSize_seekbar_open_close() {
        if (indo_Include_sliderview.getVisibility() == View.GONE) {
            indo_Include_sliderview.setVisibility(View.VISIBLE);
            indo_Anim = AnimationUtils.loadAnimation(this,
                    R.anim.english_open_menu);
            indo_Anim.setDuration(200);
            indo_Include_sliderview.startAnimation(indo_Anim);
        } else {
            indo_Include_sliderview.setVisibility(View.GONE);
            indo_Anim = AnimationUtils.loadAnimation(this,
                    R.anim.english_close_menu);
            indo_Anim.setDuration(200);
            indo_Include_sliderview.startAnimation(indo_Anim);
        }
    }

    private void Filter_Thumbs_open_close() {
        deFault_blur();
    }

    /**
     * Blurs by shrinking the image eight times, optionally running Indo_BlurView.doBlur on the
     * small copy, then stretching it back with filtering. Example: 1080x1080 becomes 135x135 and
     * returns as 1080x1080. bit_id 0 gives only the shrink and stretch, 1 adds doBlur, and other
     * values behave like 0 without the copy.
     */
    private Bitmap blurImage(Bitmap bkg, int bit_id) {
        float scaleFactor = 8;
        int inputWidth = bkg.getWidth();
        int inputHeight = bkg.getHeight();
        // Sizes truncate: a 1001-pixel side gives 125. A side under 8 pixels gives 0, which
        // Bitmap.createBitmap rejects with an exception.
        Bitmap overlay = Bitmap.createBitmap((int) (inputWidth / scaleFactor),
                (int) (inputHeight / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Scaling the canvas fits the whole input into the small bitmap. FILTER_BITMAP_FLAG
        // averages neighbouring pixels instead of picking the nearest one, which adds to the
        // softening.
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        switch (bit_id) {
            case 0:
                overlay = overlay.copy(Bitmap.Config.ARGB_8888, true);
                break;
            case 1:
                overlay = Indo_BlurView.doBlur(overlay, 1, true);
                break;
            default:
                break;
        }
        // Arguments are height then width, matching getResizedBitmap's parameter order.
        return getResizedBitmap(overlay, inputHeight, inputWidth, true);
    }

    /**
     * Stretches to the exact size without keeping the aspect ratio; 540x360 to 1080x1080 scales x
     * by 2.0 and y by 3.0. Each call allocates a new bitmap and also stores it in
     * indo_scaledBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        System.gc();
        indo_scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        float scaleX = newWidth / (float) bitmap.getWidth();
        float scaleY = newHeight / (float) bitmap.getHeight();
        float pivotX = 0, pivotY = 0;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(indo_scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return indo_scaledBitmap;
    }

    /**
     * Renders v into a new bitmap with indo_bit's dimensions, so indo_bit must already be set by a
     * mode switch or the save task.
     */
    public Bitmap loadBitmapFromView(View v) {
        indo_b = Bitmap.createBitmap(indo_bit.getWidth(), indo_bit.getHeight(),
                Bitmap.Config.ARGB_8888);
        Log.d("scratchview height", v.getWidth() + " " + v.getHeight());
        Canvas c = new Canvas(indo_b);
        v.layout(0, 0, indo_bit.getHeight(), indo_bit.getWidth());
        v.draw(c);
        return indo_b;
    }

    /**
     * Converts to grey pixel by pixel, keeping alpha and the input's config. Example: pixel (200,
     * 100, 50) gives 0.299*200 + 0.587*100 + 0.114*50 = 124.2, which truncates to 124 for all
     * three channels.
     */
    public static Bitmap doGreyscale(Bitmap myBitmap) {
        System.gc();
        indo_bmOut = Bitmap.createBitmap(myBitmap.getWidth(), myBitmap.getHeight(), myBitmap
                .getConfig());
        int A, R, G, B;
        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                int pixel = myBitmap.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                B = G = R = (int) (0.299 * R + 0.587 * G + 0.114 * B);
                indo_bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }
        return indo_bmOut;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Builds a spinner that neither back nor an outside touch can cancel, so it stays
            // until loadimage's onPostExecute dismisses it. Any other id returns null.
            case indo_progress_bar_type:
                indo_pDialog = new ProgressDialog(this);
                indo_pDialog.setMessage(getString(R.string.blur_progress_loding));
                indo_pDialog.setProgress(2);
                indo_pDialog.setMax(100);
                indo_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                indo_pDialog.setCancelable(false);
                indo_pDialog.setCanceledOnTouchOutside(false);
                indo_pDialog.getVolumeControlStream();
                indo_pDialog.show();
                return indo_pDialog;
            default:
                return null;

        }
    }

    /**
     * Sizes the scratch view to a 3:4 box pinned to the top left. A portrait 1080x1920 screen
     * gives 1080x810; the divide runs first, so 1079 gives (1079/4)*3 = 807.
     */
    private void create43RatioSurface() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int rh, rw;
        if (dm.widthPixels < dm.heightPixels) {
            rw = dm.widthPixels;
            rh = (dm.widthPixels / 4) * 3;
        } else {
            rh = dm.heightPixels;
            rw = (dm.heightPixels / 4) * 3;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rw, rh);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        indo_scratchView.setLayoutParams(layoutParams);
    }

    /**
     * Height comes before width in the parameters. The scale is the target divided by the current
     * size, so 135 to 1080 gives 8.0. The filtered createBitmap result is also stored in
     * indo_outputBitmap.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth, boolean willDelete) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        System.gc();
        indo_outputBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return indo_outputBitmap;
    }

    /**
     * Fits the longer side to maxSize while keeping the ratio. 1200x800 with 600 gives ratio 1.5
     * and 600x400. A square has ratio 1, takes the else branch and comes out maxSize on both
     * sides.
     */
    public Bitmap getResizedBitmapp(Bitmap image, int maxSize) {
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
        System.gc();
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back_back:
                onBackPressed();
                break;

            case R.id.undo: {
                // Moves the newest stroke from the scratch view's path list to the redo stack;
                // with no strokes it only shows a toast.
                int sizeofarray = indo_scratchView.mPathList.size();
                if (sizeofarray > 0) {
                    indo_moldPathList.add(indo_scratchView.mPathList.remove(sizeofarray - 1));

                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.blur_tost_msg_undo),
                            2000).show();
                }
                break;
            }
            case R.id.redo: {
                // Moves the newest undone stroke back to the path list; an empty redo stack only
                // shows a toast.
                int sizeofarray = indo_scratchView.mPathList.size();
                int sizenormal = indo_moldPathList.size();
                if (sizenormal > 0) {
                    indo_scratchView.mPathList.add(indo_moldPathList.remove(sizenormal - 1));
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.blur_tost_msg_redo),
                            2000).show();
                }
                break;
            }
            case R.id.okbtn:
                // Starts the saveImage AsyncTask inner class, not the outer saveImage() method of
                // the same name.
                new saveImage().execute();
                break;

            case R.id.btn_get_images:
                openDialog();
                break;

            // Blur mode: the button images swap to show blur as pressed, then deFault_blur
            // rebuilds the layers.
            case R.id.blur:
                indo_scratchView.setVisibility(View.VISIBLE);
                indo_blur.setImageResource(R.drawable.blur_edit_blur_press);
                indo_original.setImageResource(R.drawable.blur_edit_erase_unpress);
                indo_scratchView.setVisibility(View.VISIBLE);
                indo_blur_clicked = true;
                Filter_Thumbs_open_close();
                break;

            // Eraser mode. It flattens the current picture exactly as deFault_blur does, but puts
            // the untouched indo_mybits underneath, so scratching restores original pixels instead
            // of blur.
            case R.id.original: {
                indo_scratchView.setVisibility(View.VISIBLE);
                indo_blur.setImageResource(R.drawable.blur_edit_blur_unpress);
                indo_original.setImageResource(R.drawable.blur_edit_erase_press);
                indo_imgoverbitmap = indo_scratchView.getBitmap();
                indo_imgoverbitmap = scaleBitmap(indo_imgoverbitmap, indo_mybits
                        .getWidth(), indo_mybits.getHeight());
                System.gc();
                indo_bmp = Bitmap.createBitmap(indo_mybits.getWidth(),
                        indo_mybits.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(indo_bmp);
                indo_imglow.setDrawingCacheEnabled(true);
                indo_imglow.buildDrawingCache();
                indo_bit = indo_imglow.getDrawingCache();
                indo_bit = scaleBitmap(indo_bit, indo_mybits.getWidth(),
                        indo_mybits.getHeight());
                canvas1.drawBitmap(indo_bit, 0, 0, null);
                canvas1.drawBitmap(indo_imgoverbitmap, 0, 0, null);
                indo_imglow.setImageBitmap(indo_mybits);
                indo_scratchView.resetView();
                indo_scratchView.setScratchAll(false);
                indo_scratchView.setScratchBitmap(indo_bmp);
                indo_gry_clicked = false;
                indo_reset_clicked = false;
                indo_imglow.buildDrawingCache(false);
                break;
            }

            // Discards all edits by putting the original photo in both layers. performClick on the
            // blur button then runs deFault_blur, which blurs the original afresh.
            case R.id.reset_button:
                indo_reset_clicked = true;
                indo_scratchView.resetView();
                indo_scratchView.setScratchAll(false);
                indo_imglow.setImageBitmap(indo_mybits);
                indo_scratchView.setScratchBitmap(indo_mybits);
                indo_gry_clicked = false;
                indo_blur_clicked = false;
                indo_gry_clicked_for_blur = false;
                indo_blur.performClick();

                break;

            // Opens or closes the size slider and sets it to the current reveal size. It also
            // bakes the strokes made so far into a new overlay, so only later strokes use the new
            // size.
            case R.id.size:
                indo_size_clicked = true;
                indo_scratchView.setVisibility(View.VISIBLE);
                BrushSize_seekbar_open_close();
                int size = indo_scratchView.mRevealSize;
                indo_seekk.setProgress(size);
                indo_imgoverbitmap = indo_scratchView.getBitmap();
                indo_imgoverbitmap = scaleBitmap(indo_imgoverbitmap, indo_mybits
                        .getWidth(), indo_mybits.getHeight());
                System.gc();
                indo_bmp = Bitmap.createBitmap(indo_mybits.getWidth(),
                        indo_mybits.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas2 = new Canvas(indo_bmp);
                indo_imglow.setDrawingCacheEnabled(true);
                indo_imglow.buildDrawingCache();
                indo_bit = indo_imglow.getDrawingCache();
                indo_bit = scaleBitmap(indo_bit, indo_mybits.getWidth(),
                        indo_mybits.getHeight());
                canvas2.drawBitmap(indo_bit, 0, 0, null);
                canvas2.drawBitmap(indo_imgoverbitmap, 0, 0, null);
                indo_scratchView.resetView();
                indo_scratchView.setScratchAll(false);
                indo_scratchView.setScratchBitmap(indo_bmp);
                indo_gry_clicked = false;
                indo_gry_clicked_for_blur = false;
                indo_blur_clicked = false;
                indo_reset_clicked = false;
                indo_size_clicked = false;
                indo_imglow.setDrawingCacheEnabled(false);
                // The listener is set on every press, and each call replaces the previous one.
                // Each progress change applies at once, and lifting the finger hides the slider.
                indo_seekk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        indo_Include_sliderview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        indo_scratchView.setRevealSize(indo_seekk.getProgress());
                    }
                });
                break;
        }
    }

    /**
     * Shows the camera or gallery chooser; each choice launches its intent and then closes the
     * dialog.
     */
    public void openDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.indo_dialog);
        dialog.show();

        chooseText = (TextView) dialog.findViewById(R.id.txt_dialog_title);
        indo_cameraText = (TextView) dialog.findViewById(R.id.txt_camera);
        indo_galleryText = (TextView) dialog.findViewById(R.id.txt_gallery);
        chooseText.setTypeface(typeface);
        indo_cameraText.setTypeface(typeface);
        indo_galleryText.setTypeface(typeface);

        chooseText.setTextSize(20);
        indo_cameraText.setTextSize(18);
        indo_galleryText.setTextSize(18);

        ImageView gallery = (ImageView) dialog.findViewById(R.id.imgDialogGallery);
        gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                galleryIntent();
                dialog.dismiss();

            }
        });

        ImageView camera = (ImageView) dialog.findViewById(R.id.imgDialogCamera);
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cameraIntent();
                dialog.dismiss();

            }
        });

    }

    /**
     * Writes indo_bmp with PNG compression to a new timestamped file in the app folder, then
     * announces it to the media scanner. It runs on the save task's background thread. Any
     * exception returns false, which onPostExecute uses to keep the editor open; on success it
     * sets mImageSavedUri and indo_fileString for the next screen.
     */
    private boolean saveImage() {
        mGalleryFolder = createFolders();
        path = getOutPutPath();
        file = new File(path);
        indo_fileString = file;
        if (file.exists())
            file.delete();
        try {
            mImageSavedUri = Uri.parse("file://" + file.getPath());
            FileOutputStream fos = new FileOutputStream(file);
            indo_bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // The direct scan and the scan broadcast below both ask the media store to index the
            // new file, so gallery apps list it.
            MediaScannerConnection.scanFile(Indo_BlurMainEditActivity.this, new String[]{
                    file.getAbsolutePath()
            }, new String[]{
                    "image/jpg"
            }, null);
            refreshGallery(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void refreshGallery(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        Indo_BlurMainEditActivity.this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds a path of the form <folder>/<blur_save_name><currentTimeMillis>.jpg, in the folder
     * that createFolders() gave.
     */
    public String getOutPutPath() {
        return mGalleryFolder + "/" + getString(R.string.blur_save_name) + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Returns the folder named by the folder_name string under external storage, creating it when
     * it is missing. It falls back to the storage root when the base is null or mkdirs fails.
     */
    private File createFolders() {

        File baseDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getExternalStorageDirectory();
        }

        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File appFolder = new File(baseDir, indo_applicationname);

        if (appFolder.exists())
            return appFolder;
        if (appFolder.mkdirs())
            return appFolder;

        return Environment.getExternalStorageDirectory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the editor as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case RESULT_FROM_CAMERA: {
                    // Clearing the shared URI sends the next onCreate to the temp-file branch,
                    // which reads the camera's output.
                    Indo_Utils.selectedImageUri = null;
                    Intent newIntent1 = new Intent(this, Indo_CropActivity.class);
                    // This instance finishes; editing resumes in a new instance after the crop
                    // screen.
                    newIntent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    newIntent1.putExtra("isFromMain", true);
                    newIntent1.putExtra("witchButtonClick", "simpleBlur");
                    startActivity(newIntent1);
                    finish();
                    break;
                }
                case RESULT_FROM_GALLERY: {
                    indo_selectedImageUri = data.getData();
                    // Kept in the shared static so the next editor instance takes the gallery
                    // branch.
                    Indo_Utils.selectedImageUri = indo_selectedImageUri;
                    Intent newIntent2 = new Intent(this, Indo_CropActivity.class);
                    newIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    newIntent2.putExtra("isFromMain", true);
                    newIntent2.putExtra("witchButtonClick", "simpleBlur");
                    startActivity(newIntent2);
                    finish();
                    break;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Clears the keep-screen-on flag whenever the screen is left, matching onDestroy.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        // Clears the image loader's caches only when a loader has been set.
        if (indo_imgLoader != null) {
            indo_imgLoader.clearDiscCache();
            indo_imgLoader.clearMemoryCache();
        }
        // Dismisses a save dialog that is still showing, so it does not outlive its window.
        if (indo_pd != null) {
            if (indo_pd.isShowing()) {
                indo_pd.dismiss();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back always returns to Indo_FirstActivity, not to the previous screen, and finishes this
        // one. onCreate's load-failure path and the back button use it too.
        Intent b1 = new Intent(Indo_BlurMainEditActivity.this, Indo_FirstActivity.class);
        b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(b1);
        finish();
    }

    /**
     * Saves in three steps: onPreExecute flattens the layers on the UI thread, doInBackground
     * encodes and writes, and onPostExecute hands off or reports a failure.
     */
    private class saveImage extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            indo_pd = new ProgressDialog(Indo_BlurMainEditActivity.this);
            indo_pd.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.progress_dialogue));
            indo_pd.setInverseBackgroundForced(true);
            indo_pd.setMessage(getString(R.string.blur_progress_progress));
            indo_pd.setCanceledOnTouchOutside(false);
            indo_pd.setCancelable(false);
            indo_pd.show();
            // The views are read here, on the UI thread; only the encoding and the write run in
            // the background.
            indo_imgoverbitmap = indo_scratchView.getBitmap();
            indo_imgoverbitmap = scaleBitmap(indo_imgoverbitmap, indo_mybits
                    .getWidth(), indo_mybits.getHeight());
            System.gc();
            indo_bmp = Bitmap.createBitmap(indo_mybits.getWidth(),
                    indo_mybits.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(indo_bmp);
            indo_imglow.setDrawingCacheEnabled(true);
            indo_imglow.buildDrawingCache();
            indo_bit = indo_imglow.getDrawingCache();
            indo_bit = scaleBitmap(indo_bit, indo_mybits.getWidth(),
                    indo_mybits.getHeight());
            canvas1.drawBitmap(indo_bit, 0, 0, null);
            canvas1.drawBitmap(indo_imgoverbitmap, 0, 0, null);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Encodes to PNG and decodes it back. indo_bmp becomes the decoded copy, and the bytes
            // stay in Indo_Utils.bytearray for other screens.
            indo_bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Indo_Utils.bytearray = stream.toByteArray();
            byte[] byteArray = Indo_Utils.bytearray;
            indo_bmp = BitmapFactory.decodeByteArray(byteArray, 0,
                    byteArray.length);
            // Calls the outer saveImage() method, so the file write also runs off the UI thread.
            return saveImage();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A failed write keeps the editor open, so the edit is not lost.
            if (!result) {
                indo_pd.dismiss();
                Toast.makeText(Indo_BlurMainEditActivity.this, getString(R.string.save_tost_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            indo_imglow.setImageBitmap(indo_bmp);
            // Passes the saved file's path under Indo_Constant.data and names this activity under
            // "KEY" for the text screen.
            Intent display = new Intent(Indo_BlurMainEditActivity.this, Indo_AddTextOnImageActivity.class);
            display.putExtra("KEY", "Indo_BlurMainEditActivity");
            display.putExtra(Indo_Constant.data, indo_fileString.toString());
            startActivity(display);

            indo_imglow.setDrawingCacheEnabled(false);
            finish();
            super.onPostExecute(result);
        }

    }

    /**
     * Brackets loading with the spinner dialog. doInBackground returns null without doing any
     * work, so onPostExecute follows almost at once, shows the photo on both layers and builds the
     * first blur.
     */
    public class loadimage extends AsyncTask<Bitmap, Bitmap, Bitmap>
    {
        @SuppressLint("ShowToast")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(indo_progress_bar_type);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            dismissDialog(indo_progress_bar_type);
            indo_imglow.setImageBitmap(indo_mybits);
            // The overlay is set to the plain photo first, so the flatten in deFault_blur starts
            // from the unedited picture.
            indo_scratchView.setScratchBitmap(indo_mybits);
            // Marks the blur button as pressed to match the mode deFault_blur sets up.
            indo_blur.setImageResource(R.drawable.blur_edit_blur_press);
            deFault_blur();
        }

    }


}

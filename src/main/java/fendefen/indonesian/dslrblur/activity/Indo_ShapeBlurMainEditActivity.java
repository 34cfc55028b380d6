/*
 * Edits one photo on a single Android screen by swapping between its sharp copy and a copy made by
 * Indo_BlurView, under a shape drawn by Indo_CircleOverlayView, and then saves the composite.
 * onCreate decodes the photo from Indo_Utils.selectedImageUri or, when that is null, from
 * temp.jpg. It then binds the views, and after the first layout pass it scales a copy in init()
 * and processes that copy at the seek bar's radius. Each shape tap flips that shape's counter,
 * which picks the bitmap indo_img shows and the flag setShape gets. Saving flattens indo_img and
 * the overlay at the photo's size, writes a file and opens Indo_AddTextOnImageActivity with its
 * path.
 */
package fendefen.indonesian.dslrblur.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.other.Indo_AdjustBitmap;
import fendefen.indonesian.dslrblur.other.Indo_BlurView;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;
import fendefen.indonesian.dslrblur.views.Indo_CircleOverlayView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * One onClick serves the toolbar buttons, both panel buttons and the 25 shape buttons, because
 * viewById registers this activity as their listener. The bitmaps, the frame and the image view
 * are static, so they belong to the class rather than to one instance and keep whatever the last
 * instance stored in them.
 */
public class Indo_ShapeBlurMainEditActivity extends Activity implements View.OnClickListener {

    /**
     * Toolbar buttons and the two panel buttons; viewById finds them and routes their clicks to
     * onClick.
     */
    public ImageView indo_back, indo_simpleshape, indo_flowershape, indo_save, indo_getimages;
    /**
     * Scratch bitmaps filled only by the save task. indo_imgoverbitmap is the overlay's bitmap and
     * indo_bit is indo_img's drawing cache. indo_bmp is their composite at indo_bitmap's size,
     * later replaced by its PNG round trip.
     */
    Bitmap indo_bit, indo_imgoverbitmap, indo_bmpset, indo_bmp;
    public static int indo_height, indo_width;
    /**
     * The working photo, mutable ARGB_8888 and at decoded size. init() scales from it, the save
     * task sizes its output to it, and a shape tap on a counter of 1 shows it in indo_img.
     */
    public static Bitmap indo_bitmap;
    /**
     * Display-sized copy, set once by init(). Each processing call in this file reads from it
     * rather than from the previous result, so moving the seek bar from 20 back to 5 gives a
     * radius-5 result, not 5 applied on top of 20.
     */
    public static Bitmap indo_topbitmap;
    /**
     * Starts as the same object as indo_topbitmap. It is replaced by the Indo_BlurView result
     * after the first layout and on each seek bar change, and a shape tap on a counter of 2 shows
     * it.
     */
    public static Bitmap indo_foregroundbitmap;
    public static Uri indo_mImageSavedUri;

    /**
     * indo_flx_height and indo_flx_width are the screen size in pixels, used as decode bounds.
     * indo_linheight, indo_getheightofview, indo_neww and indo_newh are filled only by the layout
     * listener in onCreate and stay 0 until it runs.
     */
    int indo_linwidth, indo_linheight, indo_neww, indo_newh, indo_flx_height, indo_flx_width, indo_getheightofview, indo_screenWidth, indo_screenHeight;
    DisplayMetrics indo_om;

    private ProgressDialog indo_pDialog;
    public static final int indo_progress_bar_type = 0;
    /**
     * Both name the file of the latest save; the path of indo_fileString is the extra handed to
     * the next screen.
     */
    File indo_file, indo_fileString;
    String indo_path;
    /**
     * Static, so the frame and the image view are reachable through the class; after viewById()
     * they refer to this instance's views.
     */
    public static FrameLayout indo_frm;
    private String indo_applicationname;
    public static ImageView indo_img;
    TextView indo_cameraText;
    TextView indo_galleryText;
    /**
     * temp.jpg, on external storage when it is mounted and otherwise in the app's files directory.
     * The camera intent writes here, and onCreate decodes from here when no gallery URI is set, so
     * both must keep using this one field.
     */
    private File indo_mFileTemp;
    Uri indo_mImageUri;
    /**
     * Folder returned by createFolders(). It is refreshed at the start of each save so that
     * getOutPutPath() builds on a current value.
     */
    private File indo_mGalleryFolder;
    String indo_FOLDER_NAME;
    String indo_applicationName;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on these two values, so
     * they must stay distinct.
     */
    public static final int RESULT_FROM_GALLERY = 2;
    public static final int RESULT_FROM_CAMERA = 1;
    private final int RESULT_LOAD_IMAGE = 1;
    private final int REQUEST_CAMERA = 1;
    Uri indo_selectedImageUri;
    File indo_mFileTemp2;
    /**
     * Static outputs of scaleBitmap() and doGreyscale(). Each call replaces the field, so a caller
     * that keeps the returned reference still holds its own bitmap, while the field names the
     * latest one.
     */
    static Bitmap indo_scaledBitmap, indo_bmOut;
    /**
     * The 25 shape buttons. The first 8, Circle to Water, belong to the simple row and the other
     * 17 to the complex row. onClick recolours within one group only, so one button of each group
     * can be highlighted at the same time.
     */
    public CircleImageView indo_drawCircle, indo_drawSquare, indo_drawStar, indo_drawRhombus, indo_drawHexagon, indo_drawDiamond, indo_drawOval, indo_drawWater, indo_drawButterfly, indo_drawHeart, indo_drawBird, indo_drawCloud, indo_drawLikeStar, indo_drawApple, indo_drawBalloons, indo_drawMickeyFace, indo_drawLeaps, indo_drawFlower, indo_drawThumsUp, indo_drawShapeOne, indo_drawShapeTwo, indo_drawShapeThree, indo_drawShapeFour, indo_drawShapeFive, indo_drawShapeSix;
    /**
     * Set checked in viewById before its listener is attached. The listener therefore first runs
     * on the user's first toggle, and until then the checkbox background and the overlay border
     * state come from their own defaults.
     */
    public CheckBox indo_chkBorder;
    public Indo_CircleOverlayView indo_circleOverlayView;

    /**
     * Its progress is the processing radius; the listener attached in onCreate reads it.
     */
    private SeekBar indo_seek_bar_blur;
    /**
     * Three panels that share the strip: the slider, the simple shape row and the complex shape
     * row. Each *_open_close method flips one of them based on its current visibility.
     */
    LinearLayout indo_Include_sliderview, indo_Include_simpleshape, indo_Include_complexshape;
    Animation indo_Anim;
    int indo_BitWidth, indo_BitHeight;
    /**
     * Set to true when the gallery or camera intent is launched; nothing in this class clears
     * them.
     */
    public boolean indo_camera_pressed = false;
    public boolean indo_gallery_pressed = false;
    /**
     * Released in onDestroy, and only when it is non-null.
     */
    ImageLoader indo_imgLoader;
    ProgressDialog indo_pd;


    /**
     * Remember which panel button was tapped last. onClick uses them to tell a switch between
     * panels, which closes the other panel first, from a repeat tap, which toggles the slider and
     * the tapped row together.
     */
    public boolean indo_simpleShapeIsClick = false;
    public boolean indo_complexShapeIsClick = false;


    /**
     * Current seek bar progress as a float, passed as the radius to Indo_BlurView.
     */
    float radius;

    /**
     * One toggle per shape, holding 1 or 2. On a tap, 1 shows indo_bitmap, calls setShape(name,
     * true) and moves to 2; 2 shows indo_foregroundbitmap, calls setShape(name, false) and moves
     * back to 1. Circle starts at 2, so its first tap takes the false branch. The counters are
     * independent, so tapping Heart twice and then Bird once sends true, false, true.
     */
    public int indo_clickdrawCircle = 2, indo_clickdrawSquare = 1, indo_clickdrawStar = 1, indo_clickdrawRhombus = 1, indo_clickdrawHexagon = 1, indo_clickdrawDiamond = 1, indo_clickdrawOval = 1, indo_clickdrawWater = 1, indo_clickdrawButterfly = 1, indo_clickdrawHeart = 1, indo_clickdrawBird = 1, indo_clickdrawCloud = 1, indo_clickdrawLikeStar = 1, indo_clickdrawApple = 1, indo_clickdrawBalloons = 1, indo_clickdrawMickeyFace = 1, indo_clickdrawLeaps = 1, indo_clickdrawFlower = 1, indo_clickdrawThumsUp = 1, indo_clickdrawShapeOne = 1, indo_clickdrawShapeTwo = 1, indo_clickdrawShapeThree = 1, indo_clickdrawShapeFour = 1, indo_clickdrawShapeFive = 1, indo_clickdrawShapeSix = 1;

    /**
     * Keys for the two tutorial sequences: one for the first-run tour built in onCreate, the other
     * for the tip started on each panel button tap.
     */
    private static final String SHOWCASE_ID = "shapeinstructions";
    private static final String SHOWCASE_ID2 = "reverse";
    /**
     * Sequence rebuilt on each panel button tap, and the config that the sequences share.
     */
    MaterialShowcaseSequence sequence;
    ShowcaseConfig config;

    TextView chooseText;
    Typeface typeface;

    /**
     * Order matters here. The folder name is read before createFolders(), and the photo is decoded
     * before viewById() and the layout listener use it. viewById() also runs before the seek bar
     * and checkbox listeners are attached to the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_shape_blur_effect);

        // createFolders() reads this field, not indo_applicationName, so this field has to be set
        // first.
        indo_applicationname = getResources().getString(R.string.folder_name);
        indo_om = new DisplayMetrics();

        // Raw display size in pixels. The layout listener captures widthdisplay and heightdisplay
        // for its fit calculation, while the metrics below size the square frame.
        Display display = getWindowManager().getDefaultDisplay();
        int widthdisplay = display.getWidth();
        int heightdisplay = display.getHeight();

        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        indo_screenWidth = metrics.widthPixels;
        indo_screenHeight = metrics.heightPixels;

        // Loaded once here and reused by openDialog() for the picker's three labels.
        typeface = Typeface.createFromAsset(getAssets(), "font/Lato.ttf");

        String state2 = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state2)) {
            indo_mFileTemp2 = new File(Environment.getExternalStorageDirectory(), "temp2.jpg");
        } else {
            indo_mFileTemp2 = new File(getFilesDir(), "temp2.jpg");
        }

        // Chosen the same way as temp2.jpg above: external storage if mounted, otherwise internal
        // files. cameraIntent() passes this same File as the capture target.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            indo_mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        } else {
            indo_mFileTemp = new File(getFilesDir(), "temp.jpg");
        }


        indo_applicationName = getResources().getString(R.string.folder_name);
        indo_mGalleryFolder = createFolders();
        indo_FOLDER_NAME = "" + indo_applicationName;

        // Screen height and width become the bounds handed to the decode helpers.
        indo_flx_height = indo_screenHeight;
        indo_flx_width = indo_screenWidth;

        // A non-null shared URI means the photo came from the gallery. The camera result clears
        // that URI, so the next edit screen reads temp.jpg instead.
        if (Indo_Utils.selectedImageUri != null) {
            indo_selectedImageUri = Indo_Utils.selectedImageUri;
            // If loading throws, there is no picture to edit, so the first screen opens again.
            try {
                // Decodes and orients the picked image, with indo_flx_height as its size bound.
                indo_bitmap = Indo_AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(), indo_selectedImageUri, indo_flx_height);
                indo_BitWidth = indo_bitmap.getWidth();
                indo_BitHeight = indo_bitmap.getHeight();
                // Scaling to its own size and then copying with isMutable set to true gives an
                // ARGB_8888 bitmap that can be drawn into or written pixel by pixel, whatever
                // config the decoder produced.
                indo_bitmap = Bitmap.createScaledBitmap(indo_bitmap, indo_BitWidth, indo_BitHeight, false);
                indo_bitmap = indo_bitmap.copy(Bitmap.Config.ARGB_8888, true);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                indo_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.crop_tost_msg), Toast.LENGTH_SHORT).show();
                onBackPressed();
                return;
            }
        } else {
            // Camera path: decode temp.jpg within the screen bounds, then pass the result through
            // adjustImageOrientation for the same file. Nothing here catches a failed decode.
            indo_bitmap = Indo_AdjustBitmap.decodeFile(indo_mFileTemp, indo_flx_height, indo_flx_width);
            indo_bitmap = Indo_AdjustBitmap.adjustImageOrientation(indo_mFileTemp, indo_bitmap);
            indo_BitWidth = indo_bitmap.getWidth();
            indo_BitHeight = indo_bitmap.getHeight();
            indo_bitmap = Bitmap.createScaledBitmap(indo_bitmap, indo_BitWidth, indo_BitHeight, false);
            indo_bitmap = indo_bitmap.copy(Bitmap.Config.ARGB_8888, true);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            indo_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }

        // Binds the views and squares the frame before the layout pass that the listener below
        // waits for.
        viewById();

        final LinearLayout lintop = (LinearLayout) findViewById(R.id.toplinear);
        ViewTreeObserver vto = lintop.getViewTreeObserver();
        // The sizes depend on lintop's measured height, which is 0 before layout. The fit
        // calculation, init() and the first processing call therefore wait for the first global
        // layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run once; later layouts would otherwise rescale
                // and reprocess the photo each time.
                lintop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                indo_linwidth = lintop.getMeasuredWidth();
                indo_linheight = lintop.getMeasuredHeight();

                // Integer division of a fixed constant by the display height; for a 1920-pixel
                // display, rivel is 134400 / 1920 = 70.
                int rivel = 134400 / heightdisplay;

                // Height left for the picture: the display height minus twice lintop's height
                // minus rivel. With 1920, a 150-pixel lintop and rivel 70, this is 1920 - (150 +
                // 150 + 70) = 1550.
                indo_getheightofview = heightdisplay - (indo_linheight + indo_linheight + rivel);
                int viw = indo_bitmap.getWidth();
                int hviw = indo_bitmap.getHeight();

                // Landscape photos are fitted to the display width and keep their ratio, so
                // 4000x3000 on a 1080-wide display gives 1080x810. Portrait and square photos are
                // fitted to indo_getheightofview instead, so 3000x4000 with 1550 available gives
                // 1162x1550, the width truncated by integer division.
                if (indo_bitmap.getWidth() > indo_bitmap.getHeight()) {
                    indo_neww = widthdisplay;
                    indo_newh = (widthdisplay * hviw) / viw;
                } else {
                    indo_neww = ((indo_getheightofview * viw) / hviw);
                    indo_newh = indo_getheightofview;
                }

                // init() must run first, because it sets indo_topbitmap, the input of the
                // processing call below.
                init();

                radius = indo_seek_bar_blur.getProgress();
                // The first processed copy uses whatever progress the seek bar holds at this
                // moment.
                indo_foregroundbitmap = Indo_BlurView.createBitmap_ScriptIntrinsicBlur(Indo_ShapeBlurMainEditActivity.this, indo_topbitmap, radius);
            }
        });

        // Flips the slider panel from the visibility the layout gave it, with the matching open or
        // close animation.
        Blur_seekbar_open_close();

        indo_seek_bar_blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each reported change reprocesses the display copy at the new radius, so a fast
                // drag makes one processing call per progress step on the UI thread.
                radius = seekBar.getProgress();
                indo_foregroundbitmap = Indo_BlurView.createBitmap_ScriptIntrinsicBlur(Indo_ShapeBlurMainEditActivity.this, indo_topbitmap, radius);
                // Only the overlay is redrawn here. indo_img keeps its current bitmap until a
                // shape tap next sets indo_foregroundbitmap on it.
                indo_circleOverlayView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        indo_chkBorder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checkbox's own state decides both its background and the overlay's border
                // flag, so the two stay in step on each toggle.
                if (indo_chkBorder.isChecked()) {
                    indo_chkBorder.setBackgroundResource(R.drawable.check_box_press);
                    indo_circleOverlayView.setShapeBorderIsChecked(true);
                } else {
                    indo_chkBorder.setBackgroundResource(R.drawable.check_box_unpress);
                    indo_circleOverlayView.setShapeBorderIsChecked(false);
                }
            }
        });

        // Config shared by both tutorial sequences. The field keeps it for the panel-button tips
        // that onClick starts later.
        config = new ShowcaseConfig();
        config.setMaskColor(Color.parseColor("#60000000"));
        config.setDismissTextColor(Color.parseColor("#1ad7f2"));
        config.setContentTextColor(Color.parseColor("#ffffff"));
        config.setDelay(200);

        // Walks through change image, the two panel buttons, the border checkbox and the slider in
        // that order, with a different dismiss label on the last item. This sequence is held in a
        // local, and onClick later builds its own sequences in the field.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        sequence.setConfig(config);
        sequence.addSequenceItem(indo_getimages, getResources().getString(R.string.change_image), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_simpleshape, getResources().getString(R.string.simple_shape), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_flowershape, getResources().getString(R.string.complex_shape), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_chkBorder, getResources().getString(R.string.shape_border), getResources().getString(R.string.got_it));
        sequence.addSequenceItem(indo_Include_sliderview, getResources().getString(R.string.blur_opacity), getResources().getString(R.string.let_start));
        sequence.start();

    }

    /**
     * Finds the views the screen uses and routes their clicks to onClick. It has to run before
     * anything that touches these fields, which is why onCreate calls it before attaching
     * listeners.
     */
    private void viewById() {
        indo_save = (ImageView) findViewById(R.id.okbtn);
        indo_getimages = (ImageView) findViewById(R.id.btn_get_images);
        indo_back = (ImageView) findViewById(R.id.btn_back_back);
        indo_img = (ImageView) findViewById(R.id.img);
        indo_circleOverlayView = (Indo_CircleOverlayView) findViewById(R.id.circleOverlay);

        indo_frm = (FrameLayout) findViewById(R.id.frame);
        // The frame and the overlay are both forced to a square of the screen width, for example
        // 1080x1080 on a 1080-pixel-wide screen, whatever size the layout file gives them.
        ViewGroup.LayoutParams params = indo_frm.getLayoutParams();
        params.height = indo_screenWidth;
        params.width = indo_screenWidth;
        indo_frm.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = indo_circleOverlayView.getLayoutParams();
        params1.height = indo_screenWidth;
        params1.width = indo_screenWidth;
        indo_circleOverlayView.setLayoutParams(params1);



        indo_chkBorder = (CheckBox) findViewById(R.id.chkBorder);
        indo_chkBorder.setChecked(true);
        indo_seek_bar_blur = (SeekBar) findViewById(R.id.slider_view_seek_bar);

        // These ids must match the case labels in onClick; a button found here but missing from
        // that switch would receive clicks with no effect.
        indo_drawCircle = (CircleImageView) findViewById(R.id.drawCircle);
        indo_drawSquare = (CircleImageView) findViewById(R.id.drawSquare);
        indo_drawStar = (CircleImageView) findViewById(R.id.drawStar);
        indo_drawRhombus = (CircleImageView) findViewById(R.id.drawRhombus);
        indo_drawHexagon = (CircleImageView) findViewById(R.id.drawHexagon);
        indo_drawDiamond = (CircleImageView) findViewById(R.id.drawDiamond);
        indo_drawOval = (CircleImageView) findViewById(R.id.drawOval);
        indo_drawWater = (CircleImageView) findViewById(R.id.drawWater);
        indo_drawButterfly = (CircleImageView) findViewById(R.id.drawButterfly);
        indo_drawHeart = (CircleImageView) findViewById(R.id.drawHeart);
        indo_drawBird = (CircleImageView) findViewById(R.id.drawBird);
        indo_drawCloud = (CircleImageView) findViewById(R.id.drawCloud);
        indo_drawLikeStar = (CircleImageView) findViewById(R.id.drawLikeStar);
        indo_drawApple = (CircleImageView) findViewById(R.id.drawApple);
        indo_drawBalloons = (CircleImageView) findViewById(R.id.drawBalloons);
        indo_drawMickeyFace = (CircleImageView) findViewById(R.id.drawMickeyFace);
        indo_drawLeaps = (CircleImageView) findViewById(R.id.drawLeaps);
        indo_drawFlower = (CircleImageView) findViewById(R.id.drawFlower);
        indo_drawThumsUp = (CircleImageView) findViewById(R.id.drawThumsUp);
        indo_drawShapeOne = (CircleImageView) findViewById(R.id.drawShapeOne);
        indo_drawShapeTwo = (CircleImageView) findViewById(R.id.drawShapeTwo);
        indo_drawShapeThree = (CircleImageView) findViewById(R.id.drawShapeThree);
        indo_drawShapeFour = (CircleImageView) findViewById(R.id.drawShapeFour);
        indo_drawShapeFive = (CircleImageView) findViewById(R.id.drawShapeFive);
        indo_drawShapeSix = (CircleImageView) findViewById(R.id.drawShapeSix);

        indo_simpleshape = (ImageView) findViewById(R.id.btn_simple_shape);
        indo_flowershape = (ImageView) findViewById(R.id.btn_flower_shape);
        indo_Include_sliderview = (LinearLayout) findViewById(R.id.sliderview);
        indo_Include_simpleshape = (LinearLayout) findViewById(R.id.sliderviewsimpleshape);
        indo_Include_complexshape = (LinearLayout) findViewById(R.id.sliderviewcomplexshape);

        // The three toolbar buttons, the 25 shape buttons and the two panel buttons share this
        // activity as their listener, and onClick tells them apart by id.
        indo_save.setOnClickListener(this);
        indo_getimages.setOnClickListener(this);
        indo_back.setOnClickListener(this);

        indo_drawCircle.setOnClickListener(this);
        indo_drawSquare.setOnClickListener(this);
        indo_drawStar.setOnClickListener(this);
        indo_drawRhombus.setOnClickListener(this);
        indo_drawHexagon.setOnClickListener(this);
        indo_drawDiamond.setOnClickListener(this);
        indo_drawOval.setOnClickListener(this);
        indo_drawWater.setOnClickListener(this);
        indo_drawButterfly.setOnClickListener(this);
        indo_drawHeart.setOnClickListener(this);
        indo_drawBird.setOnClickListener(this);
        indo_drawCloud.setOnClickListener(this);
        indo_drawLikeStar.setOnClickListener(this);
        indo_drawApple.setOnClickListener(this);
        indo_drawBalloons.setOnClickListener(this);
        indo_drawMickeyFace.setOnClickListener(this);
        indo_drawLeaps.setOnClickListener(this);
        indo_drawFlower.setOnClickListener(this);
        indo_drawThumsUp.setOnClickListener(this);
        indo_drawShapeOne.setOnClickListener(this);
        indo_drawShapeTwo.setOnClickListener(this);
        indo_drawShapeThree.setOnClickListener(this);
        indo_drawShapeFour.setOnClickListener(this);
        indo_drawShapeFive.setOnClickListener(this);
        indo_drawShapeSix.setOnClickListener(this);

        indo_simpleshape.setOnClickListener(this);
        indo_flowershape.setOnClickListener(this);

    }

    /**
     * Scales indo_bitmap to the fit size from the layout listener, with filtering, and shows the
     * full-size photo. It relies on indo_neww and indo_newh already being set; before the listener
     * runs they are 0.
     */
    protected void init() {
        System.gc();
        indo_foregroundbitmap = Bitmap.createScaledBitmap(indo_bitmap, indo_neww, indo_newh, true);
        // This aliases rather than copies. Both fields point at one bitmap until the first
        // processing call replaces indo_foregroundbitmap, which leaves indo_topbitmap as the
        // untouched input.
        indo_topbitmap = indo_foregroundbitmap;
        // On a null result the user is told and the activity is finished. finish() does not return
        // from this method, so the line after the block still runs.
        if (indo_foregroundbitmap == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.shape_image_error), Toast.LENGTH_SHORT).show();
            finish();
        }
        // indo_img gets the full-size photo, not the scaled copy; the view does its own scaling
        // for display.
        indo_img.setImageBitmap(indo_bitmap);
    }

    /**
     * Builds the spinner dialog for indo_progress_bar_type, the id that loadimage passes to
     * showDialog; any other id gets null. The dialog is also kept in indo_pDialog so that
     * loadimage can dismiss it directly.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case indo_progress_bar_type:
                indo_pDialog = new ProgressDialog(this);
                indo_pDialog.setMessage(getString(R.string.shape_progress_loding));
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
     * Makes a greyscale copy of the same size and config by visiting each pixel with getPixel and
     * setPixel. It stores the copy in the static indo_bmOut and also returns it, keeping alpha
     * unchanged.
     */
    public static Bitmap doGreyscale(Bitmap indo_bmpOriginal) {
        int width, height;
        height = indo_bmpOriginal.getHeight();
        width = indo_bmpOriginal.getWidth();

        indo_bmOut = Bitmap.createBitmap(indo_bmpOriginal.getWidth(), indo_bmpOriginal.getHeight(), indo_bmpOriginal.getConfig());

        int A, R, G, B;
        int pixel;
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                pixel = indo_bmpOriginal.getPixel(x, y);
                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // The weighted sum is truncated to int and written to all three colour channels.
                // For R=200, G=100, B=50 it gives 59.8 + 58.7 + 5.7 = 124.2, so the pixel becomes
                // (A, 124, 124, 124).
                B = G = R = (int) (0.299 * R + 0.587 * G + 0.114 * B);
                indo_bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }
        return indo_bmOut;
    }

    /**
     * Toggles the slider panel. GONE becomes VISIBLE with the open animation, and any other state
     * becomes GONE with the close animation. setDuration replaces the animation resource's
     * duration with 200 ms.
     */
    protected void Blur_seekbar_open_close() {
        if (indo_Include_sliderview.getVisibility() == View.GONE) {
            indo_Include_sliderview.setVisibility(View.VISIBLE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_open_menu);
            indo_Anim.setDuration(200);
            indo_Include_sliderview.startAnimation(indo_Anim);
        } else {
            indo_Include_sliderview.setVisibility(View.GONE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
            indo_Anim.setDuration(200);
            indo_Include_sliderview.startAnimation(indo_Anim);
        }
    }

    /**
     * Same toggle for the simple shape row. It also swaps the panel button's icon between pressed
     * and unpressed so the icon matches the row's visibility.
     */
    protected void Simple_shape_open_close() {
        if (indo_Include_simpleshape.getVisibility() == View.GONE) {
            indo_Include_simpleshape.setVisibility(View.VISIBLE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_open_menu);
            indo_Anim.setDuration(200);
            indo_Include_simpleshape.startAnimation(indo_Anim);
            indo_simpleshape.setImageResource(R.drawable.simple_shape_press);
        } else {
            indo_Include_simpleshape.setVisibility(View.GONE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
            indo_Anim.setDuration(200);
            indo_Include_simpleshape.startAnimation(indo_Anim);
            indo_simpleshape.setImageResource(R.drawable.simple_shape_unpress);
        }
    }

    /**
     * Same toggle for the complex shape row, swapping the flower button's icon the same way.
     */
    protected void Complex_shape_open_close() {
        if (indo_Include_complexshape.getVisibility() == View.GONE) {
            indo_Include_complexshape.setVisibility(View.VISIBLE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_open_menu);
            indo_Anim.setDuration(200);
            indo_Include_complexshape.startAnimation(indo_Anim);
            indo_flowershape.setImageResource(R.drawable.flower_shape_press);
        } else {
            indo_Include_complexshape.setVisibility(View.GONE);
            indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
            indo_Anim.setDuration(200);
            indo_Include_complexshape.startAnimation(indo_Anim);
            indo_flowershape.setImageResource(R.drawable.flower_shape_unpress);
        }
    }

    /**
     * Flattens the edit on the UI thread and writes it to one file off it, then opens the text
     * screen and closes this one. A non-cancelable progress dialog blocks input meanwhile.
     */
    private class saveImage extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs on the UI thread before doInBackground. The composite is built here because it
         * reads the drawing cache and the overlay's bitmap from live views.
         */
        @Override
        protected void onPreExecute() {
            indo_pd = new ProgressDialog(Indo_ShapeBlurMainEditActivity.this);
            indo_pd.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_dialogue));
            indo_pd.setInverseBackgroundForced(true);
            indo_pd.setMessage(getString(R.string.shape_progress_progress));
            indo_pd.setCanceledOnTouchOutside(false);
            indo_pd.setCancelable(false);
            indo_pd.show();
            // The views are read here, on the UI thread; only the encoding and the write run in
            // the background.
            indo_imgoverbitmap = indo_circleOverlayView.getBitmap();

            // The overlay is square at screen width, so it is stretched to the photo's size on
            // each axis. A 1080x1080 overlay over a 3000x4000 photo is scaled by about 2.78
            // horizontally and 3.70 vertically.
            indo_imgoverbitmap = scaleBitmap(indo_imgoverbitmap, indo_bitmap.getWidth(), indo_bitmap.getHeight());
            System.gc();

            // The output canvas is at the full photo size, so the saved file has the photo's
            // resolution rather than the screen's.
            indo_bmp = Bitmap.createBitmap(indo_bitmap.getWidth(), indo_bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvasnew = new Canvas(indo_bmp);

            // The drawing cache captures indo_img as it appears on screen, including whichever of
            // the sharp or processed bitmaps a shape tap last set. It is turned off again only
            // after a successful save.
            indo_img.setDrawingCacheEnabled(true);
            indo_img.buildDrawingCache();

            indo_bit = indo_img.getDrawingCache();

            // Stretched to the photo size like the overlay, so the two layers line up at the same
            // origin.
            indo_bit = scaleBitmap(indo_bit, indo_bitmap.getWidth(), indo_bitmap.getHeight());

            // Image first, overlay second. The overlay is drawn on top, so swapping these two
            // lines would hide the shape under the photo.
            canvasnew.drawBitmap(indo_bit, 0, 0, null);

            canvasnew.drawBitmap(indo_imgoverbitmap, 0, 0, null);

            super.onPreExecute();
        }

        /**
         * Encodes the composite to PNG bytes, publishes them in Indo_Utils.bytearray, decodes them
         * back into indo_bmp and then writes the file. The unqualified saveImage() call resolves
         * to the activity's method, because this task class declares no method of that name.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change its output.
            indo_bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Indo_Utils.bytearray keeps this PNG encoding of the composite after the task ends.
            Indo_Utils.bytearray = stream.toByteArray();
            byte[] byteArray = Indo_Utils.bytearray;

            // indo_bmp is replaced by the decoded bitmap, which BitmapFactory returns immutable,
            // and the file written next comes from this decoded bitmap.
            indo_bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

            return saveImage();
        }

        /**
         * Runs back on the UI thread with the result of saveImage().
         */
        @Override
        protected void onPostExecute(Boolean saved) {
            // A failed write keeps the editor open, so the edit is not lost.
            if (!saved) {
                indo_pd.dismiss();
                Toast.makeText(Indo_ShapeBlurMainEditActivity.this, getString(R.string.save_tost_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            // On success, the view shows the decoded composite, and the text screen is started
            // with a KEY naming this activity and the saved path under Indo_Constant.data. This
            // screen then finishes. The progress dialog is left to onDestroy, which dismisses it
            // if it is still showing.
            indo_img.setImageBitmap(indo_bmp);
            Intent intent = new Intent(Indo_ShapeBlurMainEditActivity.this, Indo_AddTextOnImageActivity.class);
            intent.putExtra("KEY", "Indo_ShapeBlurMainEditActivity");
            // File.toString() returns the path string given to the File constructor, here the
            // result of getOutPutPath().
            intent.putExtra(Indo_Constant.data, indo_fileString.toString());
            startActivity(intent);
            indo_img.setDrawingCacheEnabled(false);
            finish();
            super.onPostExecute(saved);
        }
    }

    /**
     * Writes indo_bmp as PNG to a new path in the app folder, then points the media scanner at it
     * by two routes. It returns false on any exception from the write or the scan calls and true
     * otherwise. It runs from doInBackground, off the UI thread.
     */
    private boolean saveImage() {

        indo_mGalleryFolder = createFolders();
        indo_path = getOutPutPath();
        indo_file = new File(indo_path);
        indo_fileString = indo_file;

        // A name that is already taken, which happens only when two saves fall in the same
        // millisecond, is deleted so the new image replaces it.
        if (indo_file.exists()) {
            indo_file.delete();
        }

        try {
            indo_mImageSavedUri = Uri.parse("file://" + indo_file.getPath());
            // Opening the stream creates the file. A missing or unwritable folder fails here and
            // leads to the false return.
            FileOutputStream fileOutputStream = new FileOutputStream(indo_file);
            indo_bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // MediaScannerConnection.scanFile and the broadcast in refreshGallery() both point the
            // media store at the new file.
            MediaScannerConnection.scanFile(this, new String[]{indo_file.getAbsolutePath()}, new String[]{"image/jpg"}, null);
            refreshGallery(indo_file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns a folder named by the folder_name string under external storage, creating it if
     * needed. If the folder exists or mkdirs succeeds, that folder is returned; otherwise, or when
     * the base directory is null, the method falls back to the external storage root.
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

    /**
     * Builds the path fresh on each call from the folder that createFolders() gave, a string
     * resource and System.currentTimeMillis(). Two saves in the same millisecond get the same
     * name, and saveImage() then deletes the earlier file.
     */
    public String getOutPutPath() {
        return indo_mGalleryFolder + "/" + getString(R.string.shape_save_name) + System.currentTimeMillis() + ".jpg";
    }

    private void refreshGallery(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Stretches a bitmap to exactly newWidth x newHeight with separate x and y factors. It draws
     * through a scale matrix pivoted at the top-left corner, with bitmap filtering. Aspect ratio
     * is not kept: 1080x1080 to 3000x4000 uses factors of 2.78 and 3.70. The result also lands in
     * the static indo_scaledBitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        System.gc();
        // A new ARGB_8888 bitmap is allocated on each call; the source bitmap is only read.
        indo_scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // Float division keeps the fractions. Integer division would give 2 and 3 in the example
        // above and leave an unfilled right and bottom edge.
        float scaleX = newWidth / (float) bitmap.getWidth();
        float scaleY = newHeight / (float) bitmap.getHeight();
        float pivotX = 0, pivotY = 0;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(indo_scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG turns on filtering when the scaled image is sampled, instead of plain
        // nearest-pixel sampling.
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return indo_scaledBitmap;
    }

    /**
     * Opens the system picker for images in external media; the result arrives in onActivityResult
     * under RESULT_FROM_GALLERY.
     */
    private void galleryIntent() {
        indo_gallery_pressed = true;
        Intent it_gallary = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
    }

    /**
     * Launches the camera with temp.jpg as EXTRA_OUTPUT, so the capture lands in the file that
     * onCreate later decodes. The thread sleeps 500 ms before the intent is built; an interrupt is
     * logged and the launch goes ahead.
     */
    private void cameraIntent() {
        indo_camera_pressed = true;
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(indo_mFileTemp));
        startActivityForResult(intent, RESULT_FROM_CAMERA);
    }

    /**
     * Both results lead to Indo_CropActivity with isFromMain set to true and witchButtonClick set
     * to "complexBlur", and then this screen finishes. A canceled result does nothing. The two
     * cases differ only in Indo_Utils.selectedImageUri: the camera case clears it so the next
     * steps read temp.jpg, and the gallery case sets it to the picked URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled pick or capture leaves this screen and its current image untouched.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case RESULT_FROM_CAMERA:
                    Indo_Utils.selectedImageUri = null;
                    Intent newIntent1 = new Intent(Indo_ShapeBlurMainEditActivity.this, Indo_CropActivity.class);
                    // Both launches use NEW_TASK | CLEAR_TOP. The finish() that follows removes
                    // this editor, so back from the crop screen does not return to the old photo.
                    newIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    newIntent1.putExtra("isFromMain", true);
                    newIntent1.putExtra("witchButtonClick", "complexBlur");
                    startActivity(newIntent1);
                    finish();
                    break;
                case RESULT_FROM_GALLERY:
                    // data.getData() is the picked image's URI. It is stored both in this field
                    // and in the shared Indo_Utils field for the next screen.
                    indo_selectedImageUri = data.getData();
                    Indo_Utils.selectedImageUri = indo_selectedImageUri;
                    Intent newIntent2 = new Intent(Indo_ShapeBlurMainEditActivity.this, Indo_CropActivity.class);
                    newIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    newIntent2.putExtra("isFromMain", true);
                    newIntent2.putExtra("witchButtonClick", "complexBlur");
                    startActivity(newIntent2);
                    finish();
                    break;
            }
    }

    /**
     * Fits the longer side to maxSize and scales the other side by the ratio, truncating.
     * 4000x3000 with maxSize 1000 has a ratio of 1.33 and gives 1000x750, while 3000x4000 gives
     * 750x1000. A square image takes the else branch and becomes maxSize on both sides.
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

    /**
     * Dispatches by view id: back, save, change image, the two panel buttons, and one case per
     * shape button. The shape cases share one pattern: highlight the tapped button in
     * colorPrimaryDark, reset the rest of its group to white, then read and flip that shape's
     * counter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_back:
                onBackPressed();
                break;
            case R.id.okbtn:
                // A new task is created per tap, since an AsyncTask instance runs once. The
                // non-cancelable dialog in onPreExecute blocks a second tap while a save runs.
                new saveImage().execute();
                break;
            case R.id.btn_get_images:
                openDialog();
                break;
            case R.id.btn_simple_shape:

                // When switching from the complex panel, this closes the slider if it is showing,
                // otherwise closes the complex row and resets its icon, and then toggles the
                // simple row. A repeat tap on the simple button instead toggles the slider and the
                // simple row together. So when the slider starts visible, the first tap hides it
                // and opens the row, and the second tap reverses both.
                indo_simpleShapeIsClick = true;
                if (indo_complexShapeIsClick == true) {
                    indo_complexShapeIsClick = false;
                    if (indo_Include_sliderview.getVisibility() == View.VISIBLE) {
                        indo_Include_sliderview.setVisibility(View.GONE);
                        indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
                        indo_Anim.setDuration(200);
                        indo_Include_sliderview.startAnimation(indo_Anim);
                    } else if (indo_Include_complexshape.getVisibility() == View.VISIBLE) {
                        indo_Include_complexshape.setVisibility(View.GONE);
                        indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
                        indo_Anim.setDuration(200);
                        indo_Include_complexshape.startAnimation(indo_Anim);
                        indo_flowershape.setImageResource(R.drawable.flower_shape_unpress);
                    }
                    Simple_shape_open_close();
                } else {
                    Blur_seekbar_open_close();
                    Simple_shape_open_close();
                }
                // Each tap builds a new one-item sequence on SHOWCASE_ID2 that points at the
                // circle button; the flower case points the same id at the butterfly button.
                sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID2);
                sequence.setConfig(config);
                sequence.addSequenceItem(indo_drawCircle, getResources().getString(R.string.reverse_effect), getResources().getString(R.string.got_it));
                sequence.start();
                break;
            case R.id.btn_flower_shape:
                // Mirror of the simple-button case, with the roles of the two rows and of the two
                // flags swapped.
                indo_complexShapeIsClick = true;
                if (indo_simpleShapeIsClick == true) {
                    indo_simpleShapeIsClick = false;
                    if (indo_Include_sliderview.getVisibility() == View.VISIBLE) {
                        indo_Include_sliderview.setVisibility(View.GONE);
                        indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
                        indo_Anim.setDuration(200);
                        indo_Include_sliderview.startAnimation(indo_Anim);
                    } else if (indo_Include_simpleshape.getVisibility() == View.VISIBLE) {
                        indo_Include_simpleshape.setVisibility(View.GONE);
                        indo_Anim = AnimationUtils.loadAnimation(this, R.anim.english_close_menu);
                        indo_Anim.setDuration(200);
                        indo_Include_simpleshape.startAnimation(indo_Anim);
                        indo_simpleshape.setImageResource(R.drawable.simple_shape_unpress);
                    }
                    Complex_shape_open_close();
                } else {
                    Blur_seekbar_open_close();
                    Complex_shape_open_close();
                }
                sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID2);
                sequence.setConfig(config);
                sequence.addSequenceItem(indo_drawButterfly, getResources().getString(R.string.reverse_effect), getResources().getString(R.string.got_it));
                sequence.start();
                break;
            // Complex group: only its 17 buttons are recoloured, so a highlighted simple button
            // stays highlighted.
            case R.id.drawButterfly:
                indo_drawButterfly.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));

                // Counter 1 shows the sharp photo and calls setShape with true, then arms the
                // other branch. Counter 2 shows the processed copy and calls setShape with false.
                // The image and the overlay flag change in the same tap.
                if (indo_clickdrawButterfly == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawButterfly", true);
                    indo_clickdrawButterfly = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawButterfly", false);
                    indo_clickdrawButterfly = 1;
                }
                break;
            // Same pattern as the butterfly case, with indo_clickdrawHeart as the toggle. Tapping
            // another shape in between does not reset it.
            case R.id.drawHeart:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawHeart == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawHeart", true);
                    indo_clickdrawHeart = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawHeart", false);
                    indo_clickdrawHeart = 1;
                }
                break;
            case R.id.drawBird:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawBird == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawBird", true);
                    indo_clickdrawBird = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawBird", false);
                    indo_clickdrawBird = 1;
                }
                break;
            case R.id.drawCloud:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawCloud == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawCloud", true);
                    indo_clickdrawCloud = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawCloud", false);
                    indo_clickdrawCloud = 1;
                }
                break;
            case R.id.drawLikeStar:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawLikeStar == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawLikeStar", true);
                    indo_clickdrawLikeStar = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawLikeStar", false);
                    indo_clickdrawLikeStar = 1;
                }
                break;
            case R.id.drawApple:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawApple == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawApple", true);
                    indo_clickdrawApple = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawApple", false);
                    indo_clickdrawApple = 1;
                }
                break;
            case R.id.drawBalloons:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawBalloons == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawBalloons", true);
                    indo_clickdrawBalloons = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawBalloons", false);
                    indo_clickdrawBalloons = 1;
                }
                break;
            case R.id.drawMickeyFace:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawMickeyFace == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawMickeyFace", true);
                    indo_clickdrawMickeyFace = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawMickeyFace", false);
                    indo_clickdrawMickeyFace = 1;
                }
                break;
            case R.id.drawLeaps:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawLeaps == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawLeaps", true);
                    indo_clickdrawLeaps = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawLeaps", false);
                    indo_clickdrawLeaps = 1;
                }
                break;
            case R.id.drawFlower:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawFlower == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawFlower", true);
                    indo_clickdrawFlower = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawFlower", false);
                    indo_clickdrawFlower = 1;
                }
                break;
            case R.id.drawThumsUp:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawThumsUp == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawThumsUp", true);
                    indo_clickdrawThumsUp = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawThumsUp", false);
                    indo_clickdrawThumsUp = 1;
                }
                break;
            // The six numbered shapes belong to the same complex group and share its recolour list
            // with the named shapes.
            case R.id.drawShapeOne:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawShapeOne == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeOne", true);
                    indo_clickdrawShapeOne = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeOne", false);
                    indo_clickdrawShapeOne = 1;
                }
                break;
            case R.id.drawShapeTwo:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawShapeTwo == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeTwo", true);
                    indo_clickdrawShapeTwo = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeTwo", false);
                    indo_clickdrawShapeTwo = 1;
                }
                break;
            case R.id.drawShapeThree:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawShapeThree == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeThree", true);
                    indo_clickdrawShapeThree = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeThree", false);
                    indo_clickdrawShapeThree = 1;
                }
                break;
            case R.id.drawShapeFour:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawShapeFour == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeFour", true);
                    indo_clickdrawShapeFour = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeFour", false);
                    indo_clickdrawShapeFour = 1;
                }
                break;
            case R.id.drawShapeFive:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawShapeSix.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawShapeFive == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeFive", true);
                    indo_clickdrawShapeFive = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeFive", false);
                    indo_clickdrawShapeFive = 1;
                }
                break;
            // Last complex case. A new complex button needs its own case here, plus a reset line
            // in each of the other complex cases and in this one.
            case R.id.drawShapeSix:
                indo_drawButterfly.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHeart.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBird.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawCloud.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLikeStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawApple.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawBalloons.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawMickeyFace.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawLeaps.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawFlower.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawThumsUp.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFour.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeFive.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawShapeSix.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                if (indo_clickdrawShapeSix == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawShapeSix", true);
                    indo_clickdrawShapeSix = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawShapeSix", false);
                    indo_clickdrawShapeSix = 1;
                }
                break;
            // Simple group: only its 8 buttons are recoloured. indo_clickdrawCircle starts at 2,
            // so the first circle tap shows the processed copy and sends false, unlike the first
            // tap on any other shape.
            case R.id.drawCircle:
                indo_drawCircle.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawCircle == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawCircle", true);
                    indo_clickdrawCircle = 2;

                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawCircle", false);
                    indo_clickdrawCircle = 1;

                }
                break;
            // Square starts at 1 like the others, so its first tap shows indo_bitmap and sends
            // true; after that its counter alternates independently.
            case R.id.drawSquare:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawSquare == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawSquare", true);
                    indo_clickdrawSquare = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawSquare", false);
                    indo_clickdrawSquare = 1;
                }
                break;
            case R.id.drawStar:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawStar == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawStar", true);
                    indo_clickdrawStar = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawStar", false);
                    indo_clickdrawStar = 1;
                }
                break;
            case R.id.drawRhombus:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawRhombus == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawRhombus", true);
                    indo_clickdrawRhombus = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawRhombus", false);
                    indo_clickdrawRhombus = 1;
                }
                break;
            case R.id.drawHexagon:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawHexagon == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawHexagon", true);
                    indo_clickdrawHexagon = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawHexagon", false);
                    indo_clickdrawHexagon = 1;
                }
                break;
            case R.id.drawDiamond:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawDiamond == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawDiamond", true);
                    indo_clickdrawDiamond = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawDiamond", false);
                    indo_clickdrawDiamond = 1;
                }
                break;
            case R.id.drawOval:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                indo_drawWater.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (indo_clickdrawOval == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawOval", true);
                    indo_clickdrawOval = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawOval", false);
                    indo_clickdrawOval = 1;
                }
                break;
            // Last simple case. Adding a simple shape means a case here and a reset line in the
            // other simple cases.
            case R.id.drawWater:
                indo_drawCircle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawSquare.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawStar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawRhombus.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawHexagon.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawDiamond.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawOval.setBackgroundColor(Color.parseColor("#FFFFFF"));
                indo_drawWater.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                if (indo_clickdrawWater == 1) {
                    indo_img.setImageBitmap(indo_bitmap);
                    indo_circleOverlayView.setShape("drawWater", true);
                    indo_clickdrawWater = 2;
                } else {
                    indo_img.setImageBitmap(indo_foregroundbitmap);
                    indo_circleOverlayView.setShape("drawWater", false);
                    indo_clickdrawWater = 1;
                }
                break;
        }
    }

    /**
     * Builds a cancelable, untitled dialog with a transparent window background, shows it, then
     * styles its labels and wires the two image buttons. The views are looked up after show(), and
     * each button launches its intent and then dismisses the dialog.
     */
    public void openDialog() {
        final Dialog dialogShape = new Dialog(this);
        dialogShape.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogShape.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogShape.setCancelable(true);
        dialogShape.setContentView(R.layout.indo_dialog);
        dialogShape.show();

        chooseText = (TextView) dialogShape.findViewById(R.id.txt_dialog_title);
        indo_cameraText = (TextView) dialogShape.findViewById(R.id.txt_camera);
        indo_galleryText = (TextView) dialogShape.findViewById(R.id.txt_gallery);

        chooseText.setTypeface(typeface);
        indo_cameraText.setTypeface(typeface);
        indo_galleryText.setTypeface(typeface);

        // The sizes are in scaled pixels, the default unit of setTextSize(float).
        chooseText.setTextSize(20);
        indo_cameraText.setTextSize(18);
        indo_galleryText.setTextSize(18);

        ImageView galleryShape = (ImageView) dialogShape.findViewById(R.id.imgDialogGallery);
        galleryShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryIntent();
                dialogShape.dismiss();
            }
        });

        ImageView cameraShape = (ImageView) dialogShape.findViewById(R.id.imgDialogCamera);
        cameraShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraIntent();
                dialogShape.dismiss();
            }
        });
    }

    /**
     * Greyscales indo_bitmap off the UI thread while the dialog from onCreateDialog is shown.
     * doGreyscale leaves the copy in the static indo_bmOut, and onPostExecute closes the dialog
     * and sets indo_bitmap on indo_img again.
     */
    public class loadimage extends AsyncTask<Bitmap, Bitmap, Bitmap> {

        int progress = 0;

        @SuppressLint("ShowToast")
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog(indo_progress_bar_type) goes through onCreateDialog, which builds and
            // shows the spinner.
            showDialog(indo_progress_bar_type);
        }

        @Override
        protected Bitmap doInBackground(Bitmap... bitmaps) {

            doGreyscale(indo_bitmap);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // dismissDialog closes the managed dialog, and the direct dismiss acts on the same
            // instance that onCreateDialog stored in indo_pDialog.
            dismissDialog(indo_progress_bar_type);
            indo_pDialog.dismiss();
            indo_img.setImageBitmap(indo_bitmap);
        }
    }

    /**
     * Clears the keep-screen-on window flag when the screen leaves view; clearing a flag that is
     * not set has no effect.
     */
    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    /**
     * Clears the same flag and empties the image loader's disk and memory caches when a loader has
     * been assigned. It also dismisses the save progress dialog if it is still showing, because
     * the save task's success path finishes this screen without dismissing it.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        if (indo_imgLoader != null) {
            indo_imgLoader.clearDiscCache();
            indo_imgLoader.clearMemoryCache();
        }
        if (indo_pd != null && indo_pd.isShowing()) {
            indo_pd.dismiss();
        }
    }

    /**
     * The back button and a failed gallery decode in onCreate both start Indo_FirstActivity with
     * CLEAR_TOP | CLEAR_TASK and finish this editor, rather than returning to the previous screen
     * on the stack.
     */
    @Override
    public void onBackPressed() {
        final Intent b1 = new Intent(getApplicationContext(), Indo_FirstActivity.class);
        b1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(b1);
        finish();
    }

}

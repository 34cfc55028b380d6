/*
 * Home screen that lets the user pick one of two blur modes, get a photo from the gallery or the
 * camera, and pass it to Indo_CropActivity. A tile click records the mode in indo_isBlurClick and
 * opens a chooser dialog. The dialog starts a gallery pick or a camera capture for a result.
 * onActivityResult then opens the crop screen with a mode string, after storing the gallery URI,
 * or null for the camera, in Indo_Utils.selectedImageUri. The camera writes into the static
 * mFileTemp, which onCreate assigns only once storage and camera permissions are held. A popup
 * menu offers sharing, rating, the developer's store page and the privacy policy.
 */
package fendefen.indonesian.dslrblur.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;

import java.io.File;

public class Indo_FirstActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Camera output target, shared through a static field. It is assigned only in onCreate's
     * permission branch and is passed as EXTRA_OUTPUT by cameraIntent.
     */
    public static File mFileTemp;
    /**
     * Request codes that onActivityResult switches on to tell a camera capture from a gallery
     * pick.
     */
    public static final int RESULT_FROM_CAMERA = 1;
    public static final int RESULT_FROM_GALLERY = 2;
    /**
     * Request code sent by checkWritePermission and matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 201;
    TextView indo_blurName, indo_shapeBlurName, indo_myCreation, indo_galleryText, indo_cameraText, chooseText;

    public boolean indo_camera_pressed = false;
    public boolean indo_gallery_pressed = false;
    Typeface typeface;
    ImageView indo_imgBlur, indo_imgShapeBlur;
    LinearLayout indo_mycreation;
    Uri selectedImageUri;
    int indo_screenWidth, indo_screenHeight;
    ImageLoader indo_imgLoader;
    /**
     * True after the plain blur tile and false after the shape blur tile. It picks simpleBlur or
     * complexBlur as the mode passed to the crop screen.
     */
    private boolean indo_isBlurClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_first);
        // The tile's choice outlives the app being closed while the camera or gallery is open.
        if (savedInstanceState != null)
            indo_isBlurClick = savedInstanceState.getBoolean("isBlurClick");

        // Publishes the folder name through a static field of Indo_Utils, ahead of any permission
        // check.
        Indo_Utils.applicationname = getResources().getString(R.string.folder_name);

        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        indo_screenWidth = metrics.widthPixels;
        indo_screenHeight = metrics.heightPixels;

        typeface = Typeface.createFromAsset(getAssets(), "font/Lato.ttf");

        // The folder and temp file are set up only when the permissions are already held.
        // Otherwise a request is sent, and onRequestPermissionsResult relaunches this activity so
        // this block runs again.
        if (checkWritePermission()) {
            // Creates the app folder, named by folder_name, at the external storage root. mkdir
            // makes only that last level, and its result is not checked.
            File fol = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getResources().getString(R.string.folder_name));
            if (!fol.exists())
                fol.mkdir();

            // With external storage mounted, the capture goes to temp.jpg at its root; otherwise
            // it goes to the app's private files directory.
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            } else {
                mFileTemp = new File(getFilesDir(), "temp.jpg");
            }
        }

        LinearLayout llmore = (LinearLayout) findViewById(R.id.llmore);
        // The "more" area anchors the popup menu, whose items are handled in onMenuItemClick.
        llmore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        indo_imgBlur = (ImageView) findViewById(R.id.imgBlur);
        indo_imgShapeBlur = (ImageView) findViewById(R.id.imgShapeBlur);
        indo_mycreation = (LinearLayout) findViewById(R.id.ll_mycreation);
        indo_blurName = (TextView) findViewById(R.id.txt_blurName);
        indo_shapeBlurName = (TextView) findViewById(R.id.txt_shapeBlurName);
        indo_myCreation = (TextView) findViewById(R.id.txt_myCreation);
        indo_blurName.setTypeface(typeface);
        indo_shapeBlurName.setTypeface(typeface);
        indo_myCreation.setTypeface(typeface);

        // Single-argument setTextSize takes the value in scaled pixels, so these sizes follow the
        // user's font scale.
        indo_blurName.setTextSize(18);
        indo_shapeBlurName.setTextSize(18);
        indo_myCreation.setTextSize(18);

        indo_imgBlur.setOnClickListener(this);
        indo_imgShapeBlur.setOnClickListener(this);
        indo_mycreation.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isBlurClick", indo_isBlurClick);
    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.main, popup.getMenu());
        popup.show();
    }

    /**
     * Both blur tiles open the same dialog and differ only in the flag they set first. My Creation
     * replaces this screen: NEW_TASK with CLEAR_TASK empties the task before the gallery screen
     * starts, and finish closes this one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBlur:
                indo_isBlurClick = true;
                openDialog();
                break;
            case R.id.imgShapeBlur:
                indo_isBlurClick = false;
                openDialog();
                break;


            case R.id.ll_mycreation:

                Intent intent = new Intent(this, Indo_MyCreationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Builds a new title-less dialog with a transparent background on each call. Each of its
     * images starts its request first and then dismisses the dialog, so the dialog is gone when
     * the result comes back.
     */
    public void openDialog() {
        final Dialog dialogShape = new Dialog(this);
        dialogShape.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogShape.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogShape.setCancelable(true);
        dialogShape.setContentView(R.layout.indo_dialog);
        dialogShape.show();
        // The views are looked up after show() and stored in fields, so each call replaces the
        // references from the previous dialog.
        chooseText = (TextView) dialogShape.findViewById(R.id.txt_dialog_title);
        indo_cameraText = (TextView) dialogShape.findViewById(R.id.txt_camera);
        indo_galleryText = (TextView) dialogShape.findViewById(R.id.txt_gallery);
        chooseText.setTypeface(typeface);
        indo_cameraText.setTypeface(typeface);
        indo_galleryText.setTypeface(typeface);

        chooseText.setTextSize(20);
        indo_cameraText.setTextSize(18);
        indo_galleryText.setTextSize(18);

        ImageView galleryShape = (ImageView) dialogShape.findViewById(R.id.imgDialogGallery);
        galleryShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                galleryIntent();
                dialogShape.dismiss();
            }
        });

        ImageView cameraShape = (ImageView) dialogShape.findViewById(R.id.imgDialogCamera);
        cameraShape.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                cameraIntent();
                dialogShape.dismiss();
            }
        });

    }

    private void galleryIntent() {

        indo_gallery_pressed = true;
        // ACTION_PICK on the external images collection; the chosen item comes back as a URI in
        // the result intent's data.
        Intent it_gallary = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(it_gallary, RESULT_FROM_GALLERY);
    }

    /**
     * Pauses the calling thread for 500 ms, then asks a capture app to save the full image into
     * mFileTemp through EXTRA_OUTPUT.
     */
    private void cameraIntent() {
            indo_camera_pressed = true;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A file URI is built from mFileTemp, so onActivityResult reads nothing from the
            // camera's result intent.
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
            startActivityForResult(intent, RESULT_FROM_CAMERA);
    }

    /**
     * Any result other than RESULT_OK leaves this screen as it is. Example: shape tile, then
     * gallery, then a photo is picked; Indo_Utils gets the photo's URI and the crop screen gets
     * isFromMain true with complexBlur.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FROM_GALLERY:

                    // The gallery reply carries the chosen image's URI, which is kept both here
                    // and in the static Indo_Utils field.
                    selectedImageUri = data.getData();
                    Indo_Utils.selectedImageUri = selectedImageUri;

                    // Every branch ends in break, so the gallery case never falls through into the
                    // camera case.
                    if (indo_isBlurClick) {
                        Intent i = new Intent(Indo_FirstActivity.this, Indo_CropActivity.class);

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("isFromMain", true);
                        i.putExtra("witchButtonClick", "simpleBlur");
                        startActivity(i);
                        finish();
                        break;
                    } else {
                        Intent i = new Intent(Indo_FirstActivity.this, Indo_CropActivity.class);

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("isFromMain", true);
                        i.putExtra("witchButtonClick", "complexBlur");
                        startActivity(i);
                        finish();
                        break;
                    }
                case RESULT_FROM_CAMERA:
                    // Clearing the shared URI keeps an earlier gallery pick from being carried
                    // into a camera run.
                    Indo_Utils.selectedImageUri = null;
                    if (indo_isBlurClick) {

                        Intent i = new Intent(Indo_FirstActivity.this, Indo_CropActivity.class);

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("isFromMain", true);
                        i.putExtra("witchButtonClick", "simpleBlur");
                        startActivity(i);
                        finish();
                        break;
                    } else {
                        Intent i = new Intent(Indo_FirstActivity.this, Indo_CropActivity.class);

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("isFromMain", true);
                        i.putExtra("witchButtonClick", "complexBlur");
                        startActivity(i);
                        finish();
                        break;
                    }
            }

        }
    }

    /**
     * Checks READ_EXTERNAL_STORAGE, CAMERA and WRITE_EXTERNAL_STORAGE. Below API 23 it always
     * returns true. On 23 and above, if any is missing, it returns false and requests all three;
     * the answer arrives asynchronously.
     */
    boolean checkWritePermission() {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ret = true;
            }
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // Results follow the request order: index 0 is read storage, 1 camera and 2 write
                // storage.
                // On success the activity restarts itself so onCreate sets up the folder and temp
                // file.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    Intent i = new Intent(Indo_FirstActivity.this, Indo_FirstActivity.class);
                    startActivity(i);
                    finish();
                } else {
                    // If any of the three is refused, the screen closes and the first_permission
                    // message is shown.
                    finish();
                    Toast.makeText(Indo_FirstActivity.this, getString(R.string.first_permission), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Drops the keep-screen-on window flag when the screen stops and again when it is destroyed.
     * The image loader's caches are cleared only when indo_imgLoader has been set.
     */
    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        if (indo_imgLoader != null) {
            indo_imgLoader.clearDiscCache();
            indo_imgLoader.clearMemoryCache();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Returns false for every item, whether it is handled or not.
     */
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_invite:
                // Any exception while building or launching the share chooser is swallowed, so the
                // menu simply does nothing.
                try {
                    String appname = getString(R.string.app_name);
                    Intent ix = new Intent(Intent.ACTION_SEND);
                    ix.setType("text/plain");
                    ix.putExtra(Intent.EXTRA_SUBJECT, appname);
                    // The shared text joins the app name with the app's store page, built from the
                    // package name.
                    String link = "Download" + appname + "from   - " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    ix.putExtra(Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(ix, "Share Application"));
                } catch (Exception e) {
                }


                break;
            case R.id.action_rate:
                // The market: scheme with this package name opens the app's page in an installed
                // store app.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // A device with no store app has nothing to open the link with.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                }

                break;
            case R.id.action_moreby:
                String developerid = getString(R.string.developer_id);
                // Opens the developer page in whatever app handles the web URL, using the
                // developer_id string.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developerid));
                startActivity(browserIntent);
                break;

            case R.id.privacy_policy:
                // Starts the policy screen on top without finishing, so going back from it returns
                // here.
                Intent i = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(i);
                break;


            default:
                return false;
        }
        return false;
    }
}

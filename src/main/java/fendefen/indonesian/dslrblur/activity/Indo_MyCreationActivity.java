/*
 * Gallery of saved results. It lists the entries of Indo_Constant.App_ROOT_FOLDER in a grid, in
 * reversed listing order, shows the selected one in a large preview, and shares or deletes it. The
 * preview's path and file URI are kept in indo_path and indo_uri. The initial load and grid clicks
 * set them; share and delete read them. After a delete the activity restarts itself to rebuild the
 * list, and back returns to Indo_FirstActivity.
 */
package fendefen.indonesian.dslrblur.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import fendefen.indonesian.dslrblur.R;
import fendefen.indonesian.dslrblur.adapter.Indo_AdapterMyCreation;
import fendefen.indonesian.dslrblur.other.Indo_Constant;
import fendefen.indonesian.dslrblur.utils.Indo_Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class Indo_MyCreationActivity extends Activity implements View.OnClickListener {

    Context indo_context;
    GridView indo_grd;
    TextView indo_empty, indo_emptyImage;
    ImageView indo_btn_back, indo_myimage, indo_share, indo_delete;
    /**
     * Absolute paths shown by the grid. The same list instance is given to the adapter, so grid
     * positions index it directly.
     */
    ArrayList<String> indo_listImages = new ArrayList<String>();
    File[] indo_listFile;
    Indo_AdapterMyCreation indo_adapter;
    String indo_Imagepath;
    Uri indo_uri;
    /**
     * Path of the previewed image; it stays empty until the folder has at least one entry or a
     * cell is clicked.
     */
    String indo_path = "";
    /**
     * Checked against "1" before removing from the shared list after a delete; nothing in this
     * class changes it.
     */
    String indo_Get_Screen = "1";
    FrameLayout indo_fl;
    Typeface typeface;
    boolean IS_MYCREATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.indo_activity_my_creation);
        indo_context = this;
        typeface = Typeface.createFromAsset(getAssets(), "font/Lato.ttf");
        // FindViewByID and Header must run before getImagesFromSDCard, which reads the grid,
        // preview, share, delete and empty-state views they look up.
        FindViewByID();
        Header();

        getImagesFromSDCard();
        listItemClick();
    }

    /**
     * Removes by index from the static Indo_Utils.listImages, not from this screen's
     * indo_listImages.
     */
    public static void Refersh_list(int pos) {
        Indo_Utils.listImages.remove(pos);
    }

    private void listItemClick() {
        indo_grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid position maps straight into indo_listImages because the adapter was
                // built from that list. The file is decoded at full size for the preview.
                indo_path = indo_listImages.get(position);
                Bitmap bitmap = BitmapFactory.decodeFile(indo_path);
                indo_uri = Uri.parse("file://" + indo_path);
                indo_myimage.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Appends to indo_listImages without clearing it, so a reload must clear the list first. If
     * the folder is missing or is not a directory, the list stays empty and the empty-state texts
     * show. Example: a listing of a, b, c is shown as c, b, a, and the preview loads the item at
     * the grid's first visible position.
     */
    private void getImagesFromSDCard() {
        File file = new File(Indo_Constant.App_ROOT_FOLDER);
        if (file.isDirectory()) {
            indo_listFile = file.listFiles();
            for (int i = 0; i < indo_listFile.length; i++) {
                indo_listImages.add(indo_listFile[i].getAbsolutePath());
            }
        }
        Collections.reverse(indo_listImages);

        if (indo_listImages.size() == 0) {
            indo_grd.setVisibility(View.GONE);
            indo_share.setVisibility(View.INVISIBLE);
            indo_delete.setVisibility(View.INVISIBLE);
            indo_empty.setVisibility(View.VISIBLE);
            indo_emptyImage.setVisibility(View.VISIBLE);

        } else {
            indo_share.setVisibility(View.VISIBLE);
            indo_delete.setVisibility(View.VISIBLE);
            indo_path = indo_listImages.get(indo_grd.getFirstVisiblePosition());
            Bitmap bitmap = BitmapFactory.decodeFile(indo_path);
            indo_uri = Uri.parse("file://" + indo_path);
            indo_myimage.setImageBitmap(bitmap);
            indo_empty.setVisibility(View.GONE);
            indo_emptyImage.setVisibility(View.GONE);
            indo_grd.setVisibility(View.VISIBLE);
            indo_adapter = new Indo_AdapterMyCreation(Indo_MyCreationActivity.this, indo_listImages);
            indo_grd.setAdapter(indo_adapter);
        }
    }

    private void Header() {

        indo_btn_back = (ImageView) findViewById(R.id.btn_back);
        indo_empty = (TextView) findViewById(R.id.textview);
        indo_emptyImage = (TextView) findViewById(R.id.textview_item);
        indo_btn_back.setOnClickListener(this);
        indo_empty.setTypeface(typeface);
        indo_emptyImage.setTypeface(typeface);
        indo_empty.setTextSize(25);
        indo_emptyImage.setTextSize(25);
        indo_share = (ImageView) findViewById(R.id.share_icon);
        indo_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                indo_Imagepath = getIntent().getStringExtra("imageID");
                String appnameString = getResources().getString(R.string.folder_name);

                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appnameString);
                // Shares indo_uri, the file URI of whatever is in the preview, as EXTRA_STREAM
                // with an image/jpg type.
                Uri screenshotUri = indo_uri;
                sharingIntent.setType("image/jpg");
                sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
                startActivity(Intent.createChooser(sharingIntent, "Share Image"));

            }
        });
        indo_myimage = (ImageView) findViewById(R.id.displayimage);
        indo_fl = (FrameLayout) findViewById(R.id.frame);
        indo_delete = (ImageView) findViewById(R.id.delete);
        indo_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes the previewed image, not a separately selected grid item.
                dialogForDeleteImage(indo_path);
            }
        });
    }

    private void FindViewByID() {
        indo_grd = (GridView) findViewById(R.id.grd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == Indo_Constant.RESULT_FOR_EFFECT) {
            // The list is cleared because getImagesFromSDCard appends to it.
            indo_listImages.clear();
            getImagesFromSDCard();

        }

    }

    @Override
    public void onClick(View v) {
        if (v == indo_btn_back) {
            Intent intent = new Intent(this, Indo_FirstActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Indo_FirstActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * On yes, the file is deleted and its row is then removed through the content resolver using
     * indo_uri, with any exception ignored. The activity then restarts itself with NEW_TASK and
     * CLEAR_TASK, which clears this instance so the new one reads the folder again. If the file is
     * already gone, only the restart happens.
     */
    private void dialogForDeleteImage(final String imagePath) {

        AlertDialog.Builder alert = new AlertDialog.Builder(indo_context);
        alert.setTitle(indo_context.getResources().getString(R.string.folder_name));
        alert.setMessage(indo_context.getResources().getString(R.string.text_are_you_sure_delete));
        alert.setPositiveButton(indo_context.getResources().getString(R.string.text_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        File file = new File(imagePath);
                        if (file.exists()) {
                            file.delete();
                            try {
                                getContentResolver().delete(indo_uri, null, null);
                                if (indo_Get_Screen.equals("1"))
                                    Refersh_list(Integer.parseInt(imagePath));
                            } catch (Exception e) {
                            }
                        }
                        Intent intent = new Intent(Indo_MyCreationActivity.this, Indo_MyCreationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        alert.setNegativeButton(indo_context.getResources().getString(R.string.text_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

}

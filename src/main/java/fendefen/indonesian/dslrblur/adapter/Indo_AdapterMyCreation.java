/*
 * Backs a grid or list of saved images whose entries are file paths. Each row shows a square
 * thumbnail loaded by Glide and a delete button. The caller's path list is held by reference, so a
 * confirmed delete removes the file from storage, removes its path from that same list and asks
 * the view to redraw.
 */
package fendefen.indonesian.dslrblur.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import fendefen.indonesian.dslrblur.R;

import java.io.File;
import java.util.ArrayList;

public class Indo_AdapterMyCreation extends BaseAdapter {

    /**
     * The constructor replaces this initial empty list with the caller's own list object, not a
     * copy, so removals here change the caller's list too.
     */
    ArrayList<String> indo_listImages = new ArrayList<String>();
    Context indo_context;
    ImageLoader indo_imageLoader;

    public Indo_AdapterMyCreation(Context indo_context, ArrayList<String> listImages) {
        this.indo_listImages = listImages;
        this.indo_context = indo_context;
    }

    @Override
    public int getCount() {
        return indo_listImages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself rather than the path, so callers that need the path must read
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call with no parent, so the layout params set below decide
        // the row's size.
        convertView = ((LayoutInflater) indo_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.indo_adapter_my_cration, null);

        ImageView img_bg = (ImageView) convertView.findViewById(R.id.img_bg);
        ImageView btn_delete = (ImageView) convertView.findViewById(R.id.btn_delete);

        DisplayMetrics indo_displayMetrics = indo_context.getResources().getDisplayMetrics();
        // The cell side is a quarter of the screen width in pixels. For example, a 1080 px wide
        // screen gives 270 px squares.
        int indo_width = indo_displayMetrics.widthPixels / 4;
        RelativeLayout layout_main = (RelativeLayout) convertView.findViewById(R.id.layout_main);

        String singleImages = indo_listImages.get(position);

        // Glide decodes the image at 200 by 200 and center-crops it to fill the ImageView,
        // whatever the cell size.
        Glide.with(indo_context).load(singleImages).override(200,200).centerCrop().into(img_bg);

        layout_main.setLayoutParams(new RelativeLayout.LayoutParams(indo_width, indo_width));
        btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is captured when the row is built. After a delete,
                // notifyDataSetChanged makes the list rebuild its rows with their new indexes.
                dialogForDeleteImage(position);
            }
        });

        return convertView;
    }

    private void initImageLoader() {

        indo_imageLoader = ImageLoader.getInstance();
        DisplayImageOptions indo_options = new DisplayImageOptions.Builder()//
                .cacheInMemory(true)//
                .cacheOnDisc(true)//
                .resetViewBeforeLoading(true)//
                .build();
        ImageLoaderConfiguration indo_config = new ImageLoaderConfiguration.Builder(indo_context)//
                .defaultDisplayImageOptions(indo_options)//
                .build();
        indo_imageLoader.init(indo_config);

    }

    /**
     * Asks for confirmation before deleting the file at this position. Only the Yes button changes
     * anything.
     */
    private void dialogForDeleteImage(final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(indo_context);

        alert.setTitle(indo_context.getResources().getString(R.string.folder_name));
        alert.setMessage(indo_context.getResources().getString(R.string.text_are_you_sure_delete));

        alert.setPositiveButton(indo_context.getResources().getString(R.string.text_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                File indo_fileExist = new File(indo_listImages.get(position));
                // If the file no longer exists, the path stays in the list and the row remains;
                // only the dialog closes.
                if (indo_fileExist.exists()) {
                    indo_fileExist.delete();
                    // Removing the path shifts every later index down by one, so the list is
                    // redrawn straight after.
                    indo_listImages.remove(position);
                    notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });

        alert.setNegativeButton(indo_context.getResources().getString(R.string.text_no), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog navigationDialog = alert.create();
        navigationDialog.show();
    }

}

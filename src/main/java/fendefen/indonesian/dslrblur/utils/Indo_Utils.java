package fendefen.indonesian.dslrblur.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import fendefen.indonesian.dslrblur.activity.Indo_FirstActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * State shared between the screens, kept in static fields.
 */
public class Indo_Utils {
    public static String applicationname;
    /**
     * The gallery pick; null when the picture lies in temp.jpg (a camera shot or a crop).
     */
    public static Uri selectedImageUri;
    public static Bitmap bits;
    public static Bitmap tempbitmap;
    public static byte[] bytearray;
    public static ArrayList<String> listImages = new ArrayList<String>();

    /**
     * Writes the crop as a JPEG to temp.jpg, the file Indo_FirstActivity.mFileTemp names, which
     * the crop screen and both editors read when selectedImageUri is null.
     */
    public static void saveBitmapImage(Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(Indo_FirstActivity.mFileTemp);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

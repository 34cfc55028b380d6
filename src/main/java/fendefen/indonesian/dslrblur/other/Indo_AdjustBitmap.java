package fendefen.indonesian.dslrblur.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures at a size that fits the screen and turns them upright by their EXIF
 * orientation.
 */
public class Indo_AdjustBitmap {

    /**
     * The picture behind the Uri, scaled down so that no side passes maxSize, turned upright. A
     * Uri that can't be read or decoded throws IOException.
     */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri photoUri, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream is = context.getContentResolver().openInputStream(photoUri);
        BitmapFactory.decodeStream(is, null, bounds);
        is.close();

        is = context.getContentResolver().openInputStream(photoUri);
        int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        is.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, maxSize, maxSize);
        is = context.getContentResolver().openInputStream(photoUri);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();
        if (bitmap == null) {
            throw new IOException("Not a picture: " + photoUri);
        }
        // The sample size halves in steps, so the last step to maxSize is an exact scale.
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return rotate(bitmap, orientation);
    }

    /**
     * The file decoded with the largest power-of-two sample size that keeps it at least height by
     * width; null when it can't be decoded.
     */
    public static Bitmap decodeFile(File f, int height, int width) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds, height, width);
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }

    /**
     * The bitmap turned upright by the file's EXIF orientation; unchanged when it has none.
     */
    public static Bitmap adjustImageOrientation(File f, Bitmap image) {
        try {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            return rotate(image, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            e.printStackTrace();
            return image;
        }
    }

    private static int sampleSize(BitmapFactory.Options bounds, int height, int width) {
        int scale = 1;
        while (bounds.outWidth / (scale * 2) >= width && bounds.outHeight / (scale * 2) >= height) {
            scale *= 2;
        }
        return scale;
    }

    private static Bitmap rotate(Bitmap image, int orientation) {
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return image;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }
}

/*
 * Shrinks a photo off the main thread before it is used. compress reads the size, picks a sample
 * factor, decodes, writes a JPEG copy into the cache directory and delivers the copy's path
 * through RxSchedulers. decodeFile reads an image file at full size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * Photo helpers for the KTP step.
 */
public class ImageUtil {

    /**
     * Writes a copy of the photo at most 1280 px wide or high as JPEG beside the app's cache and
     * hands its path to the callback on the main thread.
     */
    public static void compress(String path, Consumer callback) {
        // An unreadable file leaves bitmap null, so the write fails; the failure goes only to the
        // log, and the callback is then never called.
        Flowable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // The sample size doubles until the larger side divided by it is at most 1280: a
            // 4000×3000 photo gets 4 and decodes to 1000×750. If the first pass read no size, the
            // loop is skipped and the factor stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // The copy is named after the source file, so compressing another file with the same
            // name overwrites the earlier copy.
            File file = new File(Navigator.getApplication().getCacheDir(), "compressed_" + new File(path).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            // The cast makes the stream's element an Object, which fits the raw Consumer callback.
            return (Object) file.getPath();
        }).compose(RxSchedulers.applySchedulers()).subscribe(callback, e -> LogUtil.log("ImageUtil", e.getMessage()));
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }
}

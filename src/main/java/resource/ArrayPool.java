/*
 * Reads only an image's dimensions from a content Uri and records in loadState whether that
 * worked.
 */
package resource;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * An image source a screen loads: loadState is 2 once the image's bounds were read, 1 when that
 * failed, 0 before any load.
 */
public class ArrayPool {
    public int loadState;

    public void loadBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // Any failure, including a Uri that cannot be opened, forces the result to 1.
            options.outWidth = -1;
        }
        // A 640 by 480 image leaves outWidth at 640, giving state 2. A stream that decodes nothing
        // leaves outWidth at 0 or below, giving 1.
        loadState = options.outWidth > 0 ? 2 : 1;
    }
}

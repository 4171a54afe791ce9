package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;

/**
 * Reads an image's header facts and decodes it, each read from the image's start.
 */
public interface ImageTypeParser {
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    void stopGrowingBuffers();

    ImageHeaderParser$ImageType getType() throws IOException;
}

/*
 * Lets a decoder ask one image source for its EXIF orientation and format, and decode it with
 * given BitmapFactory options. stopGrowingBuffers is a further call whose effect is left to the
 * implementation.
 */
package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import load.ImageHeaderParser.ImageType;

/**
 * Reads an image's header facts and decodes it, each read from the image's start.
 */
public interface ImageTypeParser {
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options);

    void stopGrowingBuffers();

    ImageType getType() throws IOException;
}

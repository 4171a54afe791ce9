/*
 * Defines the format and EXIF-orientation queries a decoder runs on an image stream, and the
 * ImageType values the format query returns.
 */
package load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    /** An image's format, as its first bytes tell it. */
    enum ImageType {
        JPEG,
        PNG,
        GIF,
        WEBP,
        /**
         * In DefaultImageHeaderParser, also returned for headers too short to match any signature.
         */
        UNKNOWN
    }

    /** The EXIF orientation, -1 when unknown. */
    int getOrientation(InputStream is, arraypool.ArrayPool arrayPool) throws IOException;

    ImageType getType(InputStream is) throws IOException;
}

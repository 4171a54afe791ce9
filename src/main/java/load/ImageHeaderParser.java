package load;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {
    /** The EXIF orientation, -1 when unknown. */
    int getOrientation(InputStream is, arraypool.ArrayPool arrayPool) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;
}

/*
 * Identifies an image format from its first twelve bytes and, for JPEGs, reads the EXIF
 * orientation. Both public methods take the header through readHeader, which reads until twelve
 * bytes or end of stream, and typeOf matches it against the format signatures. getOrientation then
 * pushes the header back so ExifInterface parses the stream from its first byte.
 */
package load;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Tells the type from the first bytes and reads the orientation from a JPEG's EXIF.
 */
public final class DefaultImageHeaderParser implements ImageHeaderParser {
    private static final int HEADER_LENGTH = 12;

    @Override
    public int getOrientation(InputStream is, arraypool.ArrayPool arrayPool) throws IOException {
        // The header goes back unread: ExifInterface sizes its reads by available(), which a
        // concatenated stream under-reports.
        PushbackInputStream in = new PushbackInputStream(is, HEADER_LENGTH);
        byte[] header = readHeader(in);
        // A non-JPEG returns -1 without any EXIF parsing, and its header bytes stay consumed.
        if (typeOf(header) != ImageType.JPEG) {
            return -1;
        }
        in.unread(header);
        // -1 is the default when the orientation tag is absent.
        int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        // ExifInterface reports a missing orientation as ORIENTATION_UNDEFINED; that is unknown.
        return orientation == ExifInterface.ORIENTATION_UNDEFINED ? -1 : orientation;
    }

    @Override
    public ImageType getType(InputStream is) throws IOException {
        // This consumes up to twelve bytes of the caller's stream.
        return typeOf(readHeader(is));
    }

    private static byte[] readHeader(InputStream is) throws IOException {
        byte[] header = new byte[HEADER_LENGTH];
        int length = 0;
        int read;
        // A read returning 0 or -1 ends the loop, so a short stream gives a short header.
        while (length < HEADER_LENGTH && (read = is.read(header, length, HEADER_LENGTH - length)) > 0) {
            length += read;
        }
        // Trimming makes typeOf see the real length. A 5-byte file gives a 5-byte array, which can
        // match JPEG, PNG or GIF but never WEBP.
        return length == HEADER_LENGTH ? header : java.util.Arrays.copyOf(header, length);
    }

    private static ImageType typeOf(byte[] h) {
        // The & 0xff mask compares unsigned values, since Java bytes are signed and 0xff reads as
        // -1.
        if (h.length >= 3 && (h[0] & 0xff) == 0xff && (h[1] & 0xff) == 0xd8 && (h[2] & 0xff) == 0xff) {
            return ImageType.JPEG;
        }
        if (h.length >= 4 && (h[0] & 0xff) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') {
            return ImageType.PNG;
        }
        if (h.length >= 3 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F') {
            return ImageType.GIF;
        }
        // WEBP needs all twelve bytes: "RIFF" at 0–3, an unchecked size at 4–7, and "WEBP" at
        // 8–11.
        if (h.length == HEADER_LENGTH && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') {
            return ImageType.WEBP;
        }
        return ImageType.UNKNOWN;
    }
}

/*
 * Reads an image's orientation or type by offering the same stream to each header parser in turn.
 * The stream is rewound between parsers, and the first known answer is kept. Alongside these sit
 * small helpers for null checks, media store Uris and saving text to app storage.
 */
package util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import decode.MarkableInputStream;
import load.ImageHeaderParser;
import load.ImageHeaderParser.ImageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ToastUtil {
    /** How far a stream that is not markable may be read and still be rewound. */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;

    private ToastUtil() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // A content Uri whose authority is media passes. A file Uri, another authority, or null
        // does not.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /** The first orientation other than -1 that a parser reads, or -1. */
    public static int getOrientation(arraypool.ArrayPool pool, InputStream is, List parsers) throws IOException {
        // firstAnswer returns a boxed Integer, which is unboxed here into the int result.
        return (Integer) firstAnswer(is, pool, parsers, -1, (parser, in) -> parser.getOrientation(in, pool));
    }

    /** The first type other than UNKNOWN that a parser reads, or UNKNOWN. */
    public static ImageType getImageType(arraypool.ArrayPool pool, InputStream is, List parsers)
            throws IOException {
        return (ImageType) firstAnswer(is, pool, parsers, ImageType.UNKNOWN,
                (parser, in) -> parser.getType(in));
    }

    private interface HeaderRead {
        Object read(ImageHeaderParser parser, InputStream is) throws IOException;
    }

    /** Asks each parser in turn, rewinding the stream after each, and keeps the first known answer. */
    private static Object firstAnswer(InputStream is, arraypool.ArrayPool pool, List parsers, Object unknown,
            HeaderRead read) throws IOException {
        // A stream that already supports mark is not marked here. The caller must mark it before
        // calling, or reset has no start to return to.
        if (!is.markSupported()) {
            // Each parser reads from the stream's own start, so a stream that cannot rewind is wrapped.
            is = new MarkableInputStream(is, pool);
            // MARK_LIMIT is 5 * 1024 * 1024, or 5,242,880 bytes. A parser that reads further than
            // that may leave reset unable to return.
            is.mark(MARK_LIMIT);
        }
        for (Object parser : parsers) {
            Object answer;
            try {
                answer = read.read((ImageHeaderParser) parser, is);
            } finally {
                // The reset runs even when a parser throws. The exception then ends the loop and
                // leaves this method.
                is.reset();
            }
            // With parsers A and B, if A answers -1 and B answers 3, the result is 3. If every
            // parser answers -1, the result is -1.
            if (!unknown.equals(answer)) {
                return answer;
            }
        }
        return unknown;
    }

    /** Writes the text to that file in the app's files directory; a failure is only logged. */
    public static void saveText(Context context, String text, String fileName) {
        // FileOutputStream truncates, so any existing file with this name is replaced.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ToastUtil", "Cannot save " + fileName, e);
        }
    }
}

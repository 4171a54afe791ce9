/*
 * Holds the ContentResolver it was given; the field cannot be reassigned.
 */
package thumbnail;

import android.content.ContentResolver;

public final class VideoThumbnailQuery {
    public final ContentResolver contentResolver;

    public VideoThumbnailQuery(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}

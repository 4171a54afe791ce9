/*
 * Bundles a raw parser list, a VideoThumbnailQuery, an image source and a ContentResolver, all
 * fixed at construction.
 */
package thumbnail;

import android.content.ContentResolver;

import java.util.List;

public final class ThumbnailOpener {
    public final List parsers;
    public final VideoThumbnailQuery query;
    /**
     * This is resource.ArrayPool, the bounds-reading source. It is not the arraypool.ArrayPool
     * that the header helpers take.
     */
    public final resource.ArrayPool arrayPool;
    public final ContentResolver contentResolver;

    public ThumbnailOpener(List parsers, VideoThumbnailQuery query, resource.ArrayPool arrayPool,
            ContentResolver contentResolver) {
        this.parsers = parsers;
        this.query = query;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
    }
}

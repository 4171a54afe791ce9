/*
 * Pairs a Uri with a ThumbnailOpener; both are fixed once constructed.
 */
package thumbnail;

import android.net.Uri;

public final class MediaStoreFetcher {
    public final Uri uri;
    public final ThumbnailOpener opener;

    public MediaStoreFetcher(Uri uri, ThumbnailOpener opener) {
        this.uri = uri;
        this.opener = opener;
    }
}

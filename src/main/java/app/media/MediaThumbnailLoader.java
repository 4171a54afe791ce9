/*
 * Provides two model loaders in one class, chosen by constructor. The Context form serves small
 * video thumbnails from the MediaStore for MediaStore video Uris. The FileLoaderTarget form serves
 * any File through a FileLoader. The kind field picks the branch in both buildLoadData and
 * handles, and target holds the object that branch casts back.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import decode.VideoFrameOptions;

import java.io.File;
import java.util.ArrayList;

import loader.LoadData;
import loader.ModelLoader;

public final class MediaThumbnailLoader implements ModelLoader {
    /**
     * 0 is set by the Context constructor and 1 by the FileLoaderTarget constructor. Any value
     * other than 0 takes the File branch.
     */
    public final int kind;
    public final Object target;

    public MediaThumbnailLoader(Context context) {
        this.kind = 0;
        this.target = context.getApplicationContext();
    }

    public MediaThumbnailLoader(loader.FileLoaderTarget fileLoaderTarget) {
        this.kind = 1;
        this.target = fileLoaderTarget;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, load.Options options) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) model;
                // Only thumbnail-sized requests for the default frame are served from the MediaStore.
                if (width != Integer.MIN_VALUE
                        && height != Integer.MIN_VALUE
                        && width <= 512
                        && height <= 384) {
                    // A missing target-frame option (null) also yields no load data; only an
                    // explicit -1 passes. The size test above rejects Integer.MIN_VALUE
                    // dimensions: for example, 512x384 passes, while 513x384 or 512x385 fails.
                    Long targetFrame = (Long) options.get(VideoFrameOptions.TARGET_FRAME);
                    if (targetFrame != null && targetFrame.longValue() == -1L) {
                        signature.UriFetcher uriFetcher = new signature.UriFetcher(uri);
                        Context context = (Context) this.target;
                        // One application context supplies everything here: the content resolver
                        // for both the thumbnail query and the opener, plus Glide's array pool and
                        // its registered image header parsers.
                        thumbnail.VideoThumbnailQuery query =
                                new thumbnail.VideoThumbnailQuery(context.getContentResolver());
                        resource.ArrayPool arrayPool =
                                com.bumptech.glide.Glide.get(context).arrayPool;
                        ArrayList parsers =
                                com.bumptech.glide.Glide.get(context).registry.getImageHeaderParsers();
                        ContentResolver contentResolver = context.getContentResolver();
                        thumbnail.ThumbnailOpener opener =
                                new thumbnail.ThumbnailOpener(parsers, query, arrayPool, contentResolver);
                        thumbnail.MediaStoreFetcher mediaStoreFetcher =
                                new thumbnail.MediaStoreFetcher(uri, opener);
                        return new LoadData(uriFetcher, mediaStoreFetcher);
                    }
                }
                // Null means this loader offers no load data. Examples are a 1024x768 request, or
                // a request whose target frame is anything but -1.
                return null;
            default:
                File file = (File) model;
                signature.UriFetcher uriFetcher = new signature.UriFetcher(file);
                loader.FileLoaderTarget fileLoaderTarget =
                        (loader.FileLoaderTarget) this.target;
                loader.FileLoader fileLoader = new loader.FileLoader(file, fileLoaderTarget);
                return new LoadData(uriFetcher, fileLoader);
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) model;
                // The Uri must pass the MediaStore check and have a path segment exactly equal to
                // "video".
                return util.ToastUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
            default:
                // The File variant accepts every model, so buildLoadData casts whatever it is
                // given to File.
                return true;
        }
    }
}

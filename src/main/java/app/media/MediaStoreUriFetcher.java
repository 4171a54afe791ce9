/*
 * Carries the inputs of a single MediaStore uri load without changing them. There are no methods,
 * so consumers read the public final fields directly, and no field is validated at construction.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import loader.ModelLoader;

/**
 * Everything one MediaStore load needs: both delegate loaders, the Uri, the size and the options.
 */
public final class MediaStoreUriFetcher {
    public final Context context;
    public final ModelLoader uriLoader;
    public final ModelLoader fileLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final load.Options options;
    /**
     * The Class is raw, so nothing ties it to the loaders' data type at compile time.
     */
    public final Class dataClass;

    public MediaStoreUriFetcher(Context context, ModelLoader uriLoader, ModelLoader fileLoader, Uri uri,
            int width, int height, load.Options options, Class dataClass) {
        this.context = context;
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}

/*
 * Builds image-loading work for content Uris, but only on Android Q and later and only for Uris
 * the utility treats as MediaStore Uris. Each request gets a Uri-keyed fetcher paired with a
 * MediaStoreUriFetcher. That fetcher receives both delegate loaders, the request size, the options
 * and the data class.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import loader.LoadData;
import loader.ModelLoader;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context context;
    public final ModelLoader fileLoader;
    public final Class dataClass;
    public final ModelLoader uriLoader;

    public MediaStoreUriLoader(
            Context context, ModelLoader uriLoader,
            ModelLoader fileLoader, Class dataClass) {
        // The application context is stored in place of the passed context, so the loader does not
        // keep an activity context alive.
        this.context = context.getApplicationContext();
        this.uriLoader = uriLoader;
        this.fileLoader = fileLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, load.Options options) {
        Uri uri = (Uri) model;

        return new LoadData(
                new signature.UriFetcher(uri),
                new MediaStoreUriFetcher(
                        context, uriLoader, fileLoader,
                        uri, width, height, options, dataClass));
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // The model is cast without a type check, so a non-Uri model throws ClassCastException.
        // Below Q this returns false for every Uri.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && util.ToastUtil.isMediaStoreUri(uri);
    }
}

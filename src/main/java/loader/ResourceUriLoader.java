/*
 * Turns an Integer resource id into an android.resource Uri built from the id's package, type and
 * entry names. It then passes that Uri, with the size and options unchanged, to the wrapped
 * loader.
 */
package loader;

import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an Integer resource id through the wrapped Uri loader, as an android.resource Uri.
 */
public final class ResourceUriLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceUriLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, load.Options options) {
        // Callers check handles first. A model that is not an Integer fails this cast, and a null
        // model fails the unboxing.
        int id = (Integer) model;
        Uri uri;
        try {
            // The package becomes the Uri's authority, and the type and entry become its two path
            // segments, in that order.
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            // An id these resources do not know gives no load.
            return null;
        }
        // Whatever the wrapped loader returns, including null, is returned unchanged.
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof Integer;
    }
}

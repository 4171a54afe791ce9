/*
 * Builds one of two model loaders, depending on which constructor was used. The no-argument form
 * creates a single LoaderCache up front and wraps it in a CachedModelLoader. The Resources form
 * puts a ResourceUriLoader on top of the Uri-to-InputStream loader the registry supplies.
 */
package app.media;

import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.ModelLoaderRegistry;
import loader.ResourceUriLoader;

public final class ResourceLoaderFactory implements ModelLoaderFactory {
    public final int kind;
    public final Object payload;

    public ResourceLoaderFactory() {
        this.kind = 0;
        this.payload = new decode.LoaderCache();
    }

    public ResourceLoaderFactory(Resources resources) {
        this.kind = 1;
        this.payload = resources;
    }

    @Override
    public final ModelLoader build(ModelLoaderRegistry registry) {
        switch (this.kind) {
            case 0:
                // Every build call shares the one cache created in the constructor.
                return new CachedModelLoader((decode.LoaderCache) this.payload);
            default:
                // The delegate is looked up from the registry passed to each build call, not at
                // construction.
                ModelLoader uriLoader = registry.build(Uri.class, InputStream.class);
                Resources resources = (Resources) this.payload;
                return new ResourceUriLoader(resources, uriLoader);
        }
    }
}

/*
 * Turns a model into load data by looking the model up in the given cache. Width, height and
 * options are ignored, so every requested size of one model shares one entry.
 */
package app.media;

import decode.LoaderCache;
import loader.LoadData;
import loader.ModelLoader;

/**
 * Handles every model; equal models share one cached instance, which keys and fetches the load.
 */
public final class CachedModelLoader implements ModelLoader {
    public final LoaderCache cache;

    public CachedModelLoader(LoaderCache cache) {
        this.cache = cache;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, load.Options options) {
        // The cache's result is used as is, with no null check.
        Object cached = cache.get(model);
        return new LoadData(cached, cached);
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }
}

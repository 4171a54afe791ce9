/*
 * Wraps another ResourceDecoder: the inner decoder decides what it handles and does the decoding,
 * and a non-null result is wrapped in a ResourceWrapper with the Resources given at construction,
 * while a null result is passed through as null.
 */
package decode;

import android.content.res.Resources;

import engine.Resource;
import load.Options;
import load.ResourceDecoder;

import java.io.IOException;

public final class ResourceDrawableDecoder implements ResourceDecoder {
    public final Resources resources;
    public final ResourceDecoder delegate;

    public ResourceDrawableDecoder(Resources resources, ResourceDecoder resourceDecoder) {
        this.resources = resources;
        this.delegate = resourceDecoder;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        Resource resource = this.delegate.decode(source, width, height, options);
        if (resource == null) {
            return null;
        }
        return new ResourceWrapper(this.resources, resource);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return this.delegate.handles(source, options);
    }
}

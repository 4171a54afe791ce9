/*
 * Presents a Resource holding a Bitmap as a BitmapDrawable resource. Size and recycling pass
 * straight to the wrapped resource, while get builds a drawable over the same bitmap with the
 * given Resources.
 */
package decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import engine.Resource;

/**
 * Gives the wrapped bitmap resource as a BitmapDrawable over the given resources.
 */
public final class ResourceWrapper implements Resource {
    public final Resources resources;
    public final Resource wrapped;

    public ResourceWrapper(Resources resources, Resource wrapped) {
        this.resources = resources;
        this.wrapped = wrapped;
    }

    @Override
    public int getSize() {
        return wrapped.getSize();
    }

    @Override
    public Class getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public Object get() {
        // Each call makes a new drawable that shares the one bitmap, so once recycle frees it, all
        // earlier drawables stop working. If the wrapped value is not a Bitmap, the cast throws
        // ClassCastException.
        return new BitmapDrawable(resources, (Bitmap) wrapped.get());
    }

    @Override
    public void recycle() {
        wrapped.recycle();
    }
}

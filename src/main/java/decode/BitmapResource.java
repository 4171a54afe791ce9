/*
 * Wraps a Bitmap and its BitmapPool as a Resource: get returns the bitmap itself, getSize returns
 * its allocation in bytes, and recycle frees its pixels.
 */
package decode;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;
import engine.Resource;
import util.ToastUtil;

public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = ToastUtil.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = ToastUtil.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    /** Null for a null bitmap. */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        // A null decode result gives a null resource rather than reaching the constructor.
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public int getSize() {
        // getAllocationByteCount counts the whole backing allocation, which can be larger than
        // width times height times bytes per pixel when a larger bitmap's memory was reused.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public Class getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        // After recycle the bitmap can no longer be drawn, so no value returned by get may be used
        // afterwards.
        bitmap.recycle();
    }
}

/*
 * Wraps a ParcelFileDescriptor in a ParcelFileHolder when it is built, so readers get the
 * descriptor through the holder, which rewinds it on each access.
 */
package data;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorProvider {
    public final ParcelFileHolder holder;

    public FileDescriptorProvider(ParcelFileDescriptor parcelFileDescriptor) {
        this.holder = new ParcelFileHolder(parcelFileDescriptor);
    }
}

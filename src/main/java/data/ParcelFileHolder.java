/*
 * Holds one ParcelFileDescriptor and hands it out rewound to the start, so each reader of a shared
 * descriptor begins at offset 0 rather than where the previous reader stopped.
 */
package data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ParcelFileHolder {
    private final ParcelFileDescriptor parcelFileDescriptor;

    public ParcelFileHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /** Seeks the descriptor back to offset 0 and returns it. */
    public ParcelFileDescriptor getParcelFileDescriptor() {
        // The channel's position is the descriptor's own file offset, so setting it to 0 rewinds
        // the descriptor for every user.
        try {
            // A stream over a descriptor it did not open leaves the descriptor open.
            new FileInputStream(parcelFileDescriptor.getFileDescriptor()).getChannel().position(0);
        } catch (IOException e) {
            // A failed seek is rethrown unchecked, so the getter declares no exception and callers
            // see UncheckedIOException.
            throw new UncheckedIOException(e);
        }
        return parcelFileDescriptor;
    }
}

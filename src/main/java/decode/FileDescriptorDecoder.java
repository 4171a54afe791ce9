/*
 * Reads image metadata and pixels from a ParcelFileDescriptor by giving each header parser in turn
 * a new stream over the descriptor. The constructor chooses the role and records it in kind, and
 * the three untyped fields hold different objects in each role. getOrientation, getType and
 * decodeBitmap assume the kind 0 form, where reader holds the descriptor provider, pool the array
 * pool and decoders the parser list. Each parser gets its own wrapper stream, which is closed
 * before the next parser is tried, and the first known answer is returned.
 */
package decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import data.FileDescriptorProvider;
import engine.DecodeKey;
import load.ImageHeaderParser.ImageType;
import source.SourceFactory;
import util.ToastUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileDescriptorDecoder implements ImageTypeParser {
    /**
     * Role tag set by each constructor: 0 for the descriptor form, 1 for the context form, 2 for
     * the fetcher form and 3 for the no-argument form; in this class only toString reads it.
     */
    public final int kind;
    public Object pool;
    public Object reader;
    public Object decoders;

    public FileDescriptorDecoder() {
        this.kind = 3;
    }

    /**
     * The pool and parser list go through ToastUtil.checkNotNull before being stored, while the
     * descriptor is wrapped in a FileDescriptorProvider without a check and is later reached
     * through its holder.
     */
    public FileDescriptorDecoder(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, arraypool.ArrayPool arrayPool) {
        this.kind = 0;
        ToastUtil.checkNotNull(arrayPool, "Argument must not be null");
        this.pool = arrayPool;
        ToastUtil.checkNotNull(arrayList, "Argument must not be null");
        this.decoders = arrayList;
        this.reader = new FileDescriptorProvider(parcelFileDescriptor);
    }

    public FileDescriptorDecoder(Context context) {
        this.kind = 1;
        this.pool = context;
        // The factory receives this instance while it is still being built, with kind and pool
        // already set.
        this.reader = new SourceFactory(this, 0);
    }

    /**
     * Reuses the untyped fields with other types: reader holds the fetcher, decoders the object
     * pool and pool the decode key.
     */
    public FileDescriptorDecoder(engine.ResourceFetcher resourceFetcher, pooling.ObjectPool objectPool, DecodeKey decodeKey) {
        this.kind = 2;
        this.reader = resourceFetcher;
        this.decoders = objectPool;
        this.pool = decodeKey;
    }

    @Override
    public int getOrientation() throws IOException {
        FileDescriptorProvider fileDescriptorProvider = (FileDescriptorProvider) this.reader;
        arraypool.ArrayPool arrayPool = (arraypool.ArrayPool) this.pool;
        ArrayList parsers = (ArrayList) this.decoders;
        // Parsers are asked in list order, and -1 means a parser could not tell. With A returning
        // -1 and B returning 6, the result is 6 and no later parser is asked.
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            load.ImageHeaderParser imageHeaderParser = (load.ImageHeaderParser) parsers.get(i);
            MarkableInputStream markableInputStream = null;
            int orientation;
            try {
                // A new FileInputStream and MarkableInputStream over the same descriptor, sharing
                // the array pool, is built for each parser.
                markableInputStream = new MarkableInputStream(new FileInputStream(fileDescriptorProvider.holder.getParcelFileDescriptor().getFileDescriptor()), arrayPool);
                orientation = imageHeaderParser.getOrientation(markableInputStream, arrayPool);
            } finally {
                // The stream is null only when opening it threw. Close failures are swallowed so
                // that an exception from the parser is the one that propagates.
                if (markableInputStream != null) {
                    try {
                        markableInputStream.close();
                    } catch (IOException unused) {
                    }
                }
                // Called again only for its side effect on the held descriptor.
                fileDescriptorProvider.holder.getParcelFileDescriptor();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        // Reached when the list is empty or every parser returned -1.
        return -1;
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Decodes directly from the descriptor, without the array pool or a markable wrapper; the
        // null padding argument asks for no padding rectangle.
        return BitmapFactory.decodeFileDescriptor(((FileDescriptorProvider) this.reader).holder.getParcelFileDescriptor().getFileDescriptor(), null, options);
    }

    @Override
    public void stopGrowingBuffers() {}

    @Override
    public ImageType getType() throws IOException {
        FileDescriptorProvider fileDescriptorProvider = (FileDescriptorProvider) this.reader;
        arraypool.ArrayPool arrayPool = (arraypool.ArrayPool) this.pool;
        List parsers = (List) this.decoders;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            load.ImageHeaderParser imageHeaderParser = (load.ImageHeaderParser) parsers.get(i);
            MarkableInputStream markableInputStream = null;
            ImageType type;
            try {
                markableInputStream = new MarkableInputStream(new FileInputStream(fileDescriptorProvider.holder.getParcelFileDescriptor().getFileDescriptor()), arrayPool);
                type = imageHeaderParser.getType(markableInputStream);
            } finally {
                if (markableInputStream != null) {
                    try {
                        markableInputStream.close();
                    } catch (IOException unused) {
                    }
                }
                // Called again only for its side effect on the held descriptor.
                fileDescriptorProvider.holder.getParcelFileDescriptor();
            }
            // UNKNOWN plays the part -1 plays in getOrientation: the loop moves to the next
            // parser, and UNKNOWN is also the result when no parser recognises the type.
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Only the no-argument form has custom text. pool, decoders and reader are cast to
                // String, so they must hold strings or null here, or the cast throws
                // ClassCastException.
                return "|pressure:" + ((String) this.pool) + "|rising:null|visibility:" + ((String) this.decoders) + "|humidity:" + ((String) this.reader);
            default:
                return super.toString();
        }
    }
}

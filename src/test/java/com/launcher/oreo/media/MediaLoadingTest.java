/*
 * Checks how media inputs become decoded, transcoded and delivered images, using the test class
 * itself as header parser, decoder and encoder. The plugged-in methods count bytes read in `read`
 * and answer unknown, so each assertion shows which parser in the chain was asked and in what
 * order. Each test builds its own loaders, readers or jobs from the shared application, pool and
 * 4×3 bitmap. The tests read results back through public fields, such as fetcher URIs, pending
 * callback counts and request outcomes. `mediaStoreUrisFromApi29` changes `SDK_INT` and always
 * puts back 35, so later tests see the same API level.
 */
package com.launcher.oreo.media;

import static load.ImageHeaderParser.ImageType.UNKNOWN;
import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.*;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import app.media.*;
import bitmappool.BitmapPool;
import decode.*;
import drawable.AnimatedDrawable;
import engine.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import load.*;
import loader.*;
import loader.ModelLoaderRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import registry.RegistryEntry;
import request.ImageRequest;
import resource.ObjectResource;
import search.MultiTypeHolder;

/** Media loading and its engine. The test is the header parser, decoder and encoder handed in. */
@RunWith(RobolectricTestRunner.class)
public class MediaLoadingTest implements ImageHeaderParser, ResourceDecoder, Encoder {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Uri video = Uri.parse("content://media/external/video/media/7");
    /**
     * An empty anonymous target; tests compare it by identity with what a file loader keeps.
     */
    private final FileLoaderTarget target = new FileLoaderTarget() {};
    private final arraypool.ArrayPool arrays = new arraypool.ArrayPool();
    /**
     * `encode` compares the pool of the resource it is given against this pool by identity.
     */
    private final BitmapPool pool = new BitmapPool();
    private final Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    // The test reads 8 bytes and answers unknown: asked first and last, it counts what is asked.
    private final ArrayList parsers = new ArrayList(Arrays.asList(this, new DefaultImageHeaderParser(), this));
    /**
     * Bytes read by this class's parser methods; `assertReads` and the stream test reset it to 0
     * before each read.
     */
    private int read;

    public int getOrientation(InputStream is, arraypool.ArrayPool pool) throws IOException {
        // `InputStream.read` returns the count actually read, or -1 at end of stream, so a short
        // stream adds less than 8.
        read += is.read(new byte[8]);
        return -1;
    }

    public ImageType getType(InputStream is) throws IOException {
        // Always UNKNOWN, because `getOrientation` always returns -1, and it still reads 8 bytes,
        // so type checks are counted too.
        return getOrientation(is, null) < 0 ? UNKNOWN : null;
    }

    public Resource decode(Object source, int width, int height, Options options) {
        // The source is cast to `Bitmap`, so any other source type throws `ClassCastException`.
        return BitmapResource.obtain((Bitmap) source, pool);
    }

    public boolean handles(Object source, Options options) {
        return source != null;
    }

    public boolean encode(Object data, File file, Options options) {
        // True only if the encoder chain passed a `BitmapResource` holding this test's bitmap in
        // this test's pool.
        return ((BitmapResource) data).bitmapPool == pool && ((Resource) data).get() == bitmap;
    }

    public int getEncodeStrategy(Options options) {
        return 2;
    }

    /**
     * The file is named from the orientation and format, so a null orientation gives `null.JPEG`
     * or `null.PNG`, and no EXIF tag is written.
     */
    private File image(Bitmap.CompressFormat format, String orientation) throws Exception {
        File file = new File(app.getFilesDir(), orientation + "." + format);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
        }
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file;
    }

    private void assertReads(ImageTypeParser reader, String expected) throws Exception {
        read = 0;
        // Builds one string of type, orientation, decoded width and bytes counted, so a single
        // comparison checks all four.
        assertEquals(expected, reader.getType() + " " + reader.getOrientation() + " "
                + reader.decodeBitmap(new BitmapFactory.Options()).getWidth() + " " + read);
    }

    @Test
    public void mediaStoreUrisFromApi29() {
        // The third argument is the delegate loader, and the last is the data class the fetcher
        // will ask for.
        MediaStoreUriLoader loader = new MediaStoreUriLoader(app, null, new MediaThumbnailLoader(target), File.class);
        MediaStoreUriFetcher fetcher = (MediaStoreUriFetcher) loader.buildLoadData(video, 40, 30, null).fetcher;
        assertEquals(video + " 40 30 " + File.class, fetcher.uri + " " + fetcher.width + " " + fetcher.height + " " + fetcher.dataClass);
        assertTrue(loader.handles(video));
        // At API 28 the same URI is refused, while at the restored level 35 it is accepted.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertFalse(loader.handles(video));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void videoThumbnailsOnlyForThumbnailSizesOfTheDefaultFrame() {
        MediaThumbnailLoader loader = new MediaThumbnailLoader(app);
        assertTrue(loader.handles(video));
        assertFalse(loader.handles(Uri.parse("content://media/external/images/media/7")));
        // A target frame of -1 is set; the last assertion shows that without this option no load
        // data is built.
        Options frame = new Options().set(VideoFrameOptions.TARGET_FRAME, -1L);
        thumbnail.MediaStoreFetcher fetcher = (thumbnail.MediaStoreFetcher) loader.buildLoadData(video, 512, 384, frame).fetcher;
        // The opener must share the exact header parser list of the global registry, not a copy.
        assertEquals(video + " true", fetcher.uri + " " + (fetcher.opener.parsers == com.bumptech.glide.Glide.get(app).registry.getImageHeaderParsers()));
        // 512×384 is the largest size accepted, so one pixel more in either dimension, or a
        // negative dimension, gives null load data.
        for (int[] size : new int[][] {{513, 384}, {512, 385}, {Integer.MIN_VALUE, 1}, {1, Integer.MIN_VALUE}}) {
            assertNull(loader.buildLoadData(video, size[0], size[1], frame));
        }
        assertNull(loader.buildLoadData(video, 512, 384, new Options()));
    }

    @Test
    public void anyFileGetsAFileLoader() {
        File file = new File("clip.mp4");
        // Any `File` model yields a `FileLoader` that keeps the file and the target passed to the
        // loader's constructor.
        FileLoader fetcher = (FileLoader) new MediaThumbnailLoader(target).buildLoadData(file, 10, 10, null).fetcher;
        assertEquals(file + " " + target, fetcher.file + " " + fetcher.target);
    }

    @Test
    public void cachedAndResourceUriLoaders() {
        ModelLoaderRegistry registry = new ModelLoaderRegistry();
        ModelLoader cached = new ResourceLoaderFactory().build(registry);
        // Two distinct but equal strings give the same object as first source key and second
        // fetcher, so the loader caches by value.
        assertSame(cached.buildLoadData(new String("a"), 1, 1, null).sourceKey,
                cached.buildLoadData(new String("a"), 1, 1, null).fetcher);
        // The registered Uri→InputStream factory lets the resource loader hand its URI to a
        // `MediaStoreUriLoader`.
        registry.append(Uri.class, InputStream.class, r -> new MediaStoreUriLoader(app, null, null, InputStream.class));
        ModelLoader resources = new ResourceLoaderFactory(app.getResources()).build(registry);
        MediaStoreUriFetcher fetcher = (MediaStoreUriFetcher) resources.buildLoadData(com.launcher.oreo.R.string.app_name, 8, 8, null).fetcher;
        // A resource id becomes an `android.resource` URI made of the package, the resource type
        // and the entry name.
        assertEquals("android.resource://com.launcher.oreo/string/app_name", fetcher.uri.toString());
    }

    @Test
    public void typeAndOrientationFromDescriptorAndStream() throws Exception {
        File jpeg = image(Bitmap.CompressFormat.JPEG, "6");
        File png = image(Bitmap.CompressFormat.PNG, null);
        for (File file : new File[] {jpeg, png}) {
            // JPEG: the first parser reads 8 bytes for the type and 8 for the orientation, and the
            // default parser answers both, giving 16. PNG: the PNG has no orientation, so the last
            // parser is also asked for it: 8 + 8 + 8 = 24. Width 4 comes from the 4×3 bitmap.
            String expected = file == jpeg ? "JPEG 6 4 16" : "PNG -1 4 24";
            assertReads(new FileDescriptorDecoder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, arrays), expected);
            assertReads(new NativeLibraryLoader(arrays, new FileInputStream(file), parsers), expected);
        }
        NativeLibraryLoader stream = new NativeLibraryLoader(arrays, new FileInputStream(image(Bitmap.CompressFormat.JPEG, null)), parsers);
        MarkableInputStream marked = ((com.android.billingclient.api.MarkedStream) stream.value).stream;
        // Skipping far past the data still lets both counting parsers read 8 bytes each, giving
        // 16, so the reader rewinds for each parser.
        marked.skip(9999);
        read = 0;
        assertEquals("-1 16", stream.getOrientation() + " " + read);
        stream.stopGrowingBuffers();
        // After `stopGrowingBuffers` the mark limit is pinned to the current buffer length.
        assertEquals(marked.buffer.length, marked.markLimit);
        // With an empty parser list the type falls back to UNKNOWN without reading.
        assertEquals(UNKNOWN, new FileDescriptorDecoder(ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY), new ArrayList(), arrays)
                .getType());
    }

    @Test
    public void bitmapDecodedAsDrawableAndEncodedBackAsBitmap() throws Exception {
        // Wraps this class's decoder, so `handles` and `decode` reach the test methods and the
        // result is a `BitmapDrawable`.
        ResourceDrawableDecoder decoder = new ResourceDrawableDecoder(app.getResources(), this);
        Resource drawable = decoder.decode(bitmap, 4, 3, null);
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
        // A null source gives null rather than a drawable wrapping nothing.
        assertNull(decoder.decode(null, 4, 3, null));
        assertFalse(decoder.handles(null, null));
        MultiTypeHolder drawableEncoder = new MultiTypeHolder(0, pool, this);
        // True shows the holder unwrapped the drawable into a `BitmapResource` of the same bitmap
        // and pool before calling `encode`.
        assertTrue(drawableEncoder.encode(drawable, null, null));
        assertEquals(2, drawableEncoder.getEncodeStrategy(null));
    }

    @Test
    public void drawablesTranscodedByKind() {
        Options options = new Options();
        // The first transcoder returns its input and the second wraps the options; which one runs
        // depends on the drawable kind.
        NativeLibraryLoader transcoder = new NativeLibraryLoader(pool, (transcode.ResourceTranscoder) (r, o) -> r,
                (transcode.ResourceTranscoder) (r, o) -> new ObjectResource(o));
        // A `BitmapDrawable` goes through the first transcoder, and its bitmap comes out as is.
        assertSame(bitmap, transcoder.transcode(new ObjectResource(new BitmapDrawable(null, bitmap)), options).get());
        Resource resource = transcoder.transcode(new ObjectResource(new AnimatedDrawable()), options);
        // An `AnimatedDrawable` goes to the second transcoder, so the result holds the options,
        // reports size 1 and has class `Options`.
        assertEquals(options + " 1 " + Options.class, resource.get() + " " + resource.getSize() + " " + resource.getResourceClass());
        // A drawable of neither kind gives null.
        assertNull(transcoder.transcode(new ObjectResource(new ColorDrawable()), options));
    }

    @Test
    public void decoderTypesFollowKeyOrderOncePerClass() {
        MultiTypeHolder types = new MultiTypeHolder();
        // Keys are registered in the order BitmapDrawable, Gif, Bitmap; reusing a key adds to that
        // key's list without moving it.
        types.registerKey("BitmapDrawable").add(new RegistryEntry(InputStream.class, BitmapDrawable.class));
        types.registerKey("Gif").add(new RegistryEntry(InputStream.class, AnimatedDrawable.class));
        types.registerKey("Bitmap").add(new RegistryEntry(ByteBuffer.class, Bitmap.class));
        types.registerKey("BitmapDrawable").add(new RegistryEntry(Object.class, BitmapDrawable.class));
        // From `FileInputStream`, both entries of BitmapDrawable match but it is listed once,
        // Gif's InputStream entry matches, and Bitmap is skipped because it needs a ByteBuffer.
        assertEquals(Arrays.asList(BitmapDrawable.class, AnimatedDrawable.class),
                types.findRegisteredTypes(FileInputStream.class, Drawable.class));
        // From `ByteBuffer`, BitmapDrawable matches through its Object entry and Bitmap directly,
        // while Gif's InputStream entry does not.
        assertEquals(Arrays.asList(BitmapDrawable.class, Bitmap.class), types.findRegisteredTypes(ByteBuffer.class, Object.class));
    }

    @Test
    public void engineHandsOutcomesOnlyToRequestsStillRegistered() {
        ImageRequest kept = new ImageRequest();
        ImageRequest removed = new ImageRequest();
        LoadException failure = new LoadException("no data");
        EngineResource resource = new EngineResource(new ObjectResource("image"));
        // Round 0 delivers a failure and round 1 a resource, each on a new job.
        for (int ready = 0; ready < 2; ready++) {
            DecodeKey job = new DecodeKey();
            List<Runnable> queued = new ArrayList<>();
            // Callbacks go through `queued::add`, so delivery waits until `queued` runs, after
            // `removed` has been unregistered.
            job.addCallback(kept, queued::add);
            job.addCallback(removed, queued::add);
            if (ready == 0) {
                job.onLoadFailed(failure);
            } else {
                job.onResourceReady(resource, 3);
            }
            job.removeCallback(removed);
            queued.forEach(Runnable::run);
            // Both rounds end with no pending callbacks; after the failure `kept` stays
            // registered, and after the resource no entry remains.
            assertEquals("0 " + (1 - ready), job.pendingCallbacks + " " + job.callbacks.entries.size());
        }
        // Only `kept` got outcomes, with data source 3, and the resource was acquired once for it;
        // `removed` got neither.
        assertEquals(failure + " " + resource + " 3 1 null null", kept.failure + " " + kept.resource + " " + kept.dataSource
                + " " + resource.acquired + " " + removed.failure + " " + removed.resource);
    }

    @Test
    public void throwingCallbackIsWrappedAndRecycledRequestRefused() {
        DecodeKey job = new DecodeKey();
        RuntimeException thrown = new RuntimeException();
        ImageRequest throwing = new ImageRequest() {
            @Override
            public void onLoadFailed(LoadException exception, int logLevel) {
                throw thrown;
            }
        };
        // `Runnable::run` delivers synchronously, so the request's exception reaches
        // `onLoadFailed` directly.
        job.addCallback(throwing, Runnable::run);
        assertSame(thrown, assertThrows(CallbackException.class, () -> job.onLoadFailed(null)).getCause());
        // The failed delivery leaves its pending count at 1.
        assertEquals(1, job.pendingCallbacks);
        // Once the request is marked recycled, the job refuses to deliver to it.
        throwing.stateVerifier.recycled = true;
        assertThrows(IllegalStateException.class, () -> job.onResourceReady(null, 0));
    }
}

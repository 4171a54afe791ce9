/*
 * Bundles several unrelated jobs behind three untyped fields whose meaning depends on the
 * constructor used: probing image type and orientation from a buffered stream, transcoding
 * drawable resources, loading the mmkv native library with a fallback, and handling two shortcut
 * menu actions. In the stream form each probe first resets the shared stream, so every read starts
 * at the mark. In the loader form value is a set of library names already loaded, which
 * loadLibraryInternal checks and updates. If System.loadLibrary fails, the library is copied from
 * a zip entry found by LibraryUtils.findLibrary into the private lib directory and loaded from
 * that path.
 */
package decode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.example.search.SearchActivity;
import com.launcher.oreo.R;

import action.ActionListener;
import bitmappool.BitmapPool;
import drawable.AnimatedDrawable;
import engine.Resource;
import filter.FileNameFilter;
import holder.ContextHolder;
import load.Options;
import load.ImageHeaderParser.ImageType;
import model.ShortcutInfo;
import transcode.ResourceTranscoder;
import util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibraryLoader implements ImageTypeParser, ResourceTranscoder, ActionListener {
    public Object value;
    public Object owner;
    public Object extra;

    /**
     * Only kind 5 builds the loader form: an empty set of loaded names plus helper objects in
     * owner and extra. Any other kind leaves all three fields null.
     */
    public NativeLibraryLoader(int kind) {
        switch (kind) {
            case 5:
                LibraryLoaderHelper libraryLoaderHelper = new LibraryLoaderHelper(false);
                LibraryUtils libraryUtils = new LibraryUtils();
                this.value = new HashSet();
                this.owner = libraryLoaderHelper;
                this.extra = libraryUtils;
                break;
            default:
                break;
        }
    }

    /**
     * Stream form: owner is the array pool and extra the parser list, and the MarkedStream lets
     * getType, getOrientation and decodeBitmap each rewind and read the header again.
     */
    public NativeLibraryLoader(arraypool.ArrayPool arrayPool, InputStream inputStream, List list) {
        ToastUtil.checkNotNull(arrayPool, "Argument must not be null");
        this.owner = arrayPool;
        ToastUtil.checkNotNull(list, "Argument must not be null");
        this.extra = list;
        this.value = new com.android.billingclient.api.MarkedStream(inputStream, arrayPool);
    }

    /**
     * Shortcut form, read by onActionClick: value is the shortcut, owner the acting context and
     * extra the holder whose context is used for the toast.
     */
    public NativeLibraryLoader(ContextHolder contextHolder, ShortcutInfo shortcutInfo, Context context) {
        this.extra = contextHolder;
        this.value = shortcutInfo;
        this.owner = context;
    }

    public NativeLibraryLoader(Object value, Object owner, Object extra) {
        this.value = value;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Formats the message with Locale.US and returns nothing; the formatted text is not written
     * anywhere.
     */
    public static void logFormat(String format, Object... args) {
        String.format(Locale.US, format, args);
    }

    @Override
    public int getOrientation() throws IOException {
        MarkableInputStream markableInputStream = ((com.android.billingclient.api.MarkedStream) this.value).stream;
        // Rewinding to the mark lets this probe see the header from the start, even if another
        // probe has already read past it.
        markableInputStream.reset();
        return ToastUtil.getOrientation((arraypool.ArrayPool) this.owner, markableInputStream, (List) this.extra);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        MarkableInputStream markableInputStream = ((com.android.billingclient.api.MarkedStream) this.value).stream;
        // Decoding also starts from the mark, so it is unaffected by earlier type or orientation
        // probes on the same stream.
        markableInputStream.reset();
        return BitmapFactory.decodeStream(markableInputStream, null, options);
    }

    @Override
    public void stopGrowingBuffers() {
        MarkableInputStream markableInputStream = ((com.android.billingclient.api.MarkedStream) this.value).stream;
        synchronized (markableInputStream) {
            // Sets markLimit to the current buffer length while holding the stream's monitor, so
            // the change is atomic with respect to other code that synchronises on the same
            // stream.
            markableInputStream.markLimit = markableInputStream.buffer.length;
        }
    }

    @Override
    public ImageType getType() throws IOException {
        MarkableInputStream markableInputStream = ((com.android.billingclient.api.MarkedStream) this.value).stream;
        markableInputStream.reset();
        return ToastUtil.getImageType((arraypool.ArrayPool) this.owner, markableInputStream, (List) this.extra);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ResourceTranscoder resourceTranscoder;
        // A BitmapDrawable is rewrapped as a BitmapResource over the bitmap pool in value and
        // passed to the transcoder in owner. An AnimatedDrawable goes unchanged to the one in
        // extra. Any other drawable yields null instead of an exception.
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            resource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.value);
            resourceTranscoder = (ResourceTranscoder) this.owner;
        } else if (!(drawable instanceof AnimatedDrawable)) {
            return null;
        } else {
            resourceTranscoder = (ResourceTranscoder) this.extra;
        }
        return resourceTranscoder.transcode(resource, options);
    }

    public File getLibraryFile(Context context) {
        // The private lib directory plus the platform file name, libmmkv.so on Android, gives the
        // cleanup, the copy and System.load one shared path.
        return new File(context.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("mmkv"));
    }

    public void loadLibrary(Context context) {
        // A null context ends in IllegalArgumentException; otherwise loading goes on to
        // loadLibraryInternal.
        if (context != null) {
            String str = "mmkv";
            if (str.length() != 0) {
                logFormat("Beginning load of %s...", str);
                loadLibraryInternal(context);
                return;
            }
        }
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        }
        throw new IllegalArgumentException("Given library is either null or empty");
    }

    public void loadLibraryInternal(Context context) {
        HashSet loaded = (HashSet) this.value;
        // Loaded names are remembered per instance, so a second call on the same object returns
        // without calling the system loader.
        if (loaded.contains("mmkv")) {
            logFormat("%s already loaded previously!", "mmkv");
            return;
        }
        try {
            // The standard lookup is tried first, and the name is recorded only after it succeeds.
            System.loadLibrary("mmkv");
            loaded.add("mmkv");
            logFormat("%s (%s) was loaded normally!", "mmkv", null);
        } catch (UnsatisfiedLinkError error) {
            String stackTraceString = Log.getStackTraceString(error);
            logFormat("Loading the library normally failed: %s", stackTraceString);
            logFormat("%s (%s) was not loaded normally, re-linking...", "mmkv", null);
            File libraryFile = getLibraryFile(context);
            // Extraction runs only when no copy exists yet at the expected path; an existing copy
            // is loaded as it is.
            if (!libraryFile.exists()) {
                File dir = context.getDir("lib", Context.MODE_PRIVATE);
                File expectedFile = getLibraryFile(context);
                // Deletes every other file in the lib directory that FileNameFilter accepts for
                // the library name, leaving at most the expected path.
                File[] files = dir.listFiles(new FileNameFilter(System.mapLibraryName("mmkv")));
                if (files != null) {
                    for (File file : files) {
                        if (!file.getAbsolutePath().equals(expectedFile.getAbsolutePath())) {
                            file.delete();
                        }
                    }
                }
                // ABIs are listed in order of preference: SUPPORTED_ABIS on Lollipop and later
                // when it is non-empty, otherwise CPU_ABI followed by CPU_ABI2 when that is set. A
                // device reporting only a primary ABI with an empty CPU_ABI2 gets a one-element
                // array.
                String[] abis = (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.SUPPORTED_ABIS.length <= 0) ? (Build.CPU_ABI2 == null || Build.CPU_ABI2.length() == 0) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, Build.CPU_ABI2} : Build.SUPPORTED_ABIS;
                String mapLibraryName = System.mapLibraryName("mmkv");
                ModelLoaderRegistry modelLoaderRegistry = null;
                try {
                    // A null result means no entry matched any listed ABI. It is raised as
                    // MissingLibraryException, which the outer catch rethrows with no zip to
                    // close.
                    modelLoaderRegistry = LibraryUtils.findLibrary(context, abis, mapLibraryName, this);
                    if (modelLoaderRegistry == null) {
                        throw new library.MissingLibraryException(mapLibraryName);
                    }
                    ZipFile zipFile = (ZipFile) modelLoaderRegistry.zipFile;
                    // Up to five extraction attempts; the load below is tried either way.
                    for (int attempt = 0; attempt < 5; attempt++) {
                        logFormat("Found %s! Extracting...", mapLibraryName);
                        try {
                            // An attempt is skipped when the target file cannot be created; an
                            // existing file is overwritten by the stream opened below.
                            if (!libraryFile.exists() && !libraryFile.createNewFile()) {
                                continue;
                            }
                        } catch (IOException e) {
                            continue;
                        }
                        InputStream inputStream = null;
                        FileOutputStream outputStream = null;
                        long written;
                        long length;
                        try {
                            inputStream = zipFile.getInputStream((ZipEntry) modelLoaderRegistry.entry);
                            outputStream = new FileOutputStream(libraryFile);
                            // Copies in 4096-byte chunks and counts the bytes so the total can be
                            // checked against the file length afterwards.
                            byte[] buffer = new byte[4096];
                            written = 0L;
                            int read;
                            while ((read = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, read);
                                written += (long) read;
                            }
                            outputStream.flush();
                            // The sync pushes the bytes to storage before the length check and
                            // before System.load reads the file.
                            outputStream.getFD().sync();
                            length = libraryFile.length();
                        } catch (IOException e) {
                            continue;
                        } finally {
                            LibraryUtils.closeQuietly(inputStream);
                            LibraryUtils.closeQuietly(outputStream);
                        }
                        // A mismatch starts the whole copy again, for example 10240 bytes read but
                        // only 8192 on disk.
                        if (written != length) {
                            continue;
                        }
                        // Readable and executable by everyone, writable by the owner only, because
                        // the one-argument setWritable is owner-only.
                        libraryFile.setReadable(true, false);
                        libraryFile.setExecutable(true, false);
                        libraryFile.setWritable(true);
                        break;
                    }
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException unused) {
                        }
                    }
                } catch (Throwable throwable) {
                    if (modelLoaderRegistry != null) {
                        try {
                            ZipFile zipFile2 = (ZipFile) modelLoaderRegistry.zipFile;
                            if (zipFile2 != null) {
                                zipFile2.close();
                            }
                        } catch (IOException unused) {
                        }
                    }
                    throw rethrowUnchecked(throwable);
                }
            }
            String absolutePath = libraryFile.getAbsolutePath();
            // Runs even if all five attempts failed, in which case the linker error from
            // System.load goes to the caller.
            System.load(absolutePath);
            loaded.add("mmkv");
            logFormat("%s (%s) was re-linked!", "mmkv", null);
        }
    }

    @Override
    public void onActionClick(int action) {
        // Action 100 sends the shortcut's component to the desktop, and 103 asks for it to be
        // positioned and closes the search screen; any other code is ignored.
        ShortcutInfo shortcut = (ShortcutInfo) this.value;
        ContextHolder holder = (ContextHolder) this.extra;
        Context context = (Context) this.owner;

        if(action != 100) {
            if(action != 103) {
                return;
            } else {
                ComponentName componentName = shortcut.intent.getComponent();
                // Positioning needs an explicit component and a SearchActivity host, because that
                // activity is finished afterwards; otherwise a short error toast is shown.
                if(componentName == null || !(context instanceof SearchActivity)) {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.setAction(context.getPackageName()+".ACTION_PISITIONING");
                intent.putExtra("componentName", componentName).setPackage(holder.context.getPackageName());
                // This overrides the package set on the line above, so the broadcast goes only to
                // the acting context's own package.
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
                ((SearchActivity) context).finish();
            }
        } else {
            ComponentName componentName = shortcut.intent.getComponent();
            if(componentName == null) {
                return;
            }

            Intent intent = new Intent();
            intent.setAction(context.getPackageName()+".ACTION_SEND_TO_DESKTOP");
            // Here the component is sent as its toString text, while the positioning action sends
            // the ComponentName object itself, so each receiver must read the extra as the
            // matching type.
            intent.putExtra("componentName", componentName.toString()).setPackage(holder.context.getPackageName());
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            Toast.makeText(holder.context, R.string.send_to_desktop_success, Toast.LENGTH_SHORT).show();
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The declared return type lets callers write throw rethrowUnchecked(t), so the compiler
        // sees that branch end; the method itself never returns normally.
        throw (T) thrown;
    }
}

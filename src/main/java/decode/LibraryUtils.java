/*
 * Finds a native library inside the installed APK files, and closes resources without throwing.
 * findLibrary opens the base APK and then each split as a zip, and looks under every ABI directory
 * for the file. The first match is returned together with its still-open zip, and each APK without
 * a match is closed before the next one is tried.
 */
package decode;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class LibraryUtils {
    /**
     * Finds lib/<abi>/<file> in the app's APK or its splits, trying the ABIs in order; the zip it
     * returns is left open for the caller. Null when no APK holds it.
     */
    public static ModelLoaderRegistry findLibrary(Context context, String[] abis, String file,
            NativeLibraryLoader loader) throws IOException {
        ApplicationInfo info = context.getApplicationInfo();
        List<String> apks = new ArrayList<>();
        apks.add(info.sourceDir);
        // splitSourceDirs is null when the app has no split APKs.
        if (info.splitSourceDirs != null) {
            Collections.addAll(apks, info.splitSourceDirs);
        }
        for (String apk : apks) {
            if (apk == null) {
                continue;
            }
            ZipFile zipFile;
            try {
                zipFile = new ZipFile(apk);
            } catch (IOException e) {
                // An APK that cannot be opened as a zip is skipped rather than ending the search.
                continue;
            }
            // ABI order is the preference within one APK, but APK order comes first. With abis
            // {"arm64-v8a","armeabi-v7a"}, the base APK's armeabi-v7a entry wins over a split's
            // arm64-v8a entry.
            for (String abi : abis) {
                ZipEntry entry = zipFile.getEntry("lib/" + abi + "/" + file);
                if (entry != null) {
                    return new ModelLoaderRegistry(zipFile, entry);
                }
            }
            // The zip is closed only when no ABI matched; on a match the caller owns the zip and
            // must close it. An IOException from this close propagates out of findLibrary.
            zipFile.close();
        }
        return null;
    }

    /**
     * Null is skipped and any IOException from close is dropped, so the call never throws a
     * checked exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

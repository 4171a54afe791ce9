/*
 * An immutable pair of the still-open ZipFile and its matching ZipEntry, built by
 * LibraryUtils.findLibrary. Both are typed as Object, so users must cast them back.
 */
package decode;

/**
 * A library found in an APK: the open zip and its entry.
 */
public final class ModelLoaderRegistry {
    public final Object zipFile;
    public final Object entry;

    public ModelLoaderRegistry(Object zipFile, Object entry) {
        this.zipFile = zipFile;
        this.entry = entry;
    }
}

/*
 * Pairs a File with the FileLoaderTarget it is opened into; both are fixed at construction.
 */
package loader;

import java.io.File;

public final class FileLoader {
    public final File file;
    public final FileLoaderTarget target;

    public FileLoader(File file, FileLoaderTarget target) {
        this.file = file;
        this.target = target;
    }
}

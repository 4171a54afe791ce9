/*
 * Filters directory listings by name prefix. Only the name is checked, so a directory with a
 * matching name also passes.
 */
package filter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that start with the given prefix.
 */
public final class FileNameFilter implements FilenameFilter {
    public final String prefix;

    public FileNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // startsWith is case-sensitive: the prefix "img" rejects "IMG_1.jpg".
        return name.startsWith(prefix);
    }
}

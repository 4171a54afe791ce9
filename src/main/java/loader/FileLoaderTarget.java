package loader;

/**
 * What a FileLoader opens its file into.
 */
public interface FileLoaderTarget {
}

/*
 * An immutable pair of a source key and a fetcher, both typed as Object.
 */
package loader;

public final class LoadData {
    public final Object sourceKey;
    public final Object fetcher;

    public LoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}

/*
 * Holds one model object of any type, fixed at construction.
 */
package signature;

public final class UriFetcher {
    public final Object model;

    public UriFetcher(Object model) {
        this.model = model;
    }
}

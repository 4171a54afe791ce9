/*
 * The contract for checking whether a model is handled and for building its load data at a target
 * size with options.
 */
package loader;

/**
 * Turns a model into the key and fetcher that load its data, or declines with null.
 */
public interface ModelLoader {
    LoadData buildLoadData(Object model, int width, int height, load.Options options);

    boolean handles(Object model);
}

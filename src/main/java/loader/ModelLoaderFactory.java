/*
 * Creates a ModelLoader from a ModelLoaderRegistry, which is its only input.
 */
package loader;

public interface ModelLoaderFactory {
    ModelLoader build(ModelLoaderRegistry registry);
}

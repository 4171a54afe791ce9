package request;

/**
 * The callback a request registers with a load to hear its outcome.
 */
public interface ObjectPool {
}

/*
 * An empty, non-final class with no fields or methods of its own.
 */
package pooling;

public class ObjectPool {
}

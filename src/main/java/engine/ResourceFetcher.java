/*
 * An empty, non-final class with no members of its own.
 */
package engine;

public class ResourceFetcher {
}

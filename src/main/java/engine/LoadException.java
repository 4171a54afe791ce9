/*
 * A checked exception carrying only a message; it is the failure that DecodeKey.onLoadFailed
 * stores for its callbacks.
 */
package engine;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }
}

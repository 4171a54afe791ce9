/*
 * An unchecked exception that wraps whatever a load callback threw, with a fixed message and the
 * original as its cause.
 */
package engine;

public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super("A load callback threw", cause);
    }
}

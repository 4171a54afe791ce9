/*
 * A singleton marker whose private constructor leaves INSTANCE as its only instance.
 */
package coroutine;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}

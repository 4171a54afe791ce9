/*
 * Pairs an owner object with an int kind, both fixed at construction.
 */
package source;

public final class SourceFactory {
    public final Object owner;
    public final int kind;

    public SourceFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

// Stand-in for androidx.window.extensions' Predicate (Google-hosted, not served here).
package androidx.window.extensions.core.util.function;

public interface Predicate<T> {
    boolean test(T t);
}

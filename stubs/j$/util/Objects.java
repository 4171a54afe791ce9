// Stand-in for the desugared library's j$.util.Objects (Google-hosted, not served here): as java.util.Objects.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static String toString(Object o) {
        return java.util.Objects.toString(o);
    }
}

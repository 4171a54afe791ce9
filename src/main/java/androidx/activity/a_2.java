package androidx.activity;

/**
 * The app's own small helpers, kept under this name.
 */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder w(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Moves from current toward target by fraction of the gap, starting at base. */
    public static float A(float target, float current, float fraction, float base) {
        return base + (target - current) * fraction;
    }
}

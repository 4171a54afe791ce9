/*
 * Small static string and float helpers that keep no state.
 */
package androidx.activity;

/**
 * The app's own small helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** Moves from current toward target by fraction of the gap, starting at base. */
    public static float interpolate(float target, float current, float fraction, float base) {
        // With target 10, current 4, fraction 0.5 and base 4 the result is 4 + 6 * 0.5 = 7; base
        // and current are independent inputs.
        return base + (target - current) * fraction;
    }
}

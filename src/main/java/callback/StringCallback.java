/*
 * A callback that hands a single string back to its implementer.
 */
package callback;

public interface StringCallback {
    void back(String text);
}

/*
 * A single-method listener that receives one text result, so it can be written as a lambda.
 */
package listener;

public interface Callback {
    void back(String text);
}

/*
 * A listener that receives a text result through back and a separate completion signal through
 * onComplete.
 */
package common;

public interface Callback {
    void back(String text);

    void onComplete();
}

/*
 * Holds one feedback entry's time and text, plus a type number and a sent flag, all mutable.
 */
package model;

public final class FeedbackItem {
    public String time;
    public String content;
    public int type;
    public boolean sent;

    /** The list shows each item as its time and text. */
    @Override
    public String toString() {
        return time + "  " + content;
    }
}

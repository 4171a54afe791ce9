/*
 * Holds one int state; setState overwrites it with no range check.
 */
package state;

public class StateHolder {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}

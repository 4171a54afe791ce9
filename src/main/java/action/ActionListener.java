/*
 * Receives the integer code of the action that the user clicked.
 */
package action;

public interface ActionListener {
    void onActionClick(int action);
}

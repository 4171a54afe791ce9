package state;

/**
 * The same state under the name its other owners use.
 */
public class StateOwner extends StateHolder {
}

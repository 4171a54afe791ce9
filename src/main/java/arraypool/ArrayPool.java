package arraypool;

/**
 * The byte array pool that streams and header parsers are handed; arrays are allocated plainly.
 */
public class ArrayPool {
}

package bitmappool;

/**
 * The pool bitmaps are handed to; bitmaps are allocated plainly.
 */
public class BitmapPool {
}

package resource;

/**
 * The same image source under the name the picker screen reads it by.
 */
public class BitmapSource extends ArrayPool {
}

/*
 * A mutable pair of a file name and a title for one wallpaper.
 */
package wallpaper;

public final class WallpaperItem {
    public String fileName;
    public String title;
}

/*
 * Opens a SQLite database with one table. Each row holds two text columns under an id that is
 * assigned automatically.
 */
package wallpaper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved wallpapers: each row a saved image file and its thumbnail file.
 */
public final class WallpaperDatabase extends SQLiteOpenHelper {
    /**
     * This field is not final and is read when each instance is constructed, so a change affects
     * only helpers built afterwards.
     */
    public static int version = 1;

    public WallpaperDatabase(Context context) {
        super(context, "saved_wallpaper_images.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not exist yet.
        db.execSQL("CREATE TABLE saved_wallpaper_images (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "image_thumbnail TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is one version so far.
    }
}

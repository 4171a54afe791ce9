/*
 * One class, chosen by kind, that acts as an encoder adapter, a callback for search hot words and
 * theme lists, and a registry of entries grouped by string key. The encoder role rewraps a
 * BitmapDrawable resource as a BitmapResource over the pool in data and hands encoding to the
 * Encoder in host. In the registry form built by the no-argument constructor, data is the ordered
 * list of keys and host maps each key to its entry list. registerKey and findRegisteredTypes
 * synchronise on the instance, so both structures change together.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.example.search.SearchActivity;
import com.launcher.theme.store.ThemeLatestView;

import bitmappool.BitmapPool;
import decode.BitmapResource;
import engine.Resource;
import listener.Callback;
import load.Encoder;
import load.Options;
import registry.RegistryEntry;
import app.task.Task;
import ui.ViewTask;
import util.ToastUtil;
import wallpaper.WallpaperDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeHolder implements Encoder, Callback {
    /**
     * back treats 4 as the hot-word case and any other value as the theme case. The no-argument
     * constructor uses 6, and the context constructor stores a cache directory name for 8 and
     * opens the wallpaper database for any other kind.
     */
    public final int kind;
    public Object data;
    public Object host;

    public MultiTypeHolder() {
        this.kind = 6;
        this.data = new ArrayList();
        this.host = new HashMap();
    }

    public MultiTypeHolder(int kind, Object data, Object host) {
        this.kind = kind;
        this.data = data;
        this.host = host;
    }

    public MultiTypeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.host = context;
                this.data = "image_manager_disk_cache";
                break;
            default:
                // A database file left in the cache directory is moved to the standard database
                // path before opening, so it is reused. A failed rename is ignored, and the
                // database then opens at the new path.
                File file = new File(context.getCacheDir(), "saved_wallpaper_images.db");
                File databasePath = context.getDatabasePath("saved_wallpaper_images.db");
                if (file.exists()) {
                    file.renameTo(databasePath);
                }
                this.data = new WallpaperDatabase(context);
                this.host = context;
                break;
        }
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
    }

    public MultiTypeHolder(KeyEvent.Callback callback, Object data, int kind) {
        this.kind = kind;
        this.host = callback;
        this.data = data;
    }

    @Override
    public boolean encode(Object object, File file, Options options) {
        Resource resource = (Resource) object;
        // The resource must hold a BitmapDrawable; any other drawable fails the cast with
        // ClassCastException.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.data);
        return ((Encoder) this.host).encode(bitmapResource, file, options);
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return ((Encoder) this.host).getEncodeStrategy(options);
    }

    @Override
    public void back(String string) {
        switch (this.kind) {
            case 4:
                // An empty string skips saving the time and the text, but the UI task is still
                // scheduled.
                boolean isEmpty = TextUtils.isEmpty(string);
                Activity activity = (SearchActivity) this.host;
                if (!isEmpty) {
                    // Records the save time as year-month-day hour:minute:second in the default
                    // time zone; commit writes it synchronously on this thread.
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("hotwords_time", time).commit();
                    ToastUtil.saveText((Context) this.data, string, "HotWord.txt");
                }
                activity.runOnUiThread(new Task(this, 2));
                return;
            default:
                // Replaces the list contents under the list's own lock, so readers that
                // synchronise on the same list never see it half filled; the view refresh is then
                // posted to the UI thread.
                synchronized (((ThemeLatestView) this.host).themeList) {
                    ((ThemeLatestView) this.host).themeList.clear();
                    ((ThemeLatestView) this.host).themeList.addAll((ArrayList) this.data);
                }
                View view = (ThemeLatestView) this.host;
                view.post(new ViewTask(view, 4));
                return;
        }
    }

    public boolean hasHost() {
        return ((Boolean) this.host) != null;
    }

    /**
     * Keys keep the order in which they were first registered and are never duplicated. The
     * returned list is the live one stored in the map, so callers add entries to it directly.
     */
    public synchronized List registerKey(String key) {
        if (!((ArrayList) this.data).contains(key)) {
            ((ArrayList) this.data).add(key);
        }
        List list = (List) ((HashMap) this.host).get(key);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.host).put(key, list);
        }
        return list;
    }

    /**
     * Walks the keys in registration order and keeps an entry when its data class is a supertype
     * of dataClass and its resource class is a subtype of resourceClass. Entries Object to Bitmap
     * and InputStream to Drawable, queried with FileInputStream and Object, give Bitmap then
     * Drawable, and a class shared by several keys appears once.
     */
    public synchronized ArrayList findRegisteredTypes(Class dataClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList();
        for (String key : (ArrayList<String>) this.data) {
            List list = (List) ((HashMap) this.host).get(key);
            if (list == null) {
                continue;
            }
            for (RegistryEntry entry : (List<RegistryEntry>) list) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !arrayList.contains(entry.resourceClass)) {
                    arrayList.add(entry.resourceClass);
                }
            }
        }
        return arrayList;
    }
}

/*
 * Launches a viewer for a uri in a new task. When no activity can handle the uri, a warning naming
 * the item and the calling place is logged instead of the exception escaping.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class ResourceOpener {
    private ResourceOpener() {
    }

    /** Opens the uri with ACTION_VIEW; from names the place that asked. */
    public static void open(Context context, Uri uri, String name, String from) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("ResourceOpener", "Nothing opens " + name + " from " + from, e);
        }
    }
}

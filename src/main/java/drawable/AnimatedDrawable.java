/*
 * A subclass of AnimationDrawable that adds no behaviour, so it plays frames exactly as its parent
 * does.
 */
package drawable;

import android.graphics.drawable.AnimationDrawable;

public class AnimatedDrawable extends AnimationDrawable {
}

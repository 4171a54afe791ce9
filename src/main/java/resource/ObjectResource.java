/*
 * Presents any non-null object as a Resource with a fixed size of 1 and the value's runtime class;
 * recycle releases nothing, so the value stays usable after it.
 */
package resource;

import engine.Resource;
import util.ToastUtil;

public class ObjectResource implements Resource {
    public final Object value;

    public ObjectResource(Object value) {
        ToastUtil.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        return value.getClass();
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final void recycle() {}
}

/*
 * The contract for writing data to a file under given options, with a boolean result and an int
 * strategy code.
 */
package load;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);

    int getEncodeStrategy(Options options);
}

/*
 * The contract for a decoder that checks whether it handles a source with given options, then
 * decodes it to a Resource at a target width and height.
 */
package load;

import engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, Options options) throws IOException;

    boolean handles(Object source, Options options) throws IOException;
}

/*
 * Turns one Resource into another, given the load's Options.
 */
package transcode;

import engine.Resource;
import load.Options;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}

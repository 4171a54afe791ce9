/*
 * Holds the option key that names the video frame to decode. The class cannot be instantiated.
 */
package decode;

public final class VideoFrameOptions {
    /** A Long: the frame to decode, -1 for the default frame. */
    public static final String TARGET_FRAME = "VideoDecoder.TargetFrame";

    private VideoFrameOptions() {
    }
}

package crop;

/**
 * One load of the crop screen; a newer load replaces it as the current one.
 */
public final class LoadRequest {
}

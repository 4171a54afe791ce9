/*
 * An immutable pair of a recommended item's display name and its resource url, taken in
 * constructor order.
 */
package ads;

public final class RecommendInfo {
    public final String name;
    public final String resourceUrl;

    public RecommendInfo(String name, String resourceUrl) {
        this.name = name;
        this.resourceUrl = resourceUrl;
    }
}

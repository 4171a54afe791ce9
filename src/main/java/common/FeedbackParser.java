/*
 * Turns a stored feedback history string into FeedbackItem objects by parsing it as a JSON array
 * and copying each element's time, content and type fields.
 */
package common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.FeedbackItem;

public final class FeedbackParser {
    private FeedbackParser() {
    }

    /** The items of a history: a JSON array of {time, content, type}. Text that is not one gives none. */
    public static List<FeedbackItem> parse(String history) {
        List<FeedbackItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(history);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                FeedbackItem item = new FeedbackItem();
                // optString and optInt give an empty string and 0 for a missing key rather than
                // throwing, so an element without some fields still becomes an item.
                item.time = object.optString("time");
                item.content = object.optString("content");
                item.type = object.optInt("type");
                items.add(item);
            }
        } catch (JSONException e) {
            // A parse error, or an element that is not an object, clears the items already added,
            // so the result holds every element or is empty, never a prefix.
            items.clear();
        }
        return items;
    }
}

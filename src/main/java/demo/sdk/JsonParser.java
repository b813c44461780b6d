/*
 * Reads a string field, giving empty text for a null object or a missing key.
 */
package demo.sdk;

import org.json.JSONObject;

public class JsonParser {
    public static String getString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key);
    }
}

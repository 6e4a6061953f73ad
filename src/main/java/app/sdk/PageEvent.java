/*
 * Describes a page by path and title, and serializes it to JSON.
 */
package app.sdk;

import org.json.JSONObject;

public interface PageEvent {
    String path();
    String title();
    JSONObject toJson();
}

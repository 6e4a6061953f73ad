/*
 * Sends one JSON object as a POST body to a fixed analytics endpoint and only logs the outcome.
 * Every exception is caught and logged, never rethrown, and the method returns nothing, so callers
 * cannot tell whether the post succeeded.
 */
package analytics;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class EventPoster {
    public static void postEvent(JSONObject requestParam, String debugTag) {
        Log.d(debugTag, "start request");
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        try {
            URL url = new URL("https://analytics.oceanengine.com/sdk/app/");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setUseCaches(false);
            // Both timeouts are 3000 ms, so a stalled connect or read gives up after about three
            // seconds each.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.connect();

            outputStream = connection.getOutputStream();
            // getBytes with no argument encodes with the platform default charset.
            outputStream.write(requestParam.toString().getBytes());
            outputStream.close();
            // Asking for the response code finishes the exchange; only that code and one response
            // header are logged.
            Log.d(debugTag, "post: response: " + connection.getResponseCode() + "\t" + connection.getHeaderField("X-Tt-Logid"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(debugTag, "request error" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

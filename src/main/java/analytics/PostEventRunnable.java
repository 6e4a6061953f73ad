/*
 * Runnable carrying one JSON body that, when run, posts it through EventPoster under the
 * Convert:EventReporterV3 log tag.
 */
package analytics;

import org.json.JSONObject;

public final class PostEventRunnable implements Runnable {
  public final JSONObject params;

  public PostEventRunnable(JSONObject params) {
    this.params = params;
  }

  @Override
  public void run() {
    EventPoster.postEvent(this.params, "Convert:EventReporterV3");
  }
}

/*
 * Stand-in for the Alipay SDK's per-call tracking context (kept in the app under a renamed
 * package; no registry serves the SDK). CoreUtil only passes it along.
 */
package app.track;

public class TrackContext {
}

/*
 * Carries a single success flag, which DownloadTask reads to decide whether to call OooO0o0.
 */
package app.offlinemap;

public final class DownloadResult {
    public boolean success;
}

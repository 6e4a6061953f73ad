/*
 * Download task contract combining Identifiable's id and name with start, pause and cancel
 * controls, progress and target-name setters, and the source URL and save path.
 */
package app.offlinemap;

public interface DownloadTask2 extends Identifiable, com.amap.api.mapcore.util.bm
{
    void cancel();

    void pause();

    void setProgress(long totalSize);

    void setTargetName(String oName);

    void start();

    boolean isFinished();

    String getSavePath();

    String getUrl();

    String v();
}

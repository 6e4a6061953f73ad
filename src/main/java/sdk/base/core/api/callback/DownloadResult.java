package sdk.base.core.api.callback;

import java.io.InputStream;

/**
 * One downloaded speech segment: its index in the text, the response body's stream, and the PCM file it is
 * saved to.
 */
public class DownloadResult {
    public final String index;
    public final InputStream stream;
    public final String path;

    public DownloadResult(String index, InputStream stream, String path) {
        this.index = index;
        this.stream = stream;
        this.path = path;
    }
}

package app.crashreport;

// Cell signal record
public interface KeyedSample {
    /**
     * SignalCache stores entries by this key, so samples with equal keys share one entry.
     */
    long getKey();

    int getValue();
}

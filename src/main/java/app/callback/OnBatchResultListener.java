package app.callback;

import app.network.ReportRecord;

/**
 * Like OnBatchListener, but also reports whether the record succeeded.
 */
public interface OnBatchResultListener {
    void onBatchResult(ReportRecord record, boolean success);
}

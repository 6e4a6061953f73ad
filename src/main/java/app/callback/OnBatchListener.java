/*
 * Callback that receives one report record per batch.
 */
package app.callback;

import app.network.ReportRecord;

public interface OnBatchListener {
    void onBatch(ReportRecord record);
}

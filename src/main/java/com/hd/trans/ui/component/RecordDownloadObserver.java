/*
 * Collects the PCM segment files of a record job and, once every download has completed, deletes
 * numbered sibling WAV files and asks the owning component to merge the segments into wavPath.
 * Liveness is checked through the owner's destroyed flag and its downloadRecords entry for the
 * record's trigger time, which onSubscribe registers. Failures and empty results are posted to the
 * owner's main-thread handler.
 */
package com.hd.trans.ui.component;

import sdk.base.core.api.callback.DownloadResult;
import a.a.a.e.callback.TranslateListener;

import android.util.SparseArray;

import com.hd.trans.db.bean.TranslateRecord;

import app.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class RecordDownloadObserver implements Observer<Object> {
    private final HdTtsDownloadComponent owner;
    private final long startTime;
    private final TranslateRecord record;
    private final TranslateListener listener;
    private final int segmentCount;
    private final String wavPath;
    private final boolean isOrig;
    /**
     * Segment index to PCM path, filled on the io thread in arrival order.
     */
    private SparseArray<String> results;

    public RecordDownloadObserver(HdTtsDownloadComponent owner, long startTime, TranslateRecord record, TranslateListener listener,
                                  int maxPage, String wavPath, boolean isOrig) {
        this.owner = owner;
        this.startTime = startTime;
        this.record = record;
        this.listener = listener;
        this.segmentCount = maxPage;
        this.wavPath = wavPath;
        this.isOrig = isOrig;
        this.results = new SparseArray<>();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If the owner is already destroyed the disposable is not registered, so every later
        // callback finds no key and stays silent.
        if (owner.destroyed) return;
        owner.downloadRecords.put(startTime, disposable);
    }

    @Override
    public void onNext(Object o) {
        if (owner.destroyed) return;
        // Keyed by the record's trigger time, which downloadRecordVoice also passes as startTime.
        if (owner.downloadRecords.get(record.getTriggerTime()) != null) {
            if (o instanceof DownloadResult) {
                DownloadResult downloadResult = (DownloadResult) o;
                String indexStr = downloadResult.index;
                // An index that fails to parse stays -1 and is stored there, so onComplete never
                // picks it up.
                int index = -1;
                try {
                    index = Integer.parseInt(indexStr);
                } catch (Exception ignored) {
                }
                String filePath = downloadResult.path;

                results.put(index, filePath);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (owner.destroyed) return;
        if (owner.downloadRecords.get(record.getTriggerTime()) != null) {
            // Posted to the main thread; a segment error ends the merged stream, so no merge
            // follows.
            owner.handler.post(() -> notifyDownloadError(listener));
        }
    }

    @Override
    public void onComplete() {
        Logger.log("=========全部下载完成 ");
        if (owner.destroyed) return;
        if (owner.downloadRecords.get(record.getTriggerTime()) != null) {
            // Paths are taken for indexes 0 to segmentCount-1 in order; a segment that never
            // arrived adds null.
            ArrayList<String> segmentPaths = new ArrayList<>();
            if (results.size() > 0) {
                for (int i = 0; i < segmentCount; i++) {
                    String segmentPath = results.get(i);
                    segmentPaths.add(segmentPath);
                }

                //删除旧文件
                if (wavPath.length() > 7) {
                    String mid = wavPath.substring(0, wavPath.length() - 7);
                    Logger.log("=");
                    for (int i = 1; i <= 15; i++) {
                        // Candidate names are "<mid>_NN.wav" for NN 01 to 15. Only a name
                        // equal to wavPath is kept.
                        String name = String.format(Locale.getDefault(), "%s_%02d.wav", mid, i);
                        if (!name.equals(wavPath)) {
                            File file = new File(name);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }

                owner.mergeSegments(segmentPaths, wavPath, startTime, listener);

            } else {
                // No segment arrived, so the job is reported as a download failure.
                owner.handler.post(() -> notifyDownloadFailed(listener));
            }
        }
    }

    /**
     * Both notify helpers send the same code and message.
     */
    public static void notifyDownloadError(TranslateListener listener) {
        if (listener != null) {
            listener.onFinish(500, "下载失败");
        }
    }

    public static void notifyDownloadFailed(TranslateListener listener) {
        if (listener != null) {
            listener.onFinish(500, "下载失败");
        }
    }
}

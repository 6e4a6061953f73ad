/*
 * Collects the PCM segment files of a text job started by downloadTextVoice, keyed by the
 * startTime it was given. onNext stores each path under its parsed segment index. onComplete lists
 * the paths in index order, deletes other numbered WAV siblings of wavPath and calls the owner's
 * mergeSegments. Errors and empty results are posted to the owner's main-thread handler, and every
 * callback returns early once the owner is destroyed or its key is gone.
 */
package com.hd.trans.ui.component;

import sdk.base.core.api.callback.DownloadResult;
import a.a.a.e.callback.TranslateListener;

import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class SegmentDownloadObserver implements Observer<Object> {
    private final HdTtsDownloadComponent owner;
    private final long startTime;
    private final TranslateListener listener;
    private final int segmentCount;
    private final String wavPath;
    /**
     * Segment index to PCM path, filled on the io thread in arrival order.
     */
    private SparseArray<String> results;

    public SegmentDownloadObserver(HdTtsDownloadComponent owner, long startTime, TranslateListener listener, int segmentCount, String wavPath) {
        this.owner = owner;
        this.startTime = startTime;
        this.listener = listener;
        this.segmentCount = segmentCount;
        this.wavPath = wavPath;
        this.results = new SparseArray<>();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // If the owner is already destroyed the disposable is not registered, so later callbacks
        // find no key and stay silent.
        if (owner.destroyed) return;
        owner.downloadRecords.put(startTime, disposable);
    }

    @Override
    public void onNext(Object o) {
        if (owner.destroyed) return;
        if (owner.downloadRecords.get(startTime) != null) {
            if (o instanceof DownloadResult) {
                DownloadResult downloadResult = (DownloadResult) o;
                String indexStr = downloadResult.index;
                // An index that fails to parse stays -1 and is stored there, outside the 0 to
                // segmentCount-1 range read by onComplete.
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
        if (owner.downloadRecords.get(startTime) != null) {
            // Posted to the main thread; a segment error ends the merged stream, so no merge
            // follows.
            owner.handler.post(() -> notifyDownloadError(listener));
        }
    }

    @Override
    public void onComplete() {
        if (owner.destroyed) return;
        if (owner.downloadRecords.get(startTime) != null) {
            ArrayList<String> segmentPaths = new ArrayList<>();
            if (results.size() > 0) {
                // A segment that never arrived adds null at its position.
                for (int i = 0; i < segmentCount; i++) {
                    String segmentPath = results.get(i);
                    segmentPaths.add(segmentPath);
                }

                //删除旧文件
                if (wavPath.length() > 7) {
                    String mid = wavPath.substring(0, wavPath.length() - 7);
                    for (int i = 1; i <= 15; i++) {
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

/*
 * Turns text into speech audio by splitting it with StringUtil.splitText at a limit of 300,
 * requesting one PCM download per piece, saving each response to its own PCM file and joining the
 * files into one WAV file. downloadTextVoice and downloadRecordVoice build one request per piece
 * and merge them. Each arriving body is written to disk on the single scheduler, and the results
 * go to a download observer that calls mergeSegments once all pieces complete. downloadRecords
 * maps a job's start time to its subscription; a job whose key is missing, or any job after
 * destroy, stops reporting to its listener. Cache and record file deletion run on the io scheduler
 * and report on the main thread.
 */
package com.hd.trans.ui.component;

import sdk.base.core.api.callback.DownloadResult;
import a.a.a.e.callback.TranslateListener;

import app.util4.FileUtils2;
import app.util4.StringUtil;
import app.util4.WavHeader;

import app.util4.RetrofitClient;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.ParamJson;
import com.hd.trans.network.PreferenceMgr;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import schedulers.android.AndroidSchedulers;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * 分段下载TTS音频并合并为wav文件
 */
public class HdTtsDownloadComponent implements LifecycleObserver {

    /**
     * Maps a job's start time (current millis for text jobs, the record's trigger time for record
     * jobs) to its subscription. Each download call replaces the whole map, and every callback
     * checks that its key is still present before reporting, so removing a key or starting a new
     * job silences earlier ones.
     */
    public LongSparseArray<Disposable> downloadRecords;
    /**
     * Set once by destroy and never reset; the callbacks and observers check it first and return
     * without reporting.
     */
    public boolean destroyed = false;
    /**
     * Bound to the main looper so listener notifications posted from io or single-scheduler
     * threads reach the listener on the UI thread; destroy clears its queue.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    //合并pcm buffer 大小
    private static final int BYTES_PER_BUFFER = 1024 * 4; // bytes pre buffer.

    /**
     * Pairs a response body's open stream with a fresh PCM path named from the current millis and
     * the segment index, so index 2 gives a name ending "_2". The index is stored as text and
     * parsed back by the observers to restore segment order; the stream is read later by
     * saveToFile.
     */
    public static DownloadResult createDownloadItem(int index, ResponseBody component) throws Exception {
        long time = System.currentTimeMillis();
        String saveFile = FileUtils2.getPcmFilePath(time + "_" + index);
        return new DownloadResult(String.valueOf(index), component.byteStream(), saveFile);
    }

    /**
     * Builds the request for segment onIndex. The voice preference string is split on "&": with
     * "a&b" the voicetag is "a" and voicegender "b"; with fewer than two parts both are left unset
     * and only type, speed, text and language are sent.
     */
    public final ParamJson.DownloadVoiceParam buildVoiceParam(String lang, String[] textArr, int onIndex) {
        String[] arr;
        // "zh-CN" reads the CN voice tag, "en-GB" the FL tag, and any other language the gender
        // preference.
        if (lang.equals("zh-CN")) {
            //普通话
            String voiceCNTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceCNTag();
            arr = voiceCNTag.split("&");
        } else if (lang.equals("en-GB")) {
            //外语
            String voiceFLTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceFLTag();
            arr = voiceFLTag.split("&");
        } else {
            String voiceTag = PreferenceMgr.getInstance().getTranslatePreference().getVoiceGender();
            arr = voiceTag.split("&");
        }

        ParamJson.DownloadVoiceParam.Builder paramBuilder;
        if (arr.length >= 2) {
            paramBuilder = new ParamJson.DownloadVoiceParam.Builder()
                    .audiotype("pcm")
                    .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                    .text(textArr[onIndex])
                    .textlanguage(lang)
                    .voicetag(arr[0])
                    .voicegender(arr[1]);
        } else {
            paramBuilder = new ParamJson.DownloadVoiceParam.Builder()
                    .audiotype("pcm")
                    .speed(PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed())
                    .text(textArr[onIndex])
                    .textlanguage(lang);
        }
        return paramBuilder.build();
    }

    /**
     * Runs on the owner's ON_DESTROY event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // Set before disposing so that callbacks still in flight see destroyed and skip the
        // listener.
        destroyed = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        if (downloadRecords != null) {
            for (int i = 0; i < downloadRecords.size(); i++) {
                Disposable disposable = downloadRecords.valueAt(i);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            // Cleared after disposing so later lookups by start time return null.
            downloadRecords.clear();
        }
    }

    /**
     * Per-item write step for downloadRecordVoice; same effect as onItemReceived.
     */
    private void onItemSaved(long startTime, TranslateListener listener, Object data) throws Exception {
        saveToFile(data, startTime, listener);
    }

    /**
     * Concatenates the PCM files, in list order, after a 44-byte WAV header and reports the
     * outcome through the emitter instead of throwing on I/O failure. Example: files of 1000 and
     * 3000 bytes give dataSize 4000 and chunkSize 4036; with 2 channels of 16 bits, blockAlign is
     * 4 and byteRate is 8000 * 4 = 32000.
     */
    public static void mergePcmToWav(List<String> pcmFiles, String wavFile, ObservableEmitter emitter) throws Exception {
        File[] fileArr = new File[pcmFiles.size()];
        int beginLen = 0;
        for (int i = 0; i < pcmFiles.size(); i++) {
            File file = new File(pcmFiles.get(i));
            fileArr[i] = file;
            // Sizes are summed before any writing, so the header describes exactly the data
            // appended after it.
            beginLen += file.length();
        }

        boolean result = false;
        WavHeader wavHeader = new WavHeader();
        // The RIFF chunk size is the data size plus the 36 header bytes that follow the chunk-size
        // field.
        wavHeader.chunkSize = beginLen + 36;
        wavHeader.subchunk1Size = 16;
        wavHeader.audioFormat = 1;
        wavHeader.numChannels = 2;
        wavHeader.bitsPerSample = 16;
        wavHeader.sampleRate = 8000;
        wavHeader.blockAlign = (short) (wavHeader.numChannels * (wavHeader.bitsPerSample / 8));
        wavHeader.byteRate = wavHeader.sampleRate * wavHeader.blockAlign;
        wavHeader.dataSize = beginLen;
        try {
            byte[] headerBuf = wavHeader.toBytes();
            // Only a header of exactly 44 bytes is written; any other length skips the write and
            // false is emitted.
            if (headerBuf.length == 44) {
                File wavFileHandle = new File(wavFile);
                // An existing WAV at the target is removed first so the output holds only this
                // merge.
                if (wavFileHandle.exists()) {
                    wavFileHandle.delete();
                }

                try {
                    byte[] dataBuf = new byte[BYTES_PER_BUFFER];
                    OutputStream out = new BufferedOutputStream(new FileOutputStream(wavFile));
                    //写入wav文件头
                    out.write(headerBuf, 0, headerBuf.length);
                    //合并pcm文件
                    for (int j = 0; j < fileArr.length; j++) {
                        InputStream in = new BufferedInputStream(new FileInputStream(fileArr[j]));
                        int read;
                        while ((read = in.read(dataBuf)) != -1) {
                            out.write(dataBuf, 0, read);
                        }
                        in.close();
                    }
                    out.close();
                    // Source PCM files are removed only after the WAV is fully written; on a
                    // failure above they remain on disk.
                    for (int j = 0; j < pcmFiles.size(); j++) {
                        File file = new File(pcmFiles.get(j));
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    Log.i("PcmToWav", "mergePCMFilesToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));
                    result = true;
                } catch (FileNotFoundException e) {
                    Log.e("PcmToWav", e.getMessage());
                } catch (IOException e) {
                    Log.e("PcmToWav", e.getMessage());
                }
            }
        } catch (IOException ex) {
            Log.e("PcmToWav", ex.getMessage());
        }
        // Exactly one onNext, true or false, then onComplete; failures are only logged.
        if (result) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
        emitter.onComplete();
    }

    /**
     * Starts a text job keyed by the current time; a null language or path returns without
     * notifying the listener. Downloads run on io and each body is written to disk on the single
     * scheduler in doOnNext, so a segment's file is written before SegmentDownloadObserver
     * receives it on io.
     */
    public void downloadTextVoice(String language, String text, String filePath, TranslateListener listener) {
        if (language == null) return;
        if (filePath == null) return;
        final long startTime = System.currentTimeMillis();
        // A new map replaces any earlier one, so a previous job's key is gone and its callbacks
        // stop reporting.
        downloadRecords = new LongSparseArray<>();
        String[] textArr = StringUtil.splitText(text, 300);
        if (textArr != null && textArr.length > 0) {
            int maxPage = textArr.length;
            //创建一个被观察者集合
            Observable<DownloadResult>[] observables = new Observable[maxPage];
            int i = maxPage - 1;
            // Requests are built from the last segment down, but each is stored at its own index,
            // so array order matches text order.
            for (; i >= 0; i--) {
                // Copied to an effectively final local so each lambda keeps its own index.
                int onIndex = i;
                ParamJson.DownloadVoiceParam param = buildVoiceParam(language,textArr,onIndex);

                Observable<ResponseBody> dObservable = RetrofitClient.SingletonHolder.INSTANCE.downloadService.downloadVoice(param);
                Observable<DownloadResult> trans = dObservable.map(body -> createDownloadItem(onIndex, body));
                observables[onIndex] = trans;
            }

            //创建一个合并的被观察者
            Observable<DownloadResult> source = Observable.mergeArray(observables);
            source.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .doOnNext(data -> onItemReceived(startTime, listener, data))
                    .observeOn(Schedulers.io())
                    .subscribe(new SegmentDownloadObserver(this, startTime, listener, maxPage, filePath));
        }
    }

    /**
     * Same as createDownloadItem; used by downloadRecordVoice.
     */
    public static DownloadResult createDownloadItemAt(int index, ResponseBody component) throws Exception {
        long time = System.currentTimeMillis();
        String saveFile = FileUtils2.getPcmFilePath(time + "_" + index);
        return new DownloadResult(String.valueOf(index), component.byteStream(), saveFile);
    }

    /**
     * Per-item write step for downloadTextVoice.
     */
    private void onItemReceived(long startTime, TranslateListener listener, Object data) throws Exception {
        saveToFile(data, startTime, listener);
    }

    /**
     * Voices one side of a saved record, keyed by its trigger time so cancelRecordDownload(record)
     * can find and stop it. With isOrig true the translated content is voiced in the "to"
     * language, or the "from" language when the record is reversed; with false, the original
     * content in the opposite language.
     */
    public void downloadRecordVoice(TranslateRecord record, boolean isOrig, String wavPath, TranslateListener listener) {
        final long startTime = record.getTriggerTime();
        downloadRecords = new LongSparseArray<>();
        String text = isOrig ? record.getContentTranslate() : record.getContentOrig();
        text = text.trim();
        String lang;
        if (isOrig) {
            boolean reverse = record.getIsReverse();
            lang = reverse ? record.getLanguageFrom().getTtsCode() : record.getLanguageTo().getTtsCode();
        } else {
            boolean reverse = record.getIsReverse();
            lang = reverse ? record.getLanguageTo().getTtsCode() : record.getLanguageFrom().getTtsCode();
        }
        String[] textArr = StringUtil.splitText(text, 300);
        if (textArr != null && textArr.length > 0) {
            int maxPage = textArr.length;
            //创建一个被观察者集合
            Observable<DownloadResult>[] observables = new Observable[maxPage];
            int i = maxPage - 1;
            for (; i >= 0; i--) {
                int onIndex = i;

                ParamJson.DownloadVoiceParam param = buildVoiceParam(lang,textArr,onIndex);

                Observable<ResponseBody> dObservable = RetrofitClient.SingletonHolder.INSTANCE.downloadService.downloadVoice(param);
                Observable<DownloadResult> trans = dObservable.map(body -> createDownloadItemAt(onIndex, body));
                observables[onIndex] = trans;
            }

            //创建一个合并的被观察者
            Observable<DownloadResult> source = Observable.mergeArray(observables);
            source.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.single())
                    .doOnNext(data -> onItemSaved(startTime, listener, data))
                    .observeOn(Schedulers.io())
                    .subscribe(new RecordDownloadObserver(this, startTime, record, listener,
                            maxPage, wavPath, isOrig));
        }
    }

    /**
     * Deletes the whole WAV cache directory when the SD card is mounted; emits true even when
     * nothing was deleted.
     */
    public static void clearCacheFiles(ObservableEmitter emitter) throws Exception {
        if (FileUtils2.isSdcardMounted()) {
            File file = new File(FileUtils2.wavDir);
            if (file.exists()) {
                FileUtils2.deleteRecursive(file);
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Deletes a record's WAV files on io and delivers the result to observer on the main thread.
     */
    public void deleteRecordFilesAsync(TranslateRecord record, boolean isOrig, Observer<Boolean> observer) {
        ObservableCreate<Boolean> source = new ObservableCreate<>(emitter -> deleteRecordFiles(record, isOrig, emitter));
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(observer);
    }

    /**
     * Tries names "<isOrig>_<triggerTime>_01.wav" through "_15.wav", e.g. "true_123_01.wav". flag
     * is overwritten on each pass, so the emitted value is the result for the fifteenth name.
     */
    public static void deleteRecordFiles(TranslateRecord record, boolean isOrig, ObservableEmitter emitter) throws Exception {
        String timeStr = String.valueOf(record.getTriggerTime());
        boolean flag = false;
        for (int i = 1; i <= 15; i++) {
            String name = String.format(Locale.getDefault(), "%s_%s_%02d.wav", String.valueOf(isOrig), timeStr, i);
            String filePath = FileUtils2.getWavFilePath(name);
            File file = new File(filePath);
            flag = file.exists() ? file.delete() : false;
        }
        emitter.onNext(flag);
        emitter.onComplete();
    }

    /**
     * Runs clearCacheFiles on io and delivers the result to observer on the main thread.
     */
    public void clearCacheAsync(Observer<Boolean> observer) {
        ObservableCreate<Boolean> source = new ObservableCreate<>(HdTtsDownloadComponent::clearCacheFiles);
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(observer);
    }

    /**
     * Disposes a record job's downloads and removes its key, which also silences any later merge
     * or error reporting for that trigger time.
     */
    public void cancelRecordDownload(TranslateRecord record) {
        if (downloadRecords != null && record != null) {
            Disposable disposable = downloadRecords.get(record.getTriggerTime());
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            downloadRecords.remove(record.getTriggerTime());
        }
    }

    /**
     * Merges on io and reports on the main thread, but only while not destroyed and while the
     * job's key is still present. A true result calls listener.onCancel(); a false result or an
     * error calls onError(500, ...).
     */
    public final void mergeSegments(List<String> segmentPaths, String wavPath, long startTime, TranslateListener listener) {
        ObservableCreate<Boolean> source = new ObservableCreate<>(emitter -> mergePcmToWav(segmentPaths, wavPath, emitter));
        source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean flag) {
                        if (!destroyed) {
                            //未取消
                            if (downloadRecords.get(startTime) != null) {
                                //合成成功
                                if (flag) {
                                    if (listener != null) listener.onCancel();
                                } else {
                                    if (listener != null)
                                        listener.onError(500, "语音合成失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //合成失败
                        if (listener != null) {
                            if (!destroyed) {
                                if (downloadRecords.get(startTime) != null) {
                                    listener.onError(500, "语音合成失败");
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Copies a segment's response stream into its PCM path, one write at a time on the single
     * scheduler. Does nothing after destroy, once the job's key is removed, or for data that is
     * not a DownloadResult.
     */
    public final void saveToFile(Object data, long startTime, TranslateListener listener) {
        if (!destroyed) {
            if (downloadRecords.get(startTime) != null) { // not cancel
                if (data instanceof DownloadResult) {
                    DownloadResult item = (DownloadResult) data;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(item.path);
                        byte[] buffer = new byte[1024];
                        int byteRead = 0;
                        while ((byteRead = item.stream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteRead);
                        }
                        item.stream.close();
                        fileOutputStream.close();

                    } catch (Exception e) {
                        // The exception is swallowed here, so the item still passes downstream and
                        // the observer records its path; the listener hears of the failure through
                        // the main-thread post.
                        e.printStackTrace();
                        handler.post(() -> notifyWriteError(listener, startTime));
                    }
                }
            }
        }
    }

    /**
     * Reports 401 only if the job is still live when the posted task runs on the main thread.
     */
    private void notifyWriteError(TranslateListener listener, long startTime) {
        if (listener != null) {
            if (!destroyed) {
                if (downloadRecords.get(startTime) != null) {
                    listener.onFinish(401, "文件写入失败");
                }
            }
        }
    }
}

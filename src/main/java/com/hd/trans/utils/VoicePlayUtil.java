/*
 * Keeps one helper per caller class that binds to VoicePlayService, holds the IVoicePlayer the
 * service hands back, and shares one HdTtsDownloadComponent that synthesizes speech into cached
 * .wav files. Callers bind the service and call initTtsComponent first. The execute methods then
 * look for a cached file named from the text or record and the voice speed. If that file is
 * non-empty they play or report it at once; otherwise they ask the component to download it and
 * act in the listener callbacks. Playback calls do nothing while the player is null, which lasts
 * until the service connection delivers it, and download and delete calls need the component.
 */
package com.hd.trans.utils;

import a.a.a.e.callback.TranslateListener;

import app.util4.FileUtils2;
import app.util4.HashUtil;
import app.util4.StringUtil;
import app.util4.ToastHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaScannerConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.hd.trans.R;
import com.hd.trans.common.interf.IVoicePlayer;
import com.hd.trans.common.interf.VoiceComposeListener;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdTtsDownloadComponent;
import com.hd.trans.ui.service.VoicePlayService;
import com.hd.trans.widgets.VoicePlayView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * 语音播放辅助类
 *
 */
public class VoicePlayUtil {

    private IVoicePlayer mPlayerImp;
    private HdTtsDownloadComponent mTtsComponent;
    private int mTtsComponentUsers;
    private ServiceConnection connection;
    private static HashMap<String,VoicePlayUtil> utilHashMap =new HashMap<>();

    /**
     * Keyed by clazz.getName(), so the same Class always gets back the same helper with its own
     * connection, player and component state, while different classes get separate ones.
     */
    public static VoicePlayUtil getInstance(Class clazz){
        String key = clazz.getName();
        if(utilHashMap.containsKey(key)){
            return utilHashMap.get(key);
        }
        VoicePlayUtil voicePlayUtil=new VoicePlayUtil();
        utilHashMap.put(key,voicePlayUtil);
        return voicePlayUtil;
    }

    public void bindService(Context context){
        // The connection is made once and kept, so unBindService unbinds the same object that was
        // bound and a later bind reuses it.
        if (connection == null) {
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The service's binder must implement IVoicePlayer; until this runs mPlayerImp
                    // is null and the playback methods return early.
                    mPlayerImp = (IVoicePlayer) service;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
        }
        // 绑定服务
        Intent intent = new Intent(context, VoicePlayService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the player arrives later and
        // asynchronously, in onServiceConnected.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unBindService(Context context){
        // Playback is stopped before unbinding, while the player is still reachable; connection
        // stays non-null afterwards.
        stopPlay();
        if (connection != null) {
            context.unbindService(connection);
        }
    }

    /**
     * 可用于获取绑定服务实例
     */
    public IVoicePlayer getPlayerImp(){
        return mPlayerImp;
    }

    public void startPlay(String filePath){
        // A call made while something is playing is ignored rather than interrupting it, so
        // switching files needs stopPlay first.
        if(mPlayerImp != null && !mPlayerImp.isPlaying()){
            mPlayerImp.startPlay(filePath);
        }
    }

    public void stopPlay(){
        if(mPlayerImp != null && mPlayerImp.isPlaying()){
            mPlayerImp.stopPlay();
        }
    }

    /**
     * Only the first activity's lifecycle gets the component. Later calls share it until
     * the last matching releaseTtsComponent clears it.
     */
    public void initTtsComponent(ComponentActivity activity){
        // The count rises on every call, even when the component already exists, so each init
        // needs one matching release.
        mTtsComponentUsers++;
        if(mTtsComponent == null){
            mTtsComponent = new HdTtsDownloadComponent();
            activity.getLifecycle().addObserver(mTtsComponent);
        }
    }

    public void releaseTtsComponent(ComponentActivity activity){
        // The decrement only happens while a component exists; when the count reaches zero or
        // below, the component is destroyed, detached and dropped, so the next init builds a fresh
        // one.
        if(mTtsComponent != null && --mTtsComponentUsers <= 0){
            mTtsComponent.destroy();
            activity.getLifecycle().removeObserver(mTtsComponent);
            mTtsComponent = null;
        } else if(mTtsComponent != null){
            // Other activities still use it: it leaves this lifecycle, and one that this
            // lifecycle's end already destroyed is replaced.
            activity.getLifecycle().removeObserver(mTtsComponent);
            // The replacement is not attached to any lifecycle here, and the count is left
            // unchanged.
            if(mTtsComponent.destroyed){
                mTtsComponent = new HdTtsDownloadComponent();
            }
        }
    }

    /**
     * 执行语音合成方法
     */
    public void executeCompositeFile(String ttsCode, String content, VoiceComposeListener voiceComposeListener){

        // A missing TTS code means the language has no voice: the user gets a toast and the
        // listener hears nothing.
        if(StringUtil.isEmpty(ttsCode)){
            ToastHelper.showToast("该语言暂不支持语音播放");
            return;
        }
        // Empty text returns silently, also without any listener call.
        if(TextUtils.isEmpty(content)) {
            return;
        }

        // 以内容摘要的十六进制串作为音频文件名
        byte[] contentBytes = content.getBytes();
        // The digest covers the text's bytes in the platform default charset, so identical text
        // maps to the same file name each time; digest() also resets the shared MessageDigest for
        // the next call.
        HashUtil.messageDigest.update(contentBytes);
        byte[] digestBytes = HashUtil.messageDigest.digest();
        StringBuffer hexBuffer = new StringBuffer(digestBytes.length * 2);
        for (int i = 0; i < digestBytes.length; i++) {
            byte b = digestBytes[i];
            // Each byte becomes two hex digits, high nibble first. Masking with 0xf0 before the
            // shift strips the sign extension, so a negative byte such as 0x9C still gives indices
            // 9 and 12, both within 0 to 15.
            hexBuffer.append(HashUtil.hexDigits[(b & 0xf0) >> 4]);
            hexBuffer.append(HashUtil.hexDigits[b & 0xf]);
        }
        String audioName = hexBuffer.toString();
        Log.i("janedoe", audioName);
        //获取合成语音存储地址
        final String ttsFilePath = FileUtils2.getWavFilePath(String.format(Locale.getDefault(),"%s_%02d.wav", audioName, PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed()));
        File ttsFile = new File(ttsFilePath);
        // File.length() is 0 both for a missing file and for an empty one, so either case goes to
        // synthesis; a cache hit reports completion without onStarting.
        if(ttsFile.length() > 0){
            if(voiceComposeListener != null){
                voiceComposeListener.onCompleted(ttsFilePath);
            }
        }else{
            if(voiceComposeListener != null){
                voiceComposeListener.onStarting();
            }
            // Requires initTtsComponent to have run. In this listener onFinish and onError both
            // report onDownloadFailed, with different toasts. onCancel is the branch that reports
            // onCompleted with the path and asks the media scanner to index the new file.
            mTtsComponent.downloadTextVoice(ttsCode, content, ttsFilePath, new TranslateListener() {
                @Override
                public void onFinish(int status, String errorId) {
                    if(voiceComposeListener != null){
                        voiceComposeListener.onDownloadFailed();
                    }
                    ToastHelper.showToast(R.string.tips_voice_download_failed);
                }
                @Override
                public void onError(int status, String error) {
                    if(voiceComposeListener != null){
                        voiceComposeListener.onDownloadFailed();
                    }
                    ToastHelper.showToast(R.string.tips_voice_play_failed);
                }
                @Override
                public void onCancel() {
                    if(voiceComposeListener != null){
                        voiceComposeListener.onCompleted(ttsFilePath);
                    }
                    File file = new File(ttsFilePath);
                    MediaScannerConnection.scanFile(TransInit.getTransApplicationContext(),
                            new String[]{file.toString()},
                            null,
                            null);
                }
            });
        }
    }

    //执行TTS语音播放
    public VoicePlayView executeTtsPlay(VoicePlayView ttsPlayView, VoicePlayView playView, TranslateRecord record, boolean isTranslate) {

        // Same as the five-argument form, with no compose listener.
        return executeCompositeFile(ttsPlayView, playView, record, isTranslate, null);
    }

    //执行TTS语音播放
    public VoicePlayView executeCompositeFile(VoicePlayView ttsPlayView, VoicePlayView playView, TranslateRecord record, boolean isTranslate, VoiceComposeListener voiceComposeListener) {

        // Nothing changes and the current playView is handed back when there is no target view,
        // the target is still loading, there is no record, or the chosen side (translation or
        // original) has no text.
        if(ttsPlayView == null ||
                        ttsPlayView.isLoading() ||
                        record == null ||
                        StringUtil.isEmpty(isTranslate ? record.getContentTranslate() : record.getContentOrig())){

            return playView;
        }

        // The record's trigger time names the file, so each record keeps its own cache entry per
        // side and speed.
        String audioName = String.valueOf(record.getTriggerTime());
        // isTranslate picks the translated or original side, and isReverse swaps the language
        // pair. An unreversed record speaks its translation with languageTo's code and its
        // original with languageFrom's; a reversed one does the opposite.
        String ttsCode = isTranslate ? (record.getIsReverse() ? record.getLanguageFrom() : record.getLanguageTo()).getTtsCode()
                                     : (record.getIsReverse() ? record.getLanguageTo() : record.getLanguageFrom()).getTtsCode();

        if(StringUtil.isEmpty(ttsCode)){
            ToastHelper.showToast("该语言暂不支持语音播放");
            return playView;
        }

        // Without a connected player the call does nothing, and it returns before any view state
        // is touched.
        if(mPlayerImp == null) {
            return playView;
        }
        // Whatever is playing is stopped first; if the tap was on the view that was playing, this
        // acts as a stop toggle and returns without starting anything.
        if(mPlayerImp.isPlaying()) {
            mPlayerImp.stopPlay();
            if(playView != null && playView.isPlaying()) {
                playView.stopPlay();
            }
            if(ttsPlayView == playView) {
                return playView;
            }
        }

        // A view that still shows playing while the player is idle is just reset and returned;
        // otherwise the previously active view is reset before the new one starts.
        if(ttsPlayView.isPlaying()){
            ttsPlayView.stopPlay();
            return ttsPlayView;
        }else{
            if(playView != null && playView.isPlaying()){
                playView.stopPlay();
            }
        }

        int voiceSpeed = PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed();
        //获取合成语音存储地址
        String ttsFilePath = FileUtils2.getWavFilePath(String.format(Locale.getDefault(),"%s_%s_%02d.wav", isTranslate, audioName, voiceSpeed));

        File ttsFile = new File(ttsFilePath);
        // On a cache hit the view is switched to playing before the player starts, and the
        // listener gets the path at once.
        if(ttsFile.length() > 0){
            ttsPlayView.startPlay();
            mPlayerImp.startPlay(ttsFilePath);

            if(voiceComposeListener != null){
                voiceComposeListener.onCompleted(ttsFilePath);
            }
        }else{
            // The view shows loading until a callback arrives; while it is loading, the guard at
            // the top turns repeat taps away.
            ttsPlayView.loading();
            final String ttsFilePathTemp = ttsFilePath;
            // Needs initTtsComponent. onFinish resets the view and shows the download-failed
            // toast, and onError also marks loading as failed. onCancel plays the new file,
            // reports its path and has the media scanner index it.
            mTtsComponent.downloadRecordVoice(record, isTranslate, ttsFilePathTemp, new TranslateListener() {
                @Override
                public void onFinish(int status, String errorId) {
                    Log.i("onDownloadFailed", errorId);
                    if(ttsPlayView != null){
                        ttsPlayView.stopPlay();
                    }
                    ToastHelper.showToast(R.string.tips_voice_download_failed);
                }
                @Override
                public void onError(int status, String error) {
                    Log.i("onMergeFailed", error);
                    if(ttsPlayView != null){
                        ttsPlayView.loadingFailed();
                        ttsPlayView.stopPlay();
                    }
                    ToastHelper.showToast(R.string.tips_voice_play_failed);
                }
                @Override
                public void onCancel() {
                    if(ttsPlayView.equals(ttsPlayView)){
                        ttsPlayView.startPlay();
                        mPlayerImp.startPlay(ttsFilePathTemp);
                    }else{
                        ttsPlayView.stopPlay();
                    }
                    if(voiceComposeListener != null){
                        voiceComposeListener.onCompleted(ttsFilePathTemp);
                    }
                    File file = new File(ttsFilePathTemp);
                    MediaScannerConnection.scanFile(TransInit.getTransApplicationContext(),
                                                        new String[]{file.toString()},
                                                        null,
                                                        null);
                }
            });
        }
        // The returned view becomes the caller's playView for the next call, which is how the stop
        // toggle above recognizes a repeat tap.
        return ttsPlayView;
    }

    public void deleteAllTtsFiles(Observer<Boolean> observer) {
        // Delegates to the component, so initTtsComponent must have run; the observer receives the
        // result asynchronously.
        mTtsComponent.clearCacheAsync(observer);
    }

    public void deleteAllTtsFiles() {
        // Fire-and-forget variant: the observer ignores every event, errors included.
        deleteAllTtsFiles(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void deleteTtsFile(TranslateRecord record, boolean isTrans, Observer<Boolean> observer) {
        // Removes cached audio for one side of one record through the component; needs
        // initTtsComponent.
        mTtsComponent.deleteRecordFilesAsync(record, isTrans, observer);
    }

    public void deleteTtsFile(TranslateRecord record, boolean isTrans) {
        // Same as above, with every event ignored.
        deleteTtsFile(record, isTrans, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}

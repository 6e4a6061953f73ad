package com.hd.trans.ui.component;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.network.apiService.MicrophoneStream;
import com.microsoft.cognitiveservices.speech.CancellationReason;
import com.microsoft.cognitiveservices.speech.SessionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import a.a.a.e.callback.RecognitionCallback;
import app.component.callback.RecognitionEventHandler;
import app.component.callback.RecognitionListener;
import app.component.callback.RecognitionTask;
import app.network.tasks.ComponentRunnable;
import app.network.tasks.ComponentTextTask;
import io.reactivex.ObservableEmitter;

/**
 * Speech recognition of the voice screens: the microphone (MicrophoneStream, 16 kHz PCM) feeds the speech
 * engine (Microsoft Speech SDK), whose events reach the screen's RecognitionCallback on the main thread:
 * the text so far while one speaks, each finished sentence, the microphone volume, the end of the run, an error.
 */
public class HdRecognitionComponent implements LifecycleObserver {

    /**
     * Told in the background once a stopped recognition has finished.
     */
    public interface ResultCallback {
        void onRecognitionResult(ObservableEmitter emitter);
    }

    /** Told in the background once an engine's start or stop has completed (app.network.tasks). */
    public interface OnTaskCompletedListener {
        void onCompleted(Object result);
    }

    /** The Ali NLS transcriber's events, run on the main thread (app.network.tasks.RecognitionTask). */
    public static class ComponentSecondaryTask {
        public final HdRecognitionComponent component;

        public ComponentSecondaryTask(HdRecognitionComponent component) {
            this.component = component;
        }

        public static void postChannelClosed(ComponentSecondaryTask owner, String text, int code) {
            owner.component.notifyFinish();
        }

        public static void postPartialResult(ComponentSecondaryTask owner, String text, int code) {
            owner.component.postResult(text, false);
        }

        public static void postTaskFailed(ComponentSecondaryTask owner, String text, int code) {
            if (owner.component.callback != null) {
                owner.component.callback.onError(text, code);
            }
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public RecognitionCallback callback;
    public MicrophoneStream microphoneStream;
    public SpeechRecognizer recognizer;
    /** A recognizer being stopped, closed once it has. */
    public SpeechRecognizer stopping;
    /** The finished sentences of this run. */
    public final StringBuilder recognizedText = new StringBuilder();
    public int sentenceCount;
    public boolean destroyed;
    public boolean started;

    /**
     * Starts listening in the language's recognition code; a run still going is stopped first.
     */
    public void startRecognition(SolneRoLanguage language, RecognitionCallback callback) {
        stopRecognition();
        this.callback = callback;
        recognizedText.setLength(0);
        sentenceCount = 0;
        microphoneStream = new MicrophoneStream(new RecognitionListener(this, 0));
        SpeechConfig config = SpeechConfig.fromSubscription("", "");
        config.setSpeechRecognitionLanguage(language.getRecognitionCode());
        recognizer = new SpeechRecognizer(config, AudioConfig.fromStreamInput(microphoneStream));
        recognizer.recognizing.addEventListener(new RecognitionEventHandler(this, 0));
        recognizer.recognized.addEventListener(new RecognitionEventHandler(this, 1));
        recognizer.canceled.addEventListener(new RecognitionEventHandler(this, 2));
        recognizer.sessionStopped.addEventListener(new RecognitionEventHandler(this, 3));
        recognizer.startContinuousRecognitionAsync();
    }

    /**
     * Stops the microphone; the engine ends the run on the end of the stream (onFinish), and its recognizer is
     * closed in the background once it has stopped.
     */
    public void stopRecognition() {
        if (microphoneStream != null) {
            microphoneStream.stopRecord();
            microphoneStream.close();
            microphoneStream = null;
        }
        if (recognizer != null) {
            stopping = recognizer;
            recognizer = null;
            SpeechRecognizer old = stopping;
            Future<Void> stopped = old.stopContinuousRecognitionAsync();
            ResultCallback listener = emitter -> {
                if (stopping == old) {
                    stopping = null;
                }
                old.close();
            };
            executor.submit(() -> awaitFuture(stopped, listener));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        destroyed = true;
        callback = null;
        stopRecognition();
        executor.shutdown();
        handler.removeCallbacksAndMessages(null);
    }

    /** Waits for a recognizer to stop, then tells the callback (in the background). */
    public static Object awaitFuture(Future future, ResultCallback callback) throws Exception {
        future.get();
        callback.onRecognitionResult(null);
        return null;
    }

    /** A stopped recognizer is closed. */
    public static void invokeRecordInBackground(HdRecognitionComponent component, ObservableEmitter emitter) {
        component.closeRecognizer();
    }

    public static void invokeCloseStream(HdRecognitionComponent component, Void unused) {
        component.closeRecognizer();
    }

    public static void invokeOnStreamClosed(HdRecognitionComponent component, Void unused) {
        component.handler.post(() -> component.notifyFinish());
    }

    /** Microphone data: its volume (0-100, from the samples' mean amplitude) goes to the main thread. */
    public static void invokePostVolume(HdRecognitionComponent component, int count, byte[] data) {
        long sum = 0;
        int samples = 0;
        for (int i = 0; i + 1 < Math.max(0, count); i += 2) {
            sum += Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8)));
            samples++;
        }
        int volume = samples == 0 ? 0 : (int) Math.min(100, sum / samples * 100 / 32768);
        component.handler.post(new RecognitionTask(component, volume, 100, 0));
    }

    public static void invokeNotifyStatus(HdRecognitionComponent component, int volume, int max) {
        if (component.callback != null) {
            component.callback.onVolumeChanged(volume, max);
        }
    }

    /** The run failed with the engine's error code. */
    public static void invokeNotifyCode(HdRecognitionComponent component, int code, int unused) {
        if (component.callback != null) {
            component.callback.onError("", code);
        }
    }

    /** A sentence in progress: all the text so far goes to the screen. */
    public static void invokeOnRecognizing(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        if (isStale(component, sender)) {
            return;
        }
        String sentence = args.getResult().getText();
        component.postResult(sentence, false);
    }

    /** A finished sentence is added to the text of the run. */
    public static void invokeOnRecognized(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        String sentence = args.getResult().getText();
        if (isStale(component, sender) || sentence == null || sentence.isEmpty()) {
            return;
        }
        component.postResult(sentence, true);
    }

    public static void invokeOnCanceled(HdRecognitionComponent component, Object sender, SpeechRecognitionCanceledEventArgs args) {
        if (!isStale(component, sender) && args.getReason() == CancellationReason.Error) {
            component.handler.post(new RecognitionTask(component, 500, 0, 1));
        }
    }

    public static void invokeOnSessionStopped(HdRecognitionComponent component, Object sender, SessionEventArgs args) {
        if (isStale(component, sender)) {
            return;
        }
        component.handler.post(() -> component.notifyFinish());
    }

    /** True for events of an earlier recognizer once a newer run has started. */
    private static boolean isStale(HdRecognitionComponent component, Object sender) {
        SpeechRecognizer current = component.recognizer;
        return current != null && sender != current;
    }

    /** No token for the engine: the run fails. */
    public static void onEmptyToken$lambda_6(HdRecognitionComponent component) {
        if (component.callback != null) {
            component.callback.onError("", 401);
        }
    }

    // The members app.network.tasks' lambda holders call.
    public static Object awaitFutureTask(Future future, OnTaskCompletedListener listener) throws Exception {
        future.get();
        listener.onCompleted(null);
        return null;
    }

    public static void notifyRecognitionStarted(HdRecognitionComponent component, Void unused) {
        component.started = true;
    }

    /** The engine has stopped: the microphone and the recognizer are closed, then the run's end is told. */
    public static void onMicrosoftStopped(HdRecognitionComponent component, Void unused) {
        component.started = false;
        if (component.microphoneStream != null) {
            component.microphoneStream.stopRecord();
            component.microphoneStream.close();
            component.microphoneStream = null;
        }
        if (component.recognizer != null) {
            component.recognizer.close();
            component.recognizer = null;
        }
        component.handler.post(new ComponentRunnable(component, 1));
    }

    public static void onAudioChunk(HdRecognitionComponent component, int count, byte[] data) {
        invokePostVolume(component, count, data);
    }

    /** The microphone's sound as chunks of PCM, until the stream is closed. */
    public static void subscribeVoiceRecord(HdRecognitionComponent component, ObservableEmitter emitter) {
        MicrophoneStream stream = component.microphoneStream;
        byte[] buffer = new byte[640];
        int read;
        while (stream != null && component.microphoneStream == stream && (read = stream.read(buffer)) > 0) {
            emitter.onNext(Arrays.copyOf(buffer, read));
        }
        emitter.onComplete();
    }

    public static void onMicrosoftPartialResult(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        invokeOnRecognizing(component, sender, args);
    }

    public static void onMicrosoftFinalResult(HdRecognitionComponent component, Object sender, SpeechRecognitionEventArgs args) {
        String sentence = args.getResult().getText();
        if (sentence != null && !sentence.isEmpty()) {
            component.handler.post(new ComponentTextTask(component, sentence, 0));
        }
    }

    public static void notifyMicrosoftFinalText(HdRecognitionComponent component, String text) {
        component.postResult(text, true);
    }

    public static void notifyAliFinalResult(HdRecognitionComponent component, String text) {
        component.postResult(text, true);
    }

    public static void notifyMicrophoneLevel(HdRecognitionComponent component, int level, int max) {
        invokeNotifyStatus(component, level, max);
    }

    public static void notifyVoiceLevel(HdRecognitionComponent component, int level, int max) {
        invokeNotifyStatus(component, level, max);
    }

    public static void notifyRecognitionCompleted(HdRecognitionComponent component) {
        component.notifyFinish();
    }

    public static void notifyEmptyAliToken(HdRecognitionComponent component) {
        onEmptyToken$lambda_6(component);
    }

    private synchronized void postResult(String sentence, boolean isLast) {
        String text = recognizedText + sentence;
        int index = sentenceCount;
        if (isLast) {
            recognizedText.append(sentence);
            sentenceCount++;
        }
        handler.post(() -> {
            if (callback != null) {
                callback.onResult(text, index, isLast, sentence);
            }
        });
    }

    private void notifyFinish() {
        if (callback != null) {
            callback.onFinish(recognizedText.toString(), 0);
        }
    }

    private void closeRecognizer() {
        SpeechRecognizer stopped = stopping;
        stopping = null;
        if (stopped != null) {
            stopped.close();
        }
    }
}
